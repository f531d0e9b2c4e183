package app.game2;

/**
 * A game session: its players, round, scores and quests, whether it has started, is paused or
 * is over; and, statically, the current game with the shared menu images, options and records.
 */
public class Game {
    /** The game now being played, set when it starts. */
    public static Game current;
    public static SceneConfig config;
    public static byte difficulty;
    public static int mode;
    public static int stage;
    public static boolean online;
    public static boolean soundEnabled = true;
    public static int[] highScores;
    public static int[] stars;
    public static int[] unlocked;
    public static BitmapWrapper buttonImage;
    public static BitmapWrapper cursorImage;
    public static BitmapWrapper iconImage;
    public static BitmapWrapper logoImage;
    public static BitmapWrapper menuImage;
    public static BitmapWrapper panelImage;
    public static BitmapWrapper titleImage;
    /** Messages shown to the player, oldest first. */
    public static ItemVector messages = new ItemVector();
    public static ItemVector players = new ItemVector();

    public Quest[] quests;
    public int round;
    public int[] scores;
    public boolean started;
    /** What the player is aiming at. */
    public Object target;
    private boolean paused;
    private byte[] slots = new byte[0];

    /** The unit of the given kind in the world, or null. */
    public static Unit unitFor(byte kind) {
        for (int i = 0; i < Unit.stream.size(); i++) {
            Object o = Unit.stream.elementAt(i);
            if (o instanceof Unit && ((Unit) o).kind == kind) {
                return (Unit) o;
            }
        }
        return null;
    }

    /** Starts the current game again from its first round. */
    public static void restart() {
        if (current != null) {
            current.start();
        }
    }

    public void start() {
        current = this;
        started = true;
        paused = false;
        round = 1;
        messages.removeAllElements();
    }

    /** Back to a game not yet started. */
    public void reset() {
        started = false;
        paused = false;
        round = 0;
        scores = null;
        target = null;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** One frame: moves the units while the game runs. */
    public void tick() {
        if (!started || paused) {
            return;
        }
        for (int i = 0; i < Unit.stream.size(); i++) {
            Object o = Unit.stream.elementAt(i);
            if (o instanceof Unit) {
                ((Unit) o).update();
            }
        }
    }

    /** Over once it has started and at most one player is left alive. */
    public boolean isOver() {
        if (!started) {
            return false;
        }
        int alive = 0;
        for (int i = 0; i < players.size(); i++) {
            Object o = players.elementAt(i);
            if (o instanceof Player && !((Player) o).dead) {
                alive++;
            }
        }
        return alive <= 1;
    }

    public void addPlayer(Player player) {
        players.addElement(player);
    }

    /** True when no other unit stands on the unit's tile. */
    public boolean canPlace(Unit unit) {
        for (int i = 0; i < Unit.stream.size(); i++) {
            Object o = Unit.stream.elementAt(i);
            if (o != unit && o instanceof Unit && ((Unit) o).tileX == unit.tileX && ((Unit) o).tileY == unit.tileY) {
                return false;
            }
        }
        return true;
    }

    /** Puts a unit kind in the numbered slot. */
    public void setSlot(int index, byte kind) {
        if (index >= slots.length) {
            byte[] grown = new byte[index + 1];
            System.arraycopy(slots, 0, grown, 0, slots.length);
            slots = grown;
        }
        slots[index] = kind;
    }

    /** Adds the text to the messages; the animations belong to its box and are not kept. */
    public void showMessage(String text, Animation opening, Animation closing) {
        messages.addElement(text);
    }
}
