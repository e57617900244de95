package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single list view; the constructor stores it unchecked.
 */
public final class RecyclerBinding implements ViewBinding {
    public final RecyclerView list;

    public RecyclerBinding(
        RecyclerView list) {
        this.list = list;
    }
}
