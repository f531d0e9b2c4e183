/*
 * Runs a loop on its own thread that reads framed packets from one connection, deciphers them when
 * the connection is marked encrypted, and passes each one on. A packet of type -27 goes to the
 * setup handler, which installs a new key, resets both key positions, marks the connection
 * encrypted and ready, and stores a host and a channel name; every other packet goes to
 * Bridge.deliver with the connection's target. Each frame is a header byte, then a two- or
 * three-byte length, then the body, and while a body arrives the connection's offset and progress
 * text are updated. When the loop ends, the connection is wound down according to its state.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.DataHelpers;
import app.game.IoHelpers;
import app.game.PlatformHelpers;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Holds only the connection; everything it reads or sets, apart from the static host and channel
 * name, lives on that Connection.
 */
class PacketReader implements Runnable {

    final Connection connection;
    PacketReader(Connection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // Any exception from reading ends the loop quietly and falls through to the shutdown steps
        // below, while the inner try only logs a failure in handling one packet and goes on to the
        // next.
        try {
            while (GameHelper.isOpen(this.getConnection(this))) {
                Packet packet = nextPacket(this);
                // A null packet, which nextPacket returns when its check fails, ends the loop just
                // as a closed connection does.
                if (packet == null) {
                    break;
                }

                try {
                    if (Helpers.type(packet) == -27) {
                        this.dispatch(this, packet);
                    } else {
                        Bridge.deliver(com.bradetro.dragonball.GameHelper.target(this.getConnection(this)), packet);
                    }
                } catch (Exception ex) {
                    DataHelpers.log(ex);
                }
            }
        } catch (Exception ignored) {}

        // Runs however the loop ended, so a connection that is still active gets its target
        // notified and its endpoint released.
        Connection conn = this.getConnection(this);
        if (IoHelpers.isActive(conn)) {
            if (com.bradetro.dragonball.GameHelper.target(conn) != null) {
                long now = ProxyHelper.now();
                Connection conn1 = this.getConnection(this);
                // More than 500 units between now and the connection's lastTime picks the slow
                // call; for example 600 apart picks slow, exactly 500 picks fast.
                if (now - getTimestamp(conn1) > 500L) {
                    ParcelHelpers.slow(com.bradetro.dragonball.GameHelper.target(conn1), com.bradetro.dragonball.GameHelper.needsInit(conn1));
                } else {
                    ProxyHelper.fast(com.bradetro.dragonball.GameHelper.target(conn1), com.bradetro.dragonball.GameHelper.needsInit(conn1));
                }
            }

            if (getSocket(this.getConnection(this)) != null) {
                releaseConnection(this.getConnection(this));
            }
        }
    }

    /**
     * Casts its arguments, so anything but a PacketReader and a Packet throws ClassCastException;
     * when the check is not positive the packet is silently dropped.
     */
    public static void dispatch(Object packetReader, Object packet) {
        if (IoHelpers.check() > 0) {
            ((PacketReader) packetReader).handleSetup((Packet) packet);
        }
    }

    /**
     * Reads the payload in this order: one key-length byte, that many key bytes, then the host,
     * then the channel. A negative length byte makes the array allocation throw, which run logs.
     */
    private void handleSetup(Packet packet) {
        DataInputStream stream = GameUtils.payloadStream(packet);
        byte rcLen = DataHelpers.readByte(stream);
        getConnection(this).key = new byte[rcLen];
        for (int i = 0; i < rcLen; i++) {
            CallDispatcher.buffer(this.getConnection(this))[i] = DataHelpers.readByte(GameUtils.payloadStream(packet));
        }

        // each key byte is chained with the one before it
        for (int i = 0; i < CallDispatcher.buffer(getConnection(this)).length - 1; i++) {
            CallDispatcher.buffer(getConnection(this))[i + 1] ^= CallDispatcher.buffer(getConnection(this))[i];
        }

        // The new key starts both key positions at 0, whatever the reader of a dropped socket
        // deciphered after the reset.
        getConnection(this).readIndex = 0;
        getConnection(this).writeIndex = 0;
        // Set only after the key is in place, so the next header readNext reads is deciphered with
        // the new key.
        getConnection(this).encrypted = true;
        getConnection(this).ready = true;
        AppBootstrap.host = Bridge.host(GameUtils.payloadStream(packet));
        AppBootstrap.channelName = GameUtils.parseChannel(GameUtils.payloadStream(packet));
        if (GameHelper.needsInit(getConnection(this))) {
            com.bradetro.dragonball.GameHelper.init();
        }
    }

