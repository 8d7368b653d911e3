// Stand-in for Minecraft's key binding: presses of its key queue up, method_1436 takes one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int code;
    private int presses;

    /**
     * Only the key code is kept; the name, type and category are ignored.
     */
    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    static void press(int key) {
        for (class_304 binding : REGISTERED) {
            if (binding.code == key) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public enum class_11900 {
        field_62556
    }
}
