package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Nested header binding, an image, two text inputs, a single input layout and a progress bar.
 */
public abstract class InputFormBinding implements androidx.viewbinding.ViewBinding {
    public final ItemHeaderBinding contentBinding;
    public final ImageView imageView;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputLayout inputLayout;
    public final ProgressBar progressBar;

    /**
     * The two inputs come before the single layout. Swapping the two same-typed inputs compiles
     * silently.
     */
    public InputFormBinding(ItemHeaderBinding itemHeaderBinding, ImageView imageView, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, ProgressBar progressBar) {
        this.contentBinding = itemHeaderBinding;
        this.imageView = imageView;
        this.firstInput = textInputEditText;
        this.secondInput = textInputEditText2;
        this.inputLayout = textInputLayout;
        this.progressBar = progressBar;
    }
}
