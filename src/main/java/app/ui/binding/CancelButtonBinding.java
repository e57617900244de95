package app.ui.binding;

import android.widget.Button;

/**
 * Holds a single cancel button; the constructor stores it unchecked.
 */
public final class CancelButtonBinding implements J0.a_2 {
    public final Button cancelButton;

    public CancelButtonBinding(
        Button cancelButton) {
        this.cancelButton = cancelButton;
    }
}
