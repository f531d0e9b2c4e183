package app.core;

/**
 * The result parsed from a connection's text: a value and the tag it is dispatched with.
 */
public class Payload {
    public String value;
    public String tag;
}
