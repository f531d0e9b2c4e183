package app.core;

/**
 * A stored core record holding one text value.
 */
public class CoreRecord {
    public String value;
}
