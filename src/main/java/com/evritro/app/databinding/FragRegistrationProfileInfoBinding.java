/*
 * Binds the frag_registration_profile_info layout into a plain ViewBinding that also implements
 * RegistrationBinding, exposing every form view as a public final field. inflate builds the view
 * tree and calls bind. bind looks up twenty-two children in a fixed order, binds three of them as
 * nested layout bindings, and passes everything to the private constructor. RegistrationBinding is
 * served by the address pair through getLayout and getInput. A missing view stops bind at the
 * first gap with a NullPointerException naming that ID.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ItemHeaderBinding;
import com.evritro.app.R;
import app.ui.binding.RegistrationBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragRegistrationProfileInfoBinding implements ViewBinding, RegistrationBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the header include, built by LayoutSocialHeaderBinding.bind during bind.
     */
    @NonNull
    public final LayoutSocialHeaderBinding header;

    /**
     * Each of the eight inputs is stored as two fields: a TextInputLayout wrapper and the
     * TextInputEditText inside it. Wrapper-level state is set on the first, and the typed text is
     * read from the second.
     */
    @NonNull
    public final TextInputLayout etNameLayout;

    @NonNull
    public final TextInputEditText nameEt;

    @NonNull
    public final TextInputLayout etUsernameLayout;

    @NonNull
    public final TextInputEditText usernameEt;

    @NonNull
    public final TextInputLayout etDobLayout;

    @NonNull
    public final TextInputEditText dobEt;

    @NonNull
    public final TextInputLayout etEmailLayout;

    @NonNull
    public final TextInputEditText emailEt;

    @NonNull
    public final TextInputLayout etCountryLayout;

    @NonNull
    public final TextInputEditText countryEt;

    @NonNull
    public final TextInputLayout etAddressLayout;

    @NonNull
    public final TextInputEditText addressEt;

    /**
     * passwordEt and confirmPasswordEt are independent views. Nothing in this class compares their
     * contents.
     */
    @NonNull
    public final TextInputLayout etPasswordLayout;

    @NonNull
    public final TextInputEditText passwordEt;

    @NonNull
    public final TextInputLayout etConfirmPasswordLayout;

    @NonNull
    public final TextInputEditText confirmPasswordEt;

    /**
     * termsButton is an ImageView, not a Button, so only View-level click handling applies to it.
     */
    @NonNull
    public final ImageView termsButton;

    @NonNull
    public final TextView termsText;

    /**
     * actionButton holds a nested ItemHeaderBinding, not a view. Its views are reached through
     * that binding.
     */
    @NonNull
    public final ItemHeaderBinding actionButton;

    /**
     * loginButton is the only field typed as an actual Button.
     */
    @NonNull
    public final Button loginButton;

    /**
     * Nested binding for the footer include, built by LayoutFooterBinding.bind.
     */
    @NonNull
    public final LayoutFooterBinding footer;

    private FragRegistrationProfileInfoBinding(
            @NonNull LinearLayout rootView,
            @NonNull LayoutSocialHeaderBinding header,
            @NonNull TextInputLayout etNameLayout,
            @NonNull TextInputEditText nameEt,
            @NonNull TextInputLayout etUsernameLayout,
            @NonNull TextInputEditText usernameEt,
            @NonNull TextInputLayout etDobLayout,
            @NonNull TextInputEditText dobEt,
            @NonNull TextInputLayout etEmailLayout,
            @NonNull TextInputEditText emailEt,
            @NonNull TextInputLayout etCountryLayout,
            @NonNull TextInputEditText countryEt,
            @NonNull TextInputLayout etAddressLayout,
            @NonNull TextInputEditText addressEt,
            @NonNull TextInputLayout etPasswordLayout,
            @NonNull TextInputEditText passwordEt,
            @NonNull TextInputLayout etConfirmPasswordLayout,
            @NonNull TextInputEditText confirmPasswordEt,
            @NonNull ImageView termsButton,
            @NonNull TextView termsText,
            @NonNull ItemHeaderBinding actionButton,
            @NonNull Button loginButton,
            @NonNull LayoutFooterBinding footer) {
        // Fields are assigned in parameter order. The argument list in bind must keep that same
        // order, because swapping two TextInputEditText arguments would still compile.
        this.rootView = rootView;
        this.header = header;
        this.etNameLayout = etNameLayout;
        this.nameEt = nameEt;
        this.etUsernameLayout = etUsernameLayout;
        this.usernameEt = usernameEt;
        this.etDobLayout = etDobLayout;
        this.dobEt = dobEt;
        this.etEmailLayout = etEmailLayout;
        this.emailEt = emailEt;
        this.etCountryLayout = etCountryLayout;
        this.countryEt = countryEt;
        this.etAddressLayout = etAddressLayout;
        this.addressEt = addressEt;
        this.etPasswordLayout = etPasswordLayout;
        this.passwordEt = passwordEt;
        this.etConfirmPasswordLayout = etConfirmPasswordLayout;
        this.confirmPasswordEt = confirmPasswordEt;
        this.termsButton = termsButton;
        this.termsText = termsText;
        this.actionButton = actionButton;
        this.loginButton = loginButton;
        this.footer = footer;
    }

    // The address field's hint follows its focus and text.
    @Override
    @NonNull
    public TextInputLayout getLayout() {
        // Only the address pair is exposed through RegistrationBinding. The other seven inputs are
        // reached through their public fields.
        return etAddressLayout;
    }

    @Override
    @NonNull
    public TextInputEditText getInput() {
        // getInput returns the edit text that sits inside the layout returned by getLayout.
        return addressEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root must be a LinearLayout; bind casts it before calling the constructor.
        return rootView;
    }

    @NonNull
    public static FragRegistrationProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRegistrationProfileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.frag_registration_profile_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRegistrationProfileInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it holds the ID that failed.
        missingId: {

            // The header is found and bound before any input is checked. Its nested bind result is
            // dropped if a later lookup fails.
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            LayoutSocialHeaderBinding header = LayoutSocialHeaderBinding.bind(headerView);

            // Each wrapper is looked up before its edit text. If both et_name_layout and name_et
            // are missing, the error names et_name_layout.
            id = R.id.et_name_layout;
            TextInputLayout etNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (etNameLayout == null) {
                break missingId;
            }

            id = R.id.name_et;
            TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.et_username_layout;
            TextInputLayout etUsernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (etUsernameLayout == null) {
                break missingId;
            }

            id = R.id.username_et;
            TextInputEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }

            id = R.id.et_dob_layout;
            TextInputLayout etDobLayout = ViewBindings.findChildViewById(rootView, id);
            if (etDobLayout == null) {
                break missingId;
            }

            id = R.id.dob_et;
            TextInputEditText dobEt = ViewBindings.findChildViewById(rootView, id);
            if (dobEt == null) {
                break missingId;
            }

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

            id = R.id.et_country_layout;
            TextInputLayout etCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (etCountryLayout == null) {
                break missingId;
            }

            id = R.id.country_et;
            TextInputEditText countryEt = ViewBindings.findChildViewById(rootView, id);
            if (countryEt == null) {
                break missingId;
            }

            id = R.id.et_address_layout;
            TextInputLayout etAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLayout == null) {
                break missingId;
            }

            id = R.id.address_et;
            TextInputEditText addressEt = ViewBindings.findChildViewById(rootView, id);
            if (addressEt == null) {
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

            id = R.id.et_confirm_password_layout;
            TextInputLayout etConfirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.confirm_password_et;
            TextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEt == null) {
                break missingId;
            }

            id = R.id.terms_button;
            ImageView termsButton = ViewBindings.findChildViewById(rootView, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            // action_button is bound as an ItemHeaderBinding rather than kept as a raw view.
            id = R.id.action_button;
            View actionButtonView = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }
            ItemHeaderBinding actionButton = ItemHeaderBinding.bind(actionButtonView);

            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // footer is the last lookup, so its binding is built only after all twenty-one earlier
            // lookups have succeeded.
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            LayoutFooterBinding footer = LayoutFooterBinding.bind(footerView);

            // The cast requires the layout's root to be a LinearLayout. Any other type throws
            // ClassCastException.
            return new FragRegistrationProfileInfoBinding((LinearLayout) rootView, header, etNameLayout, nameEt, etUsernameLayout, usernameEt, etDobLayout, dobEt, etEmailLayout, emailEt, etCountryLayout, countryEt, etAddressLayout, addressEt, etPasswordLayout, passwordEt, etConfirmPasswordLayout, confirmPasswordEt, termsButton, termsText, actionButton, loginButton, footer);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
