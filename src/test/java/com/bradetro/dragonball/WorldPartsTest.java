package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.GameScreen;
import app.game.WorldAccess;
import app.game2.Creature;
import app.game2.DialogView;
import app.game2.Fighter2;
import app.game2.RadarDial;
import app.game2.RecordWriter;
import app.game2.Registry;
import app.game2.Unit2;
import standin.GameServer;

/**
 * The world's own parts: the anti-idle nudge, the ground items on the radar, the touch stick and the creatures (the
 * first commit's Fighter2, stepped by its update and drawn by its draw), each run by the world the stand-in puts the
 * hero in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldPartsTest {

    /** WorldTest's world entry and leaving, which put the hero in the world here too. */
    final WorldTest world = new WorldTest();
    GameServer server;

    /** Starts the game, logs in to the stand-in with a new character and chooses it. */
    @Before
    public void enterWorld() throws Exception {
        world.enterWorld();
        server = world.server;
    }

    @After
    public void leave() throws Exception {
        System.clearProperty(GameServer.PUSH_SETTING);
        world.leave();
    }

    /** Every 20 ticks the hero is nudged 50 up and back, each step sent to the server as a move. */
    @Test
    public void antiIdleNudgeSendsBothSteps() throws Exception {
        int y = Unit2.hero.y;
        StartTest.frames(40);
        ConnectionTest.await(() -> server.moves.size() >= 2, 5000);
        assertEquals(y - 50, server.moves.get(0)[1]);
        assertEquals(y, server.moves.get(1)[1]);
        assertEquals("the hero is back in place", y, Unit2.hero.y);
    }

    /** A ground item the stand-in places (push "item") shows with its radar; the hero walks to it and picks it up. */
    @Test
    public void heroWalksToTheGroundItemAndPicksItUp() throws Exception {
        System.setProperty(GameServer.PUSH_SETTING, "item");
        RecordWriter.instance.sendSelect(0);
        ConnectionTest.await(() -> WorldAccess.markers.size() == 1, 5000);
        RadarDial item = (RadarDial) WorldAccess.markers.get(0);
        assertEquals(GameServer.GROUND_ITEM[5], item.pointX.length);
        StartTest.frames(3);
        assertTrue("its radar turns", item.index > 0);
        // Each turn the radar plays its effect (114) 30 above it: its sheet's image shows there.
        int unit = app.game2.DrawCanvas.scale;
        int shown = CharacterPartsTest.frames(6).getPixel((item.currentX - 5) * unit, (item.currentY - 38) * unit);
        assertEquals(app.game2.Actor.findById(114).resources.bitmap.getPixel(0, 0), shown);
        StartTest.frames(40);
        assertTrue("the hero stands by it", Math.abs(Unit2.hero.x - GameServer.GROUND_ITEM[3]) <= 40
                && Math.abs(Unit2.hero.y - GameServer.GROUND_ITEM[4]) < 40);
        ConnectionTest.await(() -> WorldAccess.markers.isEmpty(), 5000);
        assertEquals(GameServer.GROUND_ITEM[0], (int) server.pickedUp.get(0));
        assertTrue(WorldAccess.markers.isEmpty());
    }

    /** The action the stand-in starts (push "action"): the creature flies up out of sight, falls back and lands where it stood, drawn there by its sheet. */
    @Test
    public void creatureFliesUpAndLandsAsTheStandInsActionSays() throws Exception {
        System.setProperty(GameServer.PUSH_SETTING, "action");
        RecordWriter.instance.sendSelect(0);
        Creature[] flying = new Creature[1];
        ConnectionTest.await(() -> {
            for (Creature c : Registry.getCreatures()) if (Fighter2.isSpawning(c)) flying[0] = c;
            return flying[0] != null;
        }, 5000);
        Creature creature = flying[0];
        int top = creature.y;
        for (int i = 0; i < 300 && creature.state != 2; i++) {
            StartTest.frames(1);
            top = Math.min(top, creature.y);
        }
        assertTrue("it rose out of sight", top <= -500);
        assertEquals(2, creature.state);
        assertEquals(creature.baseY, creature.y);
        int unit = app.game2.DrawCanvas.scale;
        int shown = CharacterPartsTest.frames(1).getPixel(creature.x * unit, (creature.y - 15) * unit);
        assertEquals(Fighter2.fontDataRef.resources.bitmap.getPixel(0, 0), shown);
        // Landed, it bursts: its draw starts effects (Limits.addEffect) among the running effects, which the frames
        // step and draw, and each leaves them after its pass.
        app.game2.Effect burst = (app.game2.Effect) app.game2.Bridge.pendingList().lastElement();
        shown = CharacterPartsTest.frames(1).getPixel(burst.posX * unit, (burst.posY - 8) * unit);
        assertEquals(app.game2.Actor.findById(burst.type).resources.bitmap.getPixel(0, 0), shown);
        StartTest.frames(80);
        assertTrue("each ends after its pass", app.game2.Bridge.pendingList().isEmpty());
    }

    /** A finger on the game surface at (x, y) in logical pixels, then a frame. */
    void touch(int action, int x, int y) {
        int unit = app.game2.DrawCanvas.scale;
        long now = SystemClock.uptimeMillis();
        world.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * unit, y * unit, 0));
        StartTest.frames(1);
    }

    /**
     * The touch stick (its panel the screen's lower half, down to 80 above the bottom): a drag held
     * 60 px left walks the hero left until the finger lifts, one held below its start walks it down;
     * a 3 px drag stays in the stick's dead zone and is a tap, which walks the hero to the point touched.
     */
    @Test
    public void heldStickWalksTheHeroUntilTheFingerLifts() {
        Unit2 hero = Unit2.hero;
        touch(MotionEvent.ACTION_DOWN, 120, 200);
        for (int left = 100; left >= 60; left -= 20) touch(MotionEvent.ACTION_MOVE, left, 200);
        int x = hero.x, y = hero.y;
        StartTest.frames(8);
        assertEquals("held left, it walks left", x - 32, hero.x);
        assertEquals(y, hero.y);
        touch(MotionEvent.ACTION_UP, 60, 200);
        StartTest.frames(10);
        x = hero.x;
        StartTest.frames(10);
        assertEquals("lifted, it stops", x, hero.x);

        touch(MotionEvent.ACTION_DOWN, 120, 200);
        for (int down = 210; down <= 230; down += 10) touch(MotionEvent.ACTION_MOVE, 120, down);
        x = hero.x;
        y = hero.y;
        StartTest.frames(8);
        assertEquals("held below, it walks down", y + 32, hero.y);
        assertEquals(x, hero.x);
        touch(MotionEvent.ACTION_UP, 120, 230);

        touch(MotionEvent.ACTION_DOWN, 120, 200);
        for (int left = 119; left >= 117; left--) touch(MotionEvent.ACTION_MOVE, left, 200);
        StartTest.frames(60);
        assertEquals("only the tap's walk", 120, hero.x);
        assertEquals(200, hero.y);
        touch(MotionEvent.ACTION_UP, 117, 200);
    }
}
