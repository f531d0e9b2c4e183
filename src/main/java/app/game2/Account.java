package app.game2;

/**
 * A player account: id and display name, and the account signed in now.
 */
public class Account {

    /** The account signed in, or null. */
    public static Account current;

    public String id;
    public String name;

    public Account(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
