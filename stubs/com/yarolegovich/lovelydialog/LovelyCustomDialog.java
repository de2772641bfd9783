// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/** Shows a layout of the app's; listeners set by view id are attached to its views. */
public class LovelyCustomDialog extends AbsLovelyDialog<LovelyCustomDialog> {
    private int layoutRes;
    private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

    public LovelyCustomDialog(Context context) {
        super(context);
    }

    public LovelyCustomDialog setView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** The listener runs on a click of that view; the dialog stays open. */
    public LovelyCustomDialog setListener(int viewId, View.OnClickListener listener) {
        listeners.put(viewId, listener);
        return this;
    }

    @Override
    protected void configure(AlertDialog.Builder builder) {
        if (layoutRes == 0) return;
        View content = LayoutInflater.from(context).inflate(layoutRes, null, false);
        for (int i = 0; i < listeners.size(); i++) {
            View target = content.findViewById(listeners.keyAt(i));
            if (target != null) target.setOnClickListener(listeners.valueAt(i));
        }
        builder.setView(content);
    }
}
