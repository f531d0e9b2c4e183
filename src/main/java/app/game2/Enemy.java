package app.game2;

/**
 * An enemy: its kind and whether it is dead.
 */
public class Enemy {

    public short kind;
    public boolean dead;

    public Enemy(short kind) {
        this.kind = kind;
    }
}
