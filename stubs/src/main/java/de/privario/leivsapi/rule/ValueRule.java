// Stand-in for the maker's rule library: ValueRule.
package de.privario.leivsapi.rule;

public final class ValueRule<T> {
    private final String key;
    private int value, min, max, step;

    private ValueRule(String key, int value) {
        this.key = key;
        this.value = value;
    }

    public static ValueRule<Integer> integer(String key, int defaultValue) { return new ValueRule<>(key, defaultValue); }

    public ValueRule<T> range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public ValueRule<T> step(int step) {
        this.step = step;
        return this;
    }

    public String key() { return key; }

    @SuppressWarnings("unchecked")
    public T get() { return (T) Integer.valueOf(value); }

    public void move(int steps) {
        int moved = value + steps * step;
        if (moved >= min && moved <= max) value = moved;
    }
}
