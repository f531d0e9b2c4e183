package app.game2;

import app.game.AppHelpers;
import app.game.CallDispatcher;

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

    /** Failed attempts in a row after which the endpoint gives the connection up. */
    public static final int MAX_RETRIES = 3;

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

    /** Connects the main connection to the server chosen in the main menu (MainScreen.selectSlot). */
    public static ServerLink connectSelected() {
        return connect(Connection.getInstance(), AppBootstrap.message, AppBootstrap.code & 0xFFFF);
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
                case MSG_LOGIN:
                    loggedIn = in.readByte() == 1;
                    answer(in.readUTF());
                    break;
                case MSG_CREATED:
                case MSG_REGISTERED:
                    in.readByte();
                    answer(in.readUTF());
                    break;
                case MSG_CHARACTERS:
                    readCharacters(in);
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
                default:
                    break;
            }
        } catch (IOException e) {
            game.GameHelper.logError(e);
        }
    }

    /** The wait notice shown while the request was out gives way to the server's message. */
    private static void answer(String message) {
        Notifier.flush();
        if (message != null && message.length() > 0) GameGlobal.showText(message);
    }

    private static void readCharacters(DataInputStream in) throws IOException {
        int count = in.readUnsignedByte();
        int[] ids = new int[count];
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            ids[i] = in.readInt();
            names[i] = in.readUTF();
            in.readByte();
            in.readInt();
        }
        characterIds = ids;
        characterNames = names;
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
