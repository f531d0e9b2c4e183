package game;

/** A key/value record. */
public class Record {
    public String key;
    public String value;
}
