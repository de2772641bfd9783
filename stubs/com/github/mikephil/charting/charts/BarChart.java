// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Vertical bars, one group per x position and one bar per data set in each group. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; invalidate(); }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; invalidate(); }

    @Override
    protected boolean labelsOnLeft() {
        return false;
    }

    @Override
    protected void drawValues(Canvas canvas, RectF area, int xCount, float yMin, float yMax) {
        boolean horizontal = labelsOnLeft();
        int sets = mData.getDataSetCount();
        float slot = (horizontal ? area.height() : area.width()) / xCount;
        float bar = slot * 0.8f / sets;
        float valueLength = horizontal ? area.width() : area.height();
        float zero = (0f - yMin) / (yMax - yMin) * valueLength;
        boolean texts = drawValueTexts();
        textPaint.setTextAlign(horizontal ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getXIndex() < 0 || e.getXIndex() >= xCount) continue;
                float start = slot * e.getXIndex() + slot * 0.1f + bar * s;
                // Only phaseY is applied, so animateX changes nothing on this chart, whereas the
                // library reveals the bars step by step along x as phaseX grows.
                float end = ((e.getVal() * phaseY) - yMin) / (yMax - yMin) * valueLength;
                RectF r = horizontal
                        ? new RectF(area.left + Math.min(zero, end), area.top + start, area.left + Math.max(zero, end), area.top + start + bar)
                        : new RectF(area.left + start, area.bottom - Math.max(zero, end), area.left + start + bar, area.bottom - Math.min(zero, end));
                if (drawBarShadow) {
                    // The shadow is always a fixed translucent black in this stub; the library
                    // takes the shadow colour from each data set, light grey unless set.
                    paint.setColor(0x22000000);
                    canvas.drawRect(horizontal ? new RectF(area.left, r.top, area.right, r.bottom)
                            : new RectF(r.left, area.top, r.right, area.bottom), paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(r, paint);
                if (texts) {
                    String value = format(e.getVal());
                    if (horizontal) {
                        canvas.drawText(value, r.right + dp(2f), r.centerY(), textPaint);
                    } else {
                        float y = drawValueAboveBar ? r.top - dp(2f) : r.top + textPaint.getTextSize();
                        canvas.drawText(value, r.centerX(), y, textPaint);
                    }
                }
            }
        }
    }
}
