package app.game2;

import android.content.Intent;

/**
 * Reads a returned value out of an intent.
 */
public class IntentReader {

    /** The string extra under the key, or null when the intent is null. */
    public static IntentResult read(Intent intent, String key) {
        return intent != null ? new IntentResult(intent.getStringExtra(key)) : null;
    }
}
