package com.bradetro.dragonball;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game2.GameScreen3;
import app.game2.MainScreen;

/** The start job: MainActivity shows the splash with its loading bar, then the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Draws frames of the game view as its render thread does. */
    static void frames(int n) {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) {
            view.onDraw(new Canvas(bitmap));
        }
    }

    /** Draws frames until the splash's closing message, shown over the menu, has closed by itself. */
    static void untilMessageCloses() {
        while (app.game.GameScreen.activeDialog != null) {
            android.os.SystemClock.sleep(50);
            frames(1);
        }
    }

    /** A start as after a fresh launch: no screen shown yet and no load running. */
    @Before
    public void freshStart() {
        app.game2.AppBootstrap.stage = app.game2.AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
    }

    @Test
    public void splashThenMainMenu() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(app.game.GameScreen.activeCodec instanceof GameScreen3);
        frames(200);
        assertTrue(app.game.GameScreen.activeCodec instanceof MainScreen);
    }
}
