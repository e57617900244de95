/*
 * Connects the frag_photo_session layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up five required child views by id and wraps them, with the root,
 * in one instance whose fields are final. The first lookup that comes back null ends the search
 * with an exception naming that id, so a caller gets either every field set or no binding at all.
 */
package app.ui.binding;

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

public final class FragPhotoSessionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView loadingIv;

    @NonNull
    public final TextView loadingTv;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    private FragPhotoSessionBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView loadingIv,
            @NonNull TextView loadingTv,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.loadingIv = loadingIv;
        this.loadingTv = loadingTv;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPhotoSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPhotoSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, not the parent; a
        // given parent only lends its layout params, and attaching is done below. attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_photo_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPhotoSessionBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before the lookup, so a break leaves id holding the view that
        // was missing: if back_button is found but loading_iv is not, id is R.id.loading_iv and
        // the last three lookups never run.
        missingId: {

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.loading_iv;
            ImageView loadingIv = ViewBindings.findChildViewById(rootView, id);
            if (loadingIv == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
            if (loadingTv == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new FragPhotoSessionBinding((LinearLayout) rootView, backButton, loadingIv, loadingTv, swipeRefresh, recyclerView);
        }
        // Reached only through a break; getResourceName turns the failing id into a readable
        // resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
