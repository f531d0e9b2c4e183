package app.game2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved preferences, loaded from the context's default preference file.
 */
public class Preferences {

    public SharedPreferences store;

    public void load(Context context) {
        store = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
