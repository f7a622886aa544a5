/*
 * Defines the two rules the rewind check reads and groups both under one "echo" layout for the
 * config menu.
 */
package de.privario.enderchoreography;

import de.privario.leivsapi.rule.RuleEngine;
import de.privario.leivsapi.rule.RuleLayout;
import de.privario.leivsapi.rule.ValueRule;

public final class EchoRules {

    /**
     * Milliseconds an echo stays usable after the pearl throw; default 5000, limited to 500 to
     * 10000 in steps of 100.
     */
    public static final ValueRule<Integer> ECHO_WINDOW_MS =
            ValueRule.integer("enderchoreography.config.echo_window_ms", 5000)
                    .range(500, 10000).step(100);

    /**
     * Radius in blocks around the echo.
     */
    public static final ValueRule<Integer> MAX_REWIND_DISTANCE =
            ValueRule.integer("enderchoreography.config.max_rewind_distance", 128)
                    .range(8, 256).step(8);

    public static final RuleLayout LAYOUT = new RuleLayout()
            .add("echo", ECHO_WINDOW_MS).add("echo", MAX_REWIND_DISTANCE);

    private EchoRules() {}

    public static void register() {
        RuleEngine.get().registerRule(ECHO_WINDOW_MS);
        RuleEngine.get().registerRule(MAX_REWIND_DISTANCE);
    }
}
