package app.ui.binding;

import android.widget.Button;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single retry button; the constructor stores it unchecked.
 */
public final class RetryButtonBinding implements ViewBinding {
    public final Button retryButton;

    public RetryButtonBinding(
        Button retryButton) {
        this.retryButton = retryButton;
    }
}
