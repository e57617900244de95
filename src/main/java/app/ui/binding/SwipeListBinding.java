/*
 * Abstract view-binding base pairing a RecyclerView with a SwipeRefreshLayout for pull-to-refresh;
 * both are final and set once, and getRoot is left to subclasses.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh) {
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
