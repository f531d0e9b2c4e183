package game;

/** A single configuration value. */
public class Config {
    public static int value;
}
