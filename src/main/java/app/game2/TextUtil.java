/*
 * Formats time spans, timestamps and digit-grouped numbers into display text, replaces substrings,
 * and reads length-prefixed byte blocks from streams and records. The text pieces placed between
 * numbers are not literals: every formatter fetches them from the private short table through
 * getShortTable and one of several helper calls. Each formatter builds its result with
 * StringBuilders and returns a plain String. The static font and image are shared by every caller;
 * clear drops both and reset restores only the font. The Fighter2 accessors pass through
 * guardValue, which always returns -1, so they always return the field itself.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.DataInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.AppHelpers;

public class TextUtil {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int textColor;
    /**
     * Holds the data every text piece below is read from, passed to helpers with positions that
     * rise in order to the end of the array, so inserting or removing an entry shifts every later
     * piece.
     */
    private static final short[] shortTable = new short[]{
        (short) 2289, (short) 2289, (short) 2179, (short) 2260, (short) 2260,
        (short) 577,  (short) 276,  (short) 1305, (short) 3187, (short) 976,
        (short) 1694, (short) 1174, (short) 2074, (short) 2074, (short) 2129,
        (short) 2099, (short) 2099, (short) 2129, (short) 2055, (short) 2055,
        (short) 2055, (short) 2055, (short) 2142, (short) 2102, (short) 2102,
        (short) 1523, (short) 1379, (short) 1405, (short) 1405, (short) 1405,
        (short) 2943, (short) 2913, (short) 2913, (short) 686,  (short) 688,
        (short) 2184, (short) 1776, (short) 1785, (short) 1778, (short) 1768,
        (short) 1724, (short) 1697, (short) 1724, (short) 1657, (short) 859,
        (short) 2863, (short) 2237, (short) 1774, (short) 1782
    };

    /** Shared font and image of the text panel, and one panel's state. */
    public static TextMetrics font;
    public static BitmapWrapper image;
    public boolean visible;
    public int width;

    /**
     * Always returns -1, so every guard of the form guardValue() <= 0 in this class takes its
     * first branch and the fallback values null, 0 and false are never returned.
     */
    public static int guardValue() {
        return -1;
    }

    public static String buildString(StringBuilder sb) {
        return guardValue() <= 0 ? sb.toString() : null;
    }

    /** Loads the named image for a sprite sheet; null when it cannot be read. */
    public static BitmapWrapper convert(String name) {
        return guardValue() <= 0 ? BitmapWrapper.load(name) : null;
    }

    public static int drawX(Fighter2 fighter) {
        return guardValue() <= 0 ? fighter.x : 0;
    }

    public static boolean isInvisible(Fighter2 fighter) {
        return guardValue() <= 0 ? fighter.hiddenFlag : false;
    }

    public static boolean isVisibleFlag(Fighter2 fighter) {
        return guardValue() <= 0 ? fighter.visible : false;
    }

    /**
     * reset calls this first and then restores only the font, so image stays null until other code
     * assigns it.
     */
    public static void clear() {
        font = null;
        image = null;
    }

    public static void reset() {
        clear();
        font = TextMetrics.normal;
    }

    /** A rounded frame from (left, top) to (right, bottom), filled or outlined. */
    public static void drawFrame(DrawCanvas canvas, int left, int top, int right, int bottom, int radius, boolean fill) {
        // The bitmap part gets the full width and height (right - left, bottom - top). With fill,
        // the inner rectangle is inset by half the radius on each side: left 10, top 20, right
        // 110, bottom 70 and radius 8 give fillRect(14, 24, 92, 42).
        canvas.drawBitmapPart(left, top, right - left, bottom - top, radius, radius);
        if (fill) canvas.fillRect(left + radius / 2, top + radius / 2, right - left - radius, bottom - top - radius);
    }

    public static short[] getShortTable() {
        // Returns null when PlatformHelpers.getState() is negative, and every formatter here
        // passes the result straight to a helper.
        return PlatformHelpers.getState() >= 0 ? shortTable : null;
    }

    public static String formatDate(long millis) {
        Date date = new Date(millis);
        // The date pattern is read from the table rather than written here, so the displayed
        // layout depends on the table entries used by this call.
        SimpleDateFormat format = new SimpleDateFormat(AppHelpers.decodeSegment(getShortTable(), 0, 5, 2233));
        return app.game.GameUtils.formatWith(format, date);
    }

    public static String replaceAll(String source, String target, String replacement) {
        String remain = source;
        StringBuffer sb = new StringBuffer();
        // Each pass moves the text before the next match, plus the replacement, into sb and
        // continues after the match, so matches never overlap. For example, source a-b-c, target -
        // and replacement + give a+b+c once the tail c is added after the loop.
        while (true) {
            int idx = AppHelpers.indexOf(remain, target);
            if (idx == -1) {
                break;
            }
            StringBuilder ss = new StringBuilder();
            CallDispatcher.append(ss, Bridge.substring(remain, 0, idx));
            CallDispatcher.append(ss, replacement);
            Helpers.appendBuffer(sb, Bridge.toStr(ss));
            // Skips by the target's length, so the inserted replacement is never searched again.
            remain = Helpers.substringFrom(remain, idx + GameHelper.length(target));
        }
        // Whatever follows the last match is kept unchanged, and so is the whole source when there
        // is no match.
        Helpers.appendBuffer(sb, remain);
        return app.game.GameHelper.toStringValue(sb);
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds, then picks one layout by the
     * largest nonzero unit; only the two largest units are shown.
     */
    public static String formatDuration(int total) {
        int minutes = 0;
        int seconds = total;
        if (total > 60) {
            minutes = total / 60;
            seconds = total % 60;
        }
        int hours = 0;
        if (minutes > 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        int days = 0;
        if (hours > 24) {
            days = hours / 24;
            hours %= 24;
        }
        String result;
        // For example, 90000 seconds gives 1500 minutes, then 25 hours, then 1 day and 1 hour, so
        // this branch prints 1 and 1 around table pieces and drops the minutes.
        if (days > 0) {
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            GameUtils.appendInt(s, days);
            String s1 = Bridge.toStr(s);
            StringBuilder d = new StringBuilder();
            CallDispatcher.append(d, s1);
            CallDispatcher.append(d, CallDispatcher.decodeB(getShortTable(), 5, 1, 549));
            String s2 = Bridge.toStr(d);
            StringBuilder r = new StringBuilder();
            CallDispatcher.append(r, s2);
            GameUtils.appendInt(r, hours);
            CallDispatcher.append(r, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getShortTable(), 6, 1, 380));
            result = Bridge.toStr(r);
        } else if (hours > 0) {
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            GameUtils.appendInt(s, hours);
            String s1 = Bridge.toStr(s);
            StringBuilder d = new StringBuilder();
            CallDispatcher.append(d, s1);
            CallDispatcher.append(d, AppHelpers.decodeSegment(getShortTable(), 7, 1, 1393));
            String s2 = Bridge.toStr(d);
            StringBuilder r = new StringBuilder();
            CallDispatcher.append(r, s2);
            GameUtils.appendInt(r, minutes);
            CallDispatcher.append(r, CallDispatcher.decodeB(getShortTable(), 8, 1, 3156));
            result = Bridge.toStr(r);
        } else {
            StringBuilder s;
            // Minutes and seconds below 10 each get an extra table piece before the number. So 125
            // seconds becomes a piece, 2, the separator piece, another piece, then 5.
            if (minutes > 9) {
                s = new StringBuilder();
                CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            } else {
                s = new StringBuilder();
                CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
                CallDispatcher.append(s, app.game.GameHelper.decodeEntry(getShortTable(), 10, 1, 1710));
            }
            GameUtils.appendInt(s, minutes);
            String s1 = Bridge.toStr(s);
            StringBuilder d = new StringBuilder();
            CallDispatcher.append(d, s1);
            CallDispatcher.append(d, ProxyHelper.decodeText(getShortTable(), 9, 1, 1002));
            String s2 = Bridge.toStr(d);
            if (seconds > 9) {
                StringBuilder r = new StringBuilder();
                CallDispatcher.append(r, s2);
                GameUtils.appendInt(r, seconds);
                result = Bridge.toStr(r);
            } else {
                StringBuilder r = new StringBuilder();
                CallDispatcher.append(r, s2);
                CallDispatcher.append(r, ProxyHelper.decodeText(getShortTable(), 11, 1, 1190));
                GameUtils.appendInt(r, seconds);
                result = Bridge.toStr(r);
            }
        }
        return result;
    }

    /**
     * A new Random is created on each call, so no seed is kept between calls.
     */
    public static int randomInt(int bound) {
        return ParcelHelpers.nextInt(new Random(), bound);
    }

    public static byte[] readBytes(DataInputStream in) {
        byte[] data = null;
        try {
            // Reads the length first and allocates exactly that many bytes; a negative length
            // throws NegativeArraySizeException, which is caught like any read error.
            int len = GameUtils.readLength(in);
            data = new byte[len];
            app.game.GameUtils.readFully(in, data);
        } catch (Exception e) {
            // On any failure the error is logged and null is returned rather than a partly filled
            // array.
            app.game.GameHelper.logError(e);
            data = null;
        }
        return data;
    }

    public static String formatTimestamp(int seconds) {
        // The value is widened to long before multiplying, because as an int, 3,000,000 seconds
        // times 1000 would run past Integer.MAX_VALUE.
        long millis = (long) seconds * 1000;
        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(PlatformHelpers.decode(getShortTable(), 12, 13, 2174));
        StringBuilder sb = new StringBuilder();
        CallDispatcher.append(sb, app.game.GameUtils.formatWith(format, date));
        CallDispatcher.append(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getShortTable(), 25, 1, 1435));
        return Bridge.toStr(sb);
    }

    /**
     * Writes the number in groups of three digits taken from the low end. Each group is put in
     * front of the result with a table piece chosen by the group's size.
     */
    public static String formatElapsed(long elapsed) {
        long unit = 1000;
        long total = elapsed / unit;
        String result = app.game.GameHelper.getEmptyString();
        int i = 0;
        // For example, 1234567 adds remainder 567 first, then 234, then stops at 1, which is below
        // the unit, giving 1, piece, 234, piece, 567.
        while (i < total + 1) {
            if (elapsed >= unit) {
                long rem = elapsed % unit;
                // The second number in the helper call falls from 4 to 1 as the group grows from
                // zero to three digits. A group equal to 0 gets only its piece and no number.
                if (rem == 0) {
                    StringBuilder p0 = new StringBuilder();
                    CallDispatcher.append(p0, app.game.GameUtils.getPart(getShortTable(), 26, 4, 1357));
                    CallDispatcher.append(p0, result);
                    result = Bridge.toStr(p0);
                } else {
                    if (rem < 10) {
                        StringBuilder p1 = new StringBuilder();
                        CallDispatcher.append(p1, AppHelpers.decodeSegment(getShortTable(), 30, 3, 2897));
                        app.game.GameUtils.appendLong(p1, rem);
                        CallDispatcher.append(p1, result);
                        result = Bridge.toStr(p1);
                    } else if (rem < 100) {
                        StringBuilder p2 = new StringBuilder();
                        CallDispatcher.append(p2, GameUtils.getPart2(getShortTable(), 33, 2, 640));
                        app.game.GameUtils.appendLong(p2, rem);
                        CallDispatcher.append(p2, result);
                        result = Bridge.toStr(p2);
                    } else {
                        StringBuilder p3 = new StringBuilder();
                        CallDispatcher.append(p3, app.game.GameUtils.getPart(getShortTable(), 35, 1, 2214));
                        app.game.GameUtils.appendLong(p3, rem);
                        CallDispatcher.append(p3, result);
                        result = Bridge.toStr(p3);
                    }
                }
                // Dividing drops the group just written, so the next pass sees the next three
                // digits up.
                elapsed /= unit;
                i++;
            } else {
                // The leading part, below 1000, is written without any piece and ends the loop; a
                // value below 1000 from the start comes straight here.
                StringBuilder p4 = new StringBuilder();
                app.game.GameUtils.appendLong(p4, elapsed);
                CallDispatcher.append(p4, result);
                result = Bridge.toStr(p4);
                break;
            }
        }
        return result;
    }

    public static byte[] recordBytes(Record record) {
        byte[] result = null;
        try {
            // The record is opened twice: first to read the length and log it, then again to fill
            // the array.
            DataInputStream in = GameUtils.openStream(record);
            int len = GameUtils.readLength(in);
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, ProxyHelper.decodeText(getShortTable(), 36, 7, 1692));
            GameUtils.appendInt(s, len);
            app.game.GameHelper.log(Bridge.toStr(s));
            // A length of 0 or 1 leaves result null, as does any exception.
            if (len > 1) {
                result = new byte[len];
                DataInputStream in2 = GameUtils.openStream(record);
                app.game.GameUtils.readFully(in2, result);
            }
        } catch (Exception e) {
            app.game.GameHelper.logError(e);
            result = null;
        }
        return result;
    }

    /**
     * Only whole minutes, hours and days feed the output; leftover seconds are discarded rather
     * than shown.
     */
    public static String formatRemaining(int seconds) {
        int minutes = 0;
        if (seconds > 60) {
            minutes = seconds / 60;
        }
        int hours = 0;
        if (minutes > 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        int days = 0;
        if (hours > 24) {
            days = hours / 24;
            hours %= 24;
        }
        String result;
        if (days > 0) {
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            GameUtils.appendInt(s, days);
            String s1 = Bridge.toStr(s);
            StringBuilder d = new StringBuilder();
            CallDispatcher.append(d, s1);
            CallDispatcher.append(d, app.game.GameUtils.getPart(getShortTable(), 43, 1, 1565));
            String s2 = Bridge.toStr(d);
            StringBuilder r = new StringBuilder();
            CallDispatcher.append(r, s2);
            GameUtils.appendInt(r, hours);
            CallDispatcher.append(r, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getShortTable(), 44, 1, 819));
            result = Bridge.toStr(r);
        } else if (hours > 0) {
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            GameUtils.appendInt(s, hours);
            String s1 = Bridge.toStr(s);
            StringBuilder d = new StringBuilder();
            CallDispatcher.append(d, s1);
            CallDispatcher.append(d, Helpers.getSuffix(getShortTable(), 45, 1, 2887));
            String s2 = Bridge.toStr(d);
            StringBuilder r = new StringBuilder();
            CallDispatcher.append(r, s2);
            GameUtils.appendInt(r, minutes);
            CallDispatcher.append(r, ParcelHelpers.getTail(getShortTable(), 46, 1, 2202));
            result = Bridge.toStr(r);
        } else {
            // Under an hour, zero minutes is shown as 1, so 45 seconds prints 1 with its piece
            // rather than 0.
            int mins = minutes;
            if (minutes == 0) {
                mins = 1;
            }
            StringBuilder s = new StringBuilder();
            CallDispatcher.append(s, app.game.GameHelper.getEmptyString());
            GameUtils.appendInt(s, mins);
            String s1 = Bridge.toStr(s);
            StringBuilder r = new StringBuilder();
            CallDispatcher.append(r, s1);
            CallDispatcher.append(r, app.game.GameUtils.getPart(getShortTable(), 47, 2, 1694));
            result = Bridge.toStr(r);
        }
        return result;
    }
}
