package app.game2;

import java.util.Vector;

/**
 * Receives the index chosen from a list of choices (tab bars, choice prompts). Callbacks waiting
 * for an answer are kept until answered or cleared.
 */
public interface Callback {

    Vector<Callback> pending = new Vector<>();

    void onChoice(int index);

    /** Drops every callback still waiting for an answer. */
    static void clear() {
        pending.removeAllElements();
    }
}
