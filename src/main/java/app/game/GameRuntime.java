package app.game;

import app.game2.DrawCanvas;
import app.game2.GameScreen3;
import app.game2.GameState;
import app.game2.MathUtils;
import app.game2.SaveData;
import app.game2.TextMetrics;

/**
 * Run-time helpers of the splash and loader screen (GameScreen3): the loading progress it shows
 * as a bar and percentage, the step that advances it, the seed kept in the save record, server
 * table parsing, messages and text drawing.
 */
public class GameRuntime {

    /** Loading steps done so far, out of GameState.total; -1 while nothing is loading. */
    public static int score = -1;

    /** The loading steps done, or -1 when no loading is shown. */
    public static int getScore() {
        return score;
    }

    /** Steps of the splash's load: it runs from the setup tick (30) to the hand-over tick (150). */
    public static final int LOAD_STEPS = 120;

    /**
     * Advances the load by one step a frame, until all GameState.total steps are done; the load
     * starts once the splash's setup tick has passed.
     */
    public static void tick() {
        if (score < 0 && AppHelpers.getTick() >= 30) {
            GameState.total = LOAD_STEPS;
            score = 0;
        }
        if (score >= 0 && score < GameState.total) {
            score++;
        }
    }

    /** Commits the save record if a change waits, under the seed it was made with. */
    public static void saveState(int seed, SaveData data) {
        if (data.pendingSave) {
            SaveData.save();
        }
        GameScreen3.savedSeed = seed;
    }

    public static String[] split(String text, String separator, int index) {
        return MathUtils.splitAtIndex(text, separator, index);
    }

    /** A number field of the server table. */
    public static int parseValue(String text) {
        return Integer.parseInt(text);
    }

    public static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    public static void drawText(TextMetrics font, DrawCanvas canvas, String text, int x, int y, int anchor) {
        font.drawText(canvas, text, x, y, anchor);
    }
}
