package app.ui.binding;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single cancel button; the constructor stores it unchecked.
 */
public final class CancelButtonBinding implements ViewBinding {
    public final Button cancelButton;

    public CancelButtonBinding(
        Button cancelButton) {
        this.cancelButton = cancelButton;
    }
}
