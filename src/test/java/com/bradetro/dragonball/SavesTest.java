/*
 * Checks that local saves outlive the objects that wrote them: each test writes through the game's
 * own save call, clears or replaces the in-memory copy, then reads it back. setUp gives every test
 * a fresh activity that has been created but not set up. That activity serves as both
 * MainActivity.instance and the view's app context, so the game's file calls land in that
 * activity's private files and cache directories. setUp also resets the shared high-score list and
 * the sound flag, which tests would otherwise inherit from one another.
 */
package com.bradetro.dragonball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.game.GameScreen;
import app.game2.AppBootstrap;
import app.game2.CacheStore;
import app.game2.EntryMap;
import app.game2.GameScreen3;
import app.game2.HighScore;
import app.game2.IoStream;
import app.game2.MainScreen;
import app.game2.PrintJob;
import app.game2.SoundManager;
import app.game2.SoundManager2;

/** Local saves: high scores, cached records, the sound setting and the server table, in the app's private files. */
@RunWith(RobolectricTestRunner.class)
public class SavesTest {

    @Before
    public void setUp() {
        // The activity is only built, not taken through setup, so no splash or load runs; it is
        // needed only as a place for files.
        MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
        app.core2.GameView.appContext = MainActivity.instance;
        // An empty list, so the save below writes exactly the two scores added in the test.
        HighScore.scores = new IoStream("");
        GameScreen.soundOn = true;
    }

    @Test
    public void highScoreSavedIsReadBack() throws Exception {
        HighScore.scores.addElement(new HighScore("ann", (byte) 100));
        HighScore.scores.addElement(new HighScore("bob", (byte) -5));
        HighScore.save();
        File[] files = MainActivity.instance.getFilesDir().listFiles();
        // Save writes a single file, read here by hand: a short count, then each name as UTF and
        // its score as one byte.
        assertEquals(1, files.length);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(files[0].toPath())));
        assertEquals(2, in.readShort());
        assertEquals("ann", in.readUTF());
        assertEquals(100, in.readByte());

        // The list is replaced before loading, so the two entries can only have come from the
        // file.
        HighScore.scores = new IoStream("");
        HighScore.load();
        assertEquals(2, HighScore.scores.size());
        HighScore bob = (HighScore) HighScore.scores.get(1);
        assertEquals("bob", bob.name);
        // A negative byte must come back negative, so the score is stored signed.
        assertEquals(-5, bob.score);
    }

    @Test
    public void cachedRecordFoundAgainUntilPurged() {
        CacheStore.saveBytes("rec", (byte) 3, new byte[] {7, 8});
        EntryMap map = new EntryMap("m");
        PrintJob entry = CacheStore.loadEntry("rec", map);
        assertEquals(3, entry.state);
        assertArrayEquals(new byte[] {7, 8}, entry.data);
        // A second lookup returns the same object, so the map serves it and the file is not read
        // again.
        assertSame(entry, CacheStore.loadEntry("rec", map));

        CacheStore.purgeExpired(map, 5, false);
        assertEquals(1, map.size());
        // Moving the timestamp back by 5 * 60 + 1 = 301 puts the entry just past the limit set by
        // the argument 5, so the second purge removes it while the first kept it.
        entry.timestamp -= 5 * 60 + 1;
        CacheStore.purgeExpired(map, 5, false);
        assertEquals(0, map.size());
    }

    /** A looked-up entry without data deletes the cached file at once, then again after 200 more lookups. */
    @Test
    public void entryWithoutDataDropsCachedFileEvery200Lookups() throws Exception {
        File cached = new File(MainActivity.instance.getCacheDir(), "img");
        EntryMap map = new EntryMap("m");
        // This first lookup finds no file and gets an entry with no data; the file is created only
        // afterwards.
        assertNull(CacheStore.loadEntry("img", map).data);
        cached.createNewFile();
        for (int i = 1; i <= 200; i++) {
            CacheStore.loadEntry("img", map);
            // Lookups 1 to 199 leave the new file in place; the 200th deletes it.
            assertEquals(i < 200, cached.exists());
        }
    }

    /** Sound turned off in the options stays off after a restart (a new activity whose splash reads the settings); it turns on again. */
    @Test
    public void soundSettingHoldsAfterRestart() throws Exception {
        // the music player the game holds once its songs are loaded
        SoundManager2.players = new MediaPlayer[] {new MediaPlayer()};
        // Robolectric's player only accepts a data source it has media info for, so "song" is
        // registered before setDataSource.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song"), new ShadowMediaPlayer.MediaInfo());
        SoundManager2.players[0].setDataSource("song");
        SoundManager.getInstance().toggleSfx();
        assertFalse(GameScreen.soundOn);
        restart();
        assertFalse(GameScreen.soundOn);
        SoundManager.getInstance().toggleSfx();
        assertTrue(GameScreen.soundOn);
    }

    static void restart() {
        // soundOn is forced back on, so after the restart it is off only if the stored setting
        // turned it off.
        GameScreen.soundOn = true;
        GameScreen3.frameCount = 0;
        // Resetting the stage and the frame count makes the new activity start from the splash, as
        // a new process would.
        AppBootstrap.stage = AppBootstrap.STAGE_CREATED;
        Robolectric.buildActivity(MainActivity.class).setup();
        GameScreen3 splash = (GameScreen3) GameScreen.activeCodec;
        // The splash is stepped 31 times (i from 0 to 30), which lets it reach the point where it
        // reads the settings.
        for (int i = 0; i <= 30; i++) {
            splash.update();
        }
    }

    @Test
    public void serverTableRoundTrips() {
        MainScreen.names = new String[] {"alpha", "beta"};
        MainScreen.values = new String[] {"localhost", "host.b"};
        MainScreen.codes = new short[] {7001, 7002};
        MainScreen.kinds = new byte[] {0, 2};
        // count is 3 while only two rows are given; the expected slotCounts {1, 0, 1} has count
        // entries and matches one row of kind 0 and one of kind 2.
        MainScreen.count = 3;
        app.game2.SaveData.getInstance().data = null; // no extra save data: the count is stored as it is
        MainScreen.saveGameData();
        // Each field is cleared, so every value asserted below must come from storage.
        MainScreen.count = 0;
        MainScreen.names = null;
        MainScreen.values = null;
        MainScreen.codes = null;
        MainScreen.kinds = null;
        MainScreen.loadGameData();
        assertArrayEquals(new String[] {"alpha", "beta"}, MainScreen.names);
        assertArrayEquals(new String[] {"localhost", "host.b"}, MainScreen.values);
        assertArrayEquals(new short[] {7001, 7002}, MainScreen.codes);
        assertArrayEquals(new byte[] {0, 2}, MainScreen.kinds);
        assertArrayEquals(new int[] {1, 0, 1}, MainScreen.slotCounts);
        assertEquals(3, MainScreen.count);
    }
}
