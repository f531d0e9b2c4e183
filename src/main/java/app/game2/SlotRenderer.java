package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.RenderHelpers;
import app.game.AppHelpers;
import app.game.ResourceHelpers;

/**
 * Wraps a bitmap kept in a numbered slot and counts its use, so expire() can release slots that
 * have gone unused.
 */
public class SlotRenderer {
    /** State that the accessor hubs read; set by the code that owns it. */
    public String name;
    public byte bucket;
    public int count;
    public BitmapWrapper bitmap;
    public int slotIndex;
    /** The slot number as the accessor hubs read it; starts as slotIndex. */
    public int index;
    public int usedAt;
    public int lastUsedAt;
    /** Frame number of the most recent draw. */
    private int drawnAtFrame;

    public SlotRenderer(BitmapWrapper bitmap, int index) {
        this.bitmap = bitmap;
        this.slotIndex = this.index = index;
        this.usedAt = 0;
        this.lastUsedAt = 0;
    }

    public void draw(DrawCanvas canvas, int rotation, int frame, int x, int y, int spriteWidth, int spriteHeight,
            int anchor) {
        drawWithFlag(canvas, rotation, frame, x, y, spriteWidth, spriteHeight, anchor, false);
    }

    public void drawWithFlag(DrawCanvas canvas, int rotation, int frame, int x, int y, int spriteWidth,
            int spriteHeight, int anchor, boolean flipX) {
        // Bitmaps of kind 1 are skipped entirely and their use count is not advanced.
        if (Helpers.kindOf(this.bitmap) != 1) {
            RenderHelpers.drawFrame(canvas, this.bitmap, 0, frame * spriteWidth, spriteWidth, spriteHeight, rotation,
                    x, y, anchor, flipX);
            this.drawnAtFrame = AppHelpers.nowFrame(this);
            // Use is counted only on ticks that are a multiple of 1000, not on every draw.
            if (Helpers.tickCount() % 1000 == 0) {
                this.usedAt = this.usedAt + 1;
                this.lastUsedAt = this.usedAt;
            }
        }
    }

    public void drawPart(DrawCanvas canvas, int fullWidth, int fullHeight, int x, int y, boolean horizontal) {
        RenderHelpers.drawFrame(canvas, this.bitmap, 0, 0, Helpers.kindOf(this.bitmap),
                CallDispatcher.mode(this.bitmap), fullWidth, fullHeight, x, y, horizontal);
        this.drawnAtFrame = AppHelpers.nowFrame(this);
        if (Helpers.tickCount() % 1000 == 0) {
            this.usedAt = this.usedAt + 1;
            this.lastUsedAt = this.usedAt;
        }
    }

    public void drawSimple(DrawCanvas canvas, int frame, int spriteWidth, int spriteHeight, int x) {
        GameHelper.drawSlot(this, canvas, frame, spriteWidth, spriteHeight, x, false);
    }

    public void expire() {
        // Sets the last use one frame ahead of now, so a gap above one means at least a frame has
        // passed since the last draw.
        this.lastUsedAt = AppHelpers.nowFrame(this) + 1;
        int delta = this.lastUsedAt - this.drawnAtFrame;
        // free the slot once it has not been drawn for a while
        if (delta > 1 && !ResourceHelpers.hasSlot(GameHelper.getFont(), Helpers.slotKey(this))) {
            Bridge.slots()[Helpers.slotKey(this)] = null;
        }
    }
}
