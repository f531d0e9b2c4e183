/*
 * Counts down a number of seconds, kept both as a minutes/seconds pair and as remaining seconds,
 * plus a 0–100 progress value. A constructor or one of the init methods sets the counts and stamps
 * the start and update times from TimeHelpers.now(). tick is meant to be called repeatedly and
 * removes an expired timer from either the parcel item list or the timers list, depending on
 * showLabel. draw renders either a text line or, for special timers, a progress bar. The static
 * finders scan those same two lists by id.
 */
package app.game2;

import java.util.Vector;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.ResourceHelpers;
import app.game.AppHelpers;

public class CountdownTimer {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Vector items;
    public static ItemList timers = new ItemList("timers");
    boolean unlimited;
    String label;
    boolean showLabel;
    public short type;
    public int minutes;
    public int seconds;
    public int totalSeconds;
    public int remainingSeconds;
    /**
     * Time of the last one-second decrement, not of creation once tick has fired; tick measures
     * elapsed time from here.
     */
    long startTime;
    long lastUpdate;
    /**
     * Percentage of the total still remaining, starting at 100 before the first decrement.
     */
    int progress;
    boolean special;

    public CountdownTimer() {
        seconds = 0;
        progress = 100;
    }

    /**
     * Splits the count into parts, for example 125 gives minutes 2 and seconds 5; a kind of 14
     * makes the timer special and drawn as a bar.
     */
    public CountdownTimer(short kind, int seconds) {
        this.seconds = 0;
        this.progress = 100;
        this.type = kind;
        this.minutes = seconds / 60;
        this.seconds = seconds % 60;
        this.totalSeconds = seconds;
        this.remainingSeconds = seconds;
        this.lastUpdate = TimeHelpers.now();
        this.startTime = this.lastUpdate;
        this.special = kind == 14;
    }

    public void initWithTime(int seconds, boolean showLabel) {
        this.minutes = seconds / 60;
        this.seconds = seconds % 60;
        this.totalSeconds = seconds;
        this.remainingSeconds = seconds;
        this.showLabel = showLabel;
        this.lastUpdate = TimeHelpers.now();
        this.startTime = this.lastUpdate;
    }

    /**
     * A count of -1 marks the timer as unlimited; Java integer math then gives minutes 0 and
     * seconds -1.
     */
    public void initWithLabel(byte kind, String label, int seconds) {
        this.unlimited = seconds == -1;
        this.showLabel = true;
        this.minutes = seconds / 60;
        this.seconds = seconds % 60;
        this.type = kind;
        this.totalSeconds = seconds;
        this.remainingSeconds = seconds;
        this.label = label;
        this.lastUpdate = TimeHelpers.now();
        this.startTime = this.lastUpdate;
        // Here special comes from the timer's id via CallDispatcher.idOf, not from the kind
        // argument.
        this.special = CallDispatcher.idOf(this) == 14;
    }

    public void tick() {
        this.lastUpdate = TimeHelpers.now();
        // count down once per elapsed second
        if (lastUpdate - getStartTime(this) >= 1000) {
            // Restarts the second from now rather than adding 1000 ms. A late tick therefore
            // decrements only once, and the overshoot is dropped.
            this.startTime = TimeHelpers.now();
            this.seconds = this.seconds - 1;
            this.remainingSeconds = this.remainingSeconds - 1;
            // Seconds wraps to 59 once it drops below zero, and minutes goes negative as soon as
            // the remaining count reaches zero.
            if (this.seconds < 0 || this.remainingSeconds == 0) {
                this.seconds = 59;
                this.minutes = this.minutes - 1;
            }

            // For example, total 120 with 30 remaining gives progress 25. The positive check skips
            // the division when the total is 0, or -1 for unlimited.
            int base = this.totalSeconds;
            if (base > 0) {
                this.progress = this.remainingSeconds * 100 / base;
            }
        }

        // expired timers leave their list
        if (this.minutes < 0 && !showLabel(this)) {
            // Unlabelled timers live in the parcel item list, so that is where an expired one is
            // removed.
            PlatformHelpers.removeElement(ParcelHelpers.getItems(), this);
        }

        // Labelled timers are removed from the timers list instead. Unlimited ones stay there even
        // with negative minutes.
        if (this.minutes < 0 && showLabel(this) && !isUnlimited(this)) {
            CallDispatcher.removeElement(PlatformHelpers.getTimers(), this);
        }
    }

    /**
     * Draws the timer's icon, then the text 15 pixels lower. The text is minutes with a decoded
     * suffix, or seconds with another suffix when minutes is exactly 0.
     */
    public void drawWithGlyphs(DrawCanvas canvas, int x, int y) {
        ParcelHelpers.drawIcon(canvas, CallDispatcher.idOf(this), x, y, 0, 3);
        StringBuilder builder = new StringBuilder();
        app.game2.GameUtils.appendInt(builder, this.minutes);
        CallDispatcher.appendTo(builder, TimeHelpers.decode(encodedChars, 3, 1, 483));
        String text = Bridge.toText(builder);
        if (this.minutes == 0) {
            StringBuilder secondsBuilder = new StringBuilder();
            app.game2.GameUtils.appendInt(secondsBuilder, this.seconds);
            CallDispatcher.appendTo(secondsBuilder, GameHelper.decode(encodedChars, 4, 1, 1055));
            text = Bridge.toText(secondsBuilder);
        }

        Helpers.drawStyled(GameHelper.getPaint(), canvas, text, x, y + 15, 2, ParcelHelpers.defaultStyle());
    }

