/*
 * Forwards a text field's Android editor action to GameHelper.handleEditorAction, together with
 * the GameEditText it was built for, and reports every action as handled.
 */
package app.game2;

import android.view.KeyEvent;
import android.widget.TextView;

import app.core2.GameEditText;

import app.game.GameHelper;
import app.game.PlatformHelpers;

public class EditorActionAdapter implements TextView.OnEditorActionListener {
    final GameEditText editText;

    public EditorActionAdapter(GameEditText editText) {
        this.editText = editText;
    }

    public static GameEditText getEditText(Object obj) {
        // Returns null unless PlatformHelpers.isReady() is positive, in which case the handler
        // receives null instead of the field.
        if (PlatformHelpers.isReady() <= 0)
            return null;

        return ((EditorActionAdapter) obj).editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        GameHelper.handleEditorAction(getEditText(this), v, actionId, event);
        // Returning true tells Android the action was consumed.
        return true;
    }
}
