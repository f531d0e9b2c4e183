package app.game2;

/**
 * A value read out of a returned intent (null when absent).
 */
public class IntentResult {
    public final String data;

    public IntentResult(String data) {
        this.data = data;
    }
}
