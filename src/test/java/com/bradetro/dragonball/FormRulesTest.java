package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.CallDispatcher;
import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.BattleScreen;
import app.game2.Connection;
import app.game2.ConnectionManager;
import app.game2.GameScene;
import app.game2.InputPanel;
import app.game2.Record;
import app.game2.RecordWriter;
import app.game2.SaveData;
import standin.GameServer;

/**
 * The rules under the login form (GameScene), character creation (BattleScreen) and chat
 * (ConnectionManager), driven through the screens' own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    @Before
    public void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        GameScreen.activeDialog = null;
        SaveData.getInstance().pendingSave = false;
        SaveData.getInstance().data = null;
        queued().removeAllElements();
    }

    static Vector<?> queued() {
        return Connection.queuedPacketsOf(Connection.queueOf(Connection.findInstance()));
    }

    static DataInputStream payload(int index) {
        return new DataInputStream(new ByteArrayInputStream(((Record) queued().elementAt(index)).data));
    }

    /** Presses the login form's register button (2002) with the two fields as given. */
    static void register(GameScene scene, String account, String password) {
        scene.panelA.setText(account);
        scene.panelB.setText(password);
        CallDispatcher.dispatch(GameScene.getRightButtonOf(scene));
    }

    @Test
    public void loginFormRefusesEmptyShortOrMalformedFieldsWithANotice() {
        GameScene scene = GameScreen.scene;
        String[][] refused = {{"", "secret"}, {"player7", ""}, {"pl7", "secret"}, {"12345", "secret"}};
        for (String[] fields : refused) {
            GameScreen.activeDialog = null;
            register(scene, fields[0], fields[1]);
            // A plain message box: the confirm dialog a valid account brings up has buttons.
            assertNotNull(GameScreen.activeDialog);
            assertNull(GameScreen.activeDialog.backBuffer);
        }
    }

    @Test
    public void loginConfirmSavesTheAccountRequest() throws Exception {
        // The request goes to the chosen server: a stand-in, so that no refused connection keeps
        // retrying into the tests that follow.
        GameServer server = new GameServer(0).start();
        String host = AppBootstrap.message;
        short port = AppBootstrap.code;
        AppBootstrap.message = ConnectionTest.LOOPBACK;
        AppBootstrap.code = (short) server.port();
        try {
            GameScene scene = GameScreen.scene;
            scene.panelA.setText("player7");
            scene.panelB.setText("secret");
            // 4000 is the id of the Yes button of the confirm dialog that a valid account brings up
            // (a valid account needs the code's encoded markers, which a test may not spell out).
            scene.dispatch(4000, null);
            SaveData record = SaveData.getInstance();
            assertTrue(record.pendingSave);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(record.data));
            assertEquals("player7", in.readUTF());
            assertEquals("secret", in.readUTF());
            // Closed only once the stand-in has answered: a connection closed while it is still
            // being made fails, and its endpoint retries.
            ConnectionTest.await(() -> "account registered".equals(LoginTest.notice()), 5000);
        } finally {
            Connection.getInstance().restart();
            server.close();
            AppBootstrap.message = host;
            AppBootstrap.code = port;
        }
    }

    @Test
    public void creationRefusesNamesOutside5To15AndSendsOthers() throws Exception {
        BattleScreen screen = new BattleScreen();
        for (String name : new String[] {"", "Anna", "Anna567890123456"}) {
            GameScreen.activeDialog = null;
            BattleScreen.inputPanel.setText(name);
            CallDispatcher.dispatch(screen.leftBuffer);
            assertNotNull(GameScreen.activeDialog);
            assertEquals(0, queued().size());
        }
        BattleScreen.inputPanel.setText("Anna5");
        CallDispatcher.dispatch(screen.leftBuffer);
        assertEquals(1, queued().size());
        assertEquals(RecordWriter.CMD_CREATE_CHARACTER, ((Record) queued().elementAt(0)).id);
        DataInputStream in = payload(0);
        assertEquals("Anna5", in.readUTF());
        assertEquals(BattleScreen.selectedItem, in.readInt());
        assertEquals(BattleScreen.offsetTable[BattleScreen.selectedItem][BattleScreen.selectedSub], in.readInt());
    }

    @Test
    public void chatSendsAtMostOnceASecondAndClears() throws Exception {
        ConnectionManager chat = ConnectionManager.getInstance();
        chat.setupWindows();
        // The game's connection, as the chat's opener (not in the tracked code) would give it.
        chat.connection = Connection.findInstance();
        InputPanel box = chat.panel;
        box.setText("hello");
        CallDispatcher.dispatch(chat.mainChannel);
        box.setText("again");
        CallDispatcher.dispatch(chat.mainChannel);
        assertEquals(1, queued().size());
        assertEquals(RecordWriter.CMD_CHAT, ((Record) queued().elementAt(0)).id);
        DataInputStream in = payload(0);
        in.readByte();
        assertEquals("hello", in.readUTF());
        CallDispatcher.dispatch(chat.secondaryChannel);
        assertEquals("", box.getCurrentText());
    }
}
