package app.game2;

import java.util.Vector;

/**
 * A quest known to the player: id, name and whether it is completed. Every quest made is kept in
 * a shared list of known quests.
 */
public class Quest {

    private static final Vector<Quest> known = new Vector<>();

    public short id;
    public String name;
    public boolean completed;

    public Quest(short id, String name) {
        this.id = id;
        this.name = name;
        known.addElement(this);
    }

    public boolean isDone() {
        return completed;
    }

    /** Whether a quest of that name is known. */
    public static boolean exists(String name) {
        for (Quest quest : known) {
            if (quest.name != null && quest.name.equals(name)) return true;
        }
        return false;
    }
}
