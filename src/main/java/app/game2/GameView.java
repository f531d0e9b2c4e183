/*
 * Drives one on-screen unit that counts down, animates a refresh and reports progress through a
 * popup menu. Each update refreshes the seconds countdown once per second and flags a refresh when
 * the index reaches zero. It then plays a 20-step refresh animation, scales the visible entry
 * count by progress over total, places the menu text above the unit and spawns an effect while a
 * countdown runs. Drawing reads the same progress, index and row-type table to place the body
 * sprite, marker, message, one image per reached entry and a cycling frame icon. Fields set in
 * update are what draw and the static accessors read on the next frame.
 */
package app.game2;

import com.bradetro.dragonball.ByteUtil;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class GameView extends Fighter implements Renderable2 {

    /**
     * @return anim step
     */
    public static int getAnimStep(Object o) {
        // Returns the real step only when Limits.getLevel() is non-negative and 0 otherwise.
        // update adds one to this result, so a 0 return restarts the count at 1.
        if (Limits.getLevel() >= 0) return ((GameView) o).animStep;
        return 0;
    }

    /**
     * @return refresh pending
     */
    public static boolean isRefreshPending(Object o) {
        // Reports the flag only when PlatformUtil.getFlag() is negative; any other flag value
        // yields false, which skips the animation block in update.
        if (PlatformUtil.getFlag() < 0) return ((GameView) o).refreshPending;
        return false;
    }

    /** Encoded string data. */
    private static final short[] DATA = {
        612, 550, 554, 546, 549, 514, 550, 554, 556, 558,
        612, 550, 562, 543, 558, 563, 575, 574, 569, 558,
        633, 559, 547, 554, 575, 559, 554, 574, 613, 571,
        549, 556, 503, 2721
    };

    /**
     * @return DATA
     */
    public static short[] getData() {
        // Gated on the same level check as getAnimStep; with a negative level the callers that
        // slice DATA receive null.
        if (Limits.getLevel() >= 0) return DATA;
        return null;
    }

    /** Resource loaded from a name decoded out of DATA. */
    public static BitmapWrapper SPRITE = PlatformHelpers.loadResource(
            ByteUtil.convert(getData(), 0, 32, 587));

    /**
     * Class-wide switch shared by every instance, starting enabled.
     */
    public static boolean enabled = true;
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean compact;
    public int rowType;
    public int[] values;
    public int[] widths;

    public String label;

    public String subtitle;

    public int width;

    public int height;

    /** Progress minus one, recorded on each countdown step. */
    public int lastIndex;

    public int posX, posY;

    public int frame;

    public boolean waiting;

    public int[] counts, buffer;

    public boolean confirmed;

    public boolean locked;

    /** Countdown value, never below zero. */
    public int seconds;

    /** Time of the last countdown update. */
    public long lastTick;

    /** Time read on the latest update. */
    public long now;

    /** Entry count scaled by progress; animation step counter. */
    int visibleCount = 0, animStep = 0;

    /**
     * Raised by update when the index reaches zero, and cleared once the animation has counted to
     * 20.
     */
    boolean refreshPending;

    public int mode;
    public int total;
    public PopupMenu menu;

    /**
     * Builds a popup menu whose dialog points back at this view, then registers the menu that
     * PlatformUtil.getMenu returns for this view.
     */
    public GameView(int x, int y, int width, int height,
                    int speed, int kind) {
        super(x, y, width, height, speed, kind);
        PopupMenu m = new PopupMenu(GameHelper.newFont(), 0, 0);
        this.menu = m;
        m.dialog = new DialogView2(null, this, 1, null);
        CallDispatcher.register(PlatformUtil.getMenu(this));
    }

    @Override
    public void handleEvent(int type, Object data) {
        // Only event type 1 is handled, by triggering the sound id with code 1; every other type
        // is ignored.
        if (type == 1) GameHelper.trigger(
                Helpers.getSoundId(), (byte) 1);
    }

    @Override
    public void update() {
        // Sets the default layout flag for this frame; the countdown block below can override it,
        // first to false and then back to true on the last entry.
        PlatformUtil.getMenu(this).needsLayout = AppHelpers.getTimestamp() > 0;
        long currentTime = ProxyHelper.currentTime();
        now = currentTime;
        // Runs at most once per 1000 ms since the last recorded tick. seconds becomes index minus
        // one, clamped at zero, so an index of 0 gives -1 and stores 0.
        if (currentTime - AppHelpers.getLastTick(this) >= 1000L) {
            seconds = PlatformUtil.getIndex(this) - 1;
            lastTick = currentTime;
            if (seconds < 0) seconds = 0;
        }
        // In normal mode a refresh is wanted only while progress is below total and the index is
        // zero. In compact mode an index of zero is enough, and it also clears waiting.
        if (!PlatformHelpers.isCompact(this)) {
            if (Gesture.getProgress(this) < GameUtils.getTotal(this)
                    && PlatformUtil.getIndex(this) == 0)
                refreshPending = true;
        } else if (PlatformUtil.getIndex(this) == 0) {
            waiting = false;
            refreshPending = true;
        }

        // Counts one step per update. On reaching 20 the counter resets, the flag drops and event
        // code 2 is posted with the sound id, so a refresh lasts 20 updates when starting from 0.
        if (isRefreshPending(this)) {
            animStep = getAnimStep(this) + 1;
            if (animStep == 20) {
                animStep = 0;
                refreshPending = false;
                PlatformUtil.postEvent(
                        Helpers.getSoundId(),
                        (byte) 2);
            }
        }

        int[] ss = Helpers.getValues(this);
        // Multiplies before dividing so integer division keeps precision. For example, 10 values
        // with progress 3 and total 4 give 30 / 4 = 7. Total must be non-zero whenever values
        // exist.
        visibleCount = ss != null
                ? ss.length * Gesture.getProgress(this)
                / GameUtils.getTotal(this) : 0;

        // While selecting, the confirmation is reset. The menu is shown for a non-negative index
        // that is either in progress or in compact mode, or whenever a countdown is active.
        if (PlatformUtil.isSelecting(this)) {
            confirmed = false;
            int index = PlatformUtil.getIndex(this);
            if ((index >= 0
                        && Gesture.getProgress(this) < GameUtils.getTotal(this))
                    || (index >= 0 && PlatformHelpers.isCompact(this))
                    || AppHelpers.hasCountdown(this)) {
                PopupMenu pm = PlatformUtil.getMenu(this);

                String label;
                // Normal mode shows progress, a separator taken from DATA, and total. Compact mode
                // uses the default text instead.
                if (!PlatformHelpers.isCompact(this)) {
                    StringBuilder builder = new StringBuilder();
                    Limits.appendInt(builder, Gesture.getProgress(this));
                    CallDispatcher.appendText(builder,
                            GameUtils.extract(getData(), 32, 1, 472));
                    Limits.appendInt(builder, GameUtils.getTotal(this));
                    label = PlatformUtil.asString(builder);
                } else {
                    label = ByteUtil.getDefaultText();
                }

                String value =
                        Helpers.intToText(PlatformUtil.getIndex(this));

                int posX = Limits.getPosX(this);
                int posY = GameHelper.getPosY(this);
                // Column 4 of the row-type table is subtracted so the menu sits 20 pixels above
                // the top of the sprite rather than above its base.
                int shadowY =
                        Limits.getTable()[PlatformUtil.getRowType(this)][4];
                Helpers.showMenu(
                        pm,
                        new String[]{label, value},
                        posX,
                        posY - 20 - shadowY);
            } else if (Gesture.getProgress(this) == GameUtils.getTotal(this)
                    && !PlatformHelpers.isCompact(this)) {
                PopupMenu pm = PlatformUtil.getMenu(this);
                String label = GameUtils.getLabel();
                StringBuilder report =
                        new StringBuilder();
                Limits.appendInt(
                        report, Gesture.getProgress(this));
                CallDispatcher.appendText(report,
                        PlatformHelpers.extract(
                            getData(), 33, 1, 2702));
                Limits.appendInt(
                        report, GameUtils.getTotal(this));
                String message = PlatformUtil.asString(report);
                int posX = Limits.getPosX(this);
                int posY = GameHelper.getPosY(this);
                int shadowY =
                        Limits.getTable()[PlatformUtil.getRowType(this)][4];
                Helpers.showMenu(pm, new String[]{label,
                        message}, posX, posY - 20 - shadowY);
            }
        }

        // Keep the last menu line in sync with the current index
        int index = PlatformUtil.getIndex(this);
        // Same test as the first menu branch, without the countdown case. It overwrites the menu's
        // last item with the current index so the value stays current between selections. It
        // requires a non-empty item array.
        if ((index >= 0
                    && Gesture.getProgress(this) < GameUtils.getTotal(this))
                || (index >= 0 && PlatformHelpers.isCompact(this))) {
            String[] cacheKey = Helpers.getItems(PlatformUtil.getMenu(this));
            cacheKey[cacheKey.length - 1] = Helpers.intToText(index);
        }

        // Uses entry p - 1, so progress must be at least 1 and within both the values and widths
        // arrays. The effect lands at posX + offset - row[3] / 2. For example, posX 100, offset 12
        // and row[3] 20 give x = 102.
        if (AppHelpers.hasCountdown(this)) {
            PlatformUtil.getMenu(this).needsLayout = false;
            int px = Limits.getPosX(this);
            int[] values = Helpers.getValues(this);
            int p = Gesture.getProgress(this);
            int offset = values[p - 1];
            int[] row = Limits.getTable()[PlatformUtil.getRowType(this)];
            int type = 98;
            GameHelper.spawn(type, px + offset - row[3] / 2,
                    GameHelper.getPosY(this)
                    + Helpers.getWidths(this)[p - 1]
                    - row[4], 1);
            lastIndex = Gesture.getProgress(this) - 1;
            // Plays the effect sound on roughly half the updates, depending on the parity of the
            // random value.
            if (Helpers.random() % 2 == 0)
                CallDispatcher.playSound(ByteUtil.getSfx());

            // Reaching the last index finishes the countdown: the layout flag is restored, the
            // unit is confirmed and unlocked.
            if (Gesture.getProgress(this) == PlatformHelpers.getLastIndex(this)) {
                PlatformUtil.getMenu(this).needsLayout = true;
                confirmed = true;
                locked = false;
            }
        }

        // Runs the Fighter update only after this view's own state for the frame is set.
        super.update();
    }

    @Override
    public void draw(DrawCanvas c) {
        // Row type 0 draws nothing at all; the body, marker, message, entries and icon all sit
        // inside this check.
        int rowIdx = PlatformUtil.getRowType(this);
        if (rowIdx != 0) {
            Gesture.drawSprite(c, rowIdx, Limits.getPosX(this),
                    GameHelper.getPosY(this), 0, Helpers.getDefaultFlags());

            // When the keyed object reports busy for this view, a 9x6 marker goes one pixel above
            // the sprite top and the message 20 pixels above it. Otherwise the message sits 17
            // pixels above.
            if (Limits.find(ByteUtil.getKey()) != null
                    && CallDispatcher.isBusy(
                        Limits.find(ByteUtil.getKey()), this)) {
                ProxyHelper.drawRegion(c,
                        ProxyHelper.getMarkerImage(),
                        0,
                        0,
                        9,
                        6,
                        0,
                        Limits.getPosX(this),
                        GameHelper.getPosY(this)
                            - Limits.getTable()
                            [PlatformUtil.getRowType(this)]
                            [4] - 1,
                        PlatformUtil.getPaintFlags() | Limits.getRenderFlags());

                String msg = AppHelpers.getMessage(this);
                if (msg != null) {
                    Helpers.drawText(
                            AppHelpers.getPaint(), c, msg,
                            Limits.getPosX(this),
                            GameHelper.getPosY(this)
                            - Limits.getTable()[
                                PlatformUtil.getRowType(this)][4]
                            - 20, 2,
                            PlatformUtil.getTextColor());
                }
            } else {
                String msg = AppHelpers.getMessage(this);
                if (msg != null) {
                    Helpers.drawText(
                            AppHelpers.getPaint(), c, msg,
                            Limits.getPosX(this),
                            GameHelper.getPosY(this)
                            - Limits.getTable()
                            [PlatformUtil.getRowType(this)][4] - 17, 2,
                            PlatformUtil.getTextColor());
                }
            }

        // Any failure while drawing the entries stops the loop
        for (int i = 0; ; i++) {
        // Draws one image for each entry below progress, using the same x and y offsets as the
        // countdown spawn. An exception, such as progress exceeding the array lengths, ends the
        // loop instead of escaping draw.
        try {
            if (i >= Gesture.getProgress(this)) {
                break;
            }
            BitmapWrapper bitmap = PlatformUtil.getBitmap();
            int left = Limits.getPosX(this);
            int offsetX = Helpers.getValues(this)[i];
            int[] row = Limits.getTable()[PlatformUtil.getRowType(this)];
            GameUtils.drawImage(c,
                    bitmap,
                        left + offsetX - row[3] / 2,
                        GameHelper.getPosY(this)
                        + Helpers.getWidths(this)[i]
                        - row[4],
                        0);
            } catch (Exception e) {
                break;
            }
        }
        // A negative active frame means no icon. The icon is drawn only when an actor type exists
        // and the select state is 0.
        int lastIdx = GameHelper.getActiveFrame(this);
        if (lastIdx >= 0) {
            ActorType cnt = CallDispatcher.getActorType(this);
            if (cnt != null && Gesture.getSelectState(this) == 0) {
                ActorFrame grp = GameHelper.getFrames(cnt)[lastIdx];
                int gid = PlatformHelpers.getFrameX(grp);
                // The icon sits to the right of the unit: the frame height, plus half the row
                // width from column 3, plus 5 pixels.
                int iconX = Limits.getPosX(this) + Gesture.getFrameHeight(grp)
                        + Limits.getTable()
                        [PlatformUtil.getRowType(this)][3] / 2 + 5;
                int iconY =
                        GameHelper.getPosY(this) - 15 + PlatformUtil.getFrameY(grp);
                int iconSize = CallDispatcher.getDrawFlags();
                Gesture.drawSprite(c, gid, iconX, iconY, 0,
                        Limits.getRenderFlags() | iconSize);

                // On about half of the draws the active frame advances, wrapping to 0 once it
                // reaches the actor type's frame count.
                if (Helpers.random() % 2 == 0) {
                    activeFrame = GameHelper.getActiveFrame(this) + 1;
                    if (activeFrame >= GameHelper.getFrames(
                                CallDispatcher.getActorType(this)).length)
                        activeFrame = 0;
                }
            }
        }
        }
    }
}
