// Stand-in for NeoForge's ModList.
package net.neoforged.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * The list starts empty and only code in this package can add to it, whereas NeoForge fills it
     * with the loaded mods.
     */
    final List<ModContainer> mods = new ArrayList<>();

    public static ModList get() { return INSTANCE; }

    public List<ModContainer> getSortedMods() { return mods; }

    public Optional<ModContainer> getModContainerById(String modId) {
        return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst();
    }
}
