/*
 * Checks that the TextView is not null, then keeps an EmojiTextDelegate for it, typed as
 * NetworkUtils.
 */
package app.text.emoji;

import android.widget.TextView;

import net.NetworkUtils;
import util.CancelJob;

public final class EmojiTextViewHelper {

    public final NetworkUtils helper;

    public EmojiTextViewHelper(TextView textView) {
        CancelJob.requireNonNull(textView, "textView cannot be null");
        helper = new EmojiTextDelegate(textView);
    }

}
