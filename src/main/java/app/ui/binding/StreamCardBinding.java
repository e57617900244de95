package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

/**
 * Fields are typed View or Object so four layouts with different widget types can share one class.
 * What each field holds depends on the factory used, so callers must cast to match.
 */
public final class StreamCardBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View headerView;
    public final Object imageHolder;
    public final View bottomView;
    public final View extraView;
    public final View footerView;
    public final Object innerBinding;

    public StreamCardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ContentCardBinding contentCardBinding, ImageView imageView2, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.imageHolder = imageView;
        this.headerView = textView;
        this.innerBinding = contentCardBinding;
        this.bottomView = imageView2;
        this.extraView = textView2;
        this.footerView = textView3;
    }

    /**
     * Binds an existing view whose root must be a ConstraintLayout. IDs are checked in order, and
     * the exception names the first missing one.
     */
    public static StreamCardBinding bindStream(View view) {
        int i = R.id.avatar_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar_image);
        if (imageView != null) {
            i = R.id.header_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.header_view);
            if (textView != null) {
                i = R.id.post_view;
                // Looked up as a plain View and bound as a nested ContentCardBinding before the
                // remaining IDs are checked.
                View postView = ViewBindings.findChildViewById(view, R.id.post_view);
                if (postView != null) {
                    ContentCardBinding bindCard = ContentCardBinding.bindCard(postView);
                    i = R.id.cover_image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cover_image);
                    if (imageView2 != null) {
                        i = R.id.promoters_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.promoters_text);
                        if (textView2 != null) {
                            i = R.id.title_view;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                            if (textView3 != null) {
                                // Avatar goes to imageHolder, header to headerView, the nested
                                // card to innerBinding, cover to bottomView, promoters to extraView and
                                // title to footerView.
                                return new StreamCardBinding((ConstraintLayout) view, imageView, textView, bindCard, imageView2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // i holds the last ID tried, which is the first one found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Binds a row in which two separate child views each get their own ContentCardBinding.
     */
    public static StreamCardBinding bindTimeline(View view) {
        int i = R.id.action_view;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.action_view);
        if (constraintLayout != null) {
            i = R.id.back_button;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.back_button);
            if (textView != null) {
                i = R.id.content_view;
                View contentView = ViewBindings.findChildViewById(view, R.id.content_view);
                if (contentView != null) {
                    ContentCardBinding bindCard = ContentCardBinding.bindCard(contentView);
                    i = R.id.details_button;
                    // The details button is required but not stored.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.details_button)) != null) {
                        i = R.id.icon_view;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.icon_view);
                        if (textView2 != null) {
                            i = R.id.mic_button;
                            View micButton = ViewBindings.findChildViewById(view, R.id.mic_button);
                            if (micButton != null) {
                                // The second nested card comes from the mic_button view and ends
                                // up in imageHolder.
                                ContentCardBinding bindCard2 = ContentCardBinding.bindCard(micButton);
                                i = R.id.send_button;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.send_button);
                                if (textView3 != null) {
                                    i = R.id.stop_button;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.stop_button);
                                    if (constraintLayout2 != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        // rootView holds the passed view; the action_view child is
                                        // required but not stored. The stop_button layout goes to
                                        // bottomView.
                                        return new StreamCardBinding(linearLayout, textView, bindCard, textView2, bindCard2, textView3, constraintLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching to the parent. The inflated root must be a CardView, or the cast
     * throws.
     */
    public static StreamCardBinding inflateCard(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.activity_analytics, viewGroup, false);
        int i = R.id.icon_image;
        // Kept as a plain View, so any view type passes this check.
        View iconImage = ViewBindings.findChildViewById(inflate, R.id.icon_image);
        if (iconImage != null) {
            i = R.id.preview_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.preview_image);
            if (imageView != null) {
                i = R.id.badge_view;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.badge_view);
                if (imageView2 != null) {
                    i = R.id.image_view;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
                    if (imageView3 != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                        if (progressBar != null) {
                            i = R.id.content_frame;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.content_frame);
                            if (frameLayout != null) {
                                // Maps in order to headerView, imageHolder, bottomView, extraView,
                                // footerView (the progress bar) and innerBinding (the frame).
                                return new StreamCardBinding((CardView) inflate, iconImage, imageView, imageView2, imageView3, progressBar, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching to the parent. The root must be a CardView, and arrow_icon is
     * required but not stored.
     */
    public static StreamCardBinding inflateFrame(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.activity_bot_messages, viewGroup, false);
        int i = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frame_layout);
        if (frameLayout != null) {
            i = R.id.title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_text);
            if (textView != null) {
                i = R.id.arrow_icon;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.arrow_icon)) != null) {
                    i = R.id.chat_input;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chat_input);
                    if (imageView != null) {
                        i = R.id.name_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.name_text);
                        if (textView2 != null) {
                            i = R.id.image_view;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
                            if (imageView2 != null) {
                                i = R.id.title_view;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_view);
                                if (textView3 != null) {
                                    // Frame goes to innerBinding, title_text to headerView,
                                    // chat_input to imageHolder, name_text to extraView,
                                    // image_view to bottomView and title_view to footerView.
                                    return new StreamCardBinding((CardView) inflate, frameLayout, textView, imageView, textView2, imageView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The second parameter is a plain View. Changing argument types at a call site can pick a
     * different overload with a different field mapping.
     */
    public StreamCardBinding(CardView cardView, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar, FrameLayout frameLayout) {
        this.rootView = cardView;
        this.headerView = view;
        this.imageHolder = imageView;
        this.bottomView = imageView2;
        this.extraView = imageView3;
        this.footerView = progressBar;
        this.innerBinding = frameLayout;
    }

    /**
     * A FrameLayout second argument and TextView third select this overload over the one above.
     */
    public StreamCardBinding(CardView cardView, FrameLayout frameLayout, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3) {
        this.rootView = cardView;
        this.innerBinding = frameLayout;
        this.headerView = textView;
        this.imageHolder = imageView;
        this.extraView = textView2;
        this.bottomView = imageView2;
        this.footerView = textView3;
    }

    /**
     * Both nested card bindings arrive here. The second one is stored in imageHolder, so
     * imageHolder is not always an ImageView.
     */
    public StreamCardBinding(LinearLayout linearLayout, TextView textView, ContentCardBinding contentCardBinding, TextView textView2, ContentCardBinding contentCardBinding2, TextView textView3, ConstraintLayout constraintLayout2) {
        this.rootView = linearLayout;
        this.headerView = textView;
        this.innerBinding = contentCardBinding;
        this.extraView = textView2;
        this.imageHolder = contentCardBinding2;
        this.footerView = textView3;
        this.bottomView = constraintLayout2;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }
}
