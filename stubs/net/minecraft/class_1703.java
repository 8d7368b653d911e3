// Stand-in for Minecraft's menu: its sync id and slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
}
