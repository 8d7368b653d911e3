// Stand-in for Minecraft's game window: a real GLFW window, 854x480 at GUI scale 2.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    class_1041() {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start: is there a display (xvfb-run)?");
        }
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "ArmorSafe host", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW could not create the window");
    }

    public long method_4490() {
        return handle;
    }

    /**
     * These sizes are fixed, unlike the game, whose window can be resized and rescaled.
     */
    public int method_4480() {
        return 854;
    }

    public int method_4507() {
        return 480;
    }

    public int method_4486() {
        return 427;
    }

    public int method_4502() {
        return 240;
    }
}
