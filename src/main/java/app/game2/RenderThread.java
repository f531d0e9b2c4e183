/*
 * Runs a drawing loop on its own thread. While the running flag is set, each pass waits, locks the
 * surface canvas, has the view update, has the listener draw onto the canvas, then posts it. The
 * flag is volatile, so another thread can stop the loop through setRunning. The static accessors
 * return a field only when a gate value allows it, and otherwise return null or false.
 */
package app.game2;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.GameUtils;
import app.game.AppHelpers;

import app.core2.GameView;

public class RenderThread extends Thread {

    private GameView listener;
    private volatile boolean running = false;
    private SurfaceHolder holder;
    final GameView view;

    /**
     * The first view gets an update call each frame. The second view is drawn onto, and the
     * surface holder is taken from it.
     */
    public RenderThread(GameView core, GameView gameView) {
        super();
        view = core;
        listener = gameView;
        holder = PlatformHelpers.getHolder(listener);
    }

    @Override
    public void run() {
        PlatformHelpers.prepareThread();
        long time = 0L;
        // The loop ends when the flag is cleared or when the gate check inside isRunning fails.
        while (isRunning(this)) {
            long curTime = ProxyHelper.currentTime();
            try {
                // Always sleep at least a little between frames
                if (time < 1L) {
                    Helpers.sleep(1L - time);
                } else {
                    Helpers.sleep(AppHelpers.getFrameDelay());
                }
            } catch (Exception e) {
            }
            Canvas canvas = null;
            canvas = GameUtils.lockCanvas(holderOf(this));
            // A null canvas skips update and draw for this pass, but the pass is still timed.
            if (canvas != null) {
                Bridge.update(viewOf(this));
                ParcelHelpers.draw(listenerOf(this),canvas);
                PlatformHelpers.unlockCanvasAndPost(holderOf(this), canvas);
            }

            // The time covers the sleep as well as the work, and it picks the next sleep. For
            // example, a pass of 0 ms gives a 1 ms sleep, and a pass of 20 ms gives the configured
            // frame delay.
            time = ProxyHelper.currentTime() - curTime;
        }
    }

    public static SurfaceHolder holderOf(Object object) {
        return CallBridge.stateValue() > 0 ? ((RenderThread) object).holder : null;
    }

    public static GameView listenerOf(Object object) {
        return Helpers.stateValue() <= 0 ? ((RenderThread) object).listener : null;
    }

    public static boolean isRunning(Object object) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((RenderThread) object).running : false;
    }

    public static GameView viewOf(Object object) {
        return CallBridge.stateValue() >= 0 ? ((RenderThread) object).view : null;
    }

    /**
     * Volatile, so the loop sees a change from another thread.
     */
    public void setRunning(boolean b) {
        running = b;
    }
}
