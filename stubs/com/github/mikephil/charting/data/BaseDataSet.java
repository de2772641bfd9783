// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Label and colours of a data set. */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private boolean drawValues = true;

    protected BaseDataSet(String label) {
        this.label = label;
    }

    /** Colours as colour ints, used in turn for the entries. */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors.clone();
        }
    }

    @Override
    public int getColor(int index) {
        return colors[Math.abs(index) % colors.length];
    }

    @Override
    public String getLabel() {
        return label;
    }

    /** Whether the charts write each entry's value beside it. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
