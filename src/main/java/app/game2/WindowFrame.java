/*
 * Draws the decorative pieces of a framed panel: a beveled border, a header bar with ornamental
 * corners, a sunken inset, and up to three item slots along the panel's bottom. The static
 * initializer fills the icon array from AppHelpers.getIcons() with bitmaps whose names combine
 * decoded text and a 1-based number, then loads the cursor; drawHeader later reads six of those
 * icons. Each drawing method sets its own colors on the given canvas, and drawSlots rewrites the
 * static hoverIndex for each slot it visits.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.CoreHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class WindowFrame {

    /** The badge shown on the frame's corner. */
    public static BitmapWrapper badgeIcon;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int headerColor;
    public static int highlight;
    public static int shade;

     public static int borderColor = 0xf0e6c3;

     // Encoded string data
     private static final short[] encoded = {2860, 2926, 2914, 2922, 2925, 2890, 2926, 2914, 2916,
          2918, 2860, 2926, 2938, 2903, 2918, 2939, 2935, 2934, 2929, 2918, 2865, 2919, 2916, 2924,
          2912, 1672, 1750, 1736, 1729, 527, 589, 577, 585, 590, 617, 589, 577, 583, 581, 527,
          589, 601, 628, 581, 600, 596, 597, 594, 581, 530, 580, 579, 584, 581, 579, 587, 526, 592,
          590, 583};

     public static BitmapWrapper cursor;
     public static int slotHeight = 24;
     public static int hoverIndex = 0;
     public static BitmapWrapper[] cornerTiles = new BitmapWrapper[2];
     public static BitmapWrapper[] edgeTiles = new BitmapWrapper[2];
     public static BitmapWrapper[] slotTiles = new BitmapWrapper[6];

     public int[] colors = {0xf3b060, 0xcdafe7db, 0x225544, 0xf9db83, 0xf2b76d, 0xc55035, 0x2f705a};

     static {
          // Load each icon from a numbered resource name
          for (int i = 0; ; i++) {
               // The array is fetched again on every pass and the loop stops at its length, so one
               // bitmap is loaded per entry and an empty array loads none.
               BitmapWrapper[] icons = AppHelpers.getIcons();
               if (i >= icons.length) {
                    break;
               }
               StringBuilder builder = new StringBuilder();
               CallDispatcher.append(builder, Helpers.decodeSection(getEncoded(), 0, 25, 2819));
               // Resource numbers start at 1: the first icon, i = 0, gets the number 1 between the
               // decoded prefix and suffix.
               DataHelper.appendNumber(builder, i + 1);
               CallDispatcher.append(builder, BillingUtil.decodeRange(getEncoded(), 25, 4, 1702));
               icons[i] = PlatformHelpers.loadBitmap(Bridge.asString(builder));
          }
          cursor = PlatformHelpers.loadBitmap(PlatformHelpers.decodeSection(getEncoded(), 29, 31, 544));
     }

     // Draw slot image with an associated item
     public void drawSlots(DrawCanvas g, final DialogView2 key1, final DialogView2 key2,
                           final DialogView2 key3) {
          Helpers.resetState();
          final TextMetrics font = ParcelHelpers.getFont();
          
          // Slot 1
          if (key1 != null) {
               // Each non-null slot overwrites hoverIndex, so after the call it holds the value
               // from the last non-null slot; a value of zero or below skips that slot.
               hoverIndex = Helpers.indexOf(font, Helpers.keyOf(key1));
               if (hoverIndex > 0) {
                    // Slot 1, like slots 2 and 3, needs a row greater than zero.
                    if (ProxyHelper.rowOf(key1) > 0 && Helpers.countOf(key1) > 0) {
                         // A slot with a positive row and count is drawn by drawEntry. Otherwise a
                         // sprite and the key's icon are drawn, and the sprite is the badge only
                         // when the active tab matches this slot (0, 1 or 2).
                         AppHelpers.drawEntry(key1, g);
                    } else {
                         // With a panel height of 320 and a row height of 30, the sprite lands at
                         // (1, 289) and the icon at (35, 296), because the icon's y is height
                         // minus row height plus 6.
                         GameUtils.drawSprite(g, Helpers.activeTab() == 0 ? AppHelpers.getBadgeIcon() : ProxyHelper.getEmptyIcon(), 1, CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() - 1, 0);
                         GameHelper.drawItemIcon(font, g, Helpers.keyOf(key1), 35, (CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() + 3) + 3,
                              2);
                    }
               }
          }
          
          // Slot 2
          if (key2 != null) {
               hoverIndex = Helpers.indexOf(font, Helpers.keyOf(key2));
               if (hoverIndex > 0) {
                    if (ProxyHelper.rowOf(key2) > 0 && Helpers.countOf(key2) > 0) {
                         AppHelpers.drawEntry(key2, g);
                    } else {
                         // Slot 2 is placed from getRowY(): its sprite sits 35 pixels left of that
                         // x and its icon at it.
                         GameUtils.drawSprite(g, Helpers.activeTab() == 1 ? AppHelpers.getBadgeIcon() : ProxyHelper.getEmptyIcon(), ProxyHelper.getRowY() - 35,
                              CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() - 1, 0);
                         GameHelper.drawItemIcon(font, g, Helpers.keyOf(key2), ProxyHelper.getRowY(),
                              (CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() + 3) + 3, 2);
                    }
               }
          }
          
          // Slot 3
          if (key3 != null) {
               hoverIndex = Helpers.indexOf(font, Helpers.keyOf(key3));
               if (hoverIndex > 0) {
                    if (ProxyHelper.rowOf(key3) > 0 && Helpers.countOf(key3) > 0) {
                         AppHelpers.drawEntry(key3, g);
                    } else {
                         // Slot 3 is anchored to the right edge; for a panel width of 240, the
                         // sprite is at x 169 and the icon at x 205.
                         GameUtils.drawSprite(g, Helpers.activeTab() == 2 ? AppHelpers.getBadgeIcon() : ProxyHelper.getEmptyIcon(), 
                              Bridge.getPanelWidth() - 71, CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() - 1, 0);
                         GameHelper.drawItemIcon(font, g, Helpers.keyOf(key3),
                              Bridge.getPanelWidth() - 35, (CallDispatcher.getPanelHeight() - AppHelpers.getRowHeight() + 3) + 3, 2);
                    }
               }
          }
     }

     // Draw beveled border frame
     public void drawBorder(int x, int y, int width, int height, DrawCanvas g) {
          // The two overlapping fills form a cross that leaves a 6-pixel square open at each
          // corner. For a 100 by 60 border at the origin, it covers x 6 to 94 at full height and y
          // 6 to 54 at full width, and the next pair repeats this 1 pixel in.
          AppHelpers.setColor(g, 0xce5e0c);
          GameUtils.fillRect(g, x + 6, y, width - 12, height);
          GameUtils.fillRect(g, x, y + 6, width, height - 12);
          GameUtils.fillRect(g, x + 7, y + 1, width - 14, height - 2);
          GameUtils.fillRect(g, x + 1, y + 7, width - 2, height - 14);
          AppHelpers.setColor(g, 0xdac9b4);
          AppHelpers.drawRect(g, x + 8, y + 2, width - 16, height - 3);
          AppHelpers.drawRect(g, x + 2, y + 8, width - 3, height - 14);
          // The same 16 by 16 region of tile 2 goes at all four corners, with the right and bottom
          // copies offset by width + 1 and height + 1.
          GameUtils.drawSprite(g, GameUtils.getTiles()[2], x, y, 20);
          ProxyHelper.drawBitmap(g, GameUtils.getTiles()[2], 0, 0, 16, 16, 2, x + width + 1, y, ParcelHelpers.getHighlight());
          ProxyHelper.drawBitmap(g, GameUtils.getTiles()[2], 0, 0, 16, 16, 1, x, y + height + 1, ParcelHelpers.getShade());
          ProxyHelper.drawBitmap(g, GameUtils.getTiles()[2], 0, 0, 16, 16, 3, x + width + 1, y + height + 1,
               CoreHelper.getShadowColor());
     }

     // Does nothing
     public void reset(DrawCanvas g) {
     }

     // Draw panel header bar with ornamental corners
     public void drawHeader(int x, int y, int width, int height, DrawCanvas g) {
          AppHelpers.setColor(g, 0x8e855b);
          // The top band is split into two bars around a 64-pixel gap at midX for the centre
          // ornaments. (width - 36) / 2 rounds down, so for width 200 the left bar starts at x +
          // 18 and runs 50 pixels, midX is x + 100, and the right bar starts at x + 132 and runs
          // 60 pixels.
          GameUtils.fillRect(g, x + 18, y, (width - 36) / 2 - 32, height);
          int midX = x + 18 + (width - 36) / 2;
          GameUtils.fillRect(g, midX + 32, y, (width - 36) / 2 - 22, height);
          GameUtils.fillRect(g, x, y + 8, width, height - 17);
          AppHelpers.setColor(g, GameHelper.getFrameColor());
          AppHelpers.drawRect(g, x + 18, y + 3, (width - 36) / 2 - 32, height - 4);
          AppHelpers.drawRect(g, midX + 32 - 1, y + 3, (width - 38) / 2 - 22, height - 4);
          AppHelpers.drawRect(g, x + 1, y + 6, width - 1, height - 11);
          AppHelpers.setColor(g, 0xdfd08f);
          AppHelpers.drawRect(g, x + 18, y + 1, (width - 36) / 2 - 32, 2);
          AppHelpers.drawRect(g, midX + 32, y + 1, (width - 36) / 2 - 12, 2);
          AppHelpers.drawRect(g, x + 18, y + height - 2, (width - 36) / 2 - 31, 2);
          AppHelpers.drawRect(g, midX + 32, y + height - 2, (width - 36) / 2 - 31, 2);
          AppHelpers.drawRect(g, x + 1, y + 11, 2, height - 18);
          AppHelpers.drawRect(g, x + width - 2, y + 11, 2, height - 18);
          // Icons 0 to 5 are indexed here, so the icon array must hold at least six entries: 0 to
          // 3 go at the corners, and 4 and 5 at the centre of the top and bottom edges.
          GameUtils.drawSprite(g, AppHelpers.getIcons()[0], x - 3, y - 2, 20);
          GameUtils.drawSprite(g, AppHelpers.getIcons()[2], x + width + 3, y - 2, ParcelHelpers.getHighlight());
          GameUtils.drawSprite(g, AppHelpers.getIcons()[1], x - 3, y + height + 3, ParcelHelpers.getShade());
          GameUtils.drawSprite(g, AppHelpers.getIcons()[3], x + width + 4, y + height + 2, CoreHelper.getShadowColor());
          GameUtils.drawSprite(g, AppHelpers.getIcons()[4], width / 2 + x, y, ProxyHelper.getHeaderTint());
          GameUtils.drawSprite(g, AppHelpers.getIcons()[5], width / 2 + x, y + height + 1, Helpers.getHeaderColor());
     }

     // Draw inset (sunken) panel with dark fill
     public void drawInset(int x, int y, int width, int height, DrawCanvas g) {
          // A dark outer outline is drawn first, then a light one inset by 1 pixel on each side.
          AppHelpers.setColor(g, 0x664400);
          AppHelpers.drawRect(g, x, y, width, height);
          AppHelpers.setColor(g, 0xdac9b4);
          AppHelpers.drawRect(g, x + 1, y + 1, width - 2, height - 2);
     }

     public static short[] getEncoded() {
          // Returns null in place of the encoded data while checkState() is positive; the static
          // initializer reads the data through this method.
          return Helpers.checkState() > 0 ? null : encoded;
     }
}
