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
	/** State that the accessor hubs read; set by the code that owns it. */
	public String source;
	public static String fontFamily;
	public Paint paint;
	public int baseline;
	private static final short[] encoded = {2987, 2830};

	/** The game's fonts: white text at three sizes, bold, and a yellow title. */
	public static TextMetrics normal = new TextMetrics(null, 12, 0xFFFFFFFF);
	public static TextMetrics bold = new TextMetrics("bold", 12, 0xFFFFFFFF);
	public static TextMetrics small = new TextMetrics(null, 10, 0xFFFFFFFF);
	public static TextMetrics large = new TextMetrics(null, 16, 0xFFFFFFFF);
	public static TextMetrics title = new TextMetrics("bold", 18, 0xFFFFE040);
	/** The title's outline: the same glyphs in a dark colour, drawn under it one pixel off (drawShadowed). */
	public static TextMetrics titleOutline = new TextMetrics("bold", 18, 0xFF000000);
	/** Dark text, plain and bold, for the white rows of the character list (GameView2). */
	public static TextMetrics dark = new TextMetrics(null, 12, 0xFF000000);
	public static TextMetrics darkBold = new TextMetrics("bold", 12, 0xFF000000);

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

	/** The place of character key in the font's character list, -1 when it is not there. */
	public int indexOf(short key) {
		return source == null ? -1 : source.indexOf((char) key);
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

	/** The font of the given number: 0 normal, 1 bold, 2 small, 3 large, 4 title. */
	public static TextMetrics byIndex(int font) {
		switch (font) {
			case 1: return bold;
			case 2: return small;
			case 3: return large;
			case 4: return title;
			default: return normal;
		}
	}

	/** Width of the text in the numbered font, at most maxWidth. */
	public static int measure(int font, int maxWidth, String text) {
		return Math.min(byIndex(font).measureWidth(text), maxWidth);
	}

	public static int widthOf(String text) {
		return normal.measureWidth(text);
	}

	public void drawShadowed(DrawCanvas target, String content, int x, int y, int layer, TextMetrics shadow) {
		shadow.drawText(target, content, x + 1, y + 1, layer);
		drawText(target, content, x, y, layer);
	}

	public void drawColored(DrawCanvas target, String content, int x, int y, int layer, int color) {
		int keep = paint.getColor();
		paint.setColor(color);
		drawText(target, content, x, y, layer);
		paint.setColor(keep);
	}

	/** Breaks the text into lines no wider than width, at spaces where it can and inside words where it must. */
	public String[] wrap(String text, int width) {
		java.util.ArrayList<String> lines = new java.util.ArrayList<>();
		for (String para : text.split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : para.split(" ")) {
				String next = line.length() == 0 ? word : line + " " + word;
				if (measureWidth(next) <= width || line.length() == 0 && word.length() <= 1) {
					line.setLength(0);
					line.append(next);
					continue;
				}
				if (line.length() > 0) {
					lines.add(line.toString());
					line.setLength(0);
				}
				while (measureWidth(word) > width && word.length() > 1) {
					int n = word.length() - 1;
					while (n > 1 && measureWidth(word.substring(0, n)) > width) n--;
					lines.add(word.substring(0, n));
					word = word.substring(n);
				}
				line.append(word);
			}
			lines.add(line.toString());
		}
		return lines.toArray(new String[0]);
	}
}
