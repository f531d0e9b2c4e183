package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import app.game.WorldAccess;

public class TargetSelector {
  public static void selectTarget() {
    for(int i = 0; i < AppHelpers.size(Registry.getCreatures()); ++i) {
      Creature creature = (Creature) Accessor.get(Registry.getCreatures(), i);
      int dx = PlatformHelpers.abs(Bridge.getPlayerX() - CallDispatcher.getCreatureX(creature));
      int dy = PlatformHelpers.abs(Bridge.getPlayerY() - WorldAccess.getCreatureY(creature));
      if((dx <= 300 && dy <= 300) && PlatformHelpers.getType(creature) != 0 && PlatformHelpers.getType(creature) != 1 && GameHelper.getHealth(creature) > 0 && !Bridge.isIgnored(creature)) {
        GameHelper.getPlayer().creatureTarget = creature;
        Invoker.attackTarget();
        break;
      }
    }
  }
}
