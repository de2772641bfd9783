// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * A text field with a confirm and a negative button. Confirm checks the text with the filter:
 * a rejected text shows the error on the field and keeps the dialog open; an accepted one goes
 * to the listener and closes the dialog.
 */
public class LovelyTextInputDialog extends AbsLovelyDialog<LovelyTextInputDialog> {
    public interface OnTextInputConfirmListener {
        void onTextInputConfirmed(String text);
    }

    public interface TextFilter {
        boolean check(String text);
    }

    private final int theme;
    private String initialInput;
    private String hint;
    private String errorMessage;
    private TextFilter filter;
    private String confirmText;
    private OnTextInputConfirmListener confirmListener;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private ViewConfigurator<EditText> editTextConfigurator;
    private EditText input;

    /** theme styles the text field. */
    public LovelyTextInputDialog(Context context, int theme) {
        super(context);
        this.theme = theme;
    }

    public LovelyTextInputDialog setInitialInput(String text) {
        initialInput = text;
        return this;
    }

    public LovelyTextInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public LovelyTextInputDialog setInputFilter(String errorMessage, TextFilter filter) {
        this.errorMessage = errorMessage;
        this.filter = filter;
        return this;
    }

    public LovelyTextInputDialog setConfirmButton(String text, OnTextInputConfirmListener listener) {
        confirmText = text;
        confirmListener = listener;
        return this;
    }

    public LovelyTextInputDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public LovelyTextInputDialog configureEditText(ViewConfigurator<EditText> configurator) {
        editTextConfigurator = configurator;
        return this;
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        input = new EditText(theme != 0 ? new ContextThemeWrapper(context, theme) : context);
        if (hint != null) input.setHint(hint);
        if (initialInput != null) input.setText(initialInput);
        if (editTextConfigurator != null) editTextConfigurator.configureView(input);
        builder.setView(input);
        builder.setPositiveButton(confirmText != null ? confirmText : context.getString(android.R.string.ok), null);
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
    }

    @Override
    protected void onShown() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (filter != null && !filter.check(text)) {
                input.setError(errorMessage);
                return;
            }
            if (confirmListener != null) confirmListener.onTextInputConfirmed(text);
            dismiss();
        });
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setOnClickListener(v -> {
                if (negativeListener != null) negativeListener.onClick(v);
                dismiss();
            });
        }
    }
}
