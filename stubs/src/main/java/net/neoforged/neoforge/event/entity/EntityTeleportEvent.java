// Stand-in for NeoForge's EntityTeleportEvent.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityTeleportEvent extends net.neoforged.bus.api.Event {
    private final Entity entity;

    EntityTeleportEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }

    public static class EnderPearl extends EntityTeleportEvent {
        /**
         * Takes any entity and no target; NeoForge's takes a ServerPlayer, a target and the pearl.
         */
        public EnderPearl(Entity entity) { super(entity); }
    }
}
