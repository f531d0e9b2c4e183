package app.game2;

/**
 * A queued command and its type.
 */
public class Command {

    public byte type;

    public Command(byte type) {
        this.type = type;
    }
}
