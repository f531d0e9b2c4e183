/*
 * Shows a dialog with a wrapped message, a column of input panels and two soft-key buttons, and
 * writes the entered text once it is accepted. openWithTitle records the field count and the
 * screen underneath, then layout builds every panel and button position from the message, so it
 * must run before draw or input handling touch items. Input handling moves the selection with
 * wraparound. Activation can instead hand a single field to a ConnectionManager editor. onEvent
 * either closes the form or writes the entries through a RecordWriter, then shows the screen
 * underneath again. The static accessors return a field only when their own code check passes, and
 * a fallback value otherwise.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.ItemRenderer;
import app.game.AppHelpers;
import app.game.TextHelpers;

// Dialog with a wrapped message, a column of input fields and two buttons.
public class MenuScreen2 extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static boolean wide;
    public ConnectionManager target;
    /** The left soft-key button (also the base's leftBuffer); Helpers.newDialogView reads it. */
    public DialogView2 dialogA;
    public static int screenId;
    // Encoded text prepended to the message when it is logged.
    private static final short[] ENCODED_DATA = {265, 276, 265, 273, 280, 320, 349};

    /**
     * The last message given to layout; getTitle returns it and activate copies it into
     * ConnectionManager.title.
     */
    String layerLabel;

    /**
     * Created by layout with one panel per field, so its length equals itemCount at that time.
     */
    public InputPanel[] items;
    private int startY;
    private int panelWidth;
    private int contentHeight;

    private int left;
    /**
     * Index of the highlighted field; it wraps at both ends of items.
     */
    int selectedIndex;
    String[] lines;
    /**
     * Set by openWithTitle before layout reads it through getItemCount to size items.
     */
    int itemCount;

    public static MenuScreen2 instance;
    /**
     * Created only in activate's single-field branch and otherwise left as it was.
     */
    public ConnectionManager connection;
    /** The screen the form was opened over, shown again once the form is cancelled or answered. */
    BaseCodec under;

    /**
     * A new instance is created only when the helper reports none, and the returned value comes
     * from PlatformHelpers rather than from the field just assigned.
     */
    public static MenuScreen2 getInstance(){
        if (PlatformHelpers.getMenuInstance() == null) {
            MenuScreen2.instance = new MenuScreen2();
        }
        return PlatformHelpers.getMenuInstance();
    }

    /**
     * Example, assuming the accessors pass stored values through: screen 480x800, two fields,
     * three wrapped lines gives panelWidth 460 capped to 320, left 80, contentHeight 2*35+2*20+40
     * = 150 and startY 800-150-40-40 = 570.
     */
    private void layout(String msg) {
        this.layerLabel = msg;
        this.panelWidth = Bridge.screenWidth() - 20;
        if (this.panelWidth > 320) {
            this.panelWidth = 320;
        }

        // The log line is the decoded prefix followed by the raw message; the length 7 passed to
        // decode matches the seven entries of the array.
        StringBuilder logBuffer = new StringBuilder();
        CallDispatcher.append(logBuffer, PlatformHelpers.decode(getEncodedData(), 0, 7, 381));
        CallDispatcher.append(logBuffer, msg);
        AppHelpers.log(Bridge.asString(logBuffer));

        // Wrapping at panel width minus 20 leaves the same 10-pixel margin on each side that the
        // panels use below.
        String[] wrapped = Helpers.wrapText(ParcelHelpers.getFont(), msg, getPanelWidth(this) - 20);
        this.lines = wrapped;
        this.left = (Bridge.screenWidth() - getPanelWidth(this)) / 2;
        // One chained statement creates items sized by itemCount and stores the same total in
        // contentHeight and height.
        int height = this.contentHeight = (this.items = new InputPanel[getItemCount(this)]).length * 35 + (wrapped.length - 1) * 20 + 40;
        // The extra-line term appears both inside height and again here, so each line past the
        // first lifts the panel by 40 pixels.
        this.startY = CallDispatcher.screenHeight() - height - 40 - (wrapped.length - 1) * 20;
        for (int i = 0; i < PlatformHelpers.getItems(this).length; i++) {
            PlatformHelpers.getItems(this)[i] = new InputPanel();
            InputPanel[] fields = PlatformHelpers.getItems(this);
            InputPanel item = fields[i];
            item.inputMode = AppHelpers.getDefault();
            item.posX = getLeft(this) + 10;
            // Fields start 35 pixels below the top plus 20 per extra message line, and are stacked
            // 35 pixels apart; with startY 570 and three lines, field 1 sits at 570+35+40+35 =
            // 680.
            item.posY = getStartY(this) + 35 + (getLines(this).length - 1) * 20 + i * 35;
            item.width = getPanelWidth(this) - 20;
            item.height = GameHelper.getLineGap() + 2;
            // Each pass sets only field 0: hidden in wide mode, otherwise shown and focused. With
            // zero fields the loop never runs, so fields[0] is never read.
            boolean wide = Helpers.isWide();
            if (wide) {
                fields[0].visible = false;
            } else {
                fields[0].visible = true;
            }
            if (!wide) {
                this.focusedItem = GameUtils.makeSlot(fields[0]);
            }
        }
        // leftBuffer and dialogA hold the same button with sender id 1, while the right button
        // uses id 2; onEvent switches on these ids.
        this.leftBuffer = this.dialogA = new DialogView2(Helpers.getStyleA(), this, 1, null);
        DialogView2 secondButton = new DialogView2(ParcelHelpers.getStyleB(), this, 2, null);
        this.rightBuffer = secondButton;
        // In wide mode the two buttons flank the screen centre just below the panel; on a 480-wide
        // screen they sit at x 155 and 258.
        if (Helpers.isWide()) {
            int splitX = Bridge.screenWidth() / 2;
            secondButton.posX = splitX + 18;
            DialogView2 firstButton = Helpers.newDialogView(this);
            firstButton.posX = splitX - 85;
            secondButton.offsetY = firstButton.offsetY = getStartY(this) + getContentHeight(this) + 5;
        }
    }

    // Sets the number of input fields and lays out the dialog for the given message.
    public void openWithTitle(int itemCount, String label) {
        // Must be set before initTitle, because layout sizes items from it.
        this.itemCount = itemCount;
        // Reopening while already active keeps the earlier screen as the one to return to, instead
        // of pointing under at this dialog.
        if (app.game.GameScreen.activeCodec != this) {
            this.under = app.game.GameScreen.activeCodec;
        }
        initTitle(this, label);
        GameHelper.notifyChanged(this);
    }

    // Moves the selection with keys 2 and 8 and follows the pointer over the fields.
    @Override
    public void handlePendingInput() {
        boolean[] keys = GameHelper.getKeys();

        // If keys 2 and 8 are both down, key 2 wins; with three fields, moving up from 0 gives 2
        // and moving down from 2 gives 0.
        boolean up = keys[2];
        if (up) {
            this.selectedIndex = getSelectedIndex(this) - 1;
            if (this.selectedIndex < 0) {
                this.selectedIndex = PlatformHelpers.getItems(this).length - 1;
            }
        } else if (keys[8]) {
            this.selectedIndex = getSelectedIndex(this) + 1;
            if (this.selectedIndex > PlatformHelpers.getItems(this).length - 1) {
                this.selectedIndex = 0;
            }
        }

        // Visibility and focus are refreshed only on a key move, so only the selected panel stays
        // shown.
        if (up || keys[8]) {
            GameUtils.writeRecord();
            for (int i = 0; i < PlatformHelpers.getItems(this).length; i++) {
                InputPanel[] fields = PlatformHelpers.getItems(this);
                if (getSelectedIndex(this) == i) {
                    InputPanel item = fields[i];
                    item.visible = true;
                    if (!Helpers.isWide()) {
                        this.focusedItem = GameUtils.makeSlot(item);
                    }
                } else {
                    fields[i].visible = false;
                }
                // A pointer hit overrides the keyed selection and stops the loop, so fields after
                // it keep their old visibility this pass.
                if (GameUtils.hasFocus() && ScreenState.inBounds(Helpers.getX(fields[i]), PlatformHelpers.getY(fields[i]), ParcelHelpers.getWidth(fields[i]), ParcelHelpers.getHeight(fields[i]))) {
                    this.selectedIndex = i;
                    break;
                }
            }
        }
        super.handlePendingInput();

        GameUtils.writeRecord();
    }

    @Override
    public void draw(DrawCanvas g) {
        // Painting order is background, panel, message lines, fields, then the base class, so each
        // later layer sits above the earlier ones.
        ScreenState.drawBackground(Helpers.getScreenId(), g);

        Bridge.drawPanel(g, getLeft(this), getStartY(this), getPanelWidth(this), getContentHeight(this), -1, true);
        for (int i = 0; i < getLines(this).length; i++) {
            // Each message line is placed at the screen's horizontal centre, 15 pixels below the
            // panel top plus 20 per line.
            AppHelpers.drawText(GameUtils.getFont(), g, getLines(this)[i], Bridge.screenWidth() / 2, getStartY(this) + 15 + i * 20, 2);
        }
        for (int i = 0; i < PlatformHelpers.getItems(this).length; i++) {
            ItemRenderer.drawItem(PlatformHelpers.getItems(this)[i], g);
        }
        super.draw(g);
    }

    // With a single field in event type 5 or 3 the text is edited through a ConnectionManager.
    @Override
    public void activate() {
        int type = CallDispatcher.getEventType();
        // This branch returns before super.activate, so selectedIndex is not reset to 0 and the
        // edited text lives in the connection.
        if (type == 5 && PlatformHelpers.getItems(this).length == 1 || type == 3 && PlatformHelpers.getItems(this).length == 1) {
            this.connection = new ConnectionManager();
            ConnectionManager.title = getTitle(this);
            InputPanel item = GameHelper.toItem(this.connection);
            // The editor item takes field 0's key and is placed in slot 0.
            item.key = ItemRenderer.getKey(PlatformHelpers.getItems(this)[0]);
            this.connection.mode = AppHelpers.getDefault();
            this.connection.active = true;
            Helpers.setSlot(item, 0);
            if (Helpers.isWide()) {
                GameUtils.setFocus(GameHelper.toItem(GameUtils.getContext(this)));
            }
            return;
        }
        this.selectedIndex = 0;
        super.activate();
    }

    /**
     * Only the static field is cleared; any object already holding the dialog keeps it.
     */
    public void clearInstance() {
        MenuScreen2.instance = null;
    }

    // Button 1 closes the dialog; button 2 accepts it once every field has text.
    @Override
    public void onEvent(int sender, Object payload) {
        if (sender == 1) {
            // Sender 1 does not return, so the check for sender 2 below still runs but cannot
            // match. The form closes: the screen under it shows again.
            ScreenState.pushState(ParcelHelpers.getMode());
            Bridge.refresh(this);
            ParcelHelpers.showScreen(this.under);
        }

        if (sender == 2) {
            int type = CallDispatcher.getEventType();
            // Same test as in activate, so here the text is read from the editor context and not
            // from the panels.
            if (type == 5 && PlatformHelpers.getItems(this).length == 1 || type == 3 && PlatformHelpers.getItems(this).length == 1) {
                // A missing edited text or an empty one is refused: the form stays and nothing
                // is written.
                if (ParcelHelpers.getPayload(GameHelper.toItem(GameUtils.getContext(this))) == null || PlatformHelpers.matches(ParcelHelpers.getPayload(GameHelper.toItem(GameUtils.getContext(this))), TextHelpers.getConfirmText())) {
                    ScreenState.popState(AppHelpers.getBack());
                    return;
                }
                // The edited text is copied into field 0 first, so the write sees it.
                PlatformHelpers.assign(PlatformHelpers.getItems(this)[0], ParcelHelpers.getPayload(GameHelper.toItem(GameUtils.getContext(this))));
                setItems(Helpers.getRecordWriter(), PlatformHelpers.getItems(this));
            } else {
                // Any empty field refuses the whole accept, so entries are written only when every
                // field has text.
                for (int i = 0; i < PlatformHelpers.getItems(this).length; i++) {
                    InputPanel[] fields = PlatformHelpers.getItems(this);
                    if (ParcelHelpers.getPayload(fields[i]) == null || PlatformHelpers.matches(ParcelHelpers.getPayload(PlatformHelpers.getItems(this)[i]), TextHelpers.getConfirmText())) {
                        ScreenState.popState(AppHelpers.getBack());
                        return;
                    }
                }
                setItems(Helpers.getRecordWriter(), PlatformHelpers.getItems(this));
            }
            // Reached only after a successful write; both refusal paths return before this point.
            ScreenState.pushState(ParcelHelpers.getMode());
            ParcelHelpers.showScreen(this.under);
        }
    }

    /**
     * Returns null when the flag check fails, and activate then passes null on as the editor
     * title.
     */
    public static String getTitle(Object o) {
        return Flags.flagCode() > 0 ? ((MenuScreen2) o).layerLabel : null;
    }

    /**
     * When the state check fails nothing is written, but onEvent still closes the form afterwards.
     */
    public static void setItems(Object o, Object p) {
        if (ScreenState.stateCode() > 0) {
            ((RecordWriter) o).writeEntries((InputPanel[]) p);
        }
    }

    @Override
    public void showScreen() {
        GameHelper.pushScreen(Helpers.getScreenId());
        for (int i = 0; i < PlatformHelpers.getItems(this).length; i++){
            ParcelHelpers.refreshItem(PlatformHelpers.getItems(this)[i]);
        }
    }

    /**
     * Each accessor uses its own check: these return the field or 0, while the panel-height and
     * line accessors succeed only on a negative or non-positive bridge code.
     */
    public static int getLeft(Object o) {
        return Flags.flagCode() > 0 ? ((MenuScreen2) o).left : 0;
    }

    public static int getSelectedIndex(Object o) {
        return GameUtils.utilCode() > 0 ? ((MenuScreen2) o).selectedIndex : 0;
    }

    public static int getItemCount(Object o) {
        return BillingUtil.billingCode() > 0 ? ((MenuScreen2) o).itemCount : 0;
    }

    public static void initTitle(Object o, Object p) {
        if (BillingUtil.billingCode() >= 0) {
            ((MenuScreen2) o).layout((String) p);
        }
    }

    /**
     * Returns the shared array itself, so a caller that changes it changes every later log prefix.
     */
    public static short[] getEncodedData() {
        return ScreenState.stateCode() >= 0 ? ENCODED_DATA : null;
    }

    public static int getContentHeight(Object o) {
        return Bridge.bridgeCode() < 0 ? ((MenuScreen2) o).contentHeight : 0;
    }

    public static int getPanelWidth(Object o) {
        return BillingUtil.billingCode() > 0 ? ((MenuScreen2) o).panelWidth : 0;
    }

    public static int getStartY(Object o) {
        return ScreenState.stateCode() >= 0 ? ((MenuScreen2) o).startY : 0;
    }

    public static String[] getLines(Object o) {
        return Bridge.bridgeCode() <= 0 ? ((MenuScreen2) o).lines : null;
    }
}
