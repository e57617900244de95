package app.ui.binding;

import com.evritro.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import androidx.media3.ui.PlayerView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Stores only a single root view. Each constructor picks which argument becomes that root and does
 * not keep the others.
 */
public final class OverlayBinding implements ViewBinding {
    public final View rootView;

    /**
     * The second player view becomes the root, not the first.
     */
    public OverlayBinding(PlayerView playerView, PlayerView playerView2) {
        this.rootView = playerView2;
    }

    public OverlayBinding(ConstraintLayout constraintLayout, TemplateView templateView) {
        this.rootView = constraintLayout;
    }

    /**
     * The chip group, not the linear layout, becomes the root.
     */
    public OverlayBinding(LinearLayout linearLayout, ChipGroup chipGroup, TextView textView) {
        this.rootView = chipGroup;
    }

    public OverlayBinding(SwitchMaterial switchMaterial) {
        this.rootView = switchMaterial;
    }

    @Override
    @NonNull
    public PlayerView getRoot() {
        return (PlayerView) rootView;
    }

    // The player overlay's layout is the player view alone.
    @NonNull
    public static OverlayBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OverlayBinding((PlayerView) rootView, (PlayerView) rootView);
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.live_stage_stream_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
