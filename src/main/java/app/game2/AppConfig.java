package app.game2;

/**
 * Static application configuration: title, version, file suffix and the configured entries.
 */
public class AppConfig {

    public static String title;
    public static String version;
    public static String suffix;
    public static String[] entries = new String[0];
}
