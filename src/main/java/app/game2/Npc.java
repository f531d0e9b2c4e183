package app.game2;

/**
 * A non-player character: its id and the lines it says.
 */
public class Npc {
    public int id;
    public String[] lines;
}
