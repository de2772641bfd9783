package lib.toast.styled;

import com.talsalio.superior.R;

// Drawables of the toast library's resources (they are packaged with the app's resources)
final class ToastDrawables {
    static final int ic_info_outline_white_24dp = R.drawable.ic_info_outline_white_24dp;
    static final int ic_error_outline_white_24dp = R.drawable.ic_error_outline_white_24dp;
    static final int ic_clear_white_24dp = R.drawable.ic_clear_white_24dp;
    static final int ic_check_white_24dp = R.drawable.ic_check_white_24dp;
    /** Must be a nine-patch: ToastUtils.getToastFrame casts it to NinePatchDrawable. */
    static final int toast_frame = R.drawable.toast_frame;

    private ToastDrawables() {
    }
}
