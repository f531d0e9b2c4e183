package app.game2;

import com.bradetro.dragonball.CoreHelper;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import game.GameUtils;
import app.game.AppHelpers;
import game.GameHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

/**
 * Class containing functionality
 * to create and maintain a connection
 */
public class Connection
        implements Channel {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Renderable2 listener;
    public static int serverIndex;

    /**
     * @brief    Determines whether the server connection is enabled.
     */
    public static boolean enabled;

    /**
     * @brief    Encoded string data, decoded at runtime.
     */
    private static final short[] encodedTable = {993, 947, 959, 957, 928, 945, 930, 949, 1008, 1002, 1008, 1008, 1008, 1008, 1008, 3132, 3181, 3169, 3171, 3198, 3183, 3196, 3179, 3118, 3124, 3118, 3118, 3118, 3118, 3118, 575, 552, 574, 631};

    /**
     * @brief    The main singleton instance of the Connection class
     */
    protected static Connection instance = new Connection();

    /**
     * @brief    The alternate singleton instance of the Connection class
     */
    protected static Connection altInstance = new Connection();

    public int state;

    /**
     * @brief    Indicates whether the connection is currently established.
     *
     * @details  Set to false when the connection is reset.
     */
    public boolean connected;

    /**
     * @brief    When set, packets are enciphered both ways; the reader sets it after the key exchange.
     */
    boolean encrypted;

    /**
     * @brief    True while the socket is open; the reader thread runs while it holds.
     */
    public boolean active;

    /**
     * @brief    Key received in the key exchange.
     */
    public byte[] key;

    /** Bytes read so far, and the same as text for a progress display. */
    public int offset;
    public String progress;

    /** Set true by the connect watchdog when it gives up; cleared by each new attempt. */
    public static boolean paused;

    /** Socket read timeout in milliseconds. */
    public static int timeout;

    public RetryPolicy retryPolicy;

    /**
     * @brief    Current key position used by the encipherWrite method.
     */
    byte writeIndex;

    /**
     * @brief    Number of bytes sent through the output stream.
     *
     * @details  Updated after each packet is written to the output stream.
     */
    public int sentBytes;

    /**
     * @brief    Indicates whether data is currently being sent to the server.
     *
     * @details  Set to false when the connection is reset.
     */
    public boolean sending;

    /**
     * @brief    Current key position used by the encipherRead method.
     */
    byte readIndex;

    long lastTime;

    /**
     * @brief    Output stream.
     *
     * @details  This is the output stream used for writing packets to the server.
     *           Closed when the connection is reset.
     */
    DataOutputStream outputStream;

    /**
     * @brief    Input stream.
     *
     * @details  This is the input stream used for reading data from the server.
     *           Closed when the connection is reset.
     */
    public DataInputStream inputStream;

    /**
     * @brief    Endpoint server.
     */
    public Endpoint endpoint;

    /** Target of the inbound packets and lost-connection notices: the endpoint itself. */
    public PacketHandler handler;

    /** Port of the last connect call. */
    public int port;

    /**
     * Nulled on reset after its socket has been closed.
     */
    SocketConnection socketConnection;

    /**
     * @brief    Thread for establishing the connection to the server.
     */
    public Thread connectThread;

    /**
     * @brief    Thread responsible for polling; stopped when the connection is reset.
     */
    public Thread pollThread;

    /**
     * @brief    Thread responsible for I/O; stopped when the connection is reset.
     */
    public Thread ioThread;

    /**
     * @brief    Queue that holds all packets waiting to be sent to the server.
     */
    private final QueueWorker queue = new QueueWorker(this);

    /**
     * Dropped to null on every reset.
     */
    public byte[] pendingBytes = null;

    /**
     * @brief    The hostname of the game server.
     */
    public String hostName = GameHelper.defaultHostName();

    public boolean ready = true;

    /**
     * @brief    Earliest time at which the next connection attempt may start.
     */
    long nextAllowedTime = 0L;

    /**
     * @brief    Finds and returns the main singleton instance.
     */
    public static Connection findInstance() {
        // Returns null when the state code is negative, so callers must handle a missing instance.
        return GameUtils.stateCode() >= 0 ? instance : null;
    }

    /**
     * @brief    Gets the Socket associated with a socket connection.
     *
     * @param    instance  The object representing the socket connection.
     *
     * @return   The Socket object.
     */
    public static Socket socketOf(Object instance) {
        // Like the other static accessors, this returns a value only when its state check passes,
        // and otherwise returns null, 0 or false.
        if(ParcelHelpers.parcelState() < 0)
            return ((SocketConnection) instance).socket;
        return null;
    }

    /**
     * @brief    Sends a packet through the writePacket method.
     *
     * @param    instance  The object in which the packet is configured.
     *
     * @param    packet  The packet data to be sent.
     */
    public static void sendPacket(Object instance, Object packet) {
        if (ProxyHelper.proxyState() > 0)
            ((Connection) instance).writePacket((Record) packet);
    }

    /**
     * @brief    Gets the SocketConnection associated with a Connection instance.
     *
     * @param    instance  The Connection instance.
     *
     * @return   The SocketConnection object.
     */
    public static SocketConnection socketConnectionOf(Object instance) {
        if(ParcelHelpers.parcelState() > 0)
            return null;
        // Returns null when the parcel state is positive, even if a socket connection exists.
        return ((Connection) instance).socketConnection;
    }

    /**
     * @brief    Enqueues a packet to the packet queue.
     *
     * @param    instance  The queue to which the packet is added.
     *
     * @param    packet    The packet to be added to the queue.
     */
    public static void enqueue(Object instance, Object packet) {
        if (PlatformHelpers.platformState() >= 0)
            ((QueueWorker) instance).add((Record) packet);
    }

    /**
     * @brief    Gets the current write index.
     *
     * @param    instance  The object containing the write index.
     *
     * @return   The current write index.
     */
    public static byte writeIndexOf(Object instance) {
        if(CallDispatcher.dispatchState() <= 0)
            return ((Connection) instance).writeIndex;
        return 0;
    }

    /**
     * @brief    Gets the current read index.
     *
     * @param    instance  The object containing the read index.
     *
     * @return   The current read index.
     */
    public static byte readIndexOf(Object instance) {
        if(GameUtils.stateCode() >= 0)
            return ((Connection) instance).readIndex;
        return 0;
    }

    /**
     * @brief    Gets the queued packets.
     *
     * @param    instance  The queue containing the queued packets.
     *
     * @return   The Vector of queued packets.
     */
    public static Vector queuedPacketsOf(Object instance) {
        if(CallDispatcher.dispatchState() < 0)
            return QueueWorker.queueOf(((QueueWorker) instance));
        return null;
    }

    /**
     * @brief    Gets the encoded table.
     *
     * @return   The encoded table.
     */
    public static short[] getEncodedTable() {
        if(AppHelpers.appState() <= 0)
            return encodedTable;
        return null;
    }

    /**
     * @brief    Checks if the connection is closing.
     *
     * @param    instance  The object representing the connection.
     *
     * @return   True if the connection is closing, false otherwise.
     */
    public static boolean isClosing(Object instance) {
        if(GameUtils.stateCode() > 0)
            return ((Connection) instance).encrypted;
        return false;
    }

    /**
     * @brief    Resets the connection.
     *
     * @param    instance  The object representing the connection.
     */
    public static void resetConnectionOf(Object instance) {
        if (ProxyHelper.proxyState() > 0)
            ((Connection) instance).resetConnection();
    }

    /**
     * @brief    Gets the output stream.
     *
     * @param    instance  The object representing the connection.
     *
     * @return   The output stream.
     */
    public static DataOutputStream outputStreamOf(Object instance) {
        if(AppHelpers.appState() <= 0)
            return ((Connection) instance).outputStream;
        return null;
    }

    /**
     * @brief    Gets the queue.
     *
     * @param    instance  The object representing the connection.
     *
     * @return   The queue.
     */
    public static QueueWorker queueOf(Object instance) {
        if(AppHelpers.appState() <= 0)
            return ((Connection) instance).queue;
        return null;
    }

    /**
     * @brief    Encrypts a byte using the XOR cipher method.
     *
     * @param    value  The byte to be encrypted.
     *
     * @return   The encrypted byte.
     */
    private byte encipherWrite(byte value) {
        // Get the byte array
        byte[] key = CallDispatcher.keyOf(this);

        // Take the current write index and advance it
        byte index = writeIndexOf(this);
        // Same scheme as encipherRead but on writeIndex. The index is a byte, so wrapping only
        // works for keys of at most 127 bytes; past that the index turns negative.
        byte increment = (byte) (index + 1);
        writeIndex = increment;

        // Encrypt byte
        byte result = (byte) (value ^ key[index]);

        // Wraps writeIndex to 0 once it reaches key.length, so the key repeats every key.length
        // bytes.
        if (increment >= key.length)
            writeIndex = (byte) (increment % key.length);

        return result;
    }

    /**
     * @brief    Encrypts a byte using the XOR cipher method.
     *
     * @param    value  The byte to be encrypted.
     *
     * @return   The encrypted byte.
     */
    private byte encipherRead(byte value) {
        // Get the byte array
        byte[] key = CallDispatcher.keyOf(this);

        // Take the current read index and advance it
        byte index = readIndexOf(this);
        // The key byte is taken at the old index before the index moves on, so the first byte
        // after a reset is XORed with key[0].
        byte increment = (byte) (index + 1);
        readIndex = increment;

        // Encrypt byte
        byte result = (byte) (value ^ key[index]);

        // Keeps readIndex inside the key. With a 4-byte key and index 3, increment is 4 and
        // readIndex wraps to 0, so the key repeats every 4 bytes.
        if (increment >= key.length)
            readIndex = (byte) (increment % key.length);

        return result;
    }

    /**
     * @brief    Get the main singleton instance of the Connection class.
     *
     * @return   The main singleton instance.
     */
    public static Connection getInstance() {
        return findInstance();
    }

    /**
     * @brief    Get the alternate singleton instance of the Connection class.
     *
     * @return   The alternate singleton instance.
     */
    public static Connection getAltInstance() {
        return findAltInstance();
    }

    /**
     * @brief    Encrypts a byte using the connection's readIndex and
     *           the stored key.
     *
     * @param    instance  The object representing the connection.
     *
     * @param    value     The byte value to encrypt.
     *
     * @return   The encrypted byte value.
     */
    public static byte cipherOutStatic(Object instance, byte value) {
        // Outgoing bytes go through encipherRead, so it is readIndex, not writeIndex, that tracks
        // the position in the key for data sent by writePacket.
        if(CallDispatcher.dispatchState() <= 0)
            return ((Connection) instance).encipherRead(value);
        return 0;
    }

    /**
     * @brief    Resets the connection: clears the key indexes, closes the streams and stops the threads.
     */
    private void resetConnection() {
        // Any exception stops the remaining steps and is only logged. Fields after the failing
        // step keep their old values.
        try {
            sending = false;
            connected = false;
            active = false;

            // Close socket connection
            SocketConnection socketConnection = socketConnectionOf(this);
            if (socketConnection != null) {
                Socket socket = socketOf(socketConnection);
                if (socket != null)
                    ProxyHelper.closeConnection(socketConnection);
            }

            this.socketConnection = null;

            // Close output stream
            DataOutputStream outputStream = outputStreamOf(this);
            if (outputStream != null)
                CallDispatcher.closeOutput(outputStream);

            synchronized (this) {
                this.outputStream = null;
            }

            // Close input stream
            DataInputStream inputStream = NetUtils.inputStreamOf(this);
            if (inputStream != null)
                ParcelHelpers.closeInput(inputStream);

            this.inputStream = null;

            // The I/O thread is stopped before the poll and connect threads.
            Thread ioThread = NetUtils.ioThreadOf(this);

            // Finish and delete I/O thread
            if (ioThread != null)
                CallDispatcher.stopThread(ioThread);
            this.ioThread = null;

            // Finish and delete poll thread
            Thread pollThread = Bridge.pollThreadOf(this);
            if (pollThread != null)
                CallDispatcher.stopThread(pollThread);
            this.pollThread = null;

            // In mode 2 the connect thread is stopped whenever it exists. In other modes it is
            // stopped only while it is still running. The field is nulled in both cases.
            if(CallDispatcher.platformMode() == 2) {
                Thread connectThread = PlatformHelpers.connectThreadOf(this);
                if (connectThread != null)
                    CallDispatcher.stopThread(connectThread);
            } else {
                Thread connectThread = PlatformHelpers.connectThreadOf(this);
                if ((connectThread != null) && AppHelpers.isRunning(connectThread)) {
                    connectThread = PlatformHelpers.connectThreadOf(this);
                    CallDispatcher.stopThread(connectThread);
                }
            }

            this.connectThread = null;

            // Only the primary connection changes the screen status; connect sets it to -1 and
            // reset sets it back to 0.
            if(CoreHelper.isPrimary(this))
                MainScreen.connectionStatus = 0;

            Helpers.onReset();
        } catch (Exception exception) {
            // Errors during reset are logged and swallowed, so callers never see them.
            GameHelper.logError(exception);
        }

        // These three assignments sit outside the try, so they take effect even if a step throws.
        // They wait for a packet being written, once the socket is closed (a write it blocks fails).
        synchronized (this) {
            pendingBytes = null;
            // Both key positions restart at 0 on every reset, so the next connection's enciphered
            // bytes again start at key[0].
            writeIndex = 0;
            readIndex = 0;
        }
    }

    /**
     * @brief    Writes the packet data to the socket.
     *
     * @param    packet  The packet data to send.
     */
    private void writePacket(Record packet) {
        // Synchronize on the object to prevent multiple threads from accessing it simultaneously
        synchronized (this) {
            // Get the bytes of the packet data
            byte[] data = CallDispatcher.dataOf(packet);

            // Wire order is one id byte, a two-byte size, then the payload. When enciphering,
            // every one of these bytes uses up one key position in that order, so a 10-byte
            // payload moves the index by 13.
            try {
                // Write the packet id to the output stream
                if(isClosing(this))
                    Helpers.writeByte(outputStreamOf(this), cipherOutStatic(this, Helpers.idOf(packet)));
                else
                    Helpers.writeByte(outputStreamOf(this), Helpers.idOf(packet));

                // For a null payload a zero size is written, enciphered like any other.
                if(data != null) {
                    int size = data.length;

                    // Write the packet size as a short value
                    if(isClosing(this)) {
                        // The size is sent high byte first. For a size of 300 that is 0x01 then
                        // 0x2C. Sizes over 65535 lose their upper bits.
                        Helpers.writeByte(outputStreamOf(this), cipherOutStatic(this, (byte) (size >> 8)));
                        Helpers.writeByte(outputStreamOf(this), cipherOutStatic(this, (byte) (size & 255)));
                    } else {
                        GameUtils.writeShort(outputStreamOf(this), size);
                    }

                    // Encrypt the packet data using the cipherOutStatic method
                    if(isClosing(this)) {
                        // The array returned by dataOf is overwritten with the enciphered bytes
                        // before it is written.
                        for (int i = 0; i < data.length; i++)
                            data[i] = cipherOutStatic(this, data[i]);
                    }

                    // Write the packet data to the output stream
                    ParcelHelpers.writeBytes(outputStreamOf(this), data);
                    // Each packet is counted as payload plus 5. A 10-byte payload adds 15. If a
                    // write throws, the count is not updated.
                    sentBytes = (GameUtils.sentBytesOf(this) + (data.length + 5));
                } else {
                    // Write a size of zero for an empty packet, enciphered as every size is
                    if(isClosing(this)) {
                        Helpers.writeByte(outputStreamOf(this), cipherOutStatic(this, (byte) 0));
                        Helpers.writeByte(outputStreamOf(this), cipherOutStatic(this, (byte) 0));
                    } else {
                        GameUtils.writeShort(outputStreamOf(this), 0);
                    }

                    // Update the sentBytes counter
                    sentBytes = (GameUtils.sentBytesOf(this) + 5);
                }

                // Flush the output stream to ensure all data is sent
                CoreHelper.flush(outputStreamOf(this));

            } catch (IOException e) {
                // Print the stack trace for debugging purposes
                GameHelper.logError(e);
            }
        }
    }

    /**
     * @brief    Gets the alternate singleton instance of the Connection class.
     *
     * @details  This method returns the alternate singleton instance of the Connection class.
     *
     * @return   The alternate singleton instance of the Connection class.
     */
    public static Connection findAltInstance() {
        if(NetUtils.netState() >= 0)
            return altInstance;
        return null;
    }

    /**
     * @brief    Gets the next allowed time.
     *
     * @param    instance  The object representing the connection.
     *
     * @return   The next allowed time.
     */
    public static long getNextAllowedTime(Object instance) {
        if(Bridge.bridgeState() <= 0)
            return ((Connection) instance).nextAllowedTime;
        return 0;
    }

    /**
     * @brief    Encrypts a byte using the connection's writeIndex and
     *           the stored key.
     *
     * @param    instance  The object representing the connection.
     *
     * @param    value     The byte to encrypt.
     *
     * @return   The encrypted byte.
     */
    public static byte cipherInStatic(Object instance, byte value) {
        // This static entry advances writeIndex; it returns 0 without touching the index when the
        // helper state check fails.
        if(Helpers.helperState() < 0)
            return ((Connection) instance).encipherWrite(value);
        return 0;
    }

    public boolean isOpen() {
        return active;
    }

    /** The unit id a command or message names: a unit's own id, -1 for anything else. */
    private static short targetIdOf(Object target) {
        return target instanceof Unit2 ? ((Unit2) target).unitId : (short) -1;
    }

    /** Queues command for the server: the target's unit id (short), then the flag (byte). */
    public void sendCommand(int command, Object target, int flag) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeShort(targetIdOf(target));
            out.writeByte(flag);
        } catch (IOException e) {
            GameHelper.logError(e);
        }
        send(new Record((byte) command, bytes.toByteArray()));
    }

    /** Queues a message record for the server: its type (byte), the code (byte), then the target's unit id (short). */
    public void sendMessage(byte type, byte code, Object target) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeByte(type);
            out.writeByte(code);
            out.writeShort(targetIdOf(target));
        } catch (IOException e) {
            GameHelper.logError(e);
        }
        send(new Record(RecordWriter.CMD_MESSAGE, bytes.toByteArray()));
    }

    /** Queues a text for the server as one UTF string. */
    public void sendText(String text) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeUTF(text);
        } catch (IOException e) {
            GameHelper.logError(e);
        }
        send(new Record((byte) 0, bytes.toByteArray()));
    }

    /** Takes the text the activity now shows as the connection's progress text. */
    public void update(android.app.Activity activity, String text) {
        if (activity != null) {
            this.progress = text;
        }
    }

    /** Drops the current socket and lets the next connect attempt start at once. */
    public void restart() {
        resetConnection();
        nextAllowedTime = 0L;
        ready = true;
    }

    public void setEndpoint(Endpoint endpoint) {
        this.endpoint = endpoint;
        this.handler = endpoint;
    }

    @Override
    public void send(Record packet) {
        // Only queues the packet. Nothing is written to the stream on the caller's thread.
        enqueue(queueOf(this), packet);
    }

    /**
     * @brief    Resets the connection immediately.
     *
     * @details  This method simply calls the resetConnection method.
     */
    public void resetNow() {
        resetConnectionOf(this);
    }

    /**
     * @brief    Checks if the socket connection is usable.
     *
     * @details  Logs the socket's address and checks it against the selected server address.
     *
     * @return   True if the socket connection is usable, false otherwise.
     */
    public boolean isUsable() {
        // Without a socket connection there is nothing to check, so the result is false.
        if (socketConnectionOf(this) != null) {
            try {
                StringBuilder sb = new StringBuilder();
                CallDispatcher.append(sb, GameHelper.decode(getEncodedTable(), 0, 15, 976));
                CallDispatcher.append(sb, NetUtils.hostOf(ProxyHelper.addressOf(socketOf(socketConnectionOf(this)))));
                Helpers.log(Bridge.stringOf(sb));

                StringBuilder sb2 = new StringBuilder();
                CallDispatcher.append(sb2, Helpers.decodeString(getEncodedTable(), 15, 15, 3086));
                CallDispatcher.append(sb2, GameUtils.serverAddresses()[ProxyHelper.serverIndex()]);
                Helpers.log(Bridge.stringOf(sb2));

                StringBuilder sb3 = new StringBuilder();
                CallDispatcher.append(sb3, GameHelper.decode(getEncodedTable(), 30, 4, 589));
                NetUtils.appendInt(sb3, AppHelpers.indexOf(NetUtils.hostOf(ProxyHelper.addressOf(socketOf(socketConnectionOf(this)))), GameUtils.serverAddresses()[ProxyHelper.serverIndex()]));
                Helpers.log(Bridge.stringOf(sb3));

                // Usable only when the server address at the current server index is found in the
                // socket's host string. The three log lines above do not affect the result.
                if (AppHelpers.indexOf(NetUtils.hostOf(ProxyHelper.addressOf(socketOf(socketConnectionOf(this)))), GameUtils.serverAddresses()[ProxyHelper.serverIndex()]) == -1)
                    return false;

                return true;
            } catch (Exception exception) {
                // Any failure while reading the address or logging makes the connection count as
                // unusable, not as an error.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * @brief    Checks if the connection is established.
     *
     * @details  This method checks whether the connection is open, the socket is not null, and the input stream is not null.
     *
     * @return   True if the connection is established, false otherwise.
     */
    public boolean isConnected() {
        // Check if the connection is open
        if (GameUtils.isOpen(this)) {
            // Get the socket connection
            SocketConnection socketConnection = socketConnectionOf(this);

            // Check if the socket connection is not null, the socket is not null, and the input stream is not null
            if (socketConnection != null && socketOf(socketConnection) != null && NetUtils.inputStreamOf(this) != null)
                return true;
        }

        // All three of socket connection, socket and input stream must be present along with the
        // open flag. A half-torn-down connection reads as disconnected.
        return false;
    }

    /**
     * @brief    Initiates a connection to the server.
     *
     * @details  This method establishes a connection to the server using the provided host name and port number.
     *           It constructs a ConnectionTask to handle the connection operation.
     *           The connectThread is started to perform the connection asynchronously.
     *
     * @param    hostName   The host name of the server.
     * @param    port       The port number to connect to.
     *
     * @see      ConnectionTask
     */
    public void connect(String hostName, int port) {
        // Check if already connected
        if(GameUtils.isOpen(this))
            return;

        // Check if already connecting
        if(CallDispatcher.isConnecting(this))
            return;

        // Throttle connection attempts
        long currentTime = NetUtils.currentTime();
        // The checks run in this order: already open, already connecting, then throttled. Each one
        // returns without changing any state.
        if (currentTime < getNextAllowedTime(this))
            return;
        // The next attempt is blocked for 50 units of NetUtils.currentTime. The delay is set
        // before the thread starts, so failed attempts are throttled too.
        nextAllowedTime = NetUtils.currentTime() + 50L;
        this.port = port;

        // The status and the cleared encryption flag are set before the thread starts, so a new
        // connection always begins with plain, unenciphered output until the key exchange.
        if(CoreHelper.isPrimary(this))
            MainScreen.connectionStatus = -1;

        // Clear the encryption flag
        encrypted = false;
        // Queued records wait for the key exchange (PacketReader.handleSetup sets it again).
        ready = false;

        AppHelpers.prepare(this);

        // Create a new connection thread
        connectThread = new Thread(new ConnectionTask(this, hostName, port));

        // Start the connection thread
        Helpers.startThread(connectThread);
    }

    /**
     * @brief    Flushes the packet queue.
     *
     * @details  This method empties the packet queue by removing all pending data packets.
     */
    public void flushQueue() {
        // Synchronize access to the packet queue
        synchronized (this) {
            // Remove all packets from the queue
            AppHelpers.clear(queuedPacketsOf(queueOf(this)));
        }
    }
}
