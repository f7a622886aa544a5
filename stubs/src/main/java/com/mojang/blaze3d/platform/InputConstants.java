// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_R = org.lwjgl.glfw.GLFW.GLFW_KEY_R;

    public enum Type { KEYSYM }
}
