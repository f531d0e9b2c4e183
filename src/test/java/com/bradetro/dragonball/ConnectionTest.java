package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game2.Connection;
import app.game.GameScreen;
import app.game2.RecordWriter;
import app.game2.SaveData;
import app.game2.ServerLink;
import standin.GameServer;

/**
 * The connection job: the client's own connect, handshake, send queue and reader against the
 * server stand-in on loopback, and its handling of a refused and of a dropped connection.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * A numeric address string, so connecting needs no name lookup.
     */
    static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();

    GameServer server;
    Connection connection;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0).start();
        connection = Connection.getInstance();
        // Connection is shared across tests, so any link or key an earlier test left is dropped
        // first.
        connection.restart();
        // These flags are static and tests wait for them to change, so they start from known
        // values.
        ServerLink.loggedIn = false;
        GameScreen.activeDialog = null;
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        connection.restart();
    }

    static void await(BooleanSupplier condition, long ms) throws InterruptedException {
        // Checks, then sleeps 20 ms; t counts sleeps rather than real time, so 5000 allows at most
        // 250 sleeps and the wait may run longer.
        for (long t = 0; t < ms && !condition.getAsBoolean(); t += 20) Thread.sleep(20);
    }

    /** Waits for the key exchange and for the ping that the reader sends once it is done. */
    void connectToStandIn(long ticks) throws InterruptedException {
        ServerLink.connect(connection, LOOPBACK, server.port());
        // The tick value is captured before connecting, so a counter that was already high cannot
        // end the wait early.
        await(() -> connection.key != null && RecordWriter.tickValue > ticks, 5000);
        assertTrue("key exchange", connection.isConnected() && connection.key != null);
    }

    @Test
    public void loginIsAnsweredThroughEncryptedFrames() throws Exception {
        connectToStandIn(RecordWriter.tickValue);
        SaveData.getInstance().save("anna", "secret1234", "", "", "1");
        RecordWriter.instance.sendText("anna", "secret1234", "1", (byte) 0);
        await(() -> ServerLink.loggedIn, 5000);
        assertTrue(ServerLink.loggedIn);
        assertEquals(0, ServerLink.characterIds.length);

        // A wrong password for the same account is refused by the stand-in and the client reads it.
        RecordWriter.instance.sendText("anna", "wrong", "1", (byte) 0);
        // Waits for the flag set by the first login to be cleared by the refusal.
        await(() -> !ServerLink.loggedIn, 5000);
        assertFalse(ServerLink.loggedIn);
        assertTrue(GameScreen.activeDialog != null);
    }

    @Test
    public void refusedConnectionRetriesThenTellsThePlayer() throws Exception {
        int port = server.port();
        // With the port closed before connecting, every attempt is refused; the 10 s wait leaves
        // room for the retries.
        server.close();
        ServerLink.connect(connection, LOOPBACK, port);
        await(() -> GameScreen.activeDialog != null, 10000);
        assertTrue("stop text shown", GameScreen.activeDialog != null);
        assertFalse(connection.isConnected());
        assertFalse(ServerLink.loggedIn);
    }

    @Test
    public void droppedConnectionReachesConnectionLost() throws Exception {
        connectToStandIn(RecordWriter.tickValue);
        // Set by hand, so the assertion below shows that the drop cleared it.
        ServerLink.loggedIn = true;
        server.close();
        await(() -> GameScreen.activeDialog != null, 5000);
        assertTrue("lost-connection text shown", GameScreen.activeDialog != null);
        assertFalse(ServerLink.loggedIn);
    }
}
