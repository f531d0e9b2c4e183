package app.game2;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameScreen;

import com.bradetro.dragonball.MainActivity;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The endpoint of the main connection: connects it to the server chosen in the main menu, hands
 * each server message to the game (notices, the chat box, the login and character state) and
 * tells the player when the connection cannot be made or drops.
 */
public class ServerLink extends Endpoint {

    /** Server commands: the answers to the ids of RecordWriter. */
    public static final byte MSG_PONG = 1;
    /** Login answer: byte result (1 ok), UTF message. */
    public static final byte MSG_LOGIN = 20;
    /** Character list: byte count, then per character int id, UTF name, byte class, int level. */
    public static final byte MSG_CHARACTERS = 21;
    /** Character creation answer: byte result, UTF message. */
    public static final byte MSG_CREATED = 22;
    /** Registration answer: byte result, UTF message. */
    public static final byte MSG_REGISTERED = 23;
    /** Chat line: UTF sender, UTF text. */
    public static final byte MSG_CHAT = 25;
    /** Timed notice, read by MainActivity.handleFile: the text, the remaining and the total time. */
    public static final byte MSG_NOTICE = 26;
    /** Form to fill (MenuScreen2): UTF message, byte number of fields; its OK answers with RecordWriter.CMD_FORM. */
    public static final byte MSG_FORM = 29;
    /**
     * Card draw dealt (GameScreen2.start): short n, n short codes, byte flag (0 balance, else
     * credits), int cost of a pick past the free ones, short code of the free-pick item, int balance.
     */
    public static final byte MSG_CARD_DEAL = 40;
    /** Card draw revealed (GameScreen2.setShortData): short n, n short codes of the picked cards. */
    public static final byte MSG_CARD_REVEAL = 41;
    /**
     * World entry, the answer to a selection: short map id, short x, short y of the hero, byte n,
     * then per creature int id, byte kind, short x, short y, int health.
     */
    public static final byte MSG_ENTER = 27;
    /** A creature's new state: int id, int health. */
    public static final byte MSG_CREATURE = 28;
    /** What a creature says when talked to (RecordWriter.CMD_TALK): UTF text, shown in a talk box (DialogView). */
    public static final byte MSG_TALK = 30;
    /** A timed effect on the hero, shown on the HUD while it runs (CountdownTimer): byte kind, UTF label, int seconds. */
    public static final byte MSG_TIMER = 31;
    /**
     * An item's template (ItemRegistry): short code, byte kind, byte level, UTF name, UTF description,
     * byte rarity, int price, short power, short duration, boolean stackable.
     */
    public static final byte MSG_ITEM = 32;
    /**
     * An item on the ground, a map marker (RadarDial): int id, short map id, short item code, short x,
     * short y, short bonus (the points of its radar, for an item of kind 22).
     */
    public static final byte MSG_GROUND_ITEM = 33;
    /** A ground item is gone (picked up): int id. */
    public static final byte MSG_ITEM_GONE = 34;

    /** Failed attempts in a row after which the endpoint gives the connection up. */
    public static final int MAX_RETRIES = 3;

    /** The login form whose login waits for the connection's key exchange (signIn). */
    public static GameScene pendingLogin;
    /** True once the server has accepted the login, until the connection drops. */
    public static boolean loggedIn;
    /** The account's characters from the last character list: ids and names, in list order. */
    public static int[] characterIds = new int[0];
    public static String[] characterNames = new String[0];

    final Connection connection;
    /** Failed connection attempts since the last message from the server. */
    int failures;

    public ServerLink(Connection connection, String host, int port) {
        super(host, port);
        this.connection = connection;
    }

    /**
     * Connects the main connection to the server chosen in the main menu (MainScreen.selectSlot);
     * before any row was copied there, to the chosen row of the table the splash loaded.
     */
    public static ServerLink connectSelected() {
        if (AppBootstrap.message == null) {
            int row = ProxyHelper.getIndex();
            return connect(Connection.getInstance(), app.game.GraphicsUtils.getSubtitles()[row],
                    app.game.PlatformHelpers.getCosts()[row]);
        }
        return connect(Connection.getInstance(), AppBootstrap.message, AppBootstrap.code & 0xFFFF);
    }

