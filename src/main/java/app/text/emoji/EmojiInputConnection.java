/*
 * Wraps an EditText's InputConnection so that deletions requested by the input method are first
 * offered to the code-point-aware delete helper. When the emoji manager exists and reports load
 * state 1, the constructor also writes the loaded metadata version and a replaceAll flag of false
 * into the editor's extras bundle.
 */
package app.text.emoji;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import app.compat2.CompatHelper;
import buffers.BufferTable;
import emoji.EmojiManager;
import emoji.EmojiMetadataHelper;
import metadata.FontMetadata;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final CompatHelper helper;
    public final TextView textView;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outAttrs) {
        super(inputConnection, false);
        helper = new CompatHelper(6);
        textView = editText;

        // With no emoji manager, a load state other than 1, or no EditorInfo, the extras are left
        // untouched.
        if (EmojiManager.instance == null) return;
        final EmojiManager compat = EmojiManager.get();
        if (compat.getLoadState() != 1 || outAttrs == null) return;

        if (outAttrs.extras == null) outAttrs.extras = new Bundle();
        final EmojiMetadataHelper lot = compat.metadataHelper;
    
        final BaseBundle extras = outAttrs.extras;
        // reads the version field of the loaded metadata table
        final BufferTable table = (FontMetadata) lot.repository.metadataList;
        // A zero offset is written as version 0; a nonzero one is read as an int at that offset
        // plus the table's position in its buffer.
        int b = table.offset(4);
        extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                b != 0 ? ((ByteBuffer) table.buffer).getInt(b + table.position) : 0);
        outAttrs.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    
    }

    @Override
    public boolean deleteSurroundingText(int length, int length2) {
        final Editable text = textView.getEditableText();
        // Returns true as soon as the helper reports it handled the delete; only when it returns
        // false does the wrapped connection perform the usual deletion.
        return CompatHelper.deleteSurroundingCodePoints(this, text, length, length2, false)
                || super.deleteSurroundingText(length, length2);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int length, int length2) {
        final Editable text = textView.getEditableText();
        return CompatHelper.deleteSurroundingCodePoints(this, text, length, length2, true)
                || super.deleteSurroundingTextInCodePoints(length, length2);
    }

}
