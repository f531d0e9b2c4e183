/*
 * Draws one sprite onto a DrawCanvas and prepares the image it will later draw. draw builds a text
 * key from the sprite's type code and kind, looks that key up for a BitmapWrapper, and then draws
 * the image only when its box overlaps the visible range. Code 11 also gets an animated two-cell
 * strip, and some type codes get a second, mirrored copy. showText builds an image for the same
 * kind of key, either from bytes fetched for a request text or from an existing image, and then
 * hands it to AppHelpers.showDialog. All decoded text comes from slices of the static codes table,
 * read through getCodes.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class SpriteDrawer {
	/** State that the accessor hubs read; set by the code that owns it. */
	public boolean hidden;
	public static ItemList names;
	public int offsetB;
	public int posX;
	public static int targetWidth;
	public static int frameIndex;
	public int offsetY;
	/** The y of the drawer, beside posX. */
	public int posY;
	public int spriteType;

	// encoded string table, must be initialized before the static fields below
	private static final short[] codes = {
		1746, 1750, 1756, 1781, 1758, 1740, 1167, 1202, 1180, 1152,
		1207, 1180, 1166, 2630, 2683, 2645, 2633, 2684, 2641, 2627,
		2628, 1228, 1218, 1227, 1216, 1226, 1548, 1538, 1547, 1536,
		1546, 2428, 644, 650, 643, 648, 642, 886, 891, 867, 895, 872,
		3139, 3140, 3138, 3088, 3164, 3167, 3153, 3156, 3088, 3085,
		3088, 1778, 1788, 1781, 1790, 1780, 1361, 1372, 1348, 1368,
		1359, 3140, 3146, 3139, 3144, 3138, 2540, 2543, 2529, 2532,
		2464, 2537, 2541, 2529, 2535, 2533, 2464, 2540, 2533, 2542,
		2548, 2464, 2493, 2464, 712, 716, 710, 641, 726, 712, 709,
		725, 713, 668, 641, 457, 455, 462, 453, 463
	};

	/**
	 * The decode slices in this class tile codes exactly, start and length: 0+6, 6+7, 13+8, 21+5,
	 * 26+5, 31+1, 32+5, 37+5, 42+11, 53+5, 58+5, 63+5, 68+18, 86+11 and 97+5, ending at its 102
	 * entries.
	 */
	public static EntryMap headerMap = new EntryMap(ProxyHelper.decodeString(SpriteDrawer.getCodes(), 0, 6, 1723));

	public static ItemList dataList = new ItemList(GameUtils.decodeString(SpriteDrawer.getCodes(), 6, 7, 1273));

	/**
	 * Eighteen type codes, ascending from 79 to 108.
	 */
	public static int[] skipList = new int[] {
		79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108
	};

	public static byte[] bytes;

	public int height;

	public int frameB[];

	public int sizeB;

	public int sizeA;

	public int[] frameA;

	public int count;

	public byte mode;

	public short subtype;

	public static ItemList indexList = new ItemList(Helpers.decodeString(SpriteDrawer.getCodes(), 13, 8, 2608));

	public static int[] idList = new int[] {
		79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
		89, 90, 91, 92, 95, 144, 99, 100, 101, 102,
		103, 104, 105, 106, 107, 108, 109, 110, 
		111, 112, 113, 114, 115, 117, 118, 119,
		120, 121, 122, 123, 124, 125, 126, 127,
		132, 133, 134, 139, 140, 141, 142, 143,
		144, 145, 146, 147, 171, 175, 176, 121, 
		122, 229, 218
	};

	public int width;

	public int type;

	boolean flagged = false;

	public int shiftY = 0;
	public int shiftX = 0;
	/** Position of the source sprite this drawer was copied from. */
	public int x;

	/**
	 * Returns the table only while Bridge.getState() is zero or below, and null otherwise. Every
	 * decode call in this class reads the table through here.
	 */
	public static short[] getCodes(){
		return (Bridge.getState() <= 0) ? codes : null;
	}

	/**
	 * Scans CallDispatcher.getNames() in a line and stops at the first entry whose text equals
	 * name. An empty collection gives false. The size and the collection are fetched again on each
	 * pass.
	 */
	public static boolean containsName(String name) {
		boolean result = false;
		for (int i = 0; i < AppHelpers.sizeOf(CallDispatcher.getNames()); i++) {
			if (PlatformHelpers.equalsText((String) app.game2.GameUtils.getItem(CallDispatcher.getNames(), i), name)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static void init() {
	}

	/**
	 * Returns true in mode 1 or in debug. Otherwise it returns true only if this sprite's code
	 * appears in Bridge.getIds(), so an empty id array gives false.
	 */
	public boolean isActive() {
		boolean result = true;
		if (GameUtils.getMode() == 1) {
		} else if (AppHelpers.isDebug()) {
		} else {
			result = false;
			for (int i = 0; i < Bridge.getIds().length; i++) {
				if (app.game2.GameUtils.getCode(this) == Bridge.getIds()[i]) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public void draw(DrawCanvas canvas) {
		// Does nothing for code 279 once the level is 110 or more, and also does nothing while the
		// game is paused.
		if (!((app.game2.GameUtils.getCode(this) == 279) && (Bridge.getLevel(Helpers.getVersion()) >= 110))) {
			if (!GameUtils.isPaused()) {
				int gameScale = com.bradetro.dragonball.GameHelper.getScale();
				int ctrlHeight = ProxyHelper.getHeight();
				EntryMap imageMap = null;
				String key = null;
				StringBuilder sb = null;
				// Kinds 2 and 4, and hidden sprites, use the key code plus tag, for example code
				// 12 gives "12" followed by the tag. Other kinds use code, a decoded separator and
				// the kind, which is the same shape of key that showText stores under.
				byte subtype = Bridge.getKind(this);
				if ((subtype == 2) || (subtype == 4)) {
					imageMap = PlatformHelpers.newMap();
					sb = new StringBuilder();
					app.game2.GameUtils.appendValue(sb, app.game2.GameUtils.getCode(this));
					CallDispatcher.appendText(sb, GameHelper.getTag());
					key = Bridge.toText(sb);
				} else {
					if (!CallDispatcher.isHidden(this)) {
						imageMap = PlatformHelpers.newMap();
						sb = new StringBuilder();
						app.game2.GameUtils.appendValue(sb, app.game2.GameUtils.getCode(this));
						CallDispatcher.appendText(sb, Helpers.decodeString(SpriteDrawer.getCodes(), 21, 5, 1198));
						app.game2.GameUtils.appendValue(sb, Bridge.getKind(this));
						key = Bridge.toText(sb);
					} else {
						imageMap = PlatformHelpers.newMap();
						sb = new StringBuilder();
						app.game2.GameUtils.appendValue(sb, app.game2.GameUtils.getCode(this));
						CallDispatcher.appendText(sb, GameHelper.getTag());
						key = Bridge.toText(sb);
					}
				}
				// The image comes from the shared table that refreshes and showText fill.
				BitmapWrapper image = (BitmapWrapper)Helpers.find(imageMap, key);
				// With no image under the key, nothing is drawn and shiftX and shiftY keep their
				// earlier values.
				if (image != null) {
					short cd = (short) app.game2.GameUtils.getCode(this);
					// Code 96 is never drawn. For other codes, the later assignments below
					// override the earlier ones. With gameScale 320, kind 4 gives shiftY =
					// -160+100 = -60. A special sprite below kind 4 then resets shiftY to
					// -(320>>4)+50 = 30.
					if (cd != 96) {
						byte kind = Bridge.getKind(this);
						if (kind == 4)
							shiftY = (-gameScale / 2) + 100;
						if ((cd == 28) && (kind == 3))
							shiftY = (-gameScale / 3) + 200;
						if (((cd == 67) || (cd == 68) || (cd == 69) || (cd == 70)) && (kind == 3)) {
							shiftY = (-gameScale / 3) + 200;
						}
						if ((app.game2.GameUtils.isSpecial(this)) && (Bridge.getKind(this) < 4)) {
							shiftY = -(gameScale >> 4) + 50;
							shiftX = (ctrlHeight >> 5) - 15;
						}
						int posX = ProxyHelper.getX(this);
						int offsetB = Helpers.getOffsetB(this);
						// x0 and y0 are the draw origin: position plus offset plus margin on each
						// axis. Both are kept for the code-11 strip and are overwritten by the
						// mirrored pass.
						int x0 = posX + offsetB + CallDispatcher.getMarginX(this);
						int y0 = Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this);
						int frameWidth = GameHelper.getFrameCount(image);
						int margin = CallDispatcher.getMarginX(this);
						// Checks for overlap on x: the right edge must reach gameScale and the
						// left edge must be at most getMaxOffset()+gameScale. For example, posX
						// 300, offsetB 10, margin 5 and width 20 give 335 ≥ 320, so this passes.
						// The y test does the same with the span and ctrlHeight.
						if (posX + offsetB + frameWidth + margin >= gameScale) {
							if ((ProxyHelper.getX(this) + Helpers.getOffsetB(this) + margin) <= (Bridge.getMaxOffset() + gameScale)) {
								if ((Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this) + app.game2.GameUtils.getSpan(image) >= ctrlHeight)
									&& (Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this) <= (CallDispatcher.getMaxOffsetY() + ctrlHeight))) {
									int srcX = Helpers.getSrcX(image);
									int srcY = CallDispatcher.getSrcY(image);
									int id = GameUtils.getDelta(this);
									int dx = ProxyHelper.getX(this) + Helpers.getOffsetB(this) + CallDispatcher.getMarginX(this);
									int dy = Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this);
									ProxyHelper.drawBitmap(canvas, image, 0, 0, srcX, srcY, id, dx, dy, 0);
									// Code 11 adds a 48x14 box 24 pixels below the origin. It is
									// filled, blended and clipped, and then two 24-wide cells are
									// drawn side by side at x2 and x2+24.
									if (app.game2.GameUtils.getCode(this) == 11) {
										int x2 = x0;
										int y2 = y0 + 24;
										AppHelpers.fillBox(canvas, x2, y2, 48, 14);
										Helpers.blend(canvas);
										ProxyHelper.clipRect(canvas, x2, y2, 48, 14);
										for (int x = 0; x < 2; x++) {
											int p3 = Helpers.getFrameIndex();
											int dx2 = 24;
											// The modulo binds before the shift, so ix is (frame %
											// 8) >> 2. Frames 0 to 3 give row 0 and frames 4 to 7
											// give row 1, which means the source offset is 0 or
											// 24.
											int ix = p3 % 8 >> 2;
											ProxyHelper.drawBitmap(canvas, CallDispatcher.getImageId(),
												0, ix * dx2, dx2, dx2, 0, x2 + x * dx2, y2, 0);
										}
										// After the flush, a fill over the full scale and height
										// size runs with a sprite id and alpha.
										CallDispatcher.flush(canvas);
										AppHelpers.fillBox(canvas,
											com.bradetro.dragonball.GameHelper.getScale(), ProxyHelper.getHeight(),
											CallDispatcher.getSpriteId(),
											GameUtils.getAlpha());
									}
								}
							}
						}
						// The mirrored copy is drawn only when enabled, for codes above 137 that
						// are not in the exclusion list, and, checked further down, outside 241 to
						// 265.
						if (com.bradetro.dragonball.GameHelper.isEnabled()) {
							short typeId = (short) app.game2.GameUtils.getCode(this);
							if (typeId > 137) {
								if ((typeId != 156)
									&& (typeId != 159) && (typeId != 157)
									&& (typeId != 165) && (typeId != 167)
									&& (typeId != 168) && (typeId != 169)
									&& (typeId != 170) && (typeId != 238)) {
									// second copy, drawn mirrored from the target width
									x0 = Helpers.getTargetWidth() - (ProxyHelper.getX(this) + Helpers.getOffsetB(this) + CallDispatcher.getMarginX(this));
									int x1 = x0 - GameHelper.getFrameCount(image);
									y0 = Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this);
									int y1 = y0 + app.game2.GameUtils.getSpan(image);
									if ((x0 >= gameScale) && (x1 <= (Bridge.getMaxOffset() + gameScale))) {
										if ((y1 >= ctrlHeight) && (y0 <= (CallDispatcher.getMaxOffsetY() + ctrlHeight))) {
											typeId = (short) app.game2.GameUtils.getCode(this);
											if ((typeId < 241) || (typeId >= 266)) {
												int targetWidth = Helpers.getTargetWidth();
												int srcX = ProxyHelper.getX(this);
												int offsetX = Helpers.getOffsetB(this);
												int srcWidth = CallDispatcher.getMarginX(this);
												// The x source offset of the image is subtracted
												// here as well, and the seventh argument is 2 where
												// the first pass passes getDelta.
												int dx = targetWidth - (srcX + offsetX + srcWidth) - Helpers.getSrcX(image);
												int dy = Helpers.getOffsetY(this) + AppHelpers.getOffsetX(this) + CallDispatcher.getMarginY(this);
												ProxyHelper.drawBitmap(
													canvas,
													image,
													0, 0,
													Helpers.getSrcX(image),
													CallDispatcher.getSrcY(image),
													2, 
													dx, 
													dy, 
													0
												);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Works only for visible sprites whose kind is not 2 or 4, the same case in which draw uses
	 * the code, separator and kind key. It acts only when Bridge.matches reports no entry for that
	 * key.
	 */
	public void showText() {
		if (!CallDispatcher.isHidden(this)) {
			byte subtype = Bridge.getKind(this);
			if ((subtype != 2) && (subtype != 4)) {
				EntryMap tm_copy = PlatformHelpers.newMap();
				StringBuilder sb = new StringBuilder();
				app.game2.GameUtils.appendValue(sb, app.game2.GameUtils.getCode(this));
				CallDispatcher.appendText(sb, GameUtils.decodeString(SpriteDrawer.getCodes(), 26, 5, 1646));
				app.game2.GameUtils.appendValue(sb, Bridge.getKind(this));
				if (!Bridge.matches(tm_copy, Bridge.toText(sb))) {
					EntryMap tm = PlatformHelpers.newMap();
					StringBuilder sb2 = new StringBuilder();
					app.game2.GameUtils.appendValue(sb2, app.game2.GameUtils.getCode(this));
					CallDispatcher.appendText(sb2, GameHelper.getTag());
					BitmapWrapper imageRaw = (BitmapWrapper) Helpers.find(tm, Bridge.toText(sb2));
					// A missing image, or one with four frames or fewer, ends the call with
					// nothing shown.
					if ((imageRaw != null) && (GameHelper.getFrameCount(imageRaw) > 4)) {
						StringBuilder sb3 = new StringBuilder();
						CallDispatcher.appendText(sb3, app.game2.GameUtils.decodeString(SpriteDrawer.getCodes(), 31, 1, 2308));
						app.game2.GameUtils.appendValue(sb3, GameUtils.getMode());
						CallDispatcher.appendText(sb3, CallDispatcher.decodeString(SpriteDrawer.getCodes(), 32, 5, 742));
						app.game2.GameUtils.appendValue(sb3, app.game2.GameUtils.getCode(this));
						CallDispatcher.appendText(sb3, com.bradetro.dragonball.GameHelper.decodeString(SpriteDrawer.getCodes(), 37, 5, 794));
						app.game2.GameUtils.appendValue(sb3, Bridge.getKind(this));
						// The request text is mode, code and kind, joined by decoded labels. It is
						// turned into bytes, and a null result selects the fallback below.
						byte[] rawBytes = com.bradetro.dragonball.GameHelper.toBytes(Bridge.toText(sb3));
						StringBuilder sb4 = new StringBuilder();
						CallDispatcher.appendText(sb4, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(SpriteDrawer.getCodes(), 42, 11, 3120));
						CallDispatcher.appendText(sb4, Helpers.decodeString(SpriteDrawer.getCodes(), 53, 5, 1680));
						app.game2.GameUtils.appendValue(sb4, app.game2.GameUtils.getCode(this));
						CallDispatcher.appendText(sb4, AppHelpers.decodeString(SpriteDrawer.getCodes(), 58, 5, 1341));
						app.game2.GameUtils.appendValue(sb4, Bridge.getKind(this));
						GameHelper.logString(Bridge.toText(sb4));
						EntryMap tm3;
						String key;
						BitmapWrapper dialog;
						// Without bytes, the image is derived from the raw image together with the
						// kind and the code.
						if (rawBytes == null) {
							tm3 = PlatformHelpers.newMap();
							StringBuilder sb5 = new StringBuilder();
							app.game2.GameUtils.appendValue(sb5, app.game2.GameUtils.getCode(this));
							CallDispatcher.appendText(sb5, com.bradetro.dragonball.GameHelper.decodeString(SpriteDrawer.getCodes(), 63, 5, 3110));
							app.game2.GameUtils.appendValue(sb5, Bridge.getKind(this));
							key = Bridge.toText(sb5);
							dialog = ParcelHelpers.createDialog(imageRaw,
								Bridge.getKind(this),
								app.game2.GameUtils.getCode(this));
						} else {
							// The whole byte array, from 0 to its length, is decoded. The length
							// and the resulting frame count are then logged.
							dialog = AppHelpers.createDialog(rawBytes, 0, rawBytes.length);
							
							sb = new StringBuilder();
							CallDispatcher.appendText(sb, GameUtils.decodeString(SpriteDrawer.getCodes(), 68, 18, 2432));
							app.game2.GameUtils.appendValue(sb, rawBytes.length);
							CallDispatcher.appendText(sb, ProxyHelper.decodeString(SpriteDrawer.getCodes(), 86, 11, 673));
							app.game2.GameUtils.appendValue(sb, GameHelper.getFrameCount(dialog));
							
							GameHelper.logString(Bridge.toText(sb));
							tm3 = PlatformHelpers.newMap();
							StringBuilder sb6 = new StringBuilder();
							app.game2.GameUtils.appendValue(sb6, app.game2.GameUtils.getCode(this));
							CallDispatcher.appendText(sb6, ParcelHelpers.decodeString(SpriteDrawer.getCodes(), 97, 5, 427));
							app.game2.GameUtils.appendValue(sb6, Bridge.getKind(this));
							key = Bridge.toText(sb6);
						}
						// Both branches set tm3, key and dialog, so the image is always handed
						// over under the code, separator and kind key.
						AppHelpers.showDialog(tm3, key, dialog);
					}
				}
			}
		}
	}

	/**
	 * Like isActive's loop, but over AppHelpers.getSkipIds(), which is fetched again on each pass.
	 * It stops at the first match and gives false for an empty array.
	 */
	public boolean isSpecialType() {
		boolean result = false;
		for (int i = 0; i < AppHelpers.getSkipIds().length; i++) {
			if (app.game2.GameUtils.getCode(this) == AppHelpers.getSkipIds()[i]) {
				result = true;
				break;
			}
		}
		return result;
	}

}
