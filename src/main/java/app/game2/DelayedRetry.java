package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.CallDispatcher;
import game.LogHelper;

/**
 * Watchdog that closes and reconnects a connection still open 20 seconds after the attempt
 * started.
 */
class DelayedRetry implements Runnable {

	/***
     * An instance of this class is a {@link Runnable} object, that 
     *     define the code to run in a {@link Thread}.
     */

    final ConnectionTask task;

	DelayedRetry(ConnectionTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// wait
		try {
			// If the sleep is interrupted, a message is logged and the check still runs at once.
			Helpers.sleep(20000L); // 20 seconds
		} catch (Exception e) {
			LogHelper.log(GameHelper.decode(codes(), 0, 14, 2063));
		}
		final Connection conn = connectionOf(taskOf(this));
		// Nothing is done when the connection is no longer open.
		if (CallDispatcher.isOpen(conn)) {
			// release all resources
			try {
				// A failure while closing is ignored so the state reset and reconnect still run.
				ProxyHelper.close(socketOf(conn));
			} catch (Exception e) {
				// ignore
			}
			Connection.paused = true;
			connectionOf(taskOf(this)).connected = false;
			connectionOf(taskOf(this)).active = false;
			// retry to connect to the server
			ProxyHelper.connect(GameHelper.lookupEndpoint(connectionOf(taskOf(this))), GameHelper.lookupPort(connectionOf(taskOf(this))));
		}
	}

	public static Connection connectionOf(Object o) {
		return Helpers.checkValue() <= 0 ? ((ConnectionTask) o).connection : null;
	}

	public static ConnectionTask taskOf(Object o) {
		return Bridge.checkValue() < 0 ? ((DelayedRetry) o).task : null;
	}
	
	public static SocketConnection socketOf(Object o) {
		return GameHelper.checkValue() <= 0 ? Connection.socketConnectionOf(o) : null;
	}
	
	public static short[] codes() {
		return Helpers.checkValue() < 0 ? codes : null;
	}

	private static final short[] codes = { 2154, 2173, 2173, 2095, 2145, 2154, 2171, 2168, 2144, 2173, 2148,
			2095, 2110, 2095 };
}
