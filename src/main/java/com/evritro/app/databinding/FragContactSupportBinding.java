/*
 * Inflates frag_contact_support and binds an avatar image, two TextInputLayouts, two
 * TextInputEditTexts and a nested ItemHeaderBinding built from the content_binding view. bind
 * resolves the six ids in order, stops at the first one missing and throws a NullPointerException
 * naming it. On success, all of them pass to the ProfileFormBinding superclass. The two edit texts
 * are also kept as subjectEt and messageEt, so this class and its superclass refer to the same
 * view objects.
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

/**
 * Profile form views: avatar, name and email fields, and a nested header binding.
 */
public final class FragContactSupportBinding extends app.ui.binding.ProfileFormBinding {
    /**
     * Set from the first edit-text constructor argument, which bind fills from the subject_et id.
     */
    public final TextInputEditText subjectEt;
    /**
     * Set from the second edit-text argument, which bind fills from message_et.
     */
    public final TextInputEditText messageEt;

    /**
     * Both layouts come before both inputs, name first each time, and the header binding comes
     * last.
     */
    public FragContactSupportBinding(@NonNull LinearLayout rootView, ImageView imageView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ItemHeaderBinding itemHeaderBinding) {
        // The superclass call and the two assignments below receive the same pair of edit-text
        // references.
        super(imageView, textInputLayout, textInputLayout2, textInputEditText, textInputEditText2, itemHeaderBinding);
        this.rootView = rootView;
        this.subjectEt = textInputEditText;
        this.messageEt = textInputEditText2;
    }

    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragContactSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so its return value is the layout root; addView then
        // attaches only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_contact_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragContactSupportBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the value left on a break identifies the first missing
        // view; e.g. with avatar_image and name_layout present but email_layout absent, the
        // message names email_layout.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.subject_et;
            TextInputEditText subjectEt = ViewBindings.findChildViewById(rootView, id);
            if (subjectEt == null) {
                break missingId;
            }

            id = R.id.message_et;
            TextInputEditText messageEt = ViewBindings.findChildViewById(rootView, id);
            if (messageEt == null) {
                break missingId;
            }

            id = R.id.content_binding;
            // The include is checked as a plain View first; ItemHeaderBinding.bind is called only
            // once the view is known to exist.
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            ItemHeaderBinding contentBinding = ItemHeaderBinding.bind(contentBindingView);

            // Argument order matches the constructor: nameLayout before emailLayout, then
            // subjectEt before messageEt. Swapping these same-typed neighbours would compile and
            // cross the fields.
            return new FragContactSupportBinding((LinearLayout) rootView, avatarImage, nameLayout, emailLayout, subjectEt, messageEt, contentBinding);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
