// Stand-in for Minecraft's client: the window and its input, the player, the open screen.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_636 field_1761;
    public final class_312 field_1729 = new class_312();
    public final class_327 field_1772 = new class_327();
    public class_437 screen;
    private final class_1041 window = new class_1041();

    private class_310() {
        long handle = window.method_4490();
        GLFW.glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS) class_304.press(key);
        });
        GLFW.glfwSetCursorPosCallback(handle, (w, x, y) -> {
            field_1729.x = x;
            field_1729.y = y;
        });
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> {
            // Only presses reach the screen; Minecraft also passes releases on.
            if (screen != null && button == GLFW.GLFW_MOUSE_BUTTON_LEFT && action == GLFW.GLFW_PRESS) {
                screen.click(field_1729.x * window.method_4486() / window.method_4480(),
                        field_1729.y * window.method_4502() / window.method_4507());
            }
        });
    }

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /**
     * The new screen is only stored and initialised; Minecraft also calls removed on the old one.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** GLFW hands over an input event at the second poll after it arrives. */
    public void pollEvents() {
        GLFW.glfwPollEvents();
        GLFW.glfwPollEvents();
    }
}
