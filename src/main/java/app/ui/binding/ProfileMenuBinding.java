/*
 * Binds the profile menu layout's eight row containers to fields, either by looking them up under
 * an inflated or given root, or from rows already in hand whose parent becomes the root. inflate
 * creates the view from the layout and passes it to bind, which finds each row by id and throws
 * naming the first one it cannot find. Both paths end in the private constructor, which sets every
 * field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ProfileMenuBinding implements ViewBinding {
    /**
     * The row container that getRoot hands out; the rows sit inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accountSettings;

    @NonNull
    public final LinearLayout blacklist;

    @NonNull
    public final LinearLayout bookmarks;

    @NonNull
    public final LinearLayout contentSettings;

    @NonNull
    public final LinearLayout copyLink;

    @NonNull
    public final LinearLayout modelReleases;

    @NonNull
    public final LinearLayout notifications;

    @NonNull
    public final LinearLayout support;

    // Built by the profile menu from its rows alone; the rows stand directly in the root.
    public ProfileMenuBinding(
            @NonNull LinearLayout accountSettings,
            @NonNull LinearLayout blacklist,
            @NonNull LinearLayout bookmarks,
            @NonNull LinearLayout contentSettings,
            @NonNull LinearLayout copyLink,
            @NonNull LinearLayout modelReleases,
            @NonNull LinearLayout notifications,
            @NonNull LinearLayout support) {
        // accountSettings must already sit in a LinearLayout, because its parent becomes the root.
        // A parent of another type makes this cast throw ClassCastException.
        this((LinearLayout) accountSettings.getParent(), accountSettings, blacklist, bookmarks, contentSettings, copyLink, modelReleases, notifications, support);
    }

    /**
     * The one place the fields are set; both the public constructor and bind end here.
     */
    private ProfileMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout accountSettings,
            @NonNull LinearLayout blacklist,
            @NonNull LinearLayout bookmarks,
            @NonNull LinearLayout contentSettings,
            @NonNull LinearLayout copyLink,
            @NonNull LinearLayout modelReleases,
            @NonNull LinearLayout notifications,
            @NonNull LinearLayout support) {
        this.rootView = rootView;
        this.accountSettings = accountSettings;
        this.blacklist = blacklist;
        this.bookmarks = bookmarks;
        this.contentSettings = contentSettings;
        this.copyLink = copyLink;
        this.modelReleases = modelReleases;
        this.notifications = notifications;
        this.support = support;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params come from it. Attaching happens
        // below, so the view is never added twice.
        View root = inflater.inflate(R.layout.frag_my_profile_menu, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first
        // missing row. findChildViewById searches below rootView's children and never matches
        // rootView itself. A root that is not a ViewGroup finds nothing and fails on
        // account_settings.
        missingId: {

            id = R.id.account_settings;
            LinearLayout accountSettings = ViewBindings.findChildViewById(rootView, id);
            if (accountSettings == null) {
                break missingId;
            }

            id = R.id.blacklist;
            LinearLayout blacklist = ViewBindings.findChildViewById(rootView, id);
            if (blacklist == null) {
                break missingId;
            }

            id = R.id.bookmarks;
            LinearLayout bookmarks = ViewBindings.findChildViewById(rootView, id);
            if (bookmarks == null) {
                break missingId;
            }

            id = R.id.content_settings;
            LinearLayout contentSettings = ViewBindings.findChildViewById(rootView, id);
            if (contentSettings == null) {
                break missingId;
            }

            id = R.id.copy_link;
            LinearLayout copyLink = ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.model_releases;
            LinearLayout modelReleases = ViewBindings.findChildViewById(rootView, id);
            if (modelReleases == null) {
                break missingId;
            }

            id = R.id.notifications;
            LinearLayout notifications = ViewBindings.findChildViewById(rootView, id);
            if (notifications == null) {
                break missingId;
            }

            id = R.id.support;
            LinearLayout support = ViewBindings.findChildViewById(rootView, id);
            if (support == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even when
            // every row was found.
            return new ProfileMenuBinding((LinearLayout) rootView, accountSettings, blacklist, bookmarks, contentSettings, copyLink, modelReleases, notifications, support);
        }
        // getResourceName turns the id into its full name, so a missing blacklist row gives
        // "Missing required view with ID: <package>:id/blacklist".
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
