/*
 * Drawable that paints a filled round count badge with centered white text near the top-right of
 * its bounds. setCount stores the text, decides whether the badge shows and requests a redraw.
 * draw then sizes the circle from the bounds and the text length. Alpha and color filters are
 * ignored.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talsalio.superior.R;

/**
 * class to create a badge count drawable.
 */
public class BadgeCountDrawable extends Drawable {

    private String text;
    private Paint circlePaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    /**
     * Starts false, so nothing is drawn until setCount gets a value other than "0".
     */
    private boolean visible;

    public BadgeCountDrawable(Context context) {

        float textSize = context.getResources().getDimension(R.dimen.badge_count_textsize);
        this.text = "";

        this.circlePaint = new Paint();
        this.circlePaint.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.background_color));
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.FILL);

        this.textPaint = new Paint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTypeface(Typeface.DEFAULT);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAlpha(int alpha) {
        //no-op
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        //no-op
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setCount(String count) {
        text = count;
        // Only a count equal to "0" hides the badge; an empty string or "00" still shows it.
        visible = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // Position the badge in the top-right quadrant of the icon.
        float radius = ((Math.max(width, height) / 2)) / 2;
        // For 48x48 bounds, radius is 48 / 2 / 2 = 12 and the center is (48 - 12 - 1 + 5, 12 - 5)
        // = (40, 7). These coordinates do not add bounds.left or bounds.top.
        float centerX = (width - radius - 1) + 5;
        float centerY = radius - 5;
        // Longer labels get a slightly larger circle after the int cast: radius 12 gives 17 for up
        // to two characters and 18 otherwise.
        if (text.length() <= 2) {
            // Draw badge for counts of up to two characters.
            canvas.drawCircle(centerX, centerY, (int) (radius + 5.5), circlePaint);
        } else {

            canvas.drawCircle(centerX, centerY, (int) (radius + 6.5), circlePaint);
        }
        // Draw badge count text inside the circle.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Adding half the measured text height to the circle center puts the baseline so the
        // glyphs sit roughly centered vertically.
        float textY = centerY + (textHeight / 2f);
        // Any text of three or more characters is drawn as "99+", so "100" and "abc" both read
        // 99+.
        if (text.length() > 2) {
            canvas.drawText("99+", centerX, textY, textPaint);
        } else {
            canvas.drawText(text, centerX, textY, textPaint);
        }
    }

}