    public void draw(DrawCanvas canvas, int x, int y) {
        if (!isSpecial(this)) {
            StringBuilder primaryBuilder = new StringBuilder();
            app.game2.GameUtils.appendInt(primaryBuilder, this.minutes);
            CallDispatcher.appendTo(primaryBuilder, TimeHelpers.decode(encodedChars, 0, 1, 648));
            String text = Bridge.toText(primaryBuilder);
            // Under one minute the seconds are shown instead, for example 0 minutes 42 seconds
            // renders 42 with its suffix.
            if (this.minutes < 1) {
                StringBuilder secondBuilder = new StringBuilder();
                app.game2.GameUtils.appendInt(secondBuilder, this.seconds);
                CallDispatcher.appendTo(secondBuilder, PlatformHelpers.decode(encodedChars, 1, 1, 2743));
                text = Bridge.toText(secondBuilder);
            }

            String unlimitedText = ResourceHelpers.getString();
            // A negative minutes value, reached after expiry, shows a resource string instead of
            // the count. Unlimited timers override both with their own resource string.
            String valueText = this.minutes >= 0 ? text : ResourceHelpers.getString();
            String rendered = isUnlimited(this) ? unlimitedText : valueText;
            StringBuilder labelBuilder = new StringBuilder();
            CallDispatcher.appendTo(labelBuilder, getLabel(this));
            CallDispatcher.appendTo(labelBuilder, ResourceHelpers.decode(encodedChars, 2, 1, 2182));
            CallDispatcher.appendTo(labelBuilder, rendered);
            Helpers.drawStyled(GameHelper.getPaint(), canvas, Bridge.toText(labelBuilder), x, y, 0,
                    ParcelHelpers.defaultStyle());
        } else if (GameHelper.getFont() != null) {
            int width = 80;
            int height = 2;
            // The bar is 80 by 2 pixels, centred horizontally and 80 pixels above the bottom of
            // the screen.
            int barX = Bridge.screenWidth() / 2 - width / 2;
            int barY = CallDispatcher.screenHeight() - 80;
            AppHelpers.setColor(canvas, 0x808080);
            AppHelpers.fillBar(canvas, barX, barY, width, height);
            AppHelpers.setColor(canvas, 0xFFFFFF);
            int filled = getProgress(this);
            if (filled > 0) {
                // The white fill scales with progress, so 50 fills 40 of the 80 pixels; zero draws
                // only the grey track.
                AppHelpers.fillBar(canvas, barX, barY, filled * width / 100, height);
            }

        }
    }

    /**
     * Each static accessor takes Object and casts it, so passing anything other than a
     * CountdownTimer throws ClassCastException.
     */
    public static String getLabel(Object timer) {
        return ((CountdownTimer) timer).label;
    }

    public static boolean showLabel(Object timer) {
        return ((CountdownTimer) timer).showLabel;
    }

    public static boolean isUnlimited(Object timer) {
        return ((CountdownTimer) timer).unlimited;
    }

    public static boolean isSpecial(Object timer) {
        return ((CountdownTimer) timer).special;
    }

    public static long getStartTime(Object timer) {
        return ((CountdownTimer) timer).startTime;
    }

    public static int getProgress(Object timer) {
        return ((CountdownTimer) timer).progress;
    }

    public static short[] getEncodedChars() {
        return encodedChars;
    }

    /**
     * Linear scan that returns the first timer whose id matches, or null. Each element is cast, so
     * the list must hold only CountdownTimers.
     */
    public static CountdownTimer findInParcel(int id) {
        for (int index = 0; index < ParcelHelpers.getItems().size(); index++) {
            CountdownTimer timer = (CountdownTimer) ParcelHelpers.getItems().get(index);
            if (CallDispatcher.idOf(timer) == id) {
                return timer;
            }
        }

        return null;
    }

    public static boolean containsInParcel(int id) {
        for (int index = 0; index < ParcelHelpers.getItems().size(); index++) {
            CountdownTimer timer = (CountdownTimer) ParcelHelpers.getItems().get(index);
            if (CallDispatcher.idOf(timer) == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan over the timers list, where labelled timers are kept.
     */
    public static CountdownTimer findInTimers(int id) {
        for (int index = 0; index < PlatformHelpers.getTimers().size(); index++) {
            CountdownTimer timer = (CountdownTimer) PlatformHelpers.getTimers().get(index);
            if (CallDispatcher.idOf(timer) == id) {
                return timer;
            }
        }

        return null;
    }

    public static boolean containsInTimers(int id) {
        for (int index = 0; index < PlatformHelpers.getTimers().size(); index++) {
            CountdownTimer timer = (CountdownTimer) PlatformHelpers.getTimers().get(index);
            if (CallDispatcher.idOf(timer) == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each draw call decodes one entry of this table by its offset.
     */
    private static final short[] encodedChars = new short[]{687, 2756, 2214, 452, 1132};
}
