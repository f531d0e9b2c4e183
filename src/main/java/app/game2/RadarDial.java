/*
 * A map object that holds a current and a target position and moves from one to the other in
 * quarter-distance steps, with a snap when it overshoots. When its item has type 22, it also lays
 * out a ring of points around its position, at radius 120 and evenly spaced in angle. Each move()
 * call then advances an index and a phase counter that choose which ring point shows a blinking
 * marker. The static *IfReady wrappers make each call only when an outside flag or state allows
 * it. draw() picks between the ring look and a plain item sprite with the same type test.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

public class RadarDial implements EntryKey {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static BitmapWrapper iconLarge;
    public static BitmapWrapper iconSmall;
    public int code;
    public int status;
    /**
     * The four static image fields read this table in consecutive slices. Each slice has its own
     * start, length and third argument.
     */
    private static final short[] LOOKUP_TABLE = {1806, 1868, 1856, 1864, 1871, 1896, 1868, 1856, 1862, 1860, 1806, 1868, 1880, 1909, 1860, 1881, 1877, 1876, 1875, 1860, 1811, 1861, 1863, 1869, 1856, 1875, 1860, 1807, 1873, 1871, 1862, 2575, 2637, 2625, 2633, 2638, 2665, 2637, 2625, 2631, 2629, 2575, 2637, 2649, 2676, 2629, 2648, 2644, 2645, 2642, 2629, 2578, 2628, 2633, 2644, 2629, 2637, 2625, 2645, 2642, 2625, 2577, 2574, 2640, 2638, 2631, 540, 606, 594, 602, 605, 634, 606, 594, 596, 598, 540, 606, 586, 615, 598, 587, 583, 582, 577, 598, 513, 599, 602, 583, 598, 606, 594, 582, 577, 594, 513, 541, 579, 605, 596, 1450, 1512, 1508, 1516, 1515, 1484, 1512, 1508, 1506, 1504, 1450, 1512, 1532, 1489, 1504, 1533, 1521, 1520, 1527, 1504, 1463, 1505, 1516, 1521, 1504, 1512, 1508, 1520, 1527, 1508, 1462, 1451, 1525, 1515, 1506};

    public int currentX;
    public int currentY;
    public int slot;
    public int targetX;
    public int targetY;
    public byte mode;
    public int extra;
    public int stepX;
    public int stepY;
    public int typeId;

    public ItemInfo item;
    /**
     * These initializers run at class load and take whatever getLookupTable returns. That is the
     * table only while AppHelpers.getFlag() is negative, and null otherwise.
     */
    public static BitmapWrapper imageA = PlatformHelpers.loadResource(CallDispatcher.decode(getLookupTable(), 0, 31, 1825));
    public static BitmapWrapper imageB = PlatformHelpers.loadResource(CallDispatcher.decode(getLookupTable(), 31, 35, 2592));
    public static BitmapWrapper imageC = PlatformHelpers.loadResource(ParcelHelpers.decode(getLookupTable(), 66, 35, 563));
    public static BitmapWrapper imageD = PlatformHelpers.loadResource(GameHelper.decode(getLookupTable(), 101, 35, 1413));
    public int centerX;
    public int centerY;
    public int radius;
    public int index;
    public int phase;
    public int angle;
    public int angleStep;
    public int[] offsetX;
    public int[] offsetY;
    public int[] pointX;
    public int[] pointY;

    /**
     * Current and target start at the same point, so nothing moves until setTarget is called. The
     * bonus is stored, and the ring is built, only when the item is active.
     */
    public RadarDial(int id, short type, short itemCode, int x, int y, short bonus) {
        this.typeId = type;
        this.item = ProxyHelper.loadItem(itemCode);
        this.targetX = x;
        this.currentX = x;
        this.targetY = y;
        this.currentY = y;
        this.mode = 1;
        this.slot = id;
        if (isActiveIfReady(this)) {
            this.extra = bonus;
            initIfReady(this);
        }
    }

    /**
     * This constructor starts at the source position and computes the horizontal step from
     * sourceX. Its vertical step is a fixed 5 pixels, not a quarter of the distance.
     */
    public RadarDial(short itemCode, short backgroundType, int sourceX, int sourceY, int targetX, int targetY) {
        this.typeId = itemCode;
        this.item = ProxyHelper.loadItem(backgroundType);
        this.currentX = sourceX;
        this.currentY = sourceY;
        this.targetX = targetX;
        this.targetY = targetY;
        // The arithmetic shift takes a quarter of the distance, rounding toward negative infinity.
        // A source of 100 and a target of 180 give 20, while a distance of -10 gives -3.
        this.stepX = (targetX - sourceX) >> 2;
        this.stepY = 5;
    }

    public static void initIfReady(Object obj) {
        if (AppHelpers.getFlag() <= 0) {
            ((RadarDial) obj).init();
        }
    }

    /**
     * This gates the per-tick counter update on BillingUtil.getState() being non-negative.
     */
    public static void tickIfReady(Object obj) {
        if (BillingUtil.getState() >= 0) {
            ((RadarDial) obj).update();
        }
    }

    /**
     * When the state is negative, this returns false, so callers treat the dial as inactive and
     * draw the plain item sprite.
     */
    public static boolean isActiveIfReady(Object obj) {
        if (BillingUtil.getState() >= 0) {
            return ((RadarDial) obj).isActive();
        }
        return false;
    }

    public static void computeIfReady(Object obj) {
        if (Bridge.getInitState() <= 0) {
            ((RadarDial) obj).computePoints();
        }
    }

    public static void drawIfReady(Object obj, Object obj2) {
        if (GameUtils.getDrawFlag() > 0) {
            ((RadarDial) obj).drawMarkers((DrawCanvas) obj2);
        }
    }

    /**
     * The loop fills one ring point per slot. Both offsets are absolute values of radius times
     * sine or cosine, divided by 1024.
     */
    private void computePoints() {
        if (!Bridge.isPaused()) {
            for (int i = 0; i < CallDispatcher.getOffsetX(this).length; i++) {
                CallDispatcher.getOffsetX(this)[i] = GameUtils.abs(AppHelpers.getRadius(this) * Helpers.sin(PlatformHelpers.getAngle(this)) / 1024);
                app.game2.GameUtils.getOffsetY(this)[i] = GameUtils.abs(AppHelpers.getRadius(this) * AppHelpers.cos(PlatformHelpers.getAngle(this)) / 1024);
                int a = PlatformHelpers.getAngle(this);
                // the offsets are magnitudes; the quadrant of the angle gives their signs
                if (a < 90) {
                    AppHelpers.getPointX(this)[i] = CallDispatcher.getCenterX(this) + app.game2.GameUtils.getOffsetY(this)[i];
                    GameHelper.getPointY(this)[i] = app.game.GameHelper.getCenterY(this) - CallDispatcher.getOffsetX(this)[i];
                } else if (a >= 90 && a < 180) {
                    AppHelpers.getPointX(this)[i] = CallDispatcher.getCenterX(this) - app.game2.GameUtils.getOffsetY(this)[i];
                    GameHelper.getPointY(this)[i] = app.game.GameHelper.getCenterY(this) - CallDispatcher.getOffsetX(this)[i];
                } else if (a < 180 || a >= 270) {
                    AppHelpers.getPointX(this)[i] = CallDispatcher.getCenterX(this) + app.game2.GameUtils.getOffsetY(this)[i];
                    GameHelper.getPointY(this)[i] = app.game.GameHelper.getCenterY(this) + CallDispatcher.getOffsetX(this)[i];
                } else {
                    AppHelpers.getPointX(this)[i] = CallDispatcher.getCenterX(this) - app.game2.GameUtils.getOffsetY(this)[i];
                    GameHelper.getPointY(this)[i] = app.game.GameHelper.getCenterY(this) + CallDispatcher.getOffsetX(this)[i];
                }
                // The angle moves forward by angleStep for each slot, so consecutive points sit
                // angleStep degrees apart.
                this.angle = a + ParcelHelpers.getAngleStep(this);
            }
        }
    }

    public static short[] getLookupTable() {
        if (AppHelpers.getFlag() < 0) {
            return LOOKUP_TABLE;
        }
        return null;
    }

    /**
     * Only the slot equal to the current index gets a marker. Phase 0 to 20 shows icon A and phase
     * 21 to 39 shows the item sprite, so the marker alternates across the 40-step phase cycle.
     */
    private void drawMarkers(DrawCanvas g) {
        if (!Bridge.isPaused()) {
            for (int i = 0; i < CallDispatcher.getOffsetX(this).length; i++) {
                if (Helpers.getIndex(this) == i) {
                    if (ProxyHelper.getPhase(this) <= 20) {
                        GameUtils.drawImage(
                                g, GameUtils.getIconA(), AppHelpers.getPointX(this)[i], GameHelper.getPointY(this)[i] + 3, 33);
                    } else {
                        ParcelHelpers.drawSprite(
                                g, GameUtils.getItemIcon(PlatformHelpers.getItem(this)), AppHelpers.getPointX(this)[i], GameHelper.getPointY(this)[i] + 3, 0, 33);
                    }
                }
            }
        }
    }

    private boolean isActive() {
        return app.game.GameHelper.getType(PlatformHelpers.getItem(this)) == 22;
    }

    /**
     * The center is captured once, here, from the current position. The ring stays in place even
     * if the dial moves later.
     */
    private void init() {
        this.centerX = Bridge.getX(this);
        this.centerY = ProxyHelper.getY(this);
        this.radius = 120;
        this.angle = 0;
        if (!Bridge.isPaused()) {
            int count = app.game.GameHelper.getCount(this);
            // A count of 6 gives 60 degrees per point. A count of zero makes this integer division
            // throw ArithmeticException.
            this.angleStep = 360 / count;
            // All four arrays share the same length, so the index loops in computePoints and
            // drawMarkers line up.
            this.offsetX = new int[count];
            this.offsetY = new int[count];
            this.pointX = new int[count];
            this.pointY = new int[count];
            computeIfReady(this);
        }
    }

    /**
     * The index and the phase each move forward by one per call. The phase wraps to 0 on reaching
     * 40, and the index wraps to 0 on reaching the ring count.
     */
    private void update() {
        int i = Helpers.getIndex(this) + 1;
        this.index = i;
        int p = ProxyHelper.getPhase(this) + 1;
        this.phase = p;
        if (p >= 40) {
            this.phase = 0;
        }
        if (i >= app.game.GameHelper.getCount(this)) {
            this.index = 0;
        }
        // The effect fires only when the index, after wrapping, is a multiple of 10 and the game
        // is not paused.
        if (Helpers.getIndex(this) % 10 == 0 && !Bridge.isPaused()) {
            app.game.GameHelper.playEffect(114, Bridge.getX(this) - 5, ProxyHelper.getY(this) - 30, 1);
        }
    }

    @Override
    public int getX() {
        return Bridge.getX(this);
    }

    /**
     * The steps are a quarter of the remaining distance from the current position. Mode 2 marks a
     * move toward the target that move() completes.
     */
    public void setTarget(int x, int y) {
        this.targetX = x;
        this.targetY = y;
        this.stepX = (x - Bridge.getX(this)) >> 2;
        this.stepY = (y - ProxyHelper.getY(this)) >> 2;
        this.mode = 2;
    }

    /**
     * The active branch draws icon B, then a small or large sprite depending on whether the phase
     * is below 10, then the ring marker. The other branch draws the item sprite.
     */
    public void draw(DrawCanvas g) {
        if (isActiveIfReady(this)) {
            GameUtils.drawImage(
                    g, GameUtils.getIconB(), Bridge.getX(this) + 3, ProxyHelper.getY(this), 3);
            byte dy = app.game.GameHelper.getMode(this);

            BitmapWrapper sprite = (ProxyHelper.getPhase(this) < 10)
                    ? app.game2.GameUtils.getIconSmall()
                    : CallDispatcher.getIconLarge();

            // A mode of zero or below acts as a vertical offset, so negative values draw the
            // sprite higher.
            if (dy <= 0) {
                int x = Bridge.getX(this);
                int y = dy + ProxyHelper.getY(this) + 3;
                short anchor = 33;

                GameUtils.drawImage(
                        g,
                        sprite,
                        x,
                        y,
                        anchor
                );
            } else {

                int x = Bridge.getX(this);
                int y = ProxyHelper.getY(this) + 3;
                short anchor = 33;
                GameUtils.drawImage(
                        g,
                        sprite,
                        x,
                        y,
                        anchor
                );
            }
            drawIfReady(this, g);
        } else if (!isActiveIfReady(this)) {
            short sprite;
            int x;
            int y;
            short anchor;
            // The pulse icon appears on about one call in four, depending on the random value.
            if (Helpers.getRandom() % 4 == 0) {
                GameUtils.drawImage(
                        g, AppHelpers.getPulseIcon(), Bridge.getX(this), ProxyHelper.getY(this) + app.game.GameHelper.getMode(this) + 13, 33);
            }
            byte dy = app.game.GameHelper.getMode(this);
            if (dy <= 0) {
                sprite = GameUtils.getItemIcon(PlatformHelpers.getItem(this));
                x = Bridge.getX(this);
                y = dy + ProxyHelper.getY(this) + 3;
                anchor = 33;
                ParcelHelpers.drawSprite(
                        g, sprite, x, y, 0, anchor);
            } else {
                sprite = GameUtils.getItemIcon(PlatformHelpers.getItem(this));
                x = Bridge.getX(this);
                y = ProxyHelper.getY(this) + 3;
                anchor = 33;
                ParcelHelpers.drawSprite(
                        g, sprite, x, y, 0, anchor);
            }
            // A box is drawn above the dial while it is the game's current target and is not
            // moving toward a target in mode 2.
            if (Helpers.getTarget(GameHelper.getInstance()) != null
                    && CallDispatcher.isTarget(Helpers.getTarget(GameHelper.getInstance()), this)
                    && app.game.GameHelper.getMode(this) != 2) {
                int dy17 = ProxyHelper.getY(this) - 17;
                ProxyHelper.drawBox(g, ProxyHelper.getBoxIcon(), 0, 24, 9, 6, 0, Bridge.getX(this), dy17, 3);
            }
        }
    }

    @Override
    public boolean isSolid() {
        return false;
    }

    @Override
    public void clear() {
    }

    @Override
    public int getWidth() {
        return 20;
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public int getY() {
        return ProxyHelper.getY(this);
    }

    /**
     * Mode 2 with the target reached ends the move. A positive mode steps toward the target. A
     * mode of zero or below counts down as a lift.
     */
    public void move() {
        int mode = app.game.GameHelper.getMode(this);

        if (mode == 2 &&
                Bridge.getX(this) == Bridge.getTargetX(this) &&
                ProxyHelper.getY(this) == PlatformHelpers.getTargetY(this)) {

            // When the dial is the game's current target, the arrival also clears that target.
            CallDispatcher.setTimer(AppHelpers.getTickCount(), this);

            if (Helpers.getTarget(GameHelper.getInstance()) != null &&
                    CallDispatcher.isTarget(
                            Helpers.getTarget(GameHelper.getInstance()), this)) {

                GameHelper.getInstance().target = null;
            }
        } else {
            if (mode > 0) {

                int velX = app.game2.GameUtils.getVelX(this);

                // A zero velocity would never close the gap, so the position snaps straight to the
                // target instead.
                if (velX == 0) {
                    this.currentX = Bridge.getTargetX(this);
                }

                int velY = Bridge.getVelY(this);

                if (velY == 0) {
                    this.currentY = PlatformHelpers.getTargetY(this);
                }

                int x = Bridge.getX(this);
                int targetX = Bridge.getTargetX(this);

                if (x != targetX) {
                    this.currentX = x + velX;
                    // This clamp stops overshoot. At x 100, target 130 and velocity 8, the steps
                    // go 108, 116, 124, then 132, which is clamped to 130.
                    if ((velX > 0 && this.currentX > targetX) ||
                            (velX < 0 && this.currentX < targetX)) {

                        this.currentX = targetX;
                    }
                }

                int y = ProxyHelper.getY(this);
                int targetY = PlatformHelpers.getTargetY(this);

                if (y != targetY) {
                    this.currentY = y + velY;
                    if ((velY > 0 && this.currentY > targetY) ||
                            (velY < 0 && this.currentY < targetY)) {
                        this.currentY = targetY;
                    }
                }
            } else {
                // The mode drops by 4 per call: 0, -4, -8, -12, -16. Once it falls below -12, the
                // position rises by 12 and the mode resets to 1.
                byte newMode = (byte) (mode - 1 - 1 - 1 - 1);
                this.mode = newMode;
                if (newMode < -12) {
                    this.currentY = ProxyHelper.getY(this) - 12;
                    this.mode = 1;
                }
            }

            // While the item is active, each move() call also advances the ring index and phase
            // through update().
            if (isActiveIfReady(this)) {
                tickIfReady(this);
            }
        }
    }
}
