package app.game2;

/**
 * The item an actor has equipped.
 */
public class Equipment {

    public short itemId;
}
