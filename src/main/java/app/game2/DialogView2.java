/*
 * Describes one tappable dialog entry and draws it either as an icon with a centred label or as a
 * tiled strip with text beside it. Six static border bitmaps are loaded at class setup from
 * back-to-back slices of a shared code table. Public fields hold layout and state that the helper
 * classes read back through accessors such as getX, getY and getLabel. refresh dispatches the
 * entry's action and pending work, isReady tests input against its bounds, and draw renders it
 * onto a canvas.
 */
package app.game2;

import android.graphics.Paint;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameCore;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

public class DialogView2 {	
    /** State that the accessor hubs read; set by the code that owns it. */
    public Paint paint;
    public static BitmapWrapper baseImage;
    public int length;
    public static BitmapWrapper background;
    public static boolean compact;
    public int count;
    public boolean enabled;
    public int flags;
    /** The height of its tap box: a soft key's cell. */
    public int height = BaseCodec.cellHeight;
    public int index;
    public short key;
    public int pending;
    public int row;
    public int rowSpacing;
    public int width;

private static final short[] ENCODED = {2994, 3056, 3068, 3060, 3059, 3028, 3056, 3068, 3066, 3064, 2994, 3071, 3049,
		3059, 2989, 3057, 3064, 3067, 3049, 2995, 3053, 3059, 3066, 2349, 2415, 2403, 2411, 2412, 2379, 2415, 2403,
		2405, 2407, 2349, 2400, 2422, 2412, 2354, 2415, 2411, 2406, 2348, 2418, 2412, 2405, 2994, 3056, 3068, 3060,
		3059, 3028, 3056, 3068, 3066, 3064, 2994, 3071, 3049, 3059, 2989, 3055, 3060, 3066, 3061, 3049, 2995, 3053,
		3059, 3066, 1196, 1262, 1250, 1258, 1261, 1226, 1262, 1250, 1252, 1254, 1196, 1249, 1271, 1261, 1202, 1263,
		1254, 1253, 1271, 1197, 1267, 1261, 1252, 1261, 1199, 1187, 1195, 1196, 1163, 1199, 1187, 1189, 1191, 1261,
		1184, 1206, 1196, 1267, 1199, 1195, 1190, 1260, 1202, 1196, 1189, 2846, 2908, 2896, 2904, 2911, 2936, 2908,
		2896, 2902, 2900, 2846, 2899, 2885, 2911, 2816, 2883, 2904, 2902, 2905, 2885, 2847, 2881, 2911, 2902};
	
/**
 * Gives the table only while BillingUtil.guardValue() is non-negative and null otherwise; each
 * bitmap slice below is read through this call.
 */
public static short[] codeTable() { return BillingUtil.guardValue() >= 0 ? ENCODED : null; }

/**
 * Sets a single row 160 wide; a posX of 80 is half that width.
 */
public void applyDefaultLayout() {
	rows = 1;
	maxWidth = 160;
	posX = 80;
}

/**
 * The six border bitmaps take consecutive slices of the table. Offsets 0, 23, 45, 69, 92 and 114
 * pair with lengths 23, 22, 24, 23, 22 and 24, so each slice starts where the last one ended, and
 * the final argument differs per slice. Static initialisers run in declaration order, so ENCODED
 * is already set when these run.
 */
public static BitmapWrapper topLeft = PlatformHelpers.loadBitmap(AppHelpers.decodeBytes(codeTable(), 0, 23, 2973));

public static BitmapWrapper topCenter = PlatformHelpers.loadBitmap(BillingUtil.decodeRaw(codeTable(), 23, 22, 2306));

public static BitmapWrapper topRight =  PlatformHelpers.loadBitmap(ProxyHelper.decodeData(codeTable(), 45, 24, 2973));

public static BitmapWrapper bottomLeft =  PlatformHelpers.loadBitmap(app.game.GameHelper.decodeText(codeTable(), 69, 23, 1155));

public static BitmapWrapper bottomCenter = PlatformHelpers.loadBitmap(AppHelpers.decodeBytes(codeTable(), 92, 22, 1218));

public static BitmapWrapper bottomRight = PlatformHelpers.loadBitmap(ProxyHelper.decodeData(codeTable(), 114, 24, 2865));

public boolean visible = true;

public int offsetX = 0;

public int offsetY = 0;

int frame = 0;

public String label;

public Object tag;

public int actionId;

public int rows;

public boolean selected;

public int posX;

public int posY;

public int anchorY;

/** The image the view shows, the resource it came from, and the token that views sharing a resource hold. */
public BitmapWrapper bitmap;

public BitmapWrapper resource;

public int token;

public int maxWidth = GameCore.defaultWidth();

public BitmapWrapper leftIcon;

public BitmapWrapper rightIcon;

public boolean active = false;

public String[] lines;

public Renderable2 renderable;

/**
 * Sets label and actionId through the two-argument constructor first; the offsetX argument is
 * stored in posX, while the offsetX field keeps its default of 0.
 */
public DialogView2(String label, Renderable2 renderable, int actionId, Object tag, int offsetX, int offsetY) {
	this(label, actionId);
	this.renderable = renderable;
	this.tag = tag;
	this.posX = offsetX;
	this.offsetY = offsetY;
}

public DialogView2(String label, Renderable2 renderable, int actionId, Object tag) {
	this(label, actionId);
	this.renderable = renderable;
	this.tag = tag;
}

/**
 * Every other constructor chains here, so label and actionId are the only values that all of them
 * set.
 */
public DialogView2(String label,int actionId) {
	this.label = label;
	this.actionId = actionId;
}

public DialogView2(String label,int actionId, Object tag) {
	this(label, actionId);
	this.tag = tag;
}

public DialogView2(String label,int actionId, int offsetX, int offsetY) {
	this(label, actionId);
	this.posX = offsetX;
	this.offsetY = offsetY;
}

public boolean locked = false;

public int mode = AppHelpers.defaultMode();

// Draws a horizontal strip: left cap, repeated middle tiles (last one clipped to fit), right cap.
public static void drawTileRow(BitmapWrapper left, BitmapWrapper middle, BitmapWrapper right, int i, int y, int tiles, DrawCanvas bmp) {
	// Middle tiles are 10 wide and start one tile in, and the loop stops while a full tile plus
	// the right cap still fits. For tiles = 76, tiles at 10 through 50 fill pixels 10 to 60.
	int j = 10;
	for ( ; j <= tiles - 20; j += 10)
		app.game.GameUtils.drawIcon(bmp, middle, i + j, y, 0);

	// The remainder is drawn as a k-pixel-wide, 24-high slice of the middle tile that ends where
	// the right cap starts; for 76, k = 6 covers 60 to 66. When the width is a multiple of 10,
	// nothing is drawn here.
	int k = tiles % 10;
	if (k > 0)
		ProxyHelper.drawBitmapPart(bmp, middle, 0, 0, k, 24, 0, i + tiles - 10 - k, y, 0);

	// Caps are drawn last, so on narrow widths such as 15 they cover the middle slice drawn before
	// them; for 76 the right cap covers 66 to 76.
	app.game.GameUtils.drawIcon(bmp, left, i, y, 0);
	app.game.GameUtils.drawIcon(bmp, right, i + tiles - 10, y, 0);
}

public void refresh() {
	// Polls the core first, then dispatches only for an enabled entry.
	GameCore.poll();
	if (ParcelHelpers.isEnabled(this)) {
		String f = Helpers.getLabel(this);
		// && binds tighter than ||, so an entry with an icon dispatches even with a null or
		// default label. One without an icon needs a non-null label that matches neither default
		// text.
		if (f != null && PlatformHelpers.equalsText(f, app.game.GameHelper.defaultText()) == false && PlatformHelpers.equalsText(Helpers.getLabel(this), AppHelpers.defaultText()) == false || AppHelpers.getIcon(this) != null)
			GameState.dispatchAction(GameCore.getAction());
	}

	// Pending work goes to the renderable together with the row when one is set; without one, the
	// pending count and row are only logged.
	int j = PlatformHelpers.getPending(this);
	if (j > 0) {
		Renderable2 target = AppHelpers.getRenderable(this);
		if (target != null)
			app.game.GameHelper.renderPending(target, j, AppHelpers.getRow(this));
		else AppHelpers.logMessage(Helpers.getTag(), PlatformHelpers.getPending(this), AppHelpers.getRow(this));
	}
}

public String defaultText = app.game.GameHelper.defaultText();

public boolean isReady() {
	// active is cleared on every call and set again only when the bounds check passes in active
	// mode, so it can be true while the method returns false.
	active =  false;
	if (GameState.checkBounds(ProxyHelper.getX(this), Helpers.getY(this), GameCore.getInputFlags(this), CallDispatcher.getScreenId(this))) {
		if (app.game.GameHelper.isActiveMode() == true)
			active = true;

		// Ready means inside the bounds, focused, and ParcelHelpers.isReady() positive.
		if (GameUtils.isFocused() == true && ParcelHelpers.isReady() > 0)
			return true;
	}

	return false;
}

public void draw(DrawCanvas bmp) {

	// With an icon, the entry draws the icon, an optional second bitmap and a centred label;
	// without one, it draws a tiled strip and offset text.
	BitmapWrapper icon = AppHelpers.getIcon(this);
	if (icon != null)
	{
		app.game.GameUtils.drawIcon(bmp, icon, ProxyHelper.getX(this), Helpers.getY(this), 0);
		if (app.game.GameHelper.isMultiline(this) != false) {
			BitmapWrapper bmp2 = ProxyHelper.getBitmap(this);
			int y = Helpers.getY(this);
			int x = ProxyHelper.getX(this);
			boolean corner = false;
			// Without its own bitmap, a default icon is used. Large entries draw it 8 pixels right
			// and down and pass 3 instead of 0 as the last drawIcon argument. Other entries draw
			// it at the entry's origin, or 10 pixels left when fitsWide returns true.
			if (bmp2 == null) {
				if (GameUtils.isLarge(this)) {
					bmp2 = AppHelpers.getDefaultIcon();
					x += 8;
					y += 8;
					corner = true;
				}
				else
				{
					bmp2 = AppHelpers.getDefaultIcon();
					x = ProxyHelper.getX(this) + ((!CallDispatcher.fitsWide(AppHelpers.getIcon(this), ParcelHelpers.isCompact())) ? 0 : -10);
					y = Helpers.getY(this);
				}
			}

			app.game.GameUtils.drawIcon(bmp, bmp2, x, y, ((corner != false) ? 3 : 0));
		}
		{
			String label = Helpers.getLabel(this);
			// The label is compared to the default text by reference. It is centred at x plus half
			// the icon width, and its y is half the label offset less 5.
			if (label != app.game.GameHelper.defaultText() && label != null) {
				TextMetrics f = (!app.game.GameHelper.isMultiline(this)) ? ParcelHelpers.getFont() : GameUtils.getFont();
				int i = ProxyHelper.getX(this) + Helpers.getWidthOf(AppHelpers.getIcon(this)) / 2;
				app.game.GameHelper.drawLabel(f, bmp, label, i, Helpers.getY(this) + CallDispatcher.getLabelOffset(AppHelpers.getIcon(this)) / 2 - 5, 2);
			}
		}
	}
	else
	{
		if (Helpers.getLabel(this) != app.game.GameHelper.defaultText())
		{
			BitmapWrapper bmpList;
			BitmapWrapper bmpCursor;
			BitmapWrapper bmpHighlight;
			int x;
			int y;
			int w;
	
			// Both branches pick the same bitmaps and origin; only the strip width differs, 160 in
			// mode 1 and 76 otherwise.
			if (AppHelpers.getMode(this) == 1)
			{
				bmpList = (!app.game.GameHelper.isMultiline(this)) ? ProxyHelper.getBackground() : GameUtils.getBase();
				bmpCursor = (!app.game.GameHelper.isMultiline(this)) ? GameCore.getCursor() : AppHelpers.getSelectedIcon();
				bmpHighlight = (!app.game.GameHelper.isMultiline(this)) ? app.game.GameHelper.getHighlight() : app.game.GameHelper.getSelectedHighlight();			
				x = ProxyHelper.getX(this);
				y = Helpers.getY(this);
				w = 0xA0;
			}
			else
			{
				bmpList = (!app.game.GameHelper.isMultiline(this)) ? ProxyHelper.getBackground() : GameUtils.getBase();
				bmpCursor = (!app.game.GameHelper.isMultiline(this)) ? GameCore.getCursor() : AppHelpers.getSelectedIcon();
				bmpHighlight = (!app.game.GameHelper.isMultiline(this)) ? app.game.GameHelper.getHighlight() : app.game.GameHelper.getSelectedHighlight();
				x = ProxyHelper.getX(this);
				y = Helpers.getY(this);
				w = 0x4C; // 76
			}
		
			app.game.GameUtils.drawTileRow(bmpList, bmpCursor, bmpHighlight, x, y, w, bmp);
		}
		

		int textX;
		// Text starts rowSpacing into the strip in mode 1, otherwise 38 pixels in, half of the
		// 76-wide strip. It is drawn even when the strip was skipped for a default label.
		if (AppHelpers.getMode(this) == 1)
			textX = ProxyHelper.getX(this) + ParcelHelpers.getRowSpacing(this);
		else textX = ProxyHelper.getX(this) + 0x26;

		TextMetrics altFont = null;
		if (!app.game.GameHelper.isMultiline(this))
			altFont = ParcelHelpers.getFont();
		else altFont = GameUtils.getFont();

		app.game.GameHelper.drawLabel(altFont, bmp, Helpers.getLabel(this), textX, Helpers.getY(this) + 7, 2);
	}	
}

}
