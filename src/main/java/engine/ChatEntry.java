package engine;

import app.game2.ConnectionManager;

/**
 * An open chat: the chat box (app.game2.ConnectionManager) it is shown in. current is the chat in
 * use, last the one before it; MainActivity closes both when text entry ends.
 */
public class ChatEntry {

    /** The chat in use, and the one used before it; null when there is none. */
    public static ChatEntry current;
    public static ChatEntry last;

    /** The chat box that shows this chat. */
    public ConnectionManager connection;

    public ChatEntry(ConnectionManager connection) {
        this.connection = connection;
    }
}
