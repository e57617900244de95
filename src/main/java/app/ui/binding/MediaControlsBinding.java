/*
 * Binds the comment_reply_item layout, and also carries a separate group of action-bar views when
 * built through its public constructor. inflate and bind reach only the private constructor, which
 * sets seven reply-row fields, one of them a nested ContentCardBinding, and nulls the eight
 * action-bar fields; the public constructor does the reverse. bind runs its lookups in a fixed
 * order and stops at the first missing id with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/**
 * Holds either a comment reply row (comment_reply_item) or the post action bar of a feed item; the views of the other form are null.
 */
public final class MediaControlsBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    /**
     * Holds a binding rather than a view: bind passes the content_card view to
     * ContentCardBinding.bind and stores the result, so the card's views come from that class.
     */
    @NonNull
    public final ContentCardBinding contentCard;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final TextView likeCountTv;

    @NonNull
    public final TextView replyButton;

    /**
     * This field and the seven below are set only by the public constructor; any instance from
     * bind or inflate has them null.
     */
    @Nullable
    public final ImageView ambassadorChoiceIv;

    @Nullable
    public final ImageView broadcastButton;

    @Nullable
    public final TextView commentsCount;

    @Nullable
    public final ImageView commentsButton;

    @Nullable
    public final ImageView favoriteButton;

    @Nullable
    public final TextView emotionsCount;

    @Nullable
    public final ImageView reactionButton;

    @Nullable
    public final ImageView shareButton;

    /**
     * Called only from bind; rootView arrives already cast to LinearLayout.
     */
    private MediaControlsBinding(
            @NonNull LinearLayout rootView,
            @NonNull ContentCardBinding contentCard,
            @NonNull TextView username,
            @NonNull TextView date,
            @NonNull TextView text,
            @NonNull ImageView likeIcon,
            @NonNull TextView likeCountTv,
            @NonNull TextView replyButton) {
        this.rootView = rootView;
        this.contentCard = contentCard;
        this.username = username;
        this.date = date;
        this.text = text;
        this.likeIcon = likeIcon;
        this.likeCountTv = likeCountTv;
        this.replyButton = replyButton;
        this.ambassadorChoiceIv = null;
        this.broadcastButton = null;
        this.commentsCount = null;
        this.commentsButton = null;
        this.favoriteButton = null;
        this.emotionsCount = null;
        this.reactionButton = null;
        this.shareButton = null;
    }

    // The post action bar of the feed item.
    public MediaControlsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ambassadorChoiceIv,
            @NonNull ImageView broadcastButton,
            @NonNull TextView commentsCount,
            @NonNull ImageView commentsButton,
            @NonNull ImageView favoriteButton,
            @NonNull TextView emotionsCount,
            @NonNull ImageView reactionButton,
            @NonNull ImageView shareButton) {
        this.rootView = rootView;
        // Every reply-row field, contentCard included, is null in this form, so code written for
        // comment rows must not be handed such an instance.
        this.contentCard = null;
        this.username = null;
        this.date = null;
        this.text = null;
        this.likeIcon = null;
        this.likeCountTv = null;
        this.replyButton = null;
        this.ambassadorChoiceIv = ambassadorChoiceIv;
        this.broadcastButton = broadcastButton;
        this.commentsCount = commentsCount;
        this.commentsButton = commentsButton;
        this.favoriteButton = favoriteButton;
        this.emotionsCount = emotionsCount;
        this.reactionButton = reactionButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout root itself is returned; a non-null parent
        // is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.comment_reply_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaControlsBinding bind(@NonNull View rootView) {
        int id;
        // As in the other steps, id is written before each lookup so a break exits with the
        // missing one; if date is absent, id is R.id.date and text, like_icon, like_count_tv and
        // reply_button are skipped.
        missingId: {

            id = R.id.content_card;
            // Kept as a plain View because only the ContentCardBinding made from it on the next
            // lines is stored.
            View contentCardView = ViewBindings.findChildViewById(rootView, id);
            if (contentCardView == null) {
                break missingId;
            }
            // Runs before username is searched, so the card is bound even when a later lookup
            // fails and this method throws, in which case the card binding is dropped.
            ContentCardBinding contentCard = ContentCardBinding.bind(contentCardView);

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_count_tv;
            TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (likeCountTv == null) {
                break missingId;
            }

            id = R.id.reply_button;
            TextView replyButton = ViewBindings.findChildViewById(rootView, id);
            if (replyButton == null) {
                break missingId;
            }

            // The LinearLayout cast ties this path to the reply-row layout; the ConstraintLayout
            // form is reachable only through the public constructor.
            return new MediaControlsBinding((LinearLayout) rootView, contentCard, username, date, text, likeIcon, likeCountTv, replyButton);
        }
        // id here is the one whose lookup returned null, turned into its resource name for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
