package app.ui.binding;

import android.widget.Button;

/**
 * Holds two buttons side by side; the constructor stores both unchecked.
 */
public final class DualButtonBinding implements J0.a_2 {
    public final Button leftButton;
    public final Button rightButton;

    public DualButtonBinding(
        Button leftButton,
        Button rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
