package app.game2;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import com.bradetro.dragonball.GameHelper;

public class PeriodicReporter {
  public static boolean enabled;

  private static final short[] ENCODED = {319, 267, 266, 273, 350, 306, 273, 281, 279, 272, 350, 306, 8159, 279, 350, 301, 287, 267, 324, 350, 1271, 1168, 1214, 1077, 1198};

  public static int countdown = 30;

  public static short[] getEncoded() {
    return GameHelper.getGuardValue() <= 0 ? ENCODED : null;
  }

  public static void update() {
    if(GameHelper.getState() == null && CallDispatcher.isEnabled() && CallDispatcher.getTick() % 100 == 0) {
      // Message is built as: decoded prefix + counter + decoded suffix
      PlatformHelpers.showMessage(Bridge.asString(CallDispatcher.append(Invoker.append(CallDispatcher.append(new StringBuilder(), AppHelpers.decode(getEncoded(), 0, 20, 382)), Helpers.getCounter()), PlatformHelpers.decode(getEncoded(), 20, 5, 1239))));
      countdown = Helpers.getCounter() - 1;
    }
    if(Helpers.getCounter() == 0) {
      GameUtils.sendCommand(AppHelpers.getConnection(), 3, null);
      countdown = 30;
    }
  }
}
