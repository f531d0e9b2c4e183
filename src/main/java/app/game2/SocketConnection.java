/*
 * Opens a TCP socket in the constructor and hands out data streams over it for reading and
 * writing, along with close and a boolean option. Every IOException is logged through GameHelper
 * and not rethrown, so a failed connect leaves socket null and the stream getters return null on
 * error; callers need to check for that.
 */
package app.game2;

import app.game.CallDispatcher;
import app.game.GameHelper;

import com.bradetro.dragonball.CoreHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class SocketConnection {
    Socket socket;

    public SocketConnection(String uri, int port) {
        try {
            socket = new Socket(uri, port);
        } catch (IOException e) {
            GameHelper.logError(e);
        }
    }

    public static Socket getSocket(Object obj) {
        // Returns null while Bridge.getState() is positive, whatever socket was opened.
        if (Bridge.getState() > 0)
            return null;

        return ((SocketConnection) obj).socket;
    }

    public DataInputStream getInputStream() {
        try {
            return new DataInputStream(CoreHelper.getInputStream(getSocket(this)));
        } catch (IOException e) {
            GameHelper.logError(e);
            return null;
        }
    }

    public DataOutputStream getOutputStream() {
        try {
            return new DataOutputStream(CoreHelper.getOutputStream(getSocket(this)));
        } catch (IOException e) {
            GameHelper.logError(e);
            return null;
        }
    }

    public void close() {
        try {
            ProxyHelper.close(getSocket(this));
        } catch (IOException e) {
            GameHelper.logError(e);
        }
    }

    /**
     * Same as setOption; which socket option is set is decided inside CallDispatcher.setOption.
     */
    public void setConnected(boolean value) { setOption(value); }

    public void setOption(boolean value) {
        try {
            CallDispatcher.setOption(getSocket(this), value);
        } catch (IOException e) {
            GameHelper.logError(e);
        }
    }
}
