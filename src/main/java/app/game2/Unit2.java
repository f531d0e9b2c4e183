package app.game2;

/**
 * A unit on the map: the base of Fighter and Bubble. It has a position and size, walks toward
 * (targetX, targetY) while moving, steps through a frame sequence, and draws its frame image and
 * its body and effect sprites at its position. Subclasses override the hooks update, tick,
 * advanceFrame, draw and reset and call the base ones for the plain behaviour.
 */
public class Unit2 {

    /** The player's own unit and the unit that fights beside it. */
    public static Unit2 hero;
    public static Unit2 companion;
    /** What the unit is going for: a creature, a unit, a point, and where it walks to. */
    public Creature creatureTarget;
    public Unit2 target;
    public Point movePoint;
    public int destX;
    public int destY;
    public int mp;
    public int maxMp;

    /** Whether unit sounds are played. */
    public static boolean soundEnabled = true;
    /** Whether units act on their own, without the player's input. */
    public static boolean autoMode;
    /** Set while a unit action is in progress; the screens clear it when they take over. */
    public static boolean busy;
    /** Set while the player is choosing a unit. */
    public static boolean selecting;
    /** Set while a dialog opened for a unit is waiting to be closed. */
    public static boolean pending;
    /** The dialog that is open for a unit, or null. */
    public static DialogView pendingDialog;
    /** The frame image used by units that have no source image of their own. */
    public static BitmapWrapper defaultImage;
    /** A frame image shared by every unit; any unit's reset may drop it. */
    public static BitmapWrapper sharedCache;

    public int x;
    public int y;
    public int width;
    public int height;
    /** The position the unit was placed at; reset returns it there. */
    public int startX;
    public int startY;
    /** The position the unit walks toward while moving. */
    public int targetX;
    public int targetY;
    public boolean moving;
    /** 1 when the unit faces right, -1 (or 0) when it faces left. */
    public int facing = 1;
    /** The horizontal step of the current walk: 1 to the right, -1 to the left. */
    public int stepDir = 1;
    /** The direction index of the last move: 0 right, 1 left, 2 down, 3 up. */
    public int direction;
    /** The position in the frame sequence, or -1 for none. */
    public int frameIndex;
    /** The frame shown now, taken from the frame sequence. */
    public int activeFrame;
    public ActorType actorType;
    public int phase;
    public boolean visible = true;
    public boolean alive = true;
    public boolean hidden;
    public int tag;
    public int timeout;
    public int count;
    /** The vertical offset the unit is drawn at. */
    public int offset;
    public Sprite bodySprite;
    public Sprite effectSprite;
    public Portrait portrait;
    public game.Rect bounds;
    public int power;
    public byte team;
    public int hp;
    /** Full hit points, the bound the hp warnings compare against. */
    public int maxHp;
    public String name;
    public String description;
    public IoStream stream;
    public boolean selected;
    public Point origin;
    /** The point the unit is sent to. */
    public Point destination;
    /** The ground item (map marker) the unit heads for, or null. */
    public RadarDial marker;
    /** What the unit is doing (its state code). */
    public int state;
    /** Links to the neighbouring units in a layout, -1 for none. */
    public int prevX;
    public int prevY;
    public int nextX;
    public int nextY;
    /** The image the frames are cut from, frameWidth by frameHeight each, row by row. */
    public BitmapWrapper source;
    public int frameWidth;
    public int frameHeight;
    public Creature linkedItem;
    /** The unit linked to this one, or null. */
    public Unit2 linkedSprite;
    /** The unit carrying this one, or null. */
    public Unit2 holder;
    public int subKind;
    /** Pixels walked per tick; 1 when not set. */
    public int unitSpeed;
    public int unitType;
    public int unitLevel;
    public int unitValue;
    public short unitId;
    /** The snapshot of position, size and phase taken by refresh. */
    public int unitX;
    public int unitY;
    public int unitWidth;
    public int unitHeight;
    public int unitState;

    /** Makes a plain unit at the origin, visible and standing. */
    public static Unit2 create() {
        return new Unit2();
    }

    /** One frame of the unit: moves it. */
    public void update() {
        tick();
    }

    /**
     * Walks one step toward the target while moving: unitSpeed pixels on each axis, never past
     * the target, and stops on arrival. Facing and direction follow the step.
     */
    public void tick() {
        if (!moving) {
            return;
        }
        int step = unitSpeed > 0 ? unitSpeed : 1;
        int dx = targetX - x;
        int dy = targetY - y;
        if (dx != 0) {
            stepDir = dx > 0 ? 1 : -1;
            facing = stepDir;
            direction = dx > 0 ? 0 : 1;
            x += Math.abs(dx) <= step ? dx : stepDir * step;
        } else if (dy != 0) {
            direction = dy > 0 ? 2 : 3;
        }
        if (dy != 0) {
            y += Math.abs(dy) <= step ? dy : (dy > 0 ? step : -step);
        }
        if (x == targetX && y == targetY) {
            moving = false;
        }
    }

