/*
 * Builds a centered screen that shows wrapped text lines above two stacked input panels and two
 * dialog views, and reacts to key, pointer and command input. The constructor sizes everything
 * from the screen width and the number of wrapped lines, so the accessors, layout and render all
 * depend on values fixed there. Up/down keys and pointer hits move the selection between 0 and 1,
 * and only the selected panel is shown. Command 2 forwards the texts of both panels in one event
 * when each is set and differs from the confirm text. The static accessors return a field only
 * while their gate call passes, otherwise 0 or null.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.TextHelpers;

public class MenuScreen3 extends BaseCodec implements Renderable2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static boolean compact;
    public static int eventType;
    public DialogView2 firstDialog;
    public static int layerKey;
  /**
   * Index of the focused panel: 0 for the primary panel, 1 for the secondary one.
   */
  int selected;
  /**
   * Box width: screen width minus 20, capped at 320.
   */
  private int width;
  /**
   * Text lines wrapped to fit inside the box with 10 pixels of margin on each side.
   */
  String[] items;
  private int x;
  private int y;
  /**
   * Box height: 110 plus 20 for each wrapped line after the first.
   */
  private int listHeight;
  public InputPanel primaryButton;
  public InputPanel secondaryButton;
  public static MenuScreen3 instance;
  
  // Encoded strings; each platform in load() decodes its own slice.
  private static final short[] encoded = {
    1962, 1974, 1974, 1970, 2040, 2029, 2029, 1964, 1957, 1965, 1953, 1968, 1965, 1964, 1957, 1965, 1964, 1966, 1963, 1964,
    1959, 2028, 1953, 1965, 1967, 2029, 598, 586, 586, 590, 516, 529, 529, 602, 588, 607, 601, 593, 592, 604,
    607, 594, 594, 528, 599, 592, 602, 593, 592, 607, 601, 607, 528, 605, 593, 595, 529, 2023, 2043, 2043,
    2047, 1973, 1952, 1952, 2040, 2016, 2045, 2019, 2027, 1953, 2043, 2026, 2030, 2018, 2016, 2029, 2022, 1953, 2028, 2016,
    2018, 1952, 2024, 2030, 2018, 2026, 2044, 1954, 2047, 2030, 2024, 2026, 1954, 1983, 1953, 2023, 2043, 2018, 2019,
  };
  
  public MenuScreen3() {
    // For example, a 480-wide screen gives 460, which is cut to 320, while a 300-wide screen keeps
    // 280.
    if((this.width = Bridge.getScreenWidth() - 20) > 320) {
      this.width = 320;
    }
    String[] lines = Helpers.wrapText(GameUtils.getFont(), CallDispatcher.getTextStyle(), getWidth(this) - 20);
    this.items = lines;
    // Centers the box horizontally.
    this.x = (Bridge.getScreenWidth() - getWidth(this)) / 2;
    // Each extra line raises the box by 20, so with 3 lines the box top sits at screen height
    // minus 190 and its height is 150.
    this.y = CallDispatcher.getScreenHeight() - 150 - (lines.length - 1) * 20;
    this.listHeight = (lines.length - 1) * 20 + 110;
    {
      InputPanel temp = new InputPanel();
      this.primaryButton = temp;
      temp.style = ParcelHelpers.createStyle();
      temp.posX = getX(this) + 10;
      // Puts the primary panel just below the last text line.
      temp.posY = getY(this) + 35 + (getItems(this).length - 1) * 20;
      temp.width = getWidth(this) - 20;
      temp.height = GameHelper.getPadding() + 2;
      if(Helpers.isCompact()) {
        temp.visible = false;
      } else {
        temp.visible = true;
      }
      Helpers.addToScreen(temp, 0);
      if(!Helpers.isCompact()) {
        // Focus is scheduled only outside the compact layout, where the panel is visible.
        focusedItem = GameUtils.schedule(PlatformHelpers.getPrimaryButton(this));
      }
    }
    {
      InputPanel temp = new InputPanel();
      this.secondaryButton = temp;
      temp.style = UiHelpers.createButtonStyle();
      temp.posX = getX(this) + 10;
      // Depends on the primary panel already being built, since it is placed 35 pixels below that
      // panel's bottom; it starts hidden until selection 1 is chosen.
      temp.posY = PlatformHelpers.getBottom(PlatformHelpers.getPrimaryButton(this)) + 35;
      temp.width = getWidth(this) - 20;
      temp.height = GameHelper.getPadding() + 2;
      temp.visible = false;
      Helpers.addToScreen(temp, 0);
    }
    leftBuffer = new DialogView2(Helpers.getDialogKey1(), this, 1, null);
    DialogView2 second = new DialogView2(Helpers.getDialogKey2(), this, 2, null);
    rightBuffer = second;
    // With a 480-wide screen the second dialog goes to x 258 and the first to x 155, and both sit
    // 5 pixels below the box.
    if(Helpers.isCompact()) {
      // Compact layout: both dialogs side by side below the list
      int screenWidth = Bridge.getScreenWidth();
      second.posX = screenWidth / 2 + 18;
      DialogView2 first = Helpers.getFirstDialog(this);
      first.posX = screenWidth / 2 - 85;
      second.offsetY = first.offsetY = getY(this) + getListHeight(this) + 5;
    }
  }
  
  public static short[] getEncoded() {
    return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? encoded : null;
  }
  
  public static int getWidth(Object obj) {
    // The mode check gates this getter and also getItems and getX.
    return Helpers.getMode() <= 0 ? ((MenuScreen3) obj).width : 0;
  }
  
  public static String[] getItems(Object obj) {
    return Helpers.getMode() <= 0 ? ((MenuScreen3) obj).items : null;
  }
  
  public static int getListHeight(Object obj) {
    return GameHelper.gate() < 0 ? ((MenuScreen3) obj).listHeight : 0;
  }
  
  public static int getY(Object obj) {
    return ProxyHelper.getLevel() > 0 ? ((MenuScreen3) obj).y : 0;
  }
  
  /**
   * Builds a new screen only when the cached value is null, then returns whatever the cache holds.
   */
  public static MenuScreen3 getInstance() {
    if(Helpers.getCached() == null) {
      instance = new MenuScreen3();
    }
    return Helpers.getCached();
  }
  
  public static int getSelected(Object obj) {
    return GameHelper.gate() < 0 ? ((MenuScreen3) obj).selected : 0;
  }
  
  public static int getX(Object obj) {
    return Helpers.getMode() <= 0 ? ((MenuScreen3) obj).x : 0;
  }
  
  @Override
  public void onCommand(int command, Object data) {
    // Command 1 restores the default style and attaches this screen again.
    if(command == 1) {
      UiHelpers.setStyle(ParcelHelpers.createDefaultStyle());
      ProxyHelper.attach(this);
    }
    if(command == 2) {
      String message;
      // The event is sent only when both panel texts are non-null and neither equals the confirm
      // text; if the primary text fails, the default text is shown, and if only the secondary
      // fails, the empty text is shown.
      if(ParcelHelpers.getText(PlatformHelpers.getPrimaryButton(this)) != null
          && !PlatformHelpers.isEqual(ParcelHelpers.getText(PlatformHelpers.getPrimaryButton(this)), TextHelpers.getConfirmText())) {
        if(ParcelHelpers.getText(Bridge.getSecondaryButton(this)) != null
            && !PlatformHelpers.isEqual(ParcelHelpers.getText(Bridge.getSecondaryButton(this)), TextHelpers.getConfirmText())) {
          ProxyHelper.sendEvent(Helpers.getEventType(), ParcelHelpers.getText(PlatformHelpers.getPrimaryButton(this)), ParcelHelpers.getText(Bridge.getSecondaryButton(this)));
          UiHelpers.setStyle(ParcelHelpers.createDefaultStyle());
          ProxyHelper.attach(this);
          return;
        }
        message = GameHelper.getEmptyText();
      } else {
        message = TextHelpers.getDefaultText();
      }
      UiHelpers.showText(message);
    }
  }
  
  /** Closes the screen: it runs its leave hooks, which hide its buttons. */
  public void close() {
    onLeave();
  }

  @Override
  public void release() {
    // Sets the source to the layer key first, then hides both panels.
    GameHelper.setSource(Helpers.getLayerKey());
    ParcelHelpers.hide(PlatformHelpers.getPrimaryButton(this));
    ParcelHelpers.hide(Bridge.getSecondaryButton(this));
  }
  
  @Override
  public void handlePendingInput() {
    boolean[] keys = GameHelper.getFlags();
    boolean upPressed = keys[2];
    // Up moves back and wraps to the last entry; down moves forward and stops at the last entry
    if(upPressed ? (this.selected = getSelected(this) - 1) < 0 : keys[8] && (this.selected = getSelected(this) + 1) > 1) {
      this.selected = 1;
    }
    if(upPressed || keys[8]) {
      GameUtils.tick();
      int current = getSelected(this);
      InputPanel focused;
      // A selection other than 0 or 1 hides both panels.
      if(current == 1) {
        PlatformHelpers.getPrimaryButton(this).visible = false;
        focused = Bridge.getSecondaryButton(this);
        focused.visible = true;
        if(!Helpers.isCompact()) {
          focusedItem = GameUtils.schedule(focused);
        }
      } else if(current != 0) {
        PlatformHelpers.getPrimaryButton(this).visible = false;
        Bridge.getSecondaryButton(this).visible = false;
      } else {
        focused = PlatformHelpers.getPrimaryButton(this);
        focused.visible = true;
        Bridge.getSecondaryButton(this).visible = false;
        if(!Helpers.isCompact()) {
          focusedItem = GameUtils.schedule(focused);
        }
      }
    }
    // The primary panel is tested first, so a hit inside both panels selects 0.
    if(GameUtils.isReady()) {
      InputPanel first = PlatformHelpers.getPrimaryButton(this);
      if(UiHelpers.contains(Helpers.getKey(first), PlatformHelpers.getBottom(first), ParcelHelpers.getWidth(first), ParcelHelpers.getHeight(first))) {
        this.selected = 0;
      } else {
        InputPanel second = Bridge.getSecondaryButton(this);
        if(UiHelpers.contains(Helpers.getKey(second), PlatformHelpers.getBottom(second), ParcelHelpers.getWidth(second), ParcelHelpers.getHeight(second))) {
          this.selected = 1;
        }
      }
    }
    // The base handler runs after the selection is updated, followed by one more tick.
    super.handlePendingInput();
    GameUtils.tick();
  }
  
  @Override
  public void load() {
    // Each load starts on the primary panel.
    this.selected = 0;
    try {
      // Each platform value decodes its own adjacent slice with its own key: offsets 0 to 26, 26
      // to 57 and 57 to 99 together cover the whole array. Any failure while decoding or sending
      // is logged, not thrown.
      if(Bridge.getPlatform() == 0) {
        GameUtils.send(TextHelpers.getEntryType(), CallDispatcher.decodeRange(getEncoded(), 0, 26, 1986));
      }
      if(Bridge.getPlatform() == 2) {
        GameUtils.send(TextHelpers.getEntryType(), PlatformHelpers.decodeSpan(getEncoded(), 26, 31, 574));
      }
      if(Bridge.getPlatform() == 1) {
        GameUtils.send(TextHelpers.getEntryType(), ProxyHelper.decode(getEncoded(), 57, 42, 1935));
      }
    } catch (Exception e) {
      TextHelpers.logError(e);
    }
  }
  
  @Override
  public void render(DrawCanvas canvas) {
    UiHelpers.drawLayer(Helpers.getLayerKey(), canvas);
    // Draws the box first so the text lines and panels are painted over it.
    Bridge.drawBackground(canvas, getX(this), getY(this), getWidth(this), getListHeight(this), -1, true);
    for(int i = 0; i < getItems(this).length; i++) {
      // Each line is drawn at the screen center, starting 15 pixels below the box top, with 20
      // pixels between lines.
      TextHelpers.drawText(GameUtils.getFont(), canvas, getItems(this)[i], Bridge.getScreenWidth() / 2, getY(this) + 15 + i * 20, 2);
    }
    AppHelpers.paint(PlatformHelpers.getPrimaryButton(this), canvas);
    AppHelpers.paint(Bridge.getSecondaryButton(this), canvas);
    super.render(canvas);
  }
  
  public void reset() {
    // Clears the static reference, but the value that getInstance returns comes from
    // Helpers.getCached().
    instance = null;
  }
  
}
