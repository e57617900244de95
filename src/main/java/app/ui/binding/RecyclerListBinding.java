package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind method here; the RecyclerView is passed in directly.
 */
public final class RecyclerListBinding implements ViewBinding {
    public RecyclerListBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
