// Stand-in for Minecraft's draw context: each call prints what it would draw.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %08X from %d,%d to %d,%d%n", color, x1, y1, x2, y2);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        System.out.println("item " + stack + " at " + x + "," + y);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %08X \"%s\" at %d,%d%n", color, text, x, y);
    }
}
