/*
 * Binds the profile menu layout: the back button and title plus four LinearLayout rows for posts,
 * wish list, privacy policy and terms. Besides inflate and bind, which look the six views up by id
 * in fragment_profile_menu and throw on the first missing one, a public constructor builds the
 * binding from views the caller already holds. That path does no lookup and takes the root from
 * the back button's parent.
 */
package databinding;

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

public final class FragmentProfileMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView backTitle;

    @NonNull
    public final LinearLayout yourPostsBtn;

    @NonNull
    public final LinearLayout yourWishListBtn;

    @NonNull
    public final LinearLayout privacyPolicyBtn;

    @NonNull
    public final LinearLayout termsOfServicesBtn;

    /**
     * The caller vouches for the views; nothing here checks that they share a root or carry the
     * expected ids.
     */
    public FragmentProfileMenuBinding(
            @NonNull ImageView backBtn,
            @NonNull TextView backTitle,
            @NonNull LinearLayout yourPostsBtn,
            @NonNull LinearLayout yourWishListBtn,
            @NonNull LinearLayout privacyPolicyBtn,
            @NonNull LinearLayout termsOfServicesBtn) {
        // backBtn must sit directly inside a LinearLayout, because its parent becomes the root
        // that getRoot returns and is cast to that type.
        this((LinearLayout) backBtn.getParent(), backBtn, backTitle, yourPostsBtn, yourWishListBtn, privacyPolicyBtn, termsOfServicesBtn);
    }

    private FragmentProfileMenuBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backBtn,
            @NonNull TextView backTitle,
            @NonNull LinearLayout yourPostsBtn,
            @NonNull LinearLayout yourWishListBtn,
            @NonNull LinearLayout privacyPolicyBtn,
            @NonNull LinearLayout termsOfServicesBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backTitle = backTitle;
        this.yourPostsBtn = yourPostsBtn;
        this.yourWishListBtn = yourWishListBtn;
        this.privacyPolicyBtn = privacyPolicyBtn;
        this.termsOfServicesBtn = termsOfServicesBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, then added to parent only when
        // asked, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom; id is updated before each, so a break leaves it on the view
        // that was not found.
        missingId: {

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.backTitle;
            TextView backTitle = ViewBindings.findChildViewById(rootView, id);
            if (backTitle == null) {
                break missingId;
            }

            id = R.id.yourPostsBtn;
            // The rows are looked up as LinearLayouts; a view of another type under these ids
            // fails with a cast error, not with this block's message.
            LinearLayout yourPostsBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourPostsBtn == null) {
                break missingId;
            }

            id = R.id.yourWishListBtn;
            LinearLayout yourWishListBtn = ViewBindings.findChildViewById(rootView, id);
            if (yourWishListBtn == null) {
                break missingId;
            }

            id = R.id.privacyPolicyBtn;
            LinearLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyBtn == null) {
                break missingId;
            }

            id = R.id.termsOfServicesBtn;
            LinearLayout termsOfServicesBtn = ViewBindings.findChildViewById(rootView, id);
            if (termsOfServicesBtn == null) {
                break missingId;
            }

            // Here rootView is cast to LinearLayout, so the layout's top view must be one.
            return new FragmentProfileMenuBinding((LinearLayout) rootView, backBtn, backTitle, yourPostsBtn, yourWishListBtn, privacyPolicyBtn, termsOfServicesBtn);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
