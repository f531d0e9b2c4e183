package app.game2;

/**
 * The single object that opens the game connection.
 */
public class Connector {

    private static Connector instance;

    public static Connector getInstance() {
        if (instance == null) {
            instance = new Connector();
        }
        return instance;
    }
}
