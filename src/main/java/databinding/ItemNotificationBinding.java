/*
 * Wraps the notification row's views in typed references. inflate builds
 * R.layout.item_notification and passes the tree to bind, which looks up eight required children
 * by id and stores them, with the root, in one immutable holder. Callers reach the views through
 * the public fields or through the getters, which return the same instances. Any missing id makes
 * bind throw a NullPointerException instead of returning a partial holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTv;

    @NonNull
    public final TextView descriptionTv;

    /**
     * The card around iconIv; getUserIconCard returns this card.
     */
    @NonNull
    public final CardView iconCv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final CardView photoCv;

    @NonNull
    public final ImageView photoIv;

    @NonNull
    public final TextView textTv;

    @NonNull
    public final TextView timeTv;

    public ItemNotificationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionTv,
            @NonNull TextView descriptionTv,
            @NonNull CardView iconCv,
            @NonNull ImageView iconIv,
            @NonNull CardView photoCv,
            @NonNull ImageView photoIv,
            @NonNull TextView textTv,
            @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.actionTv = actionTv;
        this.descriptionTv = descriptionTv;
        // Each field is final and set once here, so the holder never swaps views after
        // construction.
        this.iconCv = iconCv;
        this.iconIv = iconIv;
        this.photoCv = photoCv;
        this.photoIv = photoIv;
        this.textTv = textTv;
        this.timeTv = timeTv;
    }

    // The holder names the action, text and time views, the user's icon card and name this way.
    @NonNull
    public TextView getAction() {
        return actionTv;
    }

    @NonNull
    public TextView getText() {
        // getText returns the description view; the notificationText view is reached through
        // getUserName instead.
        return descriptionTv;
    }

    @NonNull
    public TextView getTime() {
        return timeTv;
    }

    @NonNull
    public CardView getUserIconCard() {
        return iconCv;
    }

    @NonNull
    public TextView getUserName() {
        return textTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; addView below does the
        // attaching, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        // After a break, id still holds the id that was just looked up, so it names the first
        // missing view.
        int id;
        // Lookups run in field order and stop at the first miss; the return inside this block runs
        // only when all eight views are found.
        missingId: {

            id = R.id.notificationActionTv;
            TextView actionTv = ViewBindings.findChildViewById(rootView, id);
            if (actionTv == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.iconCard;
            CardView iconCv = ViewBindings.findChildViewById(rootView, id);
            if (iconCv == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.photoCard;
            CardView photoCv = ViewBindings.findChildViewById(rootView, id);
            if (photoCv == null) {
                break missingId;
            }

            id = R.id.photoView;
            ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.notificationText;
            TextView textTv = ViewBindings.findChildViewById(rootView, id);
            if (textTv == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemNotificationBinding((ConstraintLayout) rootView, actionTv, descriptionTv, iconCv, iconIv, photoCv, photoIv, textTv, timeTv);
        }
        // Turns the numeric id into its full package:id/name form for the message, e.g. one ending
        // in id/iconCard.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
