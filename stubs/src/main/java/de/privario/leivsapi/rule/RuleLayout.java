// Stand-in for the maker's rule library: RuleLayout.
package de.privario.leivsapi.rule;

import java.util.*;

public final class RuleLayout {
    private final Map<String, List<ValueRule<?>>> groups = new LinkedHashMap<>();

    public RuleLayout add(String group, ValueRule<?> rule) {
        groups.computeIfAbsent(group, name -> new ArrayList<>()).add(rule);
        return this;
    }

    public Map<String, List<ValueRule<?>>> groups() { return groups; }
}
