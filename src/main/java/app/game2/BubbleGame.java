/*
 * Runs an animated screen: two rows of streaks scroll left and wrap, and a sprite slides across by
 * posY plus an eased targetY. onStart resets the run and may install a prompt in centerBuffer.
 * onEvent turns the prompt's codes into a started run. Each update moves everything, counts whole
 * seconds and, once posY passes half the width plus 30, sets timeUp and shows the root screen
 * once. draw paints the background, the slow streaks, the sprite for state 0 or 1, and then the
 * fast streaks.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class BubbleGame extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static BitmapWrapper DEFAULT_BITMAP;
    /**
     * Length 20 because bubbleCount is initialised above it, and field initialisers run in
     * declaration order.
     */
    public int[] offsets;
    /** Seconds the sprite drifts to the middle while the prompt waits (Helpers.getDivisor). */
    public int divisor = 20;
    public byte state;
    int targetY;
    int posY;
    boolean started, timeUp;
    public int speed = 5;
    int bubbleCount = 20;
    public int[] bubbleX = new int[bubbleCount];
    public int[] bubbleY = new int[bubbleCount];
    public int[] dropX;
    public int[] dropY;
    public short seconds;
    public long lastTickTime;
    public long currentTime;
    public short spare;
    public static BubbleGame instance;
    private static final short[] table = {576, 514, 526, 518, 513, 550, 514, 526, 520, 522, 576, 514, 534, 571, 522,
            535, 539, 538, 541, 522, 605, 523, 521, 538, 539, 519, 522, 541, 572, 519, 518, 543, 577, 543, 513, 520,
            2257, 2195, 2207, 2199, 2192, 2231, 2195, 2207, 2201, 2203, 2257, 2186, 2207, 2187, 2192, 2201, 2207, 2195,
            2256, 2190, 2192, 2201};
    /**
     * Both bitmaps are built once at class load from fixed ranges of table: entries 0 to 35 for
     * the first and 36 to 57 for the second.
     */
    public static Bitmap ballBitmap = new Bitmap(PlatformHelpers.decodeBitmap(GameUtils.decodeRange(getTable(), 0, 36, 623)));
    public static Bitmap dragonBitmap = new Bitmap(PlatformHelpers.decodeBitmap(ProxyHelper.decodeBytes(getTable(), 36, 22, 2302)));
    /**
     * If Accessors.current() reports no game, a new one is stored in instance; the result is then
     * whatever Accessors.current() returns.
     */
    public static BubbleGame game() {
        if (Accessors.current() == null) {
            instance = new BubbleGame();
        }
        return Accessors.current();
    }

    public BubbleGame() {
        // Streaks start at a random x and are spaced evenly down the screen: at height 800 and 20
        // streaks, rows sit at 0, 40, 80 and so on.
        for (int i = 0; i < getBubbleCount(this); i++) {
            ProxyHelper.getBubbleX(this)[i] = (PlatformHelpers.randomInt(0, Bridge.getWidth()));
            PlatformHelpers.getBubbleY(this)[i] = (i * (CallDispatcher.getHeight() / getBubbleCount(this)));
        }
        // The drop arrays are allocated here, before the loop below fills them, unlike bubbleX and
        // bubbleY, which the field initialisers allocate.
        dropX = new int[bubbleCount];
        dropY = new int[bubbleCount];
        for (int i = 0; i < getBubbleCount(this); i++) {
            GameUtils.getDropX(this)[i] = (PlatformHelpers.randomInt(0, Bridge.getWidth()));
            PlatformHelpers.getDropY(this)[i] = (i * (CallDispatcher.getHeight() / getBubbleCount(this)));
        }
    }

    public static short[] getTable() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? table : null;
    }

    /**
     * Each accessor returns the field only when its flag check passes, and otherwise false or 0.
     */
    public static boolean isTimeUp(Object o) {
        return ParcelHelpers.validFlag() <= 0 ? ((BubbleGame) o).timeUp : false;
    }

    public static int getTargetY(Object o) {
        return Bridge.validFlag() <= 0 ? ((BubbleGame) o).targetY : 0;
    }

    public static boolean isStarted(Object o) {
        return ProxyHelper.validFlag() >= 0 ? ((BubbleGame) o).started : false;
    }

    public static int getBubbleCount(Object o) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((BubbleGame) o).bubbleCount : 0;
    }

    public static int getPosY(Object o) {
        return com.bradetro.dragonball.GameCore.validFlag() <= 0 ? ((BubbleGame) o).posY : 0;
    }

    @Override
    public void onEvent (int v, Object d) {
        // Code 1 opens a dialog whose two buttons carry codes 2 and 3, the values handled below.
        if (v == 1) {
            com.bradetro.dragonball.GameCore.showDialog(PlatformHelpers.getDialogTitle(), new DialogView2(GameUtils.getOkLabel(), this, 2, null), new DialogView2(PlatformHelpers.getCancelLabel(), this, 3, null));
        }

        // The run only starts when the active game has at least one active entry. Clearing
        // centerBuffer keeps the prompt from being shown again.
        if (v == 2 && app.game.CallDispatcher.countActive(com.bradetro.dragonball.GameCore.getActiveGame()) > 0) {
            started = true;
            app.game.AppHelpers.resetClock();

            centerBuffer = null;
        }

        // Cancel only resets the clock; started stays false, so the sprite keeps creeping with the
        // seconds count.
        if (v == 3) {
            app.game.AppHelpers.resetClock();
        }
    }

    @Override
    public void update() {
        byte state = PlatformHelpers.getState(this);
        // Before a start in state 0, posY follows elapsed time, multiplied before dividing so
        // precision is kept: width 480, divisor 20, 10 seconds gives 10*240/20 = 120.
        if (state == 0 && !isStarted(this)) {
            posY = ParcelHelpers.getSeconds(this) * (Bridge.getWidth() / 2) / Helpers.getDivisor(this);
        } else if (state != 0) {
            posY = getPosY(this) + 2;
        }
        Settings.flag = false;
        // ease the offset towards half the screen width
        int toY = Bridge.getWidth() / 2;
        int fromY = getTargetY(this);
        // Moves about an eighth of the way toward half the width each frame: width 480 from 0
        // gives 120, 60, then 30; from 30 the next value is 56.
        targetY = (((toY + fromY) / 2 + fromY) / 2 + fromY) / 2;

        if (state == 1) {
            targetY = 0;
        }

        // Slow streaks move by half the speed, rounded down, so speed 5 moves them 2 pixels; they
        // wrap once fully past x = -20.
        for (int i = 0; i < getBubbleCount(this); i++) {
            ProxyHelper.getBubbleX(this)[i] = ProxyHelper.getBubbleX(this)[i] - CallDispatcher.getFallSpeed(this) / 2;
            if (ProxyHelper.getBubbleX(this)[i] < -20) ProxyHelper.getBubbleX(this)[i] = Bridge.getWidth();
        }

        for (int i = 0; i < getBubbleCount(this); i++) {
            GameUtils.getDropX(this)[i] = GameUtils.getDropX(this)[i] - CallDispatcher.getFallSpeed(this);
            if (GameUtils.getDropX(this)[i] < -20) GameUtils.getDropX(this)[i] = Bridge.getWidth();
        }

        // Speed rises on every third frame, by 2 after a start and by 1 before, and the next check
        // caps it at 80 or 25.
        if (Helpers.frameCount() % 3 == 0)
            speed = CallDispatcher.getFallSpeed(this) + (isStarted(this) ? 2 : 1);

        if (CallDispatcher.getFallSpeed(this) > (isStarted(this) ? 80 : 25))
            speed = (isStarted(this) ? 80 : 25);

        currentTime = ProxyHelper.currentMillis();
        // At most one second is counted per frame, so a single 2500 ms gap adds only 1.
        if (currentTime - AppHelpers.getLastTick(this) >= 1000) {
            seconds = (short) (ParcelHelpers.getSeconds(this) + 1);
            lastTickTime = currentTime;
        }
        if (isStarted(this)) {
            posY = getPosY(this) + 3;
        }

        // The timeUp check makes showScreen fire once per run; onStart clears the flag.
        if (getPosY(this) >= Bridge.getWidth() / 2 + 15 * 2 && !isTimeUp(this)) {
            timeUp = true;
            Bridge.showScreen(Helpers.getRoot());
        }

        // The parent update runs after this screen's own state has been advanced.
        super.update();
    }

    @Override
    public void handlePendingInput() {
        super.handlePendingInput();
    }

    @Override
    public void onStart() {
        started = false;
        timeUp = false;

        // The start prompt is offered only in state 0 and only while the active game has an active
        // entry; otherwise the centre slot is cleared.
        if (app.game.CallDispatcher.countActive(com.bradetro.dragonball.GameCore.getActiveGame()) > 0 && PlatformHelpers.getState(this) == 0) {
            centerBuffer = new DialogView2(Bridge.getDialogTag(), this, 1, null);
        }
        else {
            centerBuffer = null;
        }

        // posY is reset so the sprite starts again from the left edge offset.
        posY = 0;

        super.onStart();
    }

    @Override
    public void draw(DrawCanvas g) {
        // The background is black in state 0 and blue otherwise; the streak colours below switch
        // the same way.
        app.game.AppHelpers.setColor(g, PlatformHelpers.getState(this) == 0 ? 0 : 0x2ea4ff);
        app.game.AppHelpers.fillRect(g, 0, 0, Bridge.getWidth(), CallDispatcher.getHeight());

        for (int i = 0; i < getBubbleCount(this); i++) {
            app.game.AppHelpers.setColor(g, PlatformHelpers.getState(this) == 0 ? 0xe1dede : 0xa9feff);
            app.game.AppHelpers.fillRect(g, ProxyHelper.getBubbleX(this)[i], PlatformHelpers.getBubbleY(this)[i], 10, 2);
        }

        if (PlatformHelpers.getState(this) == 0) {
            // Each state draws a different sprite with its own frame size, 72x95 or 144x79, offset
            // by targetY plus posY.
            ProxyHelper.drawSprite(g, GameHelper.getRedSprite(), 0, 0, 72, 95, 7, getTargetY(this) + getPosY(this), CallDispatcher.getHeight()/2, 3);
        }

        if (PlatformHelpers.getState(this) == 1) {
            ProxyHelper.drawSprite(g, GameUtils.getBlueSprite(), 0, 0, 144, 79, 2, getTargetY(this) + getPosY(this), CallDispatcher.getHeight()/2, 3);
        }

        // Drops are painted after the sprite, so they overlap it.
        for (int i = 0; i < getBubbleCount(this); i++) {
            app.game.AppHelpers.setColor(g, PlatformHelpers.getState(this) == 0 ? 0xe3e3e3 : 0x72fdff);
            app.game.AppHelpers.fillRect(g, GameUtils.getDropX(this)[i], PlatformHelpers.getDropY(this)[i], 18, 3);
        }

        super.draw(g);
    }

}
