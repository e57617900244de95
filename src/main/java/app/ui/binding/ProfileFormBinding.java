package app.ui.binding;

import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Profile form views: avatar, name and email fields, and a nested header binding.
 */
public abstract class ProfileFormBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView avatarImage;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final ItemHeaderBinding contentBinding;

    /**
     * Both layouts come before both inputs, name first each time, and the header binding comes
     * last.
     */
    public ProfileFormBinding(ImageView imageView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ItemHeaderBinding itemHeaderBinding) {
        this.avatarImage = imageView;
        this.nameLayout = textInputLayout;
        this.emailLayout = textInputLayout2;
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.contentBinding = itemHeaderBinding;
    }
}
