package com.bradetro.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.BattleScreen;
import app.game2.Connection;
import app.game2.DrawCanvas;
import app.game2.GameCore;
import app.game2.GameScene;
import app.game2.GameView2;
import app.game2.InputPanel;
import app.game2.ParcelHelpers;

/**
 * The parts chosen on the creation screen: the server's part table reaches creation and the
 * list, and each character's row on the list shows the parts it was created with.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterPartsTest {

    /** CharacterTest's setup, launch and tear-down, with its LoginTest, used here too. */
    final CharacterTest character = new CharacterTest();
    final LoginTest login = character.login;

    @Before
    public void setUp() throws Exception {
        character.setUp();
    }

    @After
    public void tearDown() throws Exception {
        character.tearDown();
    }

    @Test
    public void twoCharactersCreatedWithDifferentPartsShowDifferentRows() throws Exception {
        GameScene scene = character.launch();
        int[] first = create(scene, "player38a", "Marlowe", 2, 1);
        Set<Integer> firstRow = rowColours();

        // A second account, after the program starts again, creates with other choices.
        scene = login.restart();
        Connection.getInstance().restart();
        BattleScreen.instance = null;
        int[] second = create(scene, "player38b", "Yvonne", 0, 2);
        Set<Integer> secondRow = rowColours();

        // Each row carries the chosen part and its class's two, and shows their images.
        assertArrayEquals(new int[] {BattleScreen.offsetTable[2][1], BattleScreen.rowOffsets[2], BattleScreen.columnOffsets[2]}, first);
        assertArrayEquals(new int[] {BattleScreen.offsetTable[0][2], BattleScreen.rowOffsets[0], BattleScreen.columnOffsets[0]}, second);
        for (int part : first) assertTrue("first row shows part " + part, firstRow.contains(colourOf(part)));
        for (int part : second) assertTrue("second row shows part " + part, secondRow.contains(colourOf(part)));
        for (int part : first) assertFalse("second row lacks part " + part, secondRow.contains(colourOf(part)));
    }

    /**
     * Registers and logs in a new account, picks the class and sub-option cells by touch, names
     * the character and confirms; returns the parts of the list's row.
     */
    int[] create(GameScene scene, String account, String name, int kind, int sub) throws Exception {
        // Frames as large as the view: the list's 300 wide panel needs a screen wider than 240.
        frames(1);
        login.register(scene, account, "secret");
        LoginTest.start(scene, "");
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof BattleScreen, 5000);
        frames(2);
        InputPanel field = BattleScreen.inputPanel;
        // A tap: the press puts the cursor on the name row, the lift opens the editor.
        touch(field.posX + 10, field.posY + 10);
        AppBootstrap.released = true;
        frames(1);
        ConnectionTest.await(() -> MainActivity.editText != null, 5000);
        field.editor.append(name);
        field.editor.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ConnectionTest.await(() -> MainActivity.editText == null, 5000);
        int width = ParcelHelpers.getGridWidth();
        boolean wide = width > CallDispatcher.getGridHeight();
        int top = (wide ? 100 : 110) - 30;
        int step = wide ? 40 : 60;
        touch(width / 2 - 117 + kind * 78 + 39, top + 10);
        touch(width / 2 - 117 + sub * 78 + 39, top + step + 15);
        GameCore.pressedKeys[12] = true;
        frames(20);
        ConnectionTest.await(() -> GameScreen.activeCodec instanceof GameView2, 5000);
        frames(2);
        return GameView2.items[0].attributes;
    }

    /** A press held for one frame at (x, y). */
    static void touch(int x, int y) {
        AppBootstrap.touchX = x;
        AppBootstrap.touchY = y;
        AppBootstrap.touching = true;
        frames(1);
        AppBootstrap.touching = false;
    }

    /** Draws n frames of the game view at its own size. */
    static Bitmap frames(int n) {
        app.core2.GameView view = app.core2.GameView.instance;
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < n; i++) view.onDraw(new Canvas(frame));
        return frame;
    }

    /** The colours drawn in the list's first row, left of its name and level. */
    static Set<Integer> rowColours() {
        GameView2 list = (GameView2) GameScreen.activeCodec;
        Bitmap frame = frames(1);
        int unit = DrawCanvas.scale;
        int left = GameView2.getXs(list)[0];
        int row = GameView2.getYs(list)[0];
        Set<Integer> colours = new HashSet<>();
        for (int x = left - 20; x < left + 60; x++) {
            for (int y = row - 35; y < row + 25; y++) colours.add(frame.getPixel(x * unit, y * unit));
        }
        return colours;
    }

    /** The colour of a part's image. */
    static int colourOf(int part) {
        return GameView2.frames[part].tiles[0].image.bitmap.getPixel(0, 0);
    }
}
