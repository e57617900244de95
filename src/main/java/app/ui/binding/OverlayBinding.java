package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;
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
}
