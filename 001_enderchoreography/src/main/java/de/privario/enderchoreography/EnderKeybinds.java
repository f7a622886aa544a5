/*
 * Defines the rewind key (default R), registers it with the game through the mod event bus on the
 * client, and on every client tick sends a rewind request to the server for each press of that
 * key. The server side of the request is handled by RewindPacket.
 */
package de.privario.enderchoreography;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = EnderChoreography.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class EnderKeybinds {

    public static final KeyMapping REWIND_KEY = new KeyMapping(
            "key.enderchoreography.rewind",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            "key.categories.enderchoreography"
    );

    static {
        // Client tick logic only on the physical client
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> {
                // consumeClick takes one buffered press per call, so the loop sends one packet per
                // press made since the last tick; two quick presses in one tick send two packets.
                while (REWIND_KEY.consumeClick()) {
                    PacketDistributor.sendToServer(new RewindPacket());
                }
            });
        }
    }

    @SubscribeEvent
    public static void registerKeybinds(RegisterKeyMappingsEvent event) {
        event.register(REWIND_KEY);
    }
}
