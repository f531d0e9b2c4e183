package app.game2;

/**
 * The player's saved profile: level, score, text and whether it has been loaded and saved. The
 * player's name, rank and portrait are shared.
 */
public class Profile {

    public static BitmapWrapper image;
    public static String playerName;
    public static short rank;

    public int level;
    public int score;
    public TextUtil text;
    public boolean loaded;
    public boolean saved;
}
