package app.ui.binding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single image view; the constructor stores it unchecked.
 */
public final class SingleImageBinding implements ViewBinding {
    public final ImageView image;

    public SingleImageBinding(
        ImageView image) {
        this.image = image;
    }
}
