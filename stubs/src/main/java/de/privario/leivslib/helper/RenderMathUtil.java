// Stand-in for the maker's helper library.
package de.privario.leivslib.helper;

public final class RenderMathUtil {
    public static double distanceSquared(double dx, double dy, double dz) { return dx * dx + dy * dy + dz * dz; }
}
