package app.game2;

/**
 * The in-game overlay menu: the leaderboard state and the half-size player stats panel.
 */
public class Menu2 {
    /** True while the leaderboard covers the overlay. */
    public static boolean leaderboardShown;

    public static boolean isLeaderboardShown() {
        return leaderboardShown;
    }

    /** Draws the stats panel image into the given rectangle, cut to its size. */
    public static void drawPlayerStatsHalf(BitmapWrapper image, int x, int y, int width, int height, DrawCanvas canvas) {
        if (image == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(x, y, width, height);
        canvas.drawBitmap(image, x, y, 0);
        canvas.restore();
    }
}
