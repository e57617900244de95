/*
 * Binds a detail screen built from a ConstraintLayout root, five included sub-layouts (one of
 * which holds a further include) and a row of image views. bind looks up each include's wrapper
 * under the root, then finds that include's own views inside the wrapper only, and builds a child
 * binding for it before moving on. Two includes are bound by methods of their own binding classes;
 * the others are built by calling the child binding's constructor in place. The outer binding is
 * created only when every lookup succeeds, and the getters just return stored fields under the ids
 * the views were found by.
 */
package app.ui.binding;

import com.evritro.app.R;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor stores its arguments as given; bind passes only views it found non-null, while
 * the two child bindings from bindCard and bindStream are passed exactly as those methods return
 * them.
 */
public final class ItemDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * mediaControls wraps the R.id.mediaControls include and the eight views bind finds inside it.
     */
    public final MediaControlsBinding mediaControls;
    /**
     * contentSection wraps R.id.contentSection, the card bound from its nested ambassador include,
     * and a label under R.id.livesLabel.
     */
    public final ContentCardBinding contentSection;
    /**
     * titleText holds the view under R.id.descriptionText.
     */
    public final TextView titleText;
    /**
     * thumbnail through favoriteButton hold, in field order, the views under iconRating1d,
     * iconRating1w, iconRating1m, iconRatingArt, iconRatingInsp, iconRatingOrig and mainIv, and
     * the getters at the end expose them under those ids.
     */
    public final ImageView thumbnail;
    public final ImageView poster;
    public final ImageView backgroundImage;
    public final ImageView playButton;
    public final ImageView closeButton;
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    /**
     * titleSection keeps only its wrapper and one subtitle view, although bind requires three text
     * views inside that include.
     */
    public final SimpleTextBinding titleSection;
    /**
     * progressBar is the R.id.progressBar view under the root, not one inside any include.
     */
    public final ProgressBar progressBar;
    /**
     * statsSection holds the four text views of the R.id.statsSection include.
     */
    public final ItemAmbassadorBinding statsSection;
    /**
     * footerSection is whatever StreamCardBinding.bindStream returns for the R.id.footerSection
     * include.
     */
    public final StreamCardBinding footerSection;

    /**
     * Parameters follow field order, and bind's final constructor call passes them in that order,
     * so the field list, this list and that call must change together.
     */
    public ItemDetailBinding(
        ConstraintLayout root,
        MediaControlsBinding mediaControls,
        ContentCardBinding contentSection,
        TextView titleText,
        ImageView thumbnail,
        ImageView poster,
        ImageView backgroundImage,
        ImageView playButton,
        ImageView closeButton,
        ImageView shareButton,
        ImageView favoriteButton,
        SimpleTextBinding titleSection,
        ProgressBar progressBar,
        ItemAmbassadorBinding statsSection,
        StreamCardBinding footerSection) {
        this.root = root;
        this.mediaControls = mediaControls;
        this.contentSection = contentSection;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.poster = poster;
        this.backgroundImage = backgroundImage;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
        this.titleSection = titleSection;
        this.progressBar = progressBar;
        this.statsSection = statsSection;
        this.footerSection = footerSection;
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static ItemDetailBinding bind(View view) {
        // id keeps the last id tried, inner ids included, so the message can name a view inside an
        // include. Example: if the media-controls wrapper exists but has no R.id.commentsCount,
        // the chain falls through with id equal to R.id.commentsCount, not R.id.mediaControls.
        int id;
        id = R.id.mediaControls;
        // The wrapper is fetched without a cast; its concrete type is only needed when the child
        // binding is built after its inner views are found.
        View mediaControlsWrapper = ViewBindings.findChildViewById(view, id);
        if (mediaControlsWrapper != null) {
            id = R.id.ambassadorChoiceIv;
            // From here until the media-controls binding is built, lookups search only under the
            // wrapper, so ids such as R.id.favoriteButton, R.id.shareButton and R.id.avatarImage
            // are matched inside that include and not elsewhere in the screen.
            ImageView channelProfile = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
            if (channelProfile != null) {
                id = R.id.broadcastButton;
                // The local names differ from the ids they are found by; only the argument order
                // in the MediaControlsBinding constructor call decides which parameter each view
                // fills.
                ImageView likeButton = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                if (likeButton != null) {
                    id = R.id.commentsCount;
                    TextView channelName = (TextView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                    if (channelName != null) {
                        id = R.id.commentsButton;
                        ImageView videoQualityButton = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                        if (videoQualityButton != null) {
                            id = R.id.favoriteButton;
                            ImageView saveButton = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                            if (saveButton != null) {
                                id = R.id.emotionsCount;
                                TextView streamTitle = (TextView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                                if (streamTitle != null) {
                                    id = R.id.avatarImage;
                                    ImageView dislikeButton = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                                    if (dislikeButton != null) {
                                        id = R.id.shareButton;
                                        ImageView volumeButton = (ImageView) ViewBindings.findChildViewById(mediaControlsWrapper, id);
                                        if (volumeButton != null) {
                                            // The wrapper is cast to ConstraintLayout here, so a
                                            // wrapper of another type throws ClassCastException
                                            // only after all eight inner views were found; the
                                            // eight views are passed in lookup order.
                                            MediaControlsBinding mediaControls = new MediaControlsBinding((ConstraintLayout) mediaControlsWrapper, channelProfile, likeButton, channelName, videoQualityButton, saveButton, streamTitle, dislikeButton, volumeButton);
                                            id = R.id.contentSection;
                                            // The content wrapper is searched under the root, and
                                            // the nested include inside it one level further down.
                                            View contentSectionWrapper = ViewBindings.findChildViewById(view, id);
                                            if (contentSectionWrapper != null) {
                                                id = R.id.ambassadorSection;
                                                // ambassadorInclude is searched only under the
                                                // content wrapper, so it must sit inside
                                                // R.id.contentSection.
                                                View ambassadorInclude = ViewBindings.findChildViewById(contentSectionWrapper, id);
                                                if (ambassadorInclude != null) {
                                                    // Binding of the nested include is handed to
                                                    // ContentCardBinding.bindCard; bind has no try or
                                                    // catch, so anything that method throws leaves bind
                                                    // unchanged and skips the missing-view message built
                                                    // below.
                                                    ContentCardBinding ambassadorSection = ContentCardBinding.bindCard(ambassadorInclude);
                                                    id = R.id.livesLabel;
                                                    TextView livesLabel = (TextView) ViewBindings.findChildViewById(contentSectionWrapper, id);
                                                    if (livesLabel != null) {
                                                        // The content wrapper must be a LinearLayout; the
                                                        // nested card binding and the label are stored
                                                        // together in the outer ContentCardBinding.
                                                        ContentCardBinding contentSection = new ContentCardBinding((LinearLayout) contentSectionWrapper, ambassadorSection, livesLabel);
                                                        id = R.id.descriptionText;
                                                        // Back at root level: this lookup and the seven
                                                        // image views after it are searched under view
                                                        // again.
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (titleText != null) {
                                                            id = R.id.iconRating1d;
                                                            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (thumbnail != null) {
                                                                id = R.id.iconRating1w;
                                                                // Example of the failure path here: if
                                                                // R.id.iconRating1d and R.id.iconRating1w exist but
                                                                // R.id.iconRating1m does not, id equals
                                                                // R.id.iconRating1m when the chain falls through,
                                                                // and the message ends with that id's full resource
                                                                // name.
                                                                ImageView poster = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (poster != null) {
                                                                    id = R.id.iconRating1m;
                                                                    ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (backgroundImage != null) {
                                                                        id = R.id.iconRatingArt;
                                                                        ImageView playButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (playButton != null) {
                                                                            id = R.id.iconRatingInsp;
                                                                            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (closeButton != null) {
                                                                                id = R.id.iconRatingOrig;
                                                                                ImageView shareButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (shareButton != null) {
                                                                                    id = R.id.mainIv;
                                                                                    // The view under R.id.mainIv lands in the field
                                                                                    // named favoriteButton; the view under
                                                                                    // R.id.favoriteButton inside the media controls is a
                                                                                    // different one.
                                                                                    ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (favoriteButton != null) {
                                                                                        id = R.id.titleSection;
                                                                                        // The R.id.titleSection include must contain views
                                                                                        // under titleSectionSubtitle, labelText and
                                                                                        // titleSectionTitle, each searched only under this
                                                                                        // wrapper.
                                                                                        View noResultsWrapper = ViewBindings.findChildViewById(view, id);
                                                                                        if (noResultsWrapper != null) {
                                                                                            id = R.id.titleSectionSubtitle;
                                                                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(noResultsWrapper, id);
                                                                                            if (subtitle != null) {
                                                                                                id = R.id.labelText;
                                                                                                // timeText and noResultsTitle must be present for
                                                                                                // bind to succeed but are not passed on.
                                                                                                TextView timeText = (TextView) ViewBindings.findChildViewById(noResultsWrapper, id);
                                                                                                if (timeText != null) {
                                                                                                    id = R.id.titleSectionTitle;
                                                                                                    TextView noResultsTitle = (TextView) ViewBindings.findChildViewById(noResultsWrapper, id);
                                                                                                    if (noResultsTitle != null) {
                                                                                                        // The wrapper must be a ConstraintLayout; only it
                                                                                                        // and the subtitle view reach SimpleTextBinding.
                                                                                                        SimpleTextBinding titleSection = new SimpleTextBinding((ConstraintLayout) noResultsWrapper, subtitle);
                                                                                                        id = R.id.progressBar;
                                                                                                        // progressBar is searched under the root after the
                                                                                                        // title include has been fully checked.
                                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                                        if (progressBar != null) {
                                                                                                            id = R.id.statsSection;
                                                                                                            // The R.id.statsSection include must contain four
                                                                                                            // text views, under statsLikeTv,
                                                                                                            // statsInspirationalTv, statsArtisticTv and
                                                                                                            // statsOriginalTv, searched only inside this
                                                                                                            // wrapper.
                                                                                                            View permissionButtonsInclude = ViewBindings.findChildViewById(view, id);
                                                                                                            if (permissionButtonsInclude != null) {
                                                                                                                id = R.id.statsLikeTv;
                                                                                                                TextView desiredSubscriptionCount = (TextView) ViewBindings.findChildViewById(permissionButtonsInclude, id);
                                                                                                                if (desiredSubscriptionCount != null) {
                                                                                                                    id = R.id.statsInspirationalTv;
                                                                                                                    TextView currentSubscriptionCount = (TextView) ViewBindings.findChildViewById(permissionButtonsInclude, id);
                                                                                                                    if (currentSubscriptionCount != null) {
                                                                                                                        id = R.id.statsArtisticTv;
                                                                                                                        TextView streakProgressText = (TextView) ViewBindings.findChildViewById(permissionButtonsInclude, id);
                                                                                                                        if (streakProgressText != null) {
                                                                                                                            id = R.id.statsOriginalTv;
                                                                                                                            TextView timeLabel = (TextView) ViewBindings.findChildViewById(permissionButtonsInclude, id);
                                                                                                                            if (timeLabel != null) {
                                                                                                                                // The four stats views go into ItemAmbassadorBinding
                                                                                                                                // in lookup order, with the wrapper cast to
                                                                                                                                // ConstraintLayout.
                                                                                                                                ItemAmbassadorBinding statsSection = new ItemAmbassadorBinding((ConstraintLayout) permissionButtonsInclude, desiredSubscriptionCount, currentSubscriptionCount, streakProgressText, timeLabel);
                                                                                                                                id = R.id.footerSection;
                                                                                                                                // The footer include is the last view required under
                                                                                                                                // the root.
                                                                                                                                View streamsSectionInclude = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (streamsSectionInclude != null) {
                                                                                                                                    // Handled like the ambassador card: the include goes
                                                                                                                                    // to StreamCardBinding.bindStream, and anything that
                                                                                                                                    // method throws propagates out of bind unchanged.
                                                                                                                                    StreamCardBinding footerSection = StreamCardBinding.bindStream(streamsSectionInclude);
                                                                                                                                    // The root cast happens last, so a root that is not
                                                                                                                                    // a ConstraintLayout throws ClassCastException only
                                                                                                                                    // after every lookup has passed.
                                                                                                                                    return new ItemDetailBinding((ConstraintLayout) view, mediaControls, contentSection, titleText, thumbnail, poster, backgroundImage, playButton, closeButton, shareButton, favoriteButton, titleSection, progressBar, statsSection, footerSection);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name; a NullPointerException
        // is thrown whether the missing view sits under the root or inside an include.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // The six rating badges and the main image stand under these ids in the layout.
    public ImageView getIconRating1d() {
        // Returns thumbnail, which bind fills from R.id.iconRating1d.
        return thumbnail;
    }

    public ImageView getIconRating1w() {
        // Returns poster, which bind fills from R.id.iconRating1w.
        return poster;
    }

    public ImageView getIconRating1m() {
        // Returns backgroundImage, which bind fills from R.id.iconRating1m.
        return backgroundImage;
    }

    public ImageView getIconRatingArt() {
        // Returns the field named playButton, which holds the R.id.iconRatingArt view.
        return playButton;
    }

    public ImageView getIconRatingInsp() {
        // Returns the field named closeButton, which holds the R.id.iconRatingInsp view.
        return closeButton;
    }

    public ImageView getIconRatingOrig() {
        // Returns the field named shareButton, which holds the R.id.iconRatingOrig view, not the
        // R.id.shareButton view inside the media controls.
        return shareButton;
    }

    public ImageView getMainIv() {
        // Returns the field named favoriteButton, which holds the R.id.mainIv view.
        return favoriteButton;
    }
}
