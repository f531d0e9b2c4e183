package app.game2;

/**
 * State of the running turn-based battle (static): round, turn, selected action, enemies.
 */
public class Battle {

    /** Battle states: choosing an action, playing it out, finished. */
    public static final int CHOOSING = 0;
    public static final int ACTING = 1;
    public static final int FINISHED = 2;

    public static int state;
    public static int round;
    public static int turn;
    public static int selected = -1;
    public static int enemyCount;

    /** Chooses the action for the current turn and plays it out. */
    public void selectAction(int action) {
        if (state != CHOOSING) {
            return;
        }
        selected = action;
        state = ACTING;
    }

    /** Passes the turn on; a new round starts when every side has acted. */
    public void nextTurn() {
        if (state == FINISHED) {
            return;
        }
        selected = -1;
        state = CHOOSING;
        if (++turn > enemyCount) {
            turn = 0;
            round++;
        }
    }

    public void finish() {
        state = FINISHED;
        selected = -1;
    }
}
