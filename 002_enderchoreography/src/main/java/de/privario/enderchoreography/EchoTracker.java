/*
 * Stores one position per player, the echo, and checks whether a rewind may return there; a new
 * recording replaces the old one, and each rewind attempt removes it even when the checks fail.
 */
package de.privario.enderchoreography;

import de.privario.leivslib.helper.RenderMathUtil;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class EchoTracker {

    public record Echo(double x, double y, double z, long timestampMs) {}

    private final Map<UUID, Echo> echoes = new ConcurrentHashMap<>();

    public void recordEcho(UUID playerId, double x, double y, double z, long nowMs) {
        echoes.put(playerId, new Echo(x, y, z, nowMs));
    }

    public Optional<Echo> tryRewind(UUID playerId, double currentX, double currentY, double currentZ,
                                    long nowMs, long windowMs, double maxDistance) {
        Echo echo = echoes.remove(playerId);
        if (echo == null) return Optional.empty();
        // Window 5000: an echo stamped 1000 fails at 6500 (5500 > 5000), while exactly 5000
        // elapsed still passes.
        if (nowMs - echo.timestampMs() > windowMs) return Optional.empty();

        double distSq = RenderMathUtil.distanceSquared(
                currentX - echo.x(), currentY - echo.y(), currentZ - echo.z());
        // Compares squares, so a limit of 128 accepts squared distances up to 16384.
        if (distSq > maxDistance * maxDistance) return Optional.empty();

        return Optional.of(echo);
    }

    public void clear() {
        echoes.clear();
    }

    public int size() {
        return echoes.size();
    }
}
