package game;

/** One-time setup of the shared game state: file directory, engine and initial flags. */
public class Initializer {
    public static void setup() {
        if (State.initialized)
            return;
        Files.sync();
        Engine.running = true;
        Engine.loaded = false;
        State.initialized = true;
    }
}
