package app.ui.binding;

import com.evritro.app.R;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Several layouts share this class through two untyped slots. Before casting primary or secondary,
 * a reader has to know which constructor or bind method produced the instance.
 */
public final class SettingsRowBinding implements ViewBinding {
    // What these two hold depends on the constructor that was used.
    public final Object primary;
    public final Object secondary;
    private View root;

    /**
     * Generic form: primary gets the view and secondary the other object, both unchanged.
     */
    public SettingsRowBinding(
        View view,
        Object other) {
        this.primary = view;
        this.secondary = other;
    }

    /**
     * primary holds the options binding and secondary the loading layout.
     */
    public SettingsRowBinding(LinearLayout root,
        RecyclerView list,
        StreamCardBinding options,
        ConstraintLayout loading) {
        this.root = root;
        this.primary = options;
        this.secondary = loading;
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static SettingsRowBinding bind(View view) {
        int id;
        id = R.id.rowSwitch;
        SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
        if (switchView != null) {
            id = R.id.labelText;
            TextView labelView = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelView != null) {
                // The root has to be a LinearLayout.
                LinearLayout rootView = (LinearLayout) view;
                // Java picks the (SwitchMaterial, TextView) constructor here because it is more
                // specific than (View, Object). As a result, primary ends up as the label and
                // secondary as the switch.
                return new SettingsRowBinding(switchView, labelView);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static SettingsRowBinding bindCard(View view) {
        int id;
        id = R.id.rowCard;
        // Both the card and the icon must be present, and this lookup comes first, so a missing
        // card is the id reported.
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (card != null) {
            id = R.id.rowCardIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                // A ConstraintLayout and an ImageView match only the (View, Object) constructor,
                // so primary is the root and secondary the icon.
                SettingsRowBinding binding = new SettingsRowBinding(rootView, iconView);
                binding.root = rootView;
                return binding;
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The order is swapped relative to the parameters: the switch goes to secondary and the label
     * to primary.
     */
    public SettingsRowBinding(SwitchMaterial switchView,
        TextView labelView) {
        this.secondary = switchView;
        this.primary = labelView;
    }

    // When no root view is kept, the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        if (root != null) {
            return root;
        }
        return (View) ((View) primary).getParent();
    }
}
