package app.game2;

/**
 * A skill and whether it can be used now.
 */
public class Skill {
    public boolean ready;
}
