package app.ui.binding;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single preview image; the constructor stores it unchecked.
 */
public final class PreviewImageBinding implements ViewBinding {
    public final ImageView image;

    public PreviewImageBinding(
        ImageView image) {
        this.image = image;
    }
}
