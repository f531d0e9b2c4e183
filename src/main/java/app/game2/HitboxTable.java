package app.game2;

/**
 * The table of all hitboxes.
 */
public class HitboxTable {
    public static Hitbox[] boxes = new Hitbox[0];

    public static Hitbox[] all() {
        return boxes;
    }
}
