/*
 * Draws a durability panel at the configured position: a line for the held item, then one per
 * armor slot, each with an icon, the percent left and a color by wear. While Edit HUD Position is
 * on, the left mouse button drags the panel and saves its new position. The static toggleHud hides
 * or shows the panel.
 */
package com.welnevio.armorsafe.hud;

import com.welnevio.armorsafe.config.ArmorSafeConfig;
import com.welnevio.armorsafe.config.ArmorSafeConfigManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ArmorSafeHudRenderer implements HudRenderCallback {

    /**
     * Static so the key handler can toggle the HUD without a renderer instance; flips and saves
     * showHud.
     */
    public static void toggleHud() {
        ArmorSafeConfig cfg = ArmorSafeConfigManager.getConfig();
        cfg.showHud = !cfg.showHud;
        ArmorSafeConfigManager.save();
    }

    /**
     * Drag state lives on this renderer instance and carries across frames. The offsets keep the
     * grab point fixed under the cursor.
     */
    private boolean dragging = false;
    private int dragOffsetX;
    private int dragOffsetY;

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {

        if (!ArmorSafeConfigManager.getConfig().showHud) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        ArmorSafeConfig cfg = ArmorSafeConfigManager.getConfig();

        int x = cfg.hudX;
        int y = cfg.hudY;
        int lineHeight = 12;

        int boxWidth = 118;
        // Five 12 px lines plus 6 px of padding gives 66 px, room for the held item and the four
        // armor slots.
        int boxHeight = lineHeight * 5 + 6;

        // ------------------------------
        // DRAGGING LOGIC
        // ------------------------------

        boolean leftDown = GLFW.glfwGetMouseButton(
                client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT
        ) == GLFW.GLFW_PRESS;

        // Scales the cursor by method_4486 over method_4480, and the y values likewise. For
        // example, 960 * 480 / 1920 gives 240, and the (int) cast truncates.
        int mouseX = (int)(client.field_1729.method_1603() * client.method_22683().method_4486() /
                client.method_22683().method_4480());
        int mouseY = (int)(client.field_1729.method_1604() * client.method_22683().method_4502() /
                client.method_22683().method_4507());

        // A drag starts only with Edit HUD Position on and if the press begins inside the box; once
        // dragging, the pointer may leave it.
        if (leftDown && cfg.editHudPosition) {
            if (!dragging) {
                // start dragging?
                if (mouseX >= x && mouseX <= x + boxWidth &&
                        mouseY >= y && mouseY <= y + boxHeight) {
                    dragging = true;
                    // Pressing at (50, 20) with the box at (8, 8) stores an offset of (42, 12), so
                    // the box does not jump to the cursor.
                    dragOffsetX = mouseX - x;
                    dragOffsetY = mouseY - y;
                }
            }
        } else {
            // stop dragging if mouse released or editing is off
            dragging = false;
        }

        // If dragging, update config position
        if (dragging) {
            cfg.hudX = mouseX - dragOffsetX;
            cfg.hudY = mouseY - dragOffsetY;
            // Saves on every frame the drag lasts, not only on release.
            ArmorSafeConfigManager.save();
            x = cfg.hudX;
            y = cfg.hudY;
        }

        // ------------------------------
        // BACKGROUND BOX
        // ------------------------------

        if (cfg.showBackground) {
            // The box reaches 4 px left of and above x, y but ends exactly at x + boxWidth and y +
            // boxHeight.
            context.method_25294(x - 4, y - 4, x + boxWidth, y + boxHeight,
                    0xAA000000);
        }

        // ------------------------------
        // DISPLAY LOGIC
        // ------------------------------

        class_1799 held = client.field_1724.method_6047();
        // The held item gets a line only if it passes both checks and is not the same object as an
        // armor-slot stack. Its empty label makes the text read like ": 87%".
        if (!held.method_7960() && held.method_7963()) {
            if (!isHeldArmor(client, held)) {
                y = drawLine(context, held, "", x, y);
            }
        }

        y = drawArmor(context, client, class_1304.field_6169, "Helm", y);
        y = drawArmor(context, client, class_1304.field_6174, "Chest", y);
        y = drawArmor(context, client, class_1304.field_6172, "Legs", y);
        y = drawArmor(context, client, class_1304.field_6166, "Boots", y);
    }

    private boolean isHeldArmor(class_310 client, class_1799 held) {
        // Compares by reference, so an equal but separate stack in hand still gets its own line.
        return held == client.field_1724.method_6118(class_1304.field_6169)
                || held == client.field_1724.method_6118(class_1304.field_6174)
                || held == client.field_1724.method_6118(class_1304.field_6172)
                || held == client.field_1724.method_6118(class_1304.field_6166);
    }

    private int drawArmor(class_332 context, class_310 client,
                          class_1304 slot, String label, int y) {

        class_1799 stack = client.field_1724.method_6118(slot);
        // A skipped slot returns y unchanged, so later lines move up and no gap is left.
        if (stack.method_7960() || !stack.method_7963()) return y;

        ArmorSafeConfig cfg = ArmorSafeConfigManager.getConfig();
        return drawLine(context, stack, label, cfg.hudX, y);
    }

    private int drawLine(class_332 context, class_1799 stack, String label, int x, int y) {
        class_310 client = class_310.method_1551();

        int max = stack.method_7936();
        int remaining = max - stack.method_7919();
        // Integer percent of durability left, truncated: max 363 with 300 damage leaves 63, and 63
        // / 363 * 100 = 17.35 becomes 17.
        int percent = (int)((remaining / (float) max) * 100f);

        // Fixed cut-offs, not the config thresholds: 15 or less is red, 17 is yellow, above 35 is
        // green.
        int color =
                percent <= 15 ? 0xFFFF5555 :
                        percent <= 35 ? 0xFFFFFF55 :
                                0xFF55FF55;

        context.method_51427(stack, x, y - 2);
        context.method_51433(client.field_1772,
                label + ": " + percent + "%",
                x + 20, y, color, false);

        // Next line's y, 12 px lower, matching lineHeight in onHudRender.
        return y + 12;
    }
}
