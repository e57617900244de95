package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Image, list, progress bar and text input, stored in constructor argument order. Each reference
 * is final.
 */
public abstract class ProgressListBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextInputEditText inputView;

    public ProgressListBinding(ImageView imageView, RecyclerView recyclerView, ProgressBar progressBar, TextInputEditText textInputEditText) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.inputView = textInputEditText;
    }
}
