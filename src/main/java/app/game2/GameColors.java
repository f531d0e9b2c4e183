/*
 * Holds eight style flags, each computed once when the class loads, and a fixed table of seventeen
 * ints named palette.
 */
package app.game2;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;

public class GameColors {
   public static int styleFlagsA;
   public static int styleFlagsB;
   public static int styleFlagsC;
   public static int styleFlagsD;
   public static int styleFlagsE;
   public static int styleFlagsF;
   public static int styleFlagsG;
   public static int styleFlagsH;
   public static final int[] palette = new int[]{1618168, 1938102, 43488, 16316528, 1628316, 3270903, 3576979, 6999725, 14594155, 8562616, 16026508, 1052688, 13952747, 15268088, 1628316, 2631752, 4079166};

   static {
      // Each flag is one base (getBaseFlag, Bridge.getFlags or getMaskA) OR'd with one mask
      // (getMask, getMaskB or getMaskC), so the fields cover eight of the nine base and mask
      // pairs.
      styleFlagsA = GameUtils.getBaseFlag() | GameUtils.getMask();
      styleFlagsB = GameUtils.getBaseFlag() | CallDispatcher.getMaskB();
      styleFlagsC = GameUtils.getBaseFlag() | PlatformHelpers.getMaskC();
      styleFlagsD = Bridge.getFlags() | GameUtils.getMask();
      styleFlagsE = Bridge.getFlags() | CallDispatcher.getMaskB();
      styleFlagsF = Bridge.getFlags() | PlatformHelpers.getMaskC();
      styleFlagsG = CallDispatcher.getMaskA() | GameUtils.getMask();
      styleFlagsH = CallDispatcher.getMaskA() | CallDispatcher.getMaskB();
   }
}
