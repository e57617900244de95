/*
 * Holds a title text, a RecyclerView and a SwipeRefreshLayout, each stored as given by the
 * constructor; as an abstract ViewBinding it leaves getRoot to a subclass.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding implements androidx.viewbinding.ViewBinding {
    public RefreshableListBinding(TextView titleView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final TextView titleView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;
}
