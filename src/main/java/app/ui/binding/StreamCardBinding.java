package app.ui.binding;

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

import com.evritro.app.R;

/**
 * Fields are typed View or Object so four layouts with different widget types can share one class.
 * What each field holds depends on the factory used, so callers must cast to match.
 */
public final class StreamCardBinding implements J0.a_2 {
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
        ImageView imageView = (ImageView) a.a_2.e(R.id.avatar_image, view);
        if (imageView != null) {
            i = R.id.header_view;
            TextView textView = (TextView) a.a_2.e(R.id.header_view, view);
            if (textView != null) {
                i = R.id.post_view;
                // Looked up as a plain View and bound as a nested ContentCardBinding before the
                // remaining IDs are checked.
                View postView = a.a_2.e(R.id.post_view, view);
                if (postView != null) {
                    ContentCardBinding bindCard = ContentCardBinding.bindCard(postView);
                    i = R.id.cover_image;
                    ImageView imageView2 = (ImageView) a.a_2.e(R.id.cover_image, view);
                    if (imageView2 != null) {
                        i = R.id.date_text;
                        TextView textView2 = (TextView) a.a_2.e(R.id.date_text, view);
                        if (textView2 != null) {
                            i = R.id.title_view;
                            TextView textView3 = (TextView) a.a_2.e(R.id.title_view, view);
                            if (textView3 != null) {
                                // Avatar goes to imageHolder, header to headerView, the nested
                                // card to innerBinding, cover to bottomView, date to extraView and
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
        ConstraintLayout constraintLayout = (ConstraintLayout) a.a_2.e(R.id.action_view, view);
        if (constraintLayout != null) {
            i = R.id.back_button;
            TextView textView = (TextView) a.a_2.e(R.id.back_button, view);
            if (textView != null) {
                i = R.id.content_view;
                View contentView = a.a_2.e(R.id.content_view, view);
                if (contentView != null) {
                    ContentCardBinding bindCard = ContentCardBinding.bindCard(contentView);
                    i = R.id.details_button;
                    // The details button is required but not stored.
                    if (((TextView) a.a_2.e(R.id.details_button, view)) != null) {
                        i = R.id.icon_view;
                        TextView textView2 = (TextView) a.a_2.e(R.id.icon_view, view);
                        if (textView2 != null) {
                            i = R.id.mic_button;
                            View micButton = a.a_2.e(R.id.mic_button, view);
                            if (micButton != null) {
                                // The second nested card comes from the mic_button view and ends
                                // up in imageHolder.
                                ContentCardBinding bindCard2 = ContentCardBinding.bindCard(micButton);
                                i = R.id.send_button;
                                TextView textView3 = (TextView) a.a_2.e(R.id.send_button, view);
                                if (textView3 != null) {
                                    i = R.id.stop_button;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) a.a_2.e(R.id.stop_button, view);
                                    if (constraintLayout2 != null) {
                                        // The root view must be a LinearLayout.
                                        LinearLayout linearLayout = (LinearLayout) view;
                                        // Unlike bindStream, rootView holds the action_view child,
                                        // not the passed view. The stop_button layout goes to
                                        // bottomView.
                                        return new StreamCardBinding(constraintLayout, textView, bindCard, textView2, bindCard2, textView3, constraintLayout2);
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
        View iconImage = a.a_2.e(R.id.icon_image, inflate);
        if (iconImage != null) {
            i = R.id.preview_image;
            ImageView imageView = (ImageView) a.a_2.e(R.id.preview_image, inflate);
            if (imageView != null) {
                i = R.id.badge_view;
                ImageView imageView2 = (ImageView) a.a_2.e(R.id.badge_view, inflate);
                if (imageView2 != null) {
                    i = R.id.image_view;
                    ImageView imageView3 = (ImageView) a.a_2.e(R.id.image_view, inflate);
                    if (imageView3 != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) a.a_2.e(R.id.progress_bar, inflate);
                        if (progressBar != null) {
                            i = R.id.content_frame;
                            FrameLayout frameLayout = (FrameLayout) a.a_2.e(R.id.content_frame, inflate);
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
        FrameLayout frameLayout = (FrameLayout) a.a_2.e(R.id.frame_layout, inflate);
        if (frameLayout != null) {
            i = R.id.title_text;
            TextView textView = (TextView) a.a_2.e(R.id.title_text, inflate);
            if (textView != null) {
                i = R.id.arrow_icon;
                if (((ImageView) a.a_2.e(R.id.arrow_icon, inflate)) != null) {
                    i = R.id.chat_input;
                    ImageView imageView = (ImageView) a.a_2.e(R.id.chat_input, inflate);
                    if (imageView != null) {
                        i = R.id.name_text;
                        TextView textView2 = (TextView) a.a_2.e(R.id.name_text, inflate);
                        if (textView2 != null) {
                            i = R.id.image_view;
                            ImageView imageView2 = (ImageView) a.a_2.e(R.id.image_view, inflate);
                            if (imageView2 != null) {
                                i = R.id.title_view;
                                TextView textView3 = (TextView) a.a_2.e(R.id.title_view, inflate);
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
    public StreamCardBinding(ConstraintLayout constraintLayout, TextView textView, ContentCardBinding contentCardBinding, TextView textView2, ContentCardBinding contentCardBinding2, TextView textView3, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.headerView = textView;
        this.innerBinding = contentCardBinding;
        this.extraView = textView2;
        this.imageHolder = contentCardBinding2;
        this.footerView = textView3;
        this.bottomView = constraintLayout2;
    }
}
