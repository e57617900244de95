/*
 * Reacts to edits in an EditText by running the emoji manager over the newly inserted range. While
 * the manager is still loading, it instead registers one reusable init callback for the view. A
 * static helper reprocesses the whole text of an attached editor and restores the selection
 * afterwards.
 */
package app.text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import emoji.EmojiManager;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public final boolean alwaysProcess;

    public boolean enabled;

    public ErrorEvent processor;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        // alwaysProcess is false here, so processing depends on the emoji manager instance
        // existing.
        alwaysProcess = false;
        enabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public static void processAndRestoreSelection(EditText inputEditText, int editorInfoComplianceMode) {
        // Only compliance mode 1 does anything; any other value returns at once, as does a null or
        // detached EditText.
        if (editorInfoComplianceMode != 1) return;
        if (inputEditText == null || !inputEditText.isAttachedToWindow()) return;
        final Editable editable = inputEditText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        final EmojiManager compat = EmojiManager.get();
        compat.process(editable, 0,
                editable == null ? 0 : editable.length());
        // Selection bounds below zero mean there is no selection; a range is restored when both
        // are valid, otherwise a cursor at whichever single bound is valid.
        boolean startValid = selectionStart >= 0;
        boolean endValid = selectionEnd >= 0;
        if (startValid && endValid)
            Selection.setSelection(editable, selectionStart, selectionEnd);
        else if (startValid)
            Selection.setSelection(editable, selectionStart);
        else if (endValid)
            Selection.setSelection(editable, selectionEnd);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (editText.isInEditMode() || !enabled) return;
        final boolean shouldProcess = alwaysProcess || EmojiManager.instance != null;
        // Shrinking edits (before greater than count) and non-Spannable text are skipped; typing
        // two characters at index 5 gives start 5, before 0, count 2, so the range 5 to 7 is
        // processed.
        if (!(shouldProcess
                && before <= count
                && s instanceof Spannable)) return;

        // states 0 and 3 wait for the init callback, state 1 processes right away
        switch (EmojiManager.get().getLoadState()) {
            case 0:
                case 3: {
                    final EmojiManager compat = EmojiManager.get();
                    // The ErrorEvent is created once and registered again on later edits that
                    // arrive while loading.
                    if (processor == null) processor = new ErrorEvent(editText);
                    compat.registerInitCallback(processor);
                    break;
                }
            case 1:
                final Spannable spannable = (Spannable) s;
                EmojiManager.get().process(spannable, start, start + count);
                break;
        }

    }

}
