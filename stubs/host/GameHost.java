// Example host: stands in for the game's start and loop, and drives the mod from commands on standard input.
package host;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class GameHost {
    private static final Map<String, class_1304> SLOTS = Map.of("head", class_1304.field_6169,
            "chest", class_1304.field_6174, "legs", class_1304.field_6172, "feet", class_1304.field_6166);

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            run(line);
        }
    }

    /** Gets the client with its window, puts in a player, and calls the mod's entry points. */
    public static class_310 start() {
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1761 = new class_636();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        return client;
    }

    public static void run(String line) throws InterruptedException {
        class_310 client = class_310.method_1551();
        class_1799[] stacks = client.field_1724.method_31548().stacks;
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "wear" -> stacks[SLOTS.get(w[1]).index] = stack(w[2], w[3], w[4]);
            case "hold" -> stacks[class_1304.field_6173.index] = stack(w[1], w[2], w[3]);
            case "fill" -> {
                for (int i = 0; i < 36; i++) {
                    if (stacks[i].method_7960()) stacks[i] = stack("stone", "0", "0");
                }
            }
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    client.pollEvents();
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    // Each tick sleeps 50 ms, matching the game's 20 ticks a second, but runs only
                    // the end-of-tick event.
                    Thread.sleep(50);
                }
            }
            case "render" -> {
                client.pollEvents();
                // A new printing draw context is made for each render, where the game hands its
                // own context to the HUD callback each frame.
                HudRenderCallback.EVENT.invoker().onHudRender(new class_332(), new class_9779());
                if (client.screen != null) client.screen.children.forEach(c -> System.out.println("widget " + c));
            }
            case "settings" -> client.method_1507(FabricLoader.getInstance()
                    .getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null));
            default -> System.out.println("commands: wear head|chest|legs|feet ITEM MAX DAMAGE, hold ITEM MAX DAMAGE,"
                    + " fill, tick N, render, settings");
        }
    }

    private static class_1799 stack(String item, String max, String damage) {
        return new class_1799(item.equals("elytra") ? class_1802.field_8833 : new class_1792(item),
                Integer.parseInt(max), Integer.parseInt(damage));
    }
}
