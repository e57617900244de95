/*
 * Attaches emoji handling to an EditText by recording the view and a new EmojiTextWatcher in a
 * BindingHolder and registering that watcher for text changes. It also installs one editable
 * factory, shared by every helper and created lazily under a lock.
 */
package app.text.emoji;

import android.widget.EditText;

import holder.BindingHolder;
import util.CancelJob;

public final class EmojiEditTextHelper {

    public final BindingHolder attacher;

    public EmojiEditTextHelper(EditText editText) {
        CancelJob.requireNonNull(editText, "editText cannot be null");

        attacher = new BindingHolder(0);
        attacher.view = editText;
        final EmojiTextWatcher textWatcher = new EmojiTextWatcher(editText);
        attacher.watcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // the shared editable factory is created once, on first use
        if (SpannableEditableFactory.instance == null) {
            // Double-checked creation: the outer null test skips locking once the factory exists,
            // and the inner test stops two threads that both saw null from building two factories.
            synchronized (SpannableEditableFactory.lock) {
                if (SpannableEditableFactory.instance == null) {
                    final SpannableEditableFactory factory = new SpannableEditableFactory();
                    try {
                        // If the class lookup fails, the error is swallowed and the factory is
                        // still published, leaving watcherClass unset.
                        SpannableEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher",
                                false, SpannableEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    SpannableEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpannableEditableFactory.instance);

    }

}
