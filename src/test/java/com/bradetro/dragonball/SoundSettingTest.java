package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game2.BattleScreen;
import app.game2.GameScene;
import app.game2.GameView2;
import app.game2.RecordWriter;
import app.game2.WorldScreen;

/**
 * The login form's sound item decides at the next start whether the host's players are asked to
 * start sounds: the program's own item and exit, then a restart with the storage kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundSettingTest {

    final LoginTest login = new LoginTest();

    @Before
    public void setUp() throws Exception {
        login.setUp();
    }

    @After
    public void tearDown() throws Exception {
        login.tearDown();
    }

    @Test
    public void soundItemDecidesWhetherTheNextStartPlaysSounds() throws Exception {
        login.launch();
        MainActivity first = MainActivity.instance;
        // Sound is on: the item offered turns it off, and the program ends.
        CallDispatcher.dispatch(OptionsTest.menuItem(10042));
        assertTrue(first.isFinishing());
        int started = HostPlayers.started.size();
        Play.restart(first);
        toWorldAndAttack("player21");
        assertEquals("no sound started with sound off", started, HostPlayers.started.size());

        // The item now offered turns sound on again from the next start: creation's sound starts.
        CallDispatcher.dispatch(OptionsTest.menuItem(10041));
        Play.restart(MainActivity.instance);
        toWorldAndAttack("player22");
        assertEquals("sound/0", HostPlayers.started.get(started));
    }

    /**
     * After a start, a new account registered and logged in on the login form opens creation; the
     * character created and picked, the hero attacks in the world.
     */
    void toWorldAndAttack(String account) throws Exception {
        GameScene scene = login.toForm();
        login.register(scene, account, "secret");
        LoginTest.start(scene, "");
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof BattleScreen, 5000);
        RecordWriter.instance.createCharacter("Kirkland", 0, 0);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof GameView2, 5000);
        RecordWriter.instance.sendSelect(0);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof WorldScreen, 5000);
        assertTrue("world shown", GameScreen.activeCodec instanceof WorldScreen);
        WorldTest.press(5);
    }
}
