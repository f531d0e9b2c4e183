package app.game;

import app.game2.Creature;
import app.game2.GameCharacter;
import app.game2.ItemList;
import app.game2.RadarDial;
import app.game2.Unit2;

/**
 * Positions of the world's units and characters, and the map markers (radar dials) with the map
 * each one is on.
 */
public class WorldAccess {

    /** The map markers waiting for their map. */
    public static ItemList markers = new ItemList(8);

    public static ItemList getMarkers() {
        return markers;
    }

    /** Map id of a marker (the type it was made with; its slot is its id); -1 means every map. */
    public static int getMapId(RadarDial marker) {
        return marker.typeId;
    }

    public static int getCreatureY(Creature creature) {
        return creature.y;
    }

    public static int getY(GameCharacter character) {
        return character.cy;
    }

    public static int getY(Unit2 unit) {
        return unit.y;
    }
}
