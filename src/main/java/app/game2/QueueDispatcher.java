package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import app.game.WorldAccess;

public class QueueDispatcher {
    /** What the pick-up requests go through (a Requester, set when the world starts). */
    public static Object service;
  public static boolean waiting;

  public static boolean arrived;

  public static boolean dispatch() {
    for(int i = 0; i < AppHelpers.size(WorldAccess.getMarkers()); ++i) {
      RadarDial marker = (RadarDial) Accessor.get(WorldAccess.getMarkers(), i);
      // Only markers on the current map (or on any map, -1) are handled
      if(WorldAccess.getMapId(marker) == Helpers.getCurrentMapId() || WorldAccess.getMapId(marker) == -1) {
        CallDispatcher.getCharacter().destination = new Point(Bridge.getX(marker), Accessor.getY(marker));
        CallDispatcher.getCharacter().marker = marker;
        GameHelper.getPlayer().destination = new Point(Bridge.getX(Helpers.getDestination(GameHelper.getPlayer())), Accessor.getY(Helpers.getDestination(GameHelper.getPlayer())));
        int dx = PlatformHelpers.abs(Invoker.getX(GameHelper.getPlayer()) - Bridge.getX(Helpers.getDestination(GameHelper.getPlayer())));
        int dy = PlatformHelpers.abs(WorldAccess.getY(GameHelper.getPlayer()) - Accessor.getY(Helpers.getDestination(GameHelper.getPlayer())));
        if(dx <= 40 && dy < 40) {
          Helpers.sendRequest(Helpers.getService(), Bridge.getTargetId(Helpers.getDestination(GameHelper.getPlayer())));
        } else {
          Bridge.moveTo(Helpers.getDefaultTarget());
        }
        return false;
      }
    }
    return true;
  }
}
