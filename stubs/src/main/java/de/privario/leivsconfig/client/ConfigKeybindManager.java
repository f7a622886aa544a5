// Stand-in for the maker's config library: ConfigKeybindManager.
package de.privario.leivsconfig.client;

import java.util.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class ConfigKeybindManager {
    private static final Map<String, KeyMapping.Category> CATEGORIES = new HashMap<>();

    public static KeyMapping.Category category(String modId, String name) {
        return CATEGORIES.computeIfAbsent(modId + ":" + name,
                id -> new KeyMapping.Category(Identifier.fromNamespaceAndPath(modId, name)));
    }
}
