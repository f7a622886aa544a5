// Stand-in for Minecraft's start: loads the mods as a client, one player, typed actions.
package net.minecraft.client.main;

import java.io.*;
import java.util.Map;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import static org.lwjgl.glfw.GLFW.*;

public final class Main {
    private static final String ACTION = "pearl( -?\\d+(\\.\\d+)?){3}|press ([A-Za-z]|UP|DOWN|LEFT|RIGHT|ESCAPE)|wait \\d+";
    private static final Map<String, Integer> KEYS = Map.of("UP", GLFW_KEY_UP, "DOWN", GLFW_KEY_DOWN,
            "LEFT", GLFW_KEY_LEFT, "RIGHT", GLFW_KEY_RIGHT, "ESCAPE", GLFW_KEY_ESCAPE);

    /**
     * Reads typed actions from standard input, unlike Minecraft's Main, which parses launch
     * options and starts the game.
     */
    public static void main(String[] args) throws Exception {
        var out = new PrintStream(System.out, true, "UTF-8");
        ModLoader.load(Dist.CLIENT);
        Minecraft mc = Minecraft.getInstance();
        ServerPlayer player = mc.player = new ServerPlayer("Player", 0, 64, 0);
        var in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        int chatShown = 0;
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = (line = line.trim()).split(" ");
            if (!line.matches(ACTION)) {
                out.println("usage: pearl X Y Z | press KEY | wait MS");
                continue;
            }
            if (words[0].equals("pearl")) {
                pearl(player, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            } else if (words[0].equals("press")) {
                press(KEYS.getOrDefault(words[1], (int) words[1].toUpperCase().charAt(0)));
            } else {
                Thread.sleep(Long.parseLong(words[1]));
            }
            out.println("position " + player.position());
            for (; chatShown < player.chat.size(); chatShown++) out.println("chat " + player.chat.get(chatShown));
            if (mc.screen != null) mc.screen.lines().forEach(text -> out.println("screen " + text));
        }
    }

    /** As in the game, the event fires before the pearl moves the entity. */
    public static void pearl(Entity entity, double x, double y, double z) {
        NeoForge.EVENT_BUS.post(new EntityTeleportEvent.EnderPearl(entity));
        entity.teleportTo(x, y, z);
    }

    /** A key goes to the open screen, else to the key mappings; then one client tick. */
    public static void press(int key) {
        Screen screen = Minecraft.getInstance().screen;
        if (screen != null) screen.keyPressed(key);
        else KeyMapping.click(key);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
