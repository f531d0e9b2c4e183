/*
 * Holds one list entry and draws it as two rows of text chosen by its kind. placeNext repositions
 * the entry in the list from AppHelpers.currentList(). updateElapsed stores the whole seconds that
 * drawLine later prints. Drawn labels come from slices of the short table.
 */
package app.game2;

import com.bradetro.dragonball.MainHelper;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;

public class ReceiptLine implements Renderable2 {
	/** State that the accessor hubs read; set by the code that owns it. */
	public byte alignment;
	public int lineIndent;
	public int lineWidth;
	public String[] lines;
	/** State that the accessor hubs read; set by the code that owns it. */
	public String[] labels;
	public int value;
	/**
	 * Static fields initialise in textual order, so this table must stay above emptyList, which
	 * reads it; entries 0-8 feed emptyList and 9-18 feed drawLine.
	 */
	private static final short[] encoded = {2604, 2682, 2583, 2623, 2601, 2601, 2619, 2621, 2623, 464, 464, 464, 1986, 2704, 2712, 1147, 1616, 2461, 1415};

	public static ItemList emptyList = new ItemList(ProxyHelper.readString(getEncoded(), 0, 9, 2650));
	public String[] words;
	public byte kind;
	public long timestamp;
	public int priority;
	public String[] tokens;
	public int indent;
	public int columns;
	public int height;
	public byte style;
	public int align;
	public String label;

	/**
	 * Walks the list by index, re-reading its size on each pass. An entry with another id goes to
	 * addTo only when its nonzero length equals its count. On the first entry with line's id, that
	 * entry goes to addTo and line is inserted at idx, or at 0 when append is true, and the method
	 * returns before the size cap. With no match, pos -1 removes line and any other pos inserts it
	 * at 0.
	 */
	public static void placeNext(ReceiptLine line, int pos, boolean append) {
		int idx = 0;

		while (idx < AppHelpers.sizeOf(AppHelpers.currentList())) {
			ReceiptLine other = (ReceiptLine) ViewUtils.itemAt(AppHelpers.currentList(), idx);
			if(ParcelHelpers.idOf(other) != ParcelHelpers.idOf(line)) {
				int s = GameUtils.lengthOf(other);
				if(s != 0 && s == GameUtils.countOf(other)) CallDispatcher.addTo(AppHelpers.currentList(), other);
				idx++;
				continue;
			}
			CallDispatcher.addTo(AppHelpers.currentList(), other);
			ItemList prevList = AppHelpers.currentList();
			if(!append) Helpers.insertAt(prevList, line, idx);
			else Helpers.insertAt(prevList, line, 0);
			return;
		}
		if(pos == -1) {
			MainHelper.removeLine(AppHelpers.currentList(), line);
		} else {
			Helpers.insertAt(AppHelpers.currentList(), line, 0);
		}
		// once the list holds more than 20 entries, drop the last one
		if(AppHelpers.sizeOf(AppHelpers.currentList()) <= 20) return;

		// Example: with 21 entries, this calls trimTo(list, 20).
		ItemList other2 = AppHelpers.currentList();
		ProxyHelper.trimTo(other2, AppHelpers.sizeOf(other2) - 1 );
	}
	private int elapsed;
	/**
	 * Returns the stored seconds only while Bridge.checkFlag() is negative, and 0 otherwise.
	 */
	public static int elapsedOf(Object wrapper) { return Bridge.checkFlag() < 0 ? ((ReceiptLine)wrapper).elapsed : 0;}
	public void updateElapsed() {
		// A zero start time leaves elapsed at its last value. Example: nowMillis 125000 and a
		// start of 100 give 125 - 100 = 25.
		if(AppHelpers.startTime(this) == 0) return;
		// seconds since the start time
		elapsed = (int)(ProxyHelper.nowMillis() / 1000 - AppHelpers.startTime(this));
	}

	@Override
	public void onChange(int id, Object data) { }

	public static short[] getEncoded() {
		return ParcelHelpers.checkLevel() <= 0 ? encoded : null;
	}

	public void draw(DrawCanvas gfx, int x, int y) { drawLine(gfx, x, y); }

