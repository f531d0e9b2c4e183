package app.game2;

/**
 * A skill and whether it can be used now.
 */
public class Skill {

    /** The skill in use, and when it was last used (ms). */
    public static Skill current;
    public long lastUseTime;
    public boolean ready;
}
