// Stand-in for Minecraft's Screen: lines of text instead of rendering.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public abstract void keyPressed(int keyCode);

    public abstract java.util.List<String> lines();
}
