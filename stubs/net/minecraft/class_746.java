// Stand-in for Minecraft's client player: what it holds and wears, its inventory and menu, messages and sounds.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1723(inventory);
    /** The two states the mod reads through method_68878 and method_7325. */
    public boolean state68878;
    public boolean state7325;

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.stacks[slot.index];
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_68878() {
        return state68878;
    }

    public boolean method_7325() {
        return state7325;
    }

    /**
     * Prints instead of showing the message, unlike Minecraft.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "action bar: " : "chat: ") + message);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println("sound: " + sound.id() + " volume " + volume + " pitch " + pitch);
    }
}
