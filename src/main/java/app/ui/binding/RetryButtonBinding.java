package app.ui.binding;

import android.widget.Button;

/**
 * Holds a single retry button; the constructor stores it unchecked.
 */
public final class RetryButtonBinding implements J0.a_2 {
    public final Button retryButton;

    public RetryButtonBinding(
        Button retryButton) {
        this.retryButton = retryButton;
    }
}
