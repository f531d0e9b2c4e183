package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game2.*;
import standin.GameServer;

/**
 * The mini-game jobs: the card draw dealt and revealed by the server stand-in, the roster pages,
 * the item kind picker, the travel animation and the fireworks, through the program's own input.
 */
@RunWith(RobolectricTestRunner.class)
public class MiniGamesTest {

    GameServer server;

    @After
    public void stop() throws Exception {
        if (server != null) {
            server.close();
            Connection.getInstance().restart();
        }
    }

    @Before
    public void start() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        Robolectric.buildActivity(MainActivity.class).setup();
        StartTest.frames(200);
        app.game2.GameState.slots = new SlotRenderer[0];
        queued().removeAllElements();
    }

    static Vector<?> queued() {
        return Connection.queuedPacketsOf(Connection.queueOf(Connection.findInstance()));
    }

    static app.game2.Record lastRecord() {
        return (app.game2.Record) queued().lastElement();
    }

    static DataInputStream lastSent() {
        return new DataInputStream(new ByteArrayInputStream(lastRecord().data));
    }

    /** Draws frames until the condition holds, at most about ms of real time. */
    static void framesUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 20) {
            StartTest.frames(1);
            Thread.sleep(20);
        }
    }

    static void press(int key) {
        app.game2.GameCore.pressedKeys[key] = true;
        StartTest.frames(1);
    }

    /** The stand-in deals three cards, no free pick, 10 a pick, balance 15; card 0 is picked. */
    GameScreen2 dealAndPickOne() throws Exception {
        server = new GameServer(0).start();
        Connection connection = Connection.getInstance();
        connection.restart();
        long ticks = RecordWriter.tickValue;
        ServerLink.connect(connection, InetAddress.getLoopbackAddress().getHostAddress(), server.port());
        framesUntil(() -> connection.key != null && RecordWriter.tickValue > ticks, 5000);
        server.deal(new short[]{5, 6, 7}, (byte) 0, 10, (short) 1, 15);
        framesUntil(() -> GameScreen.activeCodec instanceof GameScreen2, 5000);
        GameScreen2 draw = GameScreen2.instance;
        framesUntil(() -> GameScreen2.stateOf(draw) == 1, 3000);
        press(1);
        framesUntil(() -> GameScreen2.layoutsOf(draw)[0].done, 3000);
        StartTest.frames(1);
        return draw;
    }

    @Test
    public void drawnCardIsRevealedByTheServer() throws Exception {
        GameScreen2 draw = dealAndPickOne();
        press(12);
        framesUntil(() -> GameScreen2.stateOf(draw) >= 4, 8000);
        assertTrue(GameScreen2.layoutsOf(draw)[0].revealed);
        assertEquals(GameServer.REVEALED_CODE, GameScreen2.layoutsOf(draw)[0].code);
    }

    @Test
    public void pickIsRefusedWhenTheBalanceIsShort() throws Exception {
        GameScreen2 draw = dealAndPickOne();
        OverlayText.pending = false;
        // A second pick would need 10 + 10 of the 15: refused with a notice, its card gets no target.
        press(2);
        assertEquals(-999, GameScreen2.layoutsOf(draw)[1].targetY);
        assertTrue(OverlayText.pending);
    }

    /**
     * Logs in to the stand-in, creates a character and picks it, the stand-in pushing what push
     * names as the hero enters the world; waits until that screen shows.
     */
    void enterWorldWithPush(String push, BooleanSupplier shown) throws Exception {
        System.setProperty(GameServer.PUSH_SETTING, push);
        try {
            openSession(shown);
        } finally {
            System.clearProperty(GameServer.PUSH_SETTING);
        }
    }

    /** Logs in, creates a character, picks it and waits until shown holds. */
    void openSession(BooleanSupplier shown) throws Exception {
        server = new GameServer(0).start();
        Connection connection = Connection.getInstance();
        connection.restart();
        ServerLink.loggedIn = false;
        ServerLink.characterIds = new int[0];
        long ticks = RecordWriter.tickValue;
        ServerLink.connect(connection, InetAddress.getLoopbackAddress().getHostAddress(), server.port());
        framesUntil(() -> connection.key != null && RecordWriter.tickValue > ticks, 5000);
        SaveData.getInstance().save("dora", "pass99", "", "", "1");
        RecordWriter.instance.sendText("dora", "pass99", "1", (byte) 0);
        framesUntil(() -> ServerLink.loggedIn, 5000);
        RecordWriter.instance.createCharacter("Kirkland", 0, 0);
        framesUntil(() -> ServerLink.characterIds.length == 1, 5000);
        RecordWriter.instance.sendSelect(0);
        framesUntil(shown, 5000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rosterTurnsAPageAndRestsAMember() throws Exception {
        enterWorldWithPush("roster", () -> GameScreen.activeCodec instanceof PagedGridScreen);
        PagedGridScreen roster = (PagedGridScreen) GameScreen.activeCodec;
        StartTest.frames(2);
        // The stand-in's team of seven: page 1 of 2, the middle slot's member chosen.
        assertEquals(2, PagedGridScreen.getPageCount(roster));
        Member chosen = PagedGridScreen.getSelectedMember(roster);
        assertEquals(13, chosen.id);
        // Key 6 moves right from the middle slot, past the fifth onto page 2, whose first member is 16.
        for (int i = 0; i < 3; i++) press(6);
        StartTest.frames(1);
        assertEquals(2, PagedGridScreen.getPendingIndex(roster));
        Member member = PagedGridScreen.getSelectedMember(roster);
        assertEquals(16, member.id);
        // A tap on the middle action button sends action 1 under the roster's owner; the stand-in
        // rests the member to full health.
        tap(PagedGridScreen.columnX[1] + 5, PagedGridScreen.footerY + 5);
        framesUntil(() -> member.hp == member.maxHp, 5000);
        assertEquals(member.maxHp, member.hp);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keyDownOnAnEmptySlotScrollsNothing() throws Exception {
        enterWorldWithPush("roster", () -> GameScreen.activeCodec instanceof PagedGridScreen);
        PagedGridScreen roster = (PagedGridScreen) GameScreen.activeCodec;
        // Page 2 holds two of the team: the third slot there is empty.
        for (int i = 0; i < 5; i++) press(6);
        StartTest.frames(1);
        assertEquals(null, PagedGridScreen.getSelectedMember(roster));
        press(8);
        assertEquals(0, PagedGridScreen.scrollOffset);
    }

    /** A finger put down at x, y of the game view and lifted there a frame later. */
    static void tap(int x, int y) {
        int unit = DrawCanvas.scale;
        long now = android.os.SystemClock.uptimeMillis();
        AppBootstrap.activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x * unit, y * unit, 0));
        StartTest.frames(1);
        AppBootstrap.activity.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30, android.view.MotionEvent.ACTION_UP, x * unit, y * unit, 0));
        StartTest.frames(1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void kindPickerSendsTheChosenKindAsAMessage() throws Exception {
        enterWorldWithPush("picker", () -> ListView.shown != null);
        ListView picker = ListView.shown;
        assertEquals(4, app.game.GameUtils.itemKinds().length);
        StartTest.frames(30);
        // A tap on the third row chooses it; down then chooses the fourth, and fire sends that
        // kind as a message of type 2 (to the list's owner).
        tap(ListView.getOriginX(picker) + 30, ListView.getOriginY(picker) + ListView.getPadding(picker)
                + 2 * ListView.getRowHeight(picker) + 10);
        StartTest.frames(2);
        assertEquals(2, ListView.getLastIndex(picker));
        press(8);
        press(5);
        framesUntil(() -> !server.picks.isEmpty(), 5000);
        assertEquals(21, server.picks.get(0)[1]);
        assertEquals(2, server.picks.get(0)[0]);
        assertEquals(null, ListView.shown);
    }

    @Test
    public void travelAnimationRunsToItsEnd() throws Exception {
        new EffectPlayer().play(new short[]{5, 6, 7}, (byte) 0, 10, (short) 1);
        BoardRenderer.root.dirty = false;
        BubbleGame travel = BubbleGame.game();
        travel.divisor = 3;
        ParcelHelpers.showScreen(travel);
        // The start prompt (centre soft key), then OK on its dialog.
        CallDispatcher.dispatch(travel.centerBuffer);
        CallDispatcher.dispatch(GameScreen.activeDialog.frontBuffer);
        assertTrue(BubbleGame.isStarted(travel));
        framesUntil(() -> BubbleGame.isTimeUp(travel), 10000);
        assertTrue(BubbleGame.isTimeUp(travel));
        assertTrue(BoardRenderer.root.dirty);
    }

    @Test
    public void fireworksLaunchAndBurst() throws Exception {
        ProxyHelper.prepare();
        app.game.GameUtils.dispatchKey(-5);
        GameEngine.reset();
        for (int t = 0; t < 8000 && GameEngine.particles().isEmpty(); t += 20) {
            GameEngine.spawnParticle();
            Thread.sleep(20);
        }
        assertEquals(1, GameEngine.particles().size());
        DrawCanvas canvas = new DrawCanvas();
        canvas.painter = new CanvasPainter();
        canvas.painter.canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(240, 320,
                android.graphics.Bitmap.Config.ARGB_8888));
        GameEngine.draw(canvas);
        Thread.sleep(200);
        GameEngine.draw(canvas);
        // A spark drawn in flight moves on: it has left its start.
        ParticleSystem burst = (ParticleSystem) GameEngine.particles().elementAt(0);
        assertTrue(ParticleSystem.getY(ParticleSystem.getParticles(burst).elementAt(0)) != 0);
    }
}
