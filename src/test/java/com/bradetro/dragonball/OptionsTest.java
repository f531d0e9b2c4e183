package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core2.GameEditText;
import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game.UiHelpers;
import app.game2.AppBootstrap;
import app.game2.BoardView;
import app.game2.DialogView2;
import app.game2.GameCore;
import app.game2.GameScreen3;
import app.game2.GameState;
import app.game2.MainScreen;
import app.game2.SoundManager2;

/** Options, sound loading, help, the link, exit and back, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Before
    public void freshStart() {
        GameState.mode = 0;
        GameScreen3.exitShown = false;
        GameEditText.active = false;
        GameScreen.activeDialog = null;
    }

    /** Starts the activity afresh and draws frames until the splash has handed over. */
    static MainActivity start() {
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        app.game.GameRuntime.score = -1;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartTest.frames(200);
        return activity;
    }

    /** The login scene's menu (its soft key 2003) and the item in it with one of the ids. */
    static DialogView2 menuItem(int... ids) {
        GameScreen.scene.dispatch(2003, null);
        for (Object o : UiHelpers.menu) {
            for (int id : ids) if (((DialogView2) o).actionId == id) return (DialogView2) o;
        }
        return null;
    }

    static boolean back(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The sound item switches the stored setting and exits (8885); after a restart the menu offers the other item. */
    @Test
    public void soundItemHoldsAfterRestart() {
        MainActivity first = start();
        DialogView2 item = menuItem(10041, 10042);
        assertEquals(10042, item.actionId);
        CallDispatcher.dispatch(item);
        assertTrue(first.isFinishing());
        start();
        assertEquals(10041, menuItem(10041, 10042).actionId);
    }

    /** Main-menu choices 9, 10 and 14 store 1, 2 and 0 under one key, then exit. */
    @Test
    public void mainMenuChoicesStoreOneSetting() {
        MainActivity activity = start();
        MainScreen menu = (MainScreen) GameScreen.activeCodec;
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        int settings = prefs.getAll().size();
        menu.dispatch(9, null);
        assertTrue(activity.isFinishing());
        assertEquals(settings + 1, prefs.getAll().size());
        assertTrue(prefs.getAll().containsValue(1));
        menu.dispatch(10, null);
        assertTrue(prefs.getAll().containsValue(2));
        menu.dispatch(14, null);
        assertEquals(settings + 1, prefs.getAll().size());
        assertTrue(prefs.getAll().containsValue(0));
    }

    /** Choice 8 slides the three choices in on the board with the stored one selected; fire on another stores it for the next start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionsListOnTheBoardPreselectsTheStoredChoice() {
        MainActivity first = start();
        ((MainScreen) GameScreen.activeCodec).dispatch(8, null);
        BoardView board = BoardView.current;
        assertEquals(3, board.source.size());
        int stored = board.cursor;
        GameCore.pressedKeys[board.cursor == 2 ? 4 : 6] = true;
        StartTest.frames(1);
        int chosen = board.cursor;
        assertNotEquals(stored, chosen);
        GameCore.pressedKeys[5] = true;
        StartTest.frames(30);
        assertTrue(first.isFinishing());
        start();
        ((MainScreen) GameScreen.activeCodec).dispatch(8, null);
        assertEquals(chosen, BoardView.current.cursor);
    }

    /** Help (1003) posts its text; the link (1005) opens a view intent; the menu's exit item ends the activity. */
    @Test
    public void helpLinkAndExitItems() {
        MainActivity activity = start();
        CallDispatcher.dispatch(menuItem(1003));
        assertNotNull(GameScreen.activeDialog);
        CallDispatcher.dispatch(menuItem(1005));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertNotNull(link.getData());
        assertFalse(activity.isFinishing());
        CallDispatcher.dispatch(menuItem(8885));
        assertTrue(activity.isFinishing());
    }

    /** Back closes an open text field; with nothing open on the menu it no longer ends the activity. */
    @Test
    public void backClosesTextFieldAndKeepsTheProgram() throws Exception {
        MainActivity activity = start();
        GameScreen.scene.panelA.show();
        ChatFormsTest.await(() -> MainActivity.state == 0 && MainActivity.editText != null && MainActivity.editText.getParent() != null);
        assertNotNull(MainActivity.editText);
        assertTrue(back(activity));
        ChatFormsTest.await(() -> MainActivity.state == 0 && MainActivity.editText == null);
        assertNull(MainActivity.editText);
        assertFalse(activity.isFinishing());
        back(activity);
        assertFalse(activity.isFinishing());
    }

    /** In demo mode the splash holds at its exit prompt instead of going on; back then ends the activity. */
    @Test
    public void demoSplashHoldsAtExitPrompt() {
        GameState.mode = (byte) app.game2.GameScreen2.DEMO_MODE;
        try {
            MainActivity activity = start();
            assertTrue(GameScreen.activeCodec instanceof GameScreen3);
            assertTrue(GameScreen3.exitShown);
            back(activity);
            assertTrue(activity.isFinishing());
        } finally {
            GameState.mode = 0;
        }
    }

    /** The start loads the music players and one single-voice pool per sound effect; the main menu releases the players. */
    @Test
    public void startLoadsSoundsAndMenuReleasesPlayers() {
        AppBootstrap.INSTANCE = null; // as at the first start of the process
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        SoundManager2.players = new MediaPlayer[0];
        SoundManager2.pools = new SoundPool[0];
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, SoundManager2.players.length);
        assertNotNull(SoundManager2.players[2]);
        assertEquals(39, SoundManager2.pools.length);
        assertNotNull(SoundManager2.pools[38]);
        StartTest.frames(200);
        assertNull(SoundManager2.players[0]);
    }
}
