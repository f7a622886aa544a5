package de.privario.enderchoreography;

import com.mojang.logging.LogUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

/**
 * Both maps are static, so echoes are shared across the whole server and live until used or found
 * expired.
 */
@Mod(EnderChoreography.MODID)
public class EnderChoreography {

    public static final String MODID = "enderchoreography";
    public static final Logger LOGGER = LogUtils.getLogger();

    // Last echo position per player: UUID -> Vec3
    public static final Map<UUID, Vec3> echoPositions = new ConcurrentHashMap<>();
    // Timestamp of the last ender pearl teleport per player: UUID -> long (ms)
    public static final Map<UUID, Long> echoTimestamps = new ConcurrentHashMap<>();

    // Echo window: 5 seconds after ender pearl teleport
    public static final long ECHO_DURATION_MS = 5_000L;

    public EnderChoreography(IEventBus modEventBus) {
        // Listen for ender pearl teleports on the common dist
        NeoForge.EVENT_BUS.addListener(this::onEnderPearlTeleport);
        // Register payloads (packets)
        modEventBus.addListener(this::registerPackets);

        LOGGER.info("Ender-Choreography loaded!");
    }

    private void registerPackets(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(MODID);
        registrar.playToServer(
                RewindPacket.TYPE,
                RewindPacket.CODEC,
                RewindPacket::handle
        );
    }

    /**
     * The event fires before the pearl moves the player, so position() here is still the throw
     * origin.
     */
    private void onEnderPearlTeleport(EntityTeleportEvent.EnderPearl event) {
        // Only server-side players get echoes, and the packet handler only rewinds server players.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        Vec3 preTeleportPos = player.position();
        UUID uuid = player.getUUID();

        // A newer pearl overwrites the old echo, so each player holds at most one echo.
        echoPositions.put(uuid, preTeleportPos);
        echoTimestamps.put(uuid, System.currentTimeMillis());

        LOGGER.debug("Echo saved for {}: {}", player.getName().getString(), preTeleportPos);
    }

    /** Teleports the player back to the previous echo position. No effect if no active echo is present. */
    public static boolean tryRewind(ServerPlayer player) {
        UUID uuid = player.getUUID();
        Vec3 echoPos = echoPositions.get(uuid);
        Long timestamp = echoTimestamps.get(uuid);

        // Both entries must exist. A lone position or timestamp counts as no echo.
        if (echoPos == null || timestamp == null) return false;
        // Strict '>' keeps the boundary valid: teleport at 1000 ms, rewind at 6000 ms gives 5000
        // and still works; 6001 ms expires.
        if (System.currentTimeMillis() - timestamp > ECHO_DURATION_MS) {
            // Echo expired
            echoPositions.remove(uuid);
            echoTimestamps.remove(uuid);
            return false;
        }

        player.teleportTo(echoPos.x, echoPos.y, echoPos.z);
        // Removing the entry makes each echo single-use, so a second press reports no echo.
        echoPositions.remove(uuid);
        echoTimestamps.remove(uuid);
        return true;
    }
}
