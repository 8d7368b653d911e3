/*
 * A 0 to 100 percent slider built on class_357. The int percent is stored as a fraction, and both
 * the label and the callback round that fraction back to a whole percent.
 */
package com.welnevio.armorsafe.compat;

import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_357;

@Environment(EnvType.CLIENT)
public class PercentageSlider extends class_357 {

    private final String label;
    private final IntConsumer onChange;

    public PercentageSlider(int x, int y, String label, int initialValue, IntConsumer onChange) {
        // A percent of 3 starts the slider at 0.03.
        super(x, y, 200, 20, class_2561.method_43473(), initialValue / 100.0);
        this.label = label;
        this.onChange = onChange;
        // Sets the label now, so it shows the starting value before any drag.
        method_25346();
    }

    @Override
    protected void method_25346() {
        int value = (int) Math.round(this.field_22753 * 100);
        this.method_25355(class_2561.method_43470(label + ": " + value + "%"));
    }

    @Override
    protected void method_25344() {
        int value = (int) Math.round(this.field_22753 * 100);
        onChange.accept(value);
    }
}
