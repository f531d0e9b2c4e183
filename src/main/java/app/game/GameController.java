package app.game;

import app.game2.BitmapWrapper;
import app.game2.ChatBox;
import app.game2.Connection;
import app.game2.DrawCanvas;
import app.game2.Job;

/**
 * The game's run controller: the frame counter the tick getters read (the frame loop increments it
 * once a frame), the controller state, the chat box, the server connection, key states, and the
 * background work queue.
 */
public class GameController {

    /** Frames run since start; the frame loop increments it once a frame. */
    public static int frameCount;
    public static int state;
    public static ChatBox chat = new ChatBox();
    public static Connection connection;
    public static BitmapWrapper[] images;
    public static int[] keyStates = new int[8];

    /** Draws the active screen. */
    public static void draw(DrawCanvas canvas) {
        if (GameScreen.activeCodec != null) {
            GameScreen.activeCodec.render(canvas);
        }
    }

    /** Draws a filled frame rectangle (x, y, width, height) with the given alpha and colour. */
    public static void drawFrame(DrawCanvas canvas, int x, int y, int width, int height, int alpha, int color) {
        canvas.drawColorRect(x, y, width, height, alpha, color);
    }

    /** Ends the game: the state goes to -1 and the hosting activity is finished. */
    public static void exit() {
        state = -1;
        if (app.game2.AppBootstrap.activity != null) {
            app.game2.AppBootstrap.activity.finish();
        }
    }

    public static void setState(int value) {
        state = value;
    }

    /** Shows a message dialog. */
    public static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    /** Logs a line to the chat box, and also shows it in a dialog when asked. */
    public static void showText(String text, boolean popup) {
        chat.addLine(text);
        if (popup) {
            GameScreen.showMessage(text);
        }
    }

    /** Runs a job on its own thread. */
    public void submit(Job job) {
        job.start();
    }
}
