package app.game2;

/**
 * The score shown on a board, drawn at (x, y).
 */
public class ScoreBoard {
    public int score;
    public int x;
    public int y;

    /** Draws the score at (x, y) in the default text font. */
    public void draw(DrawCanvas g) {
        if (TextRenderer.defaultFont != null) {
            TextRenderer.defaultFont.drawText(g, String.valueOf(score), x, y, 20);
        }
    }
}
