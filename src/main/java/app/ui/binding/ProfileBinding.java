package app.ui.binding;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The profile settings' bio field, whose hint follows its focus and text.
 */
public interface ProfileBinding extends BindingContract {
    TextInputLayout getBioLayout();

    EditText getBio();
}
