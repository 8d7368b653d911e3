// Stand-in for Minecraft's item.
package net.minecraft;

public class class_1792 {
    private final String name;

    /**
     * Minecraft's Item takes settings instead.
     */
    public class_1792(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
