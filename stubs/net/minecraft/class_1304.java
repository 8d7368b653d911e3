// Stand-in for Minecraft's equipment slots, each with its place in the stand-in inventory.
package net.minecraft;

public enum class_1304 {
    field_6173(0), field_6171(40), field_6169(36), field_6174(37), field_6172(38), field_6166(39);

    public final int index;

    class_1304(int index) {
        this.index = index;
    }

    public boolean method_46643() {
        return index >= 36 && index < 40;
    }
}
