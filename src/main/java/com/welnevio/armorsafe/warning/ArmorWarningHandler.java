/*
 * Checks each equipment slot that passes method_46643 and warns about the first stack whose
 * remaining durability percentage is at or below autoUnequipThreshold. triggerWarning shows a
 * message, plays a sound, or both, according to the config flags. A shared static timestamp holds
 * off further warnings for two seconds after one fires.
 */
package com.welnevio.armorsafe.warning;

import com.welnevio.armorsafe.config.ArmorSafeConfig;
import com.welnevio.armorsafe.config.ArmorSafeConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;

@Environment(EnvType.CLIENT)
public class ArmorWarningHandler {

    /**
     * Zero lets the first check pass at once; it changes only when a warning fires, so the
     * cooldown counts from the last warning, not the last tick.
     */
    private static long lastWarningTime = 0;
    private static final long WARNING_COOLDOWN_MS = 2000;

    public static void tick() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return;

        ArmorSafeConfig config = ArmorSafeConfigManager.getConfig();

        if (!config.visualWarnings && !config.soundWarnings)
            return;

        // Don't spam sounds/messages every tick
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastWarningTime < WARNING_COOLDOWN_MS) {
            return;
        }

        for (class_1304 slot : class_1304.values()) {
            if (!slot.method_46643()) continue;

            class_1799 stack = client.field_1724.method_6118(slot);
            if (stack.method_7960() || !stack.method_7963()) continue;

            int maxDurability = stack.method_7936();
            int currentDurability = maxDurability - stack.method_7919();
            // The cast truncates: max 200 with 181 damage leaves 19, which is 9.5 percent, stored
            // as 9.
            int durabilityPercent = (int) ((currentDurability / (float) maxDurability) * 100);

            int threshold = config.autoUnequipThreshold;

            if (durabilityPercent <= threshold) {
                triggerWarning(client, durabilityPercent);
                lastWarningTime = currentTime;
                // Stopping here gives at most one warning per cooldown, even when several slots
                // are low.
                break;
            }
        }
    }

    private static void triggerWarning(class_310 client, int durability) {
        ArmorSafeConfig config = ArmorSafeConfigManager.getConfig();

        if (config.visualWarnings) {
            client.field_1724.method_7353(
                    class_2561.method_43470("⚠ ARMOR ABOUT TO BREAK!").method_27692(class_124.field_1061),
                    true
            );
        }

        if (config.soundWarnings) {
            client.field_1724.method_5783(class_3417.field_14622.comp_349(), 1.0f, 0.6f);
        }
    }
}
