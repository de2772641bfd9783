// Stand-in for MPAndroidChart v2 (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** One polyline per data set through its entries, in x index order as given. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected boolean labelsOnLeft() {
        return false;
    }

    @Override
    protected void drawValues(Canvas canvas, RectF area, int xCount, float yMin, float yMax) {
        float slot = area.width() / xCount;
        boolean texts = drawValueTexts();
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            paint.setColor(set.getColor(0));
            for (int i = 0; i < shown; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = area.left + slot * (e.getXIndex() + 0.5f);
                float y = area.bottom - ((e.getVal() * phaseY) - yMin) / (yMax - yMin) * area.height();
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                paint.setStyle(Paint.Style.FILL);
                // This stub always draws a fixed 3 dp dot in the set's first colour at every
                // point, unlike MPAndroidChart, whose renderer follows each data set's own circle
                // settings.
                canvas.drawCircle(x, y, dp(3f), paint);
                if (texts) canvas.drawText(format(e.getVal()), x, y - dp(5f), textPaint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2f));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
