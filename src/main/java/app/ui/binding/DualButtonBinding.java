package app.ui.binding;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two buttons side by side; the constructor stores both unchecked.
 */
public final class DualButtonBinding implements ViewBinding {
    public final Button leftButton;
    public final Button rightButton;

    public DualButtonBinding(
        Button leftButton,
        Button rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
