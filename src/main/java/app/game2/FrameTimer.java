/*
 * Each tick checks whether the active app has passed its deadline; once it has, running is cleared
 * and any pending count is dispatched to the current context, with failures passed to the
 * exception handler.
 */
package app.game2;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.GameHelper;

public class FrameTimer {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int interval;
   public static boolean running;
   public static int count;
   public static long lastTick;

   public static void tick() {
      long now = ProxyHelper.currentTime();
      if (AppHelpers.isActive()) {
         // Only times strictly past the deadline stop the timer.
         if (now > Helpers.getDeadline()) {
            running = false;
            try {
               if (GameUtils.getPendingCount() > 0) {
                  AppHelpers.dispatch(Helpers.getContext(), GameUtils.getPendingCount(), null);
               }
            } catch (Exception e) {
               GameHelper.handleException(e);
            }
         }

      }
   }
}
