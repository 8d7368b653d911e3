/*
 * Holds one static ArmorSafeConfig that starts as the defaults and is swapped for a new object on
 * each load. load reads armorsafe.json with Gson, and save writes the current object back
 * pretty-printed. getConfig hands out the object itself, so changes to its fields reach the file
 * only at the next save.
 */
package com.welnevio.armorsafe.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.welnevio.armorsafe.Armorsafe;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the one live config and stores it as armorsafe.json in the loader's config folder.
 */
public class ArmorSafeConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A reference taken from getConfig before a load keeps pointing at the old object.
     */
    private static ArmorSafeConfig config = ArmorSafeConfig.createDefault();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(Armorsafe.MOD_ID + ".json");
    }

    /**
     * A missing file gives the defaults, which are then written; an unreadable one gives the
     * defaults.
     */
    public static void load() {
        Path file = file();
        if (!Files.exists(file)) {
            config = ArmorSafeConfig.createDefault();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ArmorSafeConfig loaded = GSON.fromJson(reader, ArmorSafeConfig.class);
            // Gson returns null for an empty file, so that case also falls back to the defaults.
            config = loaded != null ? loaded : ArmorSafeConfig.createDefault();
        } catch (IOException | JsonParseException e) {
            Armorsafe.LOGGER.warn("Could not read {}, using defaults", file, e);
            // Unlike a missing file, a broken one is left on disk as it is.
            config = ArmorSafeConfig.createDefault();
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            Armorsafe.LOGGER.error("Could not save {}", file, e);
        }
    }

    public static ArmorSafeConfig getConfig() {
        return config;
    }
}