    /** Moves to the next entry of the frame sequence, wrapping to the first after the last. */
    public void advanceFrame(int[] frames) {
        if (frames == null || frames.length == 0) {
            return;
        }
        frameIndex++;
        if (frameIndex < 0 || frameIndex >= frames.length) {
            frameIndex = 0;
        }
        activeFrame = frames[frameIndex];
    }

    /**
     * Draws the active frame of the source image (or the default image) centred on the unit's
     * position, mirrored when the unit faces left, then its body and effect sprites there.
     */
    public void draw(DrawCanvas g) {
        if (!visible || hidden) {
            return;
        }
        BitmapWrapper image = source != null ? source : defaultImage;
        if (image != null && frameWidth > 0 && frameHeight > 0) {
            int columns = Math.max(1, DrawCanvas.getWidth(image) / frameWidth);
            int frame = Math.max(0, activeFrame);
            int transform = facing < 0 ? 2 : 0;
            g.drawBitmapTransformed(image, (frame % columns) * frameWidth, (frame / columns) * frameHeight,
                    frameWidth, frameHeight, transform, x, y + offset, 3);
        }
        if (bodySprite != null) {
            bodySprite.drawAt(g, x, y + offset, 3);
        }
        if (effectSprite != null) {
            effectSprite.drawAt(g, x, y + offset, 3);
        }
    }

    /** Puts the unit back where it was placed, standing on the first frame. */
    public void reset() {
        x = startX;
        y = startY;
        targetX = x;
        targetY = y;
        moving = false;
        frameIndex = 0;
        activeFrame = 0;
        phase = 0;
    }

    /**
     * Takes damage: hp drops by amount (doubled when critical), not below 0; at 0 the unit is no
     * longer alive. kind is the kind of hit; show takes a new snapshot (refresh) for display.
     */
    public void applyDamage(int amount, int kind, boolean critical, boolean show) {
        int damage = critical ? amount * 2 : amount;
        hp = Math.max(0, hp - damage);
        unitState = kind;
        if (hp == 0) {
            alive = false;
        }
        if (show) {
            refresh();
        }
    }

    /** Hides the unit; it is neither drawn nor shown until activated again. */
    public void hide() {
        visible = false;
    }

    /** Shows the unit again. */
    public void activate() {
        visible = true;
        hidden = false;
    }

    /** Takes the current position as the start of the next walk and stands there. */
    public void prepare() {
        startX = x;
        startY = y;
        targetX = x;
        targetY = y;
        moving = false;
    }

    /** Starts a walk to (toX, toY) at the given number of pixels per tick. */
    public void moveTo(int toX, int toY, int speed) {
        targetX = toX;
        targetY = toY;
        unitSpeed = speed;
        stepDir = toX > x ? 1 : -1;
        moving = x != toX || y != toY;
    }

    /** True once the unit stands still and is shown. */
    public boolean checkReady() {
        return !moving && visible;
    }

    /** Takes the snapshot of position, size and phase that the unit* fields report. */
    public void refresh() {
        unitX = x;
        unitY = y;
        unitWidth = width;
        unitHeight = height;
        unitState = phase;
    }

    /** Drops the images, sprites and links the unit holds and hides it. */
    public void release() {
        bodySprite = null;
        effectSprite = null;
        portrait = null;
        source = null;
        stream = null;
        linkedItem = null;
        visible = false;
    }

    /** How far the walk from the start position to the target has come, from 0 to 1. */
    public float progress() {
        int total = Math.abs(targetX - startX) + Math.abs(targetY - startY);
        if (total == 0) {
            return 1.0F;
        }
        int left = Math.abs(targetX - x) + Math.abs(targetY - y);
        return Math.max(0.0F, Math.min(1.0F, 1.0F - (float) left / total));
    }

    /** The unit's box by index: 0 x, 1 y, 2 width, 3 height; 0 for any other index. */
    public int valueAt(int index) {
        switch (index) {
            case 0:
                return x;
            case 1:
                return y;
            case 2:
                return width;
            case 3:
                return height;
            default:
                return 0;
        }
    }

    /** Sets the selection flag: any non-zero value selects the unit. */
    public void setFlag(byte flag) {
        selected = flag != 0;
    }

    /** Sets the tag from a number; anything else clears it. */
    public void setTag(Object tag) {
        this.tag = tag instanceof Number ? ((Number) tag).intValue() : 0;
    }
}
