/*
 * Inflates or binds the frag_scheduled_events layout and holds its LinearLayout root, a TextView,
 * a RecyclerView and a SwipeRefreshLayout. inflate builds the view tree and hands it to bind. bind
 * looks each child up by ID and either returns a fully filled binding or throws, naming the first
 * ID it could not find. The constructor passes the three children to the superclass and keeps the
 * root and the TextView here.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evritro.app.R;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragScheduledEventsBinding extends app.ui.binding.RefreshableListBinding {
    /**
     * refreshLayout is stored beside recyclerView, not taken from it. Both references are set once
     * here.
     */
    public FragScheduledEventsBinding(@NonNull LinearLayout rootView, TextView titleView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(titleView, recyclerView, refreshLayout);
        this.rootView = rootView;
        // emptyEventsTv and the superclass's titleView argument receive the same TextView
        // instance.
        this.emptyEventsTv = titleView;
    }

    public final TextView emptyEventsTv;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragScheduledEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated detached, so the inflater generates no parent
        // layout params for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragScheduledEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; any attaching is then done by hand below.
        View root = inflater.inflate(R.layout.frag_scheduled_events, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragScheduledEventsBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.empty_events_tv;
            TextView emptyEventsTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyEventsTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragScheduledEventsBinding((LinearLayout) rootView, emptyEventsTv, recyclerView, refreshLayout);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
