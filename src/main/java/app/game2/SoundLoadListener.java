package app.game2;

import android.media.SoundPool;

/**
 * Counts the sound effects as their pools finish loading them.
 */
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        if (status == 0) {
            SoundState.count++;
            SoundState.ready = true;
        }
    }
}
