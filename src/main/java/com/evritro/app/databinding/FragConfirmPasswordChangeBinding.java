/*
 * Binds the password-change form layout: a back image, four text-input layouts each paired with
 * its edit text, a progress bar and a nested header binding for the action button. The constructor
 * is private, so callers get an instance only through inflate or bind. bind resolves the eleven
 * ids one after another under the LinearLayout root and stops at the first absent one, raising a
 * NullPointerException that names it. As a result, every view field of a returned binding refers
 * to a found view, and the header binding is built from a found view.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragConfirmPasswordChangeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the inflated or supplied view itself, cast to LinearLayout in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextInputLayout emailEtLayout;

    @NonNull
    public final TextInputEditText emailEt;

    @NonNull
    public final TextInputLayout verificationCodeEtLayout;

    @NonNull
    public final TextInputEditText verificationCodeEt;

    @NonNull
    public final TextInputLayout passwordEtLayout;

    @NonNull
    public final TextInputEditText passwordEt;

    @NonNull
    public final TextInputLayout confirmPasswordEtLayout;

    @NonNull
    public final TextInputEditText confirmPasswordEt;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not a view but a nested binding, created from the view with id action_button; its own fields
     * are resolved by ItemHeaderBinding.bind.
     */
    @NonNull
    public final ItemHeaderBinding actionButton;

    private FragConfirmPasswordChangeBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIv,
            @NonNull TextInputLayout emailEtLayout,
            @NonNull TextInputEditText emailEt,
            @NonNull TextInputLayout verificationCodeEtLayout,
            @NonNull TextInputEditText verificationCodeEt,
            @NonNull TextInputLayout passwordEtLayout,
            @NonNull TextInputEditText passwordEt,
            @NonNull TextInputLayout confirmPasswordEtLayout,
            @NonNull TextInputEditText confirmPasswordEt,
            @NonNull ProgressBar progressBar,
            @NonNull ItemHeaderBinding actionButton) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.emailEtLayout = emailEtLayout;
        this.emailEt = emailEt;
        this.verificationCodeEtLayout = verificationCodeEtLayout;
        this.verificationCodeEt = verificationCodeEt;
        this.passwordEtLayout = passwordEtLayout;
        this.passwordEt = passwordEt;
        this.confirmPasswordEtLayout = confirmPasswordEtLayout;
        this.confirmPasswordEt = confirmPasswordEt;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so there is no parent against which the layout
     * root's layout parameters could be resolved.
     */
    @NonNull
    public static FragConfirmPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragConfirmPasswordChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false and handled by the addView call below instead, so bind
        // always receives the inflated layout root rather than the parent; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_confirm_password_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragConfirmPasswordChangeBinding bind(@NonNull View rootView) {
        // id tracks the id being resolved; a break leaves it on the first missing one, which the
        // code after the block turns into a resource name.
        int id;
        missingId: {

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.email_et_layout;
            TextInputLayout emailEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailEtLayout == null) {
                break missingId;
            }

            id = R.id.email_et;
            TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.verification_code_et_layout;
            TextInputLayout verificationCodeEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeEtLayout == null) {
                break missingId;
            }

            id = R.id.verification_code_et;
            TextInputEditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeEt == null) {
                break missingId;
            }

            id = R.id.password_et_layout;
            TextInputLayout passwordEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordEtLayout == null) {
                break missingId;
            }

            id = R.id.password_et;
            TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.confirm_password_et_layout;
            TextInputLayout confirmPasswordEtLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEtLayout == null) {
                break missingId;
            }

            id = R.id.confirm_password_et;
            TextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEt == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.action_button;
            // The include is first found as a plain View and only then handed to
            // ItemHeaderBinding.bind, so a missing include is reported with action_button's id.
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            // Arguments follow the constructor's order. Neighbouring parameters share types (a
            // layout, then its edit text), so swapping two of them would still compile and would
            // cross the fields.
            return new FragConfirmPasswordChangeBinding((LinearLayout) rootView, backIv, emailEtLayout, emailEt, verificationCodeEtLayout, verificationCodeEt, passwordEtLayout, passwordEt, confirmPasswordEtLayout, confirmPasswordEt, progressBar, actionButton);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form, so a
        // layout lacking progress_bar yields a message ending in id/progress_bar.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
