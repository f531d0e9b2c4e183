package app.game2;

import java.io.IOException;
import java.io.InputStream;

/**
 * An actor's motion, and the shared lists of running and newly spawned motions.
 */
public class Motion {
    /** Motions now playing. */
    public static ObjectList activeList = new ObjectList();
    /** Motions spawned this frame (the running effects are Bridge.pendingList). */
    public static ObjectList pendingList = new ObjectList();

    /** True when the motion data file of that name is among the assets. */
    public static boolean exists(String name) {
        if (name == null || app.core2.GameView.appContext == null) {
            return false;
        }
        try (InputStream in = app.core2.GameView.appContext.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
