// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public class Identifier {
    private final String id;

    Identifier(String id) { this.id = id; }

    /**
     * No validity check; Minecraft's throws on invalid namespace or path characters.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace + ":" + path); }

    @Override
    public String toString() { return id; }
}
