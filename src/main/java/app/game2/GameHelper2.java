package app.game2;

import java.io.ByteArrayOutputStream;

/**
 * Guard predicate of app.game2.GameUtils' accessors, stream helpers; an instance carries a balance.
 */
public class GameHelper2 {
    public int balance;

    public static int flagL() {
        return -1;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return out.toByteArray();
    }
}
