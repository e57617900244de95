/*
 * Wraps the layout_comment_input layout in typed fields. inflate builds the layout and hands the
 * root to bind; bind finds six child views by id, in field order, and builds the instance only
 * once all six are present. A missing view ends bind with an exception naming its id, so every
 * public field of a returned instance is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class LayoutCommentInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout replyOnUserLl;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final EditText commentEt;

    @NonNull
    public final TextView postTv;

    @NonNull
    public final ProgressBar postProgressBar;

    private LayoutCommentInputBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout replyOnUserLl,
            @NonNull ImageView imageView,
            @NonNull TextView subtitleView,
            @NonNull EditText commentEt,
            @NonNull TextView postTv,
            @NonNull ProgressBar postProgressBar) {
        this.rootView = rootView;
        this.replyOnUserLl = replyOnUserLl;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.commentEt = commentEt;
        this.postTv = postTv;
        this.postProgressBar = postProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root rather than the parent;
        // attaching happens here and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_comment_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentInputBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when one returns null the break carries that id out;
        // with comment_et absent, id is R.id.comment_et and post_tv and post_progress_bar are
        // never looked up.
        missingId: {

            id = R.id.reply_on_user_ll;
            // The lookup is generic, so if the view with this id is not a LinearLayout the
            // assignment throws ClassCastException instead of breaking out.
            LinearLayout replyOnUserLl = ViewBindings.findChildViewById(rootView, id);
            if (replyOnUserLl == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.comment_et;
            EditText commentEt = ViewBindings.findChildViewById(rootView, id);
            if (commentEt == null) {
                break missingId;
            }

            id = R.id.post_tv;
            TextView postTv = ViewBindings.findChildViewById(rootView, id);
            if (postTv == null) {
                break missingId;
            }

            id = R.id.post_progress_bar;
            ProgressBar postProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (postProgressBar == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast; the six lookups above do not check
            // the root's own type.
            return new LayoutCommentInputBinding((LinearLayout) rootView, replyOnUserLl, imageView, subtitleView, commentEt, postTv, postProgressBar);
        }
        // getResourceName converts the saved id into the resource name used in the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
