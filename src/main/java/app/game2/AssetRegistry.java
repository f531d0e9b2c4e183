/*
 * Keeps a game's shared images, per-slot renderers and slot table in static fields, and draws an
 * indexed slot either as a region of one of five shared images or from that slot's own renderer.
 * The draw methods first ask GameUtils for the shared images and the slot table; when a valid
 * table row exists they draw from the shared image, otherwise they use the renderer from
 * Bridge.getSlots() or call CallDispatcher.requestSlot when it is absent. loadResources fills the
 * shared images once, loadSlot builds one renderer per index, and readTable fills the five-column
 * table. The class assigns its fields but reads images, renderers and table back only through
 * Bridge and GameUtils accessors.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;

/**
 * Caches and manages game image assets: shared resource bitmaps,
 * and per-slot bitmaps loaded from individual files.
 */
public class AssetRegistry {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int variant;
    public static AssetManager assets;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static EntryMap EMPTY;
    public static int SKIP_STATE;
    public static Object missingHandler;
    public static BitmapWrapper placeholder;
    public static int slotCount;

    public static BitmapWrapper[] resources;

    public static byte[] bytes = null;
    public static short pendingShort = 0;

    /**
     * Holds 125 values that the decode calls read in consecutive ranges, each with an offset, a
     * length and a key. Together the ranges 0–4, 5–69, 70–90, 91–116 and 117–124 cover the whole
     * array with no overlap.
     */
    private static final short[] shortData = {
            3290, 3303, 3273, 3285, 3295, 2738, 2804, 2800,
            2810, 2738, 2783, 2804, 2810, 2733, 2739, 2797,
            2803, 2810, 2176, 2246, 2242, 2248, 2176, 2285,
            2246, 2248, 2206, 2177, 2271, 2241, 2248, 940,
            1002, 1006, 996, 940, 961, 1002, 996, 945,
            941, 1011, 1005, 996, 3184, 3126, 3122, 3128,
            3184, 3101, 3126, 3128, 3180, 3185, 3119, 3121,
            3128, 1142, 1072, 1076, 1086, 1142, 1051, 1072,
            1086, 1133, 1143, 1065, 1079, 1086, 593, 557,
            531, 543, 530, 530, 567, 531, 543, 537,
            539, 593, 557, 531, 543, 530, 530, 2756,
            2714, 2692, 2701, 1590, 1610, 1652, 1656, 1653,
            1653, 1616, 1652, 1656, 1662, 1660, 1590, 1610,
            1652, 1656, 1653, 1653, 1587, 1645, 1651, 1658,
            3015, 3065, 3061, 3064, 3064, 2289, 2285, 2272,
            2262, 2258, 2270, 2264, 2266
    };

    /**
     * Built when the class loads, from the first five table entries, so getShortData is already
     * called during static initialization.
     */
    public static ItemList itemList = new ItemList(CallDispatcher.decode(getShortData(), 0, 5, 3244));
    public static BitmapWrapper cache = null;
    /** Indexed slot renderers */
    public static SlotRenderer[] slots;
    public static int[][] slotTable;
    public static AssetRegistry instance;

    /**
     * Returns the table only while Bridge.getCheckValue() is zero or negative; a positive value
     * hands null to every decode call that follows.
     */
    public static short[] getShortData() {
        if (Bridge.getCheckValue() > 0)
            return null;
        return shortData;
    }

    /**
     * Each new instance registers itself with Bridge, so resetInstance also registers the
     * replacement.
     */
    public AssetRegistry() {
        Bridge.register(this);
    }

    /** Makes registry the shared instance. */
    public static void register(AssetRegistry registry) {
        instance = registry;
    }

