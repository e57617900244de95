/*
 * Abstract view-binding base that stores a positive button and a message text; subclasses must
 * still supply getRoot, which ViewBinding requires.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

public abstract class ButtonTextBinding implements androidx.viewbinding.ViewBinding {
    public final Button positiveButton;
    public final TextView messageText;

    public ButtonTextBinding(
        Button positiveButton,
        TextView messageText) {
        this.positiveButton = positiveButton;
        this.messageText = messageText;
    }
}
