/*
 * Provides drawable and view helpers for Toasty: resource lookups through ContextCompat, colour
 * tinting, and a background setter that falls back to the older API below Jelly Bean.
 */
package lib.toast.styled;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

final class ToastUtils {

    static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * SRC_IN keeps the drawable's shape (its alpha) and paints it in the tint colour; the drawable
     * is changed in place and the same object is returned.
     */
    static Drawable tint(Drawable icon, int tint) {
        icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        return icon;
    }

    static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(drawable);
        else view.setBackgroundDrawable(drawable);
    }

    static Drawable getToastFrame(Context context, int tintColor) {
        // The cast requires the frame resource to be a nine-patch; any other drawable type throws
        // ClassCastException.
        NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, ToastDrawables.toast_frame);
        ToastUtils.tint(toastDrawable, tintColor);
        return toastDrawable;
    }
}
