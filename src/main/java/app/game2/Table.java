/*
 * Runs a message menu for a table, frame by frame. update first parks an idle, empty menu after a
 * tick countdown, then positions the menu offsets near the current selection and keeps them clear
 * of the screen edges. It then counts each entry down, once per second or per phase step, and
 * removes items when they expire. draw paints the menu and a blinking cell icon at posX and posY.
 * showMessage and showText add entries and clear done, and moveToTarget eases the position one
 * quarter of the way toward the target on each call.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

public class Table {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int column;
    public static int margin;
    public int targetX;
    public int targetY;
    public static int altState;
    public boolean busy;
    public static int currentState;
    public static int kind;
    public ChoiceMenu menu;
    public int counter;
    public Seat seat;
    public int state;
    /**
     * Three rows, each allocated by the constructor with three ints; draw indexes it by the
     * selection's index and by the column.
     */
    public int[][] slots;
    /**
     * Menu placement recomputed by update, mostly every third frame; -40 in offsetY is the value
     * used when an entry finishes.
     */
    public int offsetX;
    public int offsetY;
    public boolean ready;
    public int toggle;
    public int moveX;
    public int moveY;
    public int unitWidth;
    public int posY;
    /**
     * Set to -40 when an empty menu's timer runs out; update's empty-list countdown only runs
     * while the position read through GameUtils.getPosX is not -40.
     */
    public int posX;
    public int side;
    public int frame;
    /**
     * Sub-pixel remainders in sixteenths (0 to 15) carried between moveToTarget calls.
     */
    public int fracX;
    public int fracY;
    public boolean done;

    public Table() {
        ready = true;
        menu = new ChoiceMenu();
        state = 0;
        slots = new int[3][];
        // slots gets three rows first; the loop then gives each entry of the array returned by
        // app.game.GameHelper.getSlots a new three-element row.
        for (int i = 0; i < app.game.GameHelper.getSlots(this).length; i++) {
            app.game.GameHelper.getSlots(this)[i] = new int[3];
        }
    }

    public void update() {
        if (PlatformHelpers.getMenu(this) != null) {
            ItemList items = CallDispatcher.getItems(PlatformHelpers.getMenu(this));
            if (items != null) {
                // With no items left, the menu's timer drops by one per update; at zero the
                // position is parked at -40, the menu is reset and the timer is refilled to 200.
                // Starting from 1, a single update triggers the reset.
                if (AppHelpers.sizeOf(items) == 0 && GameUtils.getPosX(this) != -40) {
                    ChoiceMenu active = PlatformHelpers.getMenu(this);
                    active.ticksLeft = app.game2.GameUtils.getTimer(active) - 1;
                    if (active.ticksLeft <= 0) {
                        posX = -40;
                        active.phase = 0;
                        ProxyHelper.clearList(CallDispatcher.getItems(active));
                        PlatformHelpers.getMenu(this).entry = null;
                        PlatformHelpers.getMenu(this).ticksLeft = 200;
                    }
                }
            }
        }
        // Nothing else runs while this table matches the current kind and a sub-state exists, or
        // while it cannot open.
        if ((CallDispatcher.matchesKind(this, ParcelHelpers.getKind()) && Helpers.getSubState(Helpers.getCurrentState()) != null) || !PlatformHelpers.canOpen(this)) {
            return;
        }
        AppHelpers.tick(this);
        if (PlatformHelpers.getMenu(this) != null && (PlatformHelpers.getMenu(this) == null || GameHelper.entryOf(PlatformHelpers.getMenu(this)) != null)) {
            if (!Bridge.isBusy(this)) {
                // Decrements the stored counter by one each update while it is positive; the
                // player is selected and activated only on the step from 1 to 0. For example, a
                // counter of 3 fires on the third update.
                int remaining = app.game2.GameUtils.getCounter(this);
                if (remaining > 0) {
                    counter = --remaining;
                    if (remaining == 0) {
                        ParcelHelpers.select(Helpers.getPlayer());
                        Bridge.setActive(Helpers.getPlayer());
                    }
                }
                // Placement is recomputed on one frame in three; a direction other than 1 or -1
                // keeps the previous offsetX.
                if (Helpers.getFrame() % 3 == 0) {
                    if (PlatformHelpers.getDirection(GameHelper.getSelection()) == 1) {
                        offsetX = app.game2.GameUtils.getCellX(GameHelper.getSelection()) - 20 - GameHelper.getSpan();
                    }
                    if (PlatformHelpers.getDirection(GameHelper.getSelection()) == -1) {
                        offsetX = app.game2.GameUtils.getCellX(GameHelper.getSelection()) + 20 - GameHelper.getSpan();
                    }
                    // keep the bubble away from the left and right screen edges
                    int nearTarget = ProxyHelper.getTargetY(this);
                    if (nearTarget <= 24) {
                        // Example: menu size 60 and a target at 10 give offsetX = 30 + 10 = 40, so
                        // the menu's half-width fits left of the target.
                        offsetX = ParcelHelpers.getSize(PlatformHelpers.getMenu(this)) / 2 + nearTarget;
                    }
                    int farTarget = ProxyHelper.getTargetY(this);
                    if (farTarget >= Bridge.getScreenWidth() - 24) {
                        offsetX = farTarget - ParcelHelpers.getSize(PlatformHelpers.getMenu(this)) / 2;
                    }
                    offsetY = app.game.GameHelper.getBaseY(GameHelper.getSelection()) - 40 - ProxyHelper.getMargin();
                    ChoiceMenu shown = PlatformHelpers.getMenu(this);
                    String[] labels = ProxyHelper.getLabels(shown);
                    // Keeps enough room above for every label plus one line of 12 pixels and a
                    // 10-pixel margin. With 3 labels, offsetY is at least 58.
                    if (labels != null && offsetY < (labels.length + 1) * 12 + 10) {
                        offsetY = (labels.length + 1) * 12 + 10;
                    }
                    if (app.game.GameHelper.pollItem(GameHelper.entryOf(shown)) != null) {
                        int screenWidth = Bridge.getScreenWidth();
                        int menuWidth = Helpers.widthOf(shown);
                        // Pins the menu to the right edge. Example: a screen 320 wide and a menu
                        // 100 wide give 270 > 255, so offsetX = 320 - 60 - 50 = 210.
                        if (screenWidth - 50 > menuWidth + 155) {
                            offsetX = screenWidth - 60 - menuWidth / 2;
                            offsetY = app.game.GameHelper.heightOf(shown) + 10;
                        } else {
                            offsetX = screenWidth - 20 - menuWidth / 2;
                            int menuHeight = app.game.GameHelper.heightOf(shown);
                            offsetY = menuHeight + 45;
                            // On a screen wider than it is tall, or narrower than 220, the menu
                            // sits 20 pixels from the right edge and only 10 pixels below its
                            // height instead of 45.
                            if (screenWidth > CallDispatcher.getScreenHeight() || Bridge.getScreenWidth() < 220) {
                                offsetX = Bridge.getScreenWidth() - 20 - menuWidth / 2;
                                offsetY = menuHeight + 10;
                            }
                        }
                    }
                }
                // side records which side of the selection's cell the position lies on, and draw
                // passes it on.
                if (AppHelpers.getPosY(this) > app.game2.GameUtils.getCellX(GameHelper.getSelection()) - GameHelper.getSpan()) {
                    side = -1;
                } else {
                    side = 1;
                }
            }
            if (GameHelper.entryOf(PlatformHelpers.getMenu(this)) != null) {
                if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) > 1) {
                    ChoiceMenu current = PlatformHelpers.getMenu(this);
                    // With a zero count, phase advances once per update. The early return holds
                    // the list until phase reaches the limit, then phase resets and addBlank is
                    // called at index 0.
                    if (AppHelpers.getCount(GameHelper.entryOf(current)) == 0) {
                        int phase = ParcelHelpers.getCounter(current);
                        current.phase = phase + 1;
                        if (current.phase < GameUtils.getLimit(GameHelper.entryOf(current))) {
                            return;
                        }
                        current.phase = 0;
                        ProxyHelper.addBlank(CallDispatcher.getItems(current), 0);
                    } else {
                        GameHelper.entryOf(PlatformHelpers.getMenu(this)).createdAt = ProxyHelper.stamp();
                        // At most one count is taken off per update, and only once 1000 ms or more
                        // separate nowMillis from timeOf for the entry. The entry stays until its
                        // count reaches zero.
                        if (Bridge.nowMillis(GameHelper.entryOf(PlatformHelpers.getMenu(this))) - GameHelper.timeOf(GameHelper.entryOf(PlatformHelpers.getMenu(this))) >= 1000) {
                            GameHelper.entryOf(PlatformHelpers.getMenu(this)).shownAt = ProxyHelper.stamp();
                            GameHelper.entryOf(PlatformHelpers.getMenu(this)).count = AppHelpers.getCount(GameHelper.entryOf(PlatformHelpers.getMenu(this))) - 1;
                        }
                        ChoiceMenu latest = PlatformHelpers.getMenu(this);
                        if (AppHelpers.getCount(GameHelper.entryOf(latest)) != 0) {
                            return;
                        }
                        ProxyHelper.addBlank(CallDispatcher.getItems(latest), 0);
                        if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) == 0) {
                            return;
                        }
                    }
                    // Reached only after the head was advanced; the entry chosen by pickEntry is
                    // linked and attached to the menu.
                    current.linked = (TimedEntry) ProxyHelper.pickEntry(CallDispatcher.getItems(PlatformHelpers.getMenu(this)));
                    app.game.GameHelper.attachMenu(current);
                } else if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) == 1) {
                    ChoiceMenu current = PlatformHelpers.getMenu(this);
                    if (AppHelpers.getCount(GameHelper.entryOf(current)) == 0) {
                        int phase = ParcelHelpers.getCounter(current);
                        current.phase = phase + 1;
                        // For a lone item, done is set at the limit and the offsets are reset
                        // exactly on that step. The list is cleared 20 updates later; a limit of
                        // 30 means done at 30 and cleared at 50.
                        if (current.phase >= GameUtils.getLimit(GameHelper.entryOf(current))) {
                            done = true;
                        }
                        if (current.phase == GameUtils.getLimit(GameHelper.entryOf(current))) {
                            offsetY = -40;
                            int cellX = app.game2.GameUtils.getCellX(GameHelper.getSelection());
                            int span = GameHelper.getSpan();
                            offsetX = (PlatformHelpers.getDirection(GameHelper.getSelection()) != 1 ? 20 : -20) + (cellX - span);
                        }
                        if (ParcelHelpers.getCounter(current) >= GameUtils.getLimit(GameHelper.entryOf(current)) + 20) {
                            current.phase = 0;
                            ProxyHelper.clearList(CallDispatcher.getItems(current));
                            PlatformHelpers.getMenu(this).entry = null;
                            return;
                        }
                    } else {
                        GameHelper.entryOf(PlatformHelpers.getMenu(this)).createdAt = ProxyHelper.stamp();
                        if (Bridge.nowMillis(GameHelper.entryOf(PlatformHelpers.getMenu(this))) - GameHelper.timeOf(GameHelper.entryOf(PlatformHelpers.getMenu(this))) >= 1000) {
                            GameHelper.entryOf(PlatformHelpers.getMenu(this)).shownAt = ProxyHelper.stamp();
                            GameHelper.entryOf(PlatformHelpers.getMenu(this)).count = AppHelpers.getCount(GameHelper.entryOf(PlatformHelpers.getMenu(this))) - 1;
                        }
                        // When the lone item's count runs out, the item is closed at once: offsets
                        // reset, phase zeroed, list cleared, entry and seat dropped.
                        if (AppHelpers.getCount(GameHelper.entryOf(PlatformHelpers.getMenu(this))) == 0) {
                            done = true;
                            offsetY = -40;
                            int cellX = app.game2.GameUtils.getCellX(GameHelper.getSelection());
                            int span = GameHelper.getSpan();
                            offsetX = (PlatformHelpers.getDirection(GameHelper.getSelection()) != 1 ? 20 : -20) + (cellX - span);
                            PlatformHelpers.getMenu(this).phase = 0;
                            ProxyHelper.clearList(CallDispatcher.getItems(PlatformHelpers.getMenu(this)));
                            PlatformHelpers.getMenu(this).entry = null;
                            seat = null;
                            return;
                        }
                    }
                }
            }
        }
    }

    public void draw(DrawCanvas canvas) {
        // Skips drawing while this table matches the current kind and either the state matches or
        // a sub-state exists.
        if (CallDispatcher.matchesKind(this, ParcelHelpers.getKind()) && GameUtils.matches(Helpers.getCurrentState()) || CallDispatcher.matchesKind(this, ParcelHelpers.getKind()) && Helpers.getSubState(Helpers.getCurrentState()) != null) {
            return;
        }
        if (Helpers.isReady() < 0 && (Bridge.getState() == Helpers.getCurrentState() || Bridge.getState() == Bridge.getAltState()) && GameUtils.getActive() == null && PlatformHelpers.canOpen(this) && !Bridge.isLocked() && (!Bridge.isOwnedBy(Helpers.getPlayer()) || !CallDispatcher.matchesKind(this, ParcelHelpers.getKind()))) {
            app.game.GameHelper.translateCanvas(canvas, -CallDispatcher.getCanvasWidth(canvas), -PlatformHelpers.getCanvasHeight(canvas));
            // Fills the whole screen area before the menu is drawn on top of it.
            AppHelpers.fillArea(canvas, 0, 0, Bridge.getScreenWidth(), CallDispatcher.getScreenHeight());
            if (PlatformHelpers.getMenu(this) != null) {
                PlatformHelpers.drawMenu(PlatformHelpers.getMenu(this), canvas, AppHelpers.getPosY(this), GameUtils.getPosX(this), ParcelHelpers.getSide(this));
                TimedEntry shown = GameHelper.entryOf(PlatformHelpers.getMenu(this));
                if (shown != null) {
                    app.game.GameHelper.pollItem(shown);
                }
                if (shown != null) {
                    app.game.GameHelper.pollItem(shown);
                }
            }
            TimedEntry entry = GameHelper.entryOf(PlatformHelpers.getMenu(this));
            if (entry != null && app.game.GameHelper.pollItem(entry) == null) {
                int[][] cells = app.game.GameHelper.getSlots(this);
                if (cells != null) {
                    // Row is picked by the selection's index and column by the table's column. The
                    // icon moves down one pixel on frames 6 to 9 of every 10, and a side other
                    // than 1 passes 2 instead of 0.
                    ParcelHelpers.drawCell(canvas, cells[GameHelper.indexOf(GameHelper.getSelection())][ProxyHelper.getColumn(this)], AppHelpers.getPosY(this), GameUtils.getPosX(this) + 3 + (Helpers.getFrame() % 10 > 5 ? 1 : 0), ParcelHelpers.getSide(this) != 1 ? 2 : 0, ProxyHelper.getPalette());
                }
            }
            app.game.GameHelper.translateCanvas(canvas, -CallDispatcher.getCanvasWidth(canvas), -PlatformHelpers.getCanvasHeight(canvas));
        }
    }

    /** A table opens while it is ready, not busy and has a menu to show. */
    public boolean canOpen() {
        return ready && !busy && menu != null;
    }

    public void refresh() {
        AppHelpers.refreshMenu(PlatformHelpers.getMenu(this));
    }

    public void showText(String text, Unit2 unit, boolean flag) {
        // Clearing done lets update run its countdown for the new type-3 entry.
        unitWidth = GameUtils.sizeOf(unit);
        GameHelper.addEntry(PlatformHelpers.getMenu(this), text, 3, unit, flag);
        done = false;
    }

    public void showMessage(String text, int type) {
        String item = ParcelHelpers.normalize(text);
        // A message whose normalized text is contained in the key of the item returned by itemAt
        // is dropped, so repeated messages are not stacked.
        if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) <= 0 || !PlatformHelpers.containsKey(item, AppHelpers.keyOf((TimedEntry) AppHelpers.itemAt(CallDispatcher.getItems(PlatformHelpers.getMenu(this)))))) {
            // Above 10 items, addBlank is called at index 0 five times before the new entry is
            // added.
            if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) > 10) {
                for (int i = 5; i > 0; i--) {
                    ProxyHelper.addBlank(CallDispatcher.getItems(PlatformHelpers.getMenu(this)), 0);
                }
            }
            GameHelper.addEntry(PlatformHelpers.getMenu(this), item, type, null, false);
            // The first message places the menu at x 0 and 20 pixels to one side of the
            // selection's cell, the side chosen by its direction.
            if (AppHelpers.sizeOf(CallDispatcher.getItems(PlatformHelpers.getMenu(this))) == 1) {
                posX = 0;
                posY = app.game2.GameUtils.getCellX(GameHelper.getSelection()) - GameHelper.getSpan() + (PlatformHelpers.getDirection(GameHelper.getSelection()) == 1 ? -20 : 20);
            }
            done = false;
        }
    }

    public void setCounter(int value) {
        // update decrements this each update and acts when it reaches zero.
        counter = value;
    }

    // eases the position towards its target, keeping the remainder in 1/16 steps
    public void moveToTarget() {
        int currentX = GameUtils.getPosX(this);
        int targetX = Bridge.getTargetX(this);
        if (currentX != targetX) {
            // The shift binds looser than the subtraction, so the distance is multiplied by 4.
            // Shifting the sum right by 4 then moves a quarter of the distance. Example: from 0
            // toward 10 with no carry, 40 >> 4 = 2 is added and 40 & 15 = 8 is carried.
            moveX = targetX - currentX << 2;
            int carryX = app.game2.GameUtils.getFracX(this);
            // The arithmetic shift rounds toward negative infinity, so moving left also converges.
            // A distance of -1 moves -1 at once and leaves a carry of 12.
            posX = currentX + ((carryX + moveX) >> 4);
            fracX = (moveX + carryX) & 0xf;
        }
        int currentY = AppHelpers.getPosY(this);
        int targetY = ProxyHelper.getTargetY(this);
        if (currentY != targetY) {
            moveY = targetY - currentY << 2;
            int carryY = Helpers.getFracY(this);
            posY = currentY + ((carryY + moveY) >> 4);
            fracY = (moveY + carryY) & 0xf;
        }
        // frame counts from the tick; when it reaches 5 it wraps to 0 and toggle becomes 1 for
        // column 0, otherwise 0.
        frame = AppHelpers.getTick(this) + 1;
        if (frame == 5) {
            frame = 0;
            if (ProxyHelper.getColumn(this) == 0) {
                toggle = 1;
            } else {
                toggle = 0;
            }
        }
    }
}
