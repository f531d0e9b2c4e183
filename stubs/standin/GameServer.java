package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's server (not the real server): a small TCP server on loopback that speaks
 * the client's socket protocol and keeps accounts, characters and positions in memory.
 *
 * <p>Transport, as the client reads and writes it (Connection.writePacket, PacketReader):
 * the client opens with the record E5 00 00 in clear; the server answers, in clear, E5, a two-byte
 * big-endian length and the key exchange (a count n, n chained key bytes, the host and the channel
 * name as UTF). From then on every byte both ways is XORed with the key, each direction keeping its
 * own position from key[0]. Client frames are id, two-byte length, payload. Server frames are the
 * same, except that the commands in {@link #LONG_COMMANDS} carry a three-byte length, low byte
 * first, each byte offset by 128.
 *
 * <p>Client commands are the ids of app.game2.RecordWriter; server commands are the S_ constants
 * below, each payload in DataOutput form.
 */
public class GameServer {

    /** Port the shipped server table names. */
    public static final int DEFAULT_PORT = 47311;

    static final byte KEY_EXCHANGE = (byte) 0xE5;
    static final byte[] LONG_COMMANDS = {-32, -66, 11, -67, -74, -87, 66};

    // Client commands (app.game2.RecordWriter).
    static final byte C_PING = 1, C_LOGIN = 2, C_SELECT = 3, C_CREATE_CHARACTER = 9, C_CHAT = 10;
    /** Player position: short x, short y (CallDispatcher.sendUpdate). */
    static final byte C_MOVE = 13;

    // Server commands.
    /** Login answer: byte result (1 ok, 0 refused), UTF message. */
    public static final byte S_LOGIN = 20;
    /** Character list: byte count, then per character int id, UTF name, byte class, int level. */
    public static final byte S_CHARACTERS = 21;
    /** Creation answer: byte result, UTF message. */
    public static final byte S_CREATED = 22;
    /** Chat line: UTF sender, UTF text. */
    public static final byte S_CHAT = 25;
    /** Ping answer, no payload. */
    public static final byte S_PONG = 1;

    /** An account and its characters. */
    static final class Account {
        final String password;
        final List<Hero> heroes = new CopyOnWriteArrayList<>();

        Account(String password) {
            this.password = password;
        }
    }

    /** A character: name, class, level and map position. */
    static final class Hero {
        final int id;
        final String name;
        final byte kind;
        int level = 1;
        int x = 100;
        int y = 100;

        Hero(int id, String name, byte kind) {
            this.id = id;
            this.name = name;
            this.kind = kind;
        }
    }

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final List<Client> clients = new CopyOnWriteArrayList<>();
    private final ServerSocket socket;
    private int nextHeroId = 1;

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Accepts clients on a daemon thread until close. */
    public GameServer start() {
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Client c = new Client(this, socket.accept());
                    clients.add(c);
                    Thread ct = new Thread(c, "standin-client");
                    ct.setDaemon(true);
                    ct.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-accept");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void close() throws IOException {
        socket.close();
        for (Client c : clients) c.close();
    }

    synchronized int newHeroId() {
        return nextHeroId++;
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT).start();
        System.out.println("stand-in game server on 127.0.0.1:" + server.port());
    }

    /** One connected client: handshake, then frames until the socket closes. */
    static final class Client implements Runnable {
        private final GameServer server;
        private final Socket socket;
        private byte[] key;
        private int inPos;
        private int outPos;
        private Account account;
        private String accountName;
        Hero hero;

        Client(GameServer server, Socket socket) {
            this.server = server;
            this.socket = socket;
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                OutputStream out = s.getOutputStream();
                handshake(in, out);
                while (true) {
                    byte id = decrypt(in.readByte());
                    int length = (decrypt(in.readByte()) & 255) << 8 | decrypt(in.readByte()) & 255;
                    byte[] payload = new byte[length];
                    in.readFully(payload);
                    for (int i = 0; i < length; i++) payload[i] = decrypt(payload[i]);
                    handle(id, new DataInputStream(new java.io.ByteArrayInputStream(payload)));
                }
            } catch (EOFException e) {
                // the client went away
            } catch (IOException e) {
                // the socket was closed
            } finally {
                server.clients.remove(this);
            }
        }

        /** Reads the client's opening record and sends the key exchange, both in clear. */
        private void handshake(DataInputStream in, OutputStream out) throws IOException {
            byte id = in.readByte();
            int length = in.readUnsignedShort();
            in.skipBytes(length);
            if (id != KEY_EXCHANGE) throw new IOException("expected the key exchange");
            key = new byte[4];
            new SecureRandom().nextBytes(key);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(body);
            d.writeByte(key.length);
            for (int i = 0; i < key.length; i++) d.writeByte(i == 0 ? key[0] : key[i] ^ key[i - 1]);
            d.writeUTF(socket.getLocalAddress().getHostAddress());
            d.writeUTF("standin");
            byte[] payload = body.toByteArray();
            synchronized (this) {
                out.write(KEY_EXCHANGE);
                out.write(payload.length >> 8);
                out.write(payload.length);
                out.write(payload);
                out.flush();
            }
        }

        private byte decrypt(byte b) {
            byte r = (byte) (b ^ key[inPos]);
            inPos = (inPos + 1) % key.length;
            return r;
        }

        private byte encrypt(int b) {
            byte r = (byte) (b ^ key[outPos]);
            outPos = (outPos + 1) % key.length;
            return r;
        }

        /** Sends one server frame, enciphered, with the length form its command takes. */
        synchronized void send(byte command, byte[] payload) throws IOException {
            OutputStream out = socket.getOutputStream();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(encrypt(command));
            boolean longForm = false;
            for (byte c : LONG_COMMANDS) longForm |= c == command;
            if (longForm) {
                frame.write(encrypt((payload.length & 255) ^ 0x80));
                frame.write(encrypt((payload.length >> 8 & 255) ^ 0x80));
                frame.write(encrypt((payload.length >> 16 & 255) ^ 0x80));
            } else {
                frame.write(encrypt(payload.length >> 8));
                frame.write(encrypt(payload.length));
            }
            for (byte b : payload) frame.write(encrypt(b));
            out.write(frame.toByteArray());
            out.flush();
        }

        private void handle(byte id, DataInputStream in) throws IOException {
            switch (id) {
                case C_PING:
                    send(S_PONG, new byte[0]);
                    break;
                case C_LOGIN: {
                    String name = in.readUTF();
                    String password = in.readUTF();
                    in.readUTF(); // client version
                    in.readByte(); // login type
                    login(name, password);
                    break;
                }
                case C_MOVE:
                    if (hero != null) {
                        hero.x = in.readShort();
                        hero.y = in.readShort();
                    }
                    break;
                case C_CREATE_CHARACTER:
                    create(in.readUTF(), in.readInt());
                    break;
                case C_SELECT:
                    select(in.readInt());
                    break;
                case C_CHAT:
                    chat(in.readUTF());
                    break;
                default:
                    break;
            }
        }

        /**
         * An account logs in with its own password. The client keeps its registration on the
         * device and sends none, so an unknown account name is registered by its first login.
         */
        private void login(String name, String password) throws IOException {
            if (name.isEmpty() || password.isEmpty()) {
                send(S_LOGIN, message(0, "account and password needed"));
                return;
            }
            Account a = server.accounts.computeIfAbsent(name, n -> new Account(password));
            if (!a.password.equals(password)) {
                send(S_LOGIN, message(0, "wrong password"));
                return;
            }
            account = a;
            accountName = name;
            send(S_LOGIN, message(1, ""));
            sendCharacters();
        }

        private void create(String name, int kind) throws IOException {
            if (account == null) return;
            if (name.length() < 5 || name.length() > 15) {
                send(S_CREATED, message(0, "name must be 5 to 15 characters"));
                return;
            }
            account.heroes.add(new Hero(server.newHeroId(), name, (byte) kind));
            send(S_CREATED, message(1, ""));
            sendCharacters();
        }

        private void select(int index) {
            if (account != null && index >= 0 && index < account.heroes.size()) hero = account.heroes.get(index);
        }

        private void chat(String text) throws IOException {
            if (hero == null && accountName == null) return;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeUTF(hero != null ? hero.name : accountName);
            d.writeUTF(text);
            for (Client c : server.clients) {
                if (c.account != null) c.send(S_CHAT, b.toByteArray());
            }
        }

        private void sendCharacters() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            List<Hero> heroes = new ArrayList<>(account.heroes);
            d.writeByte(heroes.size());
            for (Hero h : heroes) {
                d.writeInt(h.id);
                d.writeUTF(h.name);
                d.writeByte(h.kind);
                d.writeInt(h.level);
            }
            send(S_CHARACTERS, b.toByteArray());
        }

        private static byte[] message(int result, String text) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeByte(result);
            d.writeUTF(text);
            return b.toByteArray();
        }
    }
}
