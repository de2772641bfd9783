// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/** A message with a positive and a negative button; a click runs the listener and closes it. */
public class LovelyStandardDialog extends AbsLovelyDialog<LovelyStandardDialog> {
    public enum ButtonLayout { HORIZONTAL, VERTICAL }

    private String positiveText;
    private View.OnClickListener positiveListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private Integer buttonsColor;

    /**
     * The buttonLayout argument is ignored in this stub, so the buttons always take the
     * AlertDialog's own arrangement; LovelyDialog instead uses it to lay the buttons out side by
     * side or stacked.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        super(context);
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColor = context.getResources().getColor(colorRes, context.getTheme());
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int textRes, View.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        if (positiveText != null) builder.setPositiveButton(positiveText, null);
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
    }

    @Override
    protected void onShown() {
        wire(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positiveListener);
        wire(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negativeListener);
    }

    private void wire(Button button, final View.OnClickListener listener) {
        if (button == null) return;
        if (buttonsColor != null) button.setTextColor(buttonsColor);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
    }
}
