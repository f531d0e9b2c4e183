/*
 * Shows a queue of timed dialog lines as an on-screen box and advances through that queue over
 * time. addEntry builds each entry, gives it a display time from the current mode, and appends it
 * to the queue keyed by this menu. The first entry in an empty queue is shown at once. layout
 * wraps the front entry's text into labels and sizes the box. draw renders either a plain text box
 * or, when the entry has an image, a framed panel with a progress bar. tick drops the front entry
 * once it has been idle long enough and shows the next one.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.DrawHelper;

public class ChoiceMenu implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int counter;
    public static ChoiceMenu current;
    public static int padding;
    /** Width of the frame around an open menu; the menu's x is its anchor less this border. */
    public static int border;
    public static Object session;

    private static final short[] encoded = {3196,3134,3122,3130,3133,3098,3134,3122,3124,3126,3196,3134,3114,3079,3126,3115,3111,3110,3105,3126,3169,3127,3124,3132,3120,3133,3131,3132,3133,3197,3107,3133,3124,2075,2076,2068,2077,2085,2067,2075,2054,2086,2077,2081,2074,2077,2053,868,2589,886,848,7581,854,792,795,792,553,7675,792,859,848,857,844,2741,2707,5214,2709,2779,2722,2779,3050,5176,2779,2712,2707,2714,2703};
    /**
     * The table is returned only while CallDispatcher.currentState() is negative, and null
     * otherwise. Callers read fixed slices of it, each given by an offset, a length and a key:
     * 0–33, 33–47, 47, 48, 49–63 and 63–77.
     */
    public static short[] table() { return CallDispatcher.currentState() < 0 ? encoded : null; }

    public static BitmapWrapper emptyImage;
    static {
        // Runs once when the class loads, before any instance exists, so table() is read under
        // whatever state holds at that moment.
        emptyImage = PlatformHelpers.loadBitmap(SceneUtils.decode(table(), 0, 33, 3155));
    }

    public int posX;
    public int posY;
    public int inset;
    public int boxY;
    public int anchorX;
    public int anchorY;
    public String[] labels;
    /**
     * Each instance builds its own stream from the 14-value slice starting at offset 33.
     */
    public IoStream stream = new IoStream(PlatformHelpers.decodeBytes(table(), 33, 14, 2162));
    public int startX = 5;
    public int contentWidth;
    public int titleY;
    public int boxHeight;
    /**
     * addEntry sets this to 1 when the screen mode is 128.
     */
    public int mode = 2;
    public int spacing = 20;
    public int idleTicks;
    /**
     * layout resets this to 100 on every call, or to 128 on a 128 screen mode.
     */
    public int maxWidth = 100;
    public boolean active = false;
    /** The dialog line being shown, the entry it links to, and the choice state of the menu. */
    public TimedEntry entry;
    public TimedEntry linked;
    public DialogView2 dialog;
    public int phase;
    public int ticksLeft;
    public int itemCount;
    public int selectedIndex;
    public int choiceIndex;
    /**
     * Drops the wrapped labels and the whole queue for this menu, so draw and tick return early
     * until an entry is added again.
     */
    public void clearItems() {
        this.labels = null;
        ProxyHelper.remove(CallDispatcher.keyOf(this));
    }
    @Override
    public void handleEvent(int event, Object source) {
        // 1000 is the event code that addEntry passes to DialogView2, so only that dialog's event
        // is forwarded.
        if (event == 1000) {
            PlatformHelpers.dispatch(Bridge.getHandle(), Helpers.getScreenId(), Bridge.getCode());
        }
    }
    /**
     * Set whenever an entry reaches the front of the queue: by addEntry when the queue has just
     * one entry, and by tick after the front entry is dropped.
     */
    public TimedEntry selectedEntry;
    public void addEntry(String xml, int avatarSet, Unit2 parent, boolean loop) {
        this.focusIndex = avatarSet;
        if (Bridge.getScreenMode() == 128) {
            this.mode = 1;
        }

        // Caps the backlog by removing the front entry once more than ten are queued.
        if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) > 10) {
            ProxyHelper.trim(CallDispatcher.keyOf(this), 0);
        }

        if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) > 0) {
            PlatformHelpers.sendText(xml, AppHelpers.textOf((TimedEntry) AppHelpers.entryAt(CallDispatcher.keyOf(this))));
        }

        TimedEntry entry = new app.game2.TimedEntry(xml);
        if (ProxyHelper.getMode(this) == 0) {
            entry.duration = GameHelper.measure(xml);
        }

        // A minimum length under 70 forces the duration to 70.
        if (GameUtils.getMinLength(entry) < 70) {
            entry.duration = 70;
        }

        int currentMode = ProxyHelper.getMode(this);
        if (currentMode == 1) {
            // Mode 1 gives a duration so large that the entry effectively never expires. draw also
            // skips drawing in mode 1.
            entry.duration = 10000000;
        }
        // In mode 3 the duration is fixed at 300 and the delay is measured from the text. The
        // delay is raised to at least 15, and set to 100 when the entry's count exceeds 100.
        if (currentMode == 3) {
            entry.duration = 300;
            entry.startTime = SceneUtils.timeNow();
            entry.delay = GameHelper.measure(xml);
            if (entry.delay < 15)
                entry.delay = 15;
            if (AppHelpers.countOf(entry) > 100)
                entry.delay = 100;
            entry.count = AppHelpers.countOf(entry);
        }
        // A parented entry is always added to the session list. In debug with a ready session, it
        // also gets a dialog that reports back with event 1000.
        if (parent != null) {
            entry.owner = parent;
            entry.loop = loop;
            SceneUtils.addToList(Helpers.currentSession(), entry);
            if (Helpers.isDebug() && Bridge.isReady(Helpers.currentSession())) {
                ParcelHelpers.current().dialog = new app.game2.DialogView2(app.game.CallDispatcher.getContext(), this, 1000, entry);
            }
        }

        // An entry is queued when it has no parent, or when its parent's session is ready. A
        // parented entry in an unready session stays only in the session list.
        if ((parent != null && Bridge.isReady(Helpers.currentSession())) || parent == null) {
            GameHelper.add(CallDispatcher.keyOf(this), entry);
        }

        // A size of 1 means this entry is the only one queued, so it is shown immediately. Later
        // entries wait for tick to reach them.
        if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) == 1) {
            this.selectedEntry = (TimedEntry) ProxyHelper.getEntry(CallDispatcher.keyOf(this));
            DrawHelper.showDialog(this);
        }

        // Example: with screen mode 240 and row height 30, 190 > 185, so the dialog is moved to
        // posX 240 − 30 − 50 = 160.
        if (Helpers.isDebug() && parent != null && Bridge.isReady(Helpers.currentSession()) && (Bridge.getScreenMode() - 50) > (Helpers.getRowHeight(this) + 155)) {
            Helpers.layoutOf(ParcelHelpers.current()).posX = Bridge.getScreenMode() - Helpers.getRowHeight(this) - 50;
            Helpers.layoutOf(ParcelHelpers.current()).offsetY = 35;
        }
    }

    /**
     * The canvas is translated by sx, sy, and every return after that point translates back by
     * −sx, −sy before leaving.
     */
    public void draw(DrawCanvas g, int sx, int sy, int isEncounter) {
        if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) == 0) {
            return;
        }
        DrawHelper.translate(g, sx, sy);

        String[] lines = ProxyHelper.getLabels(this);
        if (lines == null || lines.length == 0 || ProxyHelper.getMode(this) == 1) {
            DrawHelper.translate(g, -sx, -sy);
            return;
        }

        // An open menu re-anchors its position each frame from the top, the border, the right edge
        // and the padding.
        if (AppHelpers.isOpen(this)) {
            this.posX = DrawHelper.getTop(this) - GameHelper.getBorder();
            this.posY = CallDispatcher.getRight(this) - ProxyHelper.getPadding() + 35;
        }

        int gap = 0;
        // Any platform other than 1 adds a 10-pixel gap. Half of it moves the panel up and all of
        // it adds to the panel's height.
        if (GameUtils.getPlatform() != 1) {
            gap = 10;
        }

        if (DrawHelper.getImage(GameHelper.currentEntry(this)) == null) {
            Bridge.drawBox(g, GameHelper.getX(this), GameUtils.getCenterY(this), Helpers.getRowHeight(this), DrawHelper.getLineHeight(this), 0xffffff, false);
        } else {
            SceneUtils.drawHighlight(g, GameHelper.getX(this) - 23, GameUtils.getCenterY(this) - gap / 2, Helpers.getRowHeight(this) + 15, DrawHelper.getLineHeight(this) + ((Helpers.isDebug()) ? 0 : 14) + gap);
        }

        if (DrawHelper.getImage(GameHelper.currentEntry(this)) == null) {
            BitmapWrapper tile = Bridge.getIcon();
            // An encounter draws frame 0 and lifts the icon by 15. Otherwise it draws frame 2 and
            // lowers the icon by 20.
            int drawY = isEncounter == 1 ? 0 : 2;
            ProxyHelper.drawIcon(g, tile, 0, 0, 9, 8, drawY, (DrawHelper.getTop(this) - 3) + (isEncounter == 1 ? (-15) : 20), (CallDispatcher.getRight(this) - DrawHelper.getLineOffset(this) - 20 + ((GameUtils.getOffsetY(this))) + 2), 17);
        }

        // the colour code stays in effect for the following lines until another one is given
        int colour = -1;
        for (int i = 0; i < ProxyHelper.getLabels(this).length; i++) {
            TextMetrics font = Helpers.defaultFont();
            String label = ProxyHelper.getLabels(this)[i];
            // A label that starts with the marker is split on the separator. With 3 parts the text
            // is part 2. With 4 parts the text is part 3, and part 2 is parsed but its result is
            // not kept. In both cases part 1 sets the colour.
            if (Helpers.startsWith(label, ParcelHelpers.decodeString(table(), 47, 1, 792))) {
                String[] t = DrawHelper.split(ProxyHelper.getLabels(this)[i], Helpers.decodeString(table(), 48, 1, 2657), 0);
                label = (t.length == 3) ? t[2] : label;
                if (t.length == 4) {
                    label = t[3];
                    GameHelper.parseCode(t[2]);
                }
                colour = GameHelper.parseCode(t[1]);
            }

            // The font is reset to the default at the top of each pass. Codes not listed, such as
            // 6, therefore draw in the default font.
            switch (colour) {
                case -1:
                    font = Helpers.defaultFont();
                    break;
                case 0:
                    font = ParcelHelpers.getFontMain();
                    break;
                case 1:
                    font = SceneUtils.fontDefault();
                    break;
                case 2:
                    font = GameHelper.getFontTiny();
                    break;
                case 3:
                    font = Bridge.getFontMono();
                    break;
                case 4:
                    font = SceneUtils.fontAlt();
                    break;
                case 5:
                    font = ProxyHelper.getFontLight();
                    break;
                case 7:
                    font = Helpers.boldFont();
                    break;
                default:
                    break;
            }

            if (DrawHelper.getImage(GameHelper.currentEntry(this)) == null) {
                DrawHelper.drawText(font, g, label, DrawHelper.getTop(this), CallDispatcher.getRight(this) - DrawHelper.getLineOffset(this) - 15 + (GameUtils.getOffsetY(this)) + i * 12 - (ProxyHelper.getLabels(this).length * 12) - 9, 2);
            } else {
                AppHelpers.setColor(g, 0x442211);
                AppHelpers.fillRect(g, GameHelper.getX(this) - 23, GameUtils.getCenterY(this) - gap / 2 + ((DrawHelper.getLineHeight(this)) + ((Helpers.isDebug()) ? 0 : 14) + gap), (CallDispatcher.layoutMode() == 1 ? Helpers.getRowHeight(this) + 28 : Helpers.getRowHeight(this) + 25), 2);
                // Progress is the full bar width scaled by count/scale. Example: row height 100
                // and layout mode 0 give a 125-pixel bar; a count of 40 with a scale of 100 fills
                // 50 pixels. Negative results are clamped to 0.
                int width = (Helpers.getRowHeight(this) + (CallDispatcher.layoutMode() == 1 ? 28 : 25)) * AppHelpers.countOf(GameHelper.currentEntry(this)) / GameUtils.getScale(GameHelper.currentEntry(this));
                width = (width < 0) ? 0 : width;
                AppHelpers.setColor(g, 0xaaee);
                AppHelpers.fillRect(g, GameHelper.getX(this) - 23, GameUtils.getCenterY(this) - gap / 2 + ((DrawHelper.getLineHeight(this)) + ((Helpers.isDebug()) ? 0 : 14) + gap), width, 2);

                // With a count of 0 only the bars are drawn. The image and text are skipped for
                // this frame.
                if (AppHelpers.countOf(GameHelper.currentEntry(this)) == 0) {
                    DrawHelper.translate(g, -sx, -sy);
                    return;
                }

                CallDispatcher.drawImage(DrawHelper.getImage(GameHelper.currentEntry(this)), g, GameHelper.getX(this) + 5, GameUtils.getCenterY(this) + DrawHelper.getLineHeight(this) / 2, 0);

                if (GameUtils.getPlatform() == 1) {
                    DrawHelper.drawText(AppHelpers.isHighlighted(GameHelper.currentEntry(this)) ? SceneUtils.fontFallback() : Helpers.highlightFont(), g, GameUtils.getLabel(DrawHelper.getImage(GameHelper.currentEntry(this))), GameHelper.getX(this) + 12, GameUtils.getCenterY(this) + 3, 0);
                } else {
                    DrawHelper.drawText(AppHelpers.isHighlighted(GameHelper.currentEntry(this)) ? SceneUtils.fontFallback() : Helpers.highlightFont(), g, GameUtils.getLabel(DrawHelper.getImage(GameHelper.currentEntry(this))), GameHelper.getX(this) + 12, GameUtils.getCenterY(this) - 3, 0);
                }

                if (!Helpers.isDebug()) {
                    if (!DrawHelper.isFlipped()) {
                        // The bottom prompt depends on whether the view is flipped, and is drawn
                        // only outside debug.
                        DrawHelper.drawText(CallDispatcher.bitmapFont(), g, PlatformHelpers.decodeBytes(table(), 49, 14, 824), GameHelper.getX(this) + Helpers.getRowHeight(this) / 2 + 10, GameUtils.getCenterY(this) + DrawHelper.getLineHeight(this), 2);
                    } else {
                        DrawHelper.drawText(CallDispatcher.bitmapFont(), g, SceneUtils.decode(table(), 63, 14, 2811), GameHelper.getX(this) + Helpers.getRowHeight(this) / 2 + 10, GameUtils.getCenterY(this) + DrawHelper.getLineHeight(this), 2);
                    }
                }

                if (GameUtils.getPlatform() == 1) {
                    CallDispatcher.drawTextBlock(g, label, GameHelper.getX(this) + 14, GameUtils.getCenterY(this) + (DrawHelper.getLineHeight(this) / 2) + 2, Helpers.getRowHeight(this) - 16, DrawHelper.getLineHeight(this), PlatformHelpers.defaultFont());
                } else {
                    // Off platform 1, the label is wrapped at 120 pixels and drawn one line every
                    // 12 pixels.
                    String[] splits = Helpers.wrap(PlatformHelpers.defaultFont(), label, 120);
                    for (int k = 0; k < splits.length; k++) {
                        DrawHelper.drawText(PlatformHelpers.defaultFont(), g, splits[k], GameHelper.getX(this) + 12, GameUtils.getCenterY(this) + 12 + k * 12 - 3, 0);
                    }
                    ProxyHelper.flush(g);
                }
            }
        }

        DrawHelper.getImage(GameHelper.currentEntry(this));
        DrawHelper.translate(g, -sx, -sy);
    }

    /**
     * Recomputes the labels and box geometry from the current front entry, so it must run after
     * that entry changes.
     */
    public void layout() {
        this.maxWidth = 100;
        if (Bridge.getScreenMode() == 128) {
            this.maxWidth = 128;
        }

        int numLines = 0;
        TimedEntry entry = GameHelper.currentEntry(this);
        // An entry with an image keeps its whole text as one label. Its line count is 1 on
        // platform 1, or the number of lines it wraps to at 120 pixels.
        if (DrawHelper.getImage(entry) != null) {
            this.labels = new String[]{AppHelpers.textOf(entry)};
            if (GameUtils.getPlatform() == 1) {
                numLines = this.labels.length;
            } else {
                numLines = (Helpers.wrap(PlatformHelpers.defaultFont(), this.labels[0], 120)).length;
            }
        } else {
            this.labels = Helpers.wrap(Helpers.defaultFont(), AppHelpers.textOf(entry), ParcelHelpers.getWidth(this) - 10);
            numLines = this.labels.length;
        }

        this.inset = 7;
        int top = DrawHelper.getTop(this);
        int width = ParcelHelpers.getWidth(this);
        this.titleY = top - width / 2 - 1;
        // Example: with 3 lines, boxY = right − lineOffset − 15 + 7 − 36 − 15, that is right −
        // lineOffset − 59.
        this.boxY = (CallDispatcher.getRight(this) - DrawHelper.getLineOffset(this) - 15) + 7 - numLines * 12 - 15;

        Unit2 owner = DrawHelper.getImage(GameHelper.currentEntry(this));
        int extra = 0;
        if (owner != null) {
            extra = 30;
        }

        int sumHeight = 0;
        this.contentWidth = width + 2 + extra;
        // Example: 3 lines give 1 + 4 × 12 = 49. An entry with an image adds 5, giving 54, and
        // widens the content by 30.
        this.boxHeight = 1 + ((numLines + 1) * 12);
        if (owner != null) {
            sumHeight = 5;
        }
        this.boxHeight += sumHeight;
    }

    public void tick() {
        if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) == 0) {
            return;
        }
        TimedEntry entry = GameHelper.currentEntry(this);
        // Time advances only while the front entry's count is 0. A non-zero count holds the entry
        // on screen.
        if (AppHelpers.countOf(entry) == 0) {
            // The idle count is taken from getTick plus one, not from the previous idleTicks.
            this.idleTicks = ParcelHelpers.getTick(this) + 1;
            // once the entry has been shown long enough, drop it and show the next queued one
            if (this.idleTicks >= GameUtils.getMinLength(entry)) {
                this.idleTicks = 0;
                ProxyHelper.trim(CallDispatcher.keyOf(this), 0);
                if (AppHelpers.sizeOf(CallDispatcher.keyOf(this)) != 0) {
                    this.selectedEntry = (TimedEntry) ProxyHelper.getEntry(CallDispatcher.keyOf(this));
                    DrawHelper.showDialog(this);
                }
            }
        }
    }

    public BitmapWrapper backgroundImage = null;
    /**
     * Set from the avatarSet argument on every addEntry call.
     */
    public int focusIndex;
}
