package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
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

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) retryButton.getParent();
    }
}
