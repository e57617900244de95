package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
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

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) confirmButton.getParent();
    }
}
