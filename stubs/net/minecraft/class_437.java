// Stand-in for Minecraft's screen: its size, client and widgets; a click goes to the widget under it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final List<class_339> children = new ArrayList<>();
    protected int field_22789;
    protected int field_22790;
    protected class_310 field_22787;

    /**
     * The title is dropped, whereas Minecraft's screen keeps it.
     */
    protected class_437(class_2561 title) {
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    void click(double mouseX, double mouseY) {
        for (class_339 widget : children) {
            if (widget.contains(mouseX, mouseY)) {
                widget.onClick(mouseX);
                return;
            }
        }
    }
}