    public static Packet nextPacket(Object packetReader) throws IOException {
        if (BillingUtil.check() > 0) {
            return ((PacketReader) packetReader).readNext();
        }
        return null;
    }

    private Packet readNext() throws IOException {
        Packet packet;
        // The header is read and deciphered before anything else because its value decides which
        // length format follows.
        byte head = DataHelpers.readByte(GameUtils.streamOf(getConnection(this)));
        Connection conn = this.getConnection(this);
        if (isEncrypted(conn)) {
            head = decryptByte(conn,head);
        }

        // these packet types carry a three-byte length
        if (head == -32 || head == -66 || head == 11 || head == -67 || head == -74 || head == -87 || head == 66) {
            Packet p = readPlain(this, head);
            return p;
        }

        // All other headers use a two-byte big-endian length; for example deciphered bytes 0x01
        // and 0x2C give 300.
        int length;
        Connection conn1 = this.getConnection(this);
        if (isEncrypted(conn1))
        {
            byte len1 = DataHelpers.readByte(GameUtils.streamOf(conn1));
            byte len2 = DataHelpers.readByte(GameUtils.streamOf(getConnection(this)));
            length = ((decryptByte(getConnection(this),len1) & 255) << 8) | (decryptByte(getConnection(this),len2) & 255);
        }
        else
        {
            length = PlatformHelpers.readLength(GameUtils.streamOf(conn1));
        }

        byte[] payload = new byte[length];
        int bytesRead = 0;
        int lastRead = 0;
        // Stops when the full length is in or read returns -1; at end of stream the unread tail
        // stays zero and the packet is still built at full length.
        while (lastRead != -1 && bytesRead < length) {
            lastRead = IoHelpers.read(GameUtils.streamOf(this.getConnection(this)), payload, bytesRead, length - bytesRead);
            if (lastRead > 0) {
                bytesRead += lastRead;

                Connection connection = this.getConnection(this);
                // The extra 5 applies only to the first chunk, the only time bytesRead equals
                // lastRead; chunks of 100 then 50 add 105 then 50.
                connection.offset = PlatformHelpers.getOffset(connection) + lastRead + (bytesRead == lastRead ? 5 : 0);

                int totalSize = PlatformHelpers.getOffset(this.getConnection(this)) + IoHelpers.size(Bridge.header());
                Connection conn4 = this.getConnection(this);
                StringBuilder sb = new StringBuilder();
                // The text is whole units of 1024 plus a tenth digit from the remainder; a total
                // of 2600 gives 2 and 552 / 102 = 5.
                GameUtils.appendInt(sb,totalSize / 1024);
                CallDispatcher.append(sb,PlatformHelpers.decodeChars(shortTable(),3, 1, 1729));
                GameUtils.appendInt(sb,totalSize % 1024 / 102);
                CallDispatcher.append(sb,AppHelpers.decodeChars(shortTable(),4, 2, 925));

                conn4.progress = Bridge.toText(sb);
            }
        }

        conn1 = this.getConnection(this);
        if (isEncrypted(conn1)) {
            // The body is deciphered only after it is fully read, byte by byte in arrival order,
            // following the header and length bytes.
            for (int i = 0; i < payload.length; i++) {
                payload[i] = decryptByte(getConnection(this), payload[i]);
            }
        }

        packet = new Packet(head, payload);
        return packet;
    }

    /**
     * Goes on to readBody when the check is zero or positive, otherwise returns null.
     */
    public static Packet readPlain(Object packetReader, byte header) {
        if (PlatformHelpers.check() >= 0) {
            return ((PacketReader) packetReader).readBody(header);
        }
        return null;
    }

