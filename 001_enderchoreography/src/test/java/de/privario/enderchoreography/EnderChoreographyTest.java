/*
 * Tests the ender pearl echo: a server player's throw records where it started, the R key rewinds
 * there once, and an echo lasts exactly 5000 ms. Mods load once as a client with PLAYER as the
 * client player, and the echo maps, PLAYER's position and its chat persist between tests.
 */
package de.privario.enderchoreography;

import static de.privario.enderchoreography.EnderChoreography.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_R;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.common.EventBusSubscriber;
import org.junit.jupiter.api.*;

class EnderChoreographyTest {
    static final ServerPlayer PLAYER = new ServerPlayer("Steve", 0, 64, 0);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft.getInstance().player = PLAYER;
    }

    /**
     * Main.pearl posts the pearl event before moving the entity, so any echo holds where the
     * entity stood before this call.
     */
    static void pearl(Entity entity, double x) {
        Main.pearl(entity, x, 64, 0);
    }

    static String pressR() {
        Main.press(GLFW_KEY_R);
        return PLAYER.chat.get(PLAYER.chat.size() - 1);
    }

    @Test
    void pearlKeepsThrowOriginOfServerPlayersOnly() {
        pearl(PLAYER, 10);
        pearl(PLAYER, 20);
        Entity pig = new Entity("Pig", 5, 64, 0);
        pearl(pig, 6);
        // The second throw starts at 10, where the first ended, and replaces the first echo.
        assertEquals(10, echoPositions.get(PLAYER.getUUID()).x);
        // A pig is no ServerPlayer, so it gets no echo.
        assertNull(echoPositions.get(pig.getUUID()));
    }

    @Test
    void clientRKeyRewindsOnceToTheEcho() {
        assertArrayEquals(new Dist[] {Dist.CLIENT}, EnderKeybinds.class.getAnnotation(EventBusSubscriber.class).value());
        PLAYER.teleportTo(0, 64, 0);
        pearl(PLAYER, 10);
        assertEquals("§5↩ Rewind!", pressR());
        assertEquals(0, PLAYER.getX());
        assertEquals("§7No active echo to rewind to.", pressR());
    }

    @Test
    void echoLastsExactlyFiveSeconds() {
        var player = new ServerPlayer("Alex", 0, 0, 0);
        var id = player.getUUID();
        long start;
        boolean rewound;
        do { // retried if the clock ticks between ageing and checking
            echoPositions.put(id, new Vec3(1, 2, 3));
            // The echo starts exactly 5000 ms old; the loop repeats until no millisecond has
            // passed, so tryRewind saw exactly that age.
            echoTimestamps.put(id, (start = System.currentTimeMillis()) - 5000);
            rewound = tryRewind(player);
        } while (System.currentTimeMillis() != start);
        assertTrue(rewound);
        echoPositions.put(id, new Vec3(1, 2, 3));
        echoTimestamps.put(id, System.currentTimeMillis() - 5001);
        assertFalse(tryRewind(player));
        // A stale echo is dropped from both maps.
        assertFalse(echoPositions.containsKey(id) || echoTimestamps.containsKey(id));
        echoPositions.put(id, new Vec3(1, 2, 3));
        assertFalse(tryRewind(player));
    }
}
