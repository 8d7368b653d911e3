// Stand-in for Minecraft's slider: a click sets its 0..1 value from the pointer's place along it.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void onClick(double mouseX) {
        field_22753 = Math.min(1, Math.max(0, (mouseX - x) / width));
        // Applies unchanged values too, unlike the game.
        method_25344();
        method_25346();
    }
}
