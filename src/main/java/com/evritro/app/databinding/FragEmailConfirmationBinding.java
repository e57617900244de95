/*
 * Binds the frag_email_confirmation layout. bind finds six required children under the root, wraps
 * the action_button child in an ItemHeaderBinding, and passes everything to the public
 * constructor. The constructor forwards the views to the InputFormBinding superclass and also
 * keeps four of them in its own fields. Both inflate overloads end in bind, so lookup failures
 * surface there.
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
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Nested header binding, an image, two text inputs, a single input layout and a progress bar.
 */
public final class FragEmailConfirmationBinding extends app.ui.binding.InputFormBinding {
    public final ItemHeaderBinding actionButton;
    public final ImageView backIv;
    public final TextInputEditText emailEt;
    public final TextInputLayout etConfirmationCodeLayout;

    /**
     * The two inputs come before the single layout. Swapping the two same-typed inputs compiles
     * silently.
     */
    public FragEmailConfirmationBinding(@NonNull LinearLayout rootView, ItemHeaderBinding itemHeaderBinding, ImageView imageView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, ProgressBar progressBar) {
        // The superclass receives all six views, including the first input and the progress bar,
        // which this class keeps no field for.
        super(itemHeaderBinding, imageView, textInputEditText, textInputEditText2, textInputLayout, progressBar);
        this.rootView = rootView;
        this.actionButton = itemHeaderBinding;
        this.backIv = imageView;
        // emailEt takes the second input argument; bind passes the email_et view in that slot and
        // first_input in the one before it.
        this.emailEt = textInputEditText2;
        this.etConfirmationCodeLayout = textInputLayout;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then attached by hand, so bind gets the layout's own
        // root even when a parent is given. Passing attachToParent as true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.frag_email_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEmailConfirmationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the ID that was missing, and the code
        // after the block reports it.
        missingId: {
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // first_input is required even though this class has no field for it; if it is absent,
            // binding stops as for any other missing view.
            id = R.id.first_input;
            TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.email_et;
            TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.et_confirmation_code_layout;
            TextInputLayout etConfirmationCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmationCodeLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Passes the views in the constructor's parameter order. The cast needs a LinearLayout
            // root, or it throws ClassCastException.
            return new FragEmailConfirmationBinding((LinearLayout) rootView, actionButton, backIv, firstInput, emailEt, etConfirmationCodeLayout, progressBar);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
