/*
 * Draws a timed box over an image and formats a duration as text. draw paints the image. While the
 * time since the start is under the duration, it also fills a shrinking box and a progress mark;
 * once that time is reached, it clears visible instead. formatLong works from the duration and
 * formatShort from a tenths value, and both take their extra pieces from the shared encoded table
 * through decodeSlice.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class CountdownView {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int counter;
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean flagged;
    public int size;
    public String label;
    public int index;
    /**
     * draw clears this once the countdown has run its full duration, and nothing in this class
     * sets it back to true.
     */
    public boolean visible = false;
    public PlayerState owner;
    public short minuteCode;
    public short tenths;
    public int duration;
    public int count;
    public int x;
    public int y;
    public short hourCode;
    public long startTime;
    public short code;
    public long endTime;
    private static final short[] encodedChars = {1628, 1792, 1804, 1813, 2365, 739, 2542};

    public void draw(int i, int i2, DrawCanvas drawCanvas) {
        RenderUtil.drawImage(drawCanvas, PlatformHelpers.toImage(com.bradetro.dragonball.GameHelper.getImageKey(this)), i, i2, 0,
                ProxyHelper.defaultPaint());
        long j = ProxyHelper.currentTime() - AppHelpers.getStart(this);
        if (j < GameUtils.getDuration(this)) {
            AppHelpers.setColor(drawCanvas, 2721889);
            // When flagged, the colour switches on some frames: nextInt() % 6 is above 2 only for
            // remainders 3 to 5, so the box flickers between the two colours.
            if (PlatformHelpers.isFlagged(this) && Helpers.nextInt() % 6 > 2) {
                AppHelpers.setColor(drawCanvas, 876862);
            }
            // Height of the covered part shrinks as the countdown runs out.
            int duration = (int) ((j * 20) / GameUtils.getDuration(this));
            // The box is 20 pixels square around (i, i2). With a duration of 2000 and 500 elapsed,
            // the cut is 5, so the fill starts 5 pixels lower and is 15 high.
            AppHelpers.fillRect(drawCanvas, i - 10, (i2 - 10) + duration, 20, 20 - duration);
            GameUtils.drawProgress(i, i2, drawCanvas, GameUtils.getDuration(this), j);
            return;
        }
        visible = false;
    }

    public String formatLong() {
        int i = GameUtils.getDuration(this);
        String s;
        // Whole seconds get only the suffix. Otherwise the remainder follows a separator as two
        // digits, or as one digit when it is a multiple of 100.
        if (i % 1000 == 0) {
            StringBuilder builder = new StringBuilder();
            CommonUtil.appendInt(builder, GameUtils.getDuration(this) / 1000);
            CallDispatcher.appendText(builder, GameHelper.suffix());
            s = Bridge.toText(builder);
        } else {
            int rest = i % 1000;
            StringBuilder builder = new StringBuilder();
            CommonUtil.appendInt(builder, GameUtils.getDuration(this) / 1000);
            CallDispatcher.appendText(builder, GameUtils.decodeSlice(getEncodedChars(), 0, 1, 1650));
            // Worked values: 2500 gives 2, separator, 5. 2050 gives 2, separator, 0, 5, since 50
            // is under 100 and not a multiple of 100. 2250 gives 2, separator, 25.
            if (rest % 100 != 0 && rest < 100) {
                CommonUtil.appendInt(builder, 0);
            }
            CommonUtil.appendInt(builder, rest % 100 == 0 ? rest / 100 : rest / 10);
            s = Bridge.toText(builder);
        }
        return s;
    }

    public String formatShort() {
        short s = ProxyHelper.tenthsOf(this);
        String text;
        // Values of 1000 tenths or more give a fixed text. Below that, 125 gives 12, a piece, 5
        // and another piece, while 120 gives 12 and a single piece.
        if (s / 10 >= 100) {
            text = PlatformHelpers.decodeSlice(getEncodedChars(), 1, 3, 1869);
        } else if (s % 10 == 0) {
            StringBuilder builder = new StringBuilder();
            CommonUtil.appendInt(builder, ProxyHelper.tenthsOf(this) / 10);
            CallDispatcher.appendText(builder, RenderUtil.decodeSlice(getEncodedChars(), 4, 1, 2328));
            text = Bridge.toText(builder);
        } else {
            StringBuilder builder = new StringBuilder();
            CommonUtil.appendInt(builder, ProxyHelper.tenthsOf(this) / 10);
            CallDispatcher.appendText(builder, BillingUtil.decodeSlice(getEncodedChars(), 5, 1, 717));
            CommonUtil.appendInt(builder, (s % 10) % 10);
            CallDispatcher.appendText(builder, RenderUtil.decodeSlice(getEncodedChars(), 6, 1, 2507));
            text = Bridge.toText(builder);
        }
        return text;
    }

    // Encoded character table, handed out only when the guard check passes.
    public static short[] getEncodedChars() {
        return RenderUtil.guard() <= 0 ? encodedChars : null;
    }
}
