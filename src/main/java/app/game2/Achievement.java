package app.game2;

/**
 * An achievement and whether the player has unlocked it.
 */
public class Achievement {

    public int id;
    public boolean unlocked;

    public Achievement(int id) {
        this.id = id;
    }
}
