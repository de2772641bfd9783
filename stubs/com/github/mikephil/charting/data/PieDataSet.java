// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<Entry> implements IPieDataSet {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between slices, in degrees here. */
    public void setSliceSpace(float degrees) { sliceSpace = Math.max(0f, degrees); }

    public float getSliceSpace() { return sliceSpace; }

    public void setSelectionShift(float shift) { selectionShift = shift; }

    public float getSelectionShift() { return selectionShift; }
}
