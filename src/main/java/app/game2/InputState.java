package app.game2;

import java.util.Arrays;

/**
 * The shared input state object; reset releases every pressed key.
 */
public class InputState {
    private static final InputState INSTANCE = new InputState();

    public static InputState getInstance() {
        return INSTANCE;
    }

    /** Releases every key (GameCore.keyStates). */
    public static void reset() {
        if (GameCore.keyStates != null) {
            Arrays.fill(GameCore.keyStates, 0);
        }
    }
}
