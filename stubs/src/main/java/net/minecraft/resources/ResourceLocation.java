// Stand-in for Minecraft's ResourceLocation, the older name of Identifier.
package net.minecraft.resources;

public class ResourceLocation extends Identifier {
    private ResourceLocation(String id) { super(id); }
}
