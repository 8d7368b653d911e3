/*
 * Entry point that only logs a startup line; MOD_ID also names the shared SLF4J logger.
 */
package com.welnevio.armorsafe;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Armorsafe implements ModInitializer {

    public static final String MOD_ID = "armorsafe";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!"); // test log
    }
}
