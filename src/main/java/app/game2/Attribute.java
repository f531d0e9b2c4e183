package app.game2;

/**
 * A numeric attribute of an actor.
 */
public class Attribute {

    public int value;

    public Attribute(int value) {
        this.value = value;
    }
}
