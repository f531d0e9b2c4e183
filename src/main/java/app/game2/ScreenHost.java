package app.game2;

import android.app.Activity;

/**
 * The activity that hosts the screens: attach remembers it, setTitle sets its title.
 */
public class ScreenHost {
    public Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(final String title) {
        final Activity host = activity;
        if (host != null) {
            host.runOnUiThread(() -> host.setTitle(title));
        }
    }
}
