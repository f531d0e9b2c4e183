/*
 * Per-frame logic for a screen with up to three dialog buffers. Update releases each buffer whose
 * flag is raised or which reports itself finished, then advances the game loop and refreshes the
 * flags. Draw shifts the canvas by its offsets, clips it to the screen size and paints the
 * background before the buffers. The static current field holds the shared instance.
 */
package app.game2;

import com.bradetro.dragonball.GameFlags;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameLoop;
import app.game.AppHelpers;
import app.game.GameHelper;
import app.game.GameScreen;

public abstract class Sprite3 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Sprite3 current;
    public DialogView2 tertiaryBuffer;

   public DialogView2 frontBuffer;
   public DialogView2 backBuffer;
   public DialogView2 overlayBuffer;

   int pending = 0;

   public void update() {
      // Each buffer is released once its flag is raised or it reports itself finished.
      DialogView2 primary = AppHelpers.getPrimaryBuffer(this);
      if (primary != null) {
         if (GameFlags.getFlags()[5] || GameUtils.isFinished(primary)) {
            // Clearing the flag here means a raised request releases the buffer once rather than
            // on every frame.
            GameFlags.getFlags()[5] = false;
            GameScreen.playing = false;
            // The playback index is reset both before and after release, so it ends at -1 whatever
            // the release does.
            PlaybackState.currentIndex = -1;
            GameScreen.looping = false;
            // The buffer is fetched again rather than reusing primary, so release acts on what the
            // accessor returns after the state changes above.
            DialogView2 currentPrimary = AppHelpers.getPrimaryBuffer(this);
            if (currentPrimary != null) CallDispatcher.release(currentPrimary);
            PlaybackState.currentIndex = -1;
         }
      }
      DialogView2 secondary = AppHelpers.getSecondaryBuffer(this);
      if (secondary != null) {
         if (GameFlags.getFlags()[12] || GameUtils.isFinished(secondary)) {
            GameFlags.getFlags()[12] = false;
            GameScreen.playing = false;
            PlaybackState.currentIndex = -1;
            GameScreen.looping = false;
            DialogView2 currentSecondary = AppHelpers.getSecondaryBuffer(this);
            if (currentSecondary != null) CallDispatcher.release(currentSecondary);
            PlaybackState.currentIndex = -1;
         }
      }
      // The tertiary buffer comes through Bridge rather than AppHelpers, and looping is cleared
      // before the index here, but the end state matches the other two.
      DialogView2 tertiary = Bridge.getTertiaryBuffer(this);
      if (tertiary != null) {
         if (GameFlags.getFlags()[13] || GameUtils.isFinished(tertiary)) {
            GameFlags.getFlags()[13] = false;
            GameScreen.playing = false;
            GameScreen.looping = false;
            PlaybackState.currentIndex = -1;
            DialogView2 currentTertiary = Bridge.getTertiaryBuffer(this);
            if (currentTertiary != null) CallDispatcher.release(currentTertiary);
            PlaybackState.currentIndex = -1;
         }
      }
      // The game loop runs only after all three buffers have been checked, and the flags refresh
      // last.
      GameLoop.process();
      GameFlags.refresh();
   }

   public void draw(DrawCanvas canvas) {
      GameHelper.translate(canvas, -CallDispatcher.getOffsetX(canvas), -PlatformHelpers.getOffsetY(canvas));
      AppHelpers.setClip(canvas, 0, 0, Bridge.getScreenWidth(), CallDispatcher.getScreenHeight());
      GameHelper.drawBackground(AppHelpers.getRenderContext(), canvas);
      // The buffers are drawn after the background, passed in secondary, primary, tertiary order.
      ParcelHelpers.drawBuffers(AppHelpers.getRenderContext(), canvas, AppHelpers.getSecondaryBuffer(this), AppHelpers.getPrimaryBuffer(this), Bridge.getTertiaryBuffer(this));
   }
}
