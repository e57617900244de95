/*
 * Binds the feed screen layout: inflate reads frag_feed and hands the root to bind, which looks up
 * the header include and the three lists by id and keeps them as final fields. bind stops at the
 * first id it cannot find and throws with that id's resource name, so a binding is only built with
 * every view present. The root must be a LinearLayout, since it is cast to one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutFeedHeaderBinding;

public final class FragFeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutFeedHeaderBinding includeHeader;

    @NonNull
    public final RecyclerView streamersRv;

    @NonNull
    public final RecyclerView categoryRv;

    @NonNull
    public final RecyclerView eventsList;

    private FragFeedBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutFeedHeaderBinding includeHeader,
            @NonNull RecyclerView streamersRv,
            @NonNull RecyclerView categoryRv,
            @NonNull RecyclerView eventsList) {
        this.rootView = rootView;
        this.includeHeader = includeHeader;
        this.streamersRv = streamersRv;
        this.categoryRv = categoryRv;
        this.eventsList = eventsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so its layout params come from parent; when
        // attachToParent is true it is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFeedBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the missing view.
        int id;
        missingId: {

            id = R.id.include_header;
            View includeHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (includeHeaderView == null) {
                break missingId;
            }
            // The include's root is bound as its own binding, which checks its own child ids in
            // turn.
            LayoutFeedHeaderBinding includeHeader = LayoutFeedHeaderBinding.bind(includeHeaderView);

            id = R.id.streamers_rv;
            RecyclerView streamersRv = ViewBindings.findChildViewById(rootView, id);
            if (streamersRv == null) {
                break missingId;
            }

            id = R.id.category_rv;
            RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
            if (categoryRv == null) {
                break missingId;
            }

            id = R.id.events_list;
            RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
            if (eventsList == null) {
                break missingId;
            }

            return new FragFeedBinding((LinearLayout) rootView, includeHeader, streamersRv, categoryRv, eventsList);
        }
        // getResourceName turns the id into a package:type/name string for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
