package app.game2;

/**
 * The screen highlight: a light flash laid over the whole canvas.
 */
public class Highlight {

    public static void draw(DrawCanvas canvas) {
        canvas.drawColorRect(0, 0, canvas.getWidth(), canvas.getHeight(), 96, 0xFFFFFF);
    }
}
