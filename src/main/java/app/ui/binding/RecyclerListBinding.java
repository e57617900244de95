package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * There is no bind method here; the RecyclerView is passed in directly.
 */
public final class RecyclerListBinding implements J0.a_2 {
    public RecyclerListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
