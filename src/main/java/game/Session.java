package game;

/** A play session with its catalog; the current and previous sessions and the session id are shared. */
public class Session {
    public static String id;
    public static Session current;
    public static Session previous;

    public Catalog catalog = new Catalog();
}
