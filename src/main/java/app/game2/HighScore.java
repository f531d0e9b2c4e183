/*
 * Persists a high-score list as a short count followed by a string and a byte per entry. load
 * decompresses the stored blob, turns each pair into a HighScore stored under the save key, logs
 * the sizes, and then always pushes a new IoStream screen onto the root. save builds the same
 * layout from GameUtils.getHighScores() and hands the bytes to GameCore.saveData under a key taken
 * from table.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class HighScore {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static IoStream DEFAULT_SCORES;
    public byte rank;
    private static final short[] table = {1778, 1750, 1754, 1756, 1758, 1768, 1748, 1742, 1737, 1752, 1758, 1504, 1477,
            1462, 1509, 1535, 1516, 1523, 1451, 1462, 2191, 2265, 2301, 2274, 2300, 2191, 2268, 2246, 2261, 2250, 2194,
            2191, 1970, 1942, 1946, 1948, 1950, 1960, 1940, 1934, 1929, 1944, 1950};
    public String name; public byte score;
    public static IoStream defaultScores = new IoStream(GameHelper.emptyValue());
    public static IoStream scores = new IoStream(GameHelper.emptyValue());
    public HighScore(String name, byte score) {
        this.name = name;
        this.score = score;
    }

    public static short[] getTable() {
        return GameUtils.validFlag() >= 0 ? table : null;
    }
    public static void load() {
        IoStream s = new IoStream(GameHelper.emptyValue());

        // A null result skips all parsing and logging, but the screen push at the end still
        // happens.
        byte[] d = com.bradetro.dragonball.GameCore.inflate(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(HighScore.getTable(), 0, 11, 1723));

        if (d != null) {
            scores = new IoStream(GameHelper.emptyValue());
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(d));
            try {
                // The count read first sets the size of both arrays and the number of name/byte
                // pairs read next.
                short len = GameUtils.readShort(in);
                String[] names = new String[len];
                byte[] score = new byte[len];
                for (int i = 0; i < len; i++) {
                    names[i] = Bridge.readString(in);
                    score[i] = GameHelper.readByte(in);

                    // Entries are stored as they are read, so if reading fails, the entries before
                    // the failure stay stored and the error goes to handleError.
                    com.bradetro.dragonball.GameCore.store(app.game.PlatformHelpers.getSaveKey(), new HighScore(names[i], score[i]));
                }
                ParcelHelpers.closeInput(in);
            } catch (IOException ex) {
                GameHelper.handleError(ex);
            }

            // The log line joins two text pieces from table with the lengths of the high-score
            // list and of the save key.
            StringBuilder sb = new StringBuilder();
            CallDispatcher.appendText(sb, com.bradetro.dragonball.GameCore.decodeText(HighScore.getTable(), 11, 9, 1430));
            Accessors.appendInt(sb, AppHelpers.length(GameUtils.getHighScores()));
            CallDispatcher.appendText(sb, ProxyHelper.decodeBytes(HighScore.getTable(), 20, 12, 2223));
            Accessors.appendInt(sb, AppHelpers.length(app.game.PlatformHelpers.getSaveKey()));
            GameHelper.logText(Bridge.toText(sb));
        }

        ProxyHelper.pushScreen(Helpers.getRoot(), s);
    }
    public static void save() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        try {
            // The count is written before the entries, matching the order load reads them in; an
            // empty list writes only a count of 0.
            GameUtils.writeShort(dos, AppHelpers.length(GameUtils.getHighScores()));
            for (int i = 0; i < AppHelpers.length(GameUtils.getHighScores()); i++) {
                ProxyHelper.writeString(dos, AppHelpers.getName((HighScore) Accessors.getAt(GameUtils.getHighScores(), i)));
                // Each entry's byte is the value GameUtils.getRank returns, and load reads it back
                // as the score.
                Helpers.writeByte(dos, GameUtils.getRank((HighScore) Accessors.getAt(GameUtils.getHighScores(), i)));
            }

            // Only reached when every write succeeded; any exception skips the save and goes to
            // handleError.
            com.bradetro.dragonball.GameCore.saveData(ParcelHelpers.decodeKey(HighScore.getTable(), 32, 11, 2043), ParcelHelpers.toBytes(out));
            CallDispatcher.closeStream(dos);
        } catch (Exception ex) {
            GameHelper.handleError(ex);
        }


    }
}
