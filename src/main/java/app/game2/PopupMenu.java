/*
 * Builds, positions, updates and draws small text popups anchored above a screen point, kept in
 * the list that Bridge.getItems() returns. The constructor wraps one message into lines, while
 * layout takes lines that are already split; both size the panel, round it to the 10px grid and
 * nudge it back inside the screen. register adds a popup to the list, and the static updateAll and
 * drawAll walk that list each frame. Each update decides whether the popup is disabled from its
 * distance to the view or the current key, counts down a timer that can open a dialog, and toggles
 * active from the key state or a 50-tick counter.
 */
package app.game2;

import java.util.Vector;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.DrawUtils;
import app.game.AppHelpers;
import app.game.ScreenHelper;

public class PopupMenu
{
	/** State that the accessor hubs read; set by the code that owns it. */
	public static PopupMenu current;
	public static Vector items;
	public static BitmapWrapper frameBitmap, buttonBitmap, panelBitmap, highlightBitmap;
	public boolean hovered = false;
	public String lines[];
	public int counter = 0;
	public boolean active = true;
	public boolean disabled = false;
	public DialogView2 dialog;
	/** Number of entries; whether the popup takes input itself; set when its layout must be redone. */
	public int count;
	public boolean interactive = true;
	public boolean needsLayout;
	public int padding;
	public int posX, posY;
	public int panelWidth, panelHeight;
	private static final short[] encodedData = {
		1270, 1232, 1263, 1264, 1269, 1264, 1267, 1935, 1997, 1985, 1993, 1998, 2025,
		1997, 1985, 1991, 1989, 1935, 1997, 2009, 2036, 1989, 2008, 2004, 2005, 2002, 1989, 1938, 1988, 1986, 1988,
		1939, 1934, 2000, 1998, 1991, 1050, 1112, 1108, 1116, 1115, 1148, 1112, 1108, 1106, 1104, 1050, 1112, 1100,
		1121, 1104, 1101, 1089, 1088, 1095, 1104, 1031, 1105, 1116, 1112, 1106, 1125, 1114, 1093, 1088, 1093, 1051,
		1093, 1115, 1106, 2492, 2558, 2546, 2554, 2557, 2522, 2558, 2546, 2548, 2550, 2492, 2558, 2538, 2503, 2550,
		2539, 2535, 2534, 2529, 2550, 2465, 2551, 2554, 2558, 2548, 2499, 2556, 2531, 2534, 2531, 2465, 2493, 2531,
		2557, 2548, 2366, 2428, 2416, 2424, 2431, 2392, 2428, 2416, 2422, 2420, 2366, 2401, 2430, 2403, 2405, 2416,
		2429, 2367, 2401, 2431, 2422
	};
	/**
	 * Built once when the class loads, from the first 7 entries of encodedData, so the table must
	 * be readable at that point.
	 */
	public static IoStream stream = new IoStream(CallDispatcher.readRange(getEncodedData(), 0, 7, 1152));
	private int countdown;
	/**
	 * Wrap width in pixels; the constructor may lower it to 60 or raise it to 128, and layout
	 * replaces it.
	 */
	public int itemWidth = 100;
	public PopupMenu(String gameMessage, int posX, int posY) 
	{
		// The screen-width check runs second, so on a 128px-wide screen the width is 128 even for
		// short messages.
		if (GameHelper.textLength(gameMessage) < 10)
		{
			itemWidth = 60;
		}
		if (Bridge.getScreenWidth() == 128)
		{
			itemWidth = 128;
		}
		lines = Helpers.wrapText(ParcelHelpers.getFont(), gameMessage, AppHelpers.getWidth(this) - 10);
		padding = 7;
		panelWidth = AppHelpers.getWidth(this) + 2;
		// One 12px row per wrapped line plus one extra row; two lines give 1 + 3 * 12 = 37 before
		// rounding.
		panelHeight = 1 + (lines.length + 1) * 12;
		this.posX = posX - (AppHelpers.getWidth(this) / 2 + 1);
		// Lifts the panel above the anchor: with two lines posY becomes anchor - 15 + 7 - 24 - 10
		// = anchor - 42.
		this.posY = posY - 15 + padding - lines.length * 12 - 10;
		
		// round the panel size up to a multiple of the 10px tile size
		while(GameUtils.getPanelWidth(this) % 10 != 0)
		{
			panelWidth++;
		}
		while(AppHelpers.getHeight(this) % 10 != 0)
		{
			panelHeight++;
		}
 		// These edge tests read the posX argument, not the field, so they react to where the
 		// anchor is, not where the panel landed.
 		if(posX >= 0 && posX <= 24)
		{
			this.posX = ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) / 2 + 30;
		}
		if(posX <= ProxyHelper.getScreenTiles() * 24 && posX >= ProxyHelper.getScreenTiles() * 24 - 24)
		{
			this.posX = ProxyHelper.getX(this) - GameUtils.getPanelWidth(this) / 2 - 6;
		}
		// keep the panel inside the screen
		while (true)
		{
			// Steps of two pixels until the left edge passes 30; the next loop steps back until
			// the right edge is more than 30px inside the screen-tile width.
			if(ProxyHelper.getX(this) > 24+6){break;}
			this.posX++;
			this.posX++;
		}
		while (true)
		{
			if(ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) < ProxyHelper.getScreenTiles() * 24-30){break;}
			this.posX--;
			this.posX--;
		}
		
		
	}
	public static void updateIfIdle(Object o)
	{
		// Skips the update while ParcelHelpers reports pending work, so timers and counters pause.
		if(ParcelHelpers.getPendingCount() <= 0)
		{
			((PopupMenu) o).update();
		}
	}
	public static int getCountdown(Object o)
	{
		// A negative flag hides the timer: callers then see 0, which also stops the countdown in
		// update and picks the first font and window style in draw.
		if(DrawUtils.getFlag() < 0)
		{
			return 0;
		}
		return ((PopupMenu) o).countdown;
	}
	public static void register(PopupMenu p)
	{
		GameHelper.addItem(Bridge.getItems(), p);
	}
	/**
	 * Without alt, two black rectangles form a cross-shaped border and the colored fill sits one
	 * pixel inside it, with four 7x6 frame sprites drawn at the corners. With alt, a 10px tile
	 * strip is used instead.
	 */
	public static void drawPanel(DrawCanvas canvas, int x, int y, int width, int height, int color, boolean alt)
	{
		if (!alt)
		{
		AppHelpers.setColor(canvas, 0);
		AppHelpers.fillRect(canvas, x + 6, y, width - 14 + 1, height);
		AppHelpers.fillRect(canvas, x, y + 6, width, height - 12 + 1);


		AppHelpers.setColor(canvas, color);
		AppHelpers.fillRect(canvas, x + 6, y + 1, width - 12, height - 2);
		AppHelpers.fillRect(canvas, x + 1, y + 6, width - 2, height - 12);
		ProxyHelper.drawSprite(canvas, Bridge.getFrameBitmap(), 0, 0, 7, 6, 0, x, y, 0);
		ProxyHelper.drawSprite(canvas, Bridge.getFrameBitmap(), 0, 0, 7, 6, 2, x + width - 7, y, 0);
		ProxyHelper.drawSprite(canvas, Bridge.getFrameBitmap(), 0, 0, 7, 6, 6, x, y + height - 7, 0);
		ProxyHelper.drawSprite(canvas, Bridge.getFrameBitmap(), 0, 0, 7, 6, 3, x + width - 7, y + height - 6, 0);
		}
		else
		{
		 BitmapWrapper p;
		if (color == 1)
		{
			p = Helpers.getAltBitmap();
		}
		else
		{
			p = ProxyHelper.getWindowBitmap();
		}
		// The tile strip holds 10x10 pieces at source offsets 0 and 20 (top corners), 50 and 70
		// (bottom corners), 10 (top edge), 30 (left), 60 (bottom) and 40 (right).
		ProxyHelper.drawSprite(canvas, p, 0, 0, 10, 10, 0, x, y, 0);
		ProxyHelper.drawSprite(canvas, p, 0, 20, 10, 10, 0, x + width - 10, y, 0);
		ProxyHelper.drawSprite(canvas, p, 0, 50, 10, 10, 0, x, y + height - 10, 0);
		ProxyHelper.drawSprite(canvas, p, 0, 70, 10, 10, 0, x + width - 10, y + height - 10, 0);
		// Rounds the edge count up: width 100 gives 80 / 10 = 8 tiles, and width 105 gives 85 / 10
		// = 8 rem 5, so 9.
		int columns = ((width - 20) % 10 == 0) ? (width - 20) / 10 : (width - 20) / 10 + 1;
		int rows = ((height - 20) % 10 == 0) ? (height - 20) / 10 : (height - 20) / 10 + 1;
		int i;
		for (i = 0; i < columns; i++)
		{
		ProxyHelper.drawSprite(canvas, p, 0, 10, 10, 10, 0, x + 10 + i * 10, y, 0);
		}
		for (i = 0; i < rows; i++)
		{
		ProxyHelper.drawSprite(canvas, p, 0, 30, 10, 10, 0, x, y + 10 + i * 10, 0);
		}
		for (i = 0; i < columns; i++)
		{
		ProxyHelper.drawSprite(canvas, p, 0, 60, 10, 10, 0, x + 10 + i * 10, y + height - 10, 0);
		}
		for (i = 0; i < rows; i++)
		{
		ProxyHelper.drawSprite(canvas, p, 0, 40, 10, 10, 0, x + width - 10, y + 10 + i * 10, 0);
		}
		if(color == 1)
		{
			AppHelpers.setColor(canvas, 0xB7E8B0);
		}
		else
		{
			AppHelpers.setColor(canvas, 0xFFE5C7);
		}
		AppHelpers.fillRect(canvas, x + 10, y + 10, width - 20, height - 20);
		}
	}
	private void update()
	{
		// When the current key looks up to an entry with code 0, the popup stays enabled only
		// while its rectangle overlaps the view that starts at the base X and Y.
		if(ProxyHelper.lookupKey(GameHelper.currentKey()) != null && PlatformHelpers.getKeyCode(ProxyHelper.lookupKey(GameHelper.currentKey())) == 0)
		{
			if(GameUtils.getPanelWidth(this) + ProxyHelper.getX(this) >= GameHelper.getBaseX() && ProxyHelper.getX(this) <= Bridge.getScreenWidth() + GameHelper.getBaseX())
			{
				if(AppHelpers.getHeight(this) + DrawUtils.getY(this) >= ProxyHelper.getBaseY()&& DrawUtils.getY(this) <= CallDispatcher.getScreenHeight() + ProxyHelper.getBaseY())
				{
					disabled = false;
				}
				else
				{
					disabled = true;
				}
			}
			else
			{
				disabled = true;
			}
		}
		// For no entry or a nonzero code, the popup's horizontal centre must lie within 100px of
		// the key's centre, and it must still overlap the view vertically.
		if(ProxyHelper.lookupKey(GameHelper.currentKey()) == null || ProxyHelper.lookupKey(GameHelper.currentKey()) != null && PlatformHelpers.getKeyCode(ProxyHelper.lookupKey(GameHelper.currentKey())) != 0)
		{
			if(ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) / 2 >= GameUtils.getCenterX(GameHelper.currentKey()) - 100 && ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) / 2 <= GameUtils.getCenterX(GameHelper.currentKey()) + 100)
			{
				if(AppHelpers.getHeight(this) + DrawUtils.getY(this) >= ProxyHelper.getBaseY() && DrawUtils.getY(this) <= CallDispatcher.getScreenHeight() + ProxyHelper.getBaseY())
				{
					disabled = false;
				}
				else
				{
					disabled = true;
				}
			}
			else
			{
				disabled = true;
			}
		}
		if(getCountdown(this) > 0)
		{
			countdown--;
			// The dialog opens only on the tick where the countdown reaches exactly 0; later ticks
			// skip this block because getCountdown no longer returns a positive value.
			if(countdown == 0)
			{
				DialogView2 popupDialog = CallDispatcher.getPopupDialog(this);
				if(popupDialog != null)
				{
					CallDispatcher.showDialog(popupDialog);
				}
			}
		}
		if(ProxyHelper.shouldUpdate(this))
		{
		if(ProxyHelper.lookupKey(GameHelper.currentKey()) != null)
		{
		if(PlatformHelpers.getKeyCode(ProxyHelper.lookupKey(GameHelper.currentKey())) == 0)
		{
		// Key state 0 or 2 to 5 makes the popup inactive and 1 makes it active; any other value
		// leaves active unchanged.
		if(PlatformHelpers.getKeyState(ProxyHelper.lookupKey(GameHelper.currentKey())) == 0)
		{
			active = false;
		}
		if(PlatformHelpers.getKeyState(ProxyHelper.lookupKey(GameHelper.currentKey())) == 1)
		{
			active = true;
		}
		if(PlatformHelpers.getKeyState(ProxyHelper.lookupKey(GameHelper.currentKey())) > 1 && PlatformHelpers.getKeyState(ProxyHelper.lookupKey(GameHelper.currentKey())) < 6)
		{
			active = false;
		}
		}
		else if(!ProxyHelper.isVisible(this))
		{
			counter++;
			// Active is restored only on the tick where counter equals 50; counter is not reset
			// here, so later ticks do not restore it again.
			if(counter == 50)
			{
				active = true;
			}
		}
		}
		else if(!ProxyHelper.isVisible(this))
		{
			// This branch also hides the HUD until the counter reaches 50.
			HudPainter.hudVisible = false;
			counter++;
			if(counter == 50)
			{
				active = true;
				HudPainter.hudVisible = true;
			}
		}
		}
	}
	public static void updateAll() 
	{
		int i;
		for(i = 0; i < AppHelpers.size(Bridge.getItems()); i++)
		{
			updateIfIdle(GameUtils.getItem(Bridge.getItems(), i));
		}
	}
	public static void loadImages() 
	{
		if (Bridge.getFrameBitmap() == null)
		{
			// Each bitmap is loaded from its own slice of encodedData, only if the accessor
			// reports it missing; the button bitmap is loaded only in mode 1.
			frameBitmap = PlatformHelpers.loadBitmap(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedData(), 7, 29, 1952));
		}
		if (ProxyHelper.getWindowBitmap() == null)
		{
			panelBitmap = PlatformHelpers.loadBitmap(AppHelpers.sliceBytes(getEncodedData(), 36, 34, 1077));
		}
		if (Helpers.getAltBitmap() == null)
		{
			highlightBitmap = PlatformHelpers.loadBitmap(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedData(), 70, 35, 2451));
		}
		if (GameHelper.getCursorBitmap() == null && CallDispatcher.getMode() == 1)
		{
			buttonBitmap = PlatformHelpers.loadBitmap(GameUtils.sliceBytes(getEncodedData(), 105, 21, 2321));
		}
	}
	public static void drawAll(DrawCanvas canvas)
	{
		int i;
		for(i = 0; i < AppHelpers.size(Bridge.getItems()); i++)
		{
			ProxyHelper.drawItem((PopupMenu) GameUtils.getItem(Bridge.getItems(), i), canvas);
		}
	}

	public static short[] getEncodedData() {
		// The table is handed out only while AppHelpers.getState() is negative; otherwise callers
		// get null.
		if (AppHelpers.getState() < 0) {
			return encodedData;
		}
		return null;
	}

	public void layout(String[] gameMessages, int posX, int posY)
	{
		int i;
		itemWidth = 0;
		// itemWidth is reset to 0 and replaced whenever a message measures wider than
		// AppHelpers.getWidth reports, then 20px of margin is added.
		for(i = 0; i < gameMessages.length; i++)
		{
			if(AppHelpers.getWidth(this) < Helpers.measureText(ParcelHelpers.getFont(), gameMessages[i]))
			{
				itemWidth = Helpers.measureText(ParcelHelpers.getFont(), gameMessages[i]);
			}
		}
		itemWidth += 20;

		// The array is stored without wrapping, so each message becomes exactly one row.
		lines = gameMessages;
		padding = 7;
		panelWidth = AppHelpers.getWidth(this) + 2;
		panelHeight = 1 + (gameMessages.length + 1) * 12;
		this.posX = posX - (AppHelpers.getWidth(this) / 2 + 1);
		this.posY = posY - 15 + padding - gameMessages.length * 12 - 10;

		// round the panel size up to a multiple of the 10px tile size
		while(GameUtils.getPanelWidth(this) % 10 != 0)
		{
			panelWidth++;
		}
		while(AppHelpers.getHeight(this) % 10 != 0)
		{
			panelHeight++;
		}
 		if(posX >= 0 && posX <= 24)
		{
			this.posX = ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) / 2 + 30;
		}
		if(posX <= ProxyHelper.getScreenTiles() * 24 && posX >= ProxyHelper.getScreenTiles() * 24 - 24)
		{
			this.posX = ProxyHelper.getX(this) - GameUtils.getPanelWidth(this) / 2 - 6;
		}
		// keep the panel inside the screen
		while (true)
		{
			if(ProxyHelper.getX(this) > 24+6){break;}
			this.posX++;
			this.posX++;
		}
		while (true)
		{
			if(ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) < ProxyHelper.getScreenTiles() * 24-30){break;}
			this.posX--;
			this.posX--;
		}
	}
	public void setCountdown(int countdown) 
	{
		this.countdown = countdown;
	}
	public void drawButton(DrawCanvas canvas, int posX, int posY, int width, int height, int style, boolean active)
	{
		if(style == 1)
		{
			// A 90-alpha white overlay for style 1, black otherwise; the active argument is not
			// read.
			ProxyHelper.fillRectAlpha(canvas, posX, posY, width, height, 0xFFFFFF, 90);
		}
		else
		{
			ProxyHelper.fillRectAlpha(canvas, posX, posY, width, height, 0x000000, 90);
		}
	}
	public void draw(DrawCanvas canvas)
	{
		// Nothing is drawn while another dialog is active, the popup has no lines, or Bridge
		// reports it busy.
		if(ProxyHelper.isVisible(this) && Helpers.getLines(this) != null && ScreenHelper.getActiveDialog() == null && !Bridge.isBusy(this))
		{
			if(CallDispatcher.getMode() == 1)
			{
				int a = ProxyHelper.getX(this);
				int b = DrawUtils.getY(this) - ScreenHelper.getOffsetY();
				int c = GameUtils.getPanelWidth(this);
				int d = AppHelpers.getHeight(this);
				// In mode 1 the cursor bitmap fills the panel as up to four tiles at 70px and 30px
				// offsets, each drawn only when the panel is wide or tall enough.
				AppHelpers.fillArea(canvas, a, b, c, d);
				Helpers.restoreClip(canvas);
				ProxyHelper.drawBorder(canvas, a, b, c, d);
				DrawUtils.drawBitmap(canvas, GameHelper.getCursorBitmap(), a, b, 0);
				if(GameUtils.getPanelWidth(this) > 70)
				{
				DrawUtils.drawBitmap(canvas, GameHelper.getCursorBitmap(), a + 70, b, 0);
				}
				if(AppHelpers.getHeight(this) > 30)
				{
					DrawUtils.drawBitmap(canvas, GameHelper.getCursorBitmap(), a, b + 30, 0);
					if(GameUtils.getPanelWidth(this) > 70)
					{
					DrawUtils.drawBitmap(canvas, GameHelper.getCursorBitmap(), a + 70, b + 30, 0);
					}
				}
				ParcelHelpers.drawHeader(canvas);
				CallDispatcher.drawOverlay(canvas);
				AppHelpers.fillArea(canvas, GameHelper.getBaseX(), ProxyHelper.getBaseY(), Bridge.getScreenWidth(), CallDispatcher.getScreenHeight());
			}
			else
			{
				// The window style is 1 while a countdown is running and 0 otherwise.
				CallDispatcher.drawWindow(this, canvas, ProxyHelper.getX(this), DrawUtils.getY(this) - ScreenHelper.getOffsetY(), GameUtils.getPanelWidth(this), AppHelpers.getHeight(this), getCountdown(this)== 0 ? 0 : 1, true);
			}
			int i;
			for(i = 0; i < Helpers.getLines(this).length; i++)
			{
				// Lines are centred vertically: three lines in a 40px panel start at y + 20 - 18 =
				// y + 2, then y + 14 and y + 26, all shifted by the screen offset.
				ScreenHelper.drawLabel(getCountdown(this) == 0? GameHelper.getPrimaryFont() : DrawUtils.getSecondaryFont(), canvas, Helpers.getLines(this)[i], ProxyHelper.getX(this) + GameUtils.getPanelWidth(this) / 2, DrawUtils.getY(this) + AppHelpers.getHeight(this) / 2 - (Helpers.getLines(this).length * 12) / 2
					+ 12 * i - ScreenHelper.getOffsetY() , 2);
			}
		}
	}
}
