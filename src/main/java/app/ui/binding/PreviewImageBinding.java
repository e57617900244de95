/*
 * Abstract view-binding base holding one image view; getRoot is left for subclasses to supply.
 */
package app.ui.binding;

import android.widget.ImageView;

public abstract class PreviewImageBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;

    public PreviewImageBinding(
        ImageView image) {
        this.image = image;
    }
}
