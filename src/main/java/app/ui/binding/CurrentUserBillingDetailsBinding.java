/*
 * Gives typed access to the billing details form: a back button, a nested header binding and nine
 * pairs of TextInputLayout and TextInputEditText, all below a ConstraintLayout root. inflate
 * builds the view tree from frag_billing_details and hands its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one absent; only when every lookup succeeds
 * does it reach the private constructor that stores them. A public constructor serves callers that
 * already hold every view and derives the root from the back button's parent. All fields are
 * final, so a binding keeps the same view references for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so it can be handled like any other binding, with getRoot as the single
 * way to reach the root view.
 */
public final class CurrentUserBillingDetailsBinding implements ViewBinding {
    /**
     * The root is private and set either from the view passed to bind or from the back button's
     * parent; getRoot is its only reader.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    /**
     * Not a view but a nested binding, produced by ItemHeaderBinding.bind on the view with id
     * billingHeader.
     */
    @NonNull
    public final ItemHeaderBinding header;

    /**
     * Each form entry is a pair: the TextInputLayout wrapper, which Material uses for hint and
     * error display, and the TextInputEditText inside it that holds the typed text; the remaining
     * pairs below follow the same pattern.
     */
    @NonNull
    public final TextInputLayout accountNumberLayout;

    @NonNull
    public final TextInputEditText accountNumberEt;

    @NonNull
    public final TextInputLayout bankDetailsLayout;

    @NonNull
    public final TextInputEditText bankDetailsEt;

    @NonNull
    public final TextInputLayout birthDateLayout;

    @NonNull
    public final TextInputEditText birthDateEt;

    @NonNull
    public final TextInputLayout citizenshipLayout;

    @NonNull
    public final TextInputEditText citizenshipEt;

    @NonNull
    public final TextInputLayout fullNameLayout;

    @NonNull
    public final TextInputEditText fullNameEt;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputEditText phoneEt;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final TextInputEditText streetEt;

    @NonNull
    public final TextInputLayout taxIdLayout;

    @NonNull
    public final TextInputEditText taxIdEt;

    @NonNull
    public final TextInputLayout taxResidenceLayout;

    @NonNull
    public final TextInputEditText taxResidenceEt;

    // Built by the billing details screen from its own view, in the order of its lookups.
    public CurrentUserBillingDetailsBinding(
            @NonNull TextInputEditText accountNumberEt,
            @NonNull TextInputLayout accountNumberLayout,
            @NonNull ItemHeaderBinding header,
            @NonNull ImageView backButton,
            @NonNull TextInputEditText bankDetailsEt,
            @NonNull TextInputLayout bankDetailsLayout,
            @NonNull TextInputEditText birthDateEt,
            @NonNull TextInputLayout birthDateLayout,
            @NonNull TextInputEditText citizenshipEt,
            @NonNull TextInputLayout citizenshipLayout,
            @NonNull TextInputEditText fullNameEt,
            @NonNull TextInputLayout fullNameLayout,
            @NonNull TextInputEditText phoneEt,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText streetEt,
            @NonNull TextInputLayout streetLayout,
            @NonNull TextInputEditText taxIdEt,
            @NonNull TextInputLayout taxIdLayout,
            @NonNull TextInputEditText taxResidenceEt,
            @NonNull TextInputLayout taxResidenceLayout) {
        // Arguments arrive with each edit text before its layout and are reordered here into the
        // private constructor's order. The cast needs the back button to be a direct child of a
        // ConstraintLayout; any other parent type throws ClassCastException before anything is
        // stored.
        this((ConstraintLayout) backButton.getParent(), backButton, header, accountNumberLayout, accountNumberEt, bankDetailsLayout, bankDetailsEt, birthDateLayout, birthDateEt, citizenshipLayout, citizenshipEt, fullNameLayout, fullNameEt, phoneLayout, phoneEt, streetLayout, streetEt, taxIdLayout, taxIdEt, taxResidenceLayout, taxResidenceEt);
    }

