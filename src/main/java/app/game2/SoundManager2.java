/*
 * Loads and plays audio from app assets. Tracks use one MediaPlayer each, and effects use one
 * SoundPool each. loadSounds sizes and fills the arrays. playSound and prepareAndPlay index those
 * arrays by id, release pauses players and hands pools to a clearing helper, and stopAll frees the
 * players. All state lives in public static fields, so it is shared across the process. Each asset
 * path is built from a decoded prefix and suffix around the file name, and a second location is
 * tried when opening the first throws.
 */
package app.game2;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.IOException;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.MediaHelpers;

public class SoundManager2 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int streamId;

    public static AssetManager assets;

    /**
     * Zero-length arrays stay in these fields until loadSounds replaces them.
     */
    public static MediaPlayer[] players = new MediaPlayer[0];
    public static int soundCount;
    public static SoundPool[] pools = new SoundPool[0];
    public static int[] soundIds = new int[0];
    public static boolean initialized;
    public static boolean enabled;

    /**
     * load and createPlayer decode these slices: 0 to 5, 6 to 9, 10 to 33, 34 to 39, 40 to 43, 44
     * to 49, 50 to 53, 54 to 59 and 60 to 63. Each slice has its own key number.
     */
    private static final short[] encodedData = {1364, 1352, 1362, 1353, 1347, 1288, 2428, 2341, 2355, 2340, 2499,
            2496, 2510, 2507, 2447, 2510, 2498, 2447, 2523, 2503, 2510, 2497, 2503, 2447, 2523, 2503, 2510, 2497, 2503,
            2447, 2508, 2496, 2497, 2504, 1191, 1211, 1185, 1210, 1200, 1275, 2373, 2310, 2331, 2392, 852, 844, 842,
            848, 858, 790, 707, 640, 669, 734, 1261, 1269, 1267, 1257, 1251, 1199, 1132, 1077, 1059, 1076};

    public static void playSound(int id, float volume) {
        // Returns without playing when no pools exist or the sound setting is muted. An id outside
        // the arrays throws ArrayIndexOutOfBoundsException to the caller, since only
        // IllegalStateException is caught.
        if (CallDispatcher.getPools() == null || CallDispatcher.getPools().length == 0 || PlatformHelpers.isMuted()) {
            return;
        }
        try {
            Helpers.play(CallDispatcher.getPools()[id], ProxyHelper.getSoundIds()[id], volume, volume, 0, 0, 1.0f);
        } catch (IllegalStateException e) {
            MediaHelpers.printStackTrace(e);
        }
    }

    /**
     * Only one music track plays at a time: every playing player is paused before the chosen one
     * restarts from the start. Nothing starts while the sound setting is off.
     */
    public static void prepareAndPlay(int id, float volume, boolean loop) {
        if (PlatformHelpers.isMuted()) return;
        // Pause every other track that is still playing
        if (GameHelper.getPlayers() != null) {
            for (int i = 0; i < GameHelper.getPlayers().length; i++) {
                if (GameHelper.getPlayers()[i] != null && ParcelHelpers.isPlaying(GameHelper.getPlayers()[i])) {
                    PlatformHelpers.pause(GameHelper.getPlayers()[i]);
                }
            }
        }

        try {
            // Volume and looping are set before seekTo(0) and start, so the track restarts from
            // the beginning with the new settings.
            MediaHelpers.setVolume(GameHelper.getPlayers()[id], volume, volume);
            AppHelpers.setLooping(GameHelper.getPlayers()[id], loop);
            PlatformHelpers.seekTo(GameHelper.getPlayers()[id], 0);
            MediaHelpers.start(GameHelper.getPlayers()[id]);
        } catch (IllegalStateException e) {
            MediaHelpers.printStackTrace(e);
        }
    }

    public static void setAssets(AssetManager am) {
        assets = am;
    }

    public static void loadSounds(int[] songs, int[] sounds) {
        if (songs != null) {
            // Each slot gets a player named from its index plus a suffix. For example, index 2
            // becomes "2" followed by the suffix.
            players = new MediaPlayer[songs.length];
            for (int i = 0; i < GameHelper.getPlayers().length; i++) {
                GameHelper.getPlayers()[i] = Bridge.createPlayer(i + MediaHelpers.getNameSuffix());
            }
        }

        if (sounds != null) {
            // Both effect arrays are sized to sounds.length. A null sounds array leaves the
            // earlier arrays in place.
            soundIds = new int[sounds.length];
            pools = new SoundPool[sounds.length];

            for (int i = 0; i < CallDispatcher.getPools().length; i++) {
                // Each pool allows one stream on STREAM_MUSIC with source quality 0. The listener
                // is attached before the load starts, so it is in place when that load completes.
                CallDispatcher.getPools()[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                CallDispatcher.getPools()[i].setOnLoadCompleteListener(new SoundLoadListener());
                ProxyHelper.getSoundIds()[i] = CallBridge.loadSound(i, i + MediaHelpers.getNameSuffix());
            }
        }
        Helpers.cleanup();
    }

    public static void release() {
        // Playing players are only paused here and stay allocated. stopAll is the method that
        // frees them.
        if (GameHelper.getPlayers() != null) {
            for (int i = 0; i < GameHelper.getPlayers().length; i++) {
                if (GameHelper.getPlayers()[i] != null && ParcelHelpers.isPlaying(GameHelper.getPlayers()[i])) {
                    PlatformHelpers.pause(GameHelper.getPlayers()[i]);
                }
            }
        }

        if (CallDispatcher.getPools() != null) {
            for (int i = 0; i < CallDispatcher.getPools().length; i++) {
                if (CallDispatcher.getPools()[i] != null) {
                    Helpers.clearPool(CallDispatcher.getPools()[i], ProxyHelper.getClearValue());
                }
            }
        }

        Helpers.cleanup();
    }

    /**
     * Returns the pool's load result for slot i. It returns -1 when the fallback open or the load
     * throws IOException. Other exceptions from the fallback open propagate.
     */
    public static int load(int i, String filename) {
        try {
            AssetFileDescriptor descriptor;
            // Try the primary asset location first, then the fallback one
            try {
                descriptor = Helpers.openFd(GameUtils.getAssetManager(), GameHelper.decode(encodedKeys(), 0, 6, 1319) + filename + ProxyHelper.decode(encodedKeys(), 6, 4, 2386));
            } catch (Exception e) {
                descriptor = Helpers.openFd(GameUtils.getAssetManager(), ParcelHelpers.decode(encodedKeys(), 34, 6, 1236) + filename + CallDispatcher.decode(encodedKeys(), 40, 4, 2411));
            }
            // Logs a fixed decoded message once a descriptor is open.
            MediaHelpers.log(MediaHelpers.decode(encodedKeys(), 10, 24, 2479));
            try {
                return (CallBridge.load(CallDispatcher.getPools()[i], GameUtils.getFileDescriptor(descriptor), Bridge.getStartOffset(descriptor), MediaHelpers.getLength(descriptor), 0));
            } finally {
                // Closing in finally frees the descriptor whether the load returns or throws.
                descriptor.close();
            }
        } catch (IOException ex) {
            return -1;
        }
    }

    /**
     * Always returns the new player. If an open, setDataSource or prepare throws IOException, the
     * trace is printed and the player comes back without that step done.
     */
    public static MediaPlayer createPlayer(String filename) {
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor descriptor = null;
            try {
                descriptor = Helpers.openFd(GameUtils.getAssetManager(), CallBridge.decode(encodedKeys(), 44, 6, 825) + filename + GameHelper.decode(encodedKeys(), 50, 4, 749));
            } catch (Exception e) {
                descriptor = Helpers.openFd(GameUtils.getAssetManager(), GameUtils.decode(encodedKeys(), 54, 6, 1152) + filename + AppHelpers.decode(encodedKeys(), 60, 4, 1090));
            }
            try {
                PlatformHelpers.setDataSource(player, GameUtils.getFileDescriptor(descriptor), Bridge.getStartOffset(descriptor), MediaHelpers.getLength(descriptor));
            } finally {
                descriptor.close();
            }
            ProxyHelper.prepare(player);
        } catch (IOException e) {
            MediaHelpers.printStackTrace(e);
        } finally {
            Helpers.cleanup();
        }
        return player;
    }

    /**
     * Plays at full volume, 1.0.
     */
    public static void play(int id) { playSound(id, 1f); }

    /** Plays each of the sounds at full volume. */
    public static void playAll(int[] ids) {
        // A null ids array throws NullPointerException, and an empty one plays nothing.
        for (int id : ids) {
            playSound(id, 1f);
        }
    }

    public static void stopAll() {
        // Each non-null player is released and its slot set to null, so calling stopAll again
        // skips that slot.
        for (int i = 0; i < GameHelper.getPlayers().length; i++) {
            if (GameHelper.getPlayers()[i] != null) {
                AppHelpers.release(GameHelper.getPlayers()[i]);
                GameHelper.getPlayers()[i] = null;
            }
        }
        Helpers.cleanup();
    }

    public static short[] encodedKeys() {
        // Returns the table only while the gate value is zero or more. Otherwise every decode call
        // gets null.
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            return encodedData;
        }
        return null;
    }
}
