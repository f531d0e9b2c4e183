/*
 * Holds a sideways-scrolling strip of item tiles, fills it from a view, moves its cursor and
 * scroll from keys and touches, animates the tiles in and out, and dispatches the chosen entry.
 * Init lays out the tiles and starts every tile's vertical counter at the screen height. Tick
 * slides the counters toward their resting offset and counts down the stall that turns a pick into
 * a dispatch. HandleInput sets cursor, scroll offset and fling velocity, applyVelocity eases the
 * drawn position, and draw paints each tile at its counter. Several fields are static, so every
 * instance shares scroll, cursor row, max scroll, pause and trail, and current points at the
 * newest board.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.UiHelpers;
import app.game.GameScreen;

public class BoardView {
    /** The board's input mode, set back to the default once a shift or a release is done. */
    public static int inputMode;

    /** State that the accessor hubs read; set by the code that owns it. */
    public static int TABLE_KIND;
    public static int lineCount;
    public static int cursorY;
    public static int scrollOffset;
    public static int maxScroll;
    public static int pause;
    public int posY;
    int subStep;
    public static int[] trail;
    public int cursor;
    /**
     * Packed table read only through getShortTable; the two bitmaps below are loaded from slices
     * of it.
     */
    private static final short[] short_={1891,1825,1837,1829,1826,1797,1825,1837,1835,1833,1891,1825,1845,1816,1833,1844,1848,1849,1854,1833,1918,1832,1838,1848,1793,1833,1826,1849,1917,1890,1852,1826,1835,3033,2971,2967,2975,2968,3007,2971,2967,2961,2963,3033,2971,2959,2978,2963,2958,2946,2947,2948,2963,3012,2962,2964,2946,3003,2963,2968,2947,3012,3032,2950,2968,2961};
    /**
     * Like the other static readers here, this casts obj to BoardView and returns the field only
     * when its guard check passes, otherwise false, zero or null; a non-board argument throws
     * ClassCastException once the guard passes.
     */
    public static boolean isActive(Object obj){if (GameUtils.getFlags() >= 0)return ((BoardView) obj).active; return false;}
 private boolean active;
public static short[] getShortTable(){if (AppHelpers.getFocus() < 0)return short_; return null;}
  DialogView2 headBuffer = new DialogView2(UiHelpers.getHeadLabel(), 0);
  
  DialogView2 tailBuffer = new DialogView2(Helpers.getTailLabel(), 0, ScreenMetrics.getScreenWidth() - 71, CallDispatcher.getScreenHeight() - AppHelpers.getTileArea() + 1);
  
  DialogView2 extraBuffer = null;
  
  boolean redraw;
  
  /**
   * Loaded once at class initialisation from the first 33 entries of the table, so getShortTable
   * must return it at that point or the load receives null.
   */
  public static BitmapWrapper bitmapA = PlatformHelpers.toBitmap(ProxyHelper.loadBytes(getShortTable(), 0, 33, 1868));
  
  public static BitmapWrapper bitmapB = PlatformHelpers.toBitmap(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getShortTable(), 33, 33, 3062));
  
public static int getSubStep(Object obj){if (ProxyHelper.getPhase() >= 0) return ((BoardView) obj).subStep;return 0;}
  public static int getStall(Object obj) {
    if (Helpers.getMode() <= 0) return ((BoardView) obj).stall;
    return 0;
  }
  
private int lastPos;public static DialogView2 getHeadBuffer(Object obj){if (Helpers.getMode() < 0)return ((BoardView) obj).headBuffer;return null;}
private int velocity;public static boolean isDirty(Object obj){if(ViewState.getStatus()<=0)return ((BoardView)obj).dirty;return false;}
/**
 * Three recent touch readings, newest at index 0; the fling speed uses the oldest of them.
 */
private int[] slotValues=new int[3];public static DialogView2 getExtraBuffer(Object obj){if (PlatformHelpers.getState() > 0)return ((BoardView) obj).extraBuffer;return null;}
private boolean scrolling;public static boolean isMoving(Object obj){if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0)return ((BoardView) obj).moving;return false;}
private int idleCount;
private boolean edgeHit;public static boolean isLocked(Object obj){if (PlatformHelpers.getState() >= 0)return ((BoardView) obj).locked;return false;}
/**
 * Frames left before a pending pick takes effect; tick counts it down and acts when it reaches
 * zero.
 */