    /**
     * Shared by bind and the public constructor; it only assigns references and performs no
     * checks, so the NonNull markers are the only guard on its arguments.
     */
    private CurrentUserBillingDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ItemHeaderBinding header,
            @NonNull TextInputLayout accountNumberLayout,
            @NonNull TextInputEditText accountNumberEt,
            @NonNull TextInputLayout bankDetailsLayout,
            @NonNull TextInputEditText bankDetailsEt,
            @NonNull TextInputLayout birthDateLayout,
            @NonNull TextInputEditText birthDateEt,
            @NonNull TextInputLayout citizenshipLayout,
            @NonNull TextInputEditText citizenshipEt,
            @NonNull TextInputLayout fullNameLayout,
            @NonNull TextInputEditText fullNameEt,
            @NonNull TextInputLayout phoneLayout,
            @NonNull TextInputEditText phoneEt,
            @NonNull TextInputLayout streetLayout,
            @NonNull TextInputEditText streetEt,
            @NonNull TextInputLayout taxIdLayout,
            @NonNull TextInputEditText taxIdEt,
            @NonNull TextInputLayout taxResidenceLayout,
            @NonNull TextInputEditText taxResidenceEt) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.header = header;
        this.accountNumberLayout = accountNumberLayout;
        this.accountNumberEt = accountNumberEt;
        this.bankDetailsLayout = bankDetailsLayout;
        this.bankDetailsEt = bankDetailsEt;
        this.birthDateLayout = birthDateLayout;
        this.birthDateEt = birthDateEt;
        this.citizenshipLayout = citizenshipLayout;
        this.citizenshipEt = citizenshipEt;
        this.fullNameLayout = fullNameLayout;
        this.fullNameEt = fullNameEt;
        this.phoneLayout = phoneLayout;
        this.phoneEt = phoneEt;
        this.streetLayout = streetLayout;
        this.streetEt = streetEt;
        this.taxIdLayout = taxIdLayout;
        this.taxIdEt = taxIdEt;
        this.taxResidenceLayout = taxResidenceLayout;
        this.taxResidenceEt = taxResidenceEt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored instance on every call; no view is looked up or created here.
        return rootView;
    }

    @NonNull
    public static CurrentUserBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is created without layout params from any
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CurrentUserBillingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when a parent is given: the inflater still uses
        // parent to generate layout params for the root, but it returns the layout's own root,
        // which bind needs, instead of parent.
        View root = inflater.inflate(R.layout.frag_billing_details, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static CurrentUserBillingDetailsBinding bind(@NonNull View rootView) {
        // Each step writes the id it is about to look up before the lookup, so after a break this
        // variable holds the id of the first view not found.
        int id;
        // Labeled block: any break skips the return at its end and falls through to the error path
        // below; only a run in which every lookup succeeds builds the binding.
        missingId: {

            // Lookups run in a fixed order, back button first; if several views are absent, only
            // the first one in this order is reported.
            id = R.id.backButton;
            // findChildViewById searches the views below rootView; its generic result is cast to
            // ImageView on assignment, so a view with this id of another type throws
            // ClassCastException rather than breaking out.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The header is found as a plain View and then handed to ItemHeaderBinding.bind; the
            // null check here covers only the header view itself.
            id = R.id.billingHeader;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ItemHeaderBinding header = ItemHeaderBinding.bind(headerView);

            // From here on each entry is looked up layout first, then its edit text, matching the
            // field pairs.
            id = R.id.billingAccountNumberLayout;
            TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberLayout == null) {
                break missingId;
            }

            id = R.id.billingAccountNumberEt;
            TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberEt == null) {
                break missingId;
            }

            id = R.id.billingBankDetailsLayout;
            TextInputLayout bankDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailsLayout == null) {
                break missingId;
            }

            id = R.id.billingBankDetailsEt;
            TextInputEditText bankDetailsEt = ViewBindings.findChildViewById(rootView, id);
            if (bankDetailsEt == null) {
                break missingId;
            }

            id = R.id.billingBirthDateLayout;
            TextInputLayout birthDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthDateLayout == null) {
                break missingId;
            }

            id = R.id.billingBirthDateEt;
            TextInputEditText birthDateEt = ViewBindings.findChildViewById(rootView, id);
            if (birthDateEt == null) {
                break missingId;
            }

            id = R.id.billingCitizenshipLayout;
            TextInputLayout citizenshipLayout = ViewBindings.findChildViewById(rootView, id);
            if (citizenshipLayout == null) {
                break missingId;
            }

            id = R.id.billingCitizenshipEt;
            TextInputEditText citizenshipEt = ViewBindings.findChildViewById(rootView, id);
            if (citizenshipEt == null) {
                break missingId;
            }

            id = R.id.billingFullNameLayout;
            TextInputLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (fullNameLayout == null) {
                break missingId;
            }

            id = R.id.billingFullNameEt;
            TextInputEditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
            if (fullNameEt == null) {
                break missingId;
            }

            id = R.id.billingPhoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.billingPhoneEt;
            TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.billingStreetLayout;
            TextInputLayout streetLayout = ViewBindings.findChildViewById(rootView, id);
            if (streetLayout == null) {
                break missingId;
            }

            id = R.id.billingStreetEt;
            TextInputEditText streetEt = ViewBindings.findChildViewById(rootView, id);
            if (streetEt == null) {
                break missingId;
            }

            id = R.id.billingTaxIdLayout;
            TextInputLayout taxIdLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxIdLayout == null) {
                break missingId;
            }

            id = R.id.billingTaxIdEt;
            TextInputEditText taxIdEt = ViewBindings.findChildViewById(rootView, id);
            if (taxIdEt == null) {
                break missingId;
            }

            id = R.id.billingTaxResidenceLayout;
            TextInputLayout taxResidenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxResidenceLayout == null) {
                break missingId;
            }

            id = R.id.billingTaxResidenceEt;
            TextInputEditText taxResidenceEt = ViewBindings.findChildViewById(rootView, id);
            if (taxResidenceEt == null) {
                break missingId;
            }

            // The root cast means bind accepts only a ConstraintLayout; any other root type throws
            // ClassCastException even when all twenty children were found.
            return new CurrentUserBillingDetailsBinding((ConstraintLayout) rootView, backButton, header, accountNumberLayout, accountNumberEt, bankDetailsLayout, bankDetailsEt, birthDateLayout, birthDateEt, citizenshipLayout, citizenshipEt, fullNameLayout, fullNameEt, phoneLayout, phoneEt, streetLayout, streetEt, taxIdLayout, taxIdEt, taxResidenceLayout, taxResidenceEt);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry, so a missing back button is reported as ...:id/backButton rather than
        // as a number.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Absent views surface as an unchecked NullPointerException, so nothing at compile time
        // warns callers of bind or inflate; the message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
