package app.game2;

/**
 * One entry of the character list: the character it stands for, its place in the list, level,
 * rank, score, state and the item slots it shows. The templates of the list rows are shared.
 */
public class PlayerRecord {

    /** Shortest and longest character name the server accepts. */
    public static final int MIN_NAME = 5;
    public static final int MAX_NAME = 15;

    public static Template[] templates;

    public GameCharacter owner;
    public int index;
    public int level;
    public int rank;
    public int score;
    public int state;
    public int[] slots;
    public boolean visible;

    /** A name is valid when it has 5 to 15 characters, letters or digits only. */
    public static boolean isValidName(String name) {
        if (name == null || name.length() < MIN_NAME || name.length() > MAX_NAME) return false;
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isLetterOrDigit(name.charAt(i))) return false;
        }
        return true;
    }
}
