package app.game2;

/**
 * Key bindings of the directional pad and fire button (static), and one controller's pressed
 * state as it is polled.
 */
public class Controller {

    public static int upKey = 2;
    public static int downKey = 8;
    public static int leftKey = 4;
    public static int rightKey = 6;
    public static int fireKey = 5;
    /** Key that cycles the text input mode (0: no key bound). */
    public static int specialKey;

    /** Keys held down now, by key code. */
    public boolean[] keys = new boolean[32];
    private boolean pressed;

    public void setKey(int code, boolean down) {
        if (code >= 0 && code < keys.length) {
            keys[code] = down;
        }
    }

    /** Polls the bound keys: pressed while any of them is held. */
    public void update() {
        pressed = keys[upKey] || keys[downKey] || keys[leftKey] || keys[rightKey] || keys[fireKey];
    }

    public boolean isPressed() {
        return pressed;
    }

    public void reset() {
        java.util.Arrays.fill(keys, false);
        pressed = false;
    }
}
