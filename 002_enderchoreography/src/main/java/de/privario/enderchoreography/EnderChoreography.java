/*
 * Mod entry point that wires the rewind feature: it registers the echo rules with their config
 * menu and key, listens for ender pearl teleports to record echoes, and registers the rewind
 * packet. ECHO_TRACKER is the one tracker that both the listener and the packet handler use.
 */
package de.privario.enderchoreography;

import de.privario.enderchoreography.client.EnderChoreographyClient;
import de.privario.leivsconfig.ConfigMenuAdapter;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import org.lwjgl.glfw.GLFW;

@Mod(EnderChoreography.MODID)
public class EnderChoreography {

    public static final String MODID = "enderchoreography";
    public static final EchoTracker ECHO_TRACKER = new EchoTracker();

    public EnderChoreography() {
        // Throws if no mod container with this id is found.
        IEventBus modEventBus = ModList.get().getModContainerById(MODID)
                .map(ModContainer::getEventBus)
                .orElseThrow();

        EchoRules.register();
        ConfigMenuAdapter.register(modEventBus, EchoRules.LAYOUT);
        ConfigMenuAdapter.registerKeybind(modEventBus, "key.enderchoreography.config",
                GLFW.GLFW_KEY_H, EchoRules.LAYOUT);

        NeoForge.EVENT_BUS.addListener(EnderChoreography::onEnderPearl);

        RewindPacket.register();

        // Only the client distribution runs client registration; a dedicated server skips it.
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            EnderChoreographyClient.register(modEventBus);
        }
    }

    private static void onEnderPearl(EntityTeleportEvent.EnderPearl event) {
        // Only server players are recorded; the position is read when the event fires and stamped
        // with wall-clock time, the same clock RewindPacket compares against.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ECHO_TRACKER.recordEcho(player.getUUID(),
                player.getX(), player.getY(), player.getZ(), System.currentTimeMillis());
    }
}
