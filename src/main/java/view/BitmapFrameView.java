/*
 * A FrameLayout that inflates its own layout on construction, requires one ImageView child from
 * it, and shows bitmaps passed to setBitmap.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evritro.app.R;

import app.ui.binding.SettingsRowBinding;
import finder.ViewFinder;

public final class BitmapFrameView extends FrameLayout {
    public final SettingsRowBinding binding;

    public BitmapFrameView(Context context) {
        super(context, null, 0);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this view's only child.
        View inflatedRoot = layoutInflater.inflate(R.layout.bitmap_frame_view, this, false);
        addView(inflatedRoot);

        int avatarId = R.id.videoView;
        ImageView videoView = (ImageView) ViewFinder.findChildView(R.id.videoView, inflatedRoot);
        if (videoView == null) {
            // A layout without that ID fails fast, naming the missing resource in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflatedRoot.getResources().getResourceName(avatarId)));
        }

        SettingsRowBinding inflatedBinding = new SettingsRowBinding((FrameLayout) inflatedRoot, videoView);
        binding = inflatedBinding;
    }

    public final void setBitmap(Bitmap bitmap) {
        ((ImageView) binding.labelView).setImageBitmap(bitmap);
    }
}
