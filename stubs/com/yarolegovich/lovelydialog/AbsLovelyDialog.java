// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The common part of the dialogs, built on android.app.AlertDialog: a header in the top colour
 * with the icon and the title, the message, and what the subclass adds (a view, buttons).
 */
@SuppressWarnings("unchecked")
public abstract class AbsLovelyDialog<T extends AbsLovelyDialog> {
    protected final Context context;
    private int topColor = Color.parseColor("#455A64");
    private int iconRes;
    private String title;
    private String message;
    private boolean cancelable = true;
    protected AlertDialog dialog;

    public AbsLovelyDialog(Context context) {
        this.context = context;
    }

    public T setTopColor(int color) {
        topColor = color;
        return (T) this;
    }

    public T setTopColorRes(int colorRes) {
        return setTopColor(context.getResources().getColor(colorRes, context.getTheme()));
    }

    public T setIcon(int iconRes) {
        this.iconRes = iconRes;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }

    public T setMessage(String message) {
        this.message = message;
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return (T) this;
    }

    protected int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** Adds the subclass's view and buttons. */
    protected abstract void configure(AlertDialog.Builder builder);

    /** Runs once the dialog is shown, when its buttons exist. */
    protected void onShown() {
    }

    /** Whether show() should really show the dialog. */
    protected boolean shouldShow() {
        return true;
    }

    public Dialog show() {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(topColor);
        header.setPadding(dp(16), dp(16), dp(16), dp(16));
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            header.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
        }
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(18f);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(dp(12), 0, 0, 0);
            header.addView(titleView);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setCancelable(cancelable);
        if (message != null) {
            builder.setMessage(message);
        }
        configure(builder);
        dialog = builder.create();
        if (shouldShow()) {
            dialog.show();
            onShown();
        }
        return dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
