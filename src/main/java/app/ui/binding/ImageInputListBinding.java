/*
 * Groups an image, a RecyclerView and a Material TextInputEditText used as the search field. The
 * constructor just stores them, and getRoot is left to a subclass since the class is abstract.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ImageInputListBinding implements androidx.viewbinding.ViewBinding {
    public ImageInputListBinding(ImageView imageView, RecyclerView recyclerView, TextInputEditText searchField) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextInputEditText searchField;
}
