package game;

/** A party: its members, their number, the leader's index and the party level. */
public class Party {
    public ItemVector members = new ItemVector();
    public int size;
    public int leader;
    public int level;
}
