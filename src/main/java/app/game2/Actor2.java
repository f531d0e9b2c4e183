/*
 * Actor2 is an entity that plays a frame animation taken from a per-type frame table. It removes
 * itself from the current layer when its time runs out, when its lives run out, or when its
 * attached sprite fails a periodic check. When drawn, it follows an attached sprite or item. Its
 * fields are read through static accessors, and each accessor returns the field or a zero or null
 * default depending on its own global check. spawn is the entry point that builds an actor and
 * adds it to the current layer.
 */
package app.game2;

import app.core.Helpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

public class Actor2 extends Entity {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Object layer;
    public int typeId;

    public ActorType type;
    int x;
    int y;
    int frame;
    short lives = 0;
    private long startTime;
    private int angle;
    int baseX;
    int baseY;
    Sprite sprite;
    Item item;

    {
        startTime = 0;
    }

    /**
     * typeIndex is one-based, so typeIndex 1 selects element 0 of the actor type table, and 0
     * throws ArrayIndexOutOfBoundsException. lives is narrowed to short, so values outside the
     * short range wrap.
     */
    public static void spawn(int typeIndex, int x, int y, int lives) {
        Actor2 a = new Actor2();
        a.type = app.game.GameHelper.getActorTypes()[typeIndex - 1];
        a.x = x;
        a.y = y;
        a.lives = (short)lives;
        GameHelper.addToLayer(Helpers.getCurrentLayer(), a);
    }

    @Override
    public void update() {
        long start = getStartTime(this);
        // The frame is advanced before any bounds check, reading the old value through the
        // accessor. When that accessor returns its default, the new frame is 1.
        frame = getFrame(this) + 1;
        ActorFrame[] frames = app.game.GameHelper.getFrames(ParcelHelpers.getTypeId(this));
        if (start != 0) {
            // Timed actors wrap to frame 0 and keep looping until the current time passes their
            // start time.
            if (frame >= frames.length) frame = 0;
            if (ProxyHelper.currentTime() - getStartTime(this) > 0) {
                CallDispatcher.remove(Helpers.getCurrentLayer(), this);
            }
        } else {
            if (frame >= frames.length) {
                // Untimed actors replay their animation while lives remain
                lives = (short) (getLives(this) - 1);
                if (lives > 0) {
                    frame = 0; // loop again
                } else {
                    CallDispatcher.remove(Helpers.getCurrentLayer(), this);
                }
            }
        }

        // Every 11 ticks, drop the actor if its attached sprite fails the check
        long tick = Helpers.frameCounter();
        // Because the tick is compared with zero modulo 11, the check runs on ticks 0, 11, 22 and
        // so on.
        if (tick % 11 == 0) {
            Sprite s = getSprite(this);
            // The current sprite is exempt, and the actor is dropped only when isBlocked returns
            // false for its sprite.
            if (s != null && s != GameHelper.getCurrentSprite()) {
                if (!app.game.GameHelper.isBlocked(PlatformHelpers.getGrid(), getSprite(this))) {
                    CallDispatcher.remove(Helpers.getCurrentLayer(), this);
                }
            }
        }
    }

    @Override
    public void draw(DrawCanvas c) {
        int currentState = GameUtils.getState();
        if (currentState == 1) {
            TableLoader.depth = Bridge.getDepth() + 1;
        }

        // At depth 8 or more nothing is drawn, although the position sync below is also skipped.
        if (Bridge.getDepth() >= 8) return;

        Sprite s = getSprite(this);

        if (s != null) {
            // If attached to a sprite, sync position every frame
            this.x = app.game2.GameUtils.getSpriteCenterX(s);
            this.y = app.game.GameHelper.getSpriteOffset(s) + app.game.GameHelper.getBaseOffset(); 
        }
        
        Item it = getItem(this);
        // The item check runs after the sprite check, so when both are attached the item's
        // position wins.
        if (it != null) {
            // If attached to an item, sync position every frame
            this.x = CallDispatcher.getItemX(it);
            this.y = app.game.GameHelper.getItemY(it) + app.game.GameHelper.getBaseOffset();
        }

        ActorFrame[] frames = app.game.GameHelper.getFrames(ParcelHelpers.getTypeId(this));
        ActorFrame af = frames[getFrame(this)];

        // The draw origin adds the actor position, its base offset and the frame's width (height
        // for y). The frame index comes from the accessor, so it can fall back to frame 0.
        int rx = getX(this) + getBaseX(this) + ParcelHelpers.getFrameWidth(af);
        int ry = getY(this) + getBaseY(this) + Bridge.getFrameHeight(af);

        BitmapWrapper img = PlatformHelpers.getImage(af);
        ParcelHelpers.drawFrame(c, img, rx, ry, getAngle(this), 3);
    }

    /**
     * Each accessor below returns the field only when its own global check passes and a default
     * otherwise. getAngle and getItem share the same check.
     */
    public static int getBaseY(Object o) {
        if (ParcelHelpers.verifyState() <= 0) {
            return ((Actor2)o).baseY;
        } else {
            return 0;
        }
    }

    public static Sprite getSprite(Object o) {
        if (PlatformHelpers.checkSprites() >= 0) {
            return ((Actor2)o).sprite;
        } else {
            return null;
        }
    }

    public static short getLives(Object o) {
        if (Bridge.verifyLives() <= 0) {
            return ((Actor2)o).lives;
        } else {
            return (short)0;
        }
    }

    public static Item getItem(Object o) {
        if (CallDispatcher.checkItems() <= 0) {
            return ((Actor2)o).item;
        } else {
            return null;
        }
    }

    public static int getY(Object o) {
        if (ProxyHelper.getOffset() > 0) {
            return ((Actor2)o).y;
        } else {
            return 0;
        }
    }

    public static int getFrame(Object o) {
        if (GameHelper.getFrameMode() < 0) {
            return ((Actor2)o).frame;
        } else {
            return 0;
        }
    }

    public static int getX(Object o) {
        if (Helpers.checkState() <= 0) {
            return ((Actor2)o).x;
        } else {
            return 0;
        }
    }

    public static long getStartTime(Object o) {
        if (BillingUtil.getTickState() > 0) {
            return ((Actor2)o).startTime;
        } else {
            return 0;
        }
    }

    public static int getBaseX(Object o) {
        if (app.game2.GameUtils.getPhase() > 0) {
            return ((Actor2)o).baseX;
        } else {
            return 0;
        }
    }

    public static int getAngle(Object o) {
        if (CallDispatcher.checkItems() <= 0) {
            return ((Actor2)o).angle;
        } else {
            return 0;
        }
    }
}
