package app.game2;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class ActorSprite {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int[] frameStarts;
    public static int[][] frameSets;
    public int targetY;
    public int value;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int[] frameIndices;
    public int frameSetId;
    public int targetX;

    public static final int[] FRAME_STARTS = {0, 15, 37, 52, 75, 105, 127, 142, 165, 195,
            217, 232, 255, 285, 307, 322, 345, 370};
    public static final int[] FRAME_STEPS = {0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1};
    public static final byte[] FRAME_CYCLE = {0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0,
            1, 2, 1, 0, 1, 2, 1, 0};
    public int moveX;
    public int posY;
    public int fracX;
    public int fracY;
    public int anchorY;
    public Entry entry;
    public Unit2 sprite;
    public int itemRank;
    public int velX;
    public int velY;

    public int frame = 0;

    public ActorSprite(Unit2 sprite, Entry entry) {
        this.sprite = sprite;
        this.entry = entry;
    }


    /**
     * Finds the index of the range in the layout table that contains the given value. Returns 0
     * when no range matches; indices of 16 or more also give 0.
     */
    public static int findFrameIndex(int posY) {
        int index = 0;
        int i = 0;
        do {
            int[] frameStarts = Bridge.getLayout();
            int lastIndex = frameStarts.length - 1;
            // The last start opens no range of its own, so the scan stops one index early.
            if (i >= lastIndex) {
                return index;
            }
            // Both ends are inclusive, so a value on a shared boundary matches the lower range
            // first.
            if ((posY >= frameStarts[i]) && (posY <= frameStarts[(i + 1)])) {
                if (i < 16) {
                    index = i;
                }
                return index;
            }
            i++;
        }
        while (true);
    }


    /**
     * Resets the given actor through `reset()` when the actor count is zero or less.
     */
    public static void updateWhenIdle(Object actor) {
        if (Bridge.getActorCount() > 0) {
            return;
        }
        ((ActorSprite) actor).reset();
    }

    /**
     * Resets the sprite state by clearing linked item references, resetting movement and animation
     * variables to zero (fracX, fracY, velY, velX, anchorY, itemRank, posY, moveX), then clearing
     * the sprite and removing it if still alive.
     */
    private void reset() {
        Unit2 sprite = CallDispatcher.getSprite(this);
        sprite.linkedItem = null;
        this.fracX = 0;
        this.fracY = 0;
        this.velY = 0;
        this.velX = 0;
        this.anchorY = 0;
        this.itemRank = 0;
        this.posY = 0;
        this.moveX = 0;
        SceneUtils.clearSprite(sprite);
        // The sprite is fetched again after clearing, and it is removed only if it still reports
        // alive.
        sprite = CallDispatcher.getSprite(this);
        if (CallDispatcher.isAlive(sprite)) {
            AppHelpers.removeSprite(sprite);
        }
    }

    /**
     * Updates the actor sprite's movement each frame, easing it towards the target position.
     * While frames are pending and the actor is outside the target's bounds it keeps going;
     * otherwise, or when there is no target, it defers to `updateWhenIdle`.
     */
    public void update() {
        Unit2 sprite = CallDispatcher.getSprite(this);
        Creature creature = GameHelper.findItem(sprite);

        if ((creature != null) || (Bridge.findSprite(sprite) != null)) {
            int itemX = 0;
            int itemX2 = 0;
            int itemX3 = 0;
            int itemY = 0;

            if (creature != null) {
                itemX = CallDispatcher.getRank(creature);
                this.itemRank = itemX;
                itemX2 = GameHelper.getItemY(creature);
                itemX3 = GameUtils.getItemHeight(creature);
                // The anchor sits a quarter of the item height above its Y; height 40 at Y 100
                // gives 90.
                this.anchorY = (itemX2 - (itemX3 / 4));

            } else {
                Unit2 sprite2 = Bridge.findSprite(sprite);
                if (sprite2 != null) {
                    itemX2 = SceneUtils.getSpriteSlot(sprite2);
                    this.itemRank = itemX2;
                    itemX3 = GameHelper.getSpriteY(sprite2);
                    itemY = ProxyHelper.getItemHeight(sprite2);
                    this.anchorY = (itemX3 - (itemY / 4));
                }
            }

            int actorX = AppHelpers.getX(this);
            int playerX = Helpers.getTargetX(this);
            int dist = playerX - actorX;
            int actorY = GameUtils.getY(this);
            int playerY = PlatformHelpers.getTargetY(this);
            int dist2 = playerY - actorY;
            int dist_sum = dist + dist2;
            // The conditions are checked in order, so any sum below 60 gives a shift of 3; the 30
            // case is never reached. Sums of 60 or more, including large positive offsets, give 4.
            byte shift = dist_sum < 60 ? (byte) 3 : dist_sum < 30 ? (byte) 2 : (byte) 4;
            if (actorX != playerX) {
                // Gaps of 1 to 4 pixels either way snap straight to the target, since the eased
                // step would round to nothing.
                boolean dist_between = ((dist > 0) && (dist < 5)) || ((dist < 0) && (dist > -5));
                if (dist_between) {
                    this.moveX = playerX;
                } else {
                    // The offset is multiplied by 4 before adding the speed; with shift 4 a gap of
                    // 20 gives 80, plus speed 0, so 80 >> 4 moves 5 pixels, and the low four bits
                    // are kept in fracX.
                    int velX = ((playerX - actorX) << 2);
                    this.velX = velX;
                    int speed = CallDispatcher.getSpeed(this);
                    int scaled = speed + velX;
                    int posX = actorX + (scaled >> shift);
                    this.moveX = posX;
                    this.fracX = scaled & 15;
                }
            }

            if (actorY != playerY) {
                // Same snap rule as for X: a vertical gap of 1 to 4 pixels jumps to the target.
                boolean withinY = ((dist2 > 0) && (dist2 < 5)) || ((dist2 < 0) && (dist2 > -5));
                if (withinY) {
                    this.posY = playerY;
                } else {
                    itemX = ((playerY - actorY) << 2);
                    this.velY = itemX;
                    itemX2 = GameUtils.getSpeed(this) + itemX;
                    this.posY = (itemX2 >> shift) + actorY;
                    this.fracY = itemX2 & 15;
                }
            }

            // == Compute target bounds ==
            int left = 0;
            int right, top, bottom;
            if (creature != null) {
                int w = SceneUtils.getSpriteWidth(creature);
                // The bounds box is half the target's width and height, centred on the target
                // point, so a width of 40 gives left and right 10 pixels either side.
                left = playerX - w / 4;
                right = playerX + w / 4;

                int h = GameUtils.getItemHeight(creature);
                top = playerY - h / 4;
                bottom = playerY + h / 4;
            } else {
                Unit2 sprite2 = Bridge.findSprite(sprite);
                if (sprite2 == null) {
                    // Without a second sprite all bounds stay 0, so the box collapses to the
                    // origin.
                    right = top = bottom = 0;
                } else {
                    int w = ProxyHelper.getItemWidth(sprite2);
                    left = playerX - w / 4;
                    right = playerX + w / 4;

                    int h = ProxyHelper.getItemHeight(sprite2);
                    top = playerY - h / 4;
                    bottom = playerY + h / 4;
                }
            }

            // == Frame decrement ==
            int pendingFrames = GameHelper.getPendingFrames(this);
            // The stored frame is one less than the pending count; a count of 0 leaves frame
            // untouched.
            if (pendingFrames > 0) {
                this.frame = --pendingFrames;
            }

            // == If still pending, keep going while outside the target bounds ==
            if (GameHelper.getPendingFrames(this) != 0) {
                int actorX2 = AppHelpers.getX(this);
                if (actorX2 < left || actorX2 > right) {
                    return;
                }
                int actorY2 = GameUtils.getY(this);
                if (actorY2 < top || actorY2 > bottom) {
                    return;
                }
            }
        }

        // Reached when there is no target, no pending frames, or the actor is inside the bounds.
        updateWhenIdle(this);
    }

    /**
     * Draws the actor sprite with the frame for its direction towards the target.
     */
    public void draw(DrawCanvas canvas) {
        int actorX = AppHelpers.getX(this);
        int playerX = Helpers.getTargetX(this);
        int relX = playerX - actorX;

        int playerY = PlatformHelpers.getTargetY(this);
        int actorY = GameUtils.getY(this);
        // Y is negated so that up on screen counts as positive for the angle lookup.
        int relY = -(playerY - actorY);
        int dirIndex = GameHelper.toDirection(Helpers.angleIndex(relX, relY));

        int[] frames = Helpers.getFrameSet(ParcelHelpers.getFrameSetId(this));
        int[] indices = ParcelHelpers.getFrameIndices();
        int frame = frames[indices[dirIndex]];

        // Positions are read again after the frame lookup rather than reusing the earlier values.
        actorX = AppHelpers.getX(this);
        actorY = GameUtils.getY(this);
        int[] offsets = GameHelper.getFrameOffsets();
        int offsetValue = offsets[dirIndex];

        ParcelHelpers.drawFrame(canvas, frame, actorX, actorY, offsetValue, 3);
    }
}
