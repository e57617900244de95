/*
 * Abstract view-binding base keeping a container, an icon and a nested ItemDetailBinding;
 * subclasses must supply getRoot.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final ItemDetailBinding detailBinding;

    public ListItemBinding(
        LinearLayout container,
        ImageView icon,
        ItemDetailBinding detailBinding) {
        this.container = container;
        this.icon = icon;
        this.detailBinding = detailBinding;
    }
}
