package app.game;

/**
 * Guard predicate of the app.game.GameUtils accessors (the real path is taken below zero), and the
 * character helpers of its hex decoder.
 */
public class TextCalls {

    public static int gate() {
        return -1;
    }

    /** The character at index; a negative index counts from the end. */
    public static char charAt(String text, int index) {
        return text.charAt(index < 0 ? text.length() + index : index);
    }

    public static int indexOf(String text, char c) {
        return text.indexOf(c);
    }
}
