/*
 * A steered object launched from an owning Sprite moves toward that owner's target, leaves trail
 * effects and finishes when it gets close. The constructor aims it at the target. Each step() call
 * runs several sub-steps that turn the heading toward an aim point, speed up, and move by dx and
 * dy with a kept remainder below one pixel. A hit within 20 pixels, or having no target at all,
 * calls update(), which clears the owner's target, attack and path state. draw() layers the trail
 * effects around two body sprites drawn at the current angle.
 */
package app.game2;

import java.util.Vector;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.SpriteHelper;
import com.bradetro.dragonball.GameHelper;

public class Sprite2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public Vector effects;
    public boolean active;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Object facing;
    public boolean visible;
    public boolean moving;
    public boolean stopped;
    public Sprite sprite;
    public Stage stage;
    public int speed;
    public int angle;
    public IoStream label;

    /**
     * Counts sub-steps; it is advanced only through getTimer, so it restarts from zero whenever
     * that accessor's gate is closed.
     */
    int timer;
    public int x, y;
    public int dx, dy; // in 1/ 1024th px

    /**
     * After each move these hold the low 10 bits of the moved amount; within step they briefly
     * hold the pixel offset to the aim point instead.
     */
    int xFrac, yFrac;

    public SpriteFrame frame;


    /**
     * The index f selects the frame, and speed starts from that frame. The heading is passed to
     * ProxyHelper.setAngle rather than stored directly, so dx and dy can be derived from it.
     */
    public Sprite2(Sprite sprite, int f, Stage stage, int x, int y) {
        this.label = new IoStream(CallDispatcher.decode(getEncodedValues(), 0, 6, 2245));
        this.xFrac = yFrac = 0;
        this.stopped = false;
        this.moving = true;

        this.stage = stage;
        this.sprite = sprite;
        this.frame = SceneUtils.getFrames()[f];
        this.speed = ParcelHelpers.getFrameSpeed(frame);
        this.x = x;
        this.y = y;

        Object target = SpriteHelper.getTarget(sprite);
        if (target == null) target = Bridge.findTarget(sprite);

        int angle = Helpers.angleOf(SceneUtils.getX(target) - x, AppHelpers.getPosY(target) - y);
        ProxyHelper.setAngle(this, angle);
    }
    /**
     * Read only through getEncodedValues. The constructor decodes the first six of the 13 entries
     * and update decodes the remaining seven.
     */
    private static final short[] encodedValues = { 2227, 2177, 2180, 2199, 2193, 2198, 2167, 2172, 2166, 2066, 2175, 2167, 2067 };

    /**
     * obj must be a Sprite2 or the cast throws; nothing happens unless GameHelper.getState() is
     * negative.
     */
    public static void updateIfReady(Object obj) {
        if (GameHelper.getState() < 0) {
            Sprite2 spr = (Sprite2) obj;
            spr.update();
        }
    }

    private void update() {
        SpriteHelper.show(ProxyHelper.decode(getEncodedValues(), 6, 7, 2098));

        // The message is sent only while the owner is not ready and this object's x lies in the
        // inclusive band from getMinX to getMinX plus getRange.
        if (!Bridge.isReady(ParcelHelpers.getSprite(this))) {
            int ax = AppHelpers.getPosX(this);
            int bx = GameHelper.getMinX();
            if (ax >= bx && ax <= bx + Bridge.getRange()) {
                PlatformHelpers.sendMessage(GameHelper.nextValue());
            }
        }

        SceneUtils.updateSprite(ParcelHelpers.getSprite(this));
        Sprite s = ParcelHelpers.getSprite(this);
        if (CallDispatcher.isRunning(s)) AppHelpers.clearRoute(s);

        s = ParcelHelpers.getSprite(this);
        // A ready owner is freed from busy, and unlocked unless it is alive, running and of item
        // type 14 or 5. The facing is then moved to this object's position.
        if (Bridge.isReady(s)) {
            s.busy = false;
            if (AppHelpers.isAlive(s) && CallDispatcher.isRunning(s)) {
                int type = GameUtils.getItemType(s);
                if (type != 14 && type != 5) s.locked = false;
            }
            ParcelHelpers.moveTo(Helpers.getFacing(), AppHelpers.getPosX(this), ParcelHelpers.getY(this));
        }

        // This runs whether or not the owner was ready, so the owner always ends up with no
        // target, attack, path or target point.
        s = ParcelHelpers.getSprite(this);
        s.target = null;
        s.attacking = false;
        s.path = null;
        s.targetPoint = null;
    }

    /**
     * A positive flag value returns null, and both decode calls then receive null.
     */
    public static short[] getEncodedValues() {
        if (Helpers.getFlags() > 0) return null;
        return encodedValues;
    }

    /**
     * These three accessors return 0 when their gate fails, so step then reads zero offsets and a
     * timer restarted from 1.
     */
    public static int getXFrac(Object obj) {
        return GameUtils.getFlag() >= 0 ? ((Sprite2) obj).xFrac : 0;
    }

    public static int getYFrac(Object obj) {
        return ParcelHelpers.getMode() <= 0 ? ((Sprite2) obj).yFrac : 0;
    }

    public static int getTimer(Object obj) {
        return Bridge.getMode() < 0 ? ((Sprite2) obj).timer : 0;
    }

    public void step() {
        // A hidden object neither moves nor ages its effects.
        if (!ParcelHelpers.isVisible(this)) return;

        Sprite s = ParcelHelpers.getSprite(this);
        Object target = SpriteHelper.getTarget(s);
        if (target == null) target = Bridge.findTarget(s);

        if (target != null) {
            int i = 0;
            while (true) {
                SpriteFrame spriteFrame = Bridge.getFrame(this);
                // The frame is read again on every pass, and the loop runs getCount sub-steps per
                // call.
                if (i >= Bridge.getCount(spriteFrame)) break;

                // Each sub-step appends one trail effect at the current position when the frame
                // has indices.
                if (ProxyHelper.getIndices(spriteFrame).length > 0) {
                    Effect efx = new Effect(AppHelpers.getPosX(this), ParcelHelpers.getY(this));
                    GameHelper.addEffect(Bridge.getEffects(this), efx);
                }

                // The aim point sits 10 px beside the target. For example, with target x 100 and
                // owner direction 150 the aim is 110, and from x 80 the offset becomes 30.
                this.xFrac = ((SpriteHelper.getDirection(ParcelHelpers.getSprite(this)) > SceneUtils.getX(target) ? 10 : -10) + SceneUtils.getX(target)) - AppHelpers.getPosX(this);
                this.yFrac = (AppHelpers.getPosY(target) - (ProxyHelper.getHeight(target) / 2)) - ParcelHelpers.getY(this);
                timer = getTimer(this) + 1;

                // Both offsets under 20 count as a hit, and the early return skips effect ageing
                // for this call.
                if (GameUtils.abs(getXFrac(this)) < 20 && GameUtils.abs(getYFrac(this)) < 20) {
                    s = Bridge.findTarget(ParcelHelpers.getSprite(this));
                    if (s != null && CallDispatcher.isRunning(s)) {
                        CallDispatcher.drawFrame(s, GameHelper.getFrameX(s), 0, GameHelper.getFrameY(s), ParcelHelpers.getLayer(s));
                    }

                    updateIfReady(this);
                    return;
                }

                int ang = Helpers.angleOf(getXFrac(this), getYFrac(this));
                // a close target behind keeps the current heading; otherwise turn at most 15 degrees per step
                if (PlatformHelpers.angleDelta(ang - PlatformHelpers.getAngle(this)) < 90
                        || getXFrac(this) * getXFrac(this) + getYFrac(this) * getYFrac(this) > 4096) {
                    // Example: current 350 and wanted 10 give a difference of -340. That is below
                    // -180, so the turn is positive and 365 goes to normalizeAngle.
                    if (PlatformHelpers.angleDelta(ang - PlatformHelpers.getAngle(this)) >= 15) {
                        int current = PlatformHelpers.getAngle(this);
                        if (ang - current >= 0 && ang - current < 180 || ang - current < -180) {
                            ang = ProxyHelper.normalizeAngle(current + 15);
                        } else {
                            ang = ProxyHelper.normalizeAngle(current - 15);
                        }
                    }
                    this.angle = ang;
                }

                if (!GameUtils.isStopped(this)) {
                    int sp = AppHelpers.getSpeed(this);
                    // Each sub-step adds 1024 while speed is under 8192. From 7680 the speed
                    // reaches 8704 and then stays there.
                    if (sp < 8192) {
                        sp += 1024;
                        this.speed = sp;
                    }
                }

                this.dx = (AppHelpers.getSpeed(this) * AppHelpers.cos(PlatformHelpers.getAngle(this))) >> 10;
                this.dy = (AppHelpers.getSpeed(this) * Helpers.sin(PlatformHelpers.getAngle(this))) >> 10;

                int combinedFx = getXFrac(this) + Helpers.getDx(this);
                // The sum is in 1/1024 px. 2600 moves x by 2 and keeps 552, while -100 moves x by
                // -1 and keeps 924, because the shift floors.
                this.x = AppHelpers.getPosX(this) + (combinedFx >> 10);
                this.xFrac = combinedFx & 1023;

                int combinedFy = this.dy + getYFrac(this);
                this.y = ParcelHelpers.getY(this) + (combinedFy >> 10);
                this.yFrac = combinedFy & 1023;

                i++;
            }

            int j = 0;
            // Each effect advances one frame and is removed once its frame reaches the length of
            // the frame's index array.
            while (j < AppHelpers.size(Bridge.getEffects(this))) {
                Effect efx = (Effect) SceneUtils.getAt(Bridge.getEffects(this), j);
                efx.frame = GameHelper.getFrameIndex(efx) + 1;
                if (efx.frame >= ProxyHelper.getIndices(Bridge.getFrame(this)).length) {
                    ProxyHelper.removeAt(Bridge.getEffects(this), j);
                }
                j++;
            }
        } else {
            // With no target, the object finishes at once through the same gated update.
            updateIfReady(this);
        }
    }

    public void draw(DrawCanvas canvas) {
        if (ParcelHelpers.isVisible(this)) {
            // The mirrored angle selects both the column into the sprite tables and the rotation
            // value passed to drawSprite.
            int deg = GameHelper.wrapAngle(360 - PlatformHelpers.getAngle(this));
            byte index = GameHelper.getByteTable()[deg];
            int angle = Helpers.getSinTable()[deg];

            // This first pass covers only the second half of the list; with five effects it draws
            // indices 2 to 4.
            int i = AppHelpers.size(Bridge.getEffects(this)) / 2;
            while (i < AppHelpers.size(Bridge.getEffects(this))) {
                Effect effect = (Effect) SceneUtils.getAt(Bridge.getEffects(this), i);
                ParcelHelpers.drawSprite(canvas, GameUtils.getColors(Bridge.getFrame(this))[GameHelper.getFrameIndex(effect)], ParcelHelpers.getX(effect), Bridge.getY(effect), 0, 3);
                i++;
            }

            int random = Helpers.nextRandom();
            short[][] tile = ProxyHelper.getSpriteTable(Bridge.getFrame(this));
            // One random row is used for both body layers, so the sprite table and tile table
            // entries match.
            int tileIndex = random % tile.length;
            int spriteIndex = tile[tileIndex][index];
            ParcelHelpers.drawSprite(canvas, spriteIndex, AppHelpers.getPosX(this), ParcelHelpers.getY(this), angle, 3);

            for (i = 0; i < AppHelpers.size(Bridge.getEffects(this)); i++) {
                Effect effect = (Effect) SceneUtils.getAt(Bridge.getEffects(this), i);
                int tileEntry = ProxyHelper.getIndices(Bridge.getFrame(this))[GameHelper.getFrameIndex(effect)];
                ParcelHelpers.drawSprite(canvas, tileEntry, ParcelHelpers.getX(effect), Bridge.getY(effect), 0, 3);
            }

            spriteIndex = SceneUtils.getTileTable(Bridge.getFrame(this))[tileIndex][index];
            ParcelHelpers.drawSprite(canvas, spriteIndex, AppHelpers.getPosX(this), ParcelHelpers.getY(this), angle, 3);

            // randomValue falls in 0 to 99, so getThreshold acts as a percentage chance that an
            // effect draws an extra sprite from the x or y offset tables.
            for (i = 0; i < AppHelpers.size(Bridge.getEffects(this)); i++) {
                Effect effect = (Effect) SceneUtils.getAt(Bridge.getEffects(this), i);
                int randomValue = GameUtils.abs(ParcelHelpers.modulo(GameHelper.getRandom(), 100));
                SpriteFrame spriteFrame = Bridge.getFrame(this);
                if (randomValue < PlatformHelpers.getThreshold(spriteFrame)) {
                    int v = Helpers.nextRandom() % 2 == 0
                            ? (int) GameHelper.getXOffsets(spriteFrame)[GameHelper.getFrameIndex(effect)]
                            : (int) ProxyHelper.getYOffsets(spriteFrame)[GameHelper.getFrameIndex(effect)];
                    ParcelHelpers.drawSprite(canvas, v, ParcelHelpers.getX(effect), Bridge.getY(effect), 0, 3);
                }
            }

            AppHelpers.fillColor(canvas, 16711680);
        }
    }

    /**
     * The velocity uses the speed at the time of the call, so a later speed change leaves dx and
     * dy stale until the next step or setAngle.
     */
    public void setAngle(int a) {
        this.angle = a;
        this.dx = (AppHelpers.getSpeed(this) * AppHelpers.cos(a)) >> 10;
        this.dy = (AppHelpers.getSpeed(this) * Helpers.sin(a)) >> 10;
    }
}
