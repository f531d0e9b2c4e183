package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.GameScreen;
import app.game.UiHelpers;
import app.game2.BoardView;
import app.game2.Connection;
import app.game2.CountdownTimer;
import app.game2.Creature;
import app.game2.DialogView;
import app.game2.DialogView2;
import app.game2.GameCore;
import app.game2.RecordWriter;
import app.game2.Registry;
import app.game2.ServerLink;
import app.game2.Unit2;
import app.game2.WorldScreen;
import standin.GameServer;

/**
 * The world job: after a character is chosen the server's entry answer puts the hero and the
 * creatures on the map; a key walks the hero and the move reaches the server; an attack changes
 * the target's state as the server answers it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTest {

    GameServer server;
    MainActivity activity;
    org.robolectric.android.controller.ActivityController<MainActivity> lifecycle;
    Connection connection;

    /** Starts the game, logs in to the stand-in with a new character and chooses it. */
    @Before
    public void enterWorld() throws Exception {
        app.game2.AppBootstrap.stage = app.game2.AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        Unit2.hero = null;
        ServerLink.loggedIn = false;
        ServerLink.characterIds = new int[0];
        lifecycle = Robolectric.buildActivity(MainActivity.class).setup();
        activity = lifecycle.get();
        StartTest.frames(200);

        server = new GameServer(0).start();
        connection = Connection.getInstance();
        connection.restart();
        long ticks = RecordWriter.tickValue;
        ServerLink.connect(connection, ConnectionTest.LOOPBACK, server.port());
        ConnectionTest.await(() -> connection.key != null && RecordWriter.tickValue > ticks, 5000);
        app.game2.SaveData.getInstance().save("dora", "pass99", "", "", "1");
        RecordWriter.instance.sendText("dora", "pass99", "1", (byte) 0);
        ConnectionTest.await(() -> ServerLink.loggedIn, 5000);
        RecordWriter.instance.createCharacter("Kirkland", 0, 0);
        ConnectionTest.await(() -> ServerLink.characterIds.length == 1, 5000);
        RecordWriter.instance.sendSelect(0);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof WorldScreen, 5000);
        assertTrue("world shown", GameScreen.activeCodec instanceof WorldScreen);
    }

    @After
    public void leave() throws Exception {
        server.close();
        connection.restart();
        Unit2.hero = null;
        Registry.creatures.clear();
        DialogView.promptDialog = null;
    }

    static void press(int key) {
        GameCore.pressedKeys[key] = true;
        StartTest.frames(20);
    }

    /** The world's tick runs the session's own: its heartbeat pings the server every 200 ticks. */
    @Test
    public void worldTickSendsTheHeartbeat() throws Exception {
        int opening = server.pings;
        StartTest.frames(220);
        ConnectionTest.await(() -> server.pings > opening, 5000);
        assertTrue("a ping after the session's opening one", server.pings > opening);
    }

    @Test
    public void heroWalksOneTileByKeyAndTheServerGetsTheMove() throws Exception {
        Unit2 hero = Unit2.hero;
        int x = hero.x;
        int y = hero.y;
        press(6);
        assertEquals(x + 24, hero.x);
        assertEquals(y, hero.y);
        ConnectionTest.await(() -> server.position("dora")[0] == x + 24, 5000);
        assertEquals(x + 24, server.position("dora")[0]);
    }

    @Test
    public void attackLowersTheTargetsHealthAsTheServerAnswers() throws Exception {
        press(5);
        Creature target = Unit2.hero.creatureTarget;
        assertNotNull("a creature in reach is targeted", target);
        int full = target.hpMax;
        ConnectionTest.await(() -> target.health < full, 5000);
        assertEquals(full - GameServer.DAMAGE, target.health);
    }

    /** Fire next to a creature that is not fought asks it to talk; its line shows in a talk box that fire closes. */
    @Test
    public void fireNextToACreatureNotFoughtOpensItsTalkBox() throws Exception {
        press(8);
        press(5);
        ConnectionTest.await(() -> DialogView.promptDialog != null, 5000);
        assertEquals(GameServer.TALK_LINE, String.join(" ", DialogView.promptDialog.lines));
        assertNull("talking is no attack", Unit2.hero.creatureTarget);
        int y = Unit2.hero.y;
        press(8);
        assertEquals("the box holds the keys", y, Unit2.hero.y);
        press(5);
        assertNull(DialogView.promptDialog);
    }

    /** The left soft key slides the session's menu in on the board; the board takes the keys, and fire on its exit item ends the activity. */
    @Test
    public void leftSoftKeyOpensTheMenuWhoseExitEndsTheGame() {
        press(12);
        BoardView board = BoardView.current;
        assertTrue("menu shown", board.visible && UiHelpers.menu.size() > 1);
        int exit = -1;
        for (int i = 0; i < UiHelpers.menu.size(); i++) {
            if (((DialogView2) UiHelpers.menu.get(i)).actionId == 8885) exit = i;
        }
        int x = Unit2.hero.x;
        for (int i = 0; i < exit; i++) press(6);
        assertEquals("the board, not the hero, took the keys", x, Unit2.hero.x);
        assertEquals(exit, board.cursor);
        press(5);
        StartTest.frames(30);
        assertTrue(activity.isFinishing());
    }

    /** The timed effect the server puts on the entering hero shows on the HUD and counts down a second at a time. */
    @Test
    public void hudCountsDownTheTimedEffectTheServerSent() throws Exception {
        ConnectionTest.await(() -> CountdownTimer.timers.size() == 1, 5000);
        CountdownTimer rest = (CountdownTimer) CountdownTimer.timers.get(0);
        assertEquals(GameServer.REST_LABEL, CountdownTimer.getLabel(rest));
        assertEquals(GameServer.REST_SECONDS, rest.totalSeconds);
        int left = rest.remainingSeconds;
        // The last count was a second ago: the time the program compares with is set, not waited for.
        java.lang.reflect.Field counted = CountdownTimer.class.getDeclaredField("startTime");
        counted.setAccessible(true);
        counted.setLong(rest, app.game2.TimeHelpers.now() - 1000);
        StartTest.frames(1);
        assertEquals(left - 1, rest.remainingSeconds);
        while (rest.remainingSeconds > 60) {
            counted.setLong(rest, app.game2.TimeHelpers.now() - 1000);
            StartTest.frames(1);
        }
        assertEquals("a whole minute left shows as 1:00", 1, rest.minutes);
        assertEquals(0, rest.seconds);
    }

    @Test
    public void heroWalksToATouchedPoint() {
        Unit2 hero = Unit2.hero;
        int x = hero.x + 40;
        int unit = app.game2.DrawCanvas.scale;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * unit, hero.y * unit, 0));
        StartTest.frames(20);
        assertEquals(x, hero.x);
    }

    /** A tap beyond the map's corner, and keys past its edges, leave the hero in the middle of its last tile. */
    @Test
    public void walksStopAtTheMapsEdges() {
        Unit2 hero = Unit2.hero;
        int unit = app.game2.DrawCanvas.scale;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300 * unit, 400 * unit, 0));
        StartTest.frames(150);
        press(6);
        press(8);
        assertEquals(10 * 24 - 12, hero.x);
        assertEquals(14 * 24 - 12, hero.y);
    }

    @Test
    public void aDrawnFrameShowsTheHeroOnTheMap() {
        Bitmap shot = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        app.core2.GameView.instance.onDraw(new Canvas(shot));
        int scale = shot.getWidth() / GameScreen.width;
        Unit2 hero = Unit2.hero;
        int heroColour = hero.source.bitmap.getPixel(0, 0);
        assertEquals(heroColour, shot.getPixel(hero.x * scale, hero.y * scale));
        assertNotEquals(heroColour, shot.getPixel((hero.x + 40) * scale, hero.y * scale));
    }

    @Test
    public void deadCreaturesAreNotTargeted() {
        Registry.creatures.get(0).health = 0;
        press(5);
        assertSame(Registry.creatures.get(1), Unit2.hero.creatureTarget);
    }

    @Test
    public void creaturesLevelWithTheHeroButFarAwayAreNotTargeted() {
        Creature far = Registry.creatures.get(0);
        far.x = Unit2.hero.x + 1000;
        far.y = Unit2.hero.y;
        press(5);
        assertSame(Registry.creatures.get(1), Unit2.hero.creatureTarget);
    }
}
