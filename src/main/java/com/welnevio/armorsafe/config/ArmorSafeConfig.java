/*
 * Mutable settings holder whose field initializers are the defaults. Its fields are public and are
 * written directly by the settings screen and by HUD dragging.
 */
package com.welnevio.armorsafe.config;

public class ArmorSafeConfig {

    // Core behavior
    public boolean autoUnequipEnabled = true;
    public int warningThreshold = 20;
    public int criticalThreshold = 5;
    /**
     * Percent of durability left at or below which an item is unequipped.
     */
    public int autoUnequipThreshold = 3;

    // HUD
    public boolean showHud = true;
    public int hudX = 8;
    public int hudY = 8;

    // Menu options
    public boolean visualWarnings = true;
    public boolean soundWarnings = false;
    public boolean showBackground = true;
    public boolean editHudPosition = false;

    // Auto unequip delay
    public int autoUnequipCooldownMs = 1500;

    public static ArmorSafeConfig createDefault() {
        return new ArmorSafeConfig();
    }
}
