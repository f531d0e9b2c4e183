package app.game2;

/**
 * A panel action: its id, the key that triggers it and its caption.
 */
public class Action {

    public int id;
    public int key;
    public String caption;

    public Action(int id, int key, String caption) {
        this.id = id;
        this.key = key;
        this.caption = caption;
    }
}
