// Stand-in for LovelyDialog (com.yarolegovich; not served by any registry): only the members this app calls.
package com.yarolegovich.lovelydialog;

import android.view.View;

public interface ViewConfigurator<T extends View> {
    void configureView(T view);
}
