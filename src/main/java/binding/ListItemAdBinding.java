/*
 * Binds the feed ad list item, a ConstraintLayout holding one native ad TemplateView. inflate
 * creates the item from its layout and passes it to bind, which finds the template by id or throws
 * naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ListItemAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TemplateView adTemplateView;

    public ListItemAdBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TemplateView adTemplateView) {
        this.rootView = rootView;
        this.adTemplateView = adTemplateView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent only supplies layout params, and attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_feed_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAdBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search, so after the break it names the missing view for the
        // message below.
        missingId: {

            id = R.id.adTemplateView;
            TemplateView adTemplateView = ViewBindings.findChildViewById(rootView, id);
            if (adTemplateView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ListItemAdBinding((ConstraintLayout) rootView, adTemplateView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
