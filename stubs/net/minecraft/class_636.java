// Stand-in for Minecraft's interaction manager: a quick move puts the clicked stack in the first free main place.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
        System.out.println("slot click: " + action + " on slot " + slotId + " button " + button + " of menu " + syncId);
        class_1661 inventory = player.method_31548();
        class_1735 slot = player.field_7512.field_7761.get(slotId);
        int free = inventory.method_7376();
        // Other actions change nothing here, unlike Minecraft.
        if (action == class_1713.field_7794 && free != -1) {
            inventory.stacks[free] = slot.method_7677();
            inventory.stacks[slot.field_7874] = class_1799.EMPTY;
        }
    }
}
