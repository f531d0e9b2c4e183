package game;

/** Starts the game core: one-time setup, data load, then the engine runs. */
public class Boot {
    public static void start() {
        Initializer.setup();
        Loader.load();
        Engine.running = true;
        Engine.paused = false;
    }
}
