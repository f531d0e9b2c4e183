package app.game2;

import java.util.Vector;

/**
 * A growable list of objects addressed by index (the HUD's items).
 */
public class ObjectList extends Vector<Object> {
}
