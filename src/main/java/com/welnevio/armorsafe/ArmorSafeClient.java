/*
 * Client entry point that loads the saved config before registering anything that reads it, then
 * adds the HUD renderer and an H key binding. At the end of every client tick it runs the warning
 * handler, then the auto-unequip handler, then any pending toggle-key presses.
 */
package com.welnevio.armorsafe;

import com.welnevio.armorsafe.config.ArmorSafeConfigManager;
import com.welnevio.armorsafe.hud.ArmorSafeHudRenderer;
import com.welnevio.armorsafe.logic.ArmorAutoUnequipHandler;
import com.welnevio.armorsafe.warning.ArmorWarningHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ArmorSafeClient implements ClientModInitializer {

    /**
     * Set once in onInitializeClient and read by the tick callback, so it is null only before
     * initialization.
     */
    private static class_304 toggleHudKey;

    @Override
    public void onInitializeClient() {

        ArmorSafeConfigManager.load();

        HudRenderCallback.EVENT.register(new ArmorSafeHudRenderer());

        // Register keybind (press H to toggle HUD)
        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.armorsafe.togglehud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ArmorWarningHandler.tick();
            ArmorAutoUnequipHandler.tick();

            // A while rather than an if, so toggleHud runs once per true result of method_1436;
            // two queued presses in one tick leave the HUD as it was.
            while (toggleHudKey.method_1436()) {
                ArmorSafeHudRenderer.toggleHud();
            }
        });

        System.out.println("[ArmorSafe] Client initialized!");
    }
}
