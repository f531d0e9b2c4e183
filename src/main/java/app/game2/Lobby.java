package app.game2;

/**
 * The game lobby: whether it is open and how many players wait in it.
 */
public class Lobby {
    public static boolean open;
    public static int count;

    /** Recounts the waiting players. */
    public static void refresh() {
        count = Game.players.size();
        open = count > 0;
    }
}
