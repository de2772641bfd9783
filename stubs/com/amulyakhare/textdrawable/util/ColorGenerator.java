// Stand-in for TextDrawable (com.amulyakhare; not served by any registry): only the members this app calls.
package com.amulyakhare.textdrawable.util;

import android.graphics.Color;

import java.util.Random;

/** Picks tile colours from a fixed palette. */
public class ColorGenerator {
    // The palettes are this stand-in's own picks.
    public static final ColorGenerator DEFAULT = new ColorGenerator(
            "#C0504D", "#E07B39", "#D4A017", "#7BA05B", "#3D8C95", "#4F6FB0", "#8064A2", "#B05C7A");
    public static final ColorGenerator MATERIAL = new ColorGenerator(
            "#E53935", "#D81B60", "#8E24AA", "#5E35B1", "#3949AB", "#1E88E5", "#00897B", "#43A047",
            "#F4511E", "#6D4C41", "#546E7A");

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(String... hex) {
        colors = new int[hex.length];
        for (int i = 0; i < hex.length; i++) colors[i] = Color.parseColor(hex[i]);
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
