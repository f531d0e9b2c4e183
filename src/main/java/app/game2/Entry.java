package app.game2;

/**
 * A list entry: id, name and value.
 */
public class Entry {

    public int id;
    public String name;
    public int value;

    public Entry(int id, String name, int value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}
