package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a list with its swipe-to-refresh container; the constructor stores both unchecked.
 */
public final class SwipeListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
