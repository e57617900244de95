package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Several fields are typed View so each constructor can store different widget types in them.
 * Callers must cast to whatever the constructor in use stored.
 */
public final class CardItemBinding implements ViewBinding {
    public final ImageView imageView;
    public final View inputField;
    public final View progressBar;
    public final TextView titleView;
    public final View containerView;
    public final TextView subtitleView;

    public CardItemBinding(ImageView imageView, EditText editText, ProgressBar progressBar, TextView textView, LinearLayout linearLayout, TextView textView2) {
        this.imageView = imageView;
        this.inputField = editText;
        this.progressBar = progressBar;
        this.titleView = textView;
        this.containerView = linearLayout;
        this.subtitleView = textView2;
    }

    /**
     * Inflates without attaching to the parent. The inflated root must be a ConstraintLayout, or
     * the cast throws.
     */
    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.activity_checkout, viewGroup, false);
        // i always holds the ID being checked, so the exception names the first missing view in
        // this order.
        int i = R.id.card_view;
        // The card view only has to exist; it is not stored.
        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.card_view)) != null) {
            i = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view);
            if (imageView != null) {
                i = R.id.card_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.card_title);
                if (textView != null) {
                    i = R.id.subtitle_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle_view);
                    if (textView2 != null) {
                        i = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_bar);
                        if (progressBar != null) {
                            i = R.id.input_layout;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.input_layout);
                            if (textView3 != null) {
                                return new CardItemBinding((ConstraintLayout) inflate, imageView, textView, textView2, progressBar, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Same field set as the first constructor, but the ConstraintLayout comes first. The types in
     * this order select this overload.
     */
    public CardItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ProgressBar progressBar, TextView textView3) {
        this.inputField = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.progressBar = progressBar;
        this.containerView = textView3;
    }

    /**
     * Here a TextView comes before the ImageView, which sets this overload apart from the one
     * above.
     */
    public CardItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        this.inputField = constraintLayout;
        this.titleView = textView;
        this.imageView = imageView;
        this.subtitleView = textView2;
        this.progressBar = textView3;
        this.containerView = textView4;
    }

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) imageView.getParent();
    }
}