    /**
     * Draws one frame of a slot, from the shared resource images when the slot table maps it.
     */
    public static void drawSlotScaled(DrawCanvas canvas, int index, int srcX, int srcLE,
                               int destPartNum, int destW, int w, int h, int angle) {
        // With no shared images, the slot's own bitmap is used and the source x is srcX * destW.
        // For example, srcX 3 with destW 16 starts at x 48, so srcX works as a frame column.
        BitmapWrapper[] resources = GameUtils.getResources();
        if (resources == null) {
            SlotRenderer slot = Bridge.getSlots()[index];
            if (slot == null) {
                CallDispatcher.requestSlot(index);
                return;
            }
            ProxyHelper.drawRegion(canvas, Bridge.getBitmap(slot), 0, srcX * destW, destW,
                    w, h, srcLE, destPartNum, angle);
            return;
        }

        SlotRenderer slot;
        int[] mapping;
        int[][] slotTable = app.game2.GameUtils.getSlotTable();
        if (slotTable != null) {
            // A table row is used only when the index lies inside the table and columns 1 to 4 are
            // all below 256. Any other row falls through to the slot's own renderer.
            if ((index < slotTable.length) && ((mapping = slotTable[index]) != null)
                    && (mapping[1] < 256) && (mapping[3] < 256)
                    && (mapping[2] < 256) && (mapping[4] < 256)) {
                int type = mapping[0];
                // entries of type 4 are always drawn from the slot's own image
                if (type != 4) {
                    // Column 0 selects the shared image. If that image is null, control continues
                    // to the slot's renderer instead of drawing nothing.
                    BitmapWrapper source = resources[type];

                    if (source != null) {
                        // This shared-image path still uses the srcX * destW origin and ignores
                        // the row's coordinates, which are only range-checked above.
                        ProxyHelper.drawRegion(canvas, source,
                                0, srcX * destW, destW, w, h, srcLE,
                                destPartNum, angle);
                        return;
                    }
                }
                slot = Bridge.getSlots()[index];
                if (slot == null) {
                    CallDispatcher.requestSlot(index);
                    return;
                }
            } else {
                slot = Bridge.getSlots()[index];
                if (slot == null) {
                    CallDispatcher.requestSlot(index);
                    return;
                }
            }
        } else {
            // Without a table, nothing is drawn while Bridge's state equals the skip state; no
            // slot is requested in that case.
            if (Bridge.getState() == Helpers.getSkipState()) {
                return;
            }
            slot = Bridge.getSlots()[index];
            if (slot == null) {
                CallDispatcher.requestSlot(index);
                return;
            }
        }
        // drawFrame takes the same values as drawRegion, but h comes right after the canvas.
        app.game2.GameUtils.drawFrame(slot, canvas, h, srcX, srcLE, destPartNum, destW, w, angle);
    }

    /**
     * Draws a slot through ParcelHelpers; the flag is not used.
     */
    public static void drawSlotFlagged(DrawCanvas canvas, int index, int srcX, int srcLE,
                                  int destPartNum, int destW, boolean mirror) {
        ParcelHelpers.drawSlot(canvas, index, srcX, srcLE, destPartNum, destW);
    }

    /**
     * Draws a slot's whole image, or its region of the shared resource images
     * when the slot table maps it inside their bounds.
     */
    public static void drawSlot(DrawCanvas canvas, int index, int srcX, int srcLE,
                         int destPartNum, int destW) {
        BitmapWrapper[] resources = GameUtils.getResources();
        if (resources == null) {
            SlotRenderer slot = Bridge.getSlots()[index];
            if (slot == null) {
                CallDispatcher.requestSlot(index);
            } else {
                BitmapWrapper bitmap = Bridge.getBitmap(slot);
                ProxyHelper.drawRegion(canvas, bitmap, 0, 0, Helpers.widthOf(bitmap),
                        CallDispatcher.heightOf(Bridge.getBitmap(slot)),
                        destPartNum, srcX, srcLE, destW);
            }
        } else {
            SlotRenderer slot;
            int[] entry;
            int[][] slotTable = app.game2.GameUtils.getSlotTable();
            if (slotTable != null) {
                // Short-circuiting checks the index against the table length before any row is
                // read. Columns 1 and 3 must be less than the mapped image's width, and columns 2
                // and 4 less than its height; for example, row {0, 40, 10, 32, 32} on a 64×64
                // image passes.
                if ((index >= slotTable.length)
                        || ((entry = slotTable[index])[1] >= Helpers.widthOf(resources[entry[0]]))
                        || ((entry = app.game2.GameUtils.getSlotTable()[index])[3] >= Helpers.widthOf(GameUtils.getResources()[entry[0]]))
                        || ((entry = app.game2.GameUtils.getSlotTable()[index])[2] >= CallDispatcher.heightOf(GameUtils.getResources()[entry[0]]))
                        || ((entry = app.game2.GameUtils.getSlotTable()[index])[4] >= CallDispatcher.heightOf(GameUtils.getResources()[entry[0]]))) {
                    slot = Bridge.getSlots()[index];
                    if (slot != null) {
                        Bridge.draw(slot, canvas, destPartNum, srcX, srcLE, destW);
                        return;
                    }
                    CallDispatcher.requestSlot(index);
                    return;
                }
                BitmapWrapper[] images = GameUtils.getResources();
                entry = app.game2.GameUtils.getSlotTable()[index];
                BitmapWrapper source = images[entry[0]];
                // When the mapped shared image is null, the method returns without drawing and
                // without requesting the slot.
                if (source != null) {
                    ProxyHelper.drawRegion(canvas, source,
                            entry[1],
                            entry[2],
                            entry[3],
                            entry[4],
                            destPartNum,
                            srcX,
                            srcLE,
                            destW);
                    return;
                }
                return;
            } else if (Bridge.getState() == Helpers.getSkipState()) {
                return;
            } else {
                slot = Bridge.getSlots()[index];
                if (slot == null) {
                    CallDispatcher.requestSlot(index);
                    return;
                }
            }
            Bridge.draw(slot, canvas, destPartNum, srcX, srcLE, destW);
        }
    }

