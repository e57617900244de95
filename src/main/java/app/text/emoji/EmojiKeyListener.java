/*
 * Decorates a KeyListener so that backspace and forward delete are first offered to
 * Multiplexer.deleteSpanAtCursor. Every other key event, and any delete that call does not handle,
 * goes to the wrapped listener unchanged.
 */
package app.text.emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import app.core.Multiplexer;
import paging.PagingLoadStrategy;

public final class EmojiKeyListener implements KeyListener {

    public final KeyListener delegate;
    public final PagingLoadStrategy metaHelper;

    public EmojiKeyListener(KeyListener listener) {
        metaHelper = new PagingLoadStrategy(6);
        delegate = listener;
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }

    @Override
    public int getInputType() {
        return delegate.getInputType();
    }

    @Override
    public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
                // Backspace passes false and forward delete passes true; that flag is the only
                // difference between the two cases.
                handled = Multiplexer.deleteSpanAtCursor(content, event, false);
                break;

            case KeyEvent.KEYCODE_FORWARD_DEL:
                handled = Multiplexer.deleteSpanAtCursor(content, event, true);
                break;
        }

        if (handled) {
            // After a handled delete the meta key state is adjusted as after any keypress, and the
            // event is consumed so the delegate never sees it.
            MetaKeyKeyListener.adjustMetaAfterKeypress(content);
            return true;
        }

        return delegate.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable content, KeyEvent event) {
        return delegate.onKeyOther(view, content, event);
    }

    @Override
    public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, content, keyCode, event);
    }

}
