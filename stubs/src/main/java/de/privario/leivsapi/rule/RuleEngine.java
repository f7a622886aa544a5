// Stand-in for the maker's rule library: RuleEngine.
package de.privario.leivsapi.rule;

import java.util.*;

public final class RuleEngine {
    private static final RuleEngine INSTANCE = new RuleEngine();
    private final Map<String, ValueRule<?>> rules = new HashMap<>();

    public static RuleEngine get() { return INSTANCE; }

    public void registerRule(ValueRule<?> rule) { rules.put(rule.key(), rule); }

    public boolean holds(ValueRule<?> rule) { return rules.containsValue(rule); }
}
