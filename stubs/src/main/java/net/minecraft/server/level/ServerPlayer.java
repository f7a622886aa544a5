// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;

public class ServerPlayer extends net.minecraft.world.entity.Entity {
    public final List<String> chat = new ArrayList<>();

    public ServerPlayer(String name, double x, double y, double z) { super(name, x, y, z); }

    /**
     * Stores the text rather than sending it.
     */
    public void sendSystemMessage(Component message) { chat.add(message.getString()); }
}
