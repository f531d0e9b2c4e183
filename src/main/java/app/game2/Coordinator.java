package app.game2;

/**
 * The single coordinator object of the game's screens.
 */
public class Coordinator {

    private static Coordinator instance;

    public static Coordinator getInstance() {
        if (instance == null) {
            instance = new Coordinator();
        }
        return instance;
    }
}
