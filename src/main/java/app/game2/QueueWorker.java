/*
 * Sends queued Records for a Connection from its own thread. run loops while the connection stays
 * valid. On each pass where the connection's ready flag is set, it empties the queue from the
 * front and hands each packet to Connection.sendPacket. It then sleeps 10 ms. add appends packets
 * at the back through ProxyHelper.push. An exception skips the sleep and starts the next pass at
 * once.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.util.Vector;

import app.game.CallDispatcher;
import game.GameUtils;
import game.LogHelper;

class QueueWorker implements Runnable {

	public QueueWorker(Connection connection) {
		this.connection = connection;

		queue = new Vector();
	}

	final Connection connection;

	/**
	 * A vector holding the packets waiting to be sent. The run loop takes the
	 * first element from it and sends it over the connection.
	 */
	private final Vector queue;

	@Override
	public void run() {
		while (GameUtils.valid(connectionOf(this))) {
			try {
				if (isReady(connectionOf(this))) {
					while (CommonUtils.size(queueOf(this)) > 0) {
						// The head is read before it is removed, so packets go out first in, first
						// out.
						final Record packet = (Record) CommonUtils.get(queueOf(this), 0);
						GameHelper.dequeue(queueOf(this), 0);
						pushRecord(connectionOf(this), packet);						
					}
				}
			} catch (Exception e) {
				LogHelper.logException(e);
				continue;
			}

			try {
				Helpers.sleep(10L);
			} catch (Exception e) {
			}
		}
	}

	public void add(Record p) {
		ProxyHelper.push(queueOf(this), p);
	}

	public static boolean isReady(Object o) {
		// Returns false when the check fails, so run holds every packet in the queue.
		return Helpers.checkValue() < 0 ? ((Connection) o).ready : false;
	}

	public static Connection connectionOf(Object o) {
		return CallDispatcher.checkValue() <= 0 ? ((QueueWorker) o).connection : null;
	}

	public static Vector queueOf(Object o) {
		return ParcelHelpers.checkValue() <= 0 ? ((QueueWorker) o).queue : null;
	}

	public static void pushRecord(Object o, Object p) {
		if (ProxyHelper.checkValue() >= 0) {
			Connection.sendPacket(o, p);
		}
	}
	
}
