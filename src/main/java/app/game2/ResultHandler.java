package app.game2;

import android.content.Intent;

/**
 * Tells whether an activity result (request code, result code, data) is the one it waits for.
 */
public interface ResultHandler {

    boolean matches(int requestCode, int resultCode, Intent data);
}
