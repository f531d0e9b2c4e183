package app.game2;

/**
 * Helpers for the score view's row animation: how many rows it has revealed, its select state,
 * and drawing a sprite slot at a row position.
 */
public class Gesture {
    /** Number of rows the view has revealed so far. */
    public static int getProgress(GameView view) {
        return view.visibleCount;
    }

    public static int getSelectState(GameView view) {
        return view.mode;
    }

    public static int getFrameHeight(ActorFrame frame) {
        return frame.height;
    }

    /** Draws sprite slot id at x, y with the given transform and anchor. */
    public static void drawSprite(DrawCanvas canvas, int id, int x, int y, int transform, int anchor) {
        AssetRegistry.drawSlot(canvas, id, x, y, transform, anchor);
    }
}