    private Packet readBody(byte header) {
        Connection conn = this.getConnection(this);
        byte lengthByte1 = decryptByte(conn,DataHelpers.readByte(GameUtils.streamOf(conn)));
        Connection conn1 = this.getConnection(this);
        byte lengthByte2 = decryptByte(conn1,DataHelpers.readByte(GameUtils.streamOf(conn1)));
        Connection conn4 = this.getConnection(this);
        byte lengthByte3 = decryptByte(conn4,DataHelpers.readByte(GameUtils.streamOf(conn4)));

        // each length byte is offset by 128, lowest byte first
        int length = (lengthByte2 + 128 + ((lengthByte3 + 128) * 256)) * 256 + (lengthByte1 + 128);
        byte[] bodyBuffer = new byte[length];
        int bytesRead = 0;
        int lastRead = 0;
        while (lastRead != -1 && bytesRead < length) {
            lastRead = IoHelpers.read(GameUtils.streamOf(this.getConnection(this)), bodyBuffer, bytesRead, length - bytesRead);
            if (lastRead > 0) {
                bytesRead += lastRead;

                Connection conn5 = this.getConnection(this);
                conn5.offset = PlatformHelpers.getOffset(conn5) + lastRead + (bytesRead == lastRead ? 5 : 0);

                int totalSize = PlatformHelpers.getOffset(this.getConnection(this)) + IoHelpers.size(Bridge.header());
                Connection conn6 = this.getConnection(this);
                StringBuilder sb = new StringBuilder();
                GameUtils.appendInt(sb,totalSize / 1024);
                CallDispatcher.append(sb,AppHelpers.decodeChars(shortTable(),0, 1, 847));
                GameUtils.appendInt(sb,totalSize % 1024 / 102);
                CallDispatcher.append(sb,ParcelHelpers.decodeChars(shortTable(),1, 2, 783));

                conn6.progress = Bridge.toText(sb);
            }
        }

        if (isEncrypted(this.getConnection(this))) {
            for (int i = 0; i < length; i++) {
                bodyBuffer[i] = decryptByte(this.getConnection(this), bodyBuffer[i]);
            }
        }
        Packet packet = new Packet(header, bodyBuffer);
        return packet;
    }

    /**
     * When the check is not positive this returns null, and callers that then read fields throw
     * NullPointerException.
     */
    public static Connection getConnection(Object reader) {
        if (ProxyHelper.check() > 0) {
            return ((PacketReader) reader).connection;
        } else {
            return null;
        }
    }

    /**
     * Goes through Connection.cipherInStatic only when the check is negative; otherwise every byte
     * becomes 0.
     */
    public static byte decryptByte(Object connection, byte b) {
        if (Bridge.check() < 0) {
            return Connection.cipherInStatic(connection, b);
        } else {
            return 0;
        }
    }

    public static boolean isEncrypted(Object connection) {
        if (Helpers.check() <= 0) {
            return ((Connection) connection).encrypted;
        } else {
            return false;
        }
    }

    public static long getTimestamp(Object connection) {
        if (ParcelHelpers.check() <= 0) {
            return ((Connection) connection).lastTime;
        } else {
            return 0L;
        }
    }

    /**
     * Returns without doing anything unless the check is negative.
     */
    public static void releaseConnection(Object connection) {
        if (CallDispatcher.check() >= 0) {
            return;
        }
        Connection.resetConnectionOf(connection);
    }

    public static Endpoint getSocket(Object connection) {
        if (GameHelper.check() < 0) {
            return ((Connection) connection).endpoint;
        } else {
            return null;
        }
    }

    /**
     * Hands out the shared array itself rather than a copy, so a caller that writes into it
     * changes it for all later calls.
     */
    public static short[] shortTable() {
        if (GameHelper.check() <= 0) {
            return shortTable;
        } else {
            return null;
        }
    }

    /**
     * Passed with start, count and a number to the decodeChars calls that build the separators in
     * the progress text.
     */
    private static final short[] shortTable = new short[] {865, 836, 877, 1775, 982, 1023};

}
