package app.game2;

/**
 * A modal game dialog, shown with a kind flag and a button count, until dismissed.
 */
public class GameDialog {
    /** True while a dialog is on screen. */
    public static boolean showing;
    private byte kind;
    private byte buttonCount;

    /** Record id of the card draw's reveal request: byte count of the picked cards. */
    public static final byte CMD_REVEAL = 40;

    /** Kind 2 is the card draw's result: the server is asked to reveal the buttonCount picked cards; after the reveal the draw's flag (0 or 1) closes it. */
    public void show(byte kind, byte buttonCount) {
        this.kind = kind;
        this.buttonCount = buttonCount;
        showing = true;
        if (kind == 2) {
            RecordWriter.instance.makePacket(CMD_REVEAL);
            RecordWriter.instance.writeByte(buttonCount);
            Session.getInstance().flush();
        } else {
            // Any other kind closes the draw: the travel animation leads back to the world.
            ParcelHelpers.showScreen(BubbleGame.game());
        }
    }

    public void dismiss() {
        showing = false;
        kind = 0;
        buttonCount = 0;
    }
}
