package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.evritro.app.R;

/**
 * Root ConstraintLayout with an image and two text views.
 */
public final class MaterialCardItemBinding implements ViewBinding {
    public final ConstraintLayout rootCard;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public MaterialCardItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootCard = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Inflates without attaching to the parent. The inflated root must be a ConstraintLayout.
     */
    public static MaterialCardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.activity_chat, viewGroup, false);
        // i tracks the ID being checked, so the exception names the first one missing.
        int i = R.id.material_card_view;
        // The material card view is required but not stored.
        if (((MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.material_card_view)) != null) {
            i = R.id.card_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.card_image);
            if (imageView != null) {
                i = R.id.card_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.card_name);
                if (textView != null) {
                    i = R.id.title_view;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title_view);
                    if (textView2 != null) {
                        // The card_name view fills titleView and the title_view view fills
                        // subtitleView.
                        return new MaterialCardItemBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * In this overload the TextView comes before the ImageView. Fields are matched by parameter,
     * not position.
     */
    public MaterialCardItemBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        this.rootCard = constraintLayout;
        this.titleView = textView;
        this.imageView = imageView;
        this.subtitleView = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootCard;
    }
}
