/*
 * Wraps the views of three different layouts in one binding type, with one static bind method per
 * layout. Each method finds the required children by ID and throws NullPointerException naming the
 * first one that is missing. What root, title and subtitle hold depends on which method built the
 * instance. getRoot returns the card view when bindCard set it, and root otherwise.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ContentCardBinding implements ViewBinding {
    public final View root;

    public final View title;

    /**
     * Typed Object, so callers must cast it to what the chosen bind method stored: a TextView from
     * bindTextPair, an ImageView from bindCard or bind.
     */
    public final Object subtitle;

    /**
     * Set only by bindCard; it stays null otherwise, which makes getRoot fall back to root.
     */
    private View cardRoot;

    public ContentCardBinding(
        View rootView,
        View title,
        Object subtitle) {
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ContentCardBinding bindTextPair(View view) {
        // id always holds the ID being looked up, so the exception after the checks names the one
        // that failed. For example, a found top text with a missing bottom text reports
        // content_bottom_text_view.
        int id = R.id.content_top_text_view;
        TextView content_top_textView = (TextView) ViewBindings.findChildViewById(view, R.id.content_top_text_view);
        if (content_top_textView != null) {
            id = R.id.content_bottom_text_view;
            TextView content_bottom_textView = (TextView) ViewBindings.findChildViewById(view, R.id.content_bottom_text_view);
            if (content_bottom_textView != null) {

                // The cast to LinearLayout throws ClassCastException when the layout root is
                // another view type.
                return new ContentCardBinding(
                    (View) (LinearLayout) view,
                    (View) content_top_textView,
                    (Object) content_bottom_textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ContentCardBinding bindCard(View view) {
        int id = R.id.content_stage_image;
        ImageView content_stage_image = (ImageView) ViewBindings.findChildViewById(view, R.id.content_stage_image);
        if (content_stage_image != null) {
            CardView cardView = (CardView) view;
            id = R.id.content_preview_image;
            ImageView content_preview_image = (ImageView) ViewBindings.findChildViewById(view, R.id.content_preview_image);
            if (content_preview_image != null) {

                // Here root holds the stage image and title holds the card itself, so getRoot
                // relies on cardRoot to return the card.
                ContentCardBinding binding = new ContentCardBinding(
                    content_stage_image,
                    cardView,
                    content_preview_image);
                binding.cardRoot = cardView;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public ContentCardBinding(ViewGroup rootView, Object subtitle, TextView title) {
        this.root = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardRoot != null ? cardRoot : root;
    }

    /**
     * Binds the profile photo include: root and title hold the include's root, subtitle its image.
     */
    @NonNull
    public static ContentCardBinding bind(@NonNull View view) {
        int id = R.id.profilePhotoIv;
        ImageView profilePhotoIv = ViewBindings.findChildViewById(view, id);
        if (profilePhotoIv != null) {
            return new ContentCardBinding(view, view, profilePhotoIv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
