/*
 * Binds the categories chips layout, a message text and a chip group, to typed fields. Both
 * inflate overloads end in bind, which finds each required child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find.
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
import com.google.android.material.chip.ChipGroup;

public final class CategoriesChipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ChipGroup chipGroup;

    /**
     * Private, so bind is the only way in, and each field is set only after its view was found.
     */
    private CategoriesChipsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvMessage,
            @NonNull ChipGroup chipGroup) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.chipGroup = chipGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesChipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // below so the root is added at most once.
        View root = inflater.inflate(R.layout.categories_chips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesChipsBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block skips the constructor and reaches the throw, with id still
        // holding the view that was missing.
        missingId: {

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            return new CategoriesChipsBinding((LinearLayout) rootView, tvMessage, chipGroup);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
