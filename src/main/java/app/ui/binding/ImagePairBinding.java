package app.ui.binding;

import android.widget.ImageView;

/**
 * Two image views plus a nested settings-row binding, all assigned once in constructor order.
 */
public abstract class ImagePairBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView imageView;
    public final ImageView secondaryImage;
    public final SettingsRowBinding innerBinding;

    public ImagePairBinding(ImageView imageView, ImageView imageView2, SettingsRowBinding settingsRowBinding) {
        this.imageView = imageView;
        this.secondaryImage = imageView2;
        this.innerBinding = settingsRowBinding;
    }
}
