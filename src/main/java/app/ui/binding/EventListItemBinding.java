/*
 * Gives typed access to one event list item laid out by event_list_item: a LinearLayout root
 * holding a wallpaper image, a progress bar, text views, a like icon and two nested bindings for
 * the promoter and content cards. inflate builds the tree and passes its root to bind, which looks
 * up sixteen children by id in a fixed order and throws on the first one absent. Only a complete
 * lookup reaches the private constructor, so every field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;
import com.evritro.app.databinding.LayoutProfilePhotoBinding;

/**
 * Unlike the billing binding it has no public constructor; bind is the only way to obtain an
 * instance.
 */
public final class EventListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView streamWallpaperIV;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleTv;

    /**
     * Nested binding from the databinding package, built on the view with id promoter_card rather
     * than held as a plain view.
     */
    @NonNull
    public final LayoutProfilePhotoBinding promoterCard;

    @NonNull
    public final TextView promotersTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final TextView priceTv;

    /**
     * Also a nested binding, built by ContentCardBinding.bind on the view with id content_card.
     */
    @NonNull
    public final ContentCardBinding contentCard;

    @NonNull
    public final TextView username;

    /**
     * date and dateTv are two distinct views, found by the ids date and date_tv respectively.
     */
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

    @NonNull
    public final TextView showRepliesTv;

    /**
     * Private, so every instance comes from bind and has passed all sixteen lookups.
     */
    private EventListItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView streamWallpaperIV,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleTv,
            @NonNull LayoutProfilePhotoBinding promoterCard,
            @NonNull TextView promotersTv,
            @NonNull TextView dateTv,
            @NonNull TextView descriptionTv,
            @NonNull TextView priceTv,
            @NonNull ContentCardBinding contentCard,
            @NonNull TextView username,
            @NonNull TextView date,
            @NonNull TextView text,
            @NonNull ImageView likeIcon,
            @NonNull TextView likeCountTv,
            @NonNull TextView replyButton,
            @NonNull TextView showRepliesTv) {
        this.rootView = rootView;
        this.streamWallpaperIV = streamWallpaperIV;
        this.progressBar = progressBar;
        this.titleTv = titleTv;
        this.promoterCard = promoterCard;
        this.promotersTv = promotersTv;
        this.dateTv = dateTv;
        this.descriptionTv = descriptionTv;
        this.priceTv = priceTv;
        this.contentCard = contentCard;
        this.username = username;
        this.date = date;
        this.text = text;
        this.likeIcon = likeIcon;
        this.likeCountTv = likeCountTv;
        this.replyButton = replyButton;
        this.showRepliesTv = showRepliesTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the item root is created detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but with parent lets the inflater size the root for
        // parent while still returning the item root that bind expects.
        View root = inflater.inflate(R.layout.event_list_item, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventListItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a break it names the first missing view.
        int id;
        missingId: {

            // Order matters only for reporting: the first absent id in this sequence is the one
            // named in the exception.
            id = R.id.stream_wallpaper_iv;
            ImageView streamWallpaperIV = ViewBindings.findChildViewById(rootView, id);
            if (streamWallpaperIV == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // promoter_card is fetched as a plain View and then wrapped; the null check guards
            // only that view, not the contents the nested bind uses.
            id = R.id.promoter_card;
            View promoterCardView = ViewBindings.findChildViewById(rootView, id);
            if (promoterCardView == null) {
                break missingId;
            }
            LayoutProfilePhotoBinding promoterCard = LayoutProfilePhotoBinding.bind(promoterCardView);

            id = R.id.promoters_tv;
            TextView promotersTv = ViewBindings.findChildViewById(rootView, id);
            if (promotersTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.description_tv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            // Same pattern as promoter_card, with ContentCardBinding doing the wrapping.
            id = R.id.content_card;
            View contentCardView = ViewBindings.findChildViewById(rootView, id);
            if (contentCardView == null) {
                break missingId;
            }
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

            id = R.id.show_replies_tv;
            TextView showRepliesTv = ViewBindings.findChildViewById(rootView, id);
            if (showRepliesTv == null) {
                break missingId;
            }

            // Casting the root to LinearLayout requires the item layout's root to be one;
            // otherwise ClassCastException follows even after all lookups succeed.
            return new EventListItemBinding((LinearLayout) rootView, streamWallpaperIV, progressBar, titleTv, promoterCard, promotersTv, dateTv, descriptionTv, priceTv, contentCard, username, date, text, likeIcon, likeCountTv, replyButton, showRepliesTv);
        }
        // Converts the saved id to its package:id/entry name, so a missing like icon is reported
        // as ...:id/like_icon, then throws an unchecked NullPointerException carrying it.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
