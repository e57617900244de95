package app.ui.binding;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single confirm button; the constructor stores it unchecked.
 */
public final class ConfirmButtonBinding implements ViewBinding {
    public final Button confirmButton;

    public ConfirmButtonBinding(
        Button confirmButton) {
        this.confirmButton = confirmButton;
    }
}
