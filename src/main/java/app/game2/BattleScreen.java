/*
 * Runs a character creation screen: a name typed into an input panel, a choice of one of three
 * names and one of three sub-options, and an animated preview built from three sprite layers. The
 * constructor lays out the panel and soft keys for a narrow screen (width 200 or less) or a wide
 * one. handlePendingInput turns key flags and touches into the selected tab, item and sub-option,
 * and updateFrame advances the blink timer that draw reads. Confirming through handleMessage
 * checks the name's length and sends it with the chosen slot. loadTables and loadRecords fill
 * shared per-slot tables and sprite registries from data files, and prepareLevel copies the
 * selected slot's tables into LevelMap.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.CoreHelpers;

/**
 * The base class supplies leftBuffer, rightBuffer and focusedItem, and it is called back from
 * handlePendingInput, enter and draw, so those overrides add their work around it rather than
 * replacing it.
 */
public class BattleScreen extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static ItemList cacheList;
    public static char[] levelHeights = new char[3];
    public static ItemList loadList;
    /** The three rows (name, class, sub-option) and the three class names: hidden texts of StringConfig. */
    public static String[] menuOptions = StringConfig.strings4;
    public static String[] names = StringConfig.strings5;
    public static boolean cameraRunning;
    public static String defaultName;
    /** Per class, its three sub-option labels: StringConfig's one 3 by 3 table. */
    public static String[][] gridSpec = StringConfig.table5;
    /**
     * Per blink frame (0 and 1), per layer of the character shown (three), the {tile index, x
     * offset, y offset} it is drawn with; the y offset is subtracted.
     */
    public static int[][][] gridData = {{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}}, {{0, 0, 0}, {0, 0, 0}, {0, 0, 0}}};
    public static BitmapWrapper panelImage;
    public static byte panelScale;
    public static int screenOffset;
    public static byte selectedIndex;
    public static boolean touchDevice;
   public static int selectedItem;
   public static int selectedSub;
   public static int selectedTab;
   public static boolean busy;
   public static BattleScreen instance;
   public static InputPanel inputPanel;
   /**
    * Encoded label table, read only through getLabelCodes. The decode calls in this class pass
    * back-to-back ranges as their second and third arguments: 0 and 1, 1 and 1, 2 and 7, 9 and 15,
    * 24 and 25, 49 and 15, 64 and 4, 68 and 15, 83 and 4, 87 and 1. Together these cover all 88
    * entries, so changing one range shifts every later start.
    */
   private static final short[] labelCodes = new short[]{1283, 2827, 418, 480, 500, 480, 492, 509, 418, 592, 530, 518, 530, 542, 527, 592, 530, 542, 527, 555, 542, 541, 531, 538, 3187, 3167, 3150, 3178, 3163, 3155, 3150, 3154, 3167, 3146, 3163, 3088, 3144, 3197, 3147, 3148, 3148, 3191, 3146, 3163, 3155, 3173, 3167, 3171, 3102, 1880, 1818, 1814, 1799, 1845, 1814, 1812, 1820, 1840, 1797, 1816, 1794, 1817, 1811, 1880, 833, 799, 769, 776, 960, 898, 910, 927, 941, 910, 908, 900, 936, 925, 896, 922, 897, 907, 960, 552, 630, 616, 609, 1006};
   public static int[][] offsetTable = new int[][]{{64, 30, 31}, {9, 29, 32}, {6, 27, 28}};
   public static int[] rowOffsets = new int[]{2, 13, 8};
   public static int[] columnOffsets = new int[]{1, 12, 7};
   /**
    * Index into the first dimension of gridData (0 or 1), set by updateFrame.
    */
   int blink;
   /**
    * Animation counter that updateFrame advances and that playItem resets to 0.
    */
   int frame;
   /**
    * Per slot, the value prepareLevel passes to setCurrent; that value plus one becomes
    * LevelMap.startIndex.
    */
   int[] slotOffsets = new int[]{0, 4, 8};
   int scrollOffset = 0;
   /**
    * Origin of the preview board: draw uses panelWidth as x and panelX plus panelY as y, which is
    * 168 and 350 + 45 = 395 with the defaults.
    */
   int panelWidth = 168;
   int panelX = 350;
   int panelY = 45;

   public BattleScreen() {
      // The cells not chosen show the choice menu's empty box; the chosen one shows the check.
      panelImage = ChoiceMenu.emptyImage;
      // Key binding is skipped while the camera runs, but the same three codes are registered with
      // AppHelpers either way; any failure is logged and construction continues.
      try {
         if (!ParcelHelpers.isCameraRunning()) {
            GameHelper.bindKeys(this, new byte[]{39, 40, 41});
         }

         AppHelpers.initCodes(new byte[]{39, 40, 41});
      } catch (Exception e) {
         CoreHelpers.logError(e);
      }

      // Narrow screens get a 128 by 100 grid centred horizontally, so width 176 gives offsetX (176
      // - 128) / 2 = 24. The board moves 15 right and 15 up, to 365 and 30 from the defaults when
      // getMode() is at most 0; otherwise that gate returns 0.
      if (ParcelHelpers.getGridWidth() <= 200) {
         ScreenHelpers.setGridSize(128, 100);
         LookupUtil.offsetX = (ParcelHelpers.getGridWidth() - 128) / 2;
         LookupUtil.offsetY = 10;
         this.panelX = getPanelX(this) + 15;
         this.panelY = getPanelY(this) - 15;
      }

      selectedItem = 1;
      (inputPanel = new InputPanel()).width = ScreenHelpers.getTextWidth(CallDispatcher.getPanelA(GameHelper.getPlayerId()));
      int width = ParcelHelpers.getGridWidth();
      // This test is strict while the one above is not, so a width of exactly 200 gets the 128 by
      // 100 grid but the wide placement below.
      if (width < 200) {
         CoreHelpers.getInputPanel().width = 60;
      }

      InputPanel panel = CoreHelpers.getInputPanel();
      panel.rowHeight = 26;
      if (width < 200) {
         panel.posX = ScreenHelpers.getBaseX() + 45;
         CoreHelpers.getInputPanel().posY = ScreenHelpers.getBaseY() + 12;
      } else {
         // Centres the panel: width 480 with a text width of 100 gives posX 240 - 50 = 190.
         panel.posX = width / 2 - ScreenHelpers.getTextWidth(panel) / 2;
         panel.posY = 35;
      }

      // On keyboard devices the panel starts marked dirty; updateFrame clears the flag once the
      // cursor leaves row 0.
      if (!Helpers.isTouchDevice()) {
         CoreHelpers.getInputPanel().dirty = true;
      }

      Helpers.showScreen(CoreHelpers.getInputPanel(), 0);
      CoreHelpers.getInputPanel().defaultName = ParcelHelpers.getDefaultName();
      // When the panel's text equals the first decoded label, it is replaced by the player panel's
      // text cut before the first occurrence of the second decoded label.
      if (PlatformHelpers.isEqual(ScreenHelpers.getText(CoreHelpers.getInputPanel()), CallDispatcher.decodeChars(getLabelCodes(), 0, 1, 1347))) {
         PlatformHelpers.setText(CoreHelpers.getInputPanel(), ParcelHelpers.substring(ScreenHelpers.getText(CallDispatcher.getPanelA(GameHelper.getPlayerId())), 0, AppHelpers.indexOf(ScreenHelpers.getText(CallDispatcher.getPanelA(GameHelper.getPlayerId())), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getLabelCodes(), 1, 1, 2891))));
      }

      // Resets the selection set earlier in the constructor; enter later picks random values.
      selectedItem = 1;
      selectedSub = 0;
      // The ids 8000 and 8001 are the cases handleMessage switches on for confirm and back.
      this.leftBuffer = new DialogView2(ScreenHelpers.getConfirmLabel(), this, 8000, (Object)null);
      this.rightBuffer = new DialogView2(ScreenHelpers.getBackLabel(), this, 8001, (Object)null);
      if (!Helpers.isTouchDevice()) {
         // Without touch input the name panel takes focus at once; handlePendingInput gives it
         // focus again whenever the cursor returns to row 0 and drops focus on rows 1 and 2.
         this.focusedItem = GameUtils.createPending(CoreHelpers.getInputPanel());
      }

   }

   // The accessors below only hand out the field when the given state check passes.
   public static int getPanelY(Object f) {
      return ProxyHelper.getCurrentState() >= 0 ? ((BattleScreen)f).panelY : 0;
   }

   public static int[] getSlotOffsets(Object f) {
      return ProxyHelper.getCurrentState() > 0 ? ((BattleScreen)f).slotOffsets : null;
   }

   public static int getPanelWidth(Object f) {
      return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((BattleScreen)f).panelWidth : 0;
   }

   public static int getPanelX(Object f) {
      return GameHelper.getMode() <= 0 ? ((BattleScreen)f).panelX : 0;
   }

   /**
    * Because the test is strictly below 0, blink is returned only for negative modes; for any
    * other mode draw always uses frame 0 of gridData.
    */
   public static int getBlink(Object f) {
      return GameHelper.getMode() < 0 ? ((BattleScreen)f).blink : 0;
   }

   public static short[] getLabelCodes() {
      return ProxyHelper.getCurrentState() >= 0 ? labelCodes : null;
   }

   public static int getFrame(Object f) {
      return GameUtils.getFlag() > 0 ? ((BattleScreen)f).frame : 0;
   }

   /**
    * Creates a screen when GameUtils reports none and stores it in instance, but returns what
    * GameUtils.getBattleScreen() reports, so that call must refer to the new object for the caller
    * to receive it.
    */
   public static BattleScreen getInstance() {
      if (GameUtils.getBattleScreen() == null) {
         instance = new BattleScreen();
      }

      return GameUtils.getBattleScreen();
   }

   /**
    * Accepts null and logs a close failure instead of throwing it, so a finally block that calls
    * this cannot replace an exception already in flight.
    */
   private static void closeQuietly(InputStream s) {
      try {
         if (s != null) {
            s.close();
         }
      } catch (IOException e) {
         CoreHelpers.logError(e);
      }
   }

   /**
    * For each byte of textData, loads one table file and stores its width, height, tile data and a
    * zero-filled grid of matching length under that index in the shared arrays.
    */
   public static void loadTables(byte[] textData) {
      int id;
      for(id = 0; id < textData.length; ++id) {
         StringBuilder builder = new StringBuilder();
         // Each file name is a decoded prefix followed by the byte's numeric value; a file that
         // does not load leaves that index's entries untouched.
         CallDispatcher.append(builder, PlatformHelpers.decode(getLabelCodes(), 2, 7, 397));
         MenuHelpers.append(builder, textData[id]);
         InputStream stream = ScreenHelpers.loadData(ParcelHelpers.toStr(builder));
         if (stream != null) {
            DataInputStream dis = new DataInputStream(stream);
            try {
            // Both header values are cast to char, so they are stored unsigned; a negative short
            // would become a count near 65535.
            CoreHelpers.getCounts()[id] = (char)AppHelpers.readShort(dis);
            CallDispatcher.getOffsets()[id] = (char)AppHelpers.readShort(dis);
            // The stored length must be at least width times height, because the loop below fills
            // that many entries; 20 by 15, for example, needs 300.
            ParcelHelpers.getTileData()[id] = new int[ScreenHelpers.readInt(dis)];

            for(int i = 0; i < CoreHelpers.getCounts()[id] * CallDispatcher.getOffsets()[id]; ++i) {
               ParcelHelpers.getTileData()[id][i] = AppHelpers.readShort(dis);
            }

            GameHelper.getGrid()[id] = new int[ParcelHelpers.getTileData()[id].length];
            } finally {
               // The stream is closed even when a read throws, and the exception still propagates
               // out of loadTables.
               closeQuietly(stream);
            }
         }
      }

   }

   @Override
   public void handleMessage(int msgId, Object data) {
      switch(msgId) {
      case 8000:
         // Checks run in order and stop at the first failure: empty, then shorter than 5, then
         // longer than 15. Only names of 5 to 15 characters, as measured by textLength, are sent.
         if (PlatformHelpers.isEqual(ScreenHelpers.getText(CoreHelpers.getInputPanel()), CoreHelpers.getEmptyString())) {
            MenuHelpers.showError(GameHelper.getMessageId());
            return;
         } else if (GameHelper.textLength(ScreenHelpers.getText(CoreHelpers.getInputPanel())) < 5) {
            MenuHelpers.showError(CallDispatcher.getMessageFive());
            return;
         } else if (GameHelper.textLength(ScreenHelpers.getText(CoreHelpers.getInputPanel())) > 15) {
            MenuHelpers.showError(Helpers.getMessageFifteen());
            return;
         } else {
            CallDispatcher.resetInput();
            RecordWriter w = Helpers.getSink();
            String name = ScreenHelpers.getText(CoreHelpers.getInputPanel());
            int slotId = GameHelper.getSelectedSlot();
            // The value sent is the slot table entry for the selected slot and column, the same id
            // draw uses for the first preview layer.
            PlatformHelpers.sendResult(w, name, slotId, AppHelpers.getSlotTable()[slotId][CallDispatcher.getSelectedCol()]);
            return;
         }
      case 8001:
         // With no player id, leaving must be confirmed through a yes/no dialog whose buttons come
         // back as 10019 and 10020; otherwise the screen leaves at once.
         if (Helpers.isNullish(GameHelper.getPlayerId())) {
            GameHelper.showDialog(AppHelpers.getDialogText(), new DialogView2(GameUtils.getYesLabel(), this, 10019, (Object)null), new DialogView2(PlatformHelpers.getNoLabel(), this, 10020, (Object)null));
            return;
         } else {
            AppHelpers.setBusy(ParcelHelpers.getBusyState());
            ScreenHelpers.setStatus(AppHelpers.getCommState());
            return;
         }
      case 10019:
         // Yes repeats the leave steps of 8001 and also closes the dialog; No only closes it.
         AppHelpers.setBusy(ParcelHelpers.getBusyState());
         AppHelpers.closeDialog();
         ScreenHelpers.setStatus(AppHelpers.getCommState());
         return;
      case 10020:
         AppHelpers.closeDialog();
         return;
      default:
      }
   }

   /** Restarts the preview animation for the newly selected name and plays the move sound. */
   public void playItem() {
      this.frame = 0;
      this.blink = 0;
      SoundManager2.play(0);
   }

   @Override
   public void updateFrame() {
      // The counter runs from 1 to 30 and drops to 0 after 30, 31 values per cycle. It reads
      // through getFrame, so when GameUtils.getFlag() is not positive the count restarts from 0
      // and frame is 1 on every call.
      this.frame = getFrame(this) + 1;
      if (this.frame > 30) {
         this.frame = 0;
      }

      // blink is 0 for frames 0-4, 15-19 and 30 and 1 for frames 5-14 and 20-29; draw uses it to
      // choose which half of gridData to show.
      if (getFrame(this) % 15 < 5) {
         this.blink = 0;
      } else {
         this.blink = 1;
      }

      ScreenHelpers.updateView(CoreHelpers.getInputPanel());
      // Once the cursor leaves row 0 the panel is no longer dirty.
      if (MenuHelpers.getCursor() != 0) {
         CoreHelpers.getInputPanel().dirty = false;
      }
   }

   /**
    * Loads one record file per byte of textData and turns each record into a SpriteDrawer in that
    * index's item list, registering its image once. Nothing is loaded while the camera runs. An
    * exception in any file is logged and ends the whole method, so later files are skipped, while
    * the finally block still closes the current stream.
    */
   public void loadRecords(byte[] textData) {
      if (ParcelHelpers.isCameraRunning()) {
         return;
      }

      for(int itemIndex = 0; itemIndex < textData.length; ++itemIndex) {
         InputStream bais = null;
         try {
            StringBuilder b = new StringBuilder();
            CallDispatcher.append(b, MenuHelpers.decode(getLabelCodes(), 9, 15, 639));
            MenuHelpers.append(b, textData[itemIndex]);
            bais = ScreenHelpers.loadData(ParcelHelpers.toStr(b));
            DataInputStream bdat = new DataInputStream(bais);
            // Each file holds a count followed by that many type, x and y shorts.
            short count = GameUtils.readShort(bdat);
            ScreenHelpers.getItemLists()[itemIndex] = new ItemList(CallDispatcher.decodeChars(getLabelCodes(), 24, 25, 3134));

            for(int j = 0; j < count; ++j) {
               short type = GameUtils.readShort(bdat);
               short xx = GameUtils.readShort(bdat);
               short y = GameUtils.readShort(bdat);
               // Types with no template drawer are read and dropped, which keeps the stream
               // aligned with the next record.
               if (GameUtils.getSpriteDrawer(type) != null) {
                  SpriteDrawer itemSprite = GameUtils.getSpriteDrawer(type);
                  SpriteDrawer sprite = new SpriteDrawer();
                  sprite.type = type;
                  sprite.height = (short)MenuHelpers.getSpriteIndex(itemSprite);
                  sprite.width = Helpers.getSpriteWidth(itemSprite);
                  sprite.x = AppHelpers.getSpriteX(itemSprite);
                  // Positions are scaled by the panel scale: x 12 with scale 2 becomes shiftX 24.
                  byte off = ProxyHelper.getPanelScale();
                  sprite.shiftX = xx * off;
                  sprite.shiftY = off * y;
                  sprite.mode = (byte)ParcelHelpers.getSpriteType(itemSprite);
                  GameHelper.addItem(ScreenHelpers.getItemLists()[itemIndex], sprite);
                  // The registry key is the sprite index followed by CoreHelpers.getEmptyString().
                  // The load list and the cache list build keys the same way, so all three refer
                  // to the same entry.
                  EntryMap reg = PlatformHelpers.getRegistry();
                  StringBuilder b2 = new StringBuilder();
                  MenuHelpers.append(b2, MenuHelpers.getSpriteIndex(sprite));
                  CallDispatcher.append(b2, CoreHelpers.getEmptyString());
                  if (!ParcelHelpers.exists(reg, ParcelHelpers.toStr(b2))) {
                     // Only the first sprite with a given index loads an image; later ones find
                     // the key already registered.
                     try {
                        StringBuilder b4 = new StringBuilder();
                        CallDispatcher.append(b4, CoreHelpers.decode(getLabelCodes(), 49, 15, 1911));
                        MenuHelpers.append(b4, MenuHelpers.getSpriteIndex(sprite));
                        CallDispatcher.append(b4, MenuHelpers.decode(getLabelCodes(), 64, 4, 879));
                        BitmapWrapper image = PlatformHelpers.loadAssetImage(ParcelHelpers.toStr(b4));
                        EntryMap registry = PlatformHelpers.getRegistry();
                        StringBuilder b7 = new StringBuilder();
                        MenuHelpers.append(b7, MenuHelpers.getSpriteIndex(sprite));
                        CallDispatcher.append(b7, CoreHelpers.getEmptyString());
                        AppHelpers.putEntry(registry, ParcelHelpers.toStr(b7), image);
                     } catch (Exception e) {
                        // fall back to a second image source, or a 1x1 placeholder
                        StringBuilder b5 = new StringBuilder();
                        CallDispatcher.append(b5, GameUtils.decode(getLabelCodes(), 68, 15, 1007));
                        MenuHelpers.append(b5, MenuHelpers.getSpriteIndex(sprite));
                        CallDispatcher.append(b5, CallDispatcher.decodeChars(getLabelCodes(), 83, 4, 518));
                        // If the second source also returns nothing, a 1 by 1 bitmap is used and
                        // the index is reported to the sink. The key is still registered, so the
                        // image is not tried again for later sprites with that index.
                        BitmapWrapper image = ParcelHelpers.getNamedImage(ParcelHelpers.toStr(b5));
                        if (image == null) {
                           image = ProxyHelper.createBitmap(new int[]{-2013265920}, 1, 1, true);
                           ParcelHelpers.markMissing(Helpers.getSink(), MenuHelpers.getSpriteIndex(sprite));
                        }

                        EntryMap registry = PlatformHelpers.getRegistry();
                        StringBuilder b6 = new StringBuilder();
                        MenuHelpers.append(b6, MenuHelpers.getSpriteIndex(sprite));
                        CallDispatcher.append(b6, CoreHelpers.getEmptyString());
                        AppHelpers.putEntry(registry, ParcelHelpers.toStr(b6), image);
                     }

                     // The key joins the load list only when its image was just registered here.
                     ItemList loadList = CallDispatcher.getLoadList();
                     StringBuilder b3 = new StringBuilder();
                     MenuHelpers.append(b3, MenuHelpers.getSpriteIndex(sprite));
                     CallDispatcher.append(b3, CoreHelpers.getEmptyString());
                     GameHelper.addItem(loadList, ParcelHelpers.toStr(b3));
                  }

                  StringBuilder keyBuilder = new StringBuilder();
                  MenuHelpers.append(keyBuilder, MenuHelpers.getSpriteIndex(sprite));
                  CallDispatcher.append(keyBuilder, CoreHelpers.getEmptyString());
                  // Separately from the registry check, the key goes onto the cache list whenever
                  // hasSprite does not report it.
                  if (!MenuHelpers.hasSprite(ParcelHelpers.toStr(keyBuilder))) {
                     ItemList cacheList = CallDispatcher.getItemList();
                     StringBuilder cacheKey = new StringBuilder();
                     MenuHelpers.append(cacheKey, MenuHelpers.getSpriteIndex(sprite));
                     CallDispatcher.append(cacheKey, CoreHelpers.getEmptyString());
                     GameHelper.addItem(cacheList, ParcelHelpers.toStr(cacheKey));
                  }

                  // Every accepted sprite is handed to putSprite, including repeats of an index.
                  AppHelpers.putSprite(sprite);
               }
            }
         } catch (Exception e) {
            CoreHelpers.logError(e);
            return;
         } finally {
            closeQuietly(bais);
         }
      }

   }

   @Override
   public void handlePendingInput() {
      if (GameHelper.getFlags()[2]) {
         // Wraps at the ends: with three options, stepping back from 0 gives 2 and stepping
         // forward from 2 gives 0.
         selectedTab = MenuHelpers.getCursor() - 1;
         if (selectedTab < 0) {
            selectedTab = CallDispatcher.getMenuOptions().length - 1;
         }
      }

      if (GameHelper.getFlags()[8]) {
         selectedTab = MenuHelpers.getCursor() + 1;
         if (selectedTab >= CallDispatcher.getMenuOptions().length) {
            selectedTab = 0;
         }
      }

      if (MenuHelpers.getCursor() == 0) {
         if (!Helpers.isTouchDevice()) {
            this.focusedItem = GameUtils.createPending(CoreHelpers.getInputPanel());
         }

         ScreenHelpers.updateView(CoreHelpers.getInputPanel());
      }

      if (MenuHelpers.getCursor() == 1) {
         if (GameHelper.getFlags()[4]) {
            // Stepping left from the first name wraps to the last; each step restarts the preview
            // and plays the sound through playItem.
            selectedItem = GameHelper.getSelectedSlot() - 1;
            if (selectedItem < 0) {
               selectedItem = ProxyHelper.getNames().length - 1;
            }

            ProxyHelper.playItem(this);
         }

         if (GameHelper.getFlags()[6]) {
            selectedItem = GameHelper.getSelectedSlot() + 1;
            if (selectedItem > ProxyHelper.getNames().length - 1) {
               selectedItem = 0;
            }

            ProxyHelper.playItem(this);
         }

         this.focusedItem = null;
      }

      if (MenuHelpers.getCursor() == 2) {
         if (GameHelper.getFlags()[4]) {
            // Sub-options wrap by the length of gridSpec's first row and, unlike names, do not
            // restart the preview or play the sound.
            selectedSub = CallDispatcher.getSelectedCol() - 1;
            if (selectedSub < 0) {
               selectedSub = ParcelHelpers.getGridSpec()[0].length - 1;
            }
         }

         if (GameHelper.getFlags()[6]) {
            selectedSub = CallDispatcher.getSelectedCol() + 1;
            if (selectedSub > ParcelHelpers.getGridSpec()[0].length - 1) {
               selectedSub = 0;
            }
         }

         this.focusedItem = null;
      }

      if (GameUtils.isTouching()) {
         int baseY;
         int stepY;
         // Row bands depend on orientation: landscape starts at 100 with steps of 40, portrait at
         // 110 with steps of 60. The 30 subtracted below moves the starts to 70 or 80.
         if (ParcelHelpers.getGridWidth() > CallDispatcher.getGridHeight()) {
            baseY = 100;
            stepY = 40;
         } else {
            baseY = 110;
            stepY = 60;
         }

         // Taking the arguments as x, y, width and height, each band is 234 = 3 * 78 wide and
         // centred. Checks run in order and a later match overwrites selectedTab, so a landscape
         // touch at y 80, inside both this band (15 to 95) and the name row (70 to 115), ends on
         // tab 1.
         if (MenuHelpers.isInsideRect(ParcelHelpers.getGridWidth() / 2 - 117, 15, 234, 80)) {
            selectedTab = 0;
            CoreHelpers.getInputPanel().dirty = true;
         }

         int centerX = ParcelHelpers.getGridWidth() / 2;
         baseY -= 30;
         if (MenuHelpers.isInsideRect(centerX - 117, baseY, 234, stepY + 5)) {
            selectedTab = 1;
            int previous = GameHelper.getSelectedSlot();
            // The touch x is mapped to one of three 78-pixel cells counted from the band's left
            // edge. At width 480 the edge is 123, so touch x 250 falls in cell (250 - 123) / 78 =
            // 1.
            selectedItem = (GameHelper.getTouchX() - (ParcelHelpers.getGridWidth() / 2 - 117)) / 78;
            if (selectedItem < 0) {
               selectedItem = 0;
            }

            int current = GameHelper.getSelectedSlot();
            String[] names = ProxyHelper.getNames();
            // A result past the last name is clamped to it; the sound plays only when the
            // selection read back differs from its value before the touch.
            if (current > names.length - 1) {
               selectedItem = names.length - 1;
            }

            if (previous != GameHelper.getSelectedSlot()) {
               ProxyHelper.playItem(this);
            }
         }

         // The sub-option band starts 5 below the end of the name row, at 115 in landscape or 145
         // in portrait, and is 65 high.
         if (MenuHelpers.isInsideRect(ParcelHelpers.getGridWidth() / 2 - 117, baseY + stepY + 5, 234, 65)) {
            selectedTab = 2;
            int previous = CallDispatcher.getSelectedCol();
            selectedSub = (GameHelper.getTouchX() - (ParcelHelpers.getGridWidth() / 2 - 117)) / 78;
            if (selectedSub < 0) {
               selectedSub = 0;
            }

            int current = CallDispatcher.getSelectedCol();
            String[] options = ParcelHelpers.getGridSpec()[0];
            if (current > options.length - 1) {
               selectedSub = options.length - 1;
            }

            if (previous != CallDispatcher.getSelectedCol()) {
               ProxyHelper.playItem(this);
            }
         }
      }

      // Flushing after super lets the base class see this frame's flags before they are cleared.
      super.handlePendingInput();
      GameHelper.flushState();
      GameUtils.flushInput();
   }

   @Override
   public void enter() {
      // Clears pause and the config's enabled flag and closes any open dialog before the base
      // class enters.
      GameScene.isPaused = false;
      CallDispatcher.getConfig().enabled = false;
      AppHelpers.closeDialog();
      super.enter();
      // Each entry starts on a random name and sub-option, then restarts the preview and plays the
      // sound.
      selectedItem = PlatformHelpers.randomInt(0, 3);
      selectedSub = PlatformHelpers.randomInt(0, 3);
      ProxyHelper.playItem(this);
      SceneState.active = false;
      InputPanel ip = CoreHelpers.getInputPanel();
      if (ip != null) {
         ip.defaultName = ParcelHelpers.getDefaultName();
      }

      MainScreen.stage = 0;
   }

   @Override
   public void draw(DrawCanvas g) {
      // Draws nothing while hidden. Scene content is drawn in scroll-translated coordinates, then
      // the translation is undone for the menu, HUD and title.
      if (!GameUtils.isHidden()) {
         MenuHelpers.beginDraw(g);
         CoreHelpers.translate(g, -GameHelper.getScrollX(), -ProxyHelper.getScrollY());
         if (!ParcelHelpers.isCameraRunning()) {
            // Item effects of mode 1 are applied before the sprites and preview and those of mode
            // 3 after them, so they end up behind and in front respectively; items with sprite
            // index -1 are skipped.
            for(int i = 0; i < AppHelpers.sizeOf(ScreenHelpers.getItemLists()[GameHelper.getSelectedSlot()]); ++i) {
               SpriteDrawer item = (SpriteDrawer)MenuHelpers.findItem(ScreenHelpers.getItemLists()[GameHelper.getSelectedSlot()], i);
               if (MenuHelpers.getSpriteIndex(item) != -1 && ParcelHelpers.getSpriteType(item) == 1) {
                  GameHelper.applyEffect(item, g);
               }
            }
         }

         MenuHelpers.drawSprites(g);
         int rowStep;
         // Rows are 20 apart on a 128-wide grid and 30 apart otherwise.
         if (ParcelHelpers.getGridWidth() == 128) {
            rowStep = 20;
         } else {
            rowStep = 30;
         }

         int[][] slotTable = AppHelpers.getSlotTable();
         int slot = GameHelper.getSelectedSlot();
         // The first preview layer depends on the slot and the selected column; the other two
         // depend only on the slot.
         int firstId = slotTable[slot][CallDispatcher.getSelectedCol()];
         int secondId = Helpers.getMiddleIds()[slot];
         int thirdId = CoreHelpers.getTopIds()[slot];
         // The board is drawn at the same origin the layers use, so the layers sit on it.
         GameUtils.drawImage(g, GameUtils.getBoardImage(), getPanelWidth(this), getPanelX(this) + getPanelY(this), 3);
         Sprite[] sprites = ScreenHelpers.getSpriteTable();
         Sprite gridSprite1 = sprites[firstId];
         Sprite gridSprite2 = sprites[secondId];
         Sprite gridSprite3 = sprites[thirdId];
         // A part whose sprite is not loaded is skipped, as Member.draw skips an unloaded sprite.
         boolean partsLoaded = gridSprite1 != null && gridSprite2 != null && gridSprite3 != null;
         if (partsLoaded) {
         Tile[] tiles = MenuHelpers.getTiles(gridSprite1);
         int[][][] gridData = GameHelper.getGridData();
         // Each layer draws the tile its gridData entry names for the current blink frame, at x =
         // panelWidth + dx + tile x and y = panelY + tile y + panelX - dy. With zero entries and
         // default fields that is (168 + tile x, 395 + tile y).
         int[] gridCoord = gridData[getBlink(this)][0];
         Tile tile = tiles[gridCoord[0]];
         short tileCode = ProxyHelper.getTileCode(tile);
         int left = getPanelWidth(this);
         int dx = gridCoord[1];
         byte tileX = GameUtils.getTileX(tile);
         int top = getPanelX(this);
         int dy = gridCoord[2];
         byte tileY = ParcelHelpers.getOffsetY(tile);
         ScreenHelpers.drawSlot(g, tileCode, left + dx + tileX, getPanelY(this) + (tileY + (top - dy)), 0, 0);
         Tile[] tiles2 = MenuHelpers.getTiles(gridSprite2);
         int[] gridCoord2 = gridData[getBlink(this)][1];
         Tile tile2 = tiles2[gridCoord2[0]];
         short tileCode2 = ProxyHelper.getTileCode(tile2);
         int left2 = getPanelWidth(this);
         int dx2 = gridCoord2[1];
         byte tileX2 = GameUtils.getTileX(tile2);
         int top2 = getPanelX(this);
         int dy2 = gridCoord2[2];
         byte tileY2 = ParcelHelpers.getOffsetY(tile2);
         ScreenHelpers.drawSlot(g, tileCode2, left2 + dx2 + tileX2, getPanelY(this) + (tileY2 + (top2 - dy2)), 0, 0);
         Tile[] tiles3 = MenuHelpers.getTiles(gridSprite3);
         int[] gridCoord3 = gridData[getBlink(this)][2];
         Tile tile3 = tiles3[gridCoord3[0]];
         short tileCode3 = ProxyHelper.getTileCode(tile3);
         int left3 = getPanelWidth(this);
         int dx3 = gridCoord3[1];
         byte tileX3 = GameUtils.getTileX(tile3);
         int top3 = getPanelX(this);
         int dy3 = gridCoord3[2];
         byte tileY3 = ParcelHelpers.getOffsetY(tile3);
         ScreenHelpers.drawSlot(g, tileCode3, left3 + dx3 + tileX3, getPanelY(this) + (tileY3 + (top3 - dy3)), 0, 0);
         }
         if (!ParcelHelpers.isCameraRunning()) {
            for(int i = 0; i < AppHelpers.sizeOf(ScreenHelpers.getItemLists()[GameHelper.getSelectedSlot()]); ++i) {
               SpriteDrawer item = (SpriteDrawer)MenuHelpers.findItem(ScreenHelpers.getItemLists()[GameHelper.getSelectedSlot()], i);
               if (MenuHelpers.getSpriteIndex(item) != -1 && ParcelHelpers.getSpriteType(item) == 3) {
                  GameHelper.applyEffect(item, g);
               }
            }
         }

         // Subtracting the canvas's current translation returns it to the origin, whatever scroll
         // was applied above.
         CoreHelpers.translate(g, -CallDispatcher.getTranslateX(g), -PlatformHelpers.getTranslateY(g));
         int width = ParcelHelpers.getGridWidth();
         if (width < 200) {
            // Narrow layout: background, then a preview fixed on blink frame 0, then the three
            // menu rows with arrows.
            Helpers.drawBackground(AppHelpers.getScreenBuffer(), ScreenHelpers.getBaseX(), ScreenHelpers.getBaseY(), Helpers.getScreenOffset(), ScreenHelpers.getHudY(), g);
            if (partsLoaded) {
            Tile[] smallTiles = MenuHelpers.getTiles(gridSprite1);
            int[][][] smallData = GameHelper.getGridData();
            int[] coord = smallData[0][0];
            Tile smallTile = smallTiles[coord[0]];
            short smallCode = ProxyHelper.getTileCode(smallTile);
            int centerX = ParcelHelpers.getGridWidth() / 2;
            int offsetX = coord[1];
            byte smallTileX = GameUtils.getTileX(smallTile);
            int baseY = ScreenHelpers.getBaseY();
            int menuOffset = rowStep * 3;
            int offsetY = coord[2];
            byte smallTileY = ParcelHelpers.getOffsetY(smallTile);
            // The small preview is centred horizontally and placed below the rows, at baseY + 30 +
            // 3 * rowStep (90 below baseY + 30 when rowStep is 30), further offset by getPanelY.
            ScreenHelpers.drawSlot(g, smallCode, centerX + offsetX + smallTileX, getPanelY(this) + (smallTileY + (baseY + 30 + menuOffset - offsetY)), 0, 0);
            Tile[] smallTiles2 = MenuHelpers.getTiles(gridSprite2);
            int[] coord2 = smallData[0][1];
            Tile smallTile2 = smallTiles2[coord2[0]];
            short smallCode2 = ProxyHelper.getTileCode(smallTile2);
            int centerX2 = ParcelHelpers.getGridWidth() / 2;
            int offsetX2 = coord2[1];
            byte smallTileX2 = GameUtils.getTileX(smallTile2);
            int baseY2 = ScreenHelpers.getBaseY();
            int offsetY2 = coord2[2];
            byte smallTileY2 = ParcelHelpers.getOffsetY(smallTile2);
            ScreenHelpers.drawSlot(g, smallCode2, centerX2 + offsetX2 + smallTileX2, getPanelY(this) + (smallTileY2 + (baseY2 + 30 + menuOffset - offsetY2)), 0, 0);
            Tile[] smallTiles3 = MenuHelpers.getTiles(gridSprite3);
            int[] coord3 = smallData[0][2];
            Tile smallTile3 = smallTiles3[coord3[0]];
            short smallCode3 = ProxyHelper.getTileCode(smallTile3);
            int centerX3 = ParcelHelpers.getGridWidth() / 2;
            int offsetX3 = coord3[1];
            byte smallTileX3 = GameUtils.getTileX(smallTile3);
            int baseY3 = ScreenHelpers.getBaseY();
            int offsetY3 = coord3[2];
            byte smallTileY3 = ParcelHelpers.getOffsetY(smallTile3);
            ScreenHelpers.drawSlot(g, smallCode3, centerX3 + offsetX3 + smallTileX3, getPanelY(this) + (smallTileY3 + (baseY3 + 30 + menuOffset - offsetY3)), 0, 0);
            }

            for(int j = 0; j < CallDispatcher.getMenuOptions().length; ++j) {
               if (MenuHelpers.getCursor() == j) {
                  BitmapWrapper cursorImage = CallDispatcher.getBitmap();
                  int cursorX = ScreenHelpers.getBaseX();
                  // The arrow bounces by 1 pixel when the random value mod 7 is above 3, and the
                  // selected row gets an arrow on each side.
                  int bounce = Helpers.getRandom() % 7 > 3 ? 1 : 0;
                  int cursorTop = ScreenHelpers.getBaseY();
                  int rowY = j * rowStep;
                  cursorX += 10;
                  ProxyHelper.drawTile(g, cursorImage, 0, 0, 13, 16, 2, cursorX + bounce, cursorTop + 35 + rowY, ProxyHelper.getTileFlags());
                  ProxyHelper.drawTile(g, CallDispatcher.getBitmap(), 0, 0, 13, 16, 0, ScreenHelpers.getBaseX() + Helpers.getScreenOffset() - 10 - (Helpers.getRandom() % 7 > 3 ? 1 : 0), ScreenHelpers.getBaseY() + 35 + rowY, ProxyHelper.getTileFlags());
               }

               CoreHelpers.drawString(ScreenHelpers.getFont(), g, CallDispatcher.getMenuOptions()[j], ScreenHelpers.getBaseX() + 20, ScreenHelpers.getBaseY() + 30 + j * rowStep, 0);
            }

            // The selected name and sub-option are drawn on rows 1 and 2, after their labels.
            CoreHelpers.drawString(ScreenHelpers.getFont(), g, ProxyHelper.getNames()[GameHelper.getSelectedSlot()], ScreenHelpers.getBaseX() + 70, rowStep * 1 + (ScreenHelpers.getBaseY() + 30), 0);
            CoreHelpers.drawString(ScreenHelpers.getFont(), g, ParcelHelpers.getGridSpec()[GameHelper.getSelectedSlot()][CallDispatcher.getSelectedCol()], ScreenHelpers.getBaseX() + 55, ScreenHelpers.getBaseY() + 30 + rowStep * 2, 0);
         } else {
            int rowTop;
            int rowGap;
            // Wide layout: two rows of three cells 78 apart, centred on the screen. At width 480
            // the cells sit at x 162, 240 and 318, the midpoints of the touch cells. Landscape
            // puts the rows at 100 and 145, portrait at 110 and 170.
            if (width > CallDispatcher.getGridHeight()) {
               rowTop = 100;
               rowGap = 45;
            } else {
               rowTop = 110;
               rowGap = 60;
            }

            for(int j = 0; j < 3; ++j) {
               if (j != GameHelper.getSelectedSlot()) {
                  GameUtils.drawImage(g, ProxyHelper.getPanelImage(), ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop, 3);
               } else {
                  // The arrow appears over the selected cell only when the cursor is on that row.
                  if (MenuHelpers.getCursor() == 1) {
                     BitmapWrapper cursorImage = CallDispatcher.getBitmap();
                     int cursorX = ParcelHelpers.getGridWidth() / 2;
                     int bounce = Helpers.getRandom() % 7 > 3 ? 1 : 0;
                     cursorX -= 78;
                     ProxyHelper.drawTile(g, cursorImage, 0, 0, 13, 16, 4, cursorX + j * 78, rowTop - 20 + bounce, ProxyHelper.getTileFlags());
                  }

                  GameUtils.drawImage(g, AppHelpers.getCursorImage(), ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop, 3);
               }

               CoreHelpers.drawString(ScreenHelpers.getFont(), g, ProxyHelper.getNames()[j], ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop - 5, 2);
            }

            for(int j = 0; j < 3; ++j) {
               if (j != CallDispatcher.getSelectedCol()) {
                  GameUtils.drawImage(g, ProxyHelper.getPanelImage(), ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop + rowGap, 3);
               } else {
                  if (MenuHelpers.getCursor() == 2) {
                     BitmapWrapper cursorImage = CallDispatcher.getBitmap();
                     int cursorX = ParcelHelpers.getGridWidth() / 2;
                     int bounce = Helpers.getRandom() % 7 > 3 ? 1 : 0;
                     cursorX -= 78;
                     ProxyHelper.drawTile(g, cursorImage, 0, 0, 13, 16, 4, cursorX + j * 78, rowTop + rowGap - 20 + bounce, ProxyHelper.getTileFlags());
                  }

                  GameUtils.drawImage(g, AppHelpers.getCursorImage(), ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop + rowGap, 3);
               }

               // Sub-option labels come from the selected slot's row of gridSpec, so they change
               // with the name selection.
               CoreHelpers.drawString(ScreenHelpers.getFont(), g, ParcelHelpers.getGridSpec()[GameHelper.getSelectedSlot()][j], ParcelHelpers.getGridWidth() / 2 - 78 + j * 78, rowTop + rowGap - 5, 2);
            }

            // With the cursor on the name row, the arrow is drawn at the top centre.
            if (MenuHelpers.getCursor() == 0) {
               ProxyHelper.drawTile(g, CallDispatcher.getBitmap(), 0, 0, 13, 16, 4, ParcelHelpers.getGridWidth() / 2, (Helpers.getRandom() % 7 > 3 ? 1 : 0) + 20, ProxyHelper.getTileFlags());
            }
         }

         AppHelpers.drawHud(CoreHelpers.getInputPanel(), g);
         // The clip is reset to the full grid before the title is drawn.
         AppHelpers.setClip(g, 0, 0, ParcelHelpers.getGridWidth(), CallDispatcher.getGridHeight());
         TextRenderer p1 = GameHelper.getPaint();
         StringBuilder title = new StringBuilder();
         CallDispatcher.append(title, AppHelpers.getCurrentName());
         // The title is the current name, a one-entry decoded separator and the screen title,
         // drawn at (5, 5).
         CallDispatcher.append(title, PlatformHelpers.decode(getLabelCodes(), 87, 1, 974));
         CallDispatcher.append(title, ProxyHelper.getTitle());
         Helpers.drawPanel(p1, g, ParcelHelpers.toStr(title), 5, 5, 0, ScreenHelpers.getFont());
         // The base class draws last, on top of everything above.
         super.draw(g);
      }
   }

   /**
    * Copies the tables loadTables stored for the selected slot into LevelMap and the shared tile
    * buffer, then resets the map, sets its current offset and sets the grid size from the board
    * coordinates.
    */
   public void prepareLevel() {
      LevelMap.tileIds = new int[ParcelHelpers.getTileData()[GameHelper.getSelectedSlot()].length];

      for(int i = 0; i < ParcelHelpers.getTileData()[GameHelper.getSelectedSlot()].length; ++i) {
         // The tile buffer must be at least as long as the slot's tile data.
         ScreenHelpers.getTileBuffer()[i] = ParcelHelpers.getTileData()[GameHelper.getSelectedSlot()][i];
      }

      LevelMap.tileFlags = GameHelper.getGrid()[GameHelper.getSelectedSlot()];
      LevelMap.cellSize = ProxyHelper.getSizes()[GameHelper.getSelectedSlot()];
      LevelMap.layerCount = GameHelper.getPreset()[GameHelper.getSelectedSlot()];
      LevelMap.startIndex = GameHelper.getPreset()[GameHelper.getSelectedSlot()];
      LevelMap.width = CoreHelpers.getCounts()[GameHelper.getSelectedSlot()];
      LevelMap.height = CallDispatcher.getOffsets()[GameHelper.getSelectedSlot()];
      // startIndex ends as the slot offset plus one, replacing the preset value written above:
      // slot 1 gives 4 + 1 = 5, and setCurrent receives 4.
      LevelMap.startIndex = getSlotOffsets(this)[GameHelper.getSelectedSlot()] + 1;
      ParcelHelpers.resetMap();
      ParcelHelpers.setCurrent(getSlotOffsets(this)[GameHelper.getSelectedSlot()]);
      GameUtils.setGridSizeAlt(false, getPanelWidth(this), getPanelX(this));
   }
}
