/*
 * Each client tick, unequips at most one worn item whose durability percent has fallen to the
 * configured threshold, by clicking its slot in the player's own inventory handler. It does
 * nothing when the feature is disabled, when either player check holds, during the cooldown, or
 * when the inventory has no free slot.
 */
package com.welnevio.armorsafe.logic;

import com.welnevio.armorsafe.config.ArmorSafeConfig;
import com.welnevio.armorsafe.config.ArmorSafeConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ArmorAutoUnequipHandler {

    /**
     * Time of the last unequip attempt, shared by all ticks; 0 lets the first check pass.
     */
    private static long lastActionTime = 0;

    public static void tick() {

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1761 == null) return;

        ArmorSafeConfig cfg = ArmorSafeConfigManager.getConfig();
        if (!cfg.autoUnequipEnabled) return;

        if (client.field_1724.method_68878() ||
                client.field_1724.method_7325()) return;

        long now = System.currentTimeMillis();
        // With the default 1500 ms, attempts are at least 1.5 s apart.
        if (now - lastActionTime < cfg.autoUnequipCooldownMs) return;

        // Need a free inventory slot to move the item into
        if (client.field_1724.method_31548().method_7376() == -1) return;

        // Slots are checked in enum order, and the method returns after the first hit.
        for (class_1304 slot : class_1304.values()) {
            if (!slot.method_46643()) continue;

            class_1799 equipped = client.field_1724.method_6118(slot);
            if (equipped.method_7960() || !equipped.method_7963()) continue;

            // elytra should only unequip from chest
            boolean isElytra = equipped.method_31574(class_1802.field_8833);
            // An elytra in any slot other than the chest slot is left alone.
            if (isElytra && slot != class_1304.field_6174) continue;

            int max = equipped.method_7936();
            int remaining = max - equipped.method_7919();
            // Truncated as in the HUD: max 432 with 420 damage leaves 12, and 2.77 percent becomes
            // 2, which is at or below the default of 3.
            int percent = (int)((remaining / (float) max) * 100f);

            if (percent <= cfg.autoUnequipThreshold) {
                unequipItem(client, slot, equipped);
                // The cooldown restarts even when unequipItem returns without clicking.
                lastActionTime = now;
                return;
            }
        }
    }

    private static void unequipItem(class_310 client, class_1304 slot, class_1799 equipped) {

        if (!(client.field_1724.field_7512 instanceof class_1723 handler))
            return; // only allow in the player's own inventory handler

        for (class_1735 s : handler.field_7761) {
            if (!s.method_7681()) continue;
            // Matches by reference, so only the slot holding the exact equipped stack is clicked.
            if (s.method_7677() != equipped) continue;

            // Click the slot that holds the equipped item
            client.field_1761.method_2906(
                    handler.field_7763,
                    s.field_7874,
                    0,
                    class_1713.field_7794,
                    client.field_1724
            );

            return;
        }
    }
}
