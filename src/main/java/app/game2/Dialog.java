/*
 * Dialog holds a dialog rectangle (left, top, right, bottom). Its constructor uses the app mode,
 * the current sprite's kind and the compact and modal flags to decide whether to show anything.
 * When it does, it builds a PopupMenu anchored to the rectangle, registers that popup, and adds
 * the dialog to the dialog layer. show and dismiss track one static current dialog. handleMessage
 * handles message 1 by moving and turning the current sprite into the dialog. It handles message 2
 * by refreshing, selecting, or moving the sprite and attaching a view.
 */
package app.game2;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import com.bradetro.dragonball.GameHelper;

public class Dialog implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Object layer;
    public static boolean wide;
    public short y;
    public boolean modal;
    public boolean compact;
    public short left;
    public short top;
    public short right;
    public short bottom;
    public PopupMenu popup;

    public Dialog(short left, short top, short right, short bottom, boolean compact, boolean modal, String text) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // The text is prepared before any early return, but it is only used once a popup is built.
        final String defaultText = ParcelHelpers.prepareText(text);
        this.compact = compact;
        this.modal = modal;

        int mPopScale = 24;
        final int appMode = AppHelpers.getMode();

        // In modes 21-23, skip dialogs whose left edge lies within 0..24
        if (appMode == 21 || appMode == 22 || appMode == 23) {
            // For example, in mode 22 a left edge of 10 returns here. No popup is created and the
            // dialog is never added to a layer.
            short leftEdge = Helpers.getLeftEdge(this);
            if (leftEdge >= 0 && leftEdge <= 24) {
                return;
            }
        }

        // Check if sprite kind matches expected context
        if (!((appMode != 0 || GameHelper.getSpriteKind(GameHelper.getCurrentSprite()) == 0)
                && (AppHelpers.getMode() != 7 || GameHelper.getSpriteKind(GameHelper.getCurrentSprite()) == 1)
                && (AppHelpers.getMode() != 14 || GameHelper.getSpriteKind(GameHelper.getCurrentSprite()) == 2)
                || !modal)) {
            return;
        }

        if (AppHelpers.isActive() || AppHelpers.getMode() == 47) {
            // While active, a dialog whose top is below 150 gets no popup at all.
            if (top > 150 && AppHelpers.isActive()) {
                return;
            }
            int hx = (right - left) / 2;
            // The popup sits centered horizontally, 24 above the bottom when left is past 100 and
            // 48 otherwise. For example, left 40, right 140 and bottom 200 gives hx 50 and a popup
            // at (90, 152).
            if (left > 100) mPopScale = 24; else mPopScale = 48;
            popup = new PopupMenu(defaultText, left + hx, bottom - mPopScale);
            popup.dialog = new DialogView2(null, this, 1, this);
        } else if (compact || modal) {
            int tempLocalTop;
            if (ParcelHelpers.isWide()) {
                tempLocalTop = -16;
                popup = new PopupMenu(defaultText, left, tempLocalTop + top);
            } else {
                int hx = (right - left) / 2;
                // Subtracting -32 puts a popup at top 0 below the edge, while other tops place it
                // 16 above. For example, left 0, right 100 and top 0 gives (50, 32).
                if (top == 0) tempLocalTop = -32; else tempLocalTop = 16;
                popup = new PopupMenu(defaultText, hx + left, top - tempLocalTop);
            }
            PlatformHelpers.getPopup(this).dialog = new DialogView2(null, this, 2, this);
        } else {
            // The default popup sits at the left edge, 24 above the top.
            popup = new PopupMenu(defaultText, left, top - mPopScale);
            popup.dialog = new DialogView2(null, this, 1, this);
        }

        PopupMenu tempPopup = PlatformHelpers.getPopup(this);
        // The popup is shown but not interactive before it is registered. The dialog is added to
        // the dialog layer after that.
        tempPopup.active = true;
        tempPopup.interactive = false;
        CallDispatcher.addPopup(tempPopup);
        GameHelper.addToLayer(Helpers.getDialogLayer(), this);
        return;
    }

    /** The dialog last shown, until it is dismissed. */
    private static Dialog current;

    public static Dialog getInstance() {
        return current;
    }

    /** Shows the dialog's popup and makes it the current dialog. */
    public void show() {
        if (popup != null) {
            popup.active = true;
        }
        current = this;
    }

    /** Hides the dialog's popup; it stops being the current dialog. */
    public void dismiss() {
        if (popup != null) {
            popup.active = false;
        }
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void handleMessage(int msgId, Object data) {
        switch (msgId) {
            case 1: {
                // The x target is the midpoint of the left and right edges, each read through a
                // helper.
                int cx = (Helpers.getLeftEdge(this) + ProxyHelper.getRightEdge(this)) / 2;
                int centerY = ParcelHelpers.getY(this);
                short bottom = CallDispatcher.getBottom(this);
                // A y more than 24 below the bottom is pulled halfway back. For example, y 100
                // with bottom 50 exceeds 74, so y becomes 75.
                if (centerY > bottom + 24 ) {
                    centerY = (centerY + bottom) / 2;
                }
                // Pending input is cleared before the sprite is moved.
                Helpers.getInput().pending = 0;
                GameHelper.getCurrentSprite().position = new Point(cx, centerY);

                // Face left when the sprite's center lies past its image width, right otherwise
                int dx = app.game2.GameUtils.getSpriteCenterX(GameHelper.getCurrentSprite());
                int screenW = ParcelHelpers.getImageWidth(GameHelper.getImage(GameHelper.getCurrentSprite()));
                // Direction becomes -1 when the sprite's center x exceeds its image width, and 1
                // otherwise, including when they are equal.
                if ((dx - screenW) > 0) {
                    GameHelper.getCurrentSprite().direction = -1;
                } else {
                    GameHelper.getCurrentSprite().direction = 1;
                }
                ParcelHelpers.markDirty(Helpers.getRoot());
                break;
            }

            case 2:
                Helpers.getInput().pending = 0;
                // Three outcomes are checked in order: an entry for the sprite, then a reference
                // to it, then the fallback that moves the sprite.
                if (Helpers.findEntry(GameHelper.getCurrentSprite()) != null) {
                    ParcelHelpers.markDirty(Helpers.getRoot());
                    CallDispatcher.flush();
                    PlatformHelpers.refresh(Helpers.getRoot());
                    Sprite.dirty = true;
                } else {
                    if (CallDispatcher.findRef(GameHelper.getCurrentSprite()) != null) {
                        ParcelHelpers.markDirty(Helpers.getRoot());
                        CallDispatcher.select(Helpers.getRoot());
                        Sprite.pressed = true;
                        Sprite.dirty = true;
                        GameHelper.reset();
                        GameUtils.commit();
                        CallDispatcher.flush();
                    } else {
                        int cx = (Helpers.getLeftEdge(this) + ProxyHelper.getRightEdge(this)) / 2;
                        short cy = ParcelHelpers.getY(this);
                        GameHelper.getCurrentSprite().position = new Point(cx, cy);
                        // Face left when the sprite's center lies past its image width, right otherwise
                        int dx = app.game2.GameUtils.getSpriteCenterX(GameHelper.getCurrentSprite());
                        int screenW = ParcelHelpers.getImageWidth(GameHelper.getImage(GameHelper.getCurrentSprite()));
                        if ((dx - screenW) > 0) {
                            GameHelper.getCurrentSprite().direction = -1;
                        } else {
                            GameHelper.getCurrentSprite().direction = 1;
                        }
                        // Unlike the constructor's views, this DialogView2 gets null as its last
                        // argument.
                        GameHelper.getCurrentSprite().view = new DialogView2(null, this, 2, null);
                    }
                }
                break;
        }
        return;
    }
}
