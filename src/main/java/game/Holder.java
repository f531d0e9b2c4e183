package game;

/** Holds one sprite. */
public class Holder {
    public Sprite sprite;
}
