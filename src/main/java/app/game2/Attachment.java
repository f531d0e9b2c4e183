package app.game2;

/**
 * A value attached to an object, and whether it is attached now.
 */
public class Attachment {

    public int value;
    public boolean attached;
}