    /**
     * Loads the shared resource images once.
     */
    public static void loadResources() {
        // Returning early when images exist means the five loads and the refresh run once, until
        // the accessor reports null again.
        if (GameUtils.getResources() != null) {
            return;
        }
        // The five names come from consecutive 13-entry ranges starting at offset 5, each with its
        // own key.
        BitmapWrapper[] images = new BitmapWrapper[5];
        images[0] = AppHelpers.loadImage(GameUtils.decode(getShortData(), 5, 13, 2717));
        images[1] = AppHelpers.loadImage(ProxyHelper.decode(getShortData(), 18, 13, 2223));
        images[2] = AppHelpers.loadImage(PlatformHelpers.decode(getShortData(), 31, 13, 899));
        images[3] = AppHelpers.loadImage(BillingUtil.decode(getShortData(), 44, 13, 3167));
        images[4] = AppHelpers.loadImage(AppHelpers.decode(getShortData(), 57, 13, 1113));
        resources = images;
        Helpers.refresh();
    }

    public static void loadSlot(int index) {
    	// In variant 1 the name is the range 70–86, then the index, then the range 87–90; a failed
    	// load leaves a placeholder renderer.
    	if(GameUtils.getVariant()==1){
    		 StringBuilder fileName = new StringBuilder();
		        CallDispatcher.append(fileName, GameUtils.decode(getShortData(), 70, 17, 638));
		        app.game2.GameUtils.appendInt(fileName, index);
		        CallDispatcher.append(fileName, BillingUtil.decode(getShortData(), 87, 4, 2794));
		        BitmapWrapper bitmap = PlatformHelpers.loadBitmap(Bridge.buildString(fileName));
		        if (bitmap != null) {
		            SlotRenderer slot = new SlotRenderer(bitmap, index);
		            Bridge.getSlots()[index] = slot;
		            return;
		        }
		        
		        Bridge.getSlots()[index] = new SlotRenderer(Helpers.placeholderBitmap(), index);
    	}else{
	        StringBuilder fileName = new StringBuilder();
	        CallDispatcher.append(fileName, Helpers.decode(getShortData(), 91, 17, 1561));
	        app.game2.GameUtils.appendInt(fileName, index);
	        CallDispatcher.append(fileName, app.game.GameHelper.decode(getShortData(), 108, 4, 1565));
      
	        BitmapWrapper bitmap = PlatformHelpers.loadBitmap(Bridge.buildString(fileName));
	        // Each successful load returns early, so only a placeholder outcome reaches the
	        // missing-slot notification at the end.
	        if (bitmap != null) {
	            SlotRenderer slot = new SlotRenderer(bitmap, index);
	            Bridge.getSlots()[index] = slot;
	            return;
	        }
	        StringBuilder dataPath = new StringBuilder();
	        // The fallback path is the variant number, the range 112–116, then the index.
	        app.game2.GameUtils.appendInt(dataPath, GameUtils.getVariant());
	        CallDispatcher.append(dataPath, ParcelHelpers.decode(getShortData(), 112, 5, 2964));
	        app.game2.GameUtils.appendInt(dataPath, index);
	        byte[] data = GameHelper.readBytes(Bridge.buildString(dataPath));
	        if (data != null) {
	            byte[] check = AppHelpers.getChecksums();
	            // data whose length does not match the stored check value is rejected
	            boolean mismatch = ((check != null && data.length % 127 != check[index]));
	            if (!mismatch) {
	                bitmap = AppHelpers.createImage(data, 0, data.length);
	                if (bitmap != null) {
	                    SlotRenderer slot = new SlotRenderer(bitmap, index);
	                    Bridge.getSlots()[index] = slot;
	                    return;
	                }
	            }
	        }
	        Bridge.getSlots()[index] = new SlotRenderer(Helpers.placeholderBitmap(), index);
    	}
        
        // Reached from both branches, and always after the slot has been given the placeholder
        // bitmap.
        CallDispatcher.notifyMissing(Helpers.getMissingHandler(), index);
    }

