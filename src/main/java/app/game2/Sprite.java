package app.game2;

/**
 * An animated figure on the map: a strip of frames cut from its image (or the shared sheet),
 * width by height each, played every delay ticks, placed at (posX, posY). It can carry labels,
 * cells, an outline and a parent it was attached to.
 */
public class Sprite {

    /** Movement state the unit and sprite updates set and clear. */
    public boolean visible = true;
    public boolean attacking;
    public boolean busy;
    public boolean locked;
    public int velocityY;
    public int[] path;
    public Point targetPoint;
    public Tile[] tiles;

    /** The shared sheet used by sprites that have no image of their own. */
    public static BitmapWrapper sheet;
    /** The shadow drawn under a sprite's feet. */
    public static BitmapWrapper shadowImage;
    /** Whether sprites are drawn at all; screens turn it off while they cover the map. */
    public static boolean drawEnabled = true;
    /** Set while the sprites blink; a blinking sprite is skipped on every other frame. */
    public static boolean blinking;
    /** Set when the sprites must be drawn again. */
    public static boolean dirty;
    public static boolean needsRedraw;
    /** Set while a sprite is pressed on screen. */
    public static boolean pressed;
    /** The sprite that has the focus, or null. */
    public static Sprite focused;
    /** The sprites of the map, by index. */
    public static Sprite[] all = new Sprite[0];

    /** Counts the paint calls, for blinking. */
    private int paintCount;

    public String name;
    public BitmapWrapper image;
    public TextMetrics font;
    public FontData fontData;
    /** The sprite this one aims at, or null. */
    public Sprite target;
    public Sprite parent;
    public String[] labels;
    public Cell[] cells;
    public Outline outline;
    public short posX;
    public short posY;
    public int width;
    public int height;
    public byte direction;
    /** What the sprite stands for in a dialog: 0, 1 or 2, matched against the app mode. */
    public int kind;
    /** Where a dialog placed the sprite, and the button shown with it. */
    public Point position;
    public DialogView2 view;
    public int frame;
    public int frameCount = 1;
    /** Ticks each frame is shown for. */
    public int delay = 1;
    public int speed;
    public int layer;
    public int alpha = 255;
    public int state;
    public boolean moving;
    public boolean flipped;
    public boolean looping = true;
    public boolean active = true;
    public boolean hidden;
    private int ticks;
    private int targetX;
    private int targetY;

    /** Converts a size in map units to screen pixels (the canvas scale). */
    public static int scale(int value) {
        return value * app.game.GameUtils.getScale();
    }

    /** Back to the first frame, shown, playing and standing. */
    public void reset() {
        frame = 0;
        ticks = 0;
        state = 0;
        active = true;
        hidden = false;
        moving = false;
    }

    /** Hangs a child sprite on this one: it follows this sprite and is drawn above it. */
    public void attach(Sprite child) {
        child.parent = this;
        child.layer = layer + 1;
    }

    /**
     * One tick: a step of the walk started by moveTo, then of the animation: after delay ticks
     * the next frame; past the last frame a looping sprite starts again, any other stops on the
     * last one.
     */
    public void advance() {
        if (moving) {
            int step = Math.max(1, speed);
            posX = (short) (posX + Math.max(-step, Math.min(step, targetX - posX)));
            posY = (short) (posY + Math.max(-step, Math.min(step, targetY - posY)));
            if (targetX != posX) {
                flipped = targetX < posX;
            }
            moving = posX != targetX || posY != targetY;
        }
        if (!active) {
            return;
        }
        if (++ticks < Math.max(1, delay)) {
            return;
        }
        ticks = 0;
        frame++;
        if (frame >= frameCount) {
            if (looping) {
                frame = 0;
            } else {
                frame = Math.max(0, frameCount - 1);
                active = false;
            }
        }
    }

    /** Starts walking to (x, y), speed pixels per tick (1 when not set). */
    public void moveTo(int x, int y) {
        targetX = x;
        targetY = y;
        moving = posX != x || posY != y;
    }

    /**
     * Shows a hit: the amount (doubled when critical) as a label over the sprite, and the kind of
     * hit as its state; the sprites blink when show is set.
     */
    public void applyDamage(int amount, int kind, boolean critical, boolean show) {
        labels = new String[] {String.valueOf(critical ? amount * 2 : amount)};
        state = kind;
        if (show) {
            blinking = true;
        }
    }

