package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game2.AppBootstrap;
import app.game2.BoardRenderer;
import app.game2.SoundManager2;

/** The stored records and the sounds, through MainActivity's start. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The start loads the records and pushes the root board; every sound it loads opens its file (a missing one gets -1). */
    @Test
    public void startLoadsRecordsAndEverySound() {
        AppBootstrap.INSTANCE = null; // as at the first start of the process
        BoardRenderer.root.visible = false;
        OptionsTest.start();
        assertTrue(BoardRenderer.root.visible);
        assertEquals(39, SoundManager2.soundIds.length);
        for (int id : SoundManager2.soundIds) assertNotEquals(-1, id);
    }
}
