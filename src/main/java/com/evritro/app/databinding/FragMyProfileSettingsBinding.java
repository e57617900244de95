/*
 * Binds the profile settings form, inflated from fragment_profile_settings with a LinearLayout
 * root. bind finds the top back and save texts, the picture card, image and edit controls, and the
 * input layouts with their edit texts for name, description, link, social handles, country and
 * bio. It also finds the username field, the country arrow and the account and settings texts at
 * the bottom, then builds the binding through a private constructor. Besides ViewBinding, it
 * implements ProfileBinding. The two getters of that interface expose the bio layout and bio edit
 * text, so code written against the interface can reach them without knowing this class.
 */
package com.evritro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import app.ui.binding.ProfileBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragMyProfileSettingsBinding implements ViewBinding, ProfileBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView backTv;

    @NonNull
    public final TextView saveTv;

    /**
     * Looked up by its own id, like the picture and edit views after it. bind does not check how
     * these views nest inside one another.
     */
    @NonNull
    public final MaterialCardView profilePictureCv;

    @NonNull
    public final ImageView profilePictureIv;

    @NonNull
    public final ImageView changePhotoIv;

    @NonNull
    public final TextView editPhotoTv;

    @NonNull
    public final TextInputLayout inputName;

    /**
     * nameEt belongs to inputName in the form, but nothing here ties the two: each is found
     * separately by id, and either one missing aborts bind.
     */
    @NonNull
    public final TextInputEditText nameEt;

    /**
     * Unlike the other edit texts, the username field has no TextInputLayout field in this
     * binding.
     */
    @NonNull
    public final TextInputEditText usernameEt;

    @NonNull
    public final TextInputLayout inputDescription;

    @NonNull
    public final TextInputEditText descriptionEt;

    @NonNull
    public final TextInputLayout inputPersonalLink;

    @NonNull
    public final TextInputEditText siteLinkEt;

    @NonNull
    public final TextInputLayout inputInstagram;

    @NonNull
    public final TextInputEditText instagramEt;

    @NonNull
    public final TextInputLayout inputTiktok;

    @NonNull
    public final TextInputEditText tiktokEt;

    @NonNull
    public final TextInputLayout inputCountry;

    @NonNull
    public final TextInputEditText countryEt;

    @NonNull
    public final ImageView countryArrowIv;

    /**
     * Also returned by getBioLayout, so this field and that method give the same object.
     */
    @NonNull
    public final TextInputLayout inputBio;

    /**
     * Also returned by getBio, so this field and that method give the same object.
     */
    @NonNull
    public final TextInputEditText bioEt;

    /**
     * The account and settings texts from here on are the last six lookups in bind, so a missing
     * one among them is reported only after every form field has been found.
     */
    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final TextView deleteDataTv;

    @NonNull
    public final TextView deleteAccountTv;

    @NonNull
    public final TextView locationInfoTv;

    @NonNull
    public final TextView billingDetailsTv;

    @NonNull
    public final TextView languageTv;

    /**
     * Private, so instances come only from bind, after every reference has been checked for null.
     */
    private FragMyProfileSettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView backTv,
            @NonNull TextView saveTv,
            @NonNull MaterialCardView profilePictureCv,
            @NonNull ImageView profilePictureIv,
            @NonNull ImageView changePhotoIv,
            @NonNull TextView editPhotoTv,
            @NonNull TextInputLayout inputName,
            @NonNull TextInputEditText nameEt,
            @NonNull TextInputEditText usernameEt,
            @NonNull TextInputLayout inputDescription,
            @NonNull TextInputEditText descriptionEt,
            @NonNull TextInputLayout inputPersonalLink,
            @NonNull TextInputEditText siteLinkEt,
            @NonNull TextInputLayout inputInstagram,
            @NonNull TextInputEditText instagramEt,
            @NonNull TextInputLayout inputTiktok,
            @NonNull TextInputEditText tiktokEt,
            @NonNull TextInputLayout inputCountry,
            @NonNull TextInputEditText countryEt,
            @NonNull ImageView countryArrowIv,
            @NonNull TextInputLayout inputBio,
            @NonNull TextInputEditText bioEt,
            @NonNull TextView logoutTv,
            @NonNull TextView deleteDataTv,
            @NonNull TextView deleteAccountTv,
            @NonNull TextView locationInfoTv,
            @NonNull TextView billingDetailsTv,
            @NonNull TextView languageTv) {
        // Plain stores with no checks. The argument list in bind must follow this parameter order
        // exactly. Runs such as TextInputLayout and TextInputEditText alternate, and two adjacent
        // edit texts, nameEt and usernameEt, share a type, so a swap there would still compile.
        this.rootView = rootView;
        this.backTv = backTv;
        this.saveTv = saveTv;
        this.profilePictureCv = profilePictureCv;
        this.profilePictureIv = profilePictureIv;
        this.changePhotoIv = changePhotoIv;
        this.editPhotoTv = editPhotoTv;
        this.inputName = inputName;
        this.nameEt = nameEt;
        this.usernameEt = usernameEt;
        this.inputDescription = inputDescription;
        this.descriptionEt = descriptionEt;
        this.inputPersonalLink = inputPersonalLink;
        this.siteLinkEt = siteLinkEt;
        this.inputInstagram = inputInstagram;
        this.instagramEt = instagramEt;
        this.inputTiktok = inputTiktok;
        this.tiktokEt = tiktokEt;
        this.inputCountry = inputCountry;
        this.countryEt = countryEt;
        this.countryArrowIv = countryArrowIv;
        this.inputBio = inputBio;
        this.bioEt = bioEt;
        this.logoutTv = logoutTv;
        this.deleteDataTv = deleteDataTv;
        this.deleteAccountTv = deleteAccountTv;
        this.locationInfoTv = locationInfoTv;
        this.billingDetailsTv = billingDetailsTv;
        this.languageTv = languageTv;
    }

    // The bio field's hint follows its focus and text.
    @Override
    @NonNull
    public TextInputLayout getBioLayout() {
        // Returns the stored field, so repeated calls and the public inputBio field always give
        // the same instance.
        return inputBio;
    }

    @Override
    @NonNull
    public TextInputEditText getBio() {
        // The interface-side view of bioEt; together with getBioLayout it gives ProfileBinding
        // callers both halves of the bio input.
        return bioEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind searched, which is the inflated layout root when the binding
        // comes from inflate.
        return rootView;
    }

    @NonNull
    public static FragMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMyProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is R.layout.fragment_profile_settings. The view is inflated unattached and
        // added only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profile_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMyProfileSettingsBinding bind(@NonNull View rootView) {
        // id records the current lookup. For example, if every view up to country_et exists but
        // country_arrow_iv does not, the block breaks with id equal to R.id.country_arrow_iv, and
        // the message ends in id/country_arrow_iv.
        int id;
        missingId: {

            // The lookups follow the screen from top to bottom, so when several ids are missing,
            // the message always names the earliest one in this sequence.
            id = R.id.back_tv;
            TextView backTv = ViewBindings.findChildViewById(rootView, id);
            if (backTv == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.profile_picture_cv;
            MaterialCardView profilePictureCv = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureCv == null) {
                break missingId;
            }

            id = R.id.profile_picture_iv;
            ImageView profilePictureIv = ViewBindings.findChildViewById(rootView, id);
            if (profilePictureIv == null) {
                break missingId;
            }

            id = R.id.change_photo_iv;
            ImageView changePhotoIv = ViewBindings.findChildViewById(rootView, id);
            if (changePhotoIv == null) {
                break missingId;
            }

            id = R.id.edit_photo_tv;
            TextView editPhotoTv = ViewBindings.findChildViewById(rootView, id);
            if (editPhotoTv == null) {
                break missingId;
            }

            id = R.id.input_name;
            TextInputLayout inputName = ViewBindings.findChildViewById(rootView, id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.name_et;
            TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
            if (nameEt == null) {
                break missingId;
            }

            id = R.id.username_et;
            TextInputEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
            if (usernameEt == null) {
                break missingId;
            }

            id = R.id.input_description;
            TextInputLayout inputDescription = ViewBindings.findChildViewById(rootView, id);
            if (inputDescription == null) {
                break missingId;
            }

            id = R.id.description_et;
            TextInputEditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEt == null) {
                break missingId;
            }

            id = R.id.input_personal_link;
            TextInputLayout inputPersonalLink = ViewBindings.findChildViewById(rootView, id);
            if (inputPersonalLink == null) {
                break missingId;
            }

            id = R.id.site_link_et;
            TextInputEditText siteLinkEt = ViewBindings.findChildViewById(rootView, id);
            if (siteLinkEt == null) {
                break missingId;
            }

            id = R.id.input_instagram;
            TextInputLayout inputInstagram = ViewBindings.findChildViewById(rootView, id);
            if (inputInstagram == null) {
                break missingId;
            }

            id = R.id.instagram_et;
            TextInputEditText instagramEt = ViewBindings.findChildViewById(rootView, id);
            if (instagramEt == null) {
                break missingId;
            }

            id = R.id.input_tiktok;
            TextInputLayout inputTiktok = ViewBindings.findChildViewById(rootView, id);
            if (inputTiktok == null) {
                break missingId;
            }

            id = R.id.tiktok_et;
            TextInputEditText tiktokEt = ViewBindings.findChildViewById(rootView, id);
            if (tiktokEt == null) {
                break missingId;
            }

            id = R.id.input_country;
            TextInputLayout inputCountry = ViewBindings.findChildViewById(rootView, id);
            if (inputCountry == null) {
                break missingId;
            }

            id = R.id.country_et;
            TextInputEditText countryEt = ViewBindings.findChildViewById(rootView, id);
            if (countryEt == null) {
                break missingId;
            }

            id = R.id.country_arrow_iv;
            ImageView countryArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (countryArrowIv == null) {
                break missingId;
            }

            // The bio pair is checked after the country views. Both must exist for bind to finish,
            // which is why getBioLayout and getBio can be marked NonNull.
            id = R.id.input_bio;
            TextInputLayout inputBio = ViewBindings.findChildViewById(rootView, id);
            if (inputBio == null) {
                break missingId;
            }

            id = R.id.bio_et;
            TextInputEditText bioEt = ViewBindings.findChildViewById(rootView, id);
            if (bioEt == null) {
                break missingId;
            }

            id = R.id.logout_tv;
            TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
            if (logoutTv == null) {
                break missingId;
            }

            id = R.id.delete_data_tv;
            TextView deleteDataTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteDataTv == null) {
                break missingId;
            }

            id = R.id.delete_account_tv;
            TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTv == null) {
                break missingId;
            }

            id = R.id.location_info_tv;
            TextView locationInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (locationInfoTv == null) {
                break missingId;
            }

            id = R.id.billing_details_tv;
            TextView billingDetailsTv = ViewBindings.findChildViewById(rootView, id);
            if (billingDetailsTv == null) {
                break missingId;
            }

            id = R.id.language_tv;
            TextView languageTv = ViewBindings.findChildViewById(rootView, id);
            if (languageTv == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and the arguments must stay in constructor
            // order.
            return new FragMyProfileSettingsBinding((LinearLayout) rootView, backTv, saveTv, profilePictureCv, profilePictureIv, changePhotoIv, editPhotoTv, inputName, nameEt, usernameEt, inputDescription, descriptionEt, inputPersonalLink, siteLinkEt, inputInstagram, instagramEt, inputTiktok, tiktokEt, inputCountry, countryEt, countryArrowIv, inputBio, bioEt, logoutTv, deleteDataTv, deleteAccountTv, locationInfoTv, billingDetailsTv, languageTv);
        }
        // getResourceName turns the recorded id into its package:type/entry form, which is
        // appended to the fixed message prefix before the NullPointerException is thrown.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
