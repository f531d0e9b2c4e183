package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.WorldAccess;

public class StatusManager {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static boolean busy;
  private static final short[] ENCODED = {2545, 2546, 2538, 2522, 2543, 2556, 2541, 2549, 2548, 2558, 2068, 2071, 2063, 2111, 2058, 2073, 2056, 2064, 2065, 2075};

  public static boolean active = true;

  public static int configValue = 103135200;

  public static short[] getEncoded() {
    return Accessor.getGuardValue() >= 0 ? ENCODED : null;
  }

  public static int getStatusCode() {
    return Helpers.getStatusCode();
  }

  public static int currentStatus() { return getStatusCode(); }

  /** The status line's text, as setMessage last set it. */
  public static String message;

  public static void setMessage(String text) {
    message = text;
  }

  public static void show() {
    active = true;
  }

  public static void hide() {
    active = false;
  }

  public static void update() {
    if(Invoker.getSetting(Helpers.decode(getEncoded(), 0, 10, 2461)) != 1) {
      Accessor.setSetting(Registry.decode(getEncoded(), 10, 10, 2168), 1);
    }
    CallDispatcher.getCharacter().state = 8;
    GameUtils.refresh();
    // Every 20 ticks nudge the player up and back down, sending an update after each step
    if(CallDispatcher.getTick() % 20 == 0 && Bridge.isActive()) {
      Unit2 player = GameHelper.getPlayer();
      player.y = WorldAccess.getY(player) - 50;
      CallDispatcher.sendUpdate(AppHelpers.getClient());
      player = GameHelper.getPlayer();
      player.y = WorldAccess.getY(player) + 50;
      CallDispatcher.sendUpdate(AppHelpers.getClient());
    }
  }

  public static void sendChat(String message) {
    Invoker.sendChat(message);
  }
}
