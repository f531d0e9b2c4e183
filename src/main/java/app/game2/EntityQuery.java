package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.WorldAccess;

public class EntityQuery {
  private static final short[] ENCODED = {2664, 2955, 2587, 2635, 2643, 5342, 2587, 2970, 2642, 2587, 2648, 2643, 2644, 2587, 2648, 2644, 2645, 2587, 2858, 5270, 2638, 2587, 2639, 2643, 5276, 2645, 2216, 2202, 2196, 2267, 2184, 2379, 2267, 2187, 2195, 5662, 2267, 2192, 2195, 2063, 2197, 2204};

  public static short[] getEncoded() {
    return Bridge.getDelay() < 0 ? ENCODED : null;
  }

  public static CharacterProfile[] getProfiles() {
    return Accessor.getProfiles(CallDispatcher.getCharacter());
  }

  public static CharacterProfile[] getPartyProfiles() {
    return Helpers.getPartyProfiles(CallDispatcher.getCharacter());
  }

  public static CharacterProfile[] getStoredProfiles() {
    return Bridge.getStoredProfiles(CallDispatcher.getCharacter());
  }

  public static long getExperience() {
    return Accessor.getExperience(CallDispatcher.getCharacter());
  }

  public static long getOpponentExperience() {
    return Accessor.getExperience(Invoker.getOpponent());
  }

  public static int getX() {
    return Invoker.getX(CallDispatcher.getCharacter());
  }

  public static int getY() {
    return WorldAccess.getY(CallDispatcher.getCharacter());
  }

  public static int getLevel() {
    return PlatformHelpers.getLevel(CallDispatcher.getCharacter());
  }

  public static int getMana() {
    return GameUtils.getMana(CallDispatcher.getCharacter());
  }

  public static int getPower() {
    return CallDispatcher.getPower(CallDispatcher.getCharacter());
  }

  public static int getSessionId() {
    return GameUtils.getSessionId(GameUtils.getSession());
  }

  public static long getSessionTime() {
    return AppHelpers.getSessionTime(GameUtils.getSession());
  }

  public static Unit2 getPlayer() {
    return GameHelper.getPlayer();
  }

  public static Unit2 getCompanion() {
    return GameUtils.getCompanion();
  }

  public static CountdownView getCountdown() {
    return CallDispatcher.getCountdown(CallDispatcher.getCharacter());
  }

  public static int getGold() {
    return GameUtils.getGold(CallDispatcher.getCharacter());
  }

  public static void handleCommand(String command) {
    if(PlatformHelpers.matches(command, Registry.decode(getEncoded(), 0, 26, 2619))) {
      Helpers.enableAutoMode();
    }
    if(GameHelper.matches(command, Invoker.decode(getEncoded(), 26, 16, 2299))) {
      GameHelper.runAction();
    }
  }
}
