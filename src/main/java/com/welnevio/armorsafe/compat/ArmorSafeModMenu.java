/*
 * Gives Mod Menu a factory for the settings screen; ArmorSafeSettingsScreen::new receives the
 * current screen as its parent.
 */
package com.welnevio.armorsafe.compat;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ArmorSafeModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ArmorSafeSettingsScreen::new;
    }
}
