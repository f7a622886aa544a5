// Stand-in for NeoForge's PayloadRegistrar, and with it the network from client to server.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
    private static final Map<String, BiConsumer<CustomPacketPayload, ServerPlayer>> TO_SERVER = new HashMap<>();

    /**
     * The version is ignored.
     */
    public PayloadRegistrar(String version) {}

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type.id().toString(), (payload, player) -> {
            var buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            handler.accept(codec.decode(buffer), new IPayloadContext() {
                public Entity player() { return player; }

                // Runs the work at once on the caller's thread and returns no future, unlike
                // NeoForge's.
                public void enqueueWork(Runnable work) { work.run(); }
            });
        });
        return this;
    }

    public static void receiveOnServer(CustomPacketPayload payload, ServerPlayer player) {
        var receiver = TO_SERVER.get(payload.type().id().toString());
        if (receiver == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        receiver.accept(payload, player);
    }
}
