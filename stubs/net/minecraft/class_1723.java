// Stand-in for Minecraft's player inventory menu: a slot for each inventory place, armour included.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        for (int i = 0; i < inventory.stacks.length; i++) field_7761.add(new class_1735(inventory, i));
    }
}
