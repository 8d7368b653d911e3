/*
 * Runs the mod end to end in one shared client and GLFW window, which is started once with no
 * config file. Before each test, a new player, no open screen and a default config with a zero
 * auto-unequip cooldown are put in place. Host commands run with standard output captured, so
 * assertions read what the host and the mod print. Keys and pointer moves go through
 * java.awt.Robot, and the helpers tick until the window shows that the input arrived.
 */
package com.welnevio.armorsafe;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.GsonBuilder;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.welnevio.armorsafe.config.ArmorSafeConfig;
import com.welnevio.armorsafe.config.ArmorSafeConfigManager;

import host.GameHost;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Runs the mod in the example host, with real input sent to its window. */
class ArmorSafeTest {
    private static final Path FILE = Path.of("config", "armorsafe.json");
    /**
     * These keep what the one start printed and wrote, because each reset rewrites the file before
     * any test reads it.
     */
    private static String startOutput;
    private static String startFile;
    private static class_310 client;
    private static Robot robot;
    /**
     * This is fetched again after every reset's load, because load replaces the object; tests set
     * its fields directly.
     */
    private ArmorSafeConfig cfg;

    interface Action {
        void run() throws Exception;
    }

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        startOutput = capture(() -> client = GameHost.start());
        startFile = Files.readString(FILE);
        robot = new Robot();
    }

    @BeforeEach
    void reset() throws Exception {
        client.field_1724 = new class_746();
        client.method_1507(null);
        // With the file gone, load takes the defaults and saves them, so each test begins with
        // default values in memory and on disk.
        Files.delete(FILE);
        ArmorSafeConfigManager.load();
        cfg = ArmorSafeConfigManager.getConfig();
        cfg.autoUnequipCooldownMs = 0;
    }

    static String capture(Action action) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream to = new PrintStream(buffer, true, "UTF-8");
        // Both streams go to one buffer, so output from either is read in the order it came;
        // finally restores them even if the action throws.
        System.setOut(to);
        System.setErr(to);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString("UTF-8");
    }

    static String host(String... commands) throws Exception {
        return capture(() -> {
            for (String command : commands) GameHost.run(command);
        });
    }

    /** Runs ticks, each polling the window's events, until done holds or 3 s pass. */
    static void await(BooleanSupplier done) throws Exception {
        // done is checked before each tick and the loop simply stops at the deadline without
        // failing, so callers must assert the state themselves.
        for (long end = System.currentTimeMillis() + 3000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            host("tick 1");
        }
    }

    /** Moves the pointer to a place in scaled GUI coordinates (GUI scale 2). */
    static void moveTo(int x, int y) throws Exception {
        int[] left = new int[1], top = new int[1];
        GLFW.glfwGetWindowPos(client.method_22683().method_4490(), left, top);
        // glfwGetWindowPos gives the content area's top-left on screen, so GUI point 10,10 lands
        // 20,20 pixels inside it.
        robot.mouseMove(left[0] + 2 * x, top[0] + 2 * y);
        await(() -> client.field_1729.method_1603() == 2 * x && client.field_1729.method_1604() == 2 * y);
    }

    static void button(boolean down) throws Exception {
        if (down) robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        else robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        int state = down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
        // This waits until GLFW reports the new state, so a release is never sent before the press
        // has been polled.
        await(() -> GLFW.glfwGetMouseButton(client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == state);
    }

    static void click(int x, int y, BooleanSupplier done) throws Exception {
        moveTo(x, y);
        button(true);
        button(false);
        await(done);
    }

    static void drag(int fromX, int fromY, int toX, int toY) throws Exception {
        moveTo(fromX, fromY);
        button(true);
        // Rendering after the press, the move and the release lets the HUD callback see each phase
        // of the drag.
        host("render");
        moveTo(toX, toY);
        host("render");
        button(false);
        host("render");
    }

    static boolean saved(String field, Object value) throws Exception {
        // This matches Gson's pretty-printed form with a trailing comma, so the field asked for
        // must not be the last one in the object.
        return Files.readString(FILE).contains("\"" + field + "\": " + value + ",");
    }

    @Test
    void loadingRunsTheEntryPointsAndWritesTheDefaults() {
        assertTrue(startOutput.contains("Hello Fabric world!"), startOutput);
        assertTrue(startOutput.contains("[ArmorSafe] Client initialized!"), startOutput);
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(new ArmorSafeConfig()), startFile);
    }

    @Test
    void configReadsEditedValuesAndFallsBackOnABrokenFile() throws Exception {
        // Fields left out keep the values set when Gson constructs the object, as warningThreshold
        // staying at 20 shows.
        Files.writeString(FILE, "{\"hudX\": 99, \"soundWarnings\": true}");
        ArmorSafeConfigManager.load();
        assertEquals(99, ArmorSafeConfigManager.getConfig().hudX);
        assertTrue(ArmorSafeConfigManager.getConfig().soundWarnings);
        assertEquals(20, ArmorSafeConfigManager.getConfig().warningThreshold);
        // Gson throws on this text, so load falls back and hudX returns to its default of 8.
        Files.writeString(FILE, "{not json");
        ArmorSafeConfigManager.load();
        assertEquals(8, ArmorSafeConfigManager.getConfig().hudX);
    }

    @Test
    void hudShowsALinePerDamageablePieceInItsColourBand() throws Exception {
        // Durability left is max minus damage, so 100 and 85 print Helm: 15%. The pumpkin has max
        // 0, so it is not damageable and gets no Boots line.
        String out = host("hold sword 100 50", "wear head a 100 85", "wear chest b 100 65", "wear legs c 100 64",
                "wear feet pumpkin 0 0", "render");
        assertTrue(out.contains("fill AA000000 from 4,4 to 126,74"), out);
        assertTrue(out.contains("text FF55FF55 \": 50%\" at 28,8"), out);
        assertTrue(out.contains("text FFFF5555 \"Helm: 15%\" at 28,20"), out);
        assertTrue(out.contains("text FFFFFF55 \"Chest: 35%\""), out);
        assertTrue(out.contains("text FF55FF55 \"Legs: 36%\""), out);
        assertFalse(out.contains("Boots"), out);
        cfg.showBackground = false;
        assertFalse(host("render").contains("fill"));
    }

    @Test
    void keyHHidesAndShowsTheHud() throws Exception {
        host("wear head a 100 50");
        moveTo(200, 200);
        robot.keyPress(KeyEvent.VK_H);
        robot.keyRelease(KeyEvent.VK_H);
        // The stub key callback only counts the press; the key reaches the mod only through the
        // ticks that await runs.
        await(() -> !cfg.showHud);
        assertEquals("", host("render"));
        assertTrue(saved("showHud", false));
        robot.keyPress(KeyEvent.VK_H);
        robot.keyRelease(KeyEvent.VK_H);
        await(() -> cfg.showHud);
        assertTrue(host("render").contains("Helm: 50%"));
    }

    @Test
    void dragMovesTheBoxOnlyFromInsideWithEditingOn() throws Exception {
        cfg.editHudPosition = true;
        drag(10, 10, 60, 50);
        // The box moves by the pointer's offset of 50 and 40 from its defaults, so both defaults
        // are 8.
        assertEquals(58, cfg.hudX);
        assertEquals(48, cfg.hudY);
        assertTrue(saved("hudX", 58));
        drag(300, 200, 350, 230);
        assertEquals(58, cfg.hudX);
        cfg.editHudPosition = false;
        drag(60, 50, 100, 100);
        assertEquals(58, cfg.hudX);
    }

    @Test
    void warningsFollowTheirOptionsAtMostOnceIn2Seconds() throws Exception {
        cfg.autoUnequipEnabled = false;
        cfg.visualWarnings = false;
        host("wear chest b 100 99");
        // Waiting out the 2-second limit keeps an earlier warning from holding back the next one.
        Thread.sleep(2100);
        // A damage of 99 out of 100 leaves 1%, yet with both warning kinds off nothing is printed.
        assertEquals("", host("tick 1"));
        cfg.visualWarnings = true;
        assertEquals("action bar: ⚠ ARMOR ABOUT TO BREAK! (red)\n", host("tick 1"));
        assertEquals("", host("tick 1"));
        Thread.sleep(2100);
        cfg.visualWarnings = false;
        cfg.soundWarnings = true;
        assertEquals("sound: field_14622 volume 1.0 pitch 0.6\n", host("tick 1"));
    }

    @Test
    void autoUnequipMovesOnePiecePerCooldownToAFreeSlot() throws Exception {
        class_746 player = client.field_1724;
        // After two ticks, only the chest piece (slot 37) has moved, into place 0; the head piece
        // stays.
        String out = host("wear head elytra 400 399", "wear chest elytra 400 399", "tick 1", "tick 1");
        assertTrue(out.contains("slot click: quick move on slot 37 button 0 of menu 0"), out);
        assertTrue(player.method_6118(class_1304.field_6174).method_7960());
        assertEquals("elytra 1/400", player.method_31548().stacks[0].toString());
        assertEquals("elytra 1/400", player.method_6118(class_1304.field_6169).toString());
        cfg.autoUnequipCooldownMs = 60000;
        // With a 60 s cooldown the legs piece stays; at 0, the next tick takes it from slot 38.
        assertFalse(host("wear legs c 100 99", "tick 1").contains("slot click"));
        cfg.autoUnequipCooldownMs = 0;
        assertTrue(host("tick 1").contains("slot 38"));
    }

    @Test
    void autoUnequipSkipsAFullInventoryAndTheSkippedStates() throws Exception {
        // Each setup, on a new player, must stop the slot click: either auto-unequip is off, or
        // state68878 or state7325 is set. The loop turns auto-unequip back on after each setup.
        for (Consumer<class_746> setup : List.<Consumer<class_746>>of(
                p -> cfg.autoUnequipEnabled = false, p -> p.state68878 = true, p -> p.state7325 = true)) {
            client.field_1724 = new class_746();
            setup.accept(client.field_1724);
            assertFalse(host("wear chest b 100 99", "tick 1").contains("slot click"));
            cfg.autoUnequipEnabled = true;
        }
        client.field_1724 = new class_746();
        // fill leaves no free main place, so the worn piece has nowhere to go.
        assertFalse(host("fill", "wear chest b 100 99", "tick 1").contains("slot click"));
    }

    @Test
    void settingsClicksChangeTheLiveConfigAndDoneReturns() throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("Parent")) { };
        client.method_1507(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                .getModConfigScreenFactory().create(parent));
        click(213, 50, () -> !cfg.autoUnequipEnabled);
        assertTrue(client.screen.children.get(0).toString().startsWith("Auto Unequip: OFF"));
        assertTrue(saved("autoUnequipEnabled", false));
        // The sixth widget is a slider, and the stub sets its value from where the click lands
        // along its width; here that gives 50.
        click(213, 170, () -> cfg.autoUnequipThreshold == 50);
        assertTrue(client.screen.children.get(5).toString().startsWith("Auto Unequip %: 50%"));
        assertTrue(saved("autoUnequipThreshold", 50));
        // hudX is set outside the screen; finding 77 in the file after Done shows that Done saves
        // the whole live config.
        cfg.hudX = 77;
        click(213, 220, () -> client.screen == parent);
        assertSame(parent, client.screen);
        assertTrue(saved("hudX", 77));
    }
}
