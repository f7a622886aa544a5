// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    public ClientPacketListener getConnection() { return player == null ? null : new ClientPacketListener(player); }

    /**
     * Only stores the screen; Minecraft's also initialises it.
     */
    public void setScreen(Screen screen) { this.screen = screen; }
}