    /**
     * Connects to the chosen server unless the main connection is up or on its way; records sent
     * meanwhile wait in its queue for the key exchange.
     */
    public static void open() {
        Connection connection = Connection.getInstance();
        if (!connection.isConnected() && !CallDispatcher.isConnecting(connection)) connectSelected();
    }

    /**
     * The login form's start: with the key exchanged it logs in with the stored credentials at
     * once, otherwise it connects and the key exchange runs the same login (GameHelper.init).
     */
    public static void signIn(GameScene scene) {
        Connection connection = Connection.getInstance();
        if (connection.isConnected() && connection.key != null) {
            scene.buildSummary();
        } else {
            pendingLogin = scene;
            open();
        }
    }

    /** The key exchange is done: the login form waiting for it logs in with the stored credentials. */
    public static void loginOnKeyExchange() {
        GameScene scene = pendingLogin;
        pendingLogin = null;
        if (scene != null) scene.buildSummary();
    }

    /** Makes a ServerLink the endpoint of the connection and connects it to host and port. */
    public static ServerLink connect(Connection connection, String host, int port) {
        ServerLink link = new ServerLink(connection, host, port);
        connection.setEndpoint(link);
        connection.connect(host, port);
        return link;
    }

    @Override
    public void handle(Packet packet) {
        failures = 0;
        DataInputStream in = packet.data();
        try {
            switch (packet.type) {
                case MSG_LOGIN: {
                    loggedIn = in.readByte() == 1;
                    // An accepted login keeps or forgets the credentials as remember-password says.
                    GameScene scene = GameScreen.scene;
                    if (loggedIn && scene != null) scene.drawTitle();
                    answer(in.readUTF());
                    break;
                }
                case MSG_CREATED:
                case MSG_REGISTERED:
                    in.readByte();
                    answer(in.readUTF());
                    break;
                case MSG_CHARACTERS:
                    readCharacters(in);
                    showCharacters();
                    break;
                case MSG_CHAT: {
                    String sender = in.readUTF();
                    String text = in.readUTF();
                    ChatBox chat = CallDispatcher.getChatBox();
                    if (chat != null) chat.addLine(sender + ": " + text);
                    break;
                }
                case MSG_NOTICE:
                    MainActivity.handleFile(packet);
                    break;
                case MSG_FORM: {
                    String message = in.readUTF();
                    MenuScreen2 form = MenuScreen2.getInstance();
                    form.openWithTitle(in.readUnsignedByte(), message);
                    UiHelpers.showNext(form);
                    break;
                }
                case MSG_CARD_DEAL: {
                    short[] codes = readCodes(in);
                    byte flag = in.readByte();
                    int cost = in.readInt();
                    GameUtils.playEffect(new EffectPlayer(), codes, flag, cost, in.readShort());
                    GameScreen2.instance.balance = in.readInt();
                    ParcelHelpers.showScreen(GameScreen2.instance);
                    break;
                }
                case MSG_CARD_REVEAL:
                    GameScreen2.instance.setShortData(readCodes(in));
                    break;
                case MSG_ENTER:
                    enterWorld(in);
                    break;
                case MSG_CREATURE: {
                    int id = in.readInt();
                    int health = in.readInt();
                    for (Creature creature : Registry.getCreatures()) {
                        if (creature.id == id) creature.health = health;
                    }
                    break;
                }
                case MSG_TALK:
                    DialogView.showMessageBox(in.readUTF(), 0, null);
                    break;
                case MSG_TIMER: {
                    CountdownTimer timer = new CountdownTimer();
                    timer.initWithLabel(in.readByte(), in.readUTF(), in.readInt());
                    CountdownTimer.timers.addElement(timer);
                    break;
                }
                case MSG_ITEM:
                    ItemRegistry.register(new ItemInfo(in.readShort(), in.readByte(), in.readByte(), in.readUTF(), in.readUTF(),
                            in.readByte(), in.readInt(), in.readShort(), in.readShort(), in.readBoolean()));
                    break;
                case MSG_GROUND_ITEM:
                    app.game.WorldAccess.markers.addElement(new RadarDial(in.readInt(), in.readShort(), in.readShort(),
                            in.readShort(), in.readShort(), in.readShort()));
                    break;
                case MSG_ITEM_GONE:
                    removeMarker(in.readInt());
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            game.GameHelper.logError(e);
        }
    }

    /** The ground item with that id leaves the map; the player no longer heads for it. */
    private static void removeMarker(int id) {
        ItemList markers = app.game.WorldAccess.markers;
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (((RadarDial) markers.get(i)).slot == id) markers.removeElementAt(i);
        }
        Unit2 hero = Unit2.hero;
        if (hero != null && hero.marker != null && hero.marker.slot == id) hero.marker = null;
    }

