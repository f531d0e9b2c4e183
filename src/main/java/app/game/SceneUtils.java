package app.game;

import app.game2.DrawCanvas;
import app.game2.GameState;
import app.game2.Member;
import app.game2.Sprite4;

/**
 * Scene helpers of the party members: telling the scene a member changed, the clock their dialogs
 * time from, and drawing a frame of a particle sprite.
 */
public class SceneUtils {

    /** A member's visible state changed: the scene state is marked dirty so it is picked up. */
    public static void notifyChanged(Member member) {
        GameState.dirty = true;
    }

    public static long nowTicks() {
        return System.currentTimeMillis();
    }

    /** Draws frame `frame` of the sprite sheet at (x, y) with the given origin row and anchor. */
    public static void spawnFrame(Sprite4 sprite, int frame, int x, int y, int originY, int anchor, DrawCanvas canvas) {
        sprite.drawFrame(frame, x, y, originY, anchor, canvas);
    }
}
