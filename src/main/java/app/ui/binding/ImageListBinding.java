/*
 * Pairs an image view with a RecyclerView as final fields; getRoot is left to a concrete subclass.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding implements androidx.viewbinding.ViewBinding {
    public ImageListBinding(ImageView imageView, RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;
}
