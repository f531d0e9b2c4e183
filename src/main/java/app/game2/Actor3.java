/*
 * Runs a homing shot that is drawn on the effect list: spawn builds one and adds it there, and the
 * constructor takes its sprite frame, start tile, target and first heading from atan2, and plays
 * the launch sound when the start is in view. Each update call runs up to the frame's count of
 * movement steps, leaving a trail Effect at each step. It steers at most 15 degrees toward the
 * target, speeds up while not rotating, and moves in fixed point. On arrival or after too many
 * steps it applies the hit, leaves the effect list and plays the impact sounds. draw layers the
 * trail, the body and random flicker sprites, using the heading.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.util.Random;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.UnitHelpers;

public class Actor3 extends Entity {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int targetX;
    public static int[] angleSteps;
    /** Sound ids of the shots: the one at a shot's frame index plays at launch, all of them on impact. */
    public static int[] sounds = new int[0];
    public Object effects;
    public boolean rotating;
    public int targetY;
    private static final short[] ITEM_DATA = {1923,1969,1940,1927,1921,1926};
    public static Random random = new Random(ProxyHelper.randomSeed());
    public static final int[] FRAME_STEPS = {0,0,0,7,6,6,6,2,2,3,3,4,5,5,5,1};
    public static final byte[] PING_PONG = {0,1,2,1,0,1,2,1,0,1,2,1,0,1,2,1,0,1,2,1,0,1,2,1,0};
    public static final int[] ANGLE_OFFSETS = {0,15,37,52,75,105,127,142,165,195,217,232,255,285,307,322,345,370};
    public boolean active = false;
    int offsetX = 0;
    int offsetY = 0;
    int stepCount;
    SpriteFrame frame;
    public Unit2 target;
    public int tileX;
    public int tileY;
    public int dx;
    public int dy;
    public boolean looping;
    public int moveX;
    public int moveY;
    public int speed;
    public int angle;
    public int turnRate;
    public int variant;
    /**
     * Built once per instance from getEncoded(), so the table passed to Helpers.decode is
     * ITEM_DATA only while Accessors.getFlag() is positive and null otherwise.
     */
    public ItemList items = new ItemList(Helpers.decode(getEncoded(), 0, 6, 2037));

    /**
     * Each static getter below returns its field only while a global state passes a sign check,
     * and 0 or null otherwise; update reads position and counters through them.
     */
    public static int getStepCount(Object obj) {
        return Helpers.getCounterState() <= 0 ? ((Actor3) obj).stepCount : 0;
    }

    public static int getOffsetX(Object obj) {
        return ProxyHelper.getOffsetXState() >= 0 ? ((Actor3) obj).offsetX : 0;
    }

    public static int getOffsetY(Object obj) {
        return GameUtils.getPlayerState() >= 0 ? ((Actor3) obj).offsetY : 0;
    }

    public static SpriteFrame getFrame(Object obj) {
        return Bridge.getEffectState() <= 0 ? ((Actor3) obj).frame : null;
    }

    public static short[] getEncoded() {
        return Accessors.getFlag() > 0 ? ITEM_DATA : null;
    }

    public static void spawn(int x, int y, boolean looping, int moveX, int moveY, Unit2 target, int frameIndex) {
        GameHelper.addItem(AppHelpers.getEffectList(), new Actor3(x, y, looping, moveX, moveY, target, frameIndex));
    }

    /**
     * Returns the first i whose inclusive pair limits[i]..limits[i+1] holds the angle, so a
     * boundary value goes to the lower index; with limits {0,22,45}, 22 gives 0 and 30 gives 1.
     * Indexes of 16 or more and angles outside every pair give 0.
     */
    public static int angleToIndex(int angle) {
        for (int i = 0; ; i += 1) {
            int[] limits = GameUtils.getArcLimits();
            if (i >= limits.length - 1) {
                return 0;
            }
            if (angle >= limits[i] && angle <= limits[i + 1]) {
                return i < 16 ? i : 0;
            }
        }
    }

    public Actor3(int x, int y, boolean looping, int moveX, int moveY, Unit2 target, int frameIndex) {
        this.frame = Accessors.getFrames()[frameIndex];
        this.tileX = x;
        this.tileY = y;
        this.looping = looping;
        this.moveX = moveX;
        this.moveY = moveY;
        this.target = target;
        // The initial speed is the frame's delay value; update raises it later.
        this.speed = ParcelHelpers.getFrameDelay(this.frame);
        // atan2 takes the x distance first, then the y distance, from the start tile to the
        // target.
        Helpers.setAngle(this, Helpers.atan2(Accessors.getX(target) - x, UnitHelpers.getY(target) - y));
        int scrollX = GameHelper.getScrollX();
        // only play the sound when the shot starts on screen
        if (x >= scrollX && x <= scrollX + Bridge.getTolerance()) {
            ProxyHelper.playSound(GameHelper.getSoundList(), frameIndex);
        }
    }

    public void setAngle(int angle) {
        this.angle = angle;
        // Both products are shifted right by 10, so a speed of 3072 with a cos value of 512 gives
        // dx 1536.
        this.dx = (ParcelHelpers.getSpeed(this) * AppHelpers.cos(angle)) >> 10;
        this.dy = (ParcelHelpers.getSpeed(this) * Helpers.sin(angle)) >> 10;
    }

    @Override
    public void update() {
        int index = 0;
        int step = 0;
        while (true) {
            SpriteFrame frame = getFrame(this);
            // Each call does at most getFrameCount(frame) steps; if the shot has not arrived by
            // then, the trails age and the method returns with the actor still live.
            if (step >= Bridge.getFrameCount(frame)) {
                // advance the trail effects and drop the finished ones
                for (; index < AppHelpers.sizeOf(Helpers.getEffects(this)); index += 1) {
                    Effect effect = (Effect) Accessors.getAt(Helpers.getEffects(this), index);
                    // The effect's new frame is stored in the test; with a frame array of length
                    // 4, an effect on frame 3 moves to 4 and is removed.
                    if ((effect.frame = GameHelper.getFrameIndex(effect) + 1) >= ProxyHelper.getFrameArray(getFrame(this)).length) {
                        ProxyHelper.removeAt(Helpers.getEffects(this), index);
                    }
                }
                return;
            }
            if (ProxyHelper.getFrameArray(frame).length > 0) {
                // One trail point per step at the current tile, only for frames that have trail
                // images.
                GameHelper.addItem(Helpers.getEffects(this), new Effect(ParcelHelpers.getTileX(this), Helpers.getY(this)));
            }
            Unit2 target2 = GameUtils.getTarget(this);
            // Without a target unit the stored target coordinates are used instead.
            int targetX = target2 != null ? Accessors.getX(target2) : Helpers.getTargetX(this);
            int tileX = ParcelHelpers.getTileX(this);
            this.offsetX = targetX - tileX;
            int y = target2 != null ? UnitHelpers.getY(target2) : ProxyHelper.getTargetY(this);
            int y2 = Helpers.getY(this);
            // The aim point is 10 units above the target's y.
            this.offsetY = (y - 10) - y2;
            // Step cap: 600 in mode 0, 60 in any other mode.
            int maxSteps = AppHelpers.getMode() == 0 ? 600 : 60;
            this.stepCount = getStepCount(this) + 1;
            if (target2 != null) {
                int kind = GameUtils.getKind(target2);
                // For target kinds 5 and 14, and with no target at all, the shot jumps halfway to
                // the target each step: tileX 100 toward 140 becomes 120, with integer division
                // truncating toward zero.
                if (kind == 5 || kind == 14) {
                    this.tileX = ((target2 != null ? Accessors.getX(target2) : Helpers.getTargetX(this)) - tileX) / 2 + tileX;
                    this.tileY = ((target2 != null ? UnitHelpers.getY(target2) : ProxyHelper.getTargetY(this)) - y2) / 2 + y2;
                }
            } else {
                this.tileX = ((target2 != null ? Accessors.getX(target2) : Helpers.getTargetX(this)) - tileX) / 2 + tileX;
                this.tileY = ((target2 != null ? UnitHelpers.getY(target2) : ProxyHelper.getTargetY(this)) - y2) / 2 + y2;
            }
            // Arrival is when both offsets map below 16 through toIndex, or the cap is exceeded;
            // either way the loop exits to apply the hit.
            if (GameUtils.toIndex(this.offsetX) < 16 && GameUtils.toIndex(getOffsetY(this)) < 16 || getStepCount(this) > maxSteps) {
                break;
            }
            int atan2 = Helpers.atan2(getOffsetX(this), getOffsetY(this));
            turn: {
                if (PlatformHelpers.angleDiff(atan2 - ParcelHelpers.getAngle(this)) >= 90) {
                    int offsetX = getOffsetX(this);
                    int offsetY = getOffsetY(this);
                    // close to the target while facing away: keep the current heading
                    if (offsetX * offsetX + offsetY * offsetY <= 4096) {
                        break turn;
                    }
                }
                if (PlatformHelpers.angleDiff(atan2 - ParcelHelpers.getAngle(this)) >= 15) {
                    int angle = ParcelHelpers.getAngle(this);
                    int diff = atan2 - angle;
                    // turn at most 15 degrees per step, the shorter way round
                    atan2 = ProxyHelper.normalizeAngle(diff >= 0 && diff < 180 || diff < -180 ? angle + 15 : angle - 15);
                }
                this.angle = atan2;
            }
            if (!ProxyHelper.isRotating(this)) {
                int speed = ParcelHelpers.getSpeed(this);
                // Speed grows by 1024 per step only while below 8192, so a start that is not a
                // multiple of 1024 can end up to 1023 above it.
                if (speed < 8192) {
                    this.speed = speed + 1024;
                }
            }
            this.dx = (ParcelHelpers.getSpeed(this) * AppHelpers.cos(ParcelHelpers.getAngle(this))) >> 10;
            int dy = this.dy = (ParcelHelpers.getSpeed(this) * Helpers.sin(ParcelHelpers.getAngle(this))) >> 10;
            // positions are fixed point with 10 fractional bits
            int offsetX2 = getOffsetX(this) + GameHelper.getMoveX(this);
            this.tileX = ParcelHelpers.getTileX(this) + (offsetX2 >> 10);
            // A sum of 2500 moves the tile by 2 and keeps 452; -100 moves it by -1 and keeps 924,
            // since the shift rounds down.
            this.offsetX = offsetX2 & 1023;
            int offsetY2 = dy + getOffsetY(this);
            this.tileY = Helpers.getY(this) + (offsetY2 >> 10);
            this.offsetY = offsetY2 & 1023;
            step += 1;
        }
        Unit2 target = GameUtils.getTarget(this);
        // The hit is applied only to a target whose state is non-negative. Action id -1 means no
        // action, and -100 sends command 80 in place of a dispatch.
        if (target != null && GameUtils.getState(target) >= 0) {
            int actionId = GameHelper.getActionId(this);
            if (actionId != -1) {
                if (actionId != -100) {
                    CallDispatcher.dispatchAction(target, GameHelper.getActionParam(this), actionId, false, true);
                } else {
                    Helpers.sendCommand(80, target, 1);
                }
            }
        }
        // The actor is taken off the effect list after the hit is applied.
        CallDispatcher.remove(AppHelpers.getEffectList(), this);
        // Only non -100 actions send command 81 and play every sound, and the sounds play only
        // when the final tile is within the visible scroll window.
        if (GameHelper.getActionId(this) != -100) {
            Helpers.sendCommand(81, GameUtils.getTarget(this), 1);
            int tileX2 = ParcelHelpers.getTileX(this);
            int scrollX = GameHelper.getScrollX();
            if (tileX2 >= scrollX && tileX2 <= scrollX + Bridge.getTolerance()) {
                ParcelHelpers.playAll(GameHelper.getSoundList());
            }
        }
    }

    @Override
    public void draw(DrawCanvas c) {
        // The heading is flipped to 360 minus the angle and wrapped, then indexes both the
        // direction table and the rotation steps.
        int wrapAngle = GameHelper.wrapAngle(360 - ParcelHelpers.getAngle(this));
        byte b = GameHelper.getDirTable()[wrapAngle];
        int i = Helpers.getAngleSteps()[wrapAngle];
        // This pass draws only the second half of the trail, from the frame set; with 7 effects it
        // starts at index 3.
        for (int sizeOf = AppHelpers.sizeOf(Helpers.getEffects(this)) / 2; sizeOf < AppHelpers.sizeOf(Helpers.getEffects(this)); sizeOf += 1) {
            Effect effect = (Effect) Accessors.getAt(Helpers.getEffects(this), sizeOf);
            ParcelHelpers.drawImage(c, GameUtils.getFrameSet(getFrame(this))[GameHelper.getFrameIndex(effect)], ParcelHelpers.getEffectX(effect), Bridge.getEffectY(effect), 0, 3);
        }
        int nextRandom = Helpers.nextRandom();
        short[][] sheets = ProxyHelper.getSheets(getFrame(this));
        // One random sheet row is picked per draw and reused for the sprite body at the end, so
        // both body layers match.
        int length = nextRandom % sheets.length;
        ParcelHelpers.drawImage(c, sheets[length][b], ParcelHelpers.getTileX(this), Helpers.getY(this), i, 3);
        for (int i2 = 0; i2 < AppHelpers.sizeOf(Helpers.getEffects(this)); i2 += 1) {
            Effect effect2 = (Effect) Accessors.getAt(Helpers.getEffects(this), i2);
            ParcelHelpers.drawImage(c, ProxyHelper.getFrameArray(getFrame(this))[GameHelper.getFrameIndex(effect2)], ParcelHelpers.getEffectX(effect2), Bridge.getEffectY(effect2), 0, 3);
        }
        ParcelHelpers.drawImage(c, Accessors.getSprites(getFrame(this))[length][b], ParcelHelpers.getTileX(this), Helpers.getY(this), i, 3);
        for (int i3 = 0; i3 < AppHelpers.sizeOf(Helpers.getEffects(this)); i3 += 1) {
            Effect effect3 = (Effect) Accessors.getAt(Helpers.getEffects(this), i3);
            // Each trail point flickers when a 0 to 99 roll, mapped by toIndex, is below the
            // frame's max index; a second random pick chooses between two image tables.
            int nextInt = GameUtils.toIndex(ParcelHelpers.nextInt(GameHelper.getRandom(), 100));
            SpriteFrame frame = getFrame(this);
            if (nextInt < PlatformHelpers.getMaxIndex(frame)) {
                ParcelHelpers.drawImage(c, Helpers.nextRandom() % 2 == 0 ? GameHelper.getValues(frame)[GameHelper.getFrameIndex(effect3)] : ProxyHelper.getFrameValues(frame)[GameHelper.getFrameIndex(effect3)], ParcelHelpers.getEffectX(effect3), Bridge.getEffectY(effect3), 0, 3);
            }
        }
    }
}
