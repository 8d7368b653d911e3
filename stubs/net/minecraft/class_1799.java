// Stand-in for Minecraft's item stack: an item with its max damage (0: not damageable) and damage.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0, 0);

    private final class_1792 item;
    private final int maxDamage;
    private final int damage;

    public class_1799(class_1792 item, int maxDamage, int damage) {
        this.item = item;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    /**
     * A stack is empty here only with a null item; Minecraft's also counts air or a zero count as
     * empty.
     */
    public boolean method_7960() {
        return item == null;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    @Override
    public String toString() {
        return item + " " + (maxDamage - damage) + "/" + maxDamage;
    }
}
