package app.ui.binding;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements J0.a_2 {
    /**
     * Image and list only. Both references are stored as passed, unchecked.
     */
    public ImageListBinding(ImageView imageView, RecyclerView recyclerView) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public final ImageView imageView;

    public final RecyclerView recyclerView;
}
