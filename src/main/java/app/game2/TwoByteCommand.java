package app.game2;

/**
 * A command that is open until answered.
 */
public class TwoByteCommand {
    public boolean open;
}
