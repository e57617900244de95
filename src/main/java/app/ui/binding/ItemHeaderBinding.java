/*
 * Binds a small header or action-button layout made of an icon and a label. bind finds both under
 * a LinearLayout root and stores that root as both rootView and container; a second constructor
 * instead fills the fields from a ConstraintLayout and three given views. inflate creates the
 * layout, optionally attaches it, then binds it, and the getters return the same three views under
 * the names various screens use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ItemHeaderBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final ImageView icon;
    public final TextView label;
    public final View container;

    public ItemHeaderBinding(
        LinearLayout rootView,
        ImageView icon,
        TextView label,
        LinearLayout container) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * Maps title to label, subtitle to icon and access to container; only instances built this way
     * hold an ImageView in container.
     */
    public ItemHeaderBinding(ConstraintLayout root,
        TextView title,
        ImageView subtitle,
        ImageView access) {
        this.rootView = root;
        this.label = title;
        this.icon = subtitle;
        this.container = access;
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static ItemHeaderBinding bind(View view) {
        int id;
        id = R.id.headerIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.headerLabel;
            TextView label = (TextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                LinearLayout rootView = (LinearLayout) view;
                // The root is passed as container too, so getActionMainLl returns the root itself
                // for bound instances.
                return new ItemHeaderBinding(rootView, icon, label, rootView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    // The action-button include names its arrow and its text this way in the screens.
    public ImageView getActionButtonArrow() {
        return icon;
    }

    public TextView getActionButtonText() {
        return label;
    }

    public TextView getActionButtonTv() {
        return label;
    }

    /**
     * For instances made by bind or inflate this is the LinearLayout root; for the
     * ConstraintLayout constructor it is the access view.
     */
    public View getActionMainLl() {
        return container;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind always receives the layout's own root; when
        // parent is non-null, the inflater still takes layout params from it.
        View root = inflater.inflate(R.layout.layout_action_button, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    // The own chat bubble keeps its seen mark in icon and its sent mark in container.
    public ImageView getSeenIv() {
        return icon;
    }

    public ImageView getSentIv() {
        // The cast succeeds only when container is an ImageView, as with the ConstraintLayout
        // constructor; on an instance from bind or inflate, container is the LinearLayout root and
        // this throws ClassCastException.
        return (ImageView) container;
    }
}
