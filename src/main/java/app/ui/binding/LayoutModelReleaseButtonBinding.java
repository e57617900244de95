/*
 * Binds the layout_model_release_button layout to three typed child views. inflate creates the
 * view tree and passes its root to bind, which finds the views in order and builds the instance
 * only when all three exist, otherwise throwing with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutModelReleaseButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView buttonLabel;

    @NonNull
    public final TextView buttonText;

    private LayoutModelReleaseButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView buttonLabel,
            @NonNull TextView buttonText) {
        this.rootView = rootView;
        this.container = container;
        this.buttonLabel = buttonLabel;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutModelReleaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutModelReleaseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_model_release_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutModelReleaseButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup so a break exits with the failing one; if
        // button_label is missing, id is R.id.button_label and button_text is not searched.
        missingId: {

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.button_label;
            TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
            if (buttonLabel == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root; container is kept in its own field beside it.
            return new LayoutModelReleaseButtonBinding((LinearLayout) rootView, container, buttonLabel, buttonText);
        }
        // Only reached through a break, where id names the absent view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
