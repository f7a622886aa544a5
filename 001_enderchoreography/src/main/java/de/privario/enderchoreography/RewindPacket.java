/*
 * An empty client-to-server request that asks the server to send the player back to their saved
 * echo position. The handler does the rewind on the main server thread and replies with a chat
 * message.
 */
package de.privario.enderchoreography;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record RewindPacket() implements CustomPacketPayload {

    public static final Type<RewindPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(EnderChoreography.MODID, "rewind"));

    /**
     * The payload has no fields, so the unit codec writes no bytes and decodes to the given
     * instance.
     */
    public static final StreamCodec<FriendlyByteBuf, RewindPacket> CODEC =
            StreamCodec.unit(new RewindPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(RewindPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;
            boolean success = EnderChoreography.tryRewind(player);
            // A missing echo and one older than 5000 ms both make tryRewind return false, so they
            // get the same grey message.
            player.sendSystemMessage(Component.literal(
                    success ? "§5↩ Rewind!" : "§7No active echo to rewind to."
            ));
        });
    }
}
