// Stand-in for Minecraft's menu slot over one inventory place.
package net.minecraft;

public class class_1735 {
    private final class_1661 inventory;
    public final int field_7874;

    public class_1735(class_1661 inventory, int index) {
        this.inventory = inventory;
        this.field_7874 = index;
    }

    public class_1799 method_7677() {
        return inventory.stacks[field_7874];
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }
}
