/*
 * Holds a main image, a RecyclerView, a ProgressBar and a second image kept as badgeImageView, all
 * stored as given. As an abstract ViewBinding it leaves getRoot to a subclass.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageProgressListBinding implements androidx.viewbinding.ViewBinding {
    public ImageProgressListBinding(ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar, ImageView badgeImageView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.badgeImageView = badgeImageView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final ImageView badgeImageView;
}
