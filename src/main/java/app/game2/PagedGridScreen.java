/*
 * Drives a paged screen of member slots: five slots per page, previous and next arrows, three
 * action buttons and a detail panel for the member under the cursor. The constructor loads the
 * images and fixes the layout in static arrays. load, reset and moveSelection set the 1-based page
 * and the page count, and refreshSlots fills rowOffsets with the member ids on that page. refresh
 * resolves the selected member and the bar sizes, and draw renders everything from that state.
 * Input comes through handlePendingInput, which consumes key flags and, when a touch is pending,
 * runs handleInput. Most calls go through static dispatch and get wrappers that act only while an
 * outside check passes, so a failed check turns the call into a no-op, null or 0.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.UiHelpers;

public class PagedGridScreen extends BaseCodec {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static PlayerState state = new PlayerState();
    public static int[] buttonStates;
    public static int[] buttonX;
    public static Object currentSlot;
    public static ItemList members;
    public static int originY;
    public static int ownerId;
    public static boolean pressed;

    /**
     * Read only in slices through getEncodedData(); each decode call gets a start, a length and a
     * number. The slices used by the constructor and draw follow one another with no gap or
     * overlap, so a new entry must not shift the existing starts.
     */
    private static final short[] encodedData = {
            2319, 2386, 2369, 2372, 2369, 2386, 2319, 2321, 2327, 2318, 2384, 2382, 2375, 719, 658, 641,
            644, 641, 658, 719, 723, 718, 656, 654, 647, 2507, 2454, 2437, 2432, 2437, 2454, 2507, 2518,
            2519, 2506, 2452, 2442, 2435, 997, 952, 939, 942, 939, 952, 997, 1018, 996, 954, 932, 941, 830,
            867, 880, 885, 880, 867, 830, 800, 831, 865, 895, 886, 1903, 1842, 1825, 1828, 1825, 1842, 1903,
            1906, 1902, 1840, 1838, 1831, 2846, 2883, 2896, 2901, 2896, 2883, 2846, 2816, 2822, 2847, 2881,
            2911, 2902, 1926, 2011, 1992, 1997, 1992, 2011, 1926, 1949, 1927, 2009, 1991, 1998, 2704, 2765,
            2782, 2779, 2782, 2765, 2704, 2698, 2705, 2767, 2769, 2776, 3229, 3264, 3283, 3286, 3283, 3264,
            3229, 3204, 3228, 3266, 3292, 3285, 2536, 2485, 2470, 2467, 2470, 2485, 2536, 2269, 2179, 2205,
            2196, 331, 278, 261, 256, 261, 278, 331, 341, 336, 330, 276, 266, 259, 1376, 1341, 1326, 1323,
            1326, 1341, 1376, 1406, 1402, 1377, 1343, 1313, 1320, 809, 884, 871, 866, 871, 884, 809, 823, 816,
            808, 886, 872, 865, 841, 788, 775, 770, 775, 788, 841, 855, 862, 840, 790, 776, 769, 2697, 2772,
            2759, 2754, 2759, 2772, 2697, 2711, 2719, 2696, 2774, 2760, 2753, 3169, 3132, 3119, 3114, 3119, 3132,
            3169, 3196, 3198, 3168, 3134, 3104, 3113, 999, 954, 937, 940, 937, 954, 999, 1018, 1017, 998, 952,
            934, 943, 1864, 1813, 1798, 1795, 1798, 1813, 1864, 1877, 1877, 1865, 1815, 1801, 1792, 2376, 2418,
            2346, 621, 2960, 2961, 3024,
    };
    static BitmapWrapper tileOpen;
    static BitmapWrapper tileClosed;
    static BitmapWrapper tileLocked;
    static BitmapWrapper tileSpecial;
    static BitmapWrapper headerA;
    static BitmapWrapper headerB;
    static BitmapWrapper headerC;
    static BitmapWrapper pieceD;
    static BitmapWrapper pieceB;
    static BitmapWrapper pieceC;
    public static int labelY;
    public static int cellWidth;
    public static int scrollOffset;
    public static int animTicks;
    public static int footerY;
    public static int infoX;
    public static int infoLabelX;
    public static int boardHeight;
    public static Sprite4 headerSmall;
    public static Sprite4 headerLarge;
    public static int labelX;
    static BitmapWrapper background;
    static BitmapWrapper slotFrame;
    static BitmapWrapper cursorA;
    static BitmapWrapper pieceA;
    /**
     * Seven images, indexed in draw by GameUtils.typeOf(selected member), so a type outside 0..6
     * throws, and draw's catch then skips the rest of that frame.
     */
    static BitmapWrapper[] slotLabels;
    public static int boardLeft;
    public static int boardTop;
    public static int rowY;
    /**
     * Three points: the previous arrow at index 0, a centred point at index 1 and the next arrow
     * at index 2; handleInput and draw read only 0 and 2.
     */
    static int[][] slotPositions;
    /**
     * Five top-left corners, one per visible slot, indexed by the same row number as rowOffsets
     * and activeRow.
     */
    static int[][] buttonPositions;
    public static ItemList itemList;
    public static ItemList tempList;
    static int lastX;
    static int lastY;
    public static PagedGridScreen instance;
    public static Sprite4 headerTiny;
    public static boolean reversed;
    public static int[] columnX = new int[0];
    public static int[] columnValues = new int[0];
    /**
     * One entry per visible slot. refreshSlots overwrites each with a member id, or with -1 past
     * the end of the list, and refresh and draw look members up by these values rather than by
     * list position.
     */
    static int[] rowOffsets;
    /**
     * A width in pixels, not a percentage: lastX scaled against the size of primaryStream and then
     * against pieceC's width.
     */
    int mpPercent;
    Member selectedMember;
    /**
     * Index 0..4 into rowOffsets and buttonPositions for the slot under the cursor.
     */
    int activeRow;
    int dragDelta;
    /**
     * Last value read from AppHelpers.now() while dragging; 0 marks that no drag is in progress,
     * so a real reading of 0 restarts the drag.
     */
    int prevValue;
    /**
     * Press offsets for the previous arrow (index 0) and next arrow (index 1). A value of 1 draws
     * that arrow one pixel lower while a touch is on it.
     */
    int[] pairCounts;
    /**
     * Bobbing offset for the pointer above the active slot; refresh moves it between 0 and -3.
     */
    int selectedIndex;
    /**
     * Baseline for the HP bar, set once in the constructor to GameUtils.bottomY() + 80; the bar is
     * drawn upward from it.
     */
    int bottomY;
    /**
     * A height in pixels, not a percentage: hp/maxHp scaled to pieceA's height.
     */
    int hpPercent;
    /**
     * 1-based page number; page p shows list items (p - 1) * 5 through (p - 1) * 5 + 4.
     */
    int pendingIndex;
    /**
     * Pages needed for the current list at five per page, always rounded up.
     */
    int pageCount;

    static {
        // Placeholder values that stay in place until refreshSlots writes real ids for a page.
        rowOffsets = new int[]{-2, -1, 0, 1, 2};
    }

    public PagedGridScreen() {
        dragDelta = 0;
        activeRow = 0;
        prevValue = 0;
        reversed = true;
        // Three sprites are built from these images with the size arguments 28, 30 and 11.
        BitmapWrapper headerSmallImage = PlatformHelpers.loadImage(ParcelHelpers.decode(PagedGridScreen.getEncodedData(), 0, 13, 2336));
        BitmapWrapper headerLargeImage = PlatformHelpers.loadImage(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(PagedGridScreen.getEncodedData(), 13, 12, 736));
        BitmapWrapper headerTinyImage = PlatformHelpers.loadImage(GameUtils.decode(PagedGridScreen.getEncodedData(), 25, 13, 2532));
        headerSmall = new Sprite4(headerSmallImage, 28, 28);
        headerLarge = new Sprite4(headerLargeImage, 30, 30);
        headerTiny = new Sprite4(headerTinyImage, 11, 11);
        background = PlatformHelpers.loadImage(AppHelpers.decode(PagedGridScreen.getEncodedData(), 38, 12, 970));
        cursorA = PlatformHelpers.loadImage(CallDispatcher.decode(PagedGridScreen.getEncodedData(), 50, 12, 785));
        tileOpen = PlatformHelpers.loadImage(GameUtils.decode(PagedGridScreen.getEncodedData(), 62, 12, 1856));
        // slotFrame is assigned again further down, and that later image is the one kept.
        slotFrame = PlatformHelpers.loadImage(ParcelHelpers.decode(PagedGridScreen.getEncodedData(), 74, 13, 2865));
        tileClosed = PlatformHelpers.loadImage(GameHelper.decode(PagedGridScreen.getEncodedData(), 87, 12, 1961));
        tileLocked = PlatformHelpers.loadImage(PlatformHelpers.decode(PagedGridScreen.getEncodedData(), 99, 12, 2751));
        tileSpecial = PlatformHelpers.loadImage(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(PagedGridScreen.getEncodedData(), 111, 12, 3250));
        slotLabels = new BitmapWrapper[7];
        // File names are the decoded prefix, the number i + 7 and the decoded suffix, so the seven
        // images are numbered 7 through 13.
        for (int i = 0; i < 7; i++) {
            BitmapWrapper[] labels = PagedGridScreen.getSlotLabels();
            StringBuilder builder = new StringBuilder();
            CallDispatcher.append(builder, UiHelpers.decode(PagedGridScreen.getEncodedData(), 123, 7, 2503));
            ScreenUtils.appendInt(builder, i + 7);
            CallDispatcher.append(builder, AppHelpers.decode(PagedGridScreen.getEncodedData(), 130, 4, 2291));
            labels[i] = PlatformHelpers.loadImage(Bridge.toText(builder));
        }
        headerA = PlatformHelpers.loadImage(GameHelper.decode(PagedGridScreen.getEncodedData(), 134, 13, 356));
        headerB = PlatformHelpers.loadImage(ParcelHelpers.decode(PagedGridScreen.getEncodedData(), 147, 13, 1359));
        headerC = PlatformHelpers.loadImage(PlatformHelpers.decode(PagedGridScreen.getEncodedData(), 160, 13, 774));
        slotFrame = PlatformHelpers.loadImage(PlatformHelpers.decode(PagedGridScreen.getEncodedData(), 173, 13, 870));
        pieceA = PlatformHelpers.loadImage(Helpers.decode(PagedGridScreen.getEncodedData(), 186, 13, 2726));
        pieceB = PlatformHelpers.loadImage(UiHelpers.decode(PagedGridScreen.getEncodedData(), 199, 13, 3150));
        pieceC = PlatformHelpers.loadImage(ProxyHelper.decode(PagedGridScreen.getEncodedData(), 212, 13, 968));
        pieceD = PlatformHelpers.loadImage(GameHelper.decode(PagedGridScreen.getEncodedData(), 225, 13, 1895));
        infoX = 200;
        boardHeight = 219;
        // The board is centred 20 pixels wider than the panel on each side: with centerX 240 and
        // width 200, boardLeft = 240 - 120 = 120.
        boardLeft = ProxyHelper.centerX() - (ParcelHelpers.width() + 40) / 2;
        int centerY = ProxyHelper.centerY();
        int panelHeight = ParcelHelpers.height();
        // The top edge here comes from the vertical centre; the layout below uses
        // ParcelHelpers.top() instead, and the two agree only when the panel is centred.
        int panelTop = centerY - panelHeight / 2;
        boardTop = panelTop;
        int panelLeft = ProxyHelper.panelLeft();
        int panelWidth = ParcelHelpers.width();
        infoLabelX = panelLeft + panelWidth - 81;
        rowY = panelTop + 29;
        cellWidth = 120;
        animTicks = 80;
        int halfWidth = panelWidth / 2;
        int halfClosedWidth = UiHelpers.widthOf(PagedGridScreen.getTileClosed()) / 2;
        int top = ParcelHelpers.top();
        int height = ParcelHelpers.height();
        int halfHeight = height / 2;
        int left = ProxyHelper.panelLeft();
        int width = ParcelHelpers.width();
        // The left arrow sits 34 pixels in from the bottom-left corner, the middle point is
        // centred using half the closed tile's width, and the right arrow sits 41 pixels in from
        // the right edge.
        slotPositions = new int[][]{{panelLeft + 34, panelTop + panelHeight - 42},
                {panelLeft + halfWidth - halfClosedWidth, halfHeight + top + 33},
                {left + width - 41, top + height - 42}};
        int halfPanelWidth = width / 2;
        // The five slots form an arch: with left 0, top 0, width 300 and height 200 they land at
        // (25,118), (57,138), (136,98), (215,138) and (247,118). The right pair subtracts an extra
        // 28 so that it mirrors the left pair.
        buttonPositions = new int[][]{{left + 25, top + height - 82}, {left + 57, top + height - 62},
                {halfPanelWidth + left - 14, top + height - 102}, {left + width - 57 - 28, top + height - 62},
                {left + width - 25 - 28, top + height - 82}};
        pairCounts = new int[]{0, 0};
        selectedIndex = 0;
        labelX = left + 73;
        labelY = height / 2 + top + 5;
        footerY = top + height - 22;
        // Three columns spaced 80 pixels apart around a point 8 pixels left of the panel centre.
        columnX = new int[]{width / 2 + left - 8 - 80, width / 2 + left - 8, width / 2 + left - 8 + 80};
        columnValues = new int[]{0, 0, 0};
        bottomY = GameUtils.bottomY() + 10 + 70;
        hpPercent = 0;
        itemList = new ItemList(UiHelpers.emptyText());
        tempList = new ItemList(UiHelpers.emptyText());
        // The screen starts on page 1 of a placeholder count of 2; load or reset replaces the
        // count from the real list.
        pendingIndex = 1;
        pageCount = 2;
    }

    /**
     * Each static getter below returns its field only while one outside check holds, and otherwise
     * returns null or 0. Callers index or draw the result directly, so a failed check shows up as
     * an exception that refresh or draw catches.
     */
    public static BitmapWrapper getPieceA() {
        if (CallDispatcher.mode() <= 0) return pieceA;
        else return null;

    }

    /**
     * Every decode call reads its slice through this method, so a null here makes the image loads
     * and label text fail.
     */
    public static short[] getEncodedData() {
        if (Helpers.getState() <= 0) return encodedData;
        else return null;

    }

    public static BitmapWrapper getHeaderC() {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) return headerC;
        else return null;

    }

    public static BitmapWrapper getPieceB() {
        if (GameUtils.ready() >= 0) return pieceB;
        else return null;

    }

    public static void dispatchAction(Object object, int I) {
        if (ParcelHelpers.phase2() <= 0) ((PagedGridScreen) object).onAction(I);
        else return;

    }

    public static BitmapWrapper getCursorA() {
        if (CallDispatcher.mode() < 0) return cursorA;
        else return null;

    }

    public static BitmapWrapper getTileLocked() {
        if (Bridge.phase() < 0) return tileLocked;
        else return null;

    }

    /**
     * Used by refresh, refreshSlots, moveColumn and draw; here the check passes only on a strictly
     * positive gate, unlike getPageCount's non-negative test on the same gate.
     */
    public static int[] getRowOffsets() {
        if (ProxyHelper.gate() > 0) return rowOffsets;
        else return null;

    }

    /**
     * Returns 0 when the gate is negative. moveSelection then treats any page as the last one and
     * refuses to move right.
     */
    public static int getPageCount(Object object) {
        if (ProxyHelper.gate() >= 0) return ((PagedGridScreen) object).pageCount;
        else return 0;

    }

    public static int getBottomY(Object object) {
        if (ScreenUtils.gate() >= 0) return ((PagedGridScreen) object).bottomY;
        else return 0;

    }

    public static int getPrevValue(Object object) {
        if (GameUtils.ready() >= 0) return ((PagedGridScreen) object).prevValue;
        else return 0;

    }

    public static void dispatchHandleInput(Object object) {
        if (Helpers.getState() <= 0) ((PagedGridScreen) object).handleInput();
        else return;

    }

    public static int[][] getSlotPositions() {
        if (ParcelHelpers.phase2() < 0) return slotPositions;
        else return null;

    }

    public static int getPendingIndex(Object object) {
        if (GameHelper.gate() <= 0) return ((PagedGridScreen) object).pendingIndex;
        else return 0;

    }

    public static int getMpPercent(Object object) {
        if (ParcelHelpers.phase2() <= 0) return ((PagedGridScreen) object).mpPercent;
        else return 0;

    }

    /**
     * Unlike most wrappers here, this one needs a strictly positive check before reset runs.
     */
    public static void dispatchReset(Object object) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) ((PagedGridScreen) object).reset();
        else return;

    }

    public static BitmapWrapper getTileSpecial() {
        if (PlatformHelpers.state() > 0) return tileSpecial;
        else return null;

    }

    public static Member getSelectedMember(Object object) {
        if (PlatformHelpers.state() >= 0) return ((PagedGridScreen) object).selectedMember;
        else return null;

    }

    public static BitmapWrapper[] getSlotLabels() {
        if (GameHelper.gate() <= 0) return slotLabels;
        else return null;

    }

    public static BitmapWrapper getSlotFrame() {
        if (CallDispatcher.mode() < 0) return slotFrame;
        else return null;

    }

    public static void dispatchMoveSelection(Object object, int I) {
        if (PlatformHelpers.state() > 0) ((PagedGridScreen) object).moveSelection(I);
        else return;

    }

    public static int getHpPercent(Object object) {
        if (CallDispatcher.mode() < 0) return ((PagedGridScreen) object).hpPercent;
        else return 0;

    }

    public static int getLastX() {
        if (Bridge.phase() < 0) return lastX;
        else return 0;

    }

    public static BitmapWrapper getTileClosed() {
        if (CallDispatcher.mode() <= 0) return tileClosed;
        else return null;

    }

    public static int getActiveRow(Object object) {
        if (GameHelper.gate() <= 0) return ((PagedGridScreen) object).activeRow;
        else return 0;

    }

    public static int[] getPairCounts(Object object) {
        if (CallDispatcher.mode() <= 0) return ((PagedGridScreen) object).pairCounts;
        else return null;

    }

    public static BitmapWrapper getPieceC() {
        if (ParcelHelpers.phase2() < 0) return pieceC;
        else return null;

    }

    public static BitmapWrapper getTileOpen() {
        if (PlatformHelpers.state() > 0) return tileOpen;
        else return null;

    }

    public static void dispatchScroll(Object object, int I) {
        if (AppHelpers.canDraw() <= 0) ((PagedGridScreen) object).scroll(I);
        else return;

    }

    public static BitmapWrapper getHeaderB() {
        if (Bridge.phase() < 0) return headerB;
        else return null;

    }

    public static int[][] getButtonPositions() {
        if (GameUtils.ready() >= 0) return buttonPositions;
        else return null;

    }

    public static BitmapWrapper getPieceD() {
        if (CallDispatcher.mode() < 0) return pieceD;
        else return null;

    }

    public static BitmapWrapper getHeaderA() {
        if (CallDispatcher.mode() < 0) return headerA;
        else return null;

    }

    /**
     * I == 0 steps back one page and any other value steps forward one. The page is clamped to
     * 1..pageCount, and listeners are told only when it actually changes.
     */
    private void moveSelection(int I) {
        // pages hold five entries each
        if (!Bridge.isWide()) {
            // pageCount is recomputed before moving, from the same list that reset() counts.
            pageCount = ((AppHelpers.sizeOf(AppHelpers.defaultList()) / 5) + (AppHelpers.sizeOf(AppHelpers.defaultList()) % 5 > 0 ? 1 : 0));
        } else {
            // Ceiling division: 12 entries gives 12 / 5 = 2 plus 1 for the remainder 2, so 3
            // pages, and an empty list gives 0 pages.
            pageCount = ((AppHelpers.sizeOf(Bridge.primaryStream()) / 5) + (AppHelpers.sizeOf(Bridge.primaryStream()) % 5 > 0 ? 1 : 0));
        }
        int current = (PagedGridScreen.getPendingIndex(this));
        int newIndex = (current);
        if ((I) == 0) {
            // Left
            if ((newIndex) == 1) return;
            else {
                int temp = (newIndex - 1);
                newIndex = temp;
                if ((newIndex) < 1) newIndex = 1;
            }
        } else {
            // Right
            int total = (PagedGridScreen.getPageCount(this));
            // Already on the last page, or past it: with pageCount 3 and pendingIndex 3, a right
            // move returns without notifying.
            if ((newIndex) >= (total)) return;
            else {
                int temp = (newIndex + 1);
                newIndex = temp;
                if ((newIndex) > (total)) newIndex = (total);
            }
        }
        // The comparison is against the value read on entry, so a clamp that lands back on the
        // same page causes no notification.
        if ((newIndex) != (current)) {
            pendingIndex = (newIndex);
            Bridge.notifyChanged(this);
        }
    }

    private void selectRow(int I) {
        activeRow = (int) (I);
        animTicks = (int) (0);
    }

    /**
     * Action 0 resets the screen to page 1, action 1 sends message 1 with the selected member's id
     * to the owner (only when a member is selected), and action 2 selects the current slot. The
     * frame is committed for every I, including values that match no action.
     */
    private void onAction(int I) {
        if ((I) == 0) {
            PagedGridScreen.dispatchReset(this);
        } else if ((I) == 1) {
            if (PagedGridScreen.getSelectedMember(this) != null) {
                AppHelpers.sendMessage(Helpers.ownerId(), 1, AppHelpers.idOf(PagedGridScreen.getSelectedMember(this)));
            }
        } else if ((I) == 2) {
            ScreenUtils.select(Helpers.currentSlot());
        }
        AppHelpers.commitFrame(GameHelper.display());
    }

    /**
     * Moves the cursor one slot, spilling onto the neighbouring page at either end. I == 0 moves
     * forward one slot and any other value moves back.
     */
    private void moveColumn(int I) {
        int index = (getActiveRow(this));
        int limit = (getPendingIndex(this));
        if ((I) == 0) { // Right
            index = ((int) (index + 1));
        } else { // Left
            index = ((int) (index - 1));
        }

        // Stepping past the last slot: from slot 4 on page 1 of 3, index becomes 5, so the page
        // becomes 2 and the cursor goes to slot 0. On the last page the cursor stays on slot 4.
        if ((index) >= (PagedGridScreen.getRowOffsets().length)) {
            if ((limit) < (PagedGridScreen.getPageCount(this))) {
                int temp1 = (limit + 1);
                limit = ((int) temp1);
                index = ((int) (0));
            } else {
                index = ((int) (PagedGridScreen.getRowOffsets().length - 1));
            }
        }

        // Stepping before slot 0: on page 2 the cursor wraps to slot 4 of page 1, and on page 1 it
        // stays at slot 0.
        if ((index) < 0) {
            if ((limit) > 1) {
                index = ((int) (PagedGridScreen.getRowOffsets().length - 1));
                int temp2 = (limit - 1);
                limit = ((int) temp2);
            } else {
                index = ((int) (0));
            }
        }

        // A new slot resets the detail scroll and the animation so that the new member's panel
        // starts from the top.
        if ((index) != getActiveRow(this)) {
            activeRow = (int) (index);
            scrollOffset = (int) (0);
            animTicks = (int) (0);
        }

        // Listeners are told only on a page change, so moving within a page never triggers a
        // notification.
        if ((limit) != getPendingIndex(this)) {
            pendingIndex = (limit);
            Bridge.notifyChanged(this);
        }
    }

    /**
     * Key scrolling moves 12 pixels per step from the current scroll position: at position 30, I =
     * -1 gives 18, and going below 0 is clamped to 0. The upper clamp re-reads
     * GameUtils.scrollPos() and compares it with the selected member's dialog limit.
     */
    private void scroll(int I) {
        scrollOffset = (int) (GameUtils.scrollPos());
        scrollOffset = (int) (scrollOffset + (I) * 12);
        if ((scrollOffset) < 0) scrollOffset = ((int) (0));
        int currentScroll = (GameUtils.scrollPos());
        int maxScroll = (AppHelpers.limitOf(CallDispatcher.dialogOf(PagedGridScreen.getSelectedMember(this))));
        if ((currentScroll) > (maxScroll)) scrollOffset = (int) (maxScroll);
    }

    private void handleInput() {
        // Each tap target below has two phases. justPressed marks it as pressed so draw can offset
        // it, and the action fires only while the touch is both pressed and held, which also
        // clears the mark.
        if (ParcelHelpers.isPressed()) {
            for (int I = 0; I < 5; I++) {
                int x = PagedGridScreen.getButtonPositions()[I][0];
                int y = PagedGridScreen.getButtonPositions()[I][1];

                // Slot hit boxes are 30 by 30 from each corner; the cursor jumps only when the
                // touched slot differs from the active one.
                if ((ScreenUtils.hitTest(x, y, 30, 30))) {
                    if ((ParcelHelpers.isPressed())) {
                        if ((GameUtils.isHeld())) {
                            if ((I) != PagedGridScreen.getActiveRow(this)) {
                                PagedGridScreen.dispatchSelectRow(this, (I));
                            }
                        }
                    }
                }
            }

            int x1 = PagedGridScreen.getSlotPositions()[0][0];
            int y1 = PagedGridScreen.getSlotPositions()[0][1];
            // Arrow hit boxes are 20 by 20, starting 5 pixels up and left of the arrow's position.
            if ((ScreenUtils.hitTest((x1 - 5), (y1 - 5), 20, 20))) {
                if (UiHelpers.justPressed())
                    PagedGridScreen.getPairCounts(this)[0] = 1;

                if ((ParcelHelpers.isPressed())) {
                    if ((GameUtils.isHeld())) {
                        PagedGridScreen.dispatchMoveSelection(this, 0);
                        PagedGridScreen.getPairCounts(this)[0] = 0;
                    }
                }
            }

            int x2 = PagedGridScreen.getSlotPositions()[2][0];
            int y2 = PagedGridScreen.getSlotPositions()[2][1];
            if ((ScreenUtils.hitTest((x2 - 5), (y2 - 5), 20, 20))) {
                if (UiHelpers.justPressed())
                    PagedGridScreen.getPairCounts(this)[1] = 1;

                if ((ParcelHelpers.isPressed())) {
                    if ((GameUtils.isHeld())) {
                        PagedGridScreen.dispatchMoveSelection(this, 1);
                        PagedGridScreen.getPairCounts(this)[1] = 0;
                    }
                }
            }

            // One tap target per entry in ProxyHelper.buttonX; the loop index doubles as the
            // action number passed to onAction.
            for (int I = 0; I < ProxyHelper.buttonX().length; I++) {
                int tx = (ProxyHelper.buttonX()[I]);
                if ((ScreenUtils.hitTest((tx - 5), (Helpers.originY() - 5), 20, 20))) {
                    if (UiHelpers.justPressed())
                        PlatformHelpers.buttonStates()[I] = 1;

                    if ((ParcelHelpers.isPressed())) {
                        if ((GameUtils.isHeld())) {
                            PagedGridScreen.dispatchAction(this, (I));
                            PlatformHelpers.buttonStates()[I] = 0;
                        }
                    }
                }
            }
        } else {
            // With no press, the first three button offsets and both arrow offsets drop back to 0,
            // so nothing stays drawn as pushed.
            PlatformHelpers.buttonStates()[0] = 0;
            PlatformHelpers.buttonStates()[1] = 0;
            PlatformHelpers.buttonStates()[2] = 0;
            PagedGridScreen.getPairCounts(this)[0] = 0;
            PagedGridScreen.getPairCounts(this)[1] = 0;
        }
        // Drag scrolling over the dialog area, checked whether or not a press was seen above.
        if ((ScreenUtils.hitTest(UiHelpers.listX(), 0, GameHelper.infoEdge(), (GameUtils.bottomY() + ProxyHelper.frameTicks())))) {
            if ((GameUtils.isTouched())) {
                // The first touched frame only records the starting reading, so its delta is 0 and
                // the scroll position does not jump.
                if ((PagedGridScreen.getPrevValue(this)) == 0)
                    prevValue = (int) (AppHelpers.now());
                int prev = (PagedGridScreen.getPrevValue(this));
                int touchY = (AppHelpers.now());
                // Delta is previous minus current: readings of 100 then 90 give 10, which is added
                // to the scroll position. The reference then moves to 90 so the next frame
                // measures only new movement.
                dragDelta = (int) (prev - touchY);
                if ((dragDelta) != 0) {
                    scrollOffset = (int) (dragDelta + GameUtils.scrollPos());
                    prevValue = (int) (touchY);
                }
                // Same clamps as scroll(): below 0 is reset to 0, and above the dialog limit is
                // set to the limit.
                if ((GameUtils.scrollPos()) < 0) scrollOffset = (int) (0);
                int currentScroll = (GameUtils.scrollPos());
                int maxScroll = (AppHelpers.limitOf(CallDispatcher.dialogOf(PagedGridScreen.getSelectedMember(this))));
                if ((currentScroll) > (maxScroll)) scrollOffset = (int) (maxScroll);
            } else {
                // Releasing the touch clears the reference, so the next touch starts a fresh drag.
                prevValue = (int) (0);
            }
        }
    }

    /**
     * Stores the pair; lastX later feeds mpPercent through getLastX in refresh.
     */
    public static void setOffset(int I, int I2) {
        lastX = I;
        lastY = I2;
    }

    /**
     * tempList is replaced with an empty list, while the members of kind 1 from primaryStream are
     * appended to defaultList. defaultList is not cleared here, so each call appends them again.
     */
    public static void refreshMembers() {
        tempList = new ItemList(UiHelpers.emptyText());
        for (int i = 0; i < AppHelpers.sizeOf(Bridge.primaryStream()); i++) {
            Member member = ((Member) ScreenUtils.getItem(Bridge.primaryStream(), i));
            if ((member) != null) {
                if (AppHelpers.kindOf(member) == 1) {
                    GameHelper.add(AppHelpers.defaultList(), member);
                }
            }
        }
    }

    /**
     * reversed is set to the opposite of isWide, and its false case counts primaryStream, matching
     * moveSelection and load for the wide layout. The cursor returns to slot 0 of page 1.
     */
    private void reset() {
        reversed = !Bridge.isWide();
        pendingIndex = 1;
        activeRow = 0;
        if (!reversed) {
            pageCount = ((AppHelpers.sizeOf(Bridge.primaryStream()) / 5) + (AppHelpers.sizeOf(Bridge.primaryStream()) % 5 > 0 ? 1 : 0));
        } else {
            pageCount = ((AppHelpers.sizeOf(AppHelpers.defaultList()) / 5) + (AppHelpers.sizeOf(AppHelpers.defaultList()) % 5 > 0 ? 1 : 0));
        }
        Bridge.notifyChanged(this);
        animTicks = (int) (0);
    }

    /**
     * Creates the screen only when Bridge.instance() is null. The object returned comes from
     * Bridge.instance(), read again after the constructor runs, not from the static field assigned
     * here.
     */
    public static PagedGridScreen getInstance() {
        if (Bridge.instance() == null)
            instance = new PagedGridScreen();
        return Bridge.instance();
    }

    public static void dispatchSelectRow(Object object, int I) {
        if (ProxyHelper.gate() >= 0) ((PagedGridScreen) object).selectRow(I);
        else return;

    }

    public static int getSelectedIndex(Object object) {
        if (CallDispatcher.mode() <= 0) return ((PagedGridScreen) object).selectedIndex;
        else return 0;

    }

    public static void dispatchMoveColumn(Object object, int I) {
        if (Bridge.phase() < 0) ((PagedGridScreen) object).moveColumn(I);
        else return;

    }

    public static BitmapWrapper getBackground() {
        if (GameUtils.ready() >= 0) return background;
        else return null;

    }

    /** Where the list's cursor points, as the last load set it. */
    public static int cursorX, cursorY;

    public static void setCursor(int x, int y) {
        cursorX = x;
        cursorY = y;
    }

    /**
     * Opens the screen on a new list with the cursor on the middle slot of page 1. Listeners are
     * notified before pageCount is recalculated, and the passed list is counted only in the wide
     * layout.
     */
    public void load(ItemList list, int x, int y) {
        itemList = list;
        ProxyHelper.setCursor(x, y);
        pendingIndex = 1;
        activeRow = 2;
        Bridge.notifyChanged(this);
        reversed = true;
        ScreenUtils.reset();
        if (Bridge.isWide()) {
            pageCount = ((AppHelpers.sizeOf(list) / 5) + (AppHelpers.sizeOf(list) % 5 > 0 ? 1 : 0));
        } else {
            pageCount = ((AppHelpers.sizeOf(AppHelpers.defaultList()) / 5) + (AppHelpers.sizeOf(AppHelpers.defaultList()) % 5 > 0 ? 1 : 0));
        }
    }

    @Override
    public void refresh() {
        try {
            // The counter follows frameTicks plus 4 and is capped at 80; once frameTicks reaches
            // 80 it is left unchanged.
            if ((ProxyHelper.frameTicks()) < 80) {
                animTicks = (int) (ProxyHelper.frameTicks() + 4);
                if ((animTicks) > 80) animTicks = (int) (80);
            }

            // The selected member is found by the id stored for the active slot, in defaultList
            // or, in the wide layout, in primaryStream, the same list refreshSlots reads from.
            selectedMember = AppHelpers.itemAt(AppHelpers.defaultList(), PagedGridScreen.getRowOffsets()[PagedGridScreen.getActiveRow(this)]);
            if (Bridge.isWide()) {
                selectedMember = AppHelpers.itemAt(Bridge.primaryStream(), PagedGridScreen.getRowOffsets()[PagedGridScreen.getActiveRow(this)]);
            }

            GameHelper.flushClock(Helpers.currentSlot());
            int frame = Helpers.frameCounter();
            // With consecutive frame numbers, frames 0, 2 and 4 of every ten each subtract one, so
            // the offset reaches -3 before frames 6 to 9 reset it to 0.
            if ((frame % 10) < 6) {
                if ((frame % 2) == 0) {
                    selectedIndex = (int) (PagedGridScreen.getSelectedIndex(this) - 1);
                }
            } else {
                selectedIndex = (int) (0);
            }

            Member member = PagedGridScreen.getSelectedMember(this);
            if ((member) != null) {
                // Integer steps in this order: hp 30 of maxHp 120 gives 3000 / 120 = 25, and with
                // pieceA 40 high that gives 25 * 40 / 100 = 10 pixels. A maxHp of 0 or an empty
                // primaryStream throws, and the catch below keeps the previous sizes.
                hpPercent = (int) (Helpers.hp(member) * 100 / Helpers.maxHp(member) * ScreenUtils.heightOf(PagedGridScreen.getPieceA()) / 100);
                mpPercent = (int) (PagedGridScreen.getLastX() * 100 / AppHelpers.sizeOf(Bridge.primaryStream()) * UiHelpers.widthOf(PagedGridScreen.getPieceC()) / 100);
            }
        } catch (Exception e) {
        }
    }

    public void refreshSlots() {
        ItemList list = AppHelpers.defaultList();
        if (Bridge.isWide()) list = Bridge.primaryStream();
        // Page 2 starts at item 5. Slots past the end of the list get -1, and a null member leaves
        // that slot's previous id in place.
        int startIndex = (PagedGridScreen.getPendingIndex(this) - 1) * 5;
        for (int I = startIndex; (I) < (int) (startIndex + 5); I++) {
            if ((I) >= AppHelpers.sizeOf(list)) {
                PagedGridScreen.getRowOffsets()[I - startIndex] = (int) (-1);
            } else {
                Member member = ((Member) ScreenUtils.getItem(list, I));
                if ((member) != null) PagedGridScreen.getRowOffsets()[I - startIndex] = (int) (AppHelpers.idOf(member));
            }
        }
        UiHelpers.release(GameHelper.display());
    }

    @Override
    public void handlePendingInput() {
        // Nothing is handled while CallDispatcher reports active, including the key flags below,
        // which stay set until a later call.
        if (CallDispatcher.isActive()) return;

        if (Helpers.hasPending()) {
            if (!Helpers.isBlocked(Bridge.stateOf())) {
                if (!ScreenUtils.isNullTarget(CallDispatcher.pendingTarget())) {
                    PagedGridScreen.dispatchHandleInput(this);
                }
            }
        }

        // Each key flag is cleared before its action, so one press acts once however long the flag
        // was set.
        if (GameHelper.keyStates()[8]) {
            GameHelper.keyStates()[8] = false;
            PagedGridScreen.dispatchScroll(this, +1);
        }
        if (GameHelper.keyStates()[2]) {
            GameHelper.keyStates()[2] = false;
            PagedGridScreen.dispatchScroll(this, -1);
        }

        if (GameHelper.keyStates()[4]) {
            GameHelper.keyStates()[4] = false;
            // Key 4 passes +1, which moveColumn treats as a backward step; key 6 passes 0, which
            // is the forward step.
            PagedGridScreen.dispatchMoveColumn(this, +1);
        }
        if (GameHelper.keyStates()[6]) {
            GameHelper.keyStates()[6] = false;
            PagedGridScreen.dispatchMoveColumn(this, 0);
        }
        if (GameHelper.keyStates()[13]) {
            GameHelper.keyStates()[13] = false;
            ScreenUtils.select(Helpers.currentSlot());
        }
        if (GameHelper.keyStates()[12]) {
            GameHelper.keyStates()[12] = false;
            PagedGridScreen.dispatchReset(this);
        }

        GameUtils.tick();
    }

    @Override
    public void onPause() {
        // The flag is set before the superclass pause runs.
        TableLoader.dirty = true;
        super.onPause();
    }

    @Override
    public void draw(DrawCanvas canvas) {
        // Any exception in the steps below is caught and the rest of the frame is skipped without
        // any error being shown.
        try {
            ScreenUtils.bindCanvas(Helpers.currentSlot(), canvas);
            UiHelpers.drawHeader(canvas);

            GameUtils.drawBitmap(canvas, PagedGridScreen.getBackground(), ProxyHelper.panelLeft(), ParcelHelpers.top(), 0);

            BitmapWrapper sel = PagedGridScreen.getPieceB();
            // pieceB is centred horizontally on the panel and vertically on the line one pixel
            // below its top.
            GameUtils.drawBitmap(canvas, sel, (ProxyHelper.panelLeft() + ((ParcelHelpers.width()) / 2)) - (UiHelpers.widthOf(sel) / 2), (ParcelHelpers.top() + 1) - (ScreenUtils.heightOf(PagedGridScreen.getPieceB()) / 2), 0);

            // The lower bar starts 13 pixels right of and 5 pixels below pieceB's corner, and its
            // width is mpPercent in pixels.
            int dx = ((ProxyHelper.panelLeft() + ((ParcelHelpers.width()) / 2)) - (UiHelpers.widthOf(PagedGridScreen.getPieceB()) / 2)) + 13;
            int dy = ((ParcelHelpers.top() + 1) - (ScreenUtils.heightOf(PagedGridScreen.getPieceB()) / 2)) + 5;
            int dw = PagedGridScreen.getMpPercent(this);
            int dh = ScreenUtils.heightOf(PagedGridScreen.getPieceB());

            // Box, gauge, then image over the same rectangle; the same three-call sequence is
            // repeated for each area drawn below.
            AppHelpers.drawBox(canvas, dx, dy, dw, dh);

            Helpers.drawGauge(canvas);
            ProxyHelper.drawImage(canvas, dx, dy, dw, dh);

            GameUtils.drawBitmap(canvas, PagedGridScreen.getPieceC(), dx, dy, 0);
            CallDispatcher.flush(canvas);

            ParcelHelpers.drawFrame(canvas);
            UiHelpers.drawHeader(canvas);
            // Each button is drawn one pixel lower while its buttonStates entry is 1.
            GameUtils.drawBitmap(canvas, PagedGridScreen.getHeaderC(), ProxyHelper.buttonX()[0], Helpers.originY() + PlatformHelpers.buttonStates()[0], 0);
            GameUtils.drawBitmap(canvas, PagedGridScreen.getTileSpecial(), ProxyHelper.buttonX()[1], Helpers.originY() + PlatformHelpers.buttonStates()[1], 0);
            GameUtils.drawBitmap(canvas, PagedGridScreen.getHeaderB(), ProxyHelper.buttonX()[2], Helpers.originY() + PlatformHelpers.buttonStates()[2], 0);

            BitmapWrapper headerImage;
            int panelX, panelY, pressOffset, flag;
            // Both branches pick the same image and position and differ only in the flag passed to
            // drawSprite: 0 in the wide layout, 1 otherwise.
            if (Bridge.isWide()) {
                headerImage = PagedGridScreen.getHeaderA();
                panelX = ProxyHelper.buttonX()[1];
                panelY = Helpers.originY();
                pressOffset = PlatformHelpers.buttonStates()[1];
                flag = 0;
            } else {
                headerImage = PagedGridScreen.getHeaderA();
                panelX = ProxyHelper.buttonX()[1];
                panelY = Helpers.originY();
                pressOffset = PlatformHelpers.buttonStates()[1];
                flag = 1;
            }
            ProxyHelper.drawSprite(canvas, headerImage, 0, 0, 17, 17, flag, panelX, panelY + pressOffset, 0);

            if ((PagedGridScreen.getSelectedMember(this)) != null) {

                // The detail panel is inset 30 pixels from each side and covers the top half of
                // the panel.
                int bx = ProxyHelper.panelLeft() + 30;
                int by = ParcelHelpers.top() + 13;
                int bw = ParcelHelpers.width() - 60;
                int bh = ParcelHelpers.height() / 2;

                AppHelpers.drawBox(canvas, bx, by, bw, bh);

                Helpers.drawGauge(canvas);
                ProxyHelper.drawImage(canvas, bx, by, bw, bh);

                GameHelper.drawDialog(PagedGridScreen.getSelectedMember(this), canvas, CallDispatcher.dialogColor(), GameHelper.textSize());
                CallDispatcher.flush(canvas);
                UiHelpers.drawHeader(canvas);
                ParcelHelpers.drawFrame(canvas);

                TextMetrics text = UiHelpers.bodyFont();
                StringBuilder title = new StringBuilder();
                String prefix;
                // The count prefix appears only when the member's count is positive; otherwise the
                // title is the label alone.
                if (ParcelHelpers.countOf(PagedGridScreen.getSelectedMember(this)) > 0) {
                    StringBuilder sb = new StringBuilder();
                    CallDispatcher.append(sb, GameHelper.decode(PagedGridScreen.getEncodedData(), 238, 3, 2308));
                    ScreenUtils.appendInt(sb, ParcelHelpers.countOf(PagedGridScreen.getSelectedMember(this)));
                    CallDispatcher.append(sb, CallDispatcher.decode(PagedGridScreen.getEncodedData(), 241, 1, 589));
                    prefix = Bridge.toText(sb);
                } else {
                    prefix = UiHelpers.emptyText();
                }
                CallDispatcher.append(title, prefix);
                CallDispatcher.append(title, CallDispatcher.labelOf(PagedGridScreen.getSelectedMember(this)));
                String titleText = Bridge.toText(title);
                int centerX = ProxyHelper.panelLeft();
                // Alignment value 2 is used with the panel's horizontal centre as x.
                UiHelpers.drawText(text, canvas, titleText, (ParcelHelpers.width() / 2) + centerX, ParcelHelpers.top() + 15, 2);

                TextMetrics font = ProxyHelper.titleFont();
                StringBuilder s = new StringBuilder();
                CallDispatcher.append(s, CallDispatcher.decode(PagedGridScreen.getEncodedData(), 242, 3, 3070));
                ScreenUtils.appendInt(s, UiHelpers.slotHeight(PagedGridScreen.getSelectedMember(this)));
                UiHelpers.drawText(font, canvas, Bridge.toText(s), ProxyHelper.panelLeft() + 30, GameUtils.bottomY() - 2, 0);
                GameUtils.drawBitmap(canvas, PagedGridScreen.getPieceD(), ProxyHelper.panelLeft() + 36, GameUtils.bottomY() + 10, 0);
                int hx = ProxyHelper.panelLeft() + 36;
                // The bar is hpPercent pixels tall and ends at bottomY, so it grows upward as hp
                // rises: with bottomY 300 and hpPercent 10 it spans y 290 to 300.
                int hy = PagedGridScreen.getBottomY(this) - PagedGridScreen.getHpPercent(this);
                int hw = 7;
                int hh = PagedGridScreen.getHpPercent(this);
                AppHelpers.drawBox(canvas, hx, hy, hw, hh);

                Helpers.drawGauge(canvas);
                ProxyHelper.drawImage(canvas, hx, hy, hw, hh);

                int middleY = GameUtils.bottomY() + 10;
                int footerX = ProxyHelper.panelLeft() + 36;
                GameUtils.drawBitmap(canvas, PagedGridScreen.getPieceA(), footerX, middleY, 0);
                CallDispatcher.flush(canvas);
                ParcelHelpers.drawFrame(canvas);
                UiHelpers.drawHeader(canvas);
                // The label image is chosen by the member's type, the same value used to pick the
                // slot sprite frame below.
                GameUtils.drawBitmap(canvas, PagedGridScreen.getSlotLabels()[GameUtils.typeOf(PagedGridScreen.getSelectedMember(this))], ProxyHelper.panelLeft() + 39 - 5 + 14, GameUtils.bottomY() + 12, 0);
            }

            int qx = UiHelpers.listX();
            int qy = GameUtils.bottomY();
            int qw = GameHelper.infoEdge() + 5;
            int qh = ProxyHelper.frameTicks() + 8;
            AppHelpers.drawBox(canvas, qx, qy, qw, qh);

            Helpers.drawGauge(canvas);
            ProxyHelper.drawImage(canvas, qx, qy, qw, qh);

            if ((PagedGridScreen.getSelectedMember(this)) != null) {
                GameUtils.drawBitmap(canvas, PagedGridScreen.getSlotFrame(), UiHelpers.listX(), GameUtils.bottomY(), 0);
            }
            CallDispatcher.flush(canvas);
            ParcelHelpers.drawFrame(canvas);
            UiHelpers.drawHeader(canvas);

            // The dialog area is framed one pixel lower and 3 pixels shorter than the box drawn
            // just above it.
            int rx = UiHelpers.listX();
            int ry = GameUtils.bottomY() + 1;
            int rw = GameHelper.infoEdge();
            int rh = ProxyHelper.frameTicks() + 5;
            AppHelpers.drawBox(canvas, rx, ry, rw, rh);

            Helpers.drawGauge(canvas);
            ProxyHelper.drawImage(canvas, rx, ry, rw, rh);

            Member active = PagedGridScreen.getSelectedMember(this);
            if ((active) != null) {
                DialogView dialog = CallDispatcher.dialogOf(active);
                // The dialog is drawn at the current scroll position only when it and its frame
                // both exist.
                if ((dialog) != null && ScreenUtils.dialogFrame(dialog) != null) {
                    ProxyHelper.drawDialog(dialog, canvas, GameUtils.scrollPos());
                }
            }

            CallDispatcher.flush(canvas);
            // Arrows appear in the wide layout, or when defaultList holds more than one page (more
            // than 5 entries).
            if ((!Bridge.isWide() && AppHelpers.sizeOf(AppHelpers.defaultList()) > 5) || Bridge.isWide()) {
                if ((PagedGridScreen.getPendingIndex(this)) > 1) {
                    BitmapWrapper previous = PagedGridScreen.getCursorA();
                    int[] pos = PagedGridScreen.getSlotPositions()[0];
                    // The previous arrow is shown only after page 1, and the next arrow only
                    // before the last page.
                    GameUtils.drawBitmap(canvas, previous, pos[0], pos[1] + PagedGridScreen.getPairCounts(this)[0], 0);
                }

                if ((PagedGridScreen.getPendingIndex(this)) < (PagedGridScreen.getPageCount(this))) {
                    BitmapWrapper next = PagedGridScreen.getTileOpen();
                    int[] pos = PagedGridScreen.getSlotPositions()[2];
                    GameUtils.drawBitmap(canvas, next, pos[0], pos[1] + PagedGridScreen.getPairCounts(this)[1], 0);
                }
            }

            for (int I = 0; I < PagedGridScreen.getRowOffsets().length; I++) {
                int dx1, dy1, glow;

                // Only the active slot gets the bobbing pointer above it, which uses selectedIndex
                // as its vertical offset.
                if ((I) == PagedGridScreen.getActiveRow(this)) {
                    dy1 = PagedGridScreen.getSelectedIndex(this);
                    BitmapWrapper pointer = PagedGridScreen.getTileClosed();
                    int[] pos = PagedGridScreen.getButtonPositions()[I];
                    int ax = pos[0] + 10;
                    int ay = pos[1] + dy1 + 29 - 10;
                    GameUtils.drawBitmap(canvas, pointer, ax, ay, 0);
                    // the selected slot is drawn raised
                    dx1 = -10;
                    glow = 1;
                } else {
                    dx1 = 0;
                    glow = 0;
                    dy1 = 0;
                }

                // Slot contents are looked up by stored id, so a -1 or placeholder value that
                // matches no member falls through to the empty-slot frame.
                Member target = AppHelpers.itemAt(AppHelpers.defaultList(), PagedGridScreen.getRowOffsets()[I]);
                if (Bridge.isWide()) {
                    target = AppHelpers.itemAt(Bridge.primaryStream(), PagedGridScreen.getRowOffsets()[I]);
                }

                if ((target) != null) {
                    Sprite4 slot = CallDispatcher.spriteSheet();
                    byte type = GameUtils.typeOf(target);
                    int[] pos = PagedGridScreen.getButtonPositions()[I];
                    GameUtils.drawSpriteFrame(slot, type, pos[0], pos[1] + dy1 + dx1,
                            0, 0, canvas);

                    int iconVal = ScreenUtils.iconOf(target);
                    int ix = PagedGridScreen.getButtonPositions()[I][0] + 14;
                    int iy = PagedGridScreen.getButtonPositions()[I][1] + 14 + dy1 + dx1;
                    ParcelHelpers.drawIcon(canvas, iconVal, ix, iy, 0, ProxyHelper.labelColor());

                    int[] pos2 = PagedGridScreen.getButtonPositions()[I];
                    ProxyHelper.drawEntry(target, canvas, pos2[0], pos2[1] + dy1 + dx1);

                    // A member with a count of 0 gets the locked overlay drawn on top of its
                    // entry.
                    if (ParcelHelpers.countOf(target) == 0) {
                        BitmapWrapper locked = PagedGridScreen.getTileLocked();
                        int[] pos3 = PagedGridScreen.getButtonPositions()[I];
                        GameUtils.drawBitmap(canvas, locked, pos3[0], pos3[1] + dy1 + dx1, 0);
                    }

                    if (I == PagedGridScreen.getActiveRow(this)) {
                        Sprite4 mark = CallDispatcher.spriteSheet();
                        int[] pos3 = PagedGridScreen.getButtonPositions()[I];
                        GameUtils.drawSpriteFrame(mark, 7, pos3[0], pos3[1] + dy1 + dx1,
                                0, 0, canvas);
                    }

                    // Frame 7 marks the active slot, and frame 8 marks members of kind 1, the same
                    // kind refreshMembers copies.
                    if (AppHelpers.kindOf(target) == 1) {
                        Sprite4 mark = CallDispatcher.spriteSheet();
                        int[] pos3 = PagedGridScreen.getButtonPositions()[I];
                        GameUtils.drawSpriteFrame(mark, 8, pos3[0], pos3[1] + dy1 + dx1,
                                0, 0, canvas);
                    }
                } else {
                    Sprite4 frame = ParcelHelpers.spriteFor();
                    int[] pos = PagedGridScreen.getButtonPositions()[I];
                    // Empty slots use frame glow, which is 1 for the active slot and 0 for the
                    // others, drawn one pixel up and to the left.
                    GameUtils.drawSpriteFrame(frame, glow, pos[0] - 1, pos[1] - 1 + dy1 + dx1,
                            0, 0, canvas);
                }
            }
        } catch (Exception e) {
        }

    }
}
