package app.game2;

import com.bradetro.dragonball.GameHelper;

/**
 * The player's session: the name it plays under and its mode.
 */
public class GameSession {
    public static int mode;
    /** The name the player entered at login (GameGlobal.writeName). */
    static String name;

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String getName() {
        return name;
    }
}
