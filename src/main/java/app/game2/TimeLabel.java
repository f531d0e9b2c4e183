/*
 * Holds an amount along with a table chosen by index, and turns its unit into display text. reset
 * zeroes the amounts of the current profile's labels.
 */
package app.game2;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class TimeLabel {
    public int code;
    public Object entry;
    public byte unit;
    public int amount;
    public ItemRegistry table;
    private static final short[] encodedChars = {1597, 1793};

    public TimeLabel() {
    }

    /** Sets every time label of the current profile back to no time. */
    public static void reset() {
        CharacterProfile profile = CharacterProfile.current;
        // A missing profile, label array or label entry is skipped, so reset can run before any
        // labels exist.
        if (profile != null && profile.labels != null) {
            for (TimeLabel label : profile.labels) {
                if (label != null) {
                    label.amount = 0;
                }
            }
        }
    }

    public TimeLabel(int i, int i2) {
        // Indexes 22 and 23 map to 6 and 7, with the amount multiplied by 1000; for example, (22,
        // 5) stores 5000 and uses table 6. Any other index is used as given, and one outside the
        // array throws ArrayIndexOutOfBoundsException.
        if (i == 22) {
            i2 *= 1000;
            i = 6;
        }
        if (i == 23) {
            i2 *= 1000;
            i = 7;
        }
        this.amount = i2;
        this.table = AppHelpers.getTables(Helpers.current())[i];
    }

    public String toText() {
        return GameUtils.concat(GameHelper.keyName(Helpers.unitOf(this)),
                PlatformHelpers.decodeSlice(getEncodedChars(), 0, 1, 1561), GameHelper.suffix());
    }

    public String toDisplayText() {
        String s = GameHelper.keyName(Helpers.unitOf(this));
        StringBuilder builder = new StringBuilder();
        // The count comes from CommonUtil.getCount and is placed after the key name and a table
        // piece.
        CommonUtil.appendInt(builder, CommonUtil.getCount(this));
        CallDispatcher.appendText(builder, GameHelper.suffix());
        return GameUtils.concat(s, GameUtils.decodeSlice(getEncodedChars(), 1, 1, 1826), Bridge.toText(builder));
    }

    public static short[] getEncodedChars() {
        return ProxyHelper.guard() > 0 ? encodedChars : null;
    }
}
