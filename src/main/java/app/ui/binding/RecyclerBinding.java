package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single list view; the constructor stores it unchecked.
 */
public final class RecyclerBinding implements J0.a_2 {
    public final RecyclerView list;

    public RecyclerBinding(
        RecyclerView list) {
        this.list = list;
    }
}