	/**
	 * Styles 0, 1 and 2 pick the small, medium and large fonts, and any other style keeps the
	 * default. Rows sit at y+1 and y+11, indented 3, and a kind other than 0, 1 or 2 draws
	 * nothing.
	 */
	public void drawLine(DrawCanvas gfx, int x, int y) {
		TextMetrics font = ParcelHelpers.defaultFont();
		byte s = GameUtils.styleOf(this);
		if(s == 0) font = Helpers.smallFont();
		else if(s == 1) font = ViewUtils.mediumFont();
		else if(s == 2) font = GameUtils.largeFont();

		if(ViewUtils.kindOf(this) == 0) {
			GameHelper.drawText(font, gfx, GameHelper.textOf(this), x + 3, y + 1, 0);
			byte mode = MainHelper.modeOf(this);
			TextMetrics f2;
			StringBuilder sb = null;
			// The tail is entries 9-11 and is emptied when lines holds a single entry; lines must
			// hold at least one entry, since index 0 is read unchecked.
			String tail = ViewUtils.readText(getEncoded(), 9, 3, 510);
			{
				// Both branches build the same text; mode only selects font A for 0 and font B for
				// any other value.
				if (mode == 0) {
					f2 = Bridge.newFontA();
					sb = new StringBuilder();
					CallDispatcher.appendTo(sb, ViewUtils.linesOf(this)[0]);
					if (ViewUtils.linesOf(this).length <= 1) tail = GameHelper.emptyString();
				} else {
					f2 = Bridge.newFontB();
					sb = new StringBuilder();
					CallDispatcher.appendTo(sb, ViewUtils.linesOf(this)[0]);
					if (ViewUtils.linesOf(this).length <= 1) tail = GameHelper.emptyString();
				}
			}
			CallDispatcher.appendTo(sb, tail);
			String text = Bridge.toText(sb);
			GameHelper.drawText(f2, gfx, text, x + 3, y + 11, 0);
			TextMetrics timeFont = Bridge.newFontA();
			StringBuilder sb2 = new StringBuilder();
			CallDispatcher.appendTo(sb2, Helpers.formatNumber(elapsedOf(this)));
			CallDispatcher.appendTo(sb2, ViewUtils.readText(getEncoded(), 12, 1, 2018));
			CallDispatcher.appendTo(sb2, GameHelper.suffix());
			text = Bridge.toText(sb2);
			int txtW = CallDispatcher.measure(Helpers.defaultPosition());
			GameHelper.drawText(timeFont, gfx, text, x + txtW - 3, y + 1, 1);
		}
		if(ViewUtils.kindOf(this) == 1) {
			StringBuilder sb3 = new StringBuilder();
			CallDispatcher.appendTo(sb3, GameHelper.textOf(this));
			// Kind 1 puts count and length between single table entries 13 to 16 on the first row,
			// and elapsed seconds between entries 17 and 18 on the second.
			CallDispatcher.appendTo(sb3, CallDispatcher.readSegment(getEncoded(), 13, 2, 2736));
			ViewUtils.appendInt(sb3, GameUtils.countOf(this));
			CallDispatcher.appendTo(sb3, GameHelper.readChunk(getEncoded(), 15, 1, 1108));
			ViewUtils.appendInt(sb3, GameUtils.lengthOf(this));
			CallDispatcher.appendTo(sb3, ParcelHelpers.readBlock(getEncoded(), 16, 1, 1657));
			GameHelper.drawText(font, gfx, Bridge.toText(sb3), x + 3, y + 1, 0);

			TextMetrics otherFont = ProxyHelper.defaultBitmapFont();
			StringBuilder sb4 = new StringBuilder();
			CallDispatcher.appendTo(sb4, ParcelHelpers.separator());
			CallDispatcher.appendTo(sb4, MainHelper.readSlice(getEncoded(), 17, 1, 2493));
			CallDispatcher.appendTo(sb4, Helpers.formatNumber(elapsedOf(this)));
			CallDispatcher.appendTo(sb4, Helpers.readPart(getEncoded(), 18, 1, 1447));
			CallDispatcher.appendTo(sb4, GameHelper.suffix());
			GameHelper.drawText(otherFont, gfx, Bridge.toText(sb4), x + 3, y + 11, 0);
		}
		if(ViewUtils.kindOf(this) == 2) {
			GameHelper.drawText(font, gfx, GameHelper.textOf(this), x + 3, y + 1, 0);
			GameHelper.drawText(ProxyHelper.defaultBitmapFont(), gfx, CallDispatcher.dotText(), x + 3, y + 11, 0);
		}
	}
}
