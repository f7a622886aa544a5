/*
 * Tests the echo tracker design: loading registers the two rules and the texts, pearls record
 * echoes for server players only, the R key rewinds only within the max distance, the H menu
 * changes the rules, and EchoTracker keeps window and distance at their limits. Mods load once as
 * a client, and ECHO_TRACKER, the rule values, MC.screen and PLAYER's position and chat persist
 * between tests.
 */
package de.privario.enderchoreography;

import static de.privario.enderchoreography.EchoRules.*;
import static de.privario.enderchoreography.EnderChoreography.ECHO_TRACKER;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import de.privario.leivsapi.rule.RuleEngine;
import de.privario.leivstranslation.LeivTranslationEngine;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class EnderChoreographyTest {
    static final ServerPlayer PLAYER = new ServerPlayer("Steve", 0, 64, 0);
    static final Minecraft MC = Minecraft.getInstance();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
        MC.player = PLAYER;
    }

    /**
     * Moving first makes the recorded origin fromX, whatever earlier tests left.
     */
    static void pearl(Entity entity, double fromX, double toX) {
        entity.teleportTo(fromX, 64, 0);
        Main.pearl(entity, toX, 64, 0);
    }

    static void press(int... keys) {
        for (int key : keys) Main.press(key);
    }

    @Test
    void loadRegistersRulesAndClientTexts() {
        assertTrue(RuleEngine.get().holds(ECHO_WINDOW_MS) && RuleEngine.get().holds(MAX_REWIND_DISTANCE));
        for (String key : List.of("key.enderchoreography.rewind", "key.enderchoreography.config",
                "key.category.enderchoreography.config")) {
            // A key that translates to itself has no text.
            assertNotEquals(key, LeivTranslationEngine.get().translate(key));
        }
    }

    @Test
    void pearlRecordsServerPlayersOnlyAndNewerReplaces() {
        ECHO_TRACKER.clear();
        pearl(PLAYER, 0, 10);
        pearl(PLAYER, 10, 20);
        pearl(new Entity("Pig", 0, 0, 0), 0, 5);
        assertEquals(1, ECHO_TRACKER.size());
        // Arguments are id, position, now, a 5000 ms window and a max distance of 128; the echo at
        // 10 is 10 blocks away, so it is returned.
        assertEquals(10, ECHO_TRACKER.tryRewind(PLAYER.getUUID(), 20, 64, 0, System.currentTimeMillis(), 5000, 128)
                .orElseThrow().x());
    }

    @Test
    void rKeyRewindsWithinDistanceAndUsesTheEchoUp() {
        pearl(PLAYER, 0, 10);
        press(GLFW_KEY_R);
        assertEquals(0, PLAYER.getX());
        assertEquals("§5↩ Rewind!", PLAYER.chat.get(PLAYER.chat.size() - 1));
        int chat = PLAYER.chat.size();
        pearl(PLAYER, 0, 300);
        press(GLFW_KEY_R);
        assertEquals(300, PLAYER.getX());
        // A 300 block rewind exceeds 128, so nothing moves and no chat line is added, yet the echo
        // is gone.
        assertEquals(chat, PLAYER.chat.size());
        assertEquals(0, ECHO_TRACKER.size());
    }

    @Test
    void configMenuChangesLaterRewinds() {
        press(GLFW_KEY_H);
        assertEquals(List.of("echo", "> Echo Window (ms): 5000", "  Max Rewind Distance: 128"), MC.screen.lines());
        // DOWN selects the distance rule and LEFT lowers it one step, to below 125.
        press(GLFW_KEY_DOWN, GLFW_KEY_LEFT, GLFW_KEY_ESCAPE);
        assertNull(MC.screen);
        pearl(PLAYER, 0, 125);
        // The new menu selects the first rule again, so DOWN and RIGHT put the distance back to
        // 128 for later tests.
        press(GLFW_KEY_R, GLFW_KEY_H, GLFW_KEY_DOWN, GLFW_KEY_RIGHT, GLFW_KEY_ESCAPE);
        assertEquals(125, PLAYER.getX());
        assertEquals(128, MAX_REWIND_DISTANCE.get());
    }

    @Test
    void trackerHoldsAnEchoForExactlyTheWindowAndDistance() {
        var tracker = new EchoTracker();
        var id = UUID.randomUUID();
        tracker.recordEcho(id, 0, 0, 0, 1000);
        // Age 5000 and distance 128 still rewind, so both limits are inclusive.
        assertTrue(tracker.tryRewind(id, 128, 0, 0, 6000, 5000, 128).isPresent());
        tracker.recordEcho(id, 0, 0, 0, 1000);
        assertTrue(tracker.tryRewind(id, 0, 0, 0, 6001, 5000, 128).isEmpty());
        tracker.recordEcho(id, 0, 0, 0, 1000);
        assertTrue(tracker.tryRewind(id, 128.01, 0, 0, 6000, 5000, 128).isEmpty());
    }
}
