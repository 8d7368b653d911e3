// Stand-in for Minecraft's clickable widget: its place, size and message.
package net.minecraft;

public abstract class class_339 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * There is no active or visible check here, unlike Minecraft's isMouseOver.
     */
    boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    abstract void onClick(double mouseX);

    @Override
    public String toString() {
        return message + " at " + x + "," + y + " size " + width + "x" + height;
    }
}
