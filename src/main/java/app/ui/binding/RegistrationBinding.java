package app.ui.binding;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The registration form's field whose hint follows its focus and text.
 */
public interface RegistrationBinding extends BindingContract {
    TextInputLayout getLayout();

    EditText getInput();
}
