package app.game2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The player's settings: sound and music switches, volume, level and the other stored values, kept as static state; save packs them into data, apply reads such a pack back.
 */
public class Settings {
    public static Settings instance = new Settings();
    public static int version = 1;
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static int volume = 100;
    public static int level;
    public static int limit;
    public static short flags;
    public static boolean flag;
    public static String name;
    public static int[] values = new int[0];
    public static boolean[] switches = new boolean[0];
    /** The packed settings, as save last wrote them. */
    public static byte[] data;

    /** Stores a named int setting in the preference file. */
    public static void set(String name, int value) {
        Storage.saveInt(name, value);
    }

    /** Packs the settings into data. */
    public void save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(version);
            out.writeBoolean(soundOn);
            out.writeBoolean(musicOn);
            out.writeInt(volume);
            out.writeInt(level);
            out.writeInt(limit);
            out.writeShort(flags);
            out.writeBoolean(flag);
            out.writeUTF(name == null ? "" : name);
            out.writeInt(values.length);
            for (int value : values) {
                out.writeInt(value);
            }
            out.writeInt(switches.length);
            for (boolean on : switches) {
                out.writeBoolean(on);
            }
            out.flush();
            data = bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads back settings packed by save, given as the ISO-8859-1 text of their bytes; a text that
     * is not such a pack leaves the settings as they are.
     */
    public static void apply(String packed) {
        if (packed == null) {
            return;
        }
        byte[] bytes = packed.getBytes(StandardCharsets.ISO_8859_1);
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            int readVersion = in.readInt();
            boolean readSound = in.readBoolean();
            boolean readMusic = in.readBoolean();
            int readVolume = in.readInt();
            int readLevel = in.readInt();
            int readLimit = in.readInt();
            short readFlags = in.readShort();
            boolean readFlag = in.readBoolean();
            String readName = in.readUTF();
            int[] readValues = new int[in.readInt()];
            for (int i = 0; i < readValues.length; i++) {
                readValues[i] = in.readInt();
            }
            boolean[] readSwitches = new boolean[in.readInt()];
            for (int i = 0; i < readSwitches.length; i++) {
                readSwitches[i] = in.readBoolean();
            }
            version = readVersion;
            soundOn = readSound;
            musicOn = readMusic;
            volume = readVolume;
            level = readLevel;
            limit = readLimit;
            flags = readFlags;
            flag = readFlag;
            name = readName;
            values = readValues;
            switches = readSwitches;
            data = bytes;
        } catch (IOException | RuntimeException e) {
            // Not a settings pack: keep the current settings.
        }
    }
}
