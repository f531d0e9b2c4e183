/*
 * BallSprite is a Creature whose per-tick AI reads its phase through a helper and hands control to
 * one routine for that phase: easing toward a target, a rise-then-fall shot sequence, stepping
 * back to a remembered spot, a cyclic path, a falling drop, or a route in one of three variants.
 * Most of the many static accessors cast an Object and return a field, or call a private method,
 * only when some external helper value passes a sign test; otherwise they return 0, false or null,
 * or do nothing. The instance code reads its own fields through these accessors, so what it sees
 * depends on those helper values. The class shares fontData and two bitmaps as static state, and
 * draw renders nothing until loadResources has set fontData.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class BallSprite extends Creature {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int top;
    public int delta;
    public boolean pending;
    public int ratio;
    public static FontData fontData;
    /**
     * Read only through getEncodedData. The decode helpers take offset and length slices of it:
     * 0+24 and 24+31 for the two bitmaps, and 55+2, 57+12, 69+5 and 74+23 in loadResources.
     */
    private static final short[] encodedData = {2877, 2943, 2931, 2939, 2940, 2907, 2943, 2931, 2933, 2935, 2877, 2913, 2938, 2931, 2934, 2941, 2917, 2896, 2939, 2933, 2876, 2914, 2940, 2933, 2455, 2517, 2521, 2513, 2518, 2545, 2517, 2521, 2527, 2525, 2455, 2517, 2497, 2540, 2525, 2496, 2508, 2509, 2506, 2525, 2442, 2524, 2517, 2519, 2522, 2544, 2536, 2454, 2504, 2518, 2527, 462, 409, 2793, 2723, 2720, 2720, 2723, 2725, 2738, 2722, 2727, 2738, 2727, 2793, 1104, 1051, 1054, 1035, 1054, 1770, 1696, 1699, 1699, 1696, 1702, 1713, 1697, 1700, 1713, 1700, 1770, 1780, 1781, 1788, 1770, 1708, 1704, 1698, 1771, 1717, 1707, 1698};
    /**
     * Static fields are set up in declaration order, so encodedData must stay above these two
     * fields; otherwise it would still be null when getEncodedData is called here.
     */
    public static BitmapWrapper primaryBitmap = PlatformHelpers.loadBitmap(GameUtils.decodeString(getEncodedData(), 0, 24, 2834));
    public static BitmapWrapper secondaryBitmap = PlatformHelpers.loadBitmap(GameHelper.decodeString(getEncodedData(), 24, 31, 2488));
    public int phase = 0;
    public boolean moving = true;
    public int[] tableA = new int[]{0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
    public int[] tableB = new int[]{1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2};
    public int[] tableC = new int[]{1, 1, 2, 2, 3, 3, 2};
    public int[] tableD = new int[]{0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9};
    public int[] tableE = new int[]{0, 0, 0, 10, 10, 10, 11, 11, 11, 12, 12, 12};
    public int[] tableF = new int[]{0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1};
    public int[] tableG = new int[]{4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
    public int[] tableH = new int[]{6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
    byte[] signs = new byte[]{-1, 1};
    public boolean stunned = false;
    public int targetX;
    public int targetY;
    public int rememberX;
    public int rememberY;
    public Creature targetCreature;
    int bonus;
    boolean ready;
    int target;
    public int timer;
    public boolean enabled = true;
    int pathIndex;
    boolean idle;
    int hitCount;
    Unit2[] targets;
    int[] path;
    private boolean showHint;
    boolean armed;
    byte variant;
    int counter;
    int shotIndex;
    public boolean paused;
    public boolean lockedA;

    /**
     * The spawn x is shifted 20 to the right, and that shifted value is also stored as targetX.
     * The spawn y becomes y, targetY and startY. Energy starts full at 100 of 100. state is
     * assigned after the register and setup calls, so the sprite always leaves the constructor in
     * state 2.
     */
    public BallSprite(int index, short x, short y, int level, int velocity, int power, int targetX) {
        this.index = index;
        this.targetX = this.x = x + 20;
        this.y = y;
        this.targetY = y;
        this.startY = y;
        this.velocity = velocity;
        this.power = power;
        this.level = level;
        maxEnergy = 100;
        kind = 6;
        currentEnergy = 100;
        AppHelpers.register(this);
        ParcelHelpers.setup(this);
        state = 2;
    }

    /**
     * Returns the stored pathIndex only while MainHelper.getFlagA() is negative and 0 otherwise.
     * The other field accessors follow the same pattern, each with its own helper and test.
     */
    public static int getPathIndex(Object ball) {
        return MainHelper.getFlagA() < 0 ? ((BallSprite) ball).pathIndex : 0;
    }

    public static byte getVariant(Object ball) {
        return CallDispatcher.getMode() < 0 ? ((BallSprite) ball).variant : (byte) 0;
    }

    public static void callRefresh(Object ball) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((BallSprite) ball).refreshPosition();
        }
    }

    public static int[] getPath(Object ball) {
        return ParcelHelpers.getMode() < 0 ? ((BallSprite) ball).path : null;
    }

    public static boolean hasHint(Object ball) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((BallSprite) ball).showHint : false;
    }

    public static boolean isIdle(Object ball) {
        return PlatformUtil.getState() < 0 ? ((BallSprite) ball).idle : false;
    }

    public static int getTarget(Object ball) {
        return PlatformHelpers.getPhaseFlag() > 0 ? ((BallSprite) ball).target : 0;
    }

    public static int getCounter(Object ball) {
        return Helpers.getCount() <= 0 ? ((BallSprite) ball).counter : 0;
    }

    public static void callUpdateShots(Object ball) {
        if (Limits.getTimer() > 0) {
            ((BallSprite) ball).updateShots();
        }
    }

    public static void callClearAll(Object ball) {
        if (AppHelpers.getTick() <= 0) {
            ((BallSprite) ball).clearAll();
        }
    }

    public static boolean isArmed(Object ball) {
        return Helpers.getCount() <= 0 ? ((BallSprite) ball).armed : false;
    }

    /**
     * Returns null when the phase flag is negative, and every decode call in this class passes
     * that result straight through.
     */
    public static short[] getEncodedData() {
        return PlatformHelpers.getPhaseFlag() >= 0 ? encodedData : null;
    }

    public static void callApproach(Object ball) {
        if (MainHelper.getFlagA() < 0) {
            ((BallSprite) ball).approach();
        }
    }

    public static void callDrawSelf(Object ball, Object canvas) {
        if (GameUtils.getState() >= 0) {
            ((BallSprite) ball).drawSelf((DrawCanvas) canvas);
        }
    }

    public static int getHitCount(Object ball) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((BallSprite) ball).hitCount : 0;
    }

    /**
     * Uses >= 0, while the other accessors keyed on the same helper use > 0, so a zero value still
     * reports ready but hides the hint and the hit count.
     */
    public static boolean isReady(Object ball) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((BallSprite) ball).ready : false;
    }

    /**
     * Casts only to Creature, so unlike most accessors here it accepts any Creature. hasCodeOf
     * below does the same.
     */
    public static short rawCodeOf(Object ball) {
        return CallDispatcher.getMode() <= 0 ? ((Creature) ball).rawCode : (short) 0;
    }

    /**
     * Draws a frame at the sprite's x and limit, then a bar over the same rectangle that
     * isInHitZone tests: left edge getMinX, width getLimitX, top at getTop minus one span, height
     * getMaxX plus two spans.
     */
    private void drawSelf(DrawCanvas canvas) {
        ProxyHelper.prepare();
        GameUtils.drawTiles(canvas, GameUtils.getFrame(), PlatformUtil.getX(this), Limits.getLimit(this), 3);
        AppHelpers.drawBar(canvas, MainHelper.getMinX(), ProxyHelper.getTop() - GameHelper.getSpan(), CallDispatcher.getLimitX(), GameUtils.getMaxX() + 2 * GameHelper.getSpan());
    }

    public static boolean hasCodeOf(Object ball) {
        return Helpers.getCount() <= 0 ? ((Creature) ball).hasCode : false;
    }

    private void clearAll() {
    }

    public static Unit2[] getTargets(Object ball) {
        return PlatformHelpers.getPhaseFlag() > 0 ? ((BallSprite) ball).targets : null;
    }

    /**
     * The helper positions are set first, then x and y each move a quarter of the remaining gap.
     * Example: x1 = 100 and x2 = 140 gives x = 110. The division truncates toward zero, so a gap
     * smaller than 4 produces no movement.
     */
    private void approach() {
        GameHelper.setPosition(this, MainHelper.readInput(this));
        int x1 = CallDispatcher.getX(this);
        int x2 = Helpers.getTop(this);
        if (x1 != x2 || GameHelper.getY(this) != CallDispatcher.getTargetY(this)) {
            x = x1 + (x2 - x1) / 4;
            int y1 = GameHelper.getY(this);
            y = y1 + (CallDispatcher.getTargetY(this) - y1) / 4;
        }
    }

    // Remembers the current position and looks for a solid tile below it, at most ten attempts
    private void updatePath() {
        byte tileSize = ProxyHelper.getTileSize();
        int currentX = rememberX = CallDispatcher.getX(this);
        // Reset on every call, so the ten-probe cap applies per call rather than over the sprite's
        // life.
        hitCount = 0;
        int footY = CallDispatcher.getFootY(this);
        // Only acts when the foot is below zero height and the point at the foot is not solid.
        if (footY > 0 && !CallDispatcher.isSolid(currentX, footY, 2)) {
            // Pixel coordinates are divided by the tile size to index the tile map. A tile value
            // of 0 marks the sprite idle, which allows probing. A nonzero tile that is not solid
            // records the current spot and clears idle, which ends the loop at once.
            if (PlatformHelpers.getTile(PlatformUtil.getX(this) / tileSize, CallDispatcher.getFootY(this) / tileSize) == 0) {
                idle = true;
            } else if (PlatformHelpers.getTile(PlatformUtil.getX(this) / tileSize, CallDispatcher.getFootY(this) / tileSize) != 0
                    && !CallDispatcher.isSolid(PlatformUtil.getX(this), CallDispatcher.getFootY(this), 2)) {
                rememberX = CallDispatcher.getX(this);
                rememberY = GameHelper.getY(this);
                idle = false;
            }
            int probeY;
            // Each pass bails out if idle is reported false or ten attempts have been used. It
            // then counts an attempt and sets rememberY to one 24-pixel row below the foot. The
            // loop stops when that point is solid.
            do {
                if (!isIdle(this)) {
                    return;
                }
                int attempts = getHitCount(this);
                if (attempts >= 10) {
                    return;
                }
                attempts++;
                hitCount = attempts;
                probeY = rememberY = CallDispatcher.getFootY(this) + 24;
            } while (!CallDispatcher.isSolid(PlatformUtil.getX(this), probeY, 2));
            // Reached only after a solid probe. The foot is rounded down to a 24-pixel row
            // boundary, for example 130 gives 130 - 10 = 120. A foot already on a boundary keeps
            // the rememberY set by the probe.
            int groundY = CallDispatcher.getFootY(this);
            if (groundY % 24 != 0) {
                rememberY = groundY - groundY % 24;
            }
        }
    }

    /**
     * Two stages. While ready, counter grows by 1 each tick and y drops by counter, so the rise
     * speeds up. Starting from y = 0 and ignoring setPosition, it takes 32 ticks (528 pixels) to
     * pass -500. At that point ready hands over to armed.
     */
    private void updateShots() {
        if (isReady(this)) {
            counter = getCounter(this) + 1;
            y = GameHelper.getY(this) - counter;
            GameHelper.setPosition(this, PlatformUtil.getRoute(this));
            if (GameHelper.getY(this) <= -500) {
                ready = false;
                armed = true;
                counter = 0;
            }
        }
        // While armed, x snaps to the top helper's value and counter grows by 2 per tick, so the
        // fall covers 2, 4, 6... pixels. Passing the limit clamps y to it, returns the sprite to
        // state 2, sets TableLoader.delay to 10 and turns on the hint that draw turns into
        // effects.
        if (isArmed(this)) {
            x = Helpers.getTop(this);
            counter = getCounter(this) + 2;
            y = counter + GameHelper.getY(this);
            GameHelper.setPosition(this, ProxyHelper.getDelta(this));
            int currentY = GameHelper.getY(this);
            int limit = Limits.getLimit(this);
            if (currentY > limit) {
                y = limit;
                armed = false;
                counter = 0;
                state = 2;
                TableLoader.delay = 10;
                showHint = true;
            }
        }
    }

    private void refreshPosition() {
        GameHelper.setPosition(this, MainHelper.readInput(this));
        // Every fifth frame adds effect 167 at a point getRange picks. Horizontally it lies within
        // half the width either side of x; vertically it lies between top plus half the height and
        // top plus the full height. The easing that follows matches approach.
        if (Helpers.getFrame() % 5 == 0) {
            GameHelper.addEffect(167, PlatformHelpers.getRange(CallDispatcher.getX(this) - CallDispatcher.getWidth(this) / 2, CallDispatcher.getX(this) + CallDispatcher.getWidth(this) / 2), PlatformHelpers.getRange(GameHelper.getTopY(this) + Limits.getHeight(this) / 2, GameHelper.getTopY(this) + Limits.getHeight(this)), 1);
        }
        int x1 = CallDispatcher.getX(this);
        int x2 = Helpers.getTop(this);
        if (x1 != x2 || GameHelper.getY(this) != CallDispatcher.getTargetY(this)) {
            x = x1 + (x2 - x1) / 4;
            int y1 = GameHelper.getY(this);
            y = y1 + (CallDispatcher.getTargetY(this) - y1) / 4;
        }
    }

    public static int getBonus(Object ball) {
        return ProxyHelper.getCount() >= 0 ? ((BallSprite) ball).bonus : 0;
    }

    /** Readies the shot sequence from the spawn point: no shot in flight, aimed at the spawn x. */
    public void setupShots() {
        // ready is left false, so updateShots does nothing until ready is set elsewhere.
        top = targetX;
        shotIndex = 0;
        counter = 0;
        ready = false;
        armed = false;
        showHint = false;
    }

    /**
     * Eases a quarter of the way back to the remembered position each tick, and returns to state
     * 2 once there.
     */
    public void stepBack() {
        x += (rememberX - x) / 4;
        y += (rememberY - y) / 4;
        // The threshold of 4 matches the point where the quarter step truncates to 0, so without
        // this snap the sprite would stall short of the target. Example: from x = 80 toward 100 it
        // steps to 85, 88, 91, 93, 94, 95, 96, 97, then snaps to 100.
        if (GameUtils.abs(rememberX - x) < 4 && GameUtils.abs(rememberY - y) < 4) {
            x = rememberX;
            y = rememberY;
            state = 2;
        }
    }

    public static void callUpdatePath(Object ball) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((BallSprite) ball).updatePath();
        }
    }

    public static int getShotIndex(Object ball) {
        return ParcelHelpers.getMode() < 0 ? ((BallSprite) ball).shotIndex : 0;
    }

    /**
     * Aims at a unit: clears any creature target, resets the timers and path, and enters state 3.
     * facing is -1 when the unit is at or left of the sprite. If the unit lies within two radii
     * horizontally and two sizes vertically, x snaps one radius away on the sprite's side and mode
     * is 0 (for example self 100, unit 150, radius 40 gives x = 110); otherwise mode is 1.
     */
    @Override
    public void setTarget(Unit2 unit) {
        moving = true;
        targetCreature = null;
        targetUnit = unit;
        delay = 0;
        cooldown = 0;
        state = 3;
        pathIndex = 0;
        int unitX = Limits.getTargetX(unit);
        int selfX = CallDispatcher.getX(this);
        facing = unitX > selfX ? 1 : -1;
        int unitY = GameHelper.getTargetY(unit);
        if (GameUtils.abs(unitX - selfX) < Limits.getRadius(this) * 2 && GameUtils.abs(unitY - GameHelper.getY(this)) < GameUtils.getSize(this) * 2) {
            x = CallDispatcher.getX(this) < unitX ? unitX - Limits.getRadius(this) : Limits.getRadius(this) + unitX;
            mode = 0;
        } else {
            mode = 1;
        }
    }

    /**
     * Same as setTarget but for a creature: targetUnit is cleared instead, and the vertical check
     * uses the creature's y rather than a target y.
     */
    @Override
    public void setTargetEntity(Creature e) {
        targetCreature = e;
        moving = true;
        targetUnit = null;
        delay = 0;
        cooldown = 0;
        state = 3;
        pathIndex = 0;
        int otherX = CallDispatcher.getX(e);
        int selfX = CallDispatcher.getX(this);
        facing = otherX > selfX ? 1 : -1;
        int otherY = GameHelper.getY(e);
        if (GameUtils.abs(otherX - selfX) < Limits.getRadius(this) * 2 && GameUtils.abs(otherY - GameHelper.getY(this)) < GameUtils.getSize(this) * 2) {
            x = CallDispatcher.getX(this) < otherX ? otherX - Limits.getRadius(this) : Limits.getRadius(this) + otherX;
            mode = 0;
        } else {
            mode = 1;
        }
    }

    /**
     * Advances pathIndex cyclically: with a length of 3, index 2 wraps to 0. The element is read
     * through getPathIndex, which gives 0 unless its flag is negative. An empty array throws on
     * the read.
     */
    @Override
    public void setPath(int[] sequence) {
        pathIndex = getPathIndex(this) + 1;
        if (pathIndex > sequence.length - 1) {
            pathIndex = 0;
        }
        target = sequence[getPathIndex(this)];
    }

    @Override
    public void draw(DrawCanvas canvas) {
        FontData font = fontData;
        if (font != null && !PlatformUtil.isHidden(this)) {
            // The flagged branch draws only the character or the raw pixels at the frame and glyph
            // positions, with no bar and no effects. A direction of 1 maps to flag 0 on both
            // paths; other directions map to 1 for characters and 2 for pixels.
            if (Limits.isFlagged(this)) {
                if (!hasCodeOf(this)) {
                    CallDispatcher.drawCharacter(font, canvas, getTarget(this), PlatformUtil.getFrameOf(this), GameHelper.getGlyph(this), GameUtils.getDirection(this) == 1 ? 0 : 1, 2);
                } else {
                    ParcelHelpers.drawPixels(canvas, rawCodeOf(this), PlatformUtil.getFrameOf(this), GameHelper.getGlyph(this), GameUtils.getDirection(this) == 1 ? 0 : 2, 33);
                }
            } else {
                if (PlatformHelpers.isReady(this) && PlatformHelpers.getPhase(this) != 0) {
                    callDrawSelf(this, canvas);
                }
                // This shifts by one span and the call after the body shifts back by the same
                // amount. The two calls must stay paired or every later draw is offset.
                GameHelper.drawRect(canvas, 0, GameHelper.getSpan());
                if (!hasCodeOf(this)) {
                    FontData font2 = fontData;
                    int frame = getTarget(this);
                    int x = CallDispatcher.getX(this);
                    int y = GameHelper.getY(this);
                    CallDispatcher.drawCharacter(font2, canvas, frame, x, y + getBonus(this), GameUtils.getDirection(this) == 1 ? 0 : 1, 2);
                } else {
                    // The pixel path is drawn 9 pixels higher than the character path at the same
                    // bonus offset.
                    ParcelHelpers.drawPixels(canvas, rawCodeOf(this), CallDispatcher.getX(this), GameHelper.getY(this) + getBonus(this) - 9, GameUtils.getDirection(this) == 1 ? 0 : 2, 33);
                }
                GameHelper.drawRect(canvas, 0, -GameHelper.getSpan());
                // Bar made of two segments of the sprite's width; values beyond the first spill into the second
                int width = Helpers.getWidth(AppHelpers.getSprite(this));
                int height = CallDispatcher.getHeight(AppHelpers.getSprite(this));
                int x2 = CallDispatcher.getX(this) - width;
                int y2 = GameHelper.getY(this) - GameUtils.getSize(this) - 5;
                // The fill is twice the width scaled by ratio percent, then split across the two
                // segments. Example: width 30 and ratio 75 give 45, which becomes hp 30 plus
                // overflow 15. Ratio 40 gives hp 24 and overflow 0.
                int hp = 2 * width * Helpers.getRatio(this) / 100;
                int overflow = 0;
                if (hp > width) {
                    overflow = hp - width;
                    if (overflow > 0) {
                        hp = width;
                    } else {
                        overflow = 0;
                        hp = width;
                    }
                }
                // Both background tiles are drawn before the two fill rows so that the fills land
                // on top.
                GameUtils.drawTiles(canvas, Helpers.getBitmap(), x2, y2, 20);
                BitmapWrapper bitmap = Helpers.getBitmap();
                GameUtils.drawTiles(canvas, bitmap, x2 + width, y2, 20);
                ProxyHelper.drawRow(canvas, AppHelpers.getSprite(this), 0, 0, hp, height, 0, x2, y2, 20);
                ProxyHelper.drawRow(canvas, AppHelpers.getSprite(this), 0, 0, overflow, height, 0, x2 + width, y2, 20);
                // Each draw call with the hint on spawns a mirrored pair of actors, ±50·shotIndex
                // from x and 25 below y. It uses effect 19 for variant 2 and 22 otherwise. The
                // count is paced by draw calls and resets at 50.
                if (hasHint(this)) {
                    shotIndex = getShotIndex(this) + 1;
                    int effectId = getVariant(this) == 2 ? 19 : 22;
                    int x3 = CallDispatcher.getX(this);
                    int offset = getShotIndex(this) * 50;
                    int y3 = GameHelper.getY(this);
                    Limits.addActor(new Actor(effectId, x3 + offset, y3 + 25, 2, 1, -1));

                    int effectId2 = getVariant(this) == 2 ? 19 : 22;
                    int x4 = CallDispatcher.getX(this);
                    int offset2 = getShotIndex(this) * 50;
                    int y4 = GameHelper.getY(this);
                    Limits.addActor(new Actor(effectId2, x4 - offset2, y4 + 25, 2, 1, -1));

                    if (getShotIndex(this) == 50) {
                        shotIndex = 0;
                        showHint = false;
                    }
                }
            }
        }
    }

    @Override
    public int getPosition() {
        return CallDispatcher.getX(this);
    }

    /**
     * hasCode switches draw and hasCodeOf to the raw-pixel path using rawCode; clearFlag switches
     * back to the character glyph.
     */
    @Override
    public void setRawCode(short rawCode) {
        hasCode = true;
        this.rawCode = rawCode;
    }

    @Override
    public void clearFlag() {
        hasCode = false;
    }

    @Override
    public void updateAi() {
        // Inactive sprites do nothing. Otherwise updatePath runs every tick before the phase
        // handler.
        if (!ProxyHelper.isActive(this)) {
            return;
        }
        callUpdatePath(this);
        int k;
        // Arrow-form cases never fall through, so case 6 needs no return before case 7.
        switch (PlatformHelpers.getPhase(this)) {
            case 0, 1 -> {
                callRefresh(this);
                return;
            }
            case 2 -> {
                callApproach(this);
                return;
            }
            case 3 -> {
                ProxyHelper.stepBack(this);
                return;
            }
            case 4 -> {
                subState = 0;
                callUpdateShots(this);
                return;
            }
            case 5 -> {
                subState = 0;
                CallDispatcher.resetPath(this);
                return;
            }
            case 6 -> {
                // Falls with acceleration: delay grows by 1 each tick and is added to y, so after
                // n ticks y has moved n(n+1)/2. Reaching the limit clamps y to it and enters state
                // 5, which startAttack expects.
                subState = 0;
                delay = CallDispatcher.getDelay(this) + 1;
                k = delay + GameHelper.getY(this);
                y = k;
                int limit = Limits.getLimit(this);
                if (k >= limit) {
                    y = limit;
                    delay = 0;
                    state = 5;
                }
            }
            case 7 -> {
                callClearAll(this);
                return;
            }
        }
    }

    @Override
    boolean isSpecial() {
        // Uses the kind reported by AppHelpers rather than the field set in the constructor. Kinds
        // 58 through 65, 67 and 68 count; 66 does not.
        int kind = AppHelpers.getKind(this);
        if (kind >= 58 && kind <= 65 || kind == 67 || kind == 68) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isIdleState() {
        // Phases 0 and 1 are the ones updateAi handles with refreshPosition.
        int phase = PlatformHelpers.getPhase(this);
        if (phase != 0 && phase != 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * targets and path are parallel: updateMovement pairs targets[k] with path[k], so path must be
     * at least as long as targets. variant selects the branch in updateMovement. State 3 and index
     * 0 restart the route.
     */
    public void setRoute(Unit2[] targets, int[] path, byte variant) {
        state = 3;
        this.targets = targets;
        this.path = path;
        this.variant = variant;
        pathIndex = 0;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void tickDown() {
        if (ParcelHelpers.getTicks(this) != 0) {
            ticks = 0;
        }
    }

    @Override
    public void unlock() {
        lockedA = false;
    }

    @Override
    public void startAttack() {
        // Acts only from phase 5, the state the falling drop in updateAi ends in. It returns the
        // sprite to state 2 with cleared timers and timer set to 50.
        if (PlatformHelpers.getPhase(this) == 5) {
            state = 2;
            mode = 0;
            cooldown = 0;
            delay = 0;
            timer = 50;
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void stun() {
        // Movement stops, and the sprite enters state 1 with delay -3 and cooldown set to the
        // negated direction.
        stunned = true;
        velocity = 0;
        state = 1;
        delay = -3;
        cooldown = -GameUtils.getDirection(this);
        mode = 0;
    }

    /**
     * The three variant blocks are separate ifs, but getVariant reports one value per call, so at
     * most one runs. Each block ends the route (state 2) when the index reaches the last slot,
     * faces the first target, and needs targets to hold at least one unit.
     */
    @Override
    public void updateMovement() {
        if (getVariant(this) == 0) {
            int index = getPathIndex(this);
            int[] route = MainHelper.getNextPath(this);
            if (index == route.length - 1) {
                state = 2;
            }
            facing = CallDispatcher.getX(this) < Limits.getTargetX(getTargets(this)[0]) ? 1 : -1;
            GameHelper.setPosition(this, route);
            int currentX = CallDispatcher.getX(this);
            Unit2 first = getTargets(this)[0];
            int newX = x = currentX + (Limits.getTargetX(first) - currentX) / 4;
            int currentY = GameHelper.getY(this);
            y = (GameHelper.getTargetY(first) - currentY) / 4 + currentY;
            targetX = newX;
            // At index 8, variant 0 draws a track for every target with its path entry and adds
            // effect 102 on each unit. Before that, it eases a quarter of the way toward the first
            // target and records the new x as targetX.
            if (getPathIndex(this) == 8) {
                int k = 0;
                while (true) {
                    Unit2[] units = getTargets(this);
                    if (k >= units.length) {
                        break;
                    }
                    CallDispatcher.drawTrack(units[k], getPath(this)[k], 0, false, false);
                    Unit2 unit = getTargets(this)[k];
                    GameHelper.addEffect(102, Limits.getTargetX(unit), GameHelper.getTargetY(unit), 1);
                    k++;
                }
            }
        }
        if (getVariant(this) == 1) {
            int index = getPathIndex(this);
            int[] route = Limits.getRoute(this);
            if (index == route.length - 1) {
                state = 2;
            }
            facing = CallDispatcher.getX(this) < Limits.getTargetX(getTargets(this)[0]) ? 1 : -1;
            GameHelper.setPosition(this, route);
            // Variant 1 does not move toward the targets. At index 8 it launches an arc per target
            // from 45 pixels ahead in the facing direction and 25 above y.
            if (getPathIndex(this) == 8) {
                int k = 0;
                while (true) {
                    Unit2[] units = getTargets(this);
                    if (k >= units.length) {
                        break;
                    }
                    int x1 = CallDispatcher.getX(this);
                    PlatformHelpers.drawArc((GameUtils.getDirection(this) == 1 ? 45 : -45) + x1, GameHelper.getY(this) - 25, true, getPath(this)[k], 0, units[k], 24);
                    k++;
                }
            }
        }
        // Variant 2 eases only x toward the first target, pins targetY to the current y, and fires
        // its tracks and effects at index 12 instead of 8.
        if (getVariant(this) == 2) {
            int index = getPathIndex(this);
            int[] route = PlatformUtil.getRoute(this);
            if (index == route.length - 1) {
                state = 2;
            }
            facing = CallDispatcher.getX(this) < Limits.getTargetX(getTargets(this)[0]) ? 1 : -1;
            GameHelper.setPosition(this, route);
            int currentX = CallDispatcher.getX(this);
            targetX = x = currentX + (Limits.getTargetX(getTargets(this)[0]) - currentX) / 4;
            targetY = GameHelper.getY(this);
            if (getPathIndex(this) == 12) {
                int k = 0;
                while (true) {
                    Unit2[] units = getTargets(this);
                    if (k >= units.length) {
                        break;
                    }
                    CallDispatcher.drawTrack(units[k], getPath(this)[k], 0, false, false);
                    Unit2 unit = getTargets(this)[k];
                    GameHelper.addEffect(102, Limits.getTargetX(unit), GameHelper.getTargetY(unit), 1);
                    k++;
                }
            }
        }
    }

    @Override
    public void onHit() {
    }

    @Override
    public void onDeath() {
    }

    @Override
    public int getMaxHp() {
        return 50;
    }

    @Override
    public int getRadius() {
        return 40;
    }

    @Override
    public int getMinY() {
        return GameHelper.getY(this) - 50;
    }

    public void loadResources() {
        // A fresh FontData replaces the shared one before its source is built, so every instance
        // sees the new object.
        fontData = null;
        fontData = new FontData();
        StringBuilder builder = new StringBuilder();
        // The source string is built from decoded slices joined by the separator and the code 109,
        // then stored. A failure while saving or labelling is logged with the sprite's kind, and
        // dataA and dataB are still read from the new font afterwards.
        CallDispatcher.appendTo(builder, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedData(), 55, 2, 481));
        Limits.appendCode(builder, GameUtils.getSeparator());
        CallDispatcher.appendTo(builder, GameHelper.decodeString(getEncodedData(), 57, 12, 2758));
        Limits.appendCode(builder, 109);
        CallDispatcher.appendTo(builder, GameUtils.decodeString(getEncodedData(), 69, 5, 1151));
        String text = PlatformUtil.toText(builder);
        try {
            MainHelper.saveText(fontData, text);
            fontData.source = PlatformUtil.getLabel(MainHelper.decodeText(getEncodedData(), 74, 23, 1733));
        } catch (Exception ex) {
            ProxyHelper.logError(Helpers.getContext(), AppHelpers.getKind(this));
        }
        FontData font = fontData;
        dataA = ParcelHelpers.readA(font);
        dataB = ParcelHelpers.readB(font);
    }

    @Override
    public boolean hasPendingInput() {
        return PlatformUtil.isPending(this) || MainHelper.countInputs(this) > 0;
    }

    @Override
    public boolean isInHitZone() {
        int posX = CallDispatcher.getX(this);
        int minX = MainHelper.getMinX();
        // Bounds are inclusive and match drawSelf's bar, with 30 more pixels allowed below its
        // height. Phase 0 never counts.
        if (posX >= minX && posX <= minX + CallDispatcher.getLimitX()) {
            int posY = GameHelper.getY(this);
            int top = ProxyHelper.getTop();
            if (posY >= top && posY <= top + GameUtils.getMaxX() + 30 && PlatformHelpers.getPhase(this) != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isActive() {
        return PlatformHelpers.getPhase(this) != 0;
    }
}
