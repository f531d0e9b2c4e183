package game;

/** A level: its targets; {@link #layouts} are the layouts of all levels. */
public class Level {
    public static Layout[] layouts;

    public Target[] targets;
}
