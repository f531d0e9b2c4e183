/*
 * Holds a board sprite's position, movement and drawing state, and turns requested moves into
 * bounded per-step offsets and targets. Methods read position, frame, cell size and tables through
 * static helper calls such as Helpers.getX, SceneUtils.getY and GameUtils.getFrame, not through
 * the fields directly. computeScale and clampTarget both recompute gridIndex from a movement
 * delta. computeScale then sets offsetX and offsetY, while clampTarget caps targetX and targetY
 * one cell ahead and zeroes the offset on any axis whose target is already within reach.
 * resetTargets puts both targets exactly one cell ahead, and drawCell picks a frame from direction
 * and the frame counter.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.UiHelper;

// Position and movement state of a board sprite, with 24-entry lookup tables
// for facing and sprite rows.
public class BoardLayout {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int direction;
    public int maxY;
    public byte[] tileBytes;
    public int x;
    public int cellHeight;
    public int scale;
    public byte[] widthTable;
    public int tileCount;
    public byte cellIndex;
    public int rowIndex;
    /**
     * Per-step offsets, written by computeScale and zeroed by clampTarget on an axis whose target
     * is less than one cell away.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Recomputed from UiHelper.indexOf of a movement delta by computeScale, and by clampTarget
     * only for moves of more than one unit to the right.
     */
    public int gridIndex;
    public int cellSize;
    public int spacing;
    public Sprite4 headerA;
    public Sprite4 headerB;
    public int anchorX;
    public int edgeX;
    public int edgeY;
    public int lastFrame;
    /**
     * Set by clampTarget and resetTargets; setPhase only uses a local of the same name.
     */
    public int targetX;
    public int phase;
    public int targetY;
    public int moveState = 0;
    public int moveStep = 1;
    public int moveTimer = 0;
    public boolean active = false;
    public boolean ready = false;
    public boolean paused = false;
    public boolean done = false;
    public byte[] slotOrder = new byte[]{12, (byte)11, (byte)10, (byte)9, (byte)8, (byte)7, (byte)6, (byte)5, (byte)4, (byte)3, (byte)2, (byte)1, (byte)0, (byte)23, (byte)22, (byte)21, (byte)20, (byte)19, (byte)18, (byte)17, (byte)16, (byte)15, (byte)14, (byte)13};
    public byte[] rowPattern = new byte[]{(byte)0, (byte)0, (byte)2, (byte)1, (byte)1, (byte)2, (byte)0, (byte)0, (byte)2, (byte)1, (byte)1, (byte)2, (byte)0, (byte)0, (byte)2, (byte)1, (byte)1, (byte)2, (byte)0, (byte)0, (byte)2, (byte)1, (byte)1, (byte)2};
    public byte[] colPattern = new byte[]{(byte)2, (byte)2, (byte)3, (byte)3, (byte)3, (byte)4, (byte)5, (byte)5, (byte)5, (byte)5, (byte)5, (byte)1, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)7, (byte)6, (byte)6, (byte)6, (byte)6, (byte)6, (byte)2};

    
    // Compute scaled offsets. Divide by scale and clamp result so it doesn't
    // exceed the original arguments.
    public void computeScale(int dx, int dy) {
        this.gridIndex = UiHelper.indexOf(this, Helpers.makePoint(dx, dy));
        int scaled = ProxyHelper.extent(dx, dy) / PlatformHelpers.getScale(this);
        // A zero quotient is raised to 1 so that the divisions below cannot divide by zero.
        if (scaled == 0) {
            scaled = 1;
        }
        int stepX = dx / scaled;
        int stepY = dy / scaled;
        // A step that rounded to zero is nudged to one unit with the sign of the delta, and every
        // negative delta passes the dx < scaled test. Example: scaled 5 and dx 3 give 3 / 5 = 0,
        // which becomes 1.
        if (stepX == 0 && dx < scaled) {
            stepX = dx < 0 ? -1 : 1;
        }
        if (stepY == 0 && dy < scaled) {
            stepY = dy < 0 ? -1 : 1;
        }
        // This keeps a nudged step from overshooting its delta: with dx 0 the step was nudged to
        // 1, and this sets it back to 0.
        if (GameUtils.abs(stepX) > GameUtils.abs(dx)) {
            stepX = dx;
        }
        if (GameUtils.abs(stepY) > GameUtils.abs(dy)) {
            stepY = dy;
        }
        this.offsetX = stepX;
        this.offsetY = stepY;
    }

    
    // Draw the current animation frame of the given sprite sheet
    public void drawCell(DrawCanvas canvas, Sprite4 spec, int anchor, boolean cycle) {
        if (spec == null) return;
        int span = ProxyHelper.getSpan(spec);
        // Columns per direction are span / 3, with a minimum of 1.
        int cols = span / 3;
        if (cols < 1) {
            cols = 1;
        }
        int frame = GameUtils.getFrame(this);
        // When span is over 3 the offset alternates between 0 and 3 every three frames, so frames
        // 0-2 give 0 and frames 3-5 give 3. Otherwise it is frame % cols.
        int frameOffset = span > 3 ? (frame / 3 % 2 == 0 ? 0 : 3) : frame % cols;
        byte[] tileBytes = Bridge.getTileBytes(this);
        int direction = ParcelHelpers.getDirection(this);
        // direction must be a valid index into both tileBytes and the row-offset table. Example:
        // tileBytes[direction] 2, cols 2 and offset 3 give frame 7.
        int spriteFrame = tileBytes[direction] * cols + frameOffset;
        // Spans under 3 ignore direction and cycle frame / 3 % span, so span 2 at frame 7 gives 0.
        if (span < 3) {
            spriteFrame = GameUtils.getFrame(this) / 3 % span;
        }
        // When cycle is set, that plain cycle is used for any span and direction is ignored for
        // the frame, though it still picks the row offset.
        int frameIndex = cycle ? GameUtils.getFrame(this) / 3 % span : spriteFrame;
        GameUtils.drawTileSprite(spec, frameIndex, Helpers.getX(this), SceneUtils.getY(this), GameUtils.getRowOffsets(this)[direction], anchor, canvas);
    }

    
    // Set the phase, pick the edge flags by side and update the offsets toward
    // the board edge
    public void setPhase(int phase) {
        this.phase = phase;
        int boardWidth = UiHelper.getBoardWidth(this);
        // This local is the current x, not the targetX field.
        int targetX = Helpers.getX(this);
        int maxY = Bridge.getMaxY(this);
        int curY = SceneUtils.getY(this);
        // The edge flags swap by side: x past the board width gives edgeX 2 and edgeY 0, otherwise
        // 0 and 2.
        if (targetX > boardWidth) {
            this.edgeX = 2;
            this.edgeY = 0;
        } else {
            this.edgeX = 0;
            this.edgeY = 2;
        }
        // The deltas run from the current position to the board width and to maxY. Example: width
        // 100 at x 120 gives deltaX -20.
        int deltaX = boardWidth - targetX;
        int deltaY = maxY - curY;
        GameUtils.setOffsets(this, deltaX, deltaY);
    }

    
    // Adjust target point so movement is constrained to one cell step
    public void clampTarget(int x, int y) {
        int dx = x - Helpers.getX(this);
        int curY = SceneUtils.getY(this);
        // Leftward moves and moves of one unit keep the old gridIndex.
        if (dx > 1) {
            this.gridIndex = UiHelper.indexOf(this, Helpers.makePoint(dx, y - curY));
        }
        // When the cell width is nonzero and x is at least one cell away, targetX advances by
        // exactly one cell width, with the sign of the width rather than the direction toward x.
        // Example: x 100 and width 16 with a request of 140 give 116, while a request of 110 gives
        // 110 and clears offsetX.
        if (GameUtils.abs(GameHelper.getCellWidth(this)) > 0
                && GameUtils.abs(Helpers.getX(this) - x) >= GameUtils.abs(GameHelper.getCellWidth(this))) {
            this.targetX = Helpers.getX(this) + GameHelper.getCellWidth(this);
        } else {
            this.targetX = x;
            this.offsetX = 0;
        }

        // The same rule applies on the vertical axis, using the cell height.
        if (GameUtils.abs(CallDispatcher.getCellHeight(this)) > 0
                && GameUtils.abs(SceneUtils.getY(this) - y) >= GameUtils.abs(CallDispatcher.getCellHeight(this))) {
            this.targetY = SceneUtils.getY(this) + CallDispatcher.getCellHeight(this);
        } else {
            this.targetY = y;
            this.offsetY = 0;
        }
    }

    
    // Map a value in 15-step buckets to a width table entry; 12 outside (15, 345]
    public int lookupWidth(int angle) {
        byte b;
        if (angle <= 15) {
            b = (byte)12;
        }
        else {
            if (angle > 345) {
                b = (byte)12;
            }
            else {
                // Every 15 units past 15 moves up one bucket: 16-29 gives 1, 30-44 gives 2 and 345
                // gives 23, so the width table needs at least 24 entries.
                int bucket = (angle - 15) / 15 + 1;
                b = ProxyHelper.getWidthTable(this)[bucket > 24 ? 24 : bucket];
            }
        }
        return b;
    }

    
    /**
     * Sets lastFrame one past the current frame and both targets exactly one cell ahead, without
     * the distance check that clampTarget applies.
     */
    public void resetTargets() {
        this.lastFrame = GameUtils.getFrame(this) + 1;
        this.targetX = Helpers.getX(this) + GameHelper.getCellWidth(this);
        this.targetY = SceneUtils.getY(this) + CallDispatcher.getCellHeight(this);
    }
}
