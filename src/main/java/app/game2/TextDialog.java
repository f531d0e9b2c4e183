/*
 * Shows a short message in a panel near the bottom of the screen, with up to three optional
 * buttons. setContent or setMessage wraps the text into lines and sizes the panel; show attaches
 * the dialog to the dialog layer, makes it the active dialog and sets a five-second deadline that
 * update checks each frame, and hide clears both. Height, margin and deadline are read through
 * static helpers that can return 0 in place of the field.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;
import app.game.GameScreen;

public class TextDialog extends Sprite3 implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean hasIcon;
    public static boolean layoutEnabled;
    long deadline = -1;
    public String[] lines;
    public boolean dismissed;
    int height;
    private int margin = 35;

    /**
     * The margin on each side depends on screen width: 10 at 176 or less, 80 above 320, and 35
     * otherwise.
     */
    public TextDialog() {
        int width = Bridge.screenWidth();
        if (width <= 176) {
            margin = 10;
        }
        if (width > 320) {
            margin = 80;
        }
    }

    public void setContent(String msg, DialogView2 left,
                           DialogView2 center, DialogView2 right) {
        // E.g. a 240-wide screen with margin 35 gives a wrap width of 240 - 70 - 20 = 150.
        int textWidth = Bridge.screenWidth() - 2 * marginOf(this) - 20;
        lines = Helpers.wrapText(Bridge.getFont(), msg, textWidth);
        frontBuffer = left;
        overlayBuffer = center;
        backBuffer = right;
        // Up to four lines keep a fixed 80-pixel panel; from five lines on it grows with the text,
        // e.g. 6 lines of 14 pixels give 104.
        height = 80;
        if (lines.length >= 5) {
            int lineH = GameHelper.lineHeight(Bridge.getFont());
            height = lines.length * lineH + 20;
        }

        if (Helpers.isLayoutEnabled()) {
            if (left != null) {
                DialogView2 btn = AppHelpers.createLeftButton(this);
                // Buttons sit 50 pixels above the bottom edge: the left one starts 73 pixels left
                // of centre, the right one 5 pixels right of it, and the centre one 35 pixels left
                // of it.
                btn.offsetX = Bridge.screenWidth() / 2 - 68 - 5;
                btn.offsetY = CallDispatcher.screenHeight() - 50;
            }
            if (right != null) {
                DialogView2 btn = Bridge.createRightButton(this);
                btn.offsetX = Bridge.screenWidth() / 2 + 5;
                btn.offsetY = CallDispatcher.screenHeight() - 50;
            }
            if (center != null) {
                DialogView2 btn = AppHelpers.createCenterButton(this);
                btn.offsetX = Bridge.screenWidth() / 2 - 35;
                btn.offsetY = CallDispatcher.screenHeight() - 50;
            }
        }

        // Clearing the deadline keeps a reused dialog from closing at its old time before show
        // sets a new one.
        this.dismissed = false;
        this.deadline = -1;
    }

    public static int heightOf(Object dialog) {
        return (GameUtils.checkState() < 0) ? 0 : ((TextDialog) dialog).height;
    }

    public static long deadlineOf(Object dialog) {
        return (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() < 0) ? 0 : ((TextDialog) dialog).deadline;
    }

    public void setMessage(String msg) {
        int textWidth = Bridge.screenWidth() - 2 * marginOf(this) - 20;
        lines = Helpers.wrapText(Bridge.getFont(), msg, textWidth);
        this.height = 80;
        if (lines.length >= 5) {
            int lineH = GameHelper.lineHeight(Bridge.getFont());
            this.height = lines.length * lineH + 20;
        }
    }

    public void show() {
        PlatformHelpers.attach(this, GameHelper.getDialogLayer(),
                null, null, null);
        GameScreen.activeDialog = this;
        // closes by itself five seconds after being shown
        deadline = DrawUtils.now() + 5000;
    }

    @Override
    public void update() {
        super.update();
        // A deadline of -1 means no timer is running.
        if (deadlineOf(this) != -1 && DrawUtils.now() > deadlineOf(this)) {
            AppHelpers.closeDialog();
        }
    }

    @Override
    public void draw(DrawCanvas canvas) {
        AppHelpers.drawBackground(canvas, 0, 0,
                Bridge.screenWidth(), CallDispatcher.screenHeight());

        // The background is drawn before this check, so it still shows when the dialog is hidden.
        if (GameUtils.isHidden()) return;

        int pH = CallDispatcher.screenHeight();
        int H = heightOf(this);
        // The panel's top sits 38 pixels higher than it would be if the panel touched the bottom;
        // e.g. screen height 320 and panel height 80 give y 202.
        int y = pH - H - 38;
        int w = Bridge.screenWidth();
        int mg = marginOf(this);
        DrawUtils.drawPanel(AppHelpers.getPanelImage(), mg, y, w - mg * 2, H, canvas);
        String[] lines = ProxyHelper.getLines(this);
        int lineH = GameHelper.lineHeight(Bridge.getFont());
        // Centres the block of text in the panel, raised by 2 pixels; e.g. H 80 and 3 lines of 14
        // give y + 19 - 2 = y + 17.
        int tY = y + (H - lines.length * lineH) / 2 - 2;

        if (ProxyHelper.hasIcon(this)) {
            // With an icon, the text moves 8 pixels down and the icon is drawn 12 pixels above the
            // text's new top.
            tY += 8;
            Helpers.drawIcon(ProxyHelper.getIconId(), tY - 12, canvas);
        }

        for (int i = 0; i < lines.length; i++) {
            GameHelper.drawTextLine(ParcelHelpers.getDrawPaint(), canvas,
                    lines[i], ProxyHelper.getIconId(), tY, 2);
            tY += GameHelper.lineHeight(Bridge.getFont());
        }
        super.draw(canvas);
    }

    public void hide() {
        GameScreen.activeDialog = null;
        deadline = -1;
    }

    public static int marginOf(Object dialog) {
        // Returns 0 in place of the stored margin when the scale flag is positive.
        return (Bridge.getScaleFlag() <= 0) ? ((TextDialog) dialog).margin
                : 0;
    }
}
