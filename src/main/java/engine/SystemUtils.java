package engine;

import android.content.Context;
import android.view.Window;

import app.game2.ActivityController;
import app.game2.GameCore;
import app.game2.Packet;

import com.bradetro.dragonball.GameHelper;
import com.bradetro.dragonball.MainActivity;

import java.io.DataInputStream;
import java.util.Vector;

/** Static system accessors of MainActivity: services, its window, its string tables and error messages. */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Subscribes the billing controller to the product names and labels it handles. */
    public static void init(Object controller) {
        ((ActivityController) controller).initHandlers();
    }

    /** Shows text in a message box without buttons. */
    public static void showError(String text) {
        GameCore.showMessage(text);
    }

    /** The stream the packet's payload is read from. */
    public static DataInputStream payloadOf(Object packet) {
        return ((Packet) packet).data();
    }

    public static Window windowOf(Object activity) {
        return ((MainActivity) activity).getWindow();
    }

    public static Object systemService(Object context, String name) {
        return ((Context) context).getSystemService(name);
    }

    public static void clear(Object vector) {
        ((Vector) vector).removeAllElements();
    }

    /** The menu titles, one for each group. */
    public static String[] getTitles() {
        return MainActivity.menuTitles;
    }

    /** The entry rows, one array for each group. */
    public static String[][] getEntryTable() {
        return MainActivity.tableRows;
    }
}
