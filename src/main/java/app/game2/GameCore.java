package app.game2;

/**
 * The game's core loop state: the frame tick, the delay between frames and the key states; it
 * resizes the screen the game draws on and shows dialogs and messages.
 */
public class GameCore {
    private static GameCore instance;
    /** Frames run since the start. */
    public static int tick;
    /** Milliseconds between frames. */
    public static int delay = 50;
    /** Pressed state of each key, by key index (1 pressed, 0 released). */
    public static int[] keyStates = new int[32];
    /**
     * Keys held down now, and keys pressed since the last frame ended (cleared at each frame's
     * end); by key index.
     */
    public static boolean[] heldKeys = new boolean[32];
    public static boolean[] pressedKeys = new boolean[32];

    /**
     * Takes the pending key events: a key whose state went to pressed since the last poll is marked
     * in pressedKeys, and heldKeys follows the key states.
     */
    public static void poll() {
        int count = Math.min(keyStates.length, heldKeys.length);
        for (int i = 0; i < count; i++) {
            boolean down = keyStates[i] != 0;
            if (down && !heldKeys[i]) {
                pressedKeys[i] = true;
            }
            heldKeys[i] = down;
        }
    }

    public static GameCore getInstance() {
        if (instance == null) {
            instance = new GameCore();
        }
        return instance;
    }

    /** Shows a dialog with the text and up to three soft-key buttons. */
    public static void showDialog(Object view, String text, DialogView2 left, DialogView2 middle, DialogView2 right) {
        TextDialog dialog = new TextDialog();
        dialog.setContent(text, left, middle, right);
        dialog.show();
    }

    /** Shows a message with no buttons. */
    public static void showMessage(String text) {
        TextDialog dialog = new TextDialog();
        dialog.setMessage(text);
        dialog.show();
    }

    /** Sets the size of the game screen. */
    public static void resize(int width, int height) {
        GameEngine.screenWidth = width;
        GameEngine.screenHeight = height;
    }
}
