/*
 * Binds a chat-style screen layout. bind walks a fixed chain of child lookups under the given
 * root, and only when every required view is found does it call the constructor, which stores the
 * root plus nineteen child views in final fields. Four looked-up views (a guideline, a chip, its
 * icon and a nested scroll host) must exist for binding to succeed but are not kept. The remaining
 * methods only return stored fields, some under names used elsewhere, such as getToolbar returning
 * backButton. Nothing changes after construction, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.ui.binding;

import com.evritro.app.R;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.common.ui.NestedScrollableHost;

/**
 * Instances come either from bind or from the constructor directly; the constructor stores
 * whatever it is given without checks, so only the bind path guarantees that every field is
 * non-null.
 */
public final class ChatScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView attachButton;
    public final EditText messageInput;
    public final ImageView sendButton;
    public final LinearLayout inputBar;
    public final RecyclerView messageList;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    /**
     * avatar holds the view found under R.id.avatarImage.
     */
    public final ImageView avatar;
    public final ProgressBar loadingIndicator;
    /**
     * adContainer is the same view that getPlayerContainer returns.
     */
    public final FrameLayout adContainer;
    /**
     * pagingProgress holds the view under R.id.progressBar and is what getProgressBar returns.
     */
    public final ProgressBar pagingProgress;
    public final RecyclerView suggestionList;
    public final TextView emptyText;
    public final ProgressBar refreshProgress;
    /**
     * sendIcon holds the view under R.id.sendIconIv and is what getSoundIv returns.
     */
    public final ImageView sendIcon;
    public final TextView counterText;
    /**
     * footerText holds the view under R.id.secondaryText; getTitle returns this field, not
     * titleText.
     */
    public final TextView footerText;

    /**
     * Arguments are stored in the same order as the fields, and bind passes them in that order, so
     * adding or moving a view means changing the field list, this parameter list and the
     * constructor call in bind together.
     */
    public ChatScreenBinding(
        ConstraintLayout root,
        ImageView backButton,
        ImageView attachButton,
        EditText messageInput,
        ImageView sendButton,
        LinearLayout inputBar,
        RecyclerView messageList,
        TextView titleText,
        ConstraintLayout headerLayout,
        TextView subtitleText,
        ImageView avatar,
        ProgressBar loadingIndicator,
        FrameLayout adContainer,
        ProgressBar pagingProgress,
        RecyclerView suggestionList,
        TextView emptyText,
        ProgressBar refreshProgress,
        ImageView sendIcon,
        TextView counterText,
        TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.attachButton = attachButton;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.inputBar = inputBar;
        this.messageList = messageList;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
        this.loadingIndicator = loadingIndicator;
        this.adContainer = adContainer;
        this.pagingProgress = pagingProgress;
        this.suggestionList = suggestionList;
        this.emptyText = emptyText;
        this.refreshProgress = refreshProgress;
        this.sendIcon = sendIcon;
        this.counterText = counterText;
        this.footerText = footerText;
    }

    // Looks up every required child view; a missing one ends in an exception naming its id.
    public static ChatScreenBinding bind(View view) {
        // id always holds the last id tried, so when the chain falls through, the message names
        // the first view in lookup order that was not found. Example: if backButton and
        // attachButton exist but centerGuideline does not, id still equals R.id.centerGuideline at
        // the throw.
        int id;
        id = R.id.backButton;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id; if a view is found but has another type, the cast throws ClassCastException instead
        // of reaching the missing-view message.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.attachButton;
            ImageView attachButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (attachButton != null) {
                // The guideline must be present for bind to succeed but is not passed to the
                // constructor.
                id = R.id.centerGuideline;
                Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (centerGuideline != null) {
                    id = R.id.messageInput;
                    EditText messageInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (messageInput != null) {
                        id = R.id.sendButton;
                        ImageView sendButton = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (sendButton != null) {
                            id = R.id.inputBar;
                            LinearLayout inputBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (inputBar != null) {
                                id = R.id.messageList;
                                RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (messageList != null) {
                                    id = R.id.titleText;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        id = R.id.headerLayout;
                                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (headerLayout != null) {
                                            // premiumChip and premiumIcon, like the guideline, are
                                            // checked for presence only and then dropped.
                                            id = R.id.premiumChip;
                                            LinearLayout premiumChip = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (premiumChip != null) {
                                                id = R.id.premiumIcon;
                                                ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (premiumIcon != null) {
                                                    id = R.id.subtitleText;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (subtitleText != null) {
                                                        id = R.id.avatarImage;
                                                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (avatar != null) {
                                                            id = R.id.loadingIndicator;
                                                            ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (loadingIndicator != null) {
                                                                // The root cast runs only after the first fourteen
                                                                // lookups succeed; a root that is not a
                                                                // ConstraintLayout throws ClassCastException here
                                                                // rather than the missing-view exception.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                id = R.id.adContainer;
                                                                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                                if (adContainer != null) {
                                                                    // The R.id.progressBar view becomes pagingProgress,
                                                                    // which is distinct from loadingIndicator and
                                                                    // refreshProgress found under their own ids.
                                                                    id = R.id.progressBar;
                                                                    ProgressBar pagingProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                    if (pagingProgress != null) {
                                                                        id = R.id.suggestionList;
                                                                        RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                        if (suggestionList != null) {
                                                                            id = R.id.suggestionSectionContainer;
                                                                            // The nested scroll host is another presence-only
                                                                            // check; its view is not stored.
                                                                            NestedScrollableHost suggestionSectionContainer = (NestedScrollableHost) ViewBindings.findChildViewById(view, id);
                                                                            if (suggestionSectionContainer != null) {
                                                                                id = R.id.emptyText;
                                                                                TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (emptyText != null) {
                                                                                    id = R.id.refreshProgress;
                                                                                    ProgressBar refreshProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                    if (refreshProgress != null) {
                                                                                        id = R.id.sendIconIv;
                                                                                        ImageView sendIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (sendIcon != null) {
                                                                                            id = R.id.counterText;
                                                                                            TextView counterText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (counterText != null) {
                                                                                                id = R.id.secondaryText;
                                                                                                // The view under R.id.secondaryText is bound as
                                                                                                // footerText, the last lookup in the chain.
                                                                                                TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (footerText != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null views; four of them are dropped
                                                                                                    // and the other nineteen go to the constructor in
                                                                                                    // field order together with the root.
                                                                                                    return new ChatScreenBinding(root, backButton, attachButton, messageInput, sendButton, inputBar, messageList, titleText, headerLayout, subtitleText, avatar, loadingIndicator, adContainer, pagingProgress, suggestionList, emptyText, refreshProgress, sendIcon, counterText, footerText);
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
        // getResourceName turns the numeric id into its full resource name for the message; a
        // NullPointerException is thrown for any missing view, so callers see one exception type
        // regardless of which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    // The live stream page holds its player in the frame and shows loading on the paging bar.
    public FrameLayout getPlayerContainer() {
        return adContainer;
    }

    public ProgressBar getProgressBar() {
        return pagingProgress;
    }

    // The page's other views under the names the stream adapter gives them.
    public View getToolbar() {
        return backButton;
    }

    public ImageView getShutterButton() {
        return attachButton;
    }

    public ImageView getChatIv() {
        return sendButton;
    }

    public LinearLayout getChatLL() {
        return inputBar;
    }

    /**
     * getRoomList exposes messageList, the RecyclerView under R.id.messageList, not
     * suggestionList.
     */
    public RecyclerView getRoomList() {
        return messageList;
    }

    /**
     * getFollowTv returns titleText, the view under R.id.titleText.
     */
    public TextView getFollowTv() {
        return titleText;
    }

    public ProgressBar getMessageProgressBar() {
        return loadingIndicator;
    }

    /**
     * getSubtitleRecycler returns suggestionList, the RecyclerView under R.id.suggestionList.
     */
    public RecyclerView getSubtitleRecycler() {
        return suggestionList;
    }

    /**
     * getSendTV returns emptyText, the view under R.id.emptyText; text set through it shows in
     * that view.
     */
    public TextView getSendTV() {
        return emptyText;
    }

    /**
     * Returns refreshProgress, the bar under R.id.refreshProgress, separate from the bar
     * getProgressBar returns.
     */
    public ProgressBar getShutterButtonProgressBar() {
        return refreshProgress;
    }

    public ImageView getSoundIv() {
        return sendIcon;
    }

    /**
     * getTitle returns footerText (R.id.secondaryText), while the view under R.id.titleText is
     * reached through getFollowTv.
     */
    public TextView getTitle() {
        return footerText;
    }
}
