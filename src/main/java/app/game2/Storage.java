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
        int r = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt(key, -1);
        System.out.println("RD len=" + key.length() + " r=" + r + " hash=" + key.hashCode() + " tick=" + app.game.AppHelpers.getTick());
        return r;
    }

    public static void saveInt(String key, int value) {
        MainActivity activity = MainActivity.instance;
        if (activity == null || key == null) {
            return;
        }
        System.out.println("WR len=" + key.length() + " v=" + value + " hash=" + key.hashCode());
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt(key, value).apply();
    }
}
