/*
 * Has the same fields as ImageSearchBarListBinding: an image, a RecyclerView and an EditText
 * search field, each stored as given, with getRoot left to a concrete subclass.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageSearchListBinding implements androidx.viewbinding.ViewBinding {
    public ImageSearchListBinding(ImageView imageView, RecyclerView recyclerView, EditText searchField) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final EditText searchField;
}