    /** The wait and busy views shown while the request was out give way to the server's message. */
    private static void answer(String message) {
        ScreenUtil.show(null);
        Notifier.flush();
        if (message != null && message.length() > 0) GameGlobal.showText(message);
    }

    /** Reads the list; its rows on the list screen are the names, each with its level as the amount. */
    private static void readCharacters(DataInputStream in) throws IOException {
        int count = in.readUnsignedByte();
        int[] ids = new int[count];
        String[] names = new String[count];
        Item[] items = new Item[count];
        for (int i = 0; i < count; i++) {
            ids[i] = in.readInt();
            names[i] = in.readUTF();
            in.readByte();
            items[i] = new Item();
            items[i].name = names[i];
            items[i].itemSlot = i;
            items[i].itemCount = in.readInt();
        }
        characterIds = ids;
        characterNames = names;
        GameView2.items = items;
    }

    /** An account without characters goes to creation; otherwise its list is shown to pick from. */
    private static void showCharacters() {
        if (characterIds.length == 0) {
            ParcelHelpers.showScreen(BattleScreen.getInstance());
            return;
        }
        GameView2 list = new GameView2();
        list.init((byte) characterIds.length);
        ParcelHelpers.showScreen(list);
    }

    /** Puts the hero and the creatures on the map the server named and shows the world. */
    private static short[] readCodes(DataInputStream in) throws IOException {
        short[] codes = new short[in.readShort()];
        for (int i = 0; i < codes.length; i++) codes[i] = in.readShort();
        return codes;
    }

    private static void enterWorld(DataInputStream in) throws IOException {
        TileMap.mapId = in.readShort();
        Unit2 hero = Unit2.create();
        hero.x = in.readShort();
        hero.y = in.readShort();
        hero.prepare();
        Registry.creatures.clear();
        CountdownTimer.timers.removeAllElements();
        app.game.WorldAccess.markers.removeAllElements();
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            Creature creature = new Creature();
            creature.id = in.readInt();
            creature.kind = in.readByte();
            creature.x = in.readShort();
            creature.y = in.readShort();
            creature.health = creature.maxHealth = in.readInt();
            Registry.creatures.add(creature);
        }
        Unit2.hero = hero;
        ParcelHelpers.showScreen(new WorldScreen());
    }

    /** The connection dropped (PacketReader releases it afterwards): the player is told. */
    @Override
    public void onConnectionLost(boolean early, boolean needsInit) {
        loggedIn = false;
        GameGlobal.showText(AppHelpers.getStopText());
    }

    /**
     * Retries the connection at once, up to MAX_RETRIES times in a row; after that the attempt is
     * dropped and the player is told.
     */
    @Override
    public void onConnectFailed(int port) {
        connection.restart();
        if (++failures <= MAX_RETRIES) {
            connection.connect(host, port);
        } else {
            failures = 0;
            loggedIn = false;
            GameGlobal.showText(AppHelpers.getStopText());
        }
    }
}
