/*
 * Binds the frag_request_pass_change layout. bind finds a header include, an image, a
 * TextInputEditText and its TextInputLayout wrapper under the root. The constructor passes all
 * four to the TextInputFormBinding superclass and also keeps the text pair under email names. The
 * LinearLayout root is kept for getRoot, and a missing child makes bind throw a
 * NullPointerException naming the first absent ID.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;

import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragRequestPassChangeBinding extends app.ui.binding.TextInputFormBinding {
    /**
     * inputLayout is the Material TextInputLayout wrapper and searchField is the
     * TextInputEditText. They are kept as separate fields, so the wrapper and the text are reached
     * separately.
     */
    public FragRequestPassChangeBinding(@NonNull LinearLayout rootView, ItemHeaderBinding content, ImageView imageView, TextInputEditText searchField, TextInputLayout inputLayout) {
        // The superclass takes the edit text before its wrapper. The two fields below hold the
        // same two instances again.
        super(content, imageView, searchField, inputLayout);
        this.rootView = rootView;
        this.emailEt = searchField;
        this.emailEtLayout = inputLayout;
    }

    /**
     * Same object as the searchField passed to the superclass, which bind takes from email_et.
     */
    public final TextInputEditText emailEt;

    /**
     * Same object as the inputLayout passed to the superclass, which bind takes from
     * email_et_layout.
     */
    public final TextInputLayout emailEtLayout;

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRequestPassChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRequestPassChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frag_request_pass_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRequestPassChangeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The header include is found and bound first. Its binding is dropped if a later
            // lookup fails.
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ItemHeaderBinding content = ItemHeaderBinding.bind(contentView);

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The edit text is looked up before its wrapper. If both are absent, the error names
            // email_et.
            id = R.id.email_et;
            TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.email_et_layout;
            TextInputLayout emailEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailEtLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragRequestPassChangeBinding((LinearLayout) rootView, content, imageView, emailEt, emailEtLayout);
        }
        // getResourceName turns the failed numeric ID into its resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