private int stall;public static boolean isScrolling(Object obj){if (GameHelper.getPhase() < 0)return ((BoardView) obj).scrolling;return false;}
  int accel;
  boolean dirty;
  private boolean moving;
  public int animStep;
  public int originX;
  private boolean locked;
  public boolean visible;
public static int[] getSlots(Object obj){if (ProxyHelper.getPhase() >= 0)return ((BoardView) obj).slotValues;return null;}
public int lastIndex;public static int getLastPos(Object obj){if (GameHelper.getPhase() < 0)return ((BoardView) obj).lastPos;return 0;}public static int getVelocity(Object obj){if (ViewOps.getCap() > 0)return ((BoardView) obj).velocity;return 0;}public static boolean needsRedraw(Object obj){if (GameUtils.getFlags() > 0)return ((BoardView) obj).redraw;return false;}public static int getIdleCount(Object obj){if (CallDispatcher.getPriority() <= 0)return ((BoardView) obj).idleCount;return 0;}public static DialogView2 getTailBuffer(Object obj){if (PlatformHelpers.getState() >= 0)return ((BoardView) obj).tailBuffer;return null;}
  public IoStream source;
  public int tileW;
  boolean pendingFlag;
  
  int ticks;
  public int tileH;
  /**
   * One flag per item, sized in init; tick sends a pick to advanceIndex instead of dispatching
   * when the item's flag is set.
   */
  public boolean[] used;
  /** The board view made last: the one the menus fill and read. */
  public static BoardView current;

  public BoardView() {
    // Every new board replaces the shared pointer, so menus see only the latest one.
    current = this;
    this.ticks = 0;
    this.pendingFlag = false;
  }
  
  public void handleMessage(int msg, Object data) {}
  
  public void bind(IoStream view, int index) {
    AppHelpers.attach(this, view, index);
    // Marking dirty makes isDirty true, and the tail-buffer branch and the tap-outside close in
    // handleInput both require it to be false.
    this.dirty = true;
  }
  
  public void handleInput() {
    if (GameHelper.isHeld(Helpers.getTable()) && GameUtils.isHoldable(Helpers.getTable())) return; 
    if (!ViewOps.hasChildren(this) || 
      
      ViewState.isHidden(this)) return; 
    boolean[] keys = GameHelper.getKeyStates();
    boolean refresh = false;
    // Keys 2 and 4 step back and wrap: with 5 items, cursor 0 becomes -1 and then 4.
    if (keys[2] || keys[4]) {
      refresh = true;
      cursor = GameHelper.getCursor(this) - 1;
      if (cursor < 0) {
        cursor = AppHelpers.sizeOf(GameHelper.getItems(this)) - 1;
      }
    } else if (keys[8] || keys[6]) {
      refresh = true;
      cursor = GameHelper.getCursor(this) + 1;
      if (cursor > AppHelpers.sizeOf(GameHelper.getItems(this)) - 1) {
        cursor = 0;
      }
    } else if (keys[5]) {
      DialogView2 buf = getExtraBuffer(this);
      if (buf != null) {
        // A non-null extra buffer with size zero does nothing; only a null buffer starts the
        // two-frame stall.
        if (PlatformHelpers.sizeOf(buf) > 0) if (AppHelpers.getTypeOf(buf) == Helpers.getTable()) {
            DialogView2 extra = getExtraBuffer(this);
            AppHelpers.placeEntry(Helpers.getTable(), PlatformHelpers.sizeOf(extra), AppHelpers.getCapacity(extra));
          } else {
            DialogView2 extra = getExtraBuffer(this);
            ViewOps.shift(this, PlatformHelpers.sizeOf(extra), AppHelpers.getCapacity(extra));
          } 
      } else {
        // Nothing to shift, so after two ticks the current pick is dispatched or skipped.
        this.stall = 2;
      } 
    } else if (keys[12] && !UiHelpers.isBusy(Helpers.getTable())) {
      if (ViewState.isHidden(this)) {
        return;
      }
      DialogView2 buf = getHeadBuffer(this);
      int size = PlatformHelpers.sizeOf(buf);
      if (size > 0) {
        ViewOps.shift(this, size, AppHelpers.getCapacity(buf));
      } else {
        this.stall = 2;
      } 
      GameHelper.setMode(GameHelper.getModeDefault());
    } else if (!UiHelpers.isBusy(Helpers.getTable()) && !isDirty(this)
        && (GameHelper.getKeyStates()[13] || ViewOps.isChoice(getTailBuffer(this)))) {
      if (ViewState.isHidden(this)) {
        return;
      }
      if (!isScrolling(this)) this.scrolling = true; 
      this.redraw = true;
      GameHelper.setMode(GameHelper.getModeDefault());
    } 
    if (refresh) {
      // keep the selected item centred, clamped to the scroll range
      int index = GameHelper.getCursor(this);
      int rowHeight = AppHelpers.getTileWidth(this);
      // Centres the chosen tile: tile width 60, index 3, screen width 320 gives 60 + 180 - 160 =
      // 80, then clamped to the max scroll.
      this.scrollOffset = rowHeight + index * rowHeight - ScreenMetrics.getScreenWidth() / 2;
      int min = ProxyHelper.getMaxScroll();
      if (this.scrollOffset > min) {
        this.scrollOffset = min;
      }
      if (ScreenMetrics.getScrollOffset() < 0) {
        this.scrollOffset = 0;
      }
      // At either end of the list the drawn row jumps straight to the new offset instead of easing
      // toward it.
      if (index == AppHelpers.sizeOf(GameHelper.getItems(this)) - 1 || GameHelper.getCursor(this) == 0) {
        this.cursorY = ScreenMetrics.getScrollOffset();
      }
    } 
    boolean canMove = false;
    TableRow2 dialog = ViewOps.findDialog(Helpers.getRoot());
    // Movement is allowed when there is no dialog, it is not ready, or its label lies outside the
    // range; otherwise the dialog is cleared and this frame cannot close the bar.
    if (dialog == null || !CallDispatcher.isReady(dialog) || !ViewOps.isInRange(AppHelpers.getLabelX(dialog), 0, GameHelper.measure(dialog) + 2, CallDispatcher.getLength(dialog))) {
      canMove = true;
    } else {
      UiHelpers.clearDialog(ViewOps.findDialog(Helpers.getRoot()));
    } 
    // A touch outside the bar, while no drag is active and nothing is busy, closes the bar and
    // resets the drag state.
    if (!isDirty(this) && 
      GameUtils.canInput() && 
      !UiHelpers.canMove(ViewOps.getBaseX(this), GameHelper.getOffset(this), AppHelpers.getContentWidth(this), AppHelpers.getTileHeight(this)) && 
      
      !isActive(this) && 
      
      !UiHelpers.isBusy(Helpers.getTable()) && 
      
      canMove) {
      if (!ViewState.isHidden(this)) {
        this.lastPos = 0;
        this.idleCount = 0;
        this.active = false;
        GameHelper.resetTouch();
        this.redraw = true;
        this.scrolling = true;
        GameHelper.setMode(GameHelper.getModeDefault());
      }
    } else {
      if (UiHelpers.canAct()) {
        if (!isActive(this) && 
          UiHelpers.canMove(ViewOps.getBaseX(this), GameHelper.getOffset(this), AppHelpers.getContentWidth(this), AppHelpers.getTileHeight(this))) {
          // touch went down on the bar: seed the position history
          for (int i = 0; i < (getSlots(this)).length; i++) {
            (getSlots(this))[i] = GameHelper.currentTime();
          }
          this.lastPos = GameHelper.currentTime();
          this.active = true;
          // Touching while a fling still runs stops it and sets locked, which blocks both hold and
          // tap selection for this touch.
          this.locked = (getVelocity(this) != 0);
          this.velocity = 0;
        } else if (isActive(this)) {
          this.idleCount = getIdleCount(this) + 1;
          // After more than five frames with the reading unchanged, the hold picks the tile under
          // the finger; setting lastPos to -1000 keeps later frames of this hold from matching.
          if (this.idleCount > 5) {
            int currentPos = getLastPos(this);
            int touchX = GameHelper.currentTime();
            if (currentPos == touchX && !isLocked(this)) {
              this
                .lastPos = -1000;
              this.cursor = (ScreenMetrics.getScrollOffset() + touchX - ViewOps.getBaseX(this)) / AppHelpers.getTileWidth(this);
            } 
          } 
          // Movement since the last frame, taken before the history shifts; any movement clears
          // the cursor so a drag selects nothing.
          int elapsed = GameHelper.currentTime() - getSlots(this)[0];
          if (elapsed != 0) {
            if (GameHelper.getCursor(this) != -1) {
              this.cursor = -1;
            }
          }
          for (int i = (getSlots(this)).length - 1; i > 0; i--) {
            (getSlots(this))[i] = (getSlots(this))[i - 1];
          }
          (getSlots(this))[0] = GameHelper.currentTime();
          // Dragging moves content against the finger: a reading 12 higher than the last lowers
          // the offset by 12.
          this.scrollOffset = ScreenMetrics.getScrollOffset() - elapsed;
          if (this.scrollOffset < 0) {
            this.scrollOffset = 0;
          }
          int offset = ScreenMetrics.getScrollOffset();
          int max = ProxyHelper.getMaxScroll();
          if (offset > max) {
            this.scrollOffset = max;
          }
          int pos = AppHelpers.getScrollPos();
          // past either end the bar follows the finger at half speed
          if (pos < 0 || pos > max) {
            this.cursorY = pos - elapsed / 2;
          } else {
            this.cursorY = pos - elapsed;
          } 
          // With screen height 480 the edge flag turns on once the row is dragged more than 160
          // past the start.
          if (this.cursorY < -(CallDispatcher.getScreenHeight() / 3)) {
            this.edgeHit = true;
          } else {
            this.edgeHit = false;
          } 
        } 
      } 
      if (GameUtils.canInput() && isActive(this)) {
        int elapsed = GameHelper.currentTime() - getSlots(this)[0];
        GameScreen.inputLocked = false;
        // Moving less than 20 since both the last frame and the touch-down counts as a tap; the
        // tile is found by (offset + reading - baseX) / tile width, e.g. (80 + 130 - 10) / 60 = 3.
        if (GameUtils.distance(elapsed) < 20 && GameUtils.distance(GameHelper.currentTime() - 
              getLastPos(this)) < 20 && !isLocked(this)) {
          this.velocity = 0;
          this.scrollOffset = AppHelpers.getScrollPos();
          this
            .lastPos = -1000;
          this.cursor = (this.scrollOffset + GameHelper.currentTime() - ViewOps.getBaseX(this)) / AppHelpers.getTileWidth(this);
          this.idleCount = 0;
          // A tap waits ten ticks before the pick takes effect, longer than the one tick after a
          // hold.
          this.stall = 10;
        } else {
          int selected = GameHelper.getCursor(this);
          if (selected != -1 && getIdleCount(this) > 5) {
            this.idleCount = 0;
            this.stall = 1;
          } else if (selected == -1 && !isLocked(this)) {
            int pos = AppHelpers.getScrollPos();
            if (pos < 0) {
              this.scrollOffset = 0;
            } else {
              int max = ProxyHelper.getMaxScroll();
              if (pos > max) {
                this.scrollOffset = max;
              } else {
                // fling speed from the recent movement history
                int sum = GameHelper.currentTime() - (getSlots(this))[0] + (getSlots(this))[0] - (getSlots(this))[1] + (getSlots(this))[1] - 
                  (getSlots(this))[2];
                int friction = 0;
                // Only motion beyond 10 counts as a fling, and then at a fixed speed: a sum of 25
                // gives velocity -1000, a sum of 8 gives none.
                if (sum > 10) {
                  friction = 10;
                } else if (sum < -10) {
                  friction = -10;
                } 
                this.velocity = -friction * 100;
              } 
            } 
          } 
        } 
        this.active = false;
        this.idleCount = 0;
        GameScreen.inputLocked = false;
      } 
      // Input is dropped at the end of any frame that did not take the close path.
      GameUtils.flush();
      GameHelper.flushKeys();
    }
  }
  
  public void release() {
    this.redraw = false;
    this.visible = false;
    // Scrolling marks a close, so only focus is cleared; moving marks a pick, so the selected
    // entry is dispatched.
    ViewState.reset();
    if (isScrolling(this)) {
      Helpers.getRoot().focusTarget = null;
      Sprite.focused = null;
      BoardRenderer renderer = PlatformHelpers.currentRenderer();
      if (renderer != null && ViewOps.findDialog(renderer) != null) {
        renderer.focusTarget = null;
      }
    } else if (isMoving(this)) {
      Helpers.getRoot().focusTarget = null;
      BoardRenderer renderer = PlatformHelpers.currentRenderer();
      if (renderer != null && ViewOps.findDialog(renderer) != null) {
        renderer.focusTarget = null;
      }
      int selected = GameHelper.getCursor(this);
      if (selected >= 0) {
        DialogView2 buf = (DialogView2)ViewOps.getAt(GameHelper.getItems(this), selected);
        if (buf != null) {
          GameHelper.setMode(GameHelper.getModeDefault());
          CallDispatcher.dispatch(buf);
        } 
      } 
    } 
  }
  
  public void applyVelocity() {
    if (getVelocity(this) != 0 && !isActive(this)) {
      // Velocity is kept at 100 times the pixel speed: 1000 moves 10 per call, then decays to 900,
      // 810 and so on until it drops under 100 and is set to zero.
      this.scrollOffset = ScreenMetrics.getScrollOffset() + getVelocity(this) / 100;
      if (this.scrollOffset < 0) {
        this.scrollOffset = 0;
      } else if (this.scrollOffset > ProxyHelper.getMaxScroll()) {
        this.scrollOffset = ProxyHelper.getMaxScroll();
      } else {
        // The drawn row follows directly only while the offset is inside the range; at a clamped
        // edge it is left to the easing below.
        this.cursorY = this.scrollOffset;
      } 
      this.velocity = getVelocity(this) * 9 / 10;
      if (this.velocity < 100 && this.velocity > -100) this.velocity = 0; 
    } 
    int pos = AppHelpers.getScrollPos();
    int target = ScreenMetrics.getScrollOffset();
    if (pos != target && !isActive(this)) {
      // ease towards the target in 1/16 steps, carrying the remainder
      this.accel = target - pos << 2;
      int temp = this.accel + getSubStep(this);
      this.cursorY = pos + (temp >> 4);
      this.subStep = temp & 0xF;
    } 
  }
  
  public void init(IoStream view, int index) {
    // A board that already has children is not filled again.
    if (ViewOps.hasChildren(this)) return; 
    // A bar filled now drops the tap that opened it, as a new screen does, so it does not take
    // that tap for a touch beside the bar (which closes it).
    GameUtils.flush();
    com.bradetro.dragonball.GameCore.poll();
    this.redraw = false;
    this.moving = false;
    this.scrolling = false;
    this.animStep = 0;
    // A single item whose label matches the given text is dispatched at once and the bar is never
    // shown.
    if (AppHelpers.sizeOf(view) == 1) {
      this.cursor = 0;
      DialogView2 buf = (DialogView2)ViewOps.getAt(view, 0);
      if (buf != null && PlatformHelpers.isMatch(Helpers.getLabel(buf), AppHelpers.getLabelText())) {
        CallDispatcher.dispatch(buf);
        this.visible = false;
        CallDispatcher.endFrame();
        return;
      } 
    } 
    ViewOps.resetTable(GameHelper.getModeDefault());
    this.used = new boolean[AppHelpers.sizeOf(view)];
    for (int i = 0; i < (PlatformHelpers.getUsed(this)).length; i++)
      (PlatformHelpers.getUsed(this))[i] = false; 
    this.dirty = false;
    TableRow2.current = null;
    ProxyHelper.setLimit(AppHelpers.getMinX());
    ProxyHelper.setLimit(AppHelpers.getMinY());
    ViewState.reset();
    // An empty view stops after the reset, leaving source, tiles and counters unset.
    if (AppHelpers.sizeOf(view) == 0)
      return; 
    this.source = view;
    this.tileH = 60;
    this.tileW = 60;
    for (int n = 0; n < AppHelpers.sizeOf(view); n++) {
      DialogView2 buf = (DialogView2)ViewOps.getAt(view, n);
      buf.visible = false;
      Helpers.setLabelText(AppHelpers.getRootSprite(), Helpers.getLabel(buf));
      buf.anchorY = Helpers.getWidthOf(AppHelpers.getRootSprite(), Helpers.getLabel(buf), AppHelpers.getTileWidth(this) - 10);
    } 
    this.trail = new int[AppHelpers.sizeOf(view)];
    // Centres the tiles: screen width 320 and three 60-wide tiles give (320 - 180) / 2 = 70; a
    // strip wider than the screen pins to 1.
    this.originX = (ScreenMetrics.getScreenWidth() - AppHelpers.sizeOf(view) * AppHelpers.getTileWidth(this)) / 2;
    if (this.originX < 1) {
      this.originX = 1;
    }
    this.posY = CallDispatcher.getScreenHeight() - AppHelpers.getTileHeight(this) - (Helpers.getLineCount() + 1) - 1;
    if (Helpers.isWide()) this.posY -= 3; 
    this.posY = GameHelper.getOffset(this) + 27;
    // Starting every counter at the screen height puts all tiles below view, and tick slides them
    // up.
    for (int i = 0; i < (PlatformHelpers.getCounters()).length; i++) {
      (PlatformHelpers.getCounters())[i] = CallDispatcher.getScreenHeight();
    }
    this.visible = true;
    this.cursor = 0;
    // Eight 60-wide tiles on a 320 screen give 480 - 320 = 160; a strip that fits gives zero.
    this.maxScroll = AppHelpers.sizeOf(GameHelper.getItems(this)) * AppHelpers.getTileWidth(this) - ScreenMetrics.getScreenWidth();
    if (this.maxScroll < 0) this.maxScroll = 0; 
    this.scrollOffset = 0;
    this.cursorY = 0;
    this.pause = 50;
    // The last pixel of the strip, capped two short of the screen width.
    this.lastIndex = AppHelpers.sizeOf(view) * AppHelpers.getTileWidth(this) - 1;
    if (this.lastIndex > ScreenMetrics.getScreenWidth() - 2) {
      this.lastIndex = ScreenMetrics.getScreenWidth() - 2;
    }
    if (Helpers.isWide()) this.cursor = -1; 
  }
  
  public void setPosition(IoStream view, int x, int y) {
    AppHelpers.attach(this, view, 0);
    this.originX = x;
    this.posY = y;
    // Steps the strip up two pixels at a time until the offset plus tile height fits in the screen
    // height; the loop exits only when that check passes.
    while (true) {
      if (GameHelper.getOffset(this) + 
        AppHelpers.getTileHeight(this) <= CallDispatcher.getScreenHeight())
        break; 
      this.posY -= 2;
    } 
  }
  
  public void confirm() {
    ViewState.reset();
    int selected = GameHelper.getCursor(this);
    if (selected >= 0) {
      DialogView2 buf = (DialogView2)ViewOps.getAt(GameHelper.getItems(this), selected);
      if (buf != null) {
        CallDispatcher.dispatch(buf);
      }
    } 
  }
  
  public void draw(DrawCanvas canvas) {
    if (GameHelper.isHeld(Helpers.getTable()) && GameUtils.isHoldable(Helpers.getTable()))
      return; 
    UiHelpers.translate(canvas, -CallDispatcher.getCanvasWidth(canvas), -PlatformHelpers.getCanvasHeight(canvas));
    UiHelpers.translate(canvas, -AppHelpers.getScrollPos(), 0);
    for (int i = 0; i < AppHelpers.sizeOf(GameHelper.getItems(this)); i++) {
      BitmapWrapper slot;
      int y, x;
      if (i == GameHelper.getCursor(this)) {
        slot = ScreenMetrics.getSelectedImage();
        x = ViewOps.getBaseX(this) + AppHelpers.getTileWidth(this) * i + 1;
        y = (PlatformHelpers.getCounters())[i];
      } else {
        slot = ScreenMetrics.getNormalImage();
        x = ViewOps.getBaseX(this) + AppHelpers.getTileWidth(this) * i + 1;
        y = (PlatformHelpers.getCounters())[i];
      } 
      y++;
      GameUtils.drawBitmap(canvas, slot, x, y, 0);
      DialogView2 buf = (DialogView2)ViewOps.getAt(GameHelper.getItems(this), i);
      String[] list = UiHelpers.getLines(buf);
      if (list == null)
        list = new String[] { Helpers.getLabel((DialogView2)ViewOps.getAt(GameHelper.getItems(this), i)) }; 
      int lineY = (PlatformHelpers.getCounters())[i];
      // Lines are 14 high and centred in the tile: height 60 with two lines gives (60 - 28) / 2 =
      // 16 above the first.
      int cursorY = (AppHelpers.getTileHeight(this) - 14 * (list.length)) / 2;
      for (int j = 0; j < list.length; j++) {
        TextMetrics font = null;
        String line = null;
        // The selected tile uses one font, special entries another, and all others a third.
        if (i == GameHelper.getCursor(this)) {
          font = GameUtils.getFontA();
          line = list[j];
        } else if (UiHelpers.isSpecial(buf)) {
          font = Helpers.getFontB();
          line = list[j];
        } else {
          font = ViewState.getFontC();
          line = list[j];
        } 
        UiHelpers.drawText(font, canvas, line, ViewOps.getBaseX(this) + AppHelpers.getTileWidth(this) * i + AppHelpers.getTileWidth(this) / 2, lineY + cursorY + 1 + j * 14, 2);
      } 
    } 
    UiHelpers.translate(canvas, -CallDispatcher.getCanvasWidth(canvas), -PlatformHelpers.getCanvasHeight(canvas));
  }
  
  public boolean isDone() {
    // While opening, done means the last tile has reached its offset; while closing, done only
    // once the last tile has gone to the screen height or below.
    boolean closing = needsRedraw(this);
    int[] counters;
    if (closing || (counters = PlatformHelpers.getCounters())[counters.length - 1] <= 
      
      GameHelper.getOffset(this)) {
      if (closing) {
        int[] last = PlatformHelpers.getCounters();
        if (last[last.length - 1] < CallDispatcher.getScreenHeight()) {
          return false;
        } 
      }
      return true;
    } 
    return false;
  }
  
  public void tick() {
    ScreenMetrics.resetTick(this);
    if (!needsRedraw(this)) {
      // slide the items up into place
      this.animStep = GameHelper.getAnimStep(this) + 1;
      for (int i = 0; i < (PlatformHelpers.getCounters()).length; i++) {
        if (PlatformHelpers.getCounters()[i] > GameHelper.getOffset(this)) {
          int dist = PlatformHelpers.getCounters()[i] - GameHelper.getOffset(this);
          // Each step covers half the remaining distance, at least 1: a counter 100 above its
          // offset moves 50, then 25.
          int speed = (dist >> 1);
          if (speed < 1)
            speed = 1; 
          if (GameHelper.getAnimStep(this) > i) {
            PlatformHelpers.getCounters()[i] = PlatformHelpers.getCounters()[i] - speed;
          }
        } 
      } 
      if (PlatformHelpers.getCounters()[(PlatformHelpers.getCounters()).length - 1] <= 
        GameHelper.getOffset(this)) {
        this.animStep = 0;
      }
    } else {
      // slide the items down off the screen
      this.animStep = GameHelper.getAnimStep(this) + 1;
      for (int i = 0; i < (PlatformHelpers.getCounters()).length; i++) {
        if (PlatformHelpers.getCounters()[i] < CallDispatcher.getScreenHeight()) {
          int dist = CallDispatcher.getScreenHeight() - PlatformHelpers.getCounters()[i];
          // Leaving adds 2 to the half distance, so a tile 4 short of the bottom still moves 4 and
          // the slide finishes.
          int speed = (dist >> 1) + 2;
          if (speed < 1)
            speed = 1; 
          if (GameHelper.getAnimStep(this) > i) {
            PlatformHelpers.getCounters()[i] = PlatformHelpers.getCounters()[i] + speed;
          }
        } 
      } 
      // When the last tile leaves the screen, the view is reset.
      if (PlatformHelpers.getCounters()[(PlatformHelpers.getCounters()).length - 1] >= CallDispatcher.getScreenHeight()) {
        this.animStep = 0;
        Helpers.resetView(this);
      } 
    } 
    int delay = CallDispatcher.getDelay();
    if (delay != 0) {
      // A non-zero delay sets the pause to half of it, never below zero.
      this.pause = delay >> 1;
      if (this.pause < 0) this.pause = 0; 
    } 
    if (ViewState.isHidden(this)) {
      return;
    }
    if (getStall(this) > 0) {
      this.stall--;
      if (this.stall == 0) {
        int selected = GameHelper.getCursor(this);
        // A valid, unused pick sets redraw and moving so release dispatches it; anything else
        // advances to the next index.
        if (selected >= 0 && !PlatformHelpers.getUsed(this)[selected]) {
          this.redraw = true;
          this.moving = true;
          Helpers.getRoot().focusTarget = null;
        } else {
          ViewState.advanceIndex(this);
        } 
      } 
    } 
  }
}
