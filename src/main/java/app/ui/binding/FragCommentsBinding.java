/*
 * Holds the views of the comments screen laid out by frag_comments under a LinearLayout root: a
 * back button, a nested profile card, a swipe refresh layout, the comments list and a nested
 * comment input card. bind looks up the five children in a fixed order, wraps the two card views
 * in their own bindings, and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutProfilePhotoBinding;

public final class FragCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LayoutProfilePhotoBinding profileCard;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView commentsList;

    /**
     * Nested binding built by LayoutCommentInputBinding.bind on the view with id input_card.
     */
    @NonNull
    public final LayoutCommentInputBinding inputCard;

    private FragCommentsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull LayoutProfilePhotoBinding profileCard,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView commentsList,
            @NonNull LayoutCommentInputBinding inputCard) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.profileCard = profileCard;
        this.refreshLayout = refreshLayout;
        this.commentsList = commentsList;
        this.inputCard = inputCard;
    }

    // The comment click listener names the input card cardItem.
    @NonNull
    public LayoutCommentInputBinding getCardItem() {
        // Hands out the same binding object as inputCard, so both names share one set of input
        // views.
        return inputCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the comments root; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.frag_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCommentsBinding bind(@NonNull View rootView) {
        // Written before every lookup so a break leaves the first missing id for the error
        // message.
        int id;
        missingId: {

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Both card lookups check only that the container view exists before handing it to the
            // nested bind.
            id = R.id.profile_card;
            View profileCardView = ViewBindings.findChildViewById(rootView, id);
            if (profileCardView == null) {
                break missingId;
            }
            LayoutProfilePhotoBinding profileCard = LayoutProfilePhotoBinding.bind(profileCardView);

            id = R.id.refresh_layout;
            // The refresh layout is only found; its listener and refreshing state are left to the
            // caller.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.comments_list;
            RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
            if (commentsList == null) {
                break missingId;
            }

            id = R.id.input_card;
            View inputCardView = ViewBindings.findChildViewById(rootView, id);
            if (inputCardView == null) {
                break missingId;
            }
            LayoutCommentInputBinding inputCard = LayoutCommentInputBinding.bind(inputCardView);

            // Casting to LinearLayout requires that root type; another one throws
            // ClassCastException even after every child was found.
            return new FragCommentsBinding((LinearLayout) rootView, backButton, profileCard, refreshLayout, commentsList, inputCard);
        }
        // An absent input_card, for example, is reported as package:id/input_card through an
        // unchecked NullPointerException.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
