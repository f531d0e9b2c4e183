/*
 * Sets up a game server connection on a background thread. run starts a DelayedRetry watchdog and
 * marks the shared Connection as connected and active. It then calls connectHost, which leads to
 * configure. configure opens a SocketConnection and stores its streams, timeout, worker threads
 * and retry policy on the Connection, then queues an init Record. If setup throws, run logs the
 * error, waits 500 ms and may reconnect through ProxyHelper. Each static accessor casts its Object
 * argument and runs only when its check call passes; otherwise it returns null or 0, or does
 * nothing.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.DataOutputStream;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import game.GameUtils;
import app.game.AppHelpers;
import game.LogHelper;

class ConnectionTask implements Runnable {

	final Connection connection;
	private final String host;
	int port;

	ConnectionTask(Connection connection, String host, int port) {
		this.connection = connection;
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		Connection.paused = false; // application not at pause at the moment
		// Starts the watchdog before connecting, so its 20 second wait overlaps this attempt; if
		// the connection is still open after that wait, the watchdog closes the socket and
		// reconnects.
		Helpers.startThread(new Thread(new DelayedRetry(this)));

		final Connection conn = connectionOf(this);
		// Both flags are set before setup; configure clears connected once the init packet is
		// queued.
		conn.connected = true;
		conn.active = true;
		try {

			connectHost(this, hostOf(this), portOf(this));

			final Endpoint ep = GameHelper.lookupEndpoint(connectionOf(this));
			// Runs only if configure returned without throwing.
			Helpers.write(ep, GameHelper.lookupPort(connectionOf(this)));
		} catch (Exception e) {
			LogHelper.logException(e);
			LogHelper.log(CommonUtils.decode(codes(), 0, 14, 1633));

			// try to reconnect after some time
			try {
				Helpers.sleep(500L);
			} catch (Exception e1) {
				// This log uses entries 14 to 27 of the 28-entry codes table, while the one above
				// uses entries 0 to 13.
				LogHelper.log(Helpers.decode(codes(), 14, 14, 1647));
			}
			// Reconnection after a failure happens only if an endpoint is found.
			if (ParcelHelpers.check() < 0) {

				final Endpoint ep = GameHelper.lookupEndpoint(connectionOf(this));
				
				if (ep != null) {
					ProxyHelper.connect(ep, GameHelper.lookupPort(connectionOf(this)));
				}

			}
		}
	}

	public void configure(final String host, final int port) {
		// Later steps read the socket back through socketOf, so they depend on this assignment
		// having happened.
		setSocket(connectionOf(this), new SocketConnection(host, port));
		// PacketReader tells an early drop (within 500 ms of this) from a later one.
		connectionOf(this).lastTime = NetUtils.currentTime();

		GameUtils.setFlag(socketOf(connectionOf(this)), true);

		setOutput(connectionOf(this), AppHelpers.wrap(socketOf(connectionOf(this))));
		connectionOf(this).inputStream = socketOf(connectionOf(this)).getInputStream();

		connectionOf(this).timeout = CallDispatcher.timeoutOf(socketOf(connectionOf(this)));

		connectionOf(this).pollThread = new Thread(createQueue(connectionOf(this)));
		Helpers.startThread(CommonUtils.queueTask(connectionOf(this)));
		connectionOf(this).ioThread = new Thread(new PacketReader(connectionOf(this)));
		Helpers.startThread(Bridge.readerTask(connectionOf(this)));

		connectionOf(this).retryPolicy = ProxyHelper.newPolicy();
		
		// send init packet
		setRecord(connectionOf(this), new Record((byte) 229));

		// Clearing connected here marks setup as finished while active stays true.
		connectionOf(this).connected = false;
	}

	public static Connection connectionOf(Object o) {
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((ConnectionTask) o).connection : null;
	}

	public static int portOf(Object o) {
		// Returns 0 instead of the port when the check fails, so configure would get port 0.
		return CallDispatcher.checkValue() < 0 ? ((ConnectionTask) o).port : 0;
	}

	public static void connectHost(Object o, Object s, int i) {
		// When the check fails, configure is skipped silently and run goes on to the endpoint
		// lookup.
		if (PlatformHelpers.checkValue() >= 0) {
			((ConnectionTask) o).configure((String) s, i);
		}
	}

	public static String hostOf(Object o) {
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((ConnectionTask) o).host : null;
	}

	public static void setRecord(Object o, Object p) {
		if (PlatformHelpers.checkValue() > 0) {
			Connection.sendPacket(o, p);
		}
	}

	public static DataOutputStream setOutput(Object o, Object dos) {
		// The assignment expression stores the stream on the Connection and also returns it.
		return Helpers.checkValue() < 0 ? (((Connection) o).outputStream = (DataOutputStream) dos) : null;
	}

	public static SocketConnection setSocket(Object o, Object s) {
		return CommonUtils.checkValue() > 0 ? (((Connection) o).socketConnection = (SocketConnection) s) : null;
	}
	
	public static SocketConnection socketOf(Object o) {
		return PlatformHelpers.checkValue() > 0 ? Connection.socketConnectionOf(o) : null;
	}
	
	public static QueueWorker createQueue(Object o) {
		return Bridge.checkValue() < 0 ? Connection.queueOf(o) : null;
	}
	
	public static short[] codes() {
		return GameUtils.checkValue() >= 0 ? codes : null;
	}

	private static final short[] codes = { 1540, 1555, 1555, 1601, 1551, 1540, 1557, 1558, 1550, 1555, 1546,
			1601, 1620, 1601, 1546, 1565, 1565, 1615, 1537, 1546, 1563, 1560, 1536, 1565, 1540, 1615, 1629,
			1615 };
}
