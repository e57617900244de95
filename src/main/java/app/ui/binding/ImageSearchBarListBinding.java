/*
 * Holds an image, a RecyclerView and a plain EditText search field, stored unchanged by the
 * constructor; being abstract, it leaves getRoot to a subclass.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageSearchBarListBinding implements androidx.viewbinding.ViewBinding {
    public ImageSearchBarListBinding(ImageView imageView, RecyclerView recyclerView, EditText searchField) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final EditText searchField;
}
