/*
 * Keeps a start and end time pair, an animation frame and a tick count for one on-screen element,
 * and draws it as a sprite. tick runs three steps in order: it counts, recomputes the in-between
 * times in updateTimes, then steps the frame through the four-entry sequence in advanceFrame.
 * Values are mostly read back through static helpers such as ProxyHelper.getMinutes(this) rather
 * than from the fields directly. render, and draw when untinted, can shift the drawn row by a
 * random 0 or 1.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.AppHelpers;

public class Ticker {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int ticks;
    /** State that the accessor hubs read; set by the code that owns it. */
    public int baseX;
    public int endMinutes;
    /** Hour the shown span ends at, paired with endMinutes; hours is where it starts. */
    public int endHours;
    public int hours;
    public int width;
    public int unitCount;
    public int minuteDelta;
    public short flags;
    public int column;
    public int tickWhole;
    public int tickFrac;
    int sequenceIndex;
    public int tickDelta;
    public int wholePart2;
    public int fracPart2;
    public int spare;
    public ChoiceMenu menu = new ChoiceMenu();
    public int sequenceLength = -1;
    public int sequenceOffset = 0;
    public int sequenceCount = 0;
    int[] sequence = new int[]{0, 1, 2, 1};
    public int frame = PlatformHelpers.randomBetween(0, 3);

    public static int getSequenceIndex(Object o) {
        // Returns the field only when GameHelper.getFlag() is at most 0, and 0 otherwise;
        // advanceFrame reads the index only through this.
        return GameHelper.getFlag() <= 0 ? ((Ticker) o).sequenceIndex : 0;
    }

    public static int[] getSequence(Object o) {
        // Returns null unless AppHelpers.getStatus() is negative; advanceFrame indexes and
        // measures the result directly, so it relies on the non-null branch.
        return AppHelpers.getStatus() < 0 ? ((Ticker) o).sequence : null;
    }

    public void render() {
        int minute = ProxyHelper.getMinutes(this);
        int hour = Helpers.getHours(this);
        // The row drawn is hour + 3, plus 1 when nextRandom() % 10 exceeds 5, so it can change by
        // one between calls.
        int bit = Helpers.nextRandom() % 10 > 5 ? 1 : 0;
        app.game.GameHelper.drawTime(60, minute, bit + (hour + 3), 1);
    }

    public void setSequence(int count, int[] value, int offset, int index) {
        // A count below 1 leaves every field unchanged. The index is reset only when it would fall
        // outside the new array, so a running animation keeps its place when the new sequence is
        // long enough.
        if (count >= 1) {
            this.sequenceLength = count;
            this.sequence = value;
            if (value != null && this.sequenceIndex >= value.length) {
                this.sequenceIndex = 0;
            }
            this.sequenceOffset = offset;
            this.sequenceCount = index;
        }
    }

    public void updateTimes() {
        int sHour = Helpers.getHours(this);
        int eHour = GameHelper.getEndHours(this);
        if (sHour != eHour) {
            // Gap scaled by 4 plus the carried fraction; the low four bits are kept as the fraction.
            this.tickDelta = (eHour - sHour) << 2;
            // For example, sHour 10, eHour 14 and a fraction of 3 give tickDelta 16, e 19,
            // tickWhole 11 and tickFrac 3.
            int e = this.tickDelta + GameHelper.getSecondsFraction(this);
            this.tickWhole = sHour + (e >> 4);
            this.tickFrac = e & 15;
        }
        int sMin = ProxyHelper.getMinutes(this);
        int eMin = ParcelHelpers.getEndMinutes(this);
        if (sMin != eMin) {
            // Minutes take the same fixed-point step in their own fields; a pair whose values
            // already match leaves its last results in place.
            this.minuteDelta = (eMin - sMin) << 2;
            int e2 = this.minuteDelta + CallDispatcher.getMinuteFraction(this);
            this.wholePart2 = sMin + (e2 >> 4);
            this.fracPart2 = e2 & 15;
        }
    }

    /** One tick: counted, the times follow it and the animation steps on. */
    public void tick() {
        ticks++;
        updateTimes();
        advanceFrame();
    }

    public void advanceFrame() {
        Bridge.advance(this);
        if (Helpers.nextRandom() % 3 == 0) {
            int[] seq = getSequence(this);
            int idx = getSequenceIndex(this);
            // The frame changes only when nextRandom() % 3 is 0; it copies the current entry and
            // then moves the index on.
            this.frame = seq[idx];
            this.sequenceIndex = idx + 1;
        }
        // The wrap check runs after the step, so the index never stays at the array length. With
        // {0, 1, 2, 1}, index 3 shows frame 1, becomes 4 and is reset to 0.
        if (getSequenceIndex(this) >= getSequence(this).length) {
            this.sequenceIndex = 0;
        }
    }

    public void draw(DrawCanvas canvas) {
        int xBase = 32;
        int yAdj = 0;
        int bit = Helpers.nextRandom() % 10 > 5 ? 1 : 0;
        int pivotX = 32;
        // With a tint, the sprite uses the base positions from the helpers and no random row
        // shift; otherwise both positions default to 32.
        if (GameHelper.hasTint(this) > 0) {
            xBase = GameUtils.getBaseY(this);
            pivotX = Helpers.getBaseX(this);
            bit = 0;
        }
        // The argument before the alpha is 2 whenever the mode is not 1, and yAdj, which stays 0,
        // when it is 1.
        ParcelHelpers.drawSprite(canvas, app.game.GameHelper.getTint(this), ParcelHelpers.getWidth(this), ProxyHelper.getMinutes(this), Helpers.getHours(this) + 3 + bit, xBase, pivotX, CallDispatcher.getMode(this) != 1 ? 2 : yAdj, ProxyHelper.getAlpha());
    }
}
