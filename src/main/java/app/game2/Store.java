package app.game2;

/**
 * The in-app store: one shared instance.
 */
public class Store {
    private static Store instance;

    public static synchronized Store getInstance() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }
}
