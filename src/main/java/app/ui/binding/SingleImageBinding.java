package app.ui.binding;

import android.widget.ImageView;

/**
 * Holds a single image view; the constructor stores it unchecked.
 */
public final class SingleImageBinding implements J0.a_2 {
    public final ImageView image;

    public SingleImageBinding(
        ImageView image) {
        this.image = image;
    }
}
