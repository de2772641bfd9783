/*
 * Builds toasts with a custom layout: a tinted frame, an optional icon and styled text. info,
 * warning, error and success each pick an icon and a background colour, then delegate to custom.
 * custom inflates the layout, fills it in and returns the toast without showing it, so callers
 * must call show(). The static settings (typeface, text size, icon tinting, queueing) apply to
 * every toast built.
 */
package lib.toast.styled;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("InflateParams")
public class Toasty {

    private static final Typeface CONDENSED_TYPEFACE = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static Typeface currentTypeface = CONDENSED_TYPEFACE;
    /**
     * Passed to TextView.setTextSize, which reads it in scaled pixels.
     */
    private static int textSize = 16;
    private static boolean tintIcon = true;
    /**
     * When false, custom cancels the last toast it built before returning the new one, so only one
     * is on screen.
     */
    private static boolean allowQueue = true;
    /**
     * Kept up to date only while allowQueue is false.
     */
    private static Toast previousToast = null;

    public static Toast info(Context context, CharSequence message, int duration) {
        // The short overloads always show the icon.
        return info(context, message, duration, true);
    }

    public static Toast info(Context context, CharSequence message, int duration,boolean withIcon) {
        return custom(context, message, ToastUtils.getDrawable(context, ToastDrawables.ic_info_outline_white_24dp),
                ToastUtils.getColor(context, ToastColors.infoColor),
                ToastUtils.getColor(context, ToastColors.defaultTextColor),
                duration, withIcon, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ToastUtils.getDrawable(context, ToastDrawables.ic_error_outline_white_24dp),
                ToastUtils.getColor(context, ToastColors.warningColor),
                ToastUtils.getColor(context, ToastColors.defaultTextColor),
                duration, withIcon, true);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ToastUtils.getDrawable(context, ToastDrawables.ic_clear_white_24dp),
                ToastUtils.getColor(context, ToastColors.errorColor),
                ToastUtils.getColor(context, ToastColors.defaultTextColor),
                duration, withIcon, true);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return custom(context, message, ToastUtils.getDrawable(context, ToastDrawables.ic_check_white_24dp),
                ToastUtils.getColor(context, ToastColors.successColor),
                ToastUtils.getColor(context, ToastColors.defaultTextColor),
                duration, withIcon, true);
    }

    @SuppressLint("ShowToast")
    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int textColor, int duration, boolean withIcon, boolean shouldTint) {
        // makeText with an empty string only supplies a Toast that carries the duration; its
        // default view is replaced by toastLayout below.
        final Toast currentToast = Toast.makeText(context, "", duration);
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        final View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ToastLayouts.toast_layout, null);
        final ImageView toastIcon = toastLayout.findViewById(ToastIds.toast_icon);
        final TextView toastTextView = toastLayout.findViewById(ToastIds.toast_text);
        Drawable drawableFrame;

        // With shouldTint the frame is coloured with tintColor; otherwise the frame resource keeps
        // its own colours.
        if (shouldTint)
            drawableFrame = ToastUtils.getToastFrame(context, tintColor);
        else
            drawableFrame = ToastUtils.getDrawable(context, ToastDrawables.toast_frame);

        ToastUtils.setBackground(toastLayout, drawableFrame);

        if (withIcon) {
            // Example: custom(ctx, "Hi", null, c, t, d, true, true) throws here, while with
            // withIcon false the icon view is hidden and icon may be null.
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            // The icon takes the text colour, so icon and message match on the tinted frame.
            if (tintIcon) ToastUtils.tint(icon, textColor);
            ToastUtils.setBackground(toastIcon, icon);
        } else toastIcon.setVisibility(View.GONE);

        toastTextView.setText(message);
        toastTextView.setTextColor(textColor);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(Toasty.textSize);

        currentToast.setView(toastLayout);

        // Example: with allowQueue false, building a second toast cancels the first even if it is
        // still on screen, then records the second as previousToast.
        if (!allowQueue) {
            if (previousToast != null) {
                previousToast.cancel();
            }
            previousToast = currentToast;
        }

        return currentToast;
    }

}
