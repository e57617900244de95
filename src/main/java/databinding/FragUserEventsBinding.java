/*
 * Binds the user events layout: inflate reads frag_user_events and bind finds the close button,
 * title, refresh layout and list by id into final fields. The lookups run in a fixed order and the
 * first one that fails ends bind with a NullPointerException naming that id, so callers get either
 * all four views or an exception. The root passed to bind must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class FragUserEventsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView list;

    private FragUserEventsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull TextView title,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.title = title;
        this.refreshLayout = refreshLayout;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragUserEventsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragUserEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated root rather than the parent; the
        // root is attached by hand below when asked.
        View root = inflater.inflate(R.layout.frag_user_events, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragUserEventsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to that view, skipping the
        // constructor.
        missingId: {

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Only reached when all four lookups found a view; rootView itself is not checked by
            // id.
            return new FragUserEventsBinding((LinearLayout) rootView, closeButton, title, refreshLayout, list);
        }
        // The message names the view by its full resource name rather than the number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
