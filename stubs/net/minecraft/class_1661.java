// Stand-in for Minecraft's player inventory: 36 main places (0 is the held one), four armour, the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] stacks = new class_1799[41];

    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public int method_7376() {
        for (int i = 0; i < 36; i++) {
            if (stacks[i].method_7960()) return i;
        }
        return -1;
    }
}
