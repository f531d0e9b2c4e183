package app.game2;

import app.core.Helpers;

public class FlagChecker {
  public static boolean hasFlag(int flag) {
    return Helpers.hasFlag(flag);
  }

  public static boolean isSet(int flag) { return hasFlag(flag); }
}
