// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

/**
 * A message with an OK button. With a not-show-again key, a "Don't show again" box is offered;
 * once OK is pressed with it ticked, later dialogs with that key are not shown.
 */
public class LovelyInfoDialog extends AbsLovelyDialog<LovelyInfoDialog> {
    private static final String PREFS = "lovely_info_dialog_not_show_again";
    private int notShowAgainKey = -1;
    private boolean notShowAgainChecked;
    private CheckBox notShowAgainBox;

    public LovelyInfoDialog(Context context) {
        super(context);
    }

    public LovelyInfoDialog setNotShowAgainOptionEnabled(int key) {
        notShowAgainKey = key;
        return this;
    }

    public LovelyInfoDialog setNotShowAgainOptionChecked(boolean checked) {
        notShowAgainChecked = checked;
        return this;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected boolean shouldShow() {
        return notShowAgainKey < 0 || !prefs().getBoolean("key_" + notShowAgainKey, false);
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        if (notShowAgainKey >= 0) {
            notShowAgainBox = new CheckBox(context);
            notShowAgainBox.setText("Don't show again");
            notShowAgainBox.setChecked(notShowAgainChecked);
            notShowAgainBox.setPadding(dp(8), dp(8), dp(8), dp(8));
            builder.setView(notShowAgainBox);
        }
        builder.setPositiveButton(android.R.string.ok, (d, which) -> {
            if (notShowAgainBox != null && notShowAgainBox.isChecked()) {
                prefs().edit().putBoolean("key_" + notShowAgainKey, true).apply();
            }
        });
    }
}
