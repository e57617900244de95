/*
 * Abstract view-binding base holding a single image view; subclasses must supply getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;

public abstract class SingleImageBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;

    public SingleImageBinding(
        ImageView image) {
        this.image = image;
    }
}
