package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a button and a message text; the constructor stores both unchecked.
 */
public final class ButtonTextBinding implements ViewBinding {
    public final Button positiveButton;
    public final TextView messageText;

    public ButtonTextBinding(
        Button positiveButton,
        TextView messageText) {
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }
}
