// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Charts with an x axis of labels and a y axis of values. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom;
    private boolean drawGridBackground = true;
    private int maxVisibleValueCount = 100;
    private float visibleXMax = Float.MAX_VALUE;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    /**
     * The flag is only stored: this stub handles no touch input, so there is no pinch zoom, unlike
     * the library's charts, which zoom and drag by touch.
     */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }

    /** Values are written on the chart only while fewer entries than this are shown. */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; invalidate(); }

    /** At most maxXRange x positions are shown (from the first one). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // Positions past maxXRange are simply not drawn and cannot be scrolled to; the library
        // instead sets the visible window and lets the user drag to the rest.
        visibleXMax = Math.max(1f, Math.max(minXRange, maxXRange));
        invalidate();
    }

    /** Number of x positions drawn: the labels, or the highest x index plus one. */
    protected int xCount() {
        int count = mData.getXValCount();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                count = Math.max(count, set.getEntryForIndex(i).getXIndex() + 1);
            }
        }
        return (int) Math.min(count, visibleXMax);
    }

    protected boolean drawValueTexts() {
        int shown = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) shown += set.getEntryCount();
        return shown < maxVisibleValueCount;
    }

    protected String xLabel(int index) {
        return index < mData.getXValCount() ? mData.getXVals().get(index) : "";
    }

    protected static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** Draws the values; the area is what is left after the axis labels. */
    protected abstract void drawValues(Canvas canvas, RectF area, int xCount, float yMin, float yMax);

    protected abstract boolean labelsOnLeft();

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        int xCount = Math.max(1, xCount());
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (yMax <= yMin) yMax = yMin + 1f;
        float slot = (labelsOnLeft() ? area.height() : area.width()) / xCount;
        textPaint.setTextSize(dp(mData.getValueTextSize()));
        if (xAxis.isEnabled()) {
            float labelSpace = 0f;
            for (int i = 0; i < xCount; i++) labelSpace = Math.max(labelSpace, textPaint.measureText(xLabel(i)));
            if (labelsOnLeft()) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                for (int i = 0; i < xCount; i++) {
                    canvas.drawText(xLabel(i), area.left + labelSpace, area.top + slot * (i + 0.5f), textPaint);
                }
                area.left += labelSpace + dp(4f);
            } else {
                float angle = xAxis.getLabelRotationAngle();
                float height = angle == 0f ? textPaint.getTextSize()
                        : (float) Math.abs(Math.sin(Math.toRadians(angle))) * labelSpace + textPaint.getTextSize();
                textPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
                for (int i = 0; i < xCount; i++) {
                    float x = area.left + slot * (i + 0.5f);
                    // Labels always sit below the area because the XAxis position is never read
                    // here, whereas the library places x labels above the chart by default.
                    float y = area.bottom - height + textPaint.getTextSize();
                    canvas.save();
                    canvas.rotate(angle, x, y);
                    canvas.drawText(xLabel(i), x, y, textPaint);
                    canvas.restore();
                }
                area.bottom -= height + dp(4f);
            }
        }
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(area, paint);
        }
        drawValues(canvas, area, xCount, yMin, yMax);
    }
}
