// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour palettes (colour ints) for data sets. */
public class ColorTemplate {
    // The palettes are this stand-in's own picks of five distinct colours each.
    public static final int[] JOYFUL_COLORS = palette("#E91E63", "#FF9800", "#FFEB3B", "#4CAF50", "#00BCD4");
    public static final int[] PASTEL_COLORS = palette("#5C6BC0", "#9CCC65", "#FFCC80", "#CE93D8", "#80DEEA");
    public static final int[] COLORFUL_COLORS = palette("#D32F2F", "#F57C00", "#FBC02D", "#388E3C", "#1976D2");
    public static final int[] VORDIPLOM_COLORS = palette("#C5E1A5", "#FFF59D", "#FFCCBC", "#B3E5FC", "#F8BBD0");
    public static final int[] MATERIAL_COLORS = palette("#009688", "#FFC107", "#F44336", "#3F51B5", "#8BC34A");

    private static int[] palette(String... hex) {
        int[] colors = new int[hex.length];
        for (int i = 0; i < hex.length; i++) colors[i] = Color.parseColor(hex[i]);
        return colors;
    }

    private ColorTemplate() {
    }
}
