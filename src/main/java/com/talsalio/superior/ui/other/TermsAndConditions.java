/*
 * Activity that shows a terms of service dialog as soon as it is created. The dialog has no title,
 * cannot be cancelled and is stretched to fill the window. Its close, accept and decline buttons
 * are each wired to a separate listener built with this activity.
 */
package com.talsalio.superior.ui.other;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.talsalio.superior.R;

public class TermsAndConditions extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        showTermsDialog();
    }

    /**
     * Shows the terms of service dialog in full screen
     */
    private void showTermsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_term_of_services);
        // Back presses and outside taps do not dismiss the dialog, so leaving it goes through its
        // buttons.
        dialog.setCancelable(false);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current window attributes keeps their other settings, so only width and
        // height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        ImageButton closeButton = dialog.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(new TermsCloseClickListener(this));

        Button next = dialog.findViewById(R.id.bt_accept);

        // The accept button uses TermsBackClickListener, while the decline button is held in the
        // variable named back.
        next.setOnClickListener(new TermsBackClickListener(this));

        Button back = dialog.findViewById(R.id.bt_decline);

        back.setOnClickListener(new TermsDeclineClickListener(this));


        dialog.show();
        // The full-window size is applied as the last step, after show(), to the window that is
        // now displayed.
        dialog.getWindow().setAttributes(lp);
    }
}
