package lib.toast.styled;

import com.talsalio.superior.R;

// Layouts of the toast library's resources (they are packaged with the app's resources)
final class ToastLayouts {
    /** Holds the views ToastIds.toast_root, toast_icon and toast_text. */
    static final int toast_layout = R.layout.toast_layout;

    private ToastLayouts() {
    }
}
