/*
 * Draws a HUD panel with a boxed label and a countdown that starts from the label's measured size
 * and drops by one per second. init must run first: it sets lines, which update and the text part
 * of draw both require, gives the two dialog views one shared resource and token, and starts the
 * clock. update lays the panel out from the screen height, passes a message with the elapsed
 * milliseconds to UiHelper.showMessage, ticks the countdown and clears DialogView.pendingText at
 * zero. draw renders the box, the label and the count, placing the count under viewA in compact
 * mode and inside the panel otherwise. Fields are read through gated static accessors.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.UiHelper;

// A HUD panel showing a text line and a countdown that drops once per second;
// the pending text is cleared when the countdown reaches zero.
public class InfoPanel implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int textColor;
    private int baseX;
    private int height;
    /**
     * Decoded in two slices: entries 0-12 form the message text in update, and entry 13 forms the
     * count suffix in draw.
     */
    private static final short[] encodedChars = new short[]{(short)444, (short)426, (short)429, (short)429, (short)511, (short)498, (short)511, (short)435, (short)446, (short)428, (short)427, (short)482, (short)511, (short)1501};
    /**
     * Subtracted from the screen height in update and halved to center the count in draw.
     */
    private int panelHeight = 120;

    // Lay out the panel against the screen size, then tick the countdown once
    // per second.
    public void update() {
        // Does nothing until init has set lines.
        if (Helpers.getLines(this) != null) {
            int screenH = Bridge.screenHeight();
            int panelH = getPanelHeight(this);
            // The default layout uses an inset of 5 with slotHeight 45, and a screen taller than
            // panelH + 205 uses 55 and 5 instead. Example with panelH 120: screenH 400 gives 350 >
            // 275, so baseX is 225 and slotHeight is 5, while screenH 300 gives baseX 175 and
            // slotHeight 45.
            this.baseX = screenH - 5 - panelH;
            this.slotHeight = 45;
            if (screenH - 50 > panelH + 155) {
                this.baseX = screenH - 55 - panelH;
                this.slotHeight = 5;
            }
            DialogView2 viewA = GameUtils.getView(this);
            // viewA sits 35 units before baseX, at the panel's slot height.
            viewA.posX = getBaseX(this) - 35;
            viewA.offsetY = getSlotHeight(this);
            this.now = ProxyHelper.currentTime();
            StringBuilder sb = new StringBuilder();
            CallDispatcher.append(sb, UiHelper.decodeChars(getEncodedChars(), 0, 13, 479));
            GameUtils.appendLong(sb, getNow(this) - getLastTick(this));
            String pending = Bridge.build(sb);
            UiHelper.showMessage(pending);
            // The countdown drops at most once per update, and lastTick restarts from the current
            // time, so a gap of several seconds still counts as one tick.
            if (getNow(this) - getLastTick(this) >= 1000L) {
                this.lastTick = ProxyHelper.currentTime();
                this.count = getCount(this) - 1;
            }
            // The check uses equality, so the clear runs on each update while count is exactly
            // zero.
            if (getCount(this) == 0) {
                DialogView.pendingText = null;
            }
        }
    }

    
    private int slotHeight;
    private int count;

    
    // Setup the Info panel with a label and the two DialogViews
    public void init(String label, DialogView2 first, DialogView2 second) {
        this.lines = new String[]{label};
        this.height = 29;
        this.viewA = first;
        this.viewB = second;
        // Both views share one resource and one token, and first's bitmap is loaded from that
        // resource.
        BitmapWrapper resource = Bridge.newResource();
        second.resource = resource;
        first.resource = resource;
        first.token = second.token = CallDispatcher.newToken();
        first.bitmap = new BitmapWrapper(Helpers.loadBitmap(resource));
        // The cache's bitmap and the lengths of the view and the cache all come from first's spec.
        ProxyHelper.getCache(this).bitmap = new BitmapWrapper(Helpers.loadBitmap(AppHelpers.getSpec(first)));
        GameUtils.getView(this).length = CallDispatcher.getSize(AppHelpers.getSpec(first));
        ProxyHelper.getCache(this).length = CallDispatcher.getSize(AppHelpers.getSpec(first));
        this.lastTick = ProxyHelper.currentTime();
        // The countdown starts at a third of the label's measured size, with a minimum of 15: a
        // size of 60 gives 20, and a size of 30 gives 15.
        this.count = GameHelper.measure(Helpers.getLines(this)[0]) / 3;
        if (this.count < 15) {
            this.count = 15;
        }
        CallDispatcher.reset();
    }

    
    /**
     * Ignores every event.
     */
    @Override
    public void onEvent(int eventId, Object data) {
    }

    // Draw the panel box and text, then the countdown either under the view
    // (compact layout) or inside the panel.
    public void draw(DrawCanvas canvas) {
        int baseX = getBaseX(this);
        int topY = getSlotHeight(this);
        int panelH = getPanelHeight(this);
        int heightCheck = getHeight(this);
        int extraHeight = Helpers.isCompact() ? 0 : 10;
        // The box is drawn even before init, and it is 10 taller outside compact mode, so height
        // 29 gives 39.
        Bridge.drawBox(canvas, baseX, topY, panelH, heightCheck + extraHeight, 16777215, false);
        String[] lines = Helpers.getLines(this);
        if (lines != null) {
            String text = lines[0];
            int x = getBaseX(this);
            int y = getSlotHeight(this);
            int viewOffset = getHeight(this);
            int halfViewOffset = viewOffset / 2;
            int padding = Helpers.isCompact() ? 4 : 6;
            int textStart = x + 5;
            // The label sits at the slot height plus half the panel height, less the padding:
            // height 29 in non-compact mode gives slotHeight + 8. Its width is panelH - 10.
            int yOffset = y + (halfViewOffset + -padding);
            int panelHeightForLabel = getPanelHeight(this);
            int textColor = Helpers.getTextColor();
            CallDispatcher.drawLabel(canvas, text, textStart, yOffset, panelHeightForLabel + -10, viewOffset, textColor);
            // In compact mode the count and suffix are centered 5 below viewA. Otherwise a
            // mode-dependent prefix, the count and the decoded suffix are centered across the
            // panel at its lower edge.
            if (Helpers.isCompact()) {
                AppHelpers.drawHeader(GameUtils.getView(this), canvas);
                TextMetrics font = AppHelpers.getFont();
                StringBuilder sb = new StringBuilder();
                SceneUtils.appendInt(sb, getCount(this));
                CallDispatcher.append(sb, UiHelper.getSuffix());
                String formatted = Bridge.build(sb);
                DialogView2 view = GameUtils.getView(this);
                int centerX = ProxyHelper.getViewX(view) + GameHelper.getSpecSize(view) / 2;
                int viewHeight = Helpers.getViewHeight(view);
                int specialY = CallDispatcher.getViewOffset(view) + viewHeight + 5;
                Helpers.drawTitle(font, canvas, formatted, centerX, specialY, 2, Bridge.getTextColor());
            } else {
                boolean altMode = UiHelper.isAltMode();
                TextMetrics font = GameHelper.getLargeFont();
                StringBuilder sb = new StringBuilder();
                String prefix = altMode ? GameUtils.getPrefix() : SceneUtils.getLabel();
                CallDispatcher.append(sb, prefix);
                SceneUtils.appendInt(sb, getCount(this));
                String suffix = GameHelper.decodeText(getEncodedChars(), 13, 1, 1524);
                CallDispatcher.append(sb, suffix);
                String finalText = Bridge.build(sb);
                // Example: panelHeight 120 centers the text at baseX + 60.
                int centerX = getBaseX(this) + getPanelHeight(this) / 2;
                int yBot = getSlotHeight(this);
                int hLarge = getHeight(this);
                UiHelper.drawCentered(font, canvas, finalText, centerX, yBot + hLarge, 2);
            }
        }
    }

    /**
     * Each accessor returns its field only when its helper's level check passes, and otherwise
     * returns 0, 0L or null.
     */
    public static int getBaseX(Object o) { return GameHelper.checkLevel() <= 0 ? ((InfoPanel) o).baseX : 0; }
    public static int getCount(Object o) { return ParcelHelpers.getMode() <= 0 ? ((InfoPanel) o).count : 0; }
    public static short[] getEncodedChars() { return GameUtils.gateLevel() > 0 ? encodedChars : null; }
    public static int getHeight(Object o) { return SceneUtils.stateLevel() > 0 ? ((InfoPanel) o).height : 0; }
    public static long getLastTick(Object o) { return SceneUtils.stateLevel() >= 0 ? ((InfoPanel) o).lastTick : 0L; }
    public static long getNow(Object o) { return ProxyHelper.flagLevel() > 0 ? ((InfoPanel) o).now : 0L; }
    public static int getPanelHeight(Object o) { return ParcelHelpers.getMode() <= 0 ? ((InfoPanel) o).panelHeight : 0; }
    public static int getSlotHeight(Object o) { return AppHelpers.modeLevel() <= 0 ? ((InfoPanel) o).slotHeight : 0; }

    /**
     * Null until init runs; update and the text part of draw check it.
     */
    public String[] lines;
    public DialogView2 viewA;
    public DialogView2 viewB;
    long lastTick;
    long now;

}
