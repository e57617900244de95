/*
 * Holds an image, a RecyclerView and a text view in final fields set by the constructor; getRoot
 * is not defined here, so a subclass must provide it.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding implements androidx.viewbinding.ViewBinding {
    public ListHeaderBinding(ImageView imageView, RecyclerView recyclerView, TextView textView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView textView;
}
