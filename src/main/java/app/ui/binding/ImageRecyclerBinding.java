/*
 * Pairs an image view with a RecyclerView, the same shape as ImageListBinding; getRoot is supplied
 * by a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public ImageRecyclerBinding(ImageView imageView, RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

}
