package com.bradetro.dragonball;

import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import app.game2.SoundManager2;

/**
 * The host's media player and sound pool under Robolectric (robolectric.properties names them):
 * each track or sound the program asks them to start is logged ("host: ...") and kept in started,
 * by its number among the program's players and pools, which is its file's (music/N, sound/N).
 */
public class HostPlayers {

    /** What was started, in order, since the host started. */
    public static final List<String> started = new Vector<>();

    static void started(String what) {
        started.add(what);
        System.out.println("host: started " + what);
    }

    @Implements(MediaPlayer.class)
    public static class Tracks extends ShadowMediaPlayer {
        @RealObject MediaPlayer player;

        @Implementation
        @Override
        protected void start() {
            started("music/" + Arrays.asList(SoundManager2.players).indexOf(player));
            super.start();
        }
    }

    @Implements(SoundPool.class)
    public static class Sounds extends ShadowSoundPool {
        @RealObject SoundPool pool;

        @Implementation(minSdk = 34)
        @Override
        protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
            started("sound/" + Arrays.asList(SoundManager2.pools).indexOf(pool));
            return super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
        }
    }
}
