/*
 * Client-side setup that registers the mod's translation assets, adds the rewind key binding
 * through the mod event bus, and polls that key after every client tick. The key mapping is only
 * offered to the game if register runs before the key-mapping registration event is posted. Each
 * queued press becomes one rewind packet sent to the server.
 */
package de.privario.enderchoreography.client;

import com.mojang.blaze3d.platform.InputConstants;

import de.privario.enderchoreography.EnderChoreography;
import de.privario.enderchoreography.RewindPacket;
import de.privario.leivsconfig.client.ConfigKeybindManager;
import de.privario.leivstranslation.LeivTranslationEngine;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Pure-client wiring: registers the mod's translation assets and the rewind
 * key, which is placed in the category created by
 * {@code ConfigKeybindManager.category}.
 */
public final class EnderChoreographyClient {
    private static final KeyMapping.Category CATEGORY =
            ConfigKeybindManager.category(EnderChoreography.MODID, "config");

    /** Rewind key. Default: R. */
    private static final KeyMapping REWIND_KEY = new KeyMapping(
            "key.enderchoreography.rewind",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            CATEGORY);

    private EnderChoreographyClient() {}

    /**
     * Uses two buses: key registration goes on the mod bus, while per-tick polling goes on the
     * global NeoForge game bus.
     */
    public static void register(IEventBus modEventBus) {
        LeivTranslationEngine.get().registerModAssets(EnderChoreography.MODID);
        modEventBus.addListener(RegisterKeyMappingsEvent.class,
                e -> e.register(REWIND_KEY));
        NeoForge.EVENT_BUS.addListener(EnderChoreographyClient::onClientTick);
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Returning before the loop leaves any queued presses unconsumed.
        if (mc.player == null) return;
        // Each press sends one rewind request to the server.
        while (REWIND_KEY.consumeClick()) {
            // A click is still consumed when there is no connection, so that press is dropped
            // rather than sent later.
            if (mc.getConnection() != null) {
                // The RewindPacket carries no fields here; it travels wrapped in a vanilla
                // custom-payload packet.
                mc.getConnection().send(new ServerboundCustomPayloadPacket(new RewindPacket()));
            }
        }
    }
}
