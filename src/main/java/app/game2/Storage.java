package app.game2;

import android.content.Context;

import com.bradetro.dragonball.MainActivity;

/**
 * Stores and reads ints in the app's preference file.
 */
public class Storage {
    /** The int stored under key, or -1 when none is stored. */
    public static int readInt(String key) {
        MainActivity activity = MainActivity.instance;
        if (activity == null || key == null) {
            return -1;
        }
        return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static void saveInt(String key, int value) {
        MainActivity activity = MainActivity.instance;
        if (activity == null || key == null) {
            return;
        }
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt(key, value).apply();
    }
}
