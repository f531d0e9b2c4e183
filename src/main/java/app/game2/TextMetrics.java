package app.game2;

import android.graphics.Paint;
import android.graphics.Rect;

import com.bradetro.dragonball.MainHelper;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class TextMetrics {
	public Paint paint;
	public int baseline;
	private static final short[] encoded = {2987, 2830};

	/**
	 * The color value is also stored as baseline.
	 */
	public TextMetrics(String label, int scaleFactor, int colorValue) {
		{this.paint = new Paint(); }
		PlatformHelpers.setTypeface(paint, Helpers.typefaceFor(PlatformHelpers.fontFamily(), label));
		// Text size is scaled up here, and measureWidth and height divide by the same scale, so
		// callers work in unscaled units.
		GameUtils.setTextSize(Bridge.paintOf(this), GameUtils.scale() * scaleFactor);
		ParcelHelpers.setColor(Bridge.paintOf(this), colorValue);
		AppHelpers.setAntiAlias(Bridge.paintOf(this), true);
		baseline = colorValue;
	}

	/**
	 * Adds 9 to y, so callers give the top of the text rather than its baseline.
	 */
	public void drawText(DrawCanvas target, String content, int x, int y, int layer) {		GameHelper.drawStyled(target, content, x, y + 9, layer, Bridge.paintOf(this)
		);
	}

	public int measureWidth(String content) {
		float metric = AppHelpers.measureText(Bridge.paintOf(this), content);
		// At a scale of 2, a measured 37.0 becomes 18, since the cast drops the fraction.
		int result = (int) (metric / GameUtils.scale());
		return result;
	}

	public int height() {
		Rect bounds = new Rect();
		// Bounds are taken from the first character only, so the height depends on that glyph.
		CallDispatcher.getTextBounds(Bridge.paintOf(this), MainHelper.readSlice(getEncoded(), 0, 2, 2921), 0, 1, bounds);
		return GameHelper.heightOf(
				bounds) / GameUtils.scale();
	}

	public static short[] getEncoded() {
		return ProxyHelper.guardLevel() >= 0 ? encoded : null;
	}
}
