// Stand-in for Minecraft's client connection.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record ClientPacketListener(ServerPlayer player) {
    /**
     * Hands the payload straight to the server handler, with no network.
     */
    public void send(ServerboundCustomPayloadPacket packet) { PayloadRegistrar.receiveOnServer(packet.payload(), player); }
}
