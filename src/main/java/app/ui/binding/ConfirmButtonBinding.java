package app.ui.binding;

import android.widget.Button;

/**
 * Holds a single confirm button; the constructor stores it unchecked.
 */
public final class ConfirmButtonBinding implements J0.a_2 {
    public final Button confirmButton;

    public ConfirmButtonBinding(
        Button confirmButton) {
        this.confirmButton = confirmButton;
    }
}
