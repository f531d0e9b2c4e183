package engine;

/** ChatEntry. */
public class ChatEntry {
}
