// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/** Slices of the first data set around a hole that carries the centre text. */
public class PieChart extends Chart<PieData> {
    private boolean drawSlicesUnderHole;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawSlicesUnderHole(boolean enabled) { drawSlicesUnderHole = enabled; invalidate(); }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterTextColor(int color) { centerTextColor = color; invalidate(); }

    private IPieDataSet set() {
        return mData.getDataSetCount() == 0 ? null : mData.getDataSetByIndex(0);
    }

    /** One legend line per slice, named by the x label at the slice's x index. */
    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = set();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            int x = set.getEntryForIndex(i).getXIndex();
            String label = x >= 0 && x < mData.getXValCount() ? mData.getXVals().get(x) : "";
            entries.add(new Object[]{label, set.getColor(i)});
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        IPieDataSet set = set();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getVal());
        float radius = Math.min(area.width(), area.height()) / 2f;
        RectF oval = new RectF(area.centerX() - radius, area.centerY() - radius, area.centerX() + radius, area.centerY() + radius);
        float space = set instanceof com.github.mikephil.charting.data.PieDataSet
                ? ((com.github.mikephil.charting.data.PieDataSet) set).getSliceSpace() : 0f;
        float angle = 270f;
        // This stub draws only the arcs and writes neither values nor x labels on the slices,
        // whereas the library's PieChart draws both on each slice by default.
        for (int i = 0; total > 0f && i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getVal()) / total * 360f * phaseX * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2f, Math.max(0f, sweep - space), true, paint);
            angle += sweep;
        }
        // The hole here is a plain white disc of half the radius, with none of the library's
        // translucent ring drawn around it.
        if (!drawSlicesUnderHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(area.centerX(), area.centerY(), radius / 2f, paint);
        }
        textPaint.setColor(centerTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float y = area.centerY() - (lines.length - 1) * textPaint.getTextSize() / 2f;
        for (String line : lines) {
            canvas.drawText(line, area.centerX(), y, textPaint);
            y += textPaint.getTextSize();
        }
        textPaint.setColor(Color.DKGRAY);
    }
}
