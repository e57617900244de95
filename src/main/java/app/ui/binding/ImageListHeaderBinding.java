/*
 * Holds an image, a RecyclerView and a text view, stored as given by the constructor; the class is
 * abstract, so getRoot comes from a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListHeaderBinding implements androidx.viewbinding.ViewBinding {
    public ImageListHeaderBinding(ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView textView;
}
