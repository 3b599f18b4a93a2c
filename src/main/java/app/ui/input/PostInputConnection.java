/*
 * Wraps an editor's input connection to cap committed text and to send one-character backspaces as
 * key events, where a DeleteInterceptor can veto them. deleteSurroundingText turns such a delete
 * into DEL key presses, which then pass the check in sendKeyEvent.
 */
package app.ui.input;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import cn.net.eldarix.base.view.post.PostEditText;

public class PostInputConnection extends InputConnectionWrapper implements InputConnection {

    public PostEditText editText;
    public DeleteInterceptor interceptor;

    public PostInputConnection(PostEditText editText, InputConnection target, boolean mutable, DeleteInterceptor interceptor) {
        super(target, mutable);
        this.editText = editText;
        this.interceptor = interceptor;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Text is dropped, yet reported as handled, once the length plus the committed text's length
        // exceeds 1000.
        if (editText.getLength() + text.length() > 1000) {
            return true;
        }
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Only a one-character delete before the cursor is converted. Because of &&, the key-up is
        // sent only when the key-down call returns true, and a blocked key-down also returns true.
        if (beforeLength == 1 && afterLength == 0) {
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down of DEL is swallowed, and a null interceptor never blocks.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && interceptor != null && interceptor.shouldBlockDelete()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    public interface DeleteInterceptor {
        boolean shouldBlockDelete();
    }
}
