/*
 * Holds a single RecyclerView; getRoot must come from a subclass.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding implements androidx.viewbinding.ViewBinding {
    public RecyclerListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
