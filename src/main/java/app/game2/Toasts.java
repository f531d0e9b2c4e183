/*
 * Shows a short toast, doing nothing when no activity exists or the text is null.
 */
package app.game2;

import android.widget.Toast;

import com.bradetro.dragonball.MainActivity;

/**
 * Shows short messages on the activity.
 */
public class Toasts {
    public static void show(String text) {
        final MainActivity activity = MainActivity.instance;
        if (activity == null || text == null) {
            return;
        }
        // Posted to the UI thread, where toasts must be made.
        activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
}
