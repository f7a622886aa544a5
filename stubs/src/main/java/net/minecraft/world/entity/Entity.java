// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private Vec3 position;

    /**
     * Takes name and position, unlike Minecraft's Entity, built from a type and a level.
     */
    public Entity(String name, double x, double y, double z) {
        this.name = name;
        teleportTo(x, y, z);
    }

    public UUID getUUID() { return uuid; }

    public Component getName() { return Component.literal(name); }

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public final void teleportTo(double x, double y, double z) { position = new Vec3(x, y, z); }
}
