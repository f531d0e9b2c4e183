/*
 * Moves a point along a thrown path in fixed time steps and draws it as lines toward a target. The
 * constructor and launch set the origin and a two-entry history of past positions. Once per
 * lifetime interval, update shifts the history and recomputes x and y from angle, speed, frame and
 * alpha. fire creates a projectile, launches it and adds it to the shared fired list, and destroy
 * takes it out again. Reads go through static accessors that each depend on a guard value.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.AppHelpers;
import app.game.GameHelper;
import app.game.GameUtils;

public class Projectile {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int damage;
    public short kind;
    /**
     * This is the step interval for update, set to 150 by the constructor, in the units of
     * CommonUtil.nowMillis.
     */
    long lifetime;
    long lastUpdate;
    int targetY;
    int y;
    int originY;
    int angle;
    int color;
    int speed;
    int frame;
    int x;
    int originX;
    int targetX;
    boolean active;
    /**
     * These are the two earlier positions, with index 0 the latest; draw uses them to add trailing
     * segments.
     */
    int[] xHistory;
    int[] yHistory;
    /**
     * Acts as the downward pull in update: the amount taken off y grows as alpha times frame
     * squared over 2.
     */
    float alpha;

    /**
     * The arguments are origin x, origin y, speed, angle in degrees and colour. x and y are not
     * set here, so they stay 0 until launch or the first update.
     */
    public Projectile(int i, int i2, int i3, int i4, int i5) {
        this.frame = 0;
        this.color = 16711680;
        this.lastUpdate = 0;
        this.lifetime = 150;
        this.active = true;
        this.xHistory = new int[2];
        this.yHistory = new int[2];
        this.originY = i2;
        this.originX = i;
        this.alpha = 1;
        this.speed = i3;
        this.angle = i4;
        this.targetX = Bridge.defaultX();
        this.targetY = CallDispatcher.defaultY();
        this.lastUpdate = CommonUtil.nowMillis(this);
        int i6 = 0;
        while (i6 < 2) {
            int i7 = i6 + 1;
            getXHistory(this)[i6] = i;
            getYHistory(this)[i6] = i2;
            i6 = i7;
        }
        this.color = i5;
    }

    // Moves one step along the thrown path once the step time has passed.
    public void update() {
        // Nothing moves until lifetime has passed since lastUpdate, so the step rate does not
        // depend on how often update is called.
        if (CommonUtil.nowMillis(this) - getLastUpdate(this) >= getLifetime(this)) {
            this.frame = getFrame(this) + 1;
            this.lastUpdate = CommonUtil.nowMillis(this);
            // The history shifts before the new position is computed, so index 0 holds the
            // position from the previous step.
            int[] xs = getXHistory(this);
            xs[1] = xs[0];
            int[] ys = getYHistory(this);
            ys[1] = ys[0];
            xs[0] = getX(this);
            ys[0] = getY(this);
            double angle = getAngle(this);
            CallDispatcher.trace(angle);
            // The angle is in degrees. sin drives x and cos drives y, so an angle of 0 moves only
            // along y.
            double sin = com.bradetro.dragonball.GameHelper.sin((angle * Math.PI) / 180.0d);
            int speed = getSpeed(this);
            double speedValue = speed;
            CallDispatcher.trace(speedValue);
            double frameValue = getFrame(this);
            CallDispatcher.trace(frameValue);
            this.x = (int) (sin * speedValue * frameValue) + getOriginX(this);
            double speed2 = speed;
            double angle2 = getAngle(this);
            CallDispatcher.trace(angle2);
            double cos = CommonUtil.cos((angle2 * Math.PI) / 180.0d);
            CallDispatcher.trace(speed2);
            int frame = getFrame(this);
            double frame2 = frame;
            CallDispatcher.trace(frame2);
            // Worked numbers: angle 0, speed 10, alpha 1 and frame 3 give x equal to originX, and
            // y equal to originY plus (int)(30 - 4.5), that is 25.
            double drop = frame * (getAlpha(this) * frame) / 2.0f;
            CallDispatcher.trace(drop);
            this.y = (int) (speed2 * cos * frame2 - drop) + getOriginY(this);
        }
    }

    /** Projectiles fired by fire() that have not been destroyed. */
    public static final java.util.Vector<Projectile> fired = new java.util.Vector<>();

    /** Fires a projectile of kind straight up from (x, y) at speed 10, in the default red. */
    public static void fire(int kind, int x, int y) {
        // launch then puts x and y at the origin, which the constructor leaves at 0.
        Projectile projectile = new Projectile(x, y, 10, 0, 16711680);
        projectile.kind = (short) kind;
        projectile.launch();
        fired.addElement(projectile);
    }

    /** Starts the flight again from the origin: frame 0, history at the origin, active. */
    public void launch() {
        frame = 0;
        x = originX;
        y = originY;
        for (int i = 0; i < 2; i++) {
            xHistory[i] = originX;
            yHistory[i] = originY;
        }
        lastUpdate = CommonUtil.nowMillis(this);
        active = true;
    }

    /** Ends the flight; the projectile is no longer among the fired ones. */
    public void destroy() {
        active = false;
        // Vector.removeElement matches by equals and changes nothing if the projectile is not in
        // fired.
        fired.removeElement(this);
    }

    public void drawDot(DrawCanvas drawCanvas, int i, int i2, int i3) {
        AppHelpers.setColor(drawCanvas, i3);
        AppHelpers.fillRect(drawCanvas, i, i2, 1, 2);
    }

    public long getNow() {
        return ProxyHelper.currentTime();
    }

    public void draw(DrawCanvas drawCanvas) {
        // Each segment gets the offset from a position to the target: first the current position,
        // then both history entries.
        CommonUtil.drawSegment(this, drawCanvas, getTargetX(this) - getX(this), getTargetY(this) - getY(this), getColor(this));
        for (int i = 0; i < 2; i++) {
            CommonUtil.drawSegment(this, drawCanvas, getTargetX(this) - getXHistory(this)[i], getTargetY(this) - getYHistory(this)[i], getColor(this));
        }
        // onFinished receives the projectile only while isActive reports true.
        if (isActive(this)) {
            GameHelper.onFinished(this);
        }
    }

    /**
     * Each accessor below casts its argument to Projectile, so any other type throws
     * ClassCastException. It returns the field only when its guard comparison holds and otherwise
     * returns 0, false or null. The comparison differs from one accessor to the next.
     */
    public static long getLastUpdate(Object object) {
        return com.bradetro.dragonball.GameHelper.guard() < 0 ? ((Projectile) object).lastUpdate : 0;
    }

    public static int getTargetY(Object object) {
        return CommonUtil.guard() >= 0 ? ((Projectile) object).targetY : 0;
    }

    public static int[] getXHistory(Object object) {
        return Helpers.guard() < 0 ? ((Projectile) object).xHistory : null;
    }

    public static int getAngle(Object object) {
        return GameUtils.guard() > 0 ? ((Projectile) object).angle : 0;
    }

    public static float getAlpha(Object object) {
        return GameUtils.guard() >= 0 ? ((Projectile) object).alpha : 0.0f;
    }

    public static int[] getYHistory(Object object) {
        return RenderUtil.guard() < 0 ? ((Projectile) object).yHistory : null;
    }

    public static int getOriginX(Object object) {
        return CallDispatcher.guard() < 0 ? ((Projectile) object).originX : 0;
    }

    public static int getOriginY(Object object) {
        return Helpers.guard() <= 0 ? ((Projectile) object).originY : 0;
    }

    public static int getFrame(Object object) {
        return CommonUtil.guard() > 0 ? ((Projectile) object).frame : 0;
    }

    public static int getY(Object object) {
        return CallDispatcher.guard() <= 0 ? ((Projectile) object).y : 0;
    }

    public static int getX(Object object) {
        return BillingUtil.guard() > 0 ? ((Projectile) object).x : 0;
    }

    public static int getColor(Object object) {
        return com.bradetro.dragonball.GameHelper.guard() <= 0 ? ((Projectile) object).color : 0;
    }

    public static boolean isActive(Object object) {
        return CallDispatcher.guard() < 0 ? ((Projectile) object).active : false;
    }

    public static int getSpeed(Object object) {
        return BillingUtil.guard() > 0 ? ((Projectile) object).speed : 0;
    }

    public static long getLifetime(Object object) {
        return BillingUtil.guard() > 0 ? ((Projectile) object).lifetime : 0;
    }

    public static int getTargetX(Object object) {
        return Bridge.guard() <= 0 ? ((Projectile) object).targetX : 0;
    }
}