    /** Initialize resource cache */
    public static void initCache() {
        Helpers.refresh();
        // The cache is a one-by-one image made from the single pixel value 0x88000000.
        cache = ProxyHelper.createRgbImage(new int[]{0x88000000}, 1, 1, true);
    }

    public static void initSlots() {
        ProxyHelper.configure(app.game2.GameUtils.getConfig());
        // The new array starts all null, so every slot is loaded lazily through requestSlot the
        // first time it is drawn.
        slots = new SlotRenderer[ParcelHelpers.getSlotCount()];
    }

    public static void resetInstance() {
        instance = null;
        instance = new AssetRegistry();
    }

    public static void trimSlots() {
        int loaded = 0;
        // Renderers are counted and trimmed only on ticks that are multiples of 1000. On any other
        // tick loaded stays 0, so the reset below cannot happen.
        if (Helpers.getTick() % 1000 == 0) {
            int i = 0;
            while (true) {
                SlotRenderer[] all = Bridge.getSlots();
                if (i >= all.length) {
                    break;
                }
                SlotRenderer slot = all[i];
                if (slot != null) {
                    ++loaded;
                    Helpers.trim(slot);
                }
                ++i;
            }
        }
        // For example, at tick 2000 with 250 loaded renderers and shouldReset true, the slots
        // field is replaced with a fresh, empty array of the configured size.
        if (loaded > 200 && Bridge.shouldReset()) {
            slots = new SlotRenderer[ParcelHelpers.getSlotCount()];
        }
    }

    public void readTable() {
        try {
            int[] dimensions = new int[2];
            // The data comes from the name in the range 117–124. It starts with a short row count,
            // and each row is one byte for the image type followed by four shorts.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(GameHelper.readBytes(GameHelper.decode(getShortData(), 117, 8, 2239))));
            // The count is kept as a short while the table gets count rows of five ints each,
            // matching the five values read per row.
            short count = (short) (dimensions[0] = GameUtils.readShort(in));
            dimensions[1] = 5;
            slotTable = (int[][]) Helpers.newArray(Helpers.intType(), dimensions);
            int i = 0;
            while (i < count) {
                app.game2.GameUtils.getSlotTable()[i][0] = PlatformHelpers.readByte(in);
                app.game2.GameUtils.getSlotTable()[i][1] = GameUtils.readShort(in);
                app.game2.GameUtils.getSlotTable()[i][2] = GameUtils.readShort(in);
                app.game2.GameUtils.getSlotTable()[i][3] = GameUtils.readShort(in);
                app.game2.GameUtils.getSlotTable()[i][4] = GameUtils.readShort(in);
                ++i;
            }
        } catch (Exception ex) {
            // Any exception is logged and not rethrown. Rows read before the failure keep their
            // values, and the rest stay as newArray created them.
            app.game.GameHelper.logError(ex);
        }
    }
}
