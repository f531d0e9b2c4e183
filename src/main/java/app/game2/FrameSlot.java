package app.game2;

import app.game.PlatformHelpers;
import app.game.GameHelper;

/**
 * A frame slot is a container to hold a unit in the frame's panel.
 */
public class FrameSlot {

     public Creature creature;
     public boolean selected;
     public int index;
     public ActorType actorType;
     public Unit2 unit;

     /**
      * Returns the unsigned value of the entry at this slot's index.
      */
     public int unsignedValue() {
          // The value comes from the creature's array at this slot's index and is read as
          // unsigned, so it is never negative.
          return PlatformHelpers.toUnsigned((byte) GameHelper.toArray(ProxyHelper.creatureOf(this))[DataHelper.indexOf(this)]);
     }
}
