package game;

/** Loads the shared game data once: the stored records and the engine's loaded flag. */
public class Loader {
    public static void load() {
        if (Engine.loaded)
            return;
        Initializer.setup();
        Engine.loaded = true;
    }
}
