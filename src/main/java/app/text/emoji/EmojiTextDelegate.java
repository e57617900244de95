/*
 * Guards an EmojiTextMethodHelper behind a check that the emoji manager instance exists. Until it
 * does, filters and transformation methods pass through unchanged and updates do nothing, so no
 * emoji filter or transformation is added before the manager is set up.
 */
package app.text.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import emoji.EmojiManager;
import net.NetworkUtils;

public final class EmojiTextDelegate extends NetworkUtils {

    public final EmojiTextMethodHelper helper;

    public EmojiTextDelegate(TextView textView) {
        helper = new EmojiTextMethodHelper(textView);
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        boolean initialized = EmojiManager.instance != null;

        // initialized ^ true is simply the negation of initialized.
        if ((initialized ^ true)) {
            return filters;
        }
        return helper.getFilters(filters);
    }

    @Override
    public boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public void updateTransformationMethod(boolean b) {
        boolean initialized = EmojiManager.instance != null;

        if ((initialized ^ true)) {
            return;
        }
        helper.updateTransformationMethod(b);
    }

    @Override
    public void setEnabled(boolean b) {
        boolean initialized = EmojiManager.instance != null;

        if (!(initialized ^ true)) {
            helper.setEnabled(b);
        } else {
            // Before the manager exists only the flag is stored, so the text view's filters and
            // transformation stay as they are until a later call.
            helper.enabled = b;
        }
    }

    @Override
    public TransformationMethod wrapTransformationMethod(
            TransformationMethod transformationMethod) {
        boolean initialized = EmojiManager.instance != null;

        if ((initialized ^ true)) {
            return transformationMethod;
        } else {
            return helper.wrapTransformationMethod(transformationMethod);
        }
    }

}
