// Stand-in for NeoForge's FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * The side stays null until something assigns it, whereas NeoForge sets it from the running
     * side at startup.
     */
    public static Dist dist;

    public static Dist getDist() { return dist; }
}
