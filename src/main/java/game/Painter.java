package game;

import app.game2.DrawCanvas;

/** Paints the layers behind and in front of the play area: the stage backdrop, then the HUD. */
public class Painter {
    public static void paintBackground(DrawCanvas g) {
        if (Stage.backdrop != null)
            g.drawBitmap(Stage.backdrop, 0, 0, DrawCanvas.ANCHOR);
    }

    public static void paintForeground(DrawCanvas g) {
        Hud.paint(g);
    }
}
