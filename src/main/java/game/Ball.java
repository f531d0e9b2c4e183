package game;

/** A moving ball: advances by its speed on every step. */
public class Ball {
    public int speed;
    public int position;

    public void step() {
        position += speed;
    }
}
