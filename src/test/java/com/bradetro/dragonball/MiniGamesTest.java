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

import app.game.GameScreen;
import app.game2.*;
import standin.GameServer;

/**
 * The mini-game jobs: the card draw dealt and revealed by the server stand-in, the roster pages,
 * the item kind picker, the travel animation and the fireworks, through the program's own input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniGamesTest {

    GameServer server;

    @After
    public void stop() throws Exception {
        System.clearProperty(GameServer.PUSH_SETTING);
        GameScreen.activeDialog = null;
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

    /** Logs a new character in to the stand-in, which pushes the screens named in standin.push once it enters the world. */
    void enterWorldWith(String push) throws Exception {
        System.setProperty(GameServer.PUSH_SETTING, push);
        Unit2.hero = null;
        ServerLink.loggedIn = false;
        ServerLink.characterIds = new int[0];
        server = new GameServer(0).start();
        Connection connection = Connection.getInstance();
        connection.restart();
        long ticks = RecordWriter.tickValue;
        ServerLink.connect(connection, InetAddress.getLoopbackAddress().getHostAddress(), server.port());
        framesUntil(() -> connection.key != null && RecordWriter.tickValue > ticks, 5000);
        SaveData.getInstance().save("dora", "pass99", "", "", "1");
        RecordWriter.instance.sendText("dora", "pass99", "1", (byte) 0);
        framesUntil(() -> ServerLink.loggedIn, 5000);
        RecordWriter.instance.createCharacter("Kirkland", 0, 0);
        framesUntil(() -> ServerLink.characterIds.length == 1, 5000);
        RecordWriter.instance.sendSelect(0);
    }

    /** A touch held down at (x, y) for one frame. */
    static void touch(int x, int y) {
        AppBootstrap.touchX = x;
        AppBootstrap.touchY = y;
        AppBootstrap.touching = true;
        AppBootstrap.tapped = true;
        StartTest.frames(1);
        AppBootstrap.touching = false;
    }

    /** The stand-in deals five cards as the hero enters the world; one is picked by key 1, one by a touch, and both land. */
    GameScreen2 dealAndPickTwo() throws Exception {
        enterWorldWith("card");
        framesUntil(() -> GameScreen.activeCodec instanceof GameScreen2, 5000);
        GameScreen2 draw = (GameScreen2) GameScreen.activeCodec;
        framesUntil(() -> GameScreen2.stateOf(draw) == 1, 3000);
        press(1);
        framesUntil(() -> GameScreen2.layoutsOf(draw)[0].done, 3000);
        LayoutConfig second = GameScreen2.layoutsOf(draw)[1];
        // The middle of its 30 px hit box, which sits 20 px left of and 10 px above the card's place on the map.
        touch(second.x - 5 - com.bradetro.dragonball.GameHelper.getOffsetX(), second.y + 5 - ProxyHelper.getOffsetY());
        framesUntil(() -> second.done, 3000);
        StartTest.frames(1);
        return draw;
    }

    /** A pick key past the five dealt cards (6, also the right key) picks nothing, and key 1 still picks the first. */
    @Test
    public void aKeyPastTheDealtCardsPicksNothing() throws Exception {
        enterWorldWith("card");
        framesUntil(() -> GameScreen.activeCodec instanceof GameScreen2, 5000);
        GameScreen2 draw = (GameScreen2) GameScreen.activeCodec;
        framesUntil(() -> GameScreen2.stateOf(draw) == 1, 3000);
        press(6);
        press(1);
        framesUntil(() -> GameScreen2.layoutsOf(draw)[0].done, 3000);
        assertTrue(GameScreen2.layoutsOf(draw)[0].done);
    }

    /** A third pick is refused for the balance (two picks of 10 from 25) with its notice; the left soft key asks the stand-in to reveal. */
    @Test
    public void drawnCardsAreRevealedByTheServer() throws Exception {
        GameScreen2 draw = dealAndPickTwo();
        press(3);
        assertEquals(-999, GameScreen2.layoutsOf(draw)[2].targetY);
        assertTrue("the refusal's notice", GameScreen.activeDialog != null);
        press(12);
        framesUntil(() -> GameScreen2.stateOf(draw) >= 4, 8000);
        assertTrue(GameScreen2.layoutsOf(draw)[1].revealed);
        assertEquals(GameServer.REVEALED_CODE, GameScreen2.layoutsOf(draw)[0].code);
    }

    @Test
    public void rosterTurnsAPageAndRestsAMember() throws Exception {
        enterWorldWith("roster");
        framesUntil(() -> GameScreen.activeCodec instanceof PagedGridScreen, 5000);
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
    public void keyDownOnAnEmptySlotScrollsNothing() throws Exception {
        enterWorldWith("roster");
        framesUntil(() -> GameScreen.activeCodec instanceof PagedGridScreen, 5000);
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
    public void kindPickerSendsTheChosenKindAsAMessage() throws Exception {
        enterWorldWith("picker");
        framesUntil(() -> ListView.shown != null, 5000);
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

    /** After the reveal the left soft key leaves the draw for the travel: fire opens its prompt, fire answers OK, the sprite crosses and the world shows again. */
    @Test
    public void travelLeadsFromTheDrawBackToTheWorld() throws Exception {
        GameScreen2 draw = dealAndPickTwo();
        press(12);
        framesUntil(() -> GameScreen2.offsetOf(draw) == ProxyHelper.baseSize() / 3, 10000);
        press(12);
        assertTrue(GameScreen.activeCodec instanceof BubbleGame);
        BubbleGame travel = (BubbleGame) GameScreen.activeCodec;
        press(5);
        assertTrue("the prompt", GameScreen.activeDialog != null);
        press(5);
        assertTrue(BubbleGame.isStarted(travel));
        framesUntil(() -> GameScreen.activeCodec instanceof WorldScreen, 10000);
        assertTrue(BubbleGame.isTimeUp(travel));
        assertTrue(GameScreen.activeCodec instanceof WorldScreen);
    }

    /** Once the draw is revealed its result is celebrated: a rocket launches by the engine's own key and bursts, and the sparks fly. */
    @Test
    public void fireworksBurstOverTheRevealedDraw() throws Exception {
        dealAndPickTwo();
        Object earlier = GameEngine.particles().isEmpty() ? null : GameEngine.particles().elementAt(0);
        press(12);
        framesUntil(() -> !GameEngine.particles().isEmpty() && GameEngine.particles().elementAt(0) != earlier, 20000);
        assertEquals(1, GameEngine.particles().size());
        ParticleSystem burst = (ParticleSystem) GameEngine.particles().elementAt(0);
        Object spark = ParticleSystem.getParticles(burst).elementAt(0);
        int y = ParticleSystem.getY(spark);
        framesUntil(() -> ParticleSystem.getY(spark) != y, 2000);
        assertTrue("the spark moves on", ParticleSystem.getY(spark) != y);
    }
}
