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
 * Always returns null, so callers see no following frame.
 */
public SpriteFrame nextFrame() {
	return null;
}
}
