package app.game2;

/**
 * A room of the world: its type, name and the scene shown in it.
 */
public class Room {

    public byte type;
    public String name;
    public Scene scene;
}
