package app.game2;

import java.util.HashMap;
import java.util.Map;

/**
 * A game key by its code; one Key object per code.
 */
public class Key {
    private static final Map<Integer, Key> KEYS = new HashMap<>();
    public final int code;
    /** 1 while held, 0 when released. */
    public int state;

    private Key(int code) {
        this.code = code;
    }

    public static synchronized Key of(short code) {
        return KEYS.computeIfAbsent((int) code, Key::new);
    }

    /** True while the key with that code is held (GameCore.keyStates). */
    public static boolean isPressed(int code) {
        int[] states = GameCore.keyStates;
        return states != null && code >= 0 && code < states.length && states[code] != 0;
    }
}
