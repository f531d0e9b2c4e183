package app.game2;

/**
 * Makes the player object when a character enters the world.
 */
public class PlayerFactory {

    public static Player create() {
        return new Player();
    }
}
