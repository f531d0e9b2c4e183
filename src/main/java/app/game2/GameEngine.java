/*
 * Moves a launched point along a ballistic path and manages a particle burst for a canvas game,
 * with all state held in static fields. A key press picks the launch offset and angle and arms the
 * launch. Each update shifts the position history, recomputes the position from the step counter,
 * and advances that counter once per interval. Once the counter passes 32, spawnParticle disarms
 * the launch and replaces the particles with one new system, which draw renders each frame. Most
 * fields are read through getters that return the field only when an outside check passes, and 0
 * or null otherwise.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.util.Random;
import java.util.Vector;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.DeviceHelper;
import app.game.PlatformHelpers;
import app.game.RandomHelper;

public class GameEngine
{
    static Random random = new Random(); // random number generator
    static int velocity; // base added to the computed x-position
    static int baseSpeed; // base speed
    static int xPos; // current x-position
    static int yPos; // current y-position
    static int offsetX; // launch offset added to the computed y-position
    static int targetSize; // launch angle in degrees
    static float gravity; // gravity
    static int comboCount; // step counter, advanced once per spawnInterval
    static boolean needsRedraw; // set on launch, cleared when a new particle is spawned
    static int startScore = 17;
    static int maxScore = 269;
    static int screenWidth; // screen width
    static int screenHeight; // screen height
    static int[] yHistory = {0, 0, 0}; // y-position history
    static int[] xHistory = {0, 0, 0}; // x-position history
    static Vector particles = new Vector<>(); // list of particles
    static long lastSpawnTime = 0L; // time of the last step
    static long spawnInterval = 150L; // step interval in ms

    /**
     * Only acts while no launch is armed, so a second press during a flight is ignored; keys -7,
     * -5 and -6 launch from offset 0, half the width or the full width, at 60, 80 or 120 degrees.
     */
    public static void onKeyEvent(int key)
    {
        if (key == -5 && !isActive())
        {
            offsetX = screenWidth() / 2;
            targetSize = 80;
            needsRedraw = true;
            GameUtils.resetFlags();
        } else
        if (key == -7 && !isActive())
        {
            offsetX = 0;
            targetSize = 60;
            needsRedraw = true;
            GameUtils.resetFlags();
        } else
        if (key == -6 && !isActive())
        {
            offsetX = screenWidth();
            targetSize = 120;
            needsRedraw = true;
            GameUtils.resetFlags();
        }
    }

    public static boolean isActive() 
	{
        // Reports the armed flag only while readyCount() is positive; otherwise it reports false.
        return ProxyHelper.readyCount() > 0 ? needsRedraw : false;
    }
    public static void update() 
	{
        // Index 0 holds the newest position, so the old entries are shifted up before index 0 is
        // overwritten.
        int[] xs = xHistory();
        xs[2] = xs[1];
        int[] ys = yHistory();
        ys[2] = ys[1];
        xs[1] = xs[0];
        ys[1] = ys[0];
        xs[0] = xPos();
        ys[0] = yPos();
        double angle = targetSize();
        CallDispatcher.checkValue(angle);
        double sinVal = GameHelper.sine(angle * Math.PI / 180.0D);
        int speed = baseSpeed();
        double radians = speed;
        CallDispatcher.checkValue(radians);
        double timeScale = comboCount();
        CallDispatcher.checkValue(timeScale);
        // The counter acts as time t, so this is sin(angle)·speed·t plus the offset; with angle
        // 80, speed 16 and t = 2 it is 31.5, truncated to 31 before the offset is added, if sine
        // returns the usual value.
        yPos = (int) (sinVal * radians * timeScale) + offsetX();
        double mult = speed;
        double angle2 = targetSize();
        CallDispatcher.checkValue(angle2);
        double cosVal = GameUtils.cosine(angle2 * Math.PI / 180.0D);
        CallDispatcher.checkValue(mult);
        int time = comboCount();
        double dt = time;
        CallDispatcher.checkValue(dt);
        // half of gravity * time^2, computed in float precision
        double gravityComponent = time * (gravity() * time) / 2.0F;
        CallDispatcher.checkValue(gravityComponent);
        xPos = (int) (mult * cosVal * dt - gravityComponent) + velocity();
        // At most one step is added per call, even when several intervals have passed, and the
        // stamp is reset to now.
        if (Helpers.getCurrentTime() - lastSpawnTime() >= spawnInterval()) {
            comboCount = comboCount() + 1;
            lastSpawnTime = Helpers.getCurrentTime();
        }
    }

    /** Takes the current screen size for the launch area. */
    public static void prepare()
	{
        screenWidth = Bridge.getWidth();
        screenHeight = CallDispatcher.getScreenHeight();
    }

    public static void tick() { update(); }

    public static void spawnParticle() 
	{
        if (isActive())
            ProxyHelper.tick();
        // The counter test keeps the burst from firing until 33 steps have passed since reset.
        if (comboCount() > 32 && isActive())
        {
            needsRedraw = false;
            AppHelpers.resetParticles(particles());
            Vector particlesRef = particles();
            // The new system's x lies between 50 and 50 short of the width, and its y within 100
            // above the base value.
            int spawnLeft = PlatformHelpers.randomRange(50, Bridge.getWidth() - 50);
            int baseY = CallDispatcher.getBase();
            ProxyHelper.addParticle(particlesRef,
                    new ParticleSystem(spawnLeft, PlatformHelpers.randomRange(baseY - 100, baseY), 5, 72));
        }
    }

    public static void draw(DrawCanvas imageRef) 
	{
        GameHelper.resetInput();
        AppHelpers.setColor(imageRef, 0);
        AppHelpers.drawBackground(imageRef, 0, 0, screenWidth(), screenHeight());
        AppHelpers.setColor(imageRef, 16711680); // red
        for (int idx = 0; idx < GameUtils.size(particles()); idx++)
        {
            ParticleSystem particle = (ParticleSystem) GameUtils.get(particles(), idx);
            GameUtils.drawParticle(particle, imageRef);
        }
        if (!isActive())
        {
            // The remainder by 3 lies between -2 and 2, so if absValue returns its magnitude the
            // vibrate argument is -5, -6 or -7.
            int scaleFactor = PlatformHelpers.absValue(RandomHelper.nextIndex(random()) % 3) + 5;
            DeviceHelper.vibrate(-scaleFactor);
        }
    }

    /**
     * Restores speed 16, zero gravity and a zero counter, and seeds every y history entry with the
     * current offset; xPos, yPos and the spawn stamp keep their values.
     */
    public static void reset() 
	{
        velocity = 0;
        baseSpeed = 16;
        comboCount = 0;
        gravity = 0.0F;
        for(int i = 0; i < 3; i++)
        {
            xHistory()[i] = 0;
            yHistory()[i] = offsetX();
        }

        // Arms the launch, so isActive can report true as soon as readyCount is positive.
        needsRedraw = true;
    }

    /**
     * Each getter below returns its field only when its outside check passes, and otherwise 0 or
     * null, so a failed check makes callers see a zero size or a missing array.
     */
    public static int screenWidth() 
	{
        return Helpers.screenState() < 0 ? screenWidth : 0;
    }
    public static int screenHeight() 
	{
        return Bridge.compareTime() <= 0 ? screenHeight : 0;
    }
    public static int[] xHistory() 
	{
        return GameUtils.isOk() >= 0 ? xHistory : null;
    }
    public static int[] yHistory() 
	{
        return PlatformHelpers.isReady() > 0 ? yHistory : null;
    }
    public static Vector particles() 
	{
        return ProxyHelper.readyCount() > 0 ? particles : null;
    }
    public static long lastSpawnTime() 
	{
        return Bridge.compareTime() < 0 ? lastSpawnTime : 0L;
    }
    public static long spawnInterval() 
	{
        return AppHelpers.getElapsed() < 0 ? spawnInterval : 0L;
    }
    public static int xPos() 
	{
        return Helpers.screenState() <= 0 ? xPos : 0;
    }
    public static int yPos() 
	{
        return GameHelper.inputState() <= 0 ? yPos : 0;
    }
    public static int velocity() 
	{
        return Bridge.compareTime() <= 0 ? velocity : 0;
    }
    public static int offsetX() 
	{
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? offsetX : 0;
    }
    public static int targetSize() 
	{
        return DeviceHelper.getState() >= 0 ? targetSize : 0;
    }
    public static float gravity() 
	{
        return Bridge.compareTime() < 0 ? gravity : 0.0F;
    }
    public static int comboCount() 
	{
        return CallDispatcher.mode() < 0 ? comboCount : 0;
    }
    public static long getTimestamp() 
	{
        return ProxyHelper.getTimestamp();
    }
	
	public static int baseSpeed() {
        return AppHelpers.getElapsed() <= 0 ? baseSpeed : 0;
    }
	public static Random random() {
        return GameUtils.isOk() >= 0 ? random : null;
    }
}
