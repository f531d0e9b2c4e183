package app.game2;

/**
 * The state of a round of play, shared by the play screens: stage, round, score, lives, time,
 * combo and gold, the moves and stats of the round, its images, and an on-screen choice list
 * that touches pick from.
 */
public class PlayScreen {

    /** States of the round, as currentState() gives them. */
    public static final byte STATE_PLAYING = 0;
    public static final byte STATE_PAUSED = 1;
    public static final byte STATE_WON = 2;
    public static final byte STATE_LOST = 3;

    private static final int ROW_HEIGHT = 18;
    private static final int PANEL_WIDTH = 120;

    public static int stageIndex;
    public static int round;
    public static int level;
    public static int difficulty;
    public static int score;
    public static int gold;
    public static int lives = 3;
    public static int timeLeft;
    public static int comboCount;
    public static byte menuState;
    public static boolean paused;
    public static boolean gameOver;
    public static boolean victory;
    public static boolean bossFight;
    public static boolean tutorialDone;
    public static boolean soundEnabled = true;
    public static String[] playerNames;
    public static int[] stats;
    public static Move[] moves;
    public static Grid grid;
    public static Arena arena;
    public static Background background;
    public static BitmapWrapper cursorImage;
    public static BitmapWrapper frameImage;
    public static BitmapWrapper hudImage;
    public static BitmapWrapper iconImage;
    public static BitmapWrapper buttonImage;
    public static BitmapWrapper logoImage;
    public static BitmapWrapper panelImage;

    /** Selected row of the choice list. */
    public int cursor;
    public Path path;

    private String[] choices;
    private Callback callback;
    private int panelX;
    private int panelY;

    public static byte currentState() {
        if (gameOver) return victory ? STATE_WON : STATE_LOST;
        return paused ? STATE_PAUSED : STATE_PLAYING;
    }

    /** Draws an actor with its anchor at x, y. */
    public static void drawActor(DrawCanvas canvas, int x, int y, Actor actor) {
        if (actor != null) actor.drawAt(canvas, x, y);
    }

    /** Shows a list of choices; the one picked by touch goes to the callback. */
    public void showChoices(String[] choices, Callback callback) {
        this.choices = choices;
        this.callback = callback;
        cursor = 0;
    }

    /** Keeps the cursor inside the current choices. */
    public void refresh() {
        int count = choices == null ? 0 : choices.length;
        if (cursor >= count) cursor = count - 1;
        if (cursor < 0) cursor = 0;
    }

    /** Draws the panel image and the choice list at x, y, with row index highlighted. */
    public void drawPanel(DrawCanvas canvas, int x, int y, int index) {
        panelX = x;
        panelY = y;
        if (panelImage != null) canvas.drawBitmap(panelImage, x, y, DrawCanvas.ANCHOR);
        if (choices == null) return;
        for (int i = 0; i < choices.length; i++) {
            int rowY = y + i * ROW_HEIGHT;
            if (i == index) {
                if (cursorImage != null) canvas.drawBitmap(cursorImage, x, rowY, DrawCanvas.ANCHOR);
                else canvas.drawColorRect(x, rowY, PANEL_WIDTH, ROW_HEIGHT, 96, 0xFFFFFFFF);
            }
            if (choices[i] != null) canvas.drawString(choices[i], x + 4, rowY + 2, DrawCanvas.ANCHOR, 0xFFFFFFFF);
        }
    }

    /** A touch on a row of the choice list selects it and answers the callback. */
    public void handleTouch(int x, int y) {
        if (choices == null || x < panelX || x >= panelX + PANEL_WIDTH || y < panelY) return;
        int row = (y - panelY) / ROW_HEIGHT;
        if (row >= choices.length) return;
        cursor = row;
        if (callback != null) callback.onChoice(row);
    }
}
