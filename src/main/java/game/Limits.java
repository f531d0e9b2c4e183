package game;

/** Lower and upper bounds shared by the game. */
public class Limits {
    public static int min;
    public static int max = Integer.MAX_VALUE;
}
