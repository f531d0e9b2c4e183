package app.game;

import java.util.HashSet;
import java.util.Set;

/**
 * Gates of the start-up stages: whether the platform stage can start (there is an activity to give
 * it a context) and whether a feature code is blocked (a blocked code sends no request).
 */
public class FeatureChecks {

    /** Feature codes that are blocked. */
    public static final Set<Integer> blocked = new HashSet<>();

    public static boolean isSupported() {
        return app.game2.AppBootstrap.activity != null;
    }

    public static boolean isBlocked(int code) {
        return blocked.contains(code);
    }
}
