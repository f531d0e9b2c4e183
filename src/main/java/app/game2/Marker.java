package app.game2;

/**
 * A map marker: its code, its kind and its blink frame.
 */
public class Marker {
    public byte code;
    public byte kind;
    /** Blink frame, 0 to 3. */
    public int index;

    public void setKind(byte kind) {
        this.kind = kind;
    }

    /** Advances the blink frame. */
    public void update() {
        index = (index + 1) % 4;
    }
}
