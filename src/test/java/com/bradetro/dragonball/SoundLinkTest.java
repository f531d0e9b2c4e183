/*
 * Opens the world menu by the left soft key (12), moves the cursor one step per press of key 6 to
 * the item whose actionId is 1005, and chooses it with key 5. The test then checks that a view
 * intent with data was started and that the activity stays open. The world is entered before each
 * test and left after it.
 */
package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.game.UiHelpers;
import app.game2.BoardView;
import app.game2.DialogView2;

/** The world menu's link: reached by the left soft key and chosen by keys, "more" (1005) opens its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundLinkTest {

    final WorldTest world = new WorldTest();

    @Before
    public void enterWorld() throws Exception {
        world.enterWorld();
    }

    @After
    public void leave() throws Exception {
        world.leave();
    }

    @Test
    public void worldMenuMoreOpensItsLink() {
        WorldTest.press(12);
        // If no item has actionId 1005, more stays -1, no key is pressed and the cursor check
        // fails.
        int more = -1;
        for (int i = 0; i < UiHelpers.menu.size(); i++) {
            if (((DialogView2) UiHelpers.menu.get(i)).actionId == 1005) more = i;
        }
        for (int i = 0; i < more; i++) WorldTest.press(6);
        // This check confirms that each press of 6 moved the cursor down exactly one item.
        assertEquals(more, BoardView.current.cursor);
        WorldTest.press(5);
        Intent link = shadowOf(world.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertNotNull(link.getData());
        assertFalse(world.activity.isFinishing());
    }
}
