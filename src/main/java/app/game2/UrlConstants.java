/*
 * Derives the host and path strings from consecutive segments of one short table when the class
 * initialises.
 */
package app.game2;

import app.game.PlatformHelpers;
import app.game.GameUtils;

public class UrlConstants {
    private static final short[] encodedData = {3319, 3251, 3247, 3253, 3247, 3251, 1452, 1422, 1413, 1473, 1442, 1453, 1448, 1444, 1455, 1461};

    public static short[] getEncodedData() {
        if (PlatformHelpers.status() >= 0) {
            return encodedData;
        }
        return null;
    }

    /**
     * Runs after encodedData is assigned, because static fields initialise in textual order.
     */
    public static String host = GameUtils.slice(getEncodedData(), 0, 6, 3201);
    public static String path = ParcelHelpers.slice(getEncodedData(), 6, 10, 1505);
}
