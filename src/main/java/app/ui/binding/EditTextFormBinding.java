/*
 * Holds the views of a form: an image, a content LinearLayout, a search field, a title text and a
 * nested header binding, each stored unchanged by the constructor. getRoot is not implemented
 * here, so a concrete subclass must provide it.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class EditTextFormBinding implements androidx.viewbinding.ViewBinding {
    public EditTextFormBinding(ImageView imageView, LinearLayout contentLayout, EditText searchField, ItemHeaderBinding content, TextView titleView) {
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.searchField = searchField;
        this.content = content;
        this.titleView = titleView;
    }

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final EditText searchField;

    public final ItemHeaderBinding content;

    public final TextView titleView;
}
