/*
 * Carries an empty client-to-server request to rewind to the sender's last echo. The handler runs
 * on the server thread and asks the shared tracker using the current config values. On success it
 * teleports the player back to the echo and sends a translated confirmation.
 */
package de.privario.enderchoreography;

import de.privario.leivsnetwork.payload.LeivPayloadRegistrar;
import de.privario.leivstranslation.LeivTranslationEngine;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public record RewindPacket() implements CustomPacketPayload {

    public static final Type<RewindPacket> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath(EnderChoreography.MODID, "rewind"));

    /**
     * Unit codec: the payload has no fields, so nothing is written or read and decoding always
     * yields this one instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RewindPacket> STREAM_CODEC =
            StreamCodec.unit(new RewindPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void register() {
        // Hands registerOn to the payload registrar as a callback rather than registering
        // directly.
        LeivPayloadRegistrar.addRegistration(RewindPacket::registerOn);
    }

    private static void registerOn(PayloadRegistrar registrar) {
        registrar
                .playToServer(TYPE, STREAM_CODEC,
                        RewindPacket::handle);
    }

    private static void handle(RewindPacket payload, IPayloadContext context) {
        // enqueueWork moves the player lookup, tracker access and teleport onto the main server
        // thread instead of the network thread.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;

            // Config values are read per request, so changes made in the menu apply to the next
            // rewind.
            EnderChoreography.ECHO_TRACKER
                    .tryRewind(player.getUUID(), player.getX(), player.getY(), player.getZ(),
                            System.currentTimeMillis(),
                            EchoRules.ECHO_WINDOW_MS.get(), EchoRules.MAX_REWIND_DISTANCE.get())
                    .ifPresent(echo -> {
                        player.teleportTo(echo.x(), echo.y(), echo.z());
                        // The text is translated on the server and sent as a literal component.
                        player.sendSystemMessage(Component.literal(
                                LeivTranslationEngine.get().translate("enderchoreography.message.rewound")));
                    });
        });
    }
}
