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
 * <p>Accounts exist once registered (C_REGISTER) and are kept while the server runs.
 * Client commands are the ids of app.game2.RecordWriter; server commands are the S_ constants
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
    /** Registration: account, password, two stored texts, client version (SaveData.save). */
    static final byte C_REGISTER = 14;
    /** Attack: byte kind, then the creatures and the characters hit, each a byte count and int ids (Session.sendAttack). */
    static final byte C_ATTACK = 12;
    /** Form answers: a byte count, then each field's text; the menu form puts an int id first. */
    static final byte C_FORM = 5, C_MENU_FORM = 7;

    // Server commands.
    /** Login answer: byte result (1 ok, 0 refused), UTF message. */
    public static final byte S_LOGIN = 20;
    /** Character list: byte count, then per character int id, UTF name, byte class, short part, int level. */
    public static final byte S_CHARACTERS = 21;
    /**
     * The part table, sent before the character list: short n parts, per part a byte count of tiles
     * and per tile short code (the slot image it shows), byte dx, byte dy; then a byte count of
     * offset rows, per row the {tile index, dx, dy} bytes of each of the three layers.
     */
    public static final byte S_PARTS = 38;
    /** Parts in the table: the creation screen names part ids 0 to 64. */
    public static final int PARTS = 65;
    /** The parts that exist (each one tile showing the slot image of its id); the others have no tiles. */
    static final int[] PART_IDS = {64, 30, 31, 2, 1, 9, 29, 32, 13, 12, 6, 27, 28, 8, 7};
    /** Per animation phase, per layer (chosen part, then the class's two), tile index, dx and dy (dy lifts). */
    static final byte[][][] PART_ROWS = {{{0, 0, 30}, {0, 0, 12}, {0, 0, -6}}, {{0, 0, 31}, {0, 0, 13}, {0, 0, -6}}};
    /** Creation answer: byte result, UTF message. */
    public static final byte S_CREATED = 22;
    /** Registration answer: byte result, UTF message. */
    public static final byte S_REGISTERED = 23;
    /** Chat line: UTF sender, UTF text. */
    public static final byte S_CHAT = 25;
    /**
     * World entry, the answer to a selection: short map id, short x, short y of the hero, byte n,
     * then per creature int id, byte kind, short x, short y, int health.
     */
    public static final byte S_ENTER = 27;
    /** A creature's new state: int id, int health. */
    public static final byte S_CREATURE = 28;
    /** A creature starts an action: int id, byte action (the push "action": the first creature fought flies up and lands). */
    public static final byte S_ACTION = 43;
    public static final byte ACTION_FLY = 3;
    /** What a creature says when talked to: UTF text. */
    public static final byte S_TALK = 30;
    /** A timed effect on the hero: byte kind, UTF label, int seconds. */
    public static final byte S_TIMER = 31;
    /** The timed effect every hero entering the world gets: its label and length in seconds. */
    public static final String REST_LABEL = "Rested";
    public static final int REST_SECONDS = 95;
    /** Talk to a creature: int creature id. */
    static final byte C_TALK = 15;
    /** The form the push "form" opens: its message and number of fields. */
    public static final String FORM_MESSAGE = "Your name and your home town?";
    public static final int FORM_FIELDS = 2;
    /** The timed offer the push "offer" sends: the store product it names, its time left and its whole span. */
    public static final String OFFER_PRODUCT = "gems_offer_day";
    public static final long OFFER_LEFT_MS = 3600000L, OFFER_SPAN_MS = 86400000L;
    /** The line a creature of kind 0 or 1 answers with. */
    public static final String TALK_LINE = "The road north is closed until the bridge is mended.";
    /** Card draw: short n, n short codes, byte flag, int pick cost, short code, int balance. */
    public static final byte S_CARD_DEAL = 40;
    /** Card reveal, the answer to C_REVEAL: short n, n short codes. */
    public static final byte S_CARD_REVEAL = 41;
    /** Client asks to reveal its picked cards: byte count. */
    static final byte C_REVEAL = 40;
    /** Code the stand-in reveals for every picked card. */
    public static final short REVEALED_CODE = 77;
    /** The deck the card push deals, what a pick costs and the balance it pays from (two picks, not three). */
    static final short[] DECK = {5, 6, 7, 8, 9};
    public static final int PICK_COST = 10;
    public static final int BALANCE = 25;
    /** Health an attack takes from each creature it hits. */
    public static final int DAMAGE = 10;
    /** Ping answer, no payload. */
    public static final byte S_PONG = 1;
    /** Timed notice: UTF text, long remaining ms, long total ms. */
    public static final byte S_NOTICE = 26;
    /** Form to fill: UTF message, byte number of fields; answered with C_FORM. */
    public static final byte S_FORM = 29;
    /** An item's template: short code, byte kind, byte level, UTF name, UTF description, byte rarity, int price, short power, short duration, boolean stackable. */
    public static final byte S_ITEM = 32;
    /** An item on the ground: int id, short map id, short item code, short x, short y, short bonus (its radar's points). */
    public static final byte S_GROUND_ITEM = 33;
    /** A ground item is gone: int id. */
    public static final byte S_ITEM_GONE = 34;
    /** Asks for the thing with that id (a ground item: picks it up): short id. */
    static final byte C_REQUEST = 4;
    /** The ground item the push "item" places: id, map id, item code, x, y, bonus; its item is of kind 22 (with a radar). */
    public static final int[] GROUND_ITEM = {501, 1, 7, 40, 250, 6};

    /**
     * The roster (push name "roster"): byte owner, byte n, per member int id, byte kind (1 in the
     * team), int health, int full health, int count, UTF name, UTF details.
     */
    public static final byte S_ROSTER = 70;
    /** A roster member's new state: int id, int health, int count. */
    public static final byte S_MEMBER = 71;
    /** A roster action, under the owner the roster named: byte action, int member id. */
    public static final byte C_ROSTER = 70;
    /** Roster action 1 rests the member: its health is made full again. */
    public static final byte ACTION_REST = 1;

    /** The kind picker (push name "picker"): byte n, then per kind byte id, UTF name, int amount. */
    public static final byte S_PICKER = 72;
    /** A typed message: byte type, byte code, short target unit id; type 2 or 4 is a kind picked. */
    static final byte C_MESSAGE = 71;
    /** The kinds the picker offers: ids, names and amounts. */
    static final int[] KIND_IDS = {3, 9, 14, 21};
    static final String[] KIND_NAMES = {"Herb", "Ore", "Scroll", "Gem"};
    static final int[] KIND_AMOUNTS = {12, 4, 0, 1};
    /** The kinds picked, in order, as {message type, kind id}. */
    public final List<int[]> picks = new CopyOnWriteArrayList<>();

    /** The form answers received, in order: the texts of each, after the menu id (as text) if any. */
    public final List<String[]> formAnswers = new CopyOnWriteArrayList<>();
    /** How many keep-alive pings the clients have sent. */
    public volatile int pings;
    /** Every move record received, in order: {x, y}. */
    public final List<int[]> moves = new CopyOnWriteArrayList<>();
    /** The ids of the ground items lying on the map; a client's request for one picks it up. */
    public final List<Integer> groundItems = new CopyOnWriteArrayList<>();
    /** The ids of the ground items picked up, in order. */
    public final List<Integer> pickedUp = new CopyOnWriteArrayList<>();

    /** An account and its characters. */
    static final class Account {
        final String password;
        final List<Hero> heroes = new CopyOnWriteArrayList<>();

        Account(String password) {
            this.password = password;
        }
    }

    /** A character: name, class, the part chosen at creation, level and map position. */
    static final class Hero {
        final int id;
        final String name;
        final byte kind;
        final short part;
        int level = 1;
        int x = 100;
        int y = 100;

        Hero(int id, String name, byte kind, short part) {
            this.id = id;
            this.name = name;
            this.kind = kind;
            this.part = part;
        }
    }

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final List<Client> clients = new CopyOnWriteArrayList<>();
    /** The creatures of the one map: id, kind (0 and 1 are talked to, not fought), x, y, health. */
    final int[][] creatures = {{101, 2, 160, 100, 30}, {102, 3, 60, 170, 30}, {103, 0, 100, 160, 30}};
    private final ServerSocket socket;
    private int nextHeroId = 1;

    /** Accounts the stand-in starts with, from the setting standin.accounts: name:password pairs, comma-separated. */
    public static final String ACCOUNTS_SETTING = "standin.accounts";

    /**
     * Server-driven screens the stand-in opens for a hero entering the world, from the setting
     * standin.push: names, comma-separated (see pushOnEnter).
     */
    public static final String PUSH_SETTING = "standin.push";

    static boolean pushes(String name) {
        return java.util.Arrays.asList(System.getProperty(PUSH_SETTING, "").split(",")).contains(name);
    }

    public GameServer(int port) throws IOException {
        socket = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        for (String pair : System.getProperty(ACCOUNTS_SETTING, "").split(",")) {
            String[] fields = pair.split(":", 2);
            if (fields.length == 2) accounts.put(fields[0], new Account(fields[1]));
        }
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

    /** Where the account's first character stands, as its last move record put it: {x, y}. */
    public int[] position(String account) {
        Hero hero = accounts.get(account).heroes.get(0);
        return new int[] {hero.x, hero.y};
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
        /** This client's roster: per member id, kind, health, full health, count. */
        final int[][] roster = {{11, 1, 20, 40, 2}, {12, 1, 35, 40, 0}, {13, 1, 10, 30, 1}, {14, 1, 30, 30, 3},
                {15, 1, 5, 25, 1}, {16, 1, 18, 36, 4}, {17, 2, 40, 40, 1}, {18, 1, 12, 24, 2}};
        static final String[] ROSTER_NAMES = {"Ayla", "Brann", "Cedric", "Dunya", "Elko", "Farrah", "Gideon", "Hesper"};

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
                    server.pings++;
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
                case C_REGISTER: {
                    String name = in.readUTF();
                    String password = in.readUTF();
                    register(name, password);
                    break;
                }
                case C_MOVE:
                    if (hero != null) {
                        hero.x = in.readShort();
                        hero.y = in.readShort();
                        server.moves.add(new int[] {hero.x, hero.y});
                    }
                    break;
                case C_CREATE_CHARACTER:
                    create(in.readUTF(), in.readInt(), in.readInt());
                    break;
                case C_SELECT:
                    select(in.readInt());
                    break;
                case C_ATTACK:
                    attack(in);
                    break;
                case C_TALK: {
                    int creature = in.readInt();
                    for (int[] c : server.creatures) {
                        if (c[0] != creature || c[1] > 1 || hero == null) continue;
                        ByteArrayOutputStream b = new ByteArrayOutputStream();
                        new DataOutputStream(b).writeUTF(TALK_LINE);
                        send(S_TALK, b.toByteArray());
                    }
                    break;
                }
                case C_CHAT:
                    in.readByte(); // channel
                    chat(in.readUTF());
                    break;
                case C_FORM:
                case C_MENU_FORM: {
                    List<String> texts = new ArrayList<>();
                    if (id == C_MENU_FORM) texts.add(String.valueOf(in.readInt()));
                    for (int n = in.readUnsignedByte(); n > 0; n--) texts.add(in.readUTF());
                    server.formAnswers.add(texts.toArray(new String[0]));
                    if (id == C_FORM) answerForm(texts);
                    // The extended registration (MenuScreen) answers nine fields: the password
                    // (select panel) first, the account (main panel) last.
                    if (id == C_MENU_FORM && texts.size() == 10) register(texts.get(9), texts.get(1));
                    break;
                }
                case C_REQUEST:
                    pickUp(in.readShort());
                    break;
                case C_REVEAL: {
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    DataOutputStream d = new DataOutputStream(b);
                    int n = in.readByte();
                    d.writeShort(n);
                    for (int i = 0; i < n; i++) d.writeShort(REVEALED_CODE);
                    send(S_CARD_REVEAL, b.toByteArray());
                    break;
                }
                case C_MESSAGE:
                    message(in.readByte(), in.readUnsignedByte());
                    break;
                case C_ROSTER:
                    rosterAction(in.readByte(), in.readInt());
                    break;
                default:
                    break;
            }
        }

        /** Sends the kind picker. */
        void sendPicker() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeByte(KIND_IDS.length);
            for (int i = 0; i < KIND_IDS.length; i++) {
                d.writeByte(KIND_IDS[i]);
                d.writeUTF(KIND_NAMES[i]);
                d.writeInt(KIND_AMOUNTS[i]);
            }
            send(S_PICKER, b.toByteArray());
        }

        /** A picked kind (message type 2 or 4) is kept and answered in a talk line naming it. */
        private void message(byte type, int code) throws IOException {
            if (type != 2 && type != 4) return;
            for (int i = 0; i < KIND_IDS.length; i++) {
                if (KIND_IDS[i] != code) continue;
                server.picks.add(new int[] {type, code});
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                new DataOutputStream(b).writeUTF("You picked " + KIND_NAMES[i] + ".");
                send(S_TALK, b.toByteArray());
            }
        }

        /** Sends the roster, its action records to come under C_ROSTER. */
        void sendRoster() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeByte(C_ROSTER);
            d.writeByte(roster.length);
            for (int i = 0; i < roster.length; i++) {
                int[] m = roster[i];
                d.writeInt(m[0]);
                d.writeByte(m[1]);
                d.writeInt(m[2]);
                d.writeInt(m[3]);
                d.writeInt(m[4]);
                d.writeUTF(ROSTER_NAMES[i]);
                d.writeUTF(ROSTER_NAMES[i] + " has served " + (m[4] + 1) + " seasons and fought in every march of the"
                        + " northern road. Full health " + m[3] + ". Rest restores it.");
            }
            send(S_ROSTER, b.toByteArray());
        }

        /** Action 1 on a roster member rests it: full health, answered with its new state. */
        private void rosterAction(byte action, int id) throws IOException {
            for (int[] m : roster) {
                if (m[0] != id || action != ACTION_REST) continue;
                m[2] = m[3];
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(b);
                d.writeInt(id);
                d.writeInt(m[2]);
                d.writeInt(m[4]);
                send(S_MEMBER, b.toByteArray());
            }
        }

        /** A new account name is kept with its password; a taken or empty one is refused. */
        private void register(String name, String password) throws IOException {
            if (name.isEmpty() || password.isEmpty()) {
                send(S_REGISTERED, message(0, "account and password needed"));
            } else if (server.accounts.putIfAbsent(name, new Account(password)) != null) {
                send(S_REGISTERED, message(0, "account name taken"));
            } else {
                send(S_REGISTERED, message(1, "account registered"));
            }
        }

        /** A registered account logs in with its own password. */
        private void login(String name, String password) throws IOException {
            if (name.isEmpty() || password.isEmpty()) {
                send(S_LOGIN, message(0, "account and password needed"));
                return;
            }
            Account a = server.accounts.get(name);
            if (a == null) {
                send(S_LOGIN, message(0, "unknown account"));
                return;
            }
            if (!a.password.equals(password)) {
                send(S_LOGIN, message(0, "wrong password"));
                return;
            }
            account = a;
            accountName = name;
            send(S_LOGIN, message(1, ""));
            sendParts();
            sendCharacters();
        }

        private void create(String name, int kind, int part) throws IOException {
            if (account == null) return;
            if (name.length() < 5 || name.length() > 15) {
                send(S_CREATED, message(0, "name must be 5 to 15 characters"));
                return;
            }
            account.heroes.add(new Hero(server.newHeroId(), name, (byte) kind, (short) part));
            send(S_CREATED, message(1, ""));
            sendCharacters();
        }

        private void select(int index) throws IOException {
            if (account != null && index >= 0 && index < account.heroes.size()) {
                hero = account.heroes.get(index);
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(b);
                d.writeShort(1);
                d.writeShort(hero.x);
                d.writeShort(hero.y);
                d.writeByte(server.creatures.length);
                for (int[] c : server.creatures) {
                    d.writeInt(c[0]);
                    d.writeByte(c[1]);
                    d.writeShort(c[2]);
                    d.writeShort(c[3]);
                    d.writeInt(c[4]);
                }
                send(S_ENTER, b.toByteArray());
                ByteArrayOutputStream t = new ByteArrayOutputStream();
                DataOutputStream timer = new DataOutputStream(t);
                timer.writeByte(3);
                timer.writeUTF(REST_LABEL);
                timer.writeInt(REST_SECONDS);
                send(S_TIMER, t.toByteArray());
                pushOnEnter();
            }
        }

        /** Sends what the setting standin.push names, once the hero is in the world. */
        private void pushOnEnter() throws IOException {
            if (pushes("roster")) sendRoster();
            if (pushes("picker")) sendPicker();
            if (pushes("card")) dealCards();
            if (pushes("form")) pushForm();
            if (pushes("offer")) pushOffer();
            if (pushes("item")) placeItem();
            if (pushes("action")) startAction();
        }

        /** The first creature that is fought (kind above 1) starts ACTION_FLY. */
        private void startAction() throws IOException {
            for (int[] c : server.creatures) {
                if (c[1] <= 1) continue;
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                DataOutputStream d = new DataOutputStream(b);
                d.writeInt(c[0]);
                d.writeByte(ACTION_FLY);
                send(S_ACTION, b.toByteArray());
                return;
            }
        }

        /** The cards a push deals: five codes, picks paid from the balance (flag 0) at PICK_COST each. */
        private void dealCards() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeShort(DECK.length);
            for (short c : DECK) d.writeShort(c);
            d.writeByte(0);
            d.writeInt(PICK_COST);
            d.writeShort(0);
            d.writeInt(BALANCE);
            send(S_CARD_DEAL, b.toByteArray());
        }

        /** Opens a form of FORM_FIELDS fields on this client. */
        private void pushForm() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeUTF(FORM_MESSAGE);
            d.writeByte(FORM_FIELDS);
            send(S_FORM, b.toByteArray());
        }

        /** Sends this client the timed offer of OFFER_PRODUCT. */
        private void pushOffer() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeUTF(OFFER_PRODUCT);
            d.writeLong(OFFER_LEFT_MS);
            d.writeLong(OFFER_SPAN_MS);
            send(S_NOTICE, b.toByteArray());
        }

        /** A filled form is answered in the message box with the texts it brought. */
        private void answerForm(List<String> texts) throws IOException {
            if (account == null) return;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            new DataOutputStream(b).writeUTF("Form received: " + String.join(", ", texts));
            send(S_TALK, b.toByteArray());
        }

        /** Places GROUND_ITEM on the map: its item's template, then the item where it lies. */
        private void placeItem() throws IOException {
            int[] g = GROUND_ITEM;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeShort(g[2]);
            d.writeByte(22);
            d.writeByte(1);
            d.writeUTF("Radar");
            d.writeUTF("Points the way to what lies around");
            d.writeByte(0);
            d.writeInt(100);
            d.writeShort(0);
            d.writeShort(0);
            d.writeBoolean(false);
            send(S_ITEM, b.toByteArray());
            b = new ByteArrayOutputStream();
            d = new DataOutputStream(b);
            d.writeInt(g[0]);
            for (int i = 1; i < g.length; i++) d.writeShort(g[i]);
            server.groundItems.add(g[0]);
            send(S_GROUND_ITEM, b.toByteArray());
        }

        /** A ground item asked for is picked up: it leaves the map and every client is told. */
        private void pickUp(int id) throws IOException {
            if (hero == null || !server.groundItems.remove(Integer.valueOf(id))) return;
            server.pickedUp.add(id);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            new DataOutputStream(b).writeInt(id);
            for (Client c : server.clients) {
                if (c.hero != null) c.send(S_ITEM_GONE, b.toByteArray());
            }
        }

        /** Each creature hit loses DAMAGE health (not below 0) and its new state is sent back. */
        private void attack(DataInputStream in) throws IOException {
            in.readByte(); // kind
            for (int n = in.readByte(); n > 0; n--) {
                int id = in.readInt();
                for (int[] c : server.creatures) {
                    if (c[0] != id || hero == null) continue;
                    c[4] = Math.max(0, c[4] - DAMAGE);
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    DataOutputStream d = new DataOutputStream(b);
                    d.writeInt(id);
                    d.writeInt(c[4]);
                    send(S_CREATURE, b.toByteArray());
                }
            }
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
                d.writeShort(h.part);
                d.writeInt(h.level);
            }
            send(S_CHARACTERS, b.toByteArray());
        }

        /** The part table: each part of PART_IDS is one tile showing the slot image of its id, centred on a 16 wide image. */
        private void sendParts() throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(b);
            d.writeShort(PARTS);
            for (int i = 0; i < PARTS; i++) {
                boolean exists = false;
                for (int id : PART_IDS) exists |= id == i;
                d.writeByte(exists ? 1 : 0);
                if (!exists) continue;
                d.writeShort(i);
                d.writeByte(-8);
                d.writeByte(0);
            }
            d.writeByte(PART_ROWS.length);
            for (byte[][] row : PART_ROWS) {
                for (byte[] layer : row) d.write(layer);
            }
            send(S_PARTS, b.toByteArray());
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
