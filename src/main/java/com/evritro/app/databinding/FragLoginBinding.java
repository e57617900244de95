/*
 * Binds the login screen layout. bind walks the tree for the header, the email and password input
 * layouts with their edit texts, the submit button, the forgot-password text, the action button
 * and the footer. The constructor is private, so bind is the only way to create this binding, and
 * it runs only after every lookup has succeeded. Three of the lookups find included layouts, which
 * bind hands to their own binding classes, so the result nests LayoutSocialHeaderBinding,
 * ItemHeaderBinding and LayoutFooterBinding. inflate builds the view tree and then delegates to
 * bind.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built from the view found under R.id.header, so its widgets are reached through this binding
     * and not as fields of this class.
     */
    @NonNull
    public final LayoutSocialHeaderBinding header;

    @NonNull
    public final TextInputLayout etEmailLayout;

    @NonNull
    public final TextInputEditText emailEt;

    @NonNull
    public final TextInputLayout etPasswordLayout;

    @NonNull
    public final TextInputEditText passwordEt;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView forgotPasswordTv;

    /**
     * Holds an ItemHeaderBinding built over the view with id action_button, not the view itself.
     */
    @NonNull
    public final ItemHeaderBinding actionButton;

    @NonNull
    public final LayoutFooterBinding footer;

    private FragLoginBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutSocialHeaderBinding header,
            @NonNull TextInputLayout etEmailLayout,
            @NonNull TextInputEditText emailEt,
            @NonNull TextInputLayout etPasswordLayout,
            @NonNull TextInputEditText passwordEt,
            @NonNull Button submitButton,
            @NonNull TextView forgotPasswordTv,
            @NonNull ItemHeaderBinding actionButton,
            @NonNull LayoutFooterBinding footer) {
        // The fields are assigned straight from the parameters. The argument order in bind must
        // match this list: several neighbours share a type, such as the two TextInputLayouts, so
        // swapping them would still compile.
        this.rootView = rootView;
        this.header = header;
        this.etEmailLayout = etEmailLayout;
        this.emailEt = emailEt;
        this.etPasswordLayout = etPasswordLayout;
        this.passwordEt = passwordEt;
        this.submitButton = submitButton;
        this.forgotPasswordTv = forgotPasswordTv;
        this.actionButton = actionButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, then added by hand. A true attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.frag_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragLoginBinding bind(@NonNull View rootView) {
        // id records the id being looked up, so that after a break the thrown message names the
        // first view that could not be found.
        int id;
        missingId: {

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the header view is found, before the later lookups,
            // so any exception it throws reaches the caller ahead of a missing-view error for the
            // fields below.
            LayoutSocialHeaderBinding header = LayoutSocialHeaderBinding.bind(headerView);

            id = R.id.et_email_layout;
            TextInputLayout etEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (etEmailLayout == null) {
                break missingId;
            }

            id = R.id.email_et;
            TextInputEditText emailEt = ViewBindings.findChildViewById(rootView, id);
            if (emailEt == null) {
                break missingId;
            }

            id = R.id.et_password_layout;
            TextInputLayout etPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordLayout == null) {
                break missingId;
            }

            id = R.id.password_et;
            TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.forgot_password_tv;
            TextView forgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordTv == null) {
                break missingId;
            }

            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            // Same pattern as the header: the found view is bound at once, between the
            // forgot-password lookup and the footer lookup.
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            LayoutFooterBinding footer = LayoutFooterBinding.bind(footerView);

            // The cast requires a LinearLayout root; any other root type throws a
            // ClassCastException here.
            return new FragLoginBinding((LinearLayout) rootView, header, etEmailLayout, emailEt, etPasswordLayout, passwordEt, submitButton, forgotPasswordTv, actionButton, footer);
        }
        // For example, if every view up to submit_button exists but forgot_password_tv does not,
        // id still holds R.id.forgot_password_tv, and getResourceName turns it into a name ending
        // in id/forgot_password_tv.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
