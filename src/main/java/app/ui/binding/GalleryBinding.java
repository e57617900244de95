/*
 * Abstract view-binding base holding a cover image, a close button and a RecyclerView of items,
 * each stored once; getRoot is left for subclasses.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView coverImage;
    public final ImageView closeButton;
    public final RecyclerView itemList;

    public GalleryBinding(
        ImageView coverImage,
        ImageView closeButton,
        RecyclerView itemList) {
        this.coverImage = coverImage;
        this.closeButton = closeButton;
        this.itemList = itemList;
    }
}
