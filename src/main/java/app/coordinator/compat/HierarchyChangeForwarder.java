/*
 * Hierarchy listener that relays child add and remove events to the listener stored in the
 * coordinator layout's mOnHierarchyChangeListener field, which may be null.
 */
package app.coordinator.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinatorLayout;

    public HierarchyChangeForwarder(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout cl = coordinatorLayout;
        // On removal, the layout is first told that its children changed, with kind 2, before the
        // stored listener sees the event; additions skip this step.
        cl.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = cl.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
