package game;

/** An item stack: how many of it are held. */
public class Item {
    public int count;
}
