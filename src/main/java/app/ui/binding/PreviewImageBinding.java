package app.ui.binding;

import android.widget.ImageView;

/**
 * Holds a single preview image; the constructor stores it unchecked.
 */
public final class PreviewImageBinding implements J0.a_2 {
    public final ImageView image;

    public PreviewImageBinding(
        ImageView image) {
        this.image = image;
    }
}
