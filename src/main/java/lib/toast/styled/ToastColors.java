package lib.toast.styled;

import com.talsalio.superior.R;

// Colours of the toast library's resources (they are packaged with the app's resources)
final class ToastColors {
    static final int infoColor = R.color.infoColor;
    static final int warningColor = R.color.warningColor;
    static final int errorColor = R.color.errorColor;
    static final int successColor = R.color.successColor;
    static final int defaultTextColor = R.color.defaultTextColor;

    private ToastColors() {
    }
}
