/*
 * Holds a nested header binding, an image, a TextInputEditText used as the search field and its
 * TextInputLayout, all stored as passed in; getRoot is left to a subclass because the class is
 * abstract.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding implements androidx.viewbinding.ViewBinding {
    public TextInputFormBinding(ItemHeaderBinding content, ImageView imageView, TextInputEditText searchField, TextInputLayout inputLayout) {
        this.content = content;
        this.imageView = imageView;
        this.searchField = searchField;
        this.inputLayout = inputLayout;
    }

    public final ItemHeaderBinding content;

    public final ImageView imageView;

    public final TextInputEditText searchField;

    public final TextInputLayout inputLayout;
}
