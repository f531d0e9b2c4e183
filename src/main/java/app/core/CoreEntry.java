package app.core;

/**
 * A core list entry carrying one line of text.
 */
public class CoreEntry {
    public String text;
}
