package util;

import app.game2.FileStore;

import game.Option;
import game.Registry;
import game.Scene;
import game.Target;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The progress of a game: whether it has started or is paused, level and score, the unlocked
 * entries and option values (kept in a file by save and load), the registry of triggered events
 * and the scene being played.
 */
public class GameState {

    /** Name of the file save and load keep the progress in. */
    private static final String FILE = "gamestate";

    public static boolean started;
    public static boolean paused;
    public static int score;
    public static int level;
    public static boolean[] unlocked = new boolean[0];
    public static Option[] options = new Option[0];
    public static Registry registry = new Registry();
    public static Scene scene;

    /** Records the named event with its source and destination in the registry. */
    public static void trigger(String name, Target source, Target destination) {
        registry.entries.put(name, new Target[] { source, destination });
    }

    /** Whether the game has started and its scene has ended. */
    public static boolean isOver() {
        return started && scene != null && !scene.ready;
    }

    /** Starts play: the game runs unpaused and its scene begins. */
    public void apply() {
        started = true;
        paused = false;
        if (scene != null) {
            scene.begin();
        }
    }

    /** Writes level, score, the unlocked entries and the option values to the progress file. */
    public static void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeInt(level);
            out.writeInt(score);
            out.writeInt(unlocked.length);
            for (boolean entry : unlocked) {
                out.writeBoolean(entry);
            }
            out.writeInt(options.length);
            for (Option option : options) {
                out.writeInt(option == null ? 0 : option.value);
            }
            out.flush();
        } catch (IOException e) {
            return;
        }
        FileStore.saveBytes(FILE, bytes.toByteArray());
    }

    /** Reads back what save wrote; without a progress file (or with a damaged one) nothing changes. */
    public static void load() {
        byte[] data = FileStore.readBytes(FILE);
        if (data == null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int newLevel = in.readInt();
            int newScore = in.readInt();
            boolean[] newUnlocked = new boolean[in.readInt()];
            for (int i = 0; i < newUnlocked.length; i++) {
                newUnlocked[i] = in.readBoolean();
            }
            Option[] newOptions = new Option[in.readInt()];
            for (int i = 0; i < newOptions.length; i++) {
                newOptions[i] = new Option();
                newOptions[i].value = in.readInt();
            }
            level = newLevel;
            score = newScore;
            unlocked = newUnlocked;
            options = newOptions;
        } catch (IOException | RuntimeException e) {
            // a damaged file leaves the progress as it was
        }
    }

    /** Back to a new game: not started, nothing unlocked, no events, no scene. */
    public static void reset() {
        started = false;
        paused = false;
        score = 0;
        level = 0;
        unlocked = new boolean[unlocked.length];
        for (Option option : options) {
            if (option != null) {
                option.value = 0;
            }
        }
        registry.clear();
        scene = null;
    }
}