    public void setFrame(int index) {
        if (hasFrame(index)) {
            frame = index;
            ticks = 0;
        }
    }

    public boolean hasFrame(int index) {
        return index >= 0 && index < frameCount;
    }

    /** The frame shown now; a sprite with a parent shows its parent's frame. */
    public int currentFrame() {
        return parent != null ? parent.currentFrame() : frame;
    }

    public boolean isAnimating() {
        return active && frameCount > 1;
    }

    /** True when a sprite that does not loop has played to its last frame. */
    public boolean isDone() {
        return !looping && frame >= frameCount - 1 && !active;
    }

    public void stop() {
        active = false;
        moving = false;
    }

    public void setVisible(boolean visible) {
        hidden = !visible;
    }

    /** Drops the labels, cells and outline the sprite carries. */
    public void clear() {
        labels = null;
        cells = null;
        outline = null;
    }

    /**
     * The sprite's cells grouped by column: each column as wide as its widest cell and as high as
     * its cells together.
     */
    public Column[] columns() {
        if (cells == null) {
            return new Column[0];
        }
        int count = 0;
        for (Cell cell : cells) {
            if (cell != null) {
                count = Math.max(count, cell.column + 1);
            }
        }
        Column[] result = new Column[count];
        for (int i = 0; i < count; i++) {
            result[i] = new Column();
        }
        for (Cell cell : cells) {
            if (cell != null && cell.column >= 0) {
                Column column = result[cell.column];
                column.width = Math.max(column.width, cell.width);
                column.height += cell.height;
            }
        }
        return result;
    }

    /** Draws the sprite where it stands: shadow, body, then labels above its head. */
    public void paint(DrawCanvas g) {
        paintCount++;
        if (!drawEnabled || hidden || (blinking && (paintCount & 1) != 0)) {
            return;
        }
        drawShadow(g);
        drawBody(g);
        if (labels != null && font != null) {
            int top = posY - height;
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] != null) {
                    font.drawText(g, labels[i], posX, top - (labels.length - i) * 12, 17);
                }
            }
        }
    }

    /** Draws the body (the current frame) where the sprite stands, feet on its position. */
    public void drawBody(DrawCanvas g) {
        drawAt(g, posX, posY, 33);
    }

    /** Draws the current frame at (x, y) with the given anchor, mirrored when flipped. */
    public void drawAt(DrawCanvas g, int x, int y, int anchor) {
        BitmapWrapper img = image != null ? image : sheet;
        if (img == null || hidden) {
            return;
        }
        int w = width > 0 ? width : DrawCanvas.getWidth(img);
        int h = height > 0 ? height : DrawCanvas.getHeight(img);
        int columns = Math.max(1, DrawCanvas.getWidth(img) / Math.max(1, w));
        int index = currentFrame();
        g.setAlpha(alpha);
        g.drawBitmapTransformed(img, (index % columns) * w, (index / columns) * h, w, h, flipped ? 2 : 0, x, y, anchor);
        g.setAlpha(255);
    }

    /** Draws the body moved by (dx, dy) from where the sprite stands. */
    public void drawOffset(DrawCanvas g, int dx, int dy) {
        drawAt(g, posX + dx, posY + dy, 33);
    }

    /** Draws the whole image at (x, y), stretched to the screen scale. */
    public void drawScaled(DrawCanvas g, int x, int y) {
        BitmapWrapper img = image != null ? image : sheet;
        if (img != null && !hidden) {
            g.drawBitmapScaled(img, x, y, 20, true);
        }
    }

    /** Draws the shared shadow centred under the sprite's feet. */
    public void drawShadow(DrawCanvas g) {
        if (shadowImage != null && !hidden) {
            g.drawBitmap(shadowImage, posX, posY, 3);
        }
    }

    /**
     * Draws a line through the points of path (x, y pairs) moved by (x, y), in the given colour;
     * a closed path also joins the last point to the first.
     */
    public void drawPath(DrawCanvas g, short[] path, int x, int y, int color, boolean closed) {
        if (path == null || path.length < 4) {
            return;
        }
        g.painter.setColor(color);
        int points = path.length / 2;
        for (int i = 1; i < points; i++) {
            g.drawLines(x + path[2 * i - 2], y + path[2 * i - 1], x + path[2 * i], y + path[2 * i + 1]);
        }
        if (closed) {
            g.drawLines(x + path[2 * points - 2], y + path[2 * points - 1], x + path[0], y + path[1]);
        }
    }
}
