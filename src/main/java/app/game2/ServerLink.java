package app.game2;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.CoreHelpers;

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
    /** Character list: byte count, then per character int id, UTF name, byte class, short part, int level. */
    public static final byte MSG_CHARACTERS = 21;
    /**
     * The part table, sent before the character list: short n parts, per part a byte count of tiles
     * and per tile short code (its slot image), byte dx, byte dy; then a byte count of offset rows,
     * per row the {tile index, dx, dy} bytes of each of the three layers.
     */
    public static final byte MSG_PARTS = 38;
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
    /** A creature starts an action (Fighter2.startAction): int id, byte action; it is sent no targets. */
    public static final byte MSG_ACTION = 43;
    /** What a creature says when talked to (RecordWriter.CMD_TALK): UTF text, shown in a talk box (DialogView). */
    public static final byte MSG_TALK = 30;
    /** A timed effect on the hero, shown on the HUD while it runs (CountdownTimer): byte kind, UTF label, int seconds. */
    public static final byte MSG_TIMER = 31;
    /**
     * The roster (PagedGridScreen): byte owner (the record its action 1 goes out under), byte n,
     * then per member int id, byte kind (1 in the team), int health, int full health, int count,
     * UTF name, UTF details.
     */
    public static final byte MSG_ROSTER = 70;
    /** A roster member's new state, the answer to its action 1: int id, int health, int count. */
    public static final byte MSG_MEMBER = 71;
    /**
     * The kind picker (ListView over the registered ItemKinds): byte n, then per kind byte id, UTF
     * name, int amount. The chosen kind goes back as a message record (RecordWriter.CMD_MESSAGE).
     */
    public static final byte MSG_PICKER = 72;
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
    /** The login form that sent the last login; its remember switch keeps or forgets the credentials. */
    public static GameScene loginForm;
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
        loginForm = scene;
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
                    GameScene scene = loginForm;
                    if (loggedIn && scene != null) scene.drawTitle();
                    answer(in.readUTF());
                    break;
                }
                case MSG_CREATED:
                case MSG_REGISTERED:
                    in.readByte();
                    answer(in.readUTF());
                    break;
                case MSG_PARTS:
                    readParts(in);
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
                case MSG_ACTION: {
                    int id = in.readInt();
                    byte action = in.readByte();
                    for (Creature creature : Registry.getCreatures()) {
                        if (creature.id == id) ((Fighter2) creature).startAction(new Sprite[0], new int[0], action);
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
                case MSG_ROSTER:
                    openRoster(in);
                    break;
                case MSG_PICKER:
                    openPicker(in);
                    break;
                case MSG_MEMBER: {
                    Member member = Member.findById(PagedGridScreen.members, in.readInt());
                    int health = in.readInt();
                    int count = in.readInt();
                    if (member != null) {
                        member.hp = health;
                        member.count = count;
                    }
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
        AppHelpers.clearScreen();
        if (message != null && message.length() > 0) GameGlobal.showText(message);
    }

    /**
     * Reads the list; its rows on the list screen are the names, each with its level as the amount
     * and its three parts as creation composed them: the chosen part, then the class's middle and top.
     */
    private static void readCharacters(DataInputStream in) throws IOException {
        int count = in.readUnsignedByte();
        int[] ids = new int[count];
        String[] names = new String[count];
        Item[] items = new Item[count];
        for (int i = 0; i < count; i++) {
            ids[i] = in.readInt();
            names[i] = in.readUTF();
            int kind = in.readByte();
            items[i] = new Item();
            items[i].attributes = new int[] {in.readShort(), Helpers.getMiddleIds()[kind], CoreHelpers.getTopIds()[kind]};
            items[i].name = names[i];
            items[i].itemSlot = i;
            items[i].itemCount = in.readInt();
        }
        characterIds = ids;
        characterNames = names;
        GameView2.items = items;
    }

    /**
     * Reads the part table into the three views of it: creation's sprites, the list's frames and
     * the fighters' part sets, each part one list of tiles; and the layers' offset rows. Each tile's
     * image is the slot image of its code.
     */
    private static void readParts(DataInputStream in) throws IOException {
        int count = in.readShort();
        Sprite[] sprites = ScreenHelpers.getSpriteTable();
        GameView2.frames = new Frame[count];
        Fighter.partSets = new PartSet[count];
        for (int i = 0; i < count; i++) {
            Tile[] tiles = new Tile[in.readUnsignedByte()];
            Part[] parts = new Part[tiles.length];
            for (int j = 0; j < tiles.length; j++) {
                Tile tile = tiles[j] = new Tile();
                Part part = parts[j] = new Part();
                part.spriteId = tile.code = in.readShort();
                part.offsetX = tile.offsetX = in.readByte();
                part.offsetY = tile.offsetY = in.readByte();
                CallDispatcher.requestSlot(tile.code);
                tile.image = Bridge.getSlots()[tile.code].bitmap;
            }
            if (i < sprites.length) (sprites[i] = new Sprite()).tiles = tiles;
            (GameView2.frames[i] = new Frame()).tiles = tiles;
            (Fighter.partSets[i] = new PartSet()).parts = parts;
        }
        int[][][] rows = new int[in.readUnsignedByte()][3][3];
        for (int[][] row : rows) {
            for (int[] layer : row) {
                for (int k = 0; k < 3; k++) layer[k] = in.readByte();
            }
        }
        Actor.frames = rows;
        BattleScreen.gridData = rows;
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

    /**
     * Fills the roster with the members sent, picks the team out of them (refreshMembers) and
     * shows the roster from its first page.
     */
    private static void openRoster(DataInputStream in) throws IOException {
        PagedGridScreen roster = PagedGridScreen.getInstance();
        PagedGridScreen.ownerId = in.readByte();
        ItemList members = new ItemList(app.game.UiHelpers.emptyText());
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            Member member = new Member();
            int id = in.readInt();
            byte kind = in.readByte();
            member.hp = in.readInt();
            member.maxHp = in.readInt();
            member.count = in.readInt();
            String name = in.readUTF();
            String details = in.readUTF();
            member.configure(id, 0, 0, kind, (byte) 0, (short) -1, name, details, null, null);
            member.dialog = new DialogView();
            member.setupText(member.dialog, details);
            members.addElement(member);
        }
        PagedGridScreen.members = members;
        PagedGridScreen.refreshMembers();
        roster.load(members, 0, 0);
        ParcelHelpers.showScreen(roster);
    }

    /**
     * Registers the kinds sent, in order, and opens the picker over the world for the hero, the
     * first kind chosen; with no kinds sent it stays closed.
     */
    private static void openPicker(DataInputStream in) throws IOException {
        ListView picker = new ListView();
        app.game.GameUtils.clearList(picker);
        ItemKind.items.removeAllElements();
        for (int n = in.readUnsignedByte(); n > 0; n--) {
            ItemKind kind = new ItemKind();
            kind.id = in.readUnsignedByte();
            kind.name = in.readUTF();
            kind.maxStack = in.readInt();
            ItemKind.register(kind);
        }
        picker.owner = Unit2.hero;
        app.game.GameUtils.refreshList(picker);
        // Laid out, the list holds its item count: a picker without kinds does not open.
        if (app.game.GameUtils.scrollOffset(picker) > 0) ListView.shown = picker;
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
            // The first commit's creature (it registers itself), in its active mode: the world steps it.
            int id = in.readInt();
            byte kind = in.readByte();
            Creature creature = new Fighter2(id, in.readShort(), in.readShort(), 0, kind, 0, 2);
            creature.health = creature.hpMax = in.readInt();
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
