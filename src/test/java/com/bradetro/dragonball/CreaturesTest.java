package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game2.Creature;
import app.game2.Fighter2;
import app.game2.RecordWriter;
import app.game2.Registry;
import standin.GameServer;

/** The world's creatures run the first commit's creature code (Fighter2): its update steps them, its draw draws them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreaturesTest {

    /** WorldTest's world entry and leaving. */
    final WorldTest world = new WorldTest();

    @Before
    public void enterWorld() throws Exception {
        world.enterWorld();
    }

    @After
    public void leave() throws Exception {
        System.clearProperty(GameServer.PUSH_SETTING);
        world.leave();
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
}
