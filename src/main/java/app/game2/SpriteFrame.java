package app.game2;

import app.core.Helpers;

/**
 * Per-frame sprite data: size, delay, flags, masks, cells and parallel coordinate and id arrays.
 */
public class SpriteFrame {
	/** State that the accessor hubs read; set by the code that owns it. */
	public BitmapWrapper[] frames;
	public short[][] grid;
	public int maxIndex;
	public int offsetX;
	public int threshold;
	public BitmapWrapper[] values;

public short width;

public short height;

public short frameDelay;

public int flags;

public short[][] masks;

public short[][] cells;
public short[] xs;
public short[] ys;
public short[] ids;

public short[] extra;

	@Override
	public Object clone() { return Helpers.copy(this); }
	
/**
 * A frame with the same sizes, delay and flags; the bitmaps are shared, the tables are copied.
 */
public SpriteFrame copy() {
	SpriteFrame frame = new SpriteFrame();
	frame.frames = frames;
	frame.values = values;
	frame.grid = copyTable(grid);
	frame.maxIndex = maxIndex;
	frame.offsetX = offsetX;
	frame.threshold = threshold;
	frame.width = width;
	frame.height = height;
	frame.frameDelay = frameDelay;
	frame.flags = flags;
	frame.masks = copyTable(masks);
	frame.cells = copyTable(cells);
	frame.xs = xs == null ? null : xs.clone();
	frame.ys = ys == null ? null : ys.clone();
	frame.ids = ids == null ? null : ids.clone();
	frame.extra = extra == null ? null : extra.clone();
	return frame;
}

private static short[][] copyTable(short[][] table) {
	if (table == null) return null;
	short[][] out = table.clone();
	for (int i = 0; i < out.length; i++) {
		if (out[i] != null) out[i] = out[i].clone();
	}
	return out;
}

/**
 * Always returns null, so callers see no following frame.
 */
public SpriteFrame nextFrame() {
	return null;
}
}
