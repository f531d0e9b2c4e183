/*
 * A scene base class that lays out three soft-key strips along the bottom of the screen: slot 0 at
 * the left edge, slot 1 centred and slot 2 right-aligned. It tests which strip holds a given
 * buffer and records the last strip hit in the static activeSlot. It turns key flags 5, 12 and 13
 * into dispatches of the matching buffers, and it draws the backdrop and the soft-key bar. The
 * lifecycle and frame hooks are chained, so each chain ends in one method that screens can
 * override.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.InputState;
import app.game.AppHelpers;
import app.game.ViewHelper;
import app.game.GameScreen;

public class BaseCodec extends game.Scene {
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean dirty;
    /** The bit of a flag word that says a spare codec's soft keys are in use. */
    public static final int FLAG = 1;
  public static int maxWidth;
  public static int cellWidth;
  public static int cellHeight;
  public static boolean initialized;
  /**
   * -1 means no strip is chosen. canUseItem writes 0, 1 or 2 whenever a strip's rectangle passes
   * ScreenUtils.contains, even when the buffer tested then fails to match. handlePendingInput sets
   * it back to -1.
   */
  public static int activeSlot;
  public static int initTimer;
  
  public DialogView2 leftBuffer;
  
  public DialogView2 rightBuffer;
  
  public DialogView2 centerBuffer;

  /** The panel that has the input focus on screens that hold editable panels. */
  public InputPanel focusedItem;
  
  static {
    // This runs once when the class loads, so the width reflects the label at that moment, plus 8.
    maxWidth = ViewHelper.getTextWidth(Bridge.getLabel()) + 8;
    cellWidth = 68;
    cellHeight = 26;
    activeSlot = -1;
  }
  
  public void onStop() {}
  
  /**
   * Returns false for null. Buffers known to ProxyHelper that carry nonzero flags skip the strip
   * tests and use ViewHelper.isBufferActive. Otherwise the candidate buffers come from the current
   * target sprite or, when there is none, from Bridge's codec. Each strip spans the buffer height
   * with 5 pixels of margin above and below, and a match needs ParcelHelpers.isEnabled and
   * InputState.isReady as well.
   */
  public static boolean canUseItem(DialogView2 buffer) {
    boolean flag = false;
    if (buffer == null)
      return false; 
    if (ProxyHelper.indexOf(buffer) >= 0 && Helpers.getFlags(buffer) != 0)
      return ViewHelper.isBufferActive(buffer); 
    Sprite3 sprite = CallDispatcher.getTarget();
    if (sprite != null) {
      if (AppHelpers.findBufferFor(sprite) != null) {
        int i = Bridge.getWidth();
        int j = GameHelper.getScreenWidth();
        int k = CallDispatcher.getScreenHeight();
        int m = AppHelpers.getBufferHeight();
        // Subtraction binds before the shift, so x is (i - j) >> 1, which centres a screen-wide
        // strip within width i. For example, i = 480 and j = 240 give x = 120. With a screen
        // height k of 320 and a buffer height m of 30, the strip starts at y = 285 and is 40
        // pixels tall.
        if (ScreenUtils.contains(i - j >> 1, k - m - 5, GameHelper.getScreenWidth(), m + 10)) {
          activeSlot = 1;
          if (buffer == AppHelpers.findBufferFor(CallDispatcher.getTarget()) && ParcelHelpers.isEnabled() && InputState.isReady())
            return true; 
        } 
      } 
      if (AppHelpers.findLowerBuffer(CallDispatcher.getTarget()) != null) {
        int i = CallDispatcher.getScreenHeight();
        int j = AppHelpers.getBufferHeight();
        if (ScreenUtils.contains(0, i - j - 5, GameHelper.getScreenWidth(), j + 10)) {
          activeSlot = 0;
          if (buffer == AppHelpers.findLowerBuffer(CallDispatcher.getTarget()) && ParcelHelpers.isEnabled() && InputState.isReady())
            return true; 
        } 
      } 
      if (Bridge.findUpperBuffer(CallDispatcher.getTarget()) != null) {
        int i = Bridge.getWidth();
        int j = GameHelper.getScreenWidth();
        int k = CallDispatcher.getScreenHeight();
        int m = AppHelpers.getBufferHeight();
        // x = i - j puts the strip's right edge at width i. For example, 480 - 240 gives 240.
        if (ScreenUtils.contains(i - j, k - m - 5, GameHelper.getScreenWidth(), m + 10)) {
          activeSlot = 2;
          // The spare codec's proxied buffer also counts as the right-slot buffer. A match sets
          // flag instead of returning, which gives the same result because flag is returned at the
          // end.
          if ((buffer == Bridge.findUpperBuffer(CallDispatcher.getTarget()) || buffer == ProxyHelper.lookupBuffer(Bridge.getSpare())) && 
            ParcelHelpers.isEnabled() && InputState.isReady())
            flag = true; 
        } 
      } 
    } else {
      // With no target sprite, the three candidates are Bridge's codec's buffers, tested lower,
      // right, then centre.
      if (buffer == Helpers.findBuffer(Bridge.getCodec())) {
        int i = CallDispatcher.getScreenHeight();
        int j = AppHelpers.getBufferHeight();
        if (ScreenUtils.contains(0, i - j - 5, GameHelper.getScreenWidth(), j + 10)) {
          activeSlot = 0;
          if (ParcelHelpers.isEnabled() && InputState.isReady())
            return true; 
        } 
      } 
      if (buffer == Helpers.findOtherBuffer(Bridge.getCodec())) {
        int i = Bridge.getWidth();
        int j = GameHelper.getScreenWidth();
        int k = CallDispatcher.getScreenHeight();
        int m = AppHelpers.getBufferHeight();
        if (ScreenUtils.contains(i - j, k - m - 5, GameHelper.getScreenWidth(), m + 10)) {
          activeSlot = 2;
          if (ParcelHelpers.isEnabled() && InputState.isReady())
            return true; 
        } 
      } 
      // Any pending view also selects the centre strip, whichever buffer was passed in.
      if (buffer == PlatformHelpers.getBuffer(Bridge.getCodec()) || ViewHelper.getPending() != null) {
        int i = Bridge.getWidth();
        int j = GameHelper.getScreenWidth();
        int k = CallDispatcher.getScreenHeight();
        int m = AppHelpers.getBufferHeight();
        if (ScreenUtils.contains(i - j >> 1, k - m - 5, GameHelper.getScreenWidth(), m + 10)) {
          activeSlot = 1;
          if (ParcelHelpers.isEnabled() && InputState.isReady())
            flag = true; 
        } 
      } 
    } 
    return flag;
  }
  
  public void onStart() {}
  
  /**
   * Each block fires on its key flag or on Bridge's codec having the buffer. It clears the flag so
   * the press is handled once, then drops the slot choice and input lock. Flag 5 leads to the
   * centre buffer, 12 to the lower one and 13 to the other one, and the buffer dispatched is
   * looked up on this codec.
   */
  public void handlePendingInput() {
    if (GameHelper.getKeyFlags()[5] || GameUtils.isNotNull(PlatformHelpers.getBuffer(Bridge.getCodec()))) {
      GameHelper.getKeyFlags()[5] = false;
      activeSlot = -1;
      GameScreen.inputLocked = false;
      DialogView2 channelBuffer = PlatformHelpers.getBuffer(this);
      if (channelBuffer != null)
        CallDispatcher.dispatch(channelBuffer); 
    } 
    if (GameHelper.getKeyFlags()[12] || GameUtils.isNotNull(Helpers.findBuffer(Bridge.getCodec()))) {
      GameHelper.getKeyFlags()[12] = false;
      activeSlot = -1;
      GameScreen.inputLocked = false;
      // When a spare codec is set, the spare's channel replaces this codec's own buffer.
      if (Bridge.getSpare() != null) {
        if (ParcelHelpers.findChannel(Bridge.getSpare()) != null) {
          DialogView2 channelBuffer = ParcelHelpers.findChannel(Bridge.getSpare());
          CallDispatcher.dispatch(channelBuffer);
        } 
      } else {
        DialogView2 channelBuffer = Helpers.findBuffer(this);
        if (channelBuffer != null)
          CallDispatcher.dispatch(channelBuffer); 
      } 
    } 
    if (GameHelper.getKeyFlags()[13] || GameUtils.isNotNull(Helpers.findOtherBuffer(Bridge.getCodec()))) {
      GameHelper.getKeyFlags()[13] = false;
      activeSlot = -1;
      GameScreen.inputLocked = false;
      DialogView2 channelBuffer = null;
      // If a spare is set but has no proxied buffer, nothing is dispatched, even though the flag
      // was cleared.
      if (Bridge.getSpare() != null) {
        if (ProxyHelper.lookupBuffer(Bridge.getSpare()) != null)
          channelBuffer = ProxyHelper.lookupBuffer(Bridge.getSpare()); 
      } else {
        channelBuffer = Helpers.findOtherBuffer(this);
      } 
      if (channelBuffer != null)
        CallDispatcher.dispatch(channelBuffer); 
    } 
  }
  
  /**
   * Marks the codec as initialized with a timer of 100 and clears any input state left over. It
   * registers Bridge's codec, if there is one, before making this the active codec and showing the
   * current screen.
   */
  public void initialize() {
    initialized = true;
    initTimer = 100;
    InputState.reset();
    GameHelper.clearInput();
    BaseCodec codec = Bridge.getCodec();
    if (codec != null)
      PlatformHelpers.register(codec); 
    GameScreen.activeCodec = this;
    CallDispatcher.showScreen(ViewHelper.getCurrentScreen(), true);
  }
  
  /** Sets this codec aside as the spare, whose soft keys stay in use while the next screen starts. */
  public void register() {
    GameScreen.spareCodec = this;
  }

  public void draw(DrawCanvas canvas) {
    // Shifts the canvas back by the offsets that CallDispatcher and PlatformHelpers report for it,
    // so the backdrop is drawn from the origin, one pixel taller than the screen.
    ViewHelper.translate(canvas, -CallDispatcher.getCanvasWidth(canvas), -PlatformHelpers.getCanvasHeight(canvas));
    AppHelpers.drawBuffer(canvas, 0, 0, Bridge.getWidth(), CallDispatcher.getScreenHeight() + 1);
    // The soft-key bar is drawn only when there is no spare codec, no current target and a
    // non-empty last target. The three buffers are passed in the order lower, centre, other.
    if (Bridge.getSpare() == null && CallDispatcher.getTarget() == null && 
      !GameUtils.isEmpty(CallDispatcher.getLastTarget()))
      ParcelHelpers.sendMessage(AppHelpers.getRoot(), canvas, Helpers.findBuffer(this), PlatformHelpers.getBuffer(this), 
          Helpers.findOtherBuffer(this)); 
  }

  // The screens override these hooks under the names they use. Each base hook hands on to the next
  // one of its kind, so the screen driver calls only the first of each chain: enter() when a screen
  // becomes current, onLeave() when it goes, onFrame(), onTick() and render() on every frame.
  public void enter() { init(); }

  public void init() { activate(); }

  public void activate() { showScreen(); }

  public void showScreen() { onEnter(); }

  public void onEnter() { onShow(); }

  public void onShow() { load(); }

  public void load() { resume(); }

  public void resume() { onStart(); }

  /**
   * The leave chain ends in onStop, the frame chain in handlePendingInput, the tick chain in
   * update and the render chain in draw.
   */
  public void onLeave() { onPause(); }

  public void onPause() { release(); }

  public void release() { onStop(); }

  public void onFrame() { processInput(); }

  public void processInput() { handlePendingInput(); }

  public void onTick() { onUpdate(); }

  public void onUpdate() { tick(); }

  public void tick() { updateFrame(); }

  public void updateFrame() { refresh(); }

  public void refresh() { refreshAll(); }

  public void refreshAll() { update(); }

  /**
   * update is empty here. An override of an earlier link in a chain that does not call super stops
   * every link after it.
   */
  public void update() {}

  public void render(DrawCanvas canvas) { onDraw(canvas); }

  public void onDraw(DrawCanvas canvas) { draw(canvas); }
}
