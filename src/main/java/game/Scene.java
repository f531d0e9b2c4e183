package game;

/** A scene that is ready between {@link #begin()} and {@link #end()}. */
public class Scene {
    public boolean ready;

    public void begin() {
        ready = true;
    }

    public void end() {
        ready = false;
    }
}
