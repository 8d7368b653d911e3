/*
 * Settings screen reached from Mod Menu. method_25426 lays out a column of ON/OFF toggle buttons
 * and a percentage slider, each writing straight into the config object and saving at once, plus a
 * Done button. Leaving through method_25419 saves again and shows the parent screen.
 */
package com.welnevio.armorsafe.compat;

import com.welnevio.armorsafe.config.ArmorSafeConfig;
import com.welnevio.armorsafe.config.ArmorSafeConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ArmorSafeSettingsScreen extends class_437 {

    /**
     * Screen shown again by method_25419.
     */
    private final class_437 parent;
    private final ArmorSafeConfig config;

    public ArmorSafeSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("ArmorSafe Settings"));
        this.parent = parent;
        this.config = ArmorSafeConfigManager.getConfig();
    }

    /**
     * Rows are 200 px wide at centerX - 100, so they are centered. y starts at 40 and moves down
     * 24 per row, leaving a 4 px gap below each 20 px button. With a width of 400, centerX is 200
     * and the buttons span x 100 to 300.
     */
    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        int y = 40;
        int spacing = 24;

        method_37063(class_4185.method_46430(
                toggleText("Auto Unequip", config.autoUnequipEnabled),
                b -> {
                    // Each toggle flips its flag, redraws its own label from the new value and
                    // saves immediately, so there is no pending state to lose.
                    config.autoUnequipEnabled = !config.autoUnequipEnabled;
                    b.method_25355(toggleText("Auto Unequip", config.autoUnequipEnabled));
                    ArmorSafeConfigManager.save();
                }
        ).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += spacing;

        method_37063(class_4185.method_46430(
                toggleText("Visual Warnings", config.visualWarnings),
                b -> {
                    config.visualWarnings = !config.visualWarnings;
                    b.method_25355(toggleText("Visual Warnings", config.visualWarnings));
                    ArmorSafeConfigManager.save();
                }
        ).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += spacing;

        method_37063(class_4185.method_46430(
                toggleText("Sound Warnings", config.soundWarnings),
                b -> {
                    config.soundWarnings = !config.soundWarnings;
                    b.method_25355(toggleText("Sound Warnings", config.soundWarnings));
                    ArmorSafeConfigManager.save();
                }
        ).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += spacing;

        method_37063(class_4185.method_46430(
                toggleText("Background Box", config.showBackground),
                b -> {
                    config.showBackground = !config.showBackground;
                    b.method_25355(toggleText("Background Box", config.showBackground));
                    ArmorSafeConfigManager.save();
                }
        ).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += spacing;

        method_37063(class_4185.method_46430(
                toggleText("Edit HUD Position", config.editHudPosition),
                b -> {
                    // The HUD renderer's drag logic reads this flag.
                    config.editHudPosition = !config.editHudPosition;
                    b.method_25355(toggleText("Edit HUD Position", config.editHudPosition));
                    ArmorSafeConfigManager.save();
                }
        ).method_46434(centerX - 100, y, 200, 20).method_46431());

        y += spacing;

        // The slider starts at the stored threshold and reports whole percents; each reported
        // value is stored and saved.
        method_37063(new PercentageSlider(
                centerX - 100,
                y,
                "Auto Unequip %",
                config.autoUnequipThreshold,
                value -> {
                    config.autoUnequipThreshold = value;
                    ArmorSafeConfigManager.save();
                }
        ));

        y += spacing + 8;

        // Done is placed 30 px above the bottom edge, independent of y, so it does not move if
        // rows are added.
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                b -> method_25419()
        ).method_46434(centerX - 100, this.field_22790 - 30, 200, 20).method_46431());
    }

    /**
     * Builds labels such as "Sound Warnings: OFF".
     */
    private class_2561 toggleText(String label, boolean state) {
        return class_2561.method_43470(label + ": " + (state ? "ON" : "OFF"));
    }

    /**
     * Saves once more before switching back to parent with method_1507.
     */
    @Override
    public void method_25419() {
        ArmorSafeConfigManager.save();
        this.field_22787.method_1507(parent);
    }
}
