/*
 * Drives one fighter creature through its set-up, per-tick movement, strike animations and
 * drawing. The constructor registers the fighter and, by mode, runs one of two set-ups; each picks
 * the walking and striking frame sequences and loads text into the current FontData. update() runs
 * the attack check and then branches on the state number. startAction() stores the targets and the
 * action, and shoot() plays that action's strike, firing or drawing at set frame indexes. The
 * static accessors that take an Object return a field of the fighter only when a helper's
 * guardValue() passes a sign test, and otherwise return 0, false or null.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.ByteUtil;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class Fighter2 extends Creature {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int[] cellsC;
    /** State that the accessor hubs read; set by the code that owns it. */
    public int[] cellsA;
    /**
     * Alternate strike frame sequence; initA sets it to the same array as cellsA, and initB sets
     * it to framesK.
     */
    public int[] cellsB;
    /**
     * Walking cycle used when the fighter is not facing left: framesB in mode 0, framesC in modes
     * 1 and 2.
     */
    public int[] defaultPath;
    public int fadeY;
    public int pointX;
    public static FontData fontDataRef;
    /**
     * Table read only through getCodes() and decoded in slices of offset, length and key: 0–24 for
     * resourceRef, 24–66 for loadNameText and 66–108 for loadHintText. Changing any value or
     * shifting any offset changes those decoded results.
     */
    private static final short[] codes = { 2688, 2754, 2766, 2758, 2753, 2790, 2754, 2766, 2760, 2762, 2688, 2780,
            2759, 2766, 2763, 2752, 2776, 2797, 2758, 2760, 2689, 2783, 2753, 2760, 1542, 1617, 2833, 2907, 2904, 2904,
            2907, 2909, 2890, 2906, 2911, 2890, 2911, 2833, 905, 962, 967, 978, 967, 2968, 3026, 3025, 3025, 3026, 3028,
            3011, 3027, 3030, 3011, 3030, 2968, 2950, 2951, 2950, 2968, 3038, 3034, 3024, 2969, 3015, 3033, 3024, 3308,
            3259, 1601, 1547, 1544, 1544, 1547, 1549, 1562, 1546, 1551, 1562, 1551, 1601, 3176, 3107, 3110, 3123, 3110,
            1924, 1998, 1997, 1997, 1998, 1992, 2015, 1999, 1994, 2015, 1994, 1924, 1946, 1947, 1947, 1924, 1986, 1990,
            1996, 1925, 2011, 1989, 1996 };
    /**
     * Built once, when the class loads, from the first 24 entries of the codes table.
     */
    public static BitmapWrapper resourceRef = PlatformHelpers
            .makeResource(ParcelHelpers.decode(getCodes(), 0, 24, 2735));
    public int maxHp;
    public int hp;
    public int attackTarget;
    int frameIndex;
    int currentFrame;
    int drawOffsetY;
    boolean flyingUp;
    int[] spriteValues;
    boolean flyingDown;
    int flySpeed;
    int burstCount;
    Sprite[] sprites;
    byte action;
    public int pathValue;
    boolean canAttack;
    int attackCount;
    private boolean bursting;
    public Creature targetCreature;
    public int pending;
    public boolean idleFlag;
    public boolean hiddenFlag;
    public boolean facingLeft = true;
    public boolean frozen = true;
    public int[] framesA = { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 };
    /**
     * Frame numbers for setPath, mostly repeated so that one frame is held for two or three steps;
     * mode 0 walks this cycle.
     */
    public int[] framesB = { 37, 37, 37, 38, 38, 38, 39, 39, 40, 40, 40, 39, 39, 39, 38, 38, 38 };
    public int[] framesC = { 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2 };
    public int[] framesD = { 1, 1, 2, 2, 3, 3, 2 };
    public int[] framesE = { 0, 0, 34, 34, 35, 35, 36, 36, 2, 2, 1, 1 };
    public int[] framesF = { 0, 0, 0, 4, 4, 6, 6, 9, 9, 10, 10, 13, 13, 15, 15, 17, 17, 19, 19, 21, 21, 23, 23 };
    public int[] framesG = { 0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1 };
    public int[] framesH = { 37, 37, 5, 5, 7, 7, 11, 11, 14, 14, 16, 16, 18, 18, 20, 20, 22, 22, 24, 24 };
    public int[] framesI = { 37, 37, 37, 38, 38, 5, 5, 7, 7, 11, 11, 27, 27, 29, 29, 31, 31, 33, 33, 38, 38 };
    public int[] framesJ = { 8, 8, 9, 9, 10, 10, 12, 12 };
    public int[] framesK = { 0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1 };
    byte[] signs = { -1, 1 };
    public boolean launched = false;
    public boolean active;

    /**
     * Sets x and baseX 20 to the right of startX, and sets y and baseY to startY. Registration
     * happens before the mode set-up, and a mode other than 0, 1 or 2 gets no set-up at all. state
     * is set to 2 last, so it overrides any state the set-up chose.
     */
    public Fighter2(int entityKind, short startX, short startY, int side, int kind, int level, int mode) {
        this.baseX = this.x = startX + 20;
        this.y = startY;
        this.baseY = startY;
        this.id = entityKind;
        this.kind = kind;
        this.level = level;
        this.side = side;
        this.hpMax = 100;
        this.speed = (byte) 6;
        this.mana = 100;
        AppHelpers.register(this);

        if (mode == 0) {
            CallDispatcher.initA(this);
        }
        if (mode == 1) {
            PlatformHelpers.initB(this);
        }
        if (mode == 2) {
            PlatformHelpers.initB(this);
            active = true;
        }

        // The fighter always leaves the constructor in state 2, which update() handles with
        // updateSimple().
        this.state = 2;
    }

    /**
     * Each accessor below has its own guard comparison (<0, <=0, >0 or >=0) against a different
     * helper, so the same field can read as its default through one accessor and as its real value
     * through another.
     */
    public static int getBurstCount(Object g) {
        return (ParcelHelpers.guardValue() < 0) ? ((Fighter2) g).burstCount : 0;
    }

    public static void stepSimple(Object g) {
        if (Limits.guardValue() >= 0) {
            ((Fighter2) g).updateSimple();
        }
    }

    public static int getFlySpeed(Object g) {
        return (ScreenUtil.guardValue() > 0) ? ((Fighter2) g).flySpeed : 0;
    }

    public static boolean getCanAttack(Object g) {
        return (PlatformHelpers.guardValue() >= 0) ? ((Fighter2) g).canAttack : false;
    }

    public static int[] getSpriteValues(Object g) {
        return (TextUtil.guardValue() <= 0) ? ((Fighter2) g).spriteValues : null;
    }

    public static void stepFading(Object g) {
        if (GameUtils.guardValue() > 0) {
            ((Fighter2) g).updateFading();
        }
    }

    public static Sprite[] getSprites(Object g) {
        return (Helpers.guardValue() < 0) ? ((Fighter2) g).sprites : null;
    }

    public static void stepAttack(Object g) {
        if (PlatformHelpers.guardValue() >= 0) {
            ((Fighter2) g).tryAttack();
        }
    }

    public static boolean isBursting(Object g) {
        return (ByteUtil.guardValue() < 0) ? ((Fighter2) g).bursting : false;
    }

    public static int getDrawOffsetY(Object g) {
        return (ParcelHelpers.guardValue() < 0) ? ((Fighter2) g).drawOffsetY : 0;
    }

    public static void stepWait(Object x) {
        if (AppHelpers.guardValue() <= 0) {
            ((Fighter2) x).waitStep();
        }
    }

    public static int getAttackCount(Object g) {
        return (ParcelHelpers.guardValue() < 0) ? ((Fighter2) g).attackCount : 0;
    }

    public static void tickMove(Object g) {
        if (ScreenUtil.guardValue() >= 0) {
            ((Fighter2) g).moveToward();
        }
    }

    /**
     * Every decode call goes through here, so whenever the guard value is 0 or more, each decode
     * is passed null instead of the table.
     */
    public static short[] getCodes() {
        return (CallDispatcher.guardValue() < 0) ? codes : null;
    }

    public static int getIndex(Object g) {
        return (ParcelHelpers.guardValue() <= 0) ? ((Fighter2) g).frameIndex : 0;
    }

    /**
     * Draws the bar image at the fighter's point and target row with anchor 3. It then draws a
     * frame around the visible area, widened by GameHelper.offset() above and below.
     */
    private void drawHud(DrawCanvas canvas) {
        GameUtils.drawBar(canvas, Limits.barColor(), Helpers.pointX(this), Limits.targetY(this), 3);
        AppHelpers.drawFrame(canvas, ByteUtil.minX(), ScreenUtil.minY() - GameHelper.offset(),
                CallDispatcher.widthLimit(), GameUtils.heightLimit() + GameHelper.offset() * 2);
    }

    public static boolean isReadyItem(Object g) {
        return (GameUtils.guardValue() >= 0) ? ((Creature) g).ready : false;
    }

    public static void drawHudFor(Object g, Object c) {
        if (GameUtils.guardValue() > 0) {
            ((Fighter2) g).drawHud((DrawCanvas) c);
        }
    }

    /**
     * Steps the animation along pathOf when facing left, and along defaultPath otherwise. Every
     * fifth tick it spawns effect 167 at a point taken between the left and right half-width edges
     * and between the middle and the bottom of the body.
     */
    private void moveToward() {
        AppHelpers.stepTo(this, ScreenUtil.isFacingLeft(this) ? AppHelpers.pathOf(this)
                : PlatformHelpers.defaultPath(this));
        if (Helpers.tickCount() % 5 == 0) {
            GameHelper.spawnEffect(167,
                    PlatformHelpers.pointAt(CallDispatcher.getX(this) - ParcelHelpers.widthOf(this) / 2,
                            CallDispatcher.getX(this) + ParcelHelpers.widthOf(this) / 2),
                    PlatformHelpers.pointAt(GameHelper.getY(this) + ByteUtil.heightOf(this) / 2,
                            GameHelper.getY(this) + ByteUtil.heightOf(this)),
                    1);
        }

        int curX = CallDispatcher.getX(this);
        int targetX = CallDispatcher.followX(this);

        // close a quarter of the remaining distance each step
        if (curX != targetX || GameHelper.getYOf(this) != Limits.targetY(this)) {
            // The move is a quarter of the gap with integer division. From 100 toward 140, x
            // becomes 110. A gap under 4 gives a step of 0, so x stays where it is.
            x = curX + (targetX - curX) / 4;
            int curY = GameHelper.getYOf(this);
            y = curY + (Limits.targetY(this) - curY) / 4;
        }
    }

    /** Set-up for mode 0: walks the long cycle and strikes along the single strike path; loads its sheet. */
    public void initA() {
        defaultPath = framesB;
        cellsA = framesF;
        cellsB = framesF;
        cellsC = framesH;
        loadNameText();
    }

    /**
     * Set-up for modes 1 and 2: walks the stepping cycle, and strikes along the two strike paths
     * (the same sequence whichever way it faces); loads its sheet.
     */
    public void initB() {
        defaultPath = framesC;
        cellsA = framesG;
        cellsB = framesK;
        cellsC = framesI;
        loadHintText();
    }

    /**
     * Empty, so state 7 leaves the fighter unchanged each tick.
     */
    private void waitStep() {
    }

    /**
     * Same easing as moveToward(), but without the spawned effect.
     */
    private void updateSimple() {
        AppHelpers.stepTo(this, ScreenUtil.isFacingLeft(this) ? AppHelpers.pathOf(this)
                : PlatformHelpers.defaultPath(this));

        int curX = CallDispatcher.getX(this);
        int targetX = CallDispatcher.followX(this);

        if (curX != targetX || GameHelper.getYOf(this) != Limits.targetY(this)) {
            x = curX + (targetX - curX) / 4;
            int curY = GameHelper.getYOf(this);
            y = curY + (Limits.targetY(this) - curY) / 4;
        }
    }

    /**
     * Runs at the start of every active tick. It records the current x as attackTarget, resets
     * attackCount, and changes nothing else unless the target column is positive and not in the
     * same cell as x.
     */
    private void tryAttack() {
        byte mult = ScreenUtil.divisor();
        int baseX = attackTarget = CallDispatcher.getX(this);

        attackCount = 0;
        int targetCol = Limits.targetCol(this);
        if (targetCol > 0 && !CallDispatcher.sameCell(baseX, targetCol, 2)) {
            // Both sides are divided by the ScreenUtil divisor before they are compared cell by
            // cell. If neither branch applies, canAttack keeps its value from the previous tick.
            if (PlatformHelpers.cellDiff(Helpers.pointX(this) / mult, Limits.targetCol(this) / mult) == 0) {
                canAttack = true;
            } else if (PlatformHelpers.cellDiff(Helpers.pointX(this) / mult, Limits.targetCol(this) / mult) != 0
                    && !CallDispatcher.sameCell(Helpers.pointX(this), Limits.targetCol(this), 2)) {
                attackTarget = CallDispatcher.getX(this);
                pathValue = GameHelper.getYOf(this);
                canAttack = false;
            }
            int nextValue;
            // targetCol does not change inside the loop. So the loop either ends on its first
            // pass, when the point already shares a cell with targetCol + 24, or returns once
            // attackCount reaches 10. It also returns at once when canAttack is false.
            do {
                if (!getCanAttack(this)) {
                    return;
                }
                int count = getAttackCount(this);
                if (count >= 10) {
                    return;
                }
                count++;
                attackCount = count;
                nextValue = pathValue = Limits.targetCol(this) + 24;
            } while (!CallDispatcher.sameCell(Helpers.pointX(this), nextValue, 2));
            int col = Limits.targetCol(this);
            // Snaps pathValue down to a multiple of 24. For example, a column of 50 gives 48, and
            // a column of 72 leaves pathValue at 96 from the loop.
            if (col % 24 != 0) {
                pathValue = col - col % 24;
            }
        }
    }

    public static boolean isWaiting(Object g) {
        return (Helpers.guardValue() < 0) ? ((Fighter2) g).flyingDown : false;
    }

    public static short getCode(Object g) {
        return (AppHelpers.guardValue() <= 0) ? ((Creature) g).code : (short) 0;
    }

    /**
     * Called in state 4. While rising, the speed grows by 1 each tick and is subtracted from y, so
     * y drops by 1, 2, 3 and so on. At y <= -500 the fighter switches to falling. The falling
     * block is checked after that, in the same call.
     */
    private void updateFading() {
        if (isSpawning(this)) {
            int step = flySpeed = getFlySpeed(this) + 1;
            y = GameHelper.getYOf(this) - step;
            AppHelpers.stepTo(this, Limits.fadeStep(this));
            if (GameHelper.getYOf(this) <= -500) {
                flyingUp = false;
                flyingDown = true;
                flySpeed = 0;
            }
        }
        if (isWaiting(this)) {
            x = AppHelpers.fadeX(this);
            // While falling, x is taken from fadeX each tick, and the speed grows by 2 per tick
            // and is added to y.
            y = (flySpeed = getFlySpeed(this) + 2) + GameHelper.getYOf(this);
            AppHelpers.stepTo(this, ParcelHelpers.fadeY(this));
            int curY = GameHelper.getYOf(this);
            int targetY = Limits.targetY(this);
            // Once the fighter passes the target row, it is clamped there and returned to state 2.
            // The game session mode is set to 10, and the burst effect that draw() plays begins.
            if (curY > targetY) {
                y = targetY;
                flyingDown = false;
                flySpeed = 0;
                state = 2;
                GameSession.mode = 10;
                bursting = true;
            }
        }
    }

    public static boolean isSpawning(Object g) {
        return (AppHelpers.guardValue() <= 0) ? ((Fighter2) g).flyingUp : false;
    }

    public static int getCurrentFrame(Object g) {
        return (ParcelHelpers.guardValue() <= 0) ? ((Fighter2) g).currentFrame : 0;
    }

    public static byte getMode(Object g) {
        return (AppHelpers.guardValue() <= 0) ? ((Fighter2) g).action : (byte) 0;
    }

    /**
     * Aims at a sprite: clears any creature target, resets timers A and B and the frame index, and
     * enters state 3. If the gap is at least twice rangeX across or twice rangeY down, only timerC
     * = 1 is set. Otherwise x snaps to rangeX on the near side. With rangeX 30, self at 100 and
     * the target at 140, the gap of 40 is under 60, so x becomes 110.
     */
    @Override
    public void setTarget(Sprite value) {
        frozen = true;
        targetCreature = null;
        targetSprite = value;
        timerA = 0;
        timerB = 0;
        state = 3;
        frameIndex = 0;
        int targetX = Limits.xOf(value);
        int scanX = CallDispatcher.getX(this);
        facing = targetX > scanX ? 1 : -1;
        int targetY = GameHelper.yOf(value);
        if (GameUtils.absDiff(targetX - scanX) >= Limits.rangeX(this) * 2
                || GameUtils.absDiff(targetY - GameHelper.getYOf(this)) >= GameUtils.rangeY(this) * 2) {
            timerC = 1;
        } else {
            x = (CallDispatcher.getX(this) < targetX ? targetX - Limits.rangeX(this)
                    : Limits.rangeX(this) + targetX);
            timerC = 0;
        }
    }

    /**
     * Creature version of the sprite overload above. It keeps the creature as the target and reads
     * its position through getX and getYOf.
     */
    @Override
    public void setTarget(Creature value) {
        targetCreature = value;
        frozen = true;
        targetSprite = null;
        timerA = 0;
        timerB = 0;
        state = 3;
        frameIndex = 0;
        int targetX = CallDispatcher.getX(value);
        int scanX = CallDispatcher.getX(this);
        facing = targetX > scanX ? 1 : -1;
        int targetY = GameHelper.getYOf(value);
        if (GameUtils.absDiff(targetX - scanX) >= Limits.rangeX(this) * 2
                || GameUtils.absDiff(targetY - GameHelper.getYOf(this)) >= GameUtils.rangeY(this) * 2) {
            timerC = 1;
        } else {
            x = (CallDispatcher.getX(this) < targetX ? targetX - Limits.rangeX(this)
                    : Limits.rangeX(this) + targetX);
            timerC = 0;
        }
    }

    /**
     * Advances one step along the given sequence and wraps to 0 after the last entry. With 8
     * entries, index 7 moves to 8, which is past 7, so it wraps to 0. An empty array gives
     * value[0] and throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setPath(int[] value) {
        frameIndex = getIndex(this) + 1;
        if (frameIndex > value.length - 1) {
            frameIndex = 0;
        }
        currentFrame = value[getIndex(this)];
    }

    /**
     * values is read by the same index as targets, so it needs at least as many entries. Actions
     * 0–2 and 7 switch to state 3, action 3 starts the rise in state 4, and action 4 draws every
     * target at once without changing the state.
     */
    public void startAction(Sprite[] targets, int[] values, byte action) {
        sprites = targets;
        spriteValues = values;
        this.action = action;
        frameIndex = 0;
        if (action < 3) {
            state = 3;
        }
        if (action == 3) {
            flyingUp = true;
            state = 4;
        }
        if (action == 4) {
            Sprite[] current;
            for (int i = 0; i < (current = getSprites(this)).length; i++) {
                CallDispatcher.drawSprite(current[i], getSpriteValues(this)[i], 0, false, false);
            }
        }
        if (action == 7) {
            state = 3;
        }
    }

    /**
     * Draws nothing when there is no current sheet or the fighter is invisible. A floating fighter
     * draws only its frame or icon at its draw position. Otherwise the body is drawn shifted down
     * by the offset, the shift is undone, and then the health bar and any burst are drawn.
     */
    @Override
    public void draw(DrawCanvas canvas) {
        FontData sheet = GameHelper.current();
        if (sheet != null && !TextUtil.isInvisible(this)) {
            if (Limits.isFloating(this)) {
                if (!isReadyItem(this)) {
                    CallDispatcher.drawAnimFrame(sheet, canvas, getCurrentFrame(this), TextUtil.drawX(this),
                            GameHelper.drawY(this), GameUtils.flip(this) == 1 ? 0 : 1, 2);
                } else {
                    ParcelHelpers.drawIcon(canvas, getCode(this), TextUtil.drawX(this), GameHelper.drawY(this),
                            GameUtils.flip(this) == 1 ? 0 : 2, 33);
                }
            } else {
                if (GameHelper.showsHud(this) && PlatformHelpers.getState(this) != 0) {
                    drawHudFor(this, canvas);
                }
                GameHelper.translate(canvas, 0, GameHelper.offset());
                if (!isReadyItem(this)) {
                    FontData frameSheet = GameHelper.current();
                    int frame = getCurrentFrame(this);
                    int x = CallDispatcher.getX(this);
                    int y = GameHelper.getYOf(this);
                    CallDispatcher.drawAnimFrame(frameSheet, canvas, frame, x, getDrawOffsetY(this) + y,
                            GameUtils.flip(this) == 1 ? 0 : 1, 2);
                } else {
                    ParcelHelpers.drawIcon(canvas, getCode(this), CallDispatcher.getX(this),
                            GameHelper.getYOf(this) + getDrawOffsetY(this) - 9,
                            GameUtils.flip(this) == 1 ? 0 : 2, 33);
                }
                GameHelper.translate(canvas, 0, -GameHelper.offset());
                // The image width is treated as half of the bar. The fill, halfWidth * 2 *
                // hpPercent / 100, goes first into the left half and any overflow into the right
                // half. With width 20 and 75%, the fill is 30: left 20, right 10. With 40%, it is
                // left 16, right 0.
                int halfWidth = Helpers.imageWidth(AppHelpers.hpBarImage(this));
                int barHeight = CallDispatcher.imageHeight(AppHelpers.hpBarImage(this));
                int barX = CallDispatcher.getX(this) - halfWidth;
                int barY = GameHelper.getYOf(this) - GameUtils.rangeY(this) - 5;
                // the fill is split over the left and right halves of the bar
                int leftFill = halfWidth * 2 * Helpers.hpPercent(this) / 100;
                int rightFill;
                if (leftFill > halfWidth) {
                    rightFill = leftFill - halfWidth;
                    if (rightFill > 0) {
                        leftFill = halfWidth;
                    } else {
                        leftFill = halfWidth;
                        rightFill = 0;
                    }
                } else {
                    rightFill = 0;
                }
                GameUtils.drawBar(canvas, Helpers.barImage(), barX, barY, 20);
                BitmapWrapper barBack = Helpers.barImage();
                int rightX = barX + halfWidth;
                GameUtils.drawBar(canvas, barBack, rightX, barY, 20);
                ScreenUtil.drawRegion(canvas, AppHelpers.hpBarImage(this), 0, 0, leftFill, barHeight, 0, barX,
                        barY, 20);
                ScreenUtil.drawRegion(canvas, AppHelpers.hpBarImage(this), 0, 0, rightFill, barHeight, 0, rightX,
                        barY, 20);
                // The burst advances once per drawn frame, not per update. Each draw adds two
                // effects that move 50 pixels further out on each side, of type 19 for action 2
                // and 22 otherwise. The burst stops after 50 draws, at 2500 pixels.
                if (isBursting(this)) {
                    burstCount = getBurstCount(this) + 1;
                    int leftType = getMode(this) == 2 ? 19 : 22;
                    Limits.addEffect(new Effect(leftType,
                            CallDispatcher.getX(this) + getBurstCount(this) * 50,
                            GameHelper.getYOf(this) + 25, 2, 1, -1));
                    int rightType = getMode(this) == 2 ? 19 : 22;
                    Limits.addEffect(new Effect(rightType,
                            CallDispatcher.getX(this) - getBurstCount(this) * 50,
                            GameHelper.getYOf(this) + 25, 2, 1, -1));
                    if (getBurstCount(this) == 50) {
                        burstCount = 0;
                        bursting = false;
                    }
                }
            }
        }
    }

    @Override
    public int centerX() {
        return CallDispatcher.getX(this);
    }

    @Override
    public void showIcon(short iconCode) {
        ready = true;
        code = iconCode;
    }

    @Override
    public void hideIcon() {
        ready = false;
    }

    /**
     * Does nothing unless ParcelHelpers.isActive passes. Otherwise it runs the attack check first,
     * then the handler for the current state; states 4 to 6 first clear moveStep.
     */
    @Override
    public void update() {
        if (ParcelHelpers.isActive(this)) {
            stepAttack(this);

            switch (PlatformHelpers.getState(this)) {
                case 0:
                case 1:
                    tickMove(this);
                    break;
                case 2:
                    stepSimple(this);
                    break;
                case 3:
                    AppHelpers.tickFade(this);
                    break;
                case 4: {
                    moveStep = 0;
                    stepFading(this);
                    break;
                }
                case 5: {
                    moveStep = 0;
                    GameUtils.tickStep(this);
                    break;
                }
                case 6: {
                    moveStep = 0;
                    // timerA serves as the fall speed: it becomes nextFrame + 1 and is added to y.
                    // On reaching the target row, y is clamped, timerA is cleared and the state
                    // moves to 5.
                    int nextY = y = (timerA = CallDispatcher.nextFrame(this) + 1) + GameHelper.getYOf(this);
                    int targetYB = Limits.targetY(this);
                    if (nextY >= targetYB) {
                        y = targetYB;
                        timerA = 0;
                        state = 5;
                    }
                    break;
                }
                case 7: {
                    stepWait(this);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * True for states 58 to 65 and for 67 and 68. For example, 66 gives false.
     */
    @Override
    boolean isGroundedCheck() {
        int state = AppHelpers.stateOf(this);
        if (state < 58 || state > 65) {
            return state == 67 || state == 68;
        }
        return true;
    }

    @Override
    public boolean isIdle() {
        int st = PlatformHelpers.getState(this);
        return st == 0 || st == 1;
    }

    @Override
    public void clearIdle() {
        idleFlag = false;
    }

    @Override
    public void resetFrame() {
        if (ParcelHelpers.frameOf(this) != 0) {
            frameNo = 0;
        }
    }

    @Override
    public void clearLow() {
        hiddenFlag = false;
    }

    /**
     * Only state 5 is reset, back to 2, with all three timers cleared and pending set to 50. Any
     * other state is left as it is.
     */
    @Override
    public void resetState() {
        if (PlatformHelpers.getState(this) == 5) {
            state = 2;
            timerC = 0;
            timerB = 0;
            timerA = 0;
            pending = 50;
        }
    }

    @Override
    public void tick() {
    }

    /**
     * Marks the fighter as launched and enters state 1. timerA is set to -3, and timerB to the
     * negated flip value.
     */
    @Override
    public void onStart() {
        launched = true;
        kind = 0;
        state = 1;
        timerA = -3;
        timerB = -GameUtils.flip(this);
        timerC = 0;
    }

    /**
     * Plays the strike chosen by startAction's action, and each action has its own frame trigger.
     * In action 7 the frame index is capped at 8, and every fourth tick effect 70 spawns 15 pixels
     * ahead and 40 above.
     */
    @Override
    public void shoot() {
        int left = -1;
        if (getMode(this) == 7) {
            if (getIndex(this) > 8) {
                frameIndex = 8;
            }
            AppHelpers.stepTo(this, Limits.pathFor(this));
            if (Helpers.tickCount() % 4 == 0) {
                int baseX = CallDispatcher.getX(this);
                GameHelper.spawnEffect(70, (GameUtils.flip(this) == 1 ? 15 : -15) + baseX,
                        GameHelper.getYOf(this) - 40, 1);
            }
        }

        if (getMode(this) == 0) {
            int pathIndexNow = getIndex(this);
            int[] path = Limits.pathFor(this);

            // The end check runs before stepTo, so the last frame is still stepped on the tick
            // that sets state 2.
            if (pathIndexNow == path.length - 1) {
                state = 2;
            }

            facing = CallDispatcher.getX(this) < Limits.xOf(getSprites(this)[0]) ? 1 : -1;

            AppHelpers.stepTo(this, path);

            // At frame index 8, one bullet per target fires from 45 pixels ahead and 30 above,
            // carrying that target's value and 24 as its last argument.
            if (getIndex(this) == 8) {
                Sprite[] targets;
                for (int i = 0; i < (targets = getSprites(this)).length; i++) {
                    int basePoint = CallDispatcher.getX(this);
                    PlatformHelpers.fireBullet((GameUtils.flip(this) == 1 ? 45 : -45) + basePoint,
                            GameHelper.getYOf(this) - 30, true, getSpriteValues(this)[i], 0, targets[i], 24);
                }
            }
        }
        if (getMode(this) == 1) {
            int pathIndexNow = getIndex(this);
            boolean isFlipped = ScreenUtil.isFacingLeft(this);
            // The sequence length comes from getCellsB when facing left and from getCellsA
            // otherwise. The same choice then picks the sequence that stepTo walks.
            int pathLength = isFlipped ? CallDispatcher.getCellsB(this).length
                    : ParcelHelpers.getCellsA(this).length;
            if (pathIndexNow == --pathLength) {
                state = 2;
            }
            facing = CallDispatcher.getX(this) < Limits.xOf(getSprites(this)[0]) ? 1 : -1;

            AppHelpers.stepTo(this, isFlipped ? CallDispatcher.getCellsB(this) : ParcelHelpers.getCellsA(this));

            int curX = CallDispatcher.getX(this);
            Sprite first = getSprites(this)[0];
            // Moves a quarter of the way toward the first target on each tick of this strike.
            x = curX + (Limits.xOf(first) - curX) / 4;
            int curY = GameHelper.getYOf(this);
            y = curY + (GameHelper.yOf(first) - curY) / 4;

            // At frame index 18, every target is drawn with its value, and effect 102 spawns on
            // each target.
            if (getIndex(this) == 18) {
                Sprite[] targets;
                for (int i = 0; i < (targets = getSprites(this)).length; i++) {
                    CallDispatcher.drawSprite(targets[i], getSpriteValues(this)[i], 0, false, false);

                    Sprite sprite = getSprites(this)[i];
                    GameHelper.spawnEffect(102, Limits.xOf(sprite), GameHelper.yOf(sprite), 1);
                }
            }
        }

        if (getMode(this) == 2) {
            int pathIndexNow = getIndex(this);
            boolean isFlipped = ScreenUtil.isFacingLeft(this);
            int pathLength = isFlipped ? GameUtils.getCellsC(this).length
                    : AppHelpers.getCellsD(this).length;
            if (pathIndexNow == --pathLength) {
                state = 2;
            }
            // Uses the local -1 as the facing when the target is not to the right.
            facing = CallDispatcher.getX(this) < Limits.xOf(getSprites(this)[0]) ? 1 : left;

            AppHelpers.stepTo(this, isFlipped ? GameUtils.getCellsC(this) : AppHelpers.getCellsD(this));
            // At frame index 13, the game session mode is set to 10, the burst in draw() starts,
            // and every target is drawn with its value.
            if (getIndex(this) == 13) {
                GameSession.mode = 10;
                bursting = true;
                Sprite[] targets;
                for (int i = 0; i < (targets = getSprites(this)).length; i++) {
                    CallDispatcher.drawSprite(targets[i], getSpriteValues(this)[i], 0, false, false);
                }
            }
        }
    }

    @Override
    public void hitTest() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public int getWidth() {
        return 60;
    }

    @Override
    public int getHeight() {
        return 40;
    }

    @Override
    public int getTopY() {
        // The top sits 20 pixels above y when facing left and 60 above otherwise.
        return ScreenUtil.isFacingLeft(this) ? GameHelper.getYOf(this) - 20
                : GameHelper.getYOf(this) - 60;
    }

    /**
     * Starts the same rise as startAction with action 3, but leaves the stored targets and action
     * unchanged.
     */
    public void startShooting() {
        state = 4;
        flyingUp = true;
    }

    /**
     * Replaces fontDataRef with a new FontData, then builds text from decoded slices with nameCode
     * and 101 between them. The text and a decoded resource list are set on GameHelper.current().
     * A failure is reported with the error tag and the current state. The text size is measured
     * afterwards whether or not the set-up failed.
     */
    public void loadNameText() {
        fontDataRef = null;
        fontDataRef = new FontData();

        StringBuilder sb = new StringBuilder();
        CallDispatcher.appendText(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getCodes(), 24, 2, 1577));
        Limits.appendNum(sb, GameUtils.nameCode());
        CallDispatcher.appendText(sb, ParcelHelpers.decode(getCodes(), 26, 12, 2878));
        Limits.appendNum(sb, 101);
        CallDispatcher.appendText(sb, PlatformHelpers.decode(getCodes(), 38, 5, 934));

        String text = TextUtil.buildString(sb);
        try {
            ByteUtil.setText(GameHelper.current(), text);
            GameHelper.current().resources = TextUtil.convert(Limits.decode(getCodes(), 43, 23, 2999));
        } catch (Exception e) {
            ScreenUtil.report(Helpers.errorTag(), AppHelpers.stateOf(this));
        }

        FontData m = GameHelper.current();
        this.textWidth = ParcelHelpers.measureW(m);
        this.textHeight = ParcelHelpers.measureH(m);
    }

    @Override
    public boolean isVisible() {
        // Visible when its own flag is set or ByteUtil counts at least one visible part.
        return TextUtil.isVisibleFlag(this) || ByteUtil.countVisible(this) > 0;
    }

    @Override
    public boolean isTargetable() {
        // Targetable only while inside the view horizontally and vertically, with 30 extra pixels
        // allowed below, and only while the state is not 0.
        return CallDispatcher.getX(this) >= ByteUtil.minX()
                && CallDispatcher.getX(this) <= ByteUtil.minX() + CallDispatcher.widthLimit()
                && GameHelper.getYOf(this) >= ScreenUtil.minY()
                && GameHelper.getYOf(this) <= ScreenUtil.minY() + GameUtils.heightLimit() + 30
                && PlatformHelpers.getState(this) != 0 ? true : false;
    }

    @Override
    public boolean isActing() {
        return PlatformHelpers.getState(this) != 0;
    }

    /**
     * Same steps as loadNameText, but with the slices from 66 onward and 100 as the number. It
     * also sets state 2 before measuring.
     */
    public void loadHintText() {
        fontDataRef = null;
        fontDataRef = new FontData();

        StringBuilder sb = new StringBuilder();

        CallDispatcher.appendText(sb, PlatformHelpers.decode(getCodes(), 66, 2, 3267));
        Limits.appendNum(sb, GameUtils.nameCode());
        CallDispatcher.appendText(sb, PlatformHelpers.decode(getCodes(), 68, 12, 1646));
        Limits.appendNum(sb, 100);
        CallDispatcher.appendText(sb, ParcelHelpers.decode(getCodes(), 80, 5, 3143));

        String text = TextUtil.buildString(sb);
        try {
            ByteUtil.setText(GameHelper.current(), text);
            GameHelper.current().resources = TextUtil.convert(ParcelHelpers.decode(getCodes(), 85, 23, 1963));
        } catch (Exception e) {
            ScreenUtil.report(Helpers.errorTag(), AppHelpers.stateOf(this));
        }

        this.state = 2;
        FontData m = GameHelper.current();
        this.textWidth = ParcelHelpers.measureW(m);
        this.textHeight = ParcelHelpers.measureH(m);
    }
}
