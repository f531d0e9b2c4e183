package com.bradetro.dragonball;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import standin.BillingStandIn;
import standin.GameServer;

/**
 * The start command's launcher, not a test (plain mvn test skips it): starts the server stand-in on
 * loopback, takes MainActivity through its lifecycle under Robolectric, lets the game's own threads
 * run and applies the script named by -Dplay.script, one command a line:
 * wait MS, tap X Y, drag X1 Y1 X2 Y2, key CODE, text STRING, shot NAME (the game view drawn to target/screens/NAME.png),
 * restart (the program ended and started again, its storage kept).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        GameServer server = new GameServer(GameServer.DEFAULT_PORT).start();
        // The store's billing service is its stand-in, bound as Android binds a service.
        billing = new BillingStandIn(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(BillingStandIn.COMPONENT, billing);
        try {
            MainActivity activity = current = Robolectric.buildActivity(MainActivity.class).setup().get();
            List<String> script = Files.readAllLines(new File(System.getProperty("play.script")).toPath(), StandardCharsets.UTF_8);
            for (String line : script) {
                String[] w = line.trim().split("\\s+", 2);
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("play: " + line.trim());
                switch (w[0]) {
                    case "wait": run(Long.parseLong(w[1])); break;
                    case "tap": tap(activity, w[1].split("\\s+")); break;
                    case "drag": drag(activity, w[1].split("\\s+")); break;
                    case "hold": drag(activity, w[1].split("\\s+")); break;
                    case "key": key(activity, Integer.parseInt(w[1])); break;
                    case "text": text(activity, w.length > 1 ? w[1] : ""); break;
                    case "shot": shot(w[1]); break;
                    case "restart": activity = current = restart(activity); break;
                    default: throw new IllegalArgumentException("unknown command: " + line);
                }
            }
        } finally {
            server.close();
        }
    }

    /**
     * Lets the game's threads run for ms, handling the main looper's messages as they come; as
     * Robolectric makes no surface, the host draws the game view's frames, one each 30 ms.
     */
    static void run(long ms) throws InterruptedException {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap frame = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        for (long t = 0; t < ms; t += 30) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            view.onDraw(new Canvas(frame));
            store();
        }
    }

    static BillingStandIn billing;
    static MainActivity current;
    static ShadowActivity.IntentSenderRequest answered;

    /** A buy the program started is answered as the store's buy screen would, by the billing stand-in. */
    static void store() {
        ShadowActivity.IntentSenderRequest buy = current != null ? shadowOf(current).getLastIntentSenderRequest() : null;
        if (buy != null && buy != answered) {
            answered = buy;
            System.out.println("play: the store answers a buy with result " + billing.resultCode());
            current.onActivityResult(buy.requestCode, billing.resultCode(), billing.resultData());
        }
    }

    /**
     * Ends the program (its activity finished, as its exit does) and starts it again as a device
     * starts it anew: its storage is kept, and what a new process starts without is reset (the
     * bootstrap with its loaded sounds, the start stage and load ticks, held keys, the creation
     * screen, the connection's socket, the login, the hero and the creatures).
     */
    static MainActivity restart(MainActivity running) {
        running.finish();
        app.game2.AppBootstrap.INSTANCE = null;
        app.game2.AppBootstrap.stage = app.game2.AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        app.game2.GameScreen3.frameCount = 0;
        java.util.Arrays.fill(app.game2.GameCore.pressedKeys, false);
        java.util.Arrays.fill(app.game2.GameCore.heldKeys, false);
        app.game2.BattleScreen.instance = null;
        app.game2.Connection.getInstance().restart();
        app.game2.ServerLink.loggedIn = false;
        app.game2.Unit2.hero = null;
        app.game2.Registry.creatures.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(MainActivity activity, String[] xy) throws InterruptedException {
        float x = Float.parseFloat(xy[0]);
        float y = Float.parseFloat(xy[1]);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        run(50);
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(50);
    }

    /** A finger put down at the first point, moved to the second in ten steps and lifted there (hold: after MS more ms kept down). */
    static void drag(MainActivity activity, String[] points) throws InterruptedException {
        float x1 = Float.parseFloat(points[0]), y1 = Float.parseFloat(points[1]);
        float x2 = Float.parseFloat(points[2]), y2 = Float.parseFloat(points[3]);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        run(50);
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50 + i * 30, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
            run(30);
        }
        long held = points.length > 4 ? Long.parseLong(points[4]) : 0;
        run(held);
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 400 + held, MotionEvent.ACTION_UP, x2, y2, 0));
        run(50);
    }

    static void key(MainActivity activity, int code) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        run(50);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        run(50);
    }

    /** Types into the focused text box, else into the game's open editor, focused first as a tap on it would. */
    static void text(MainActivity activity, String text) throws InterruptedException {
        View focus = activity.getCurrentFocus();
        EditText box = focus instanceof EditText ? (EditText) focus : MainActivity.editText;
        if (box != null) {
            box.requestFocus();
            box.setText(text);
        }
        run(50);
    }

    /** Draws the game view as a frame does and saves it as a PNG. */
    static void shot(String name) throws Exception {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.onDraw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
