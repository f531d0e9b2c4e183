package app.game2;

import app.game.GameUtils;

public class Sprite4 {
	/** The frame tables of the sprite sheets, by sheet index: origin x, total width, frame size. */
	public static short[][] frameTable;
	/** State that the accessor hubs read; set by the code that owns it. */
	public int originY;
	public int width;
	
	public int index;
	public BitmapWrapper bitmap;
	public int frameSize;
	public int frameCount;
	public int originX;
	
	/** Creates a Sprite4 from a bitmap index and its frame table entry. */
	public Sprite4(int index)
	{
		this.index = index;
		
		BitmapWrapper bitmap = Bridge.getBitmap(index);
		// If the bitmap is missing, the fields stay at 0 and null, and drawFrame draws nothing.
		if (bitmap != null)
		{
			this.bitmap = bitmap;
			short[] param = GameUtils.getFrameTable()[index];
			originX = param[0];
			// Frame table entry: [0] is origin X, [1] is total width, [2] is frame size; e.g. a
			// width of 96 with a frame size of 32 gives 3 frames. A frame size of 0 throws.
			frameCount = param[1] / param[2];
			frameSize = param[2];
		}
	}
	
	/** Creates new Sprite4 from an already loaded bitmap. */
	public Sprite4(BitmapWrapper bitmap, int originX, int frameCount)
	{
		// Index -1 marks a sprite that did not come from the bitmap table.
		index = -1;
		if (bitmap != null)
		{
			this.bitmap = bitmap;
			this.originX = originX;
			this.frameCount = frameCount;
			// A frameCount of 0 throws. A bitmap narrower than frameCount gives a frame size of 0,
			// so it is raised to 1.
			frameSize = app.game2.GameUtils.getBitmapWidth(bitmap) / frameCount;
			if (frameSize < 1) frameSize = 1;
		}
	}
	
	/** Draws the given frame, clamped to the frame count. */
	public void drawFrame(int frameOffset, int x, int y, int originY, int anchor, DrawCanvas canvas)
	{
		try
		{
			BitmapWrapper bitmap = ProxyHelper.getBitmap(this);
            if (bitmap != null)
            { 
                int count = ProxyHelper.getFrameCount(this);
                int frameSize = Bridge.getFrameSize(this);
                // Frames are laid out horizontally. Offsets at or above count are clamped to
                // the last frame, count - 1; negative offsets are not clamped.
                ProxyHelper.drawBitmap(canvas, bitmap, 0,
                        (frameOffset >= count ? count - 1 : frameOffset)
                        * frameSize, ParcelHelpers.getOriginY(this),
                        frameSize, originY, x, y, anchor);
            }
		}
		catch (Exception ex) {}
	}
}
