package game;

/**
 * The single playback controller: the track and channel it plays, how many loops remain and its state
 * (stopped, playing or paused).
 */
public class Controller {
    public static final int STOPPED = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;

    public static int state = STOPPED;
    public static boolean ready;
    public static int track = -1;
    public static int channel;
    public static int loop;

    private static Controller instance;

    public static Controller getInstance() {
        if (instance == null)
            instance = new Controller();
        return instance;
    }

    public void start() {
        if (track >= 0) {
            state = PLAYING;
            ready = false;
        }
    }

    public void pause() {
        if (state == PLAYING)
            state = PAUSED;
    }

    public void resume() {
        if (state == PAUSED)
            state = PLAYING;
    }

    public void stop() {
        state = STOPPED;
        ready = true;
    }

    /** Ends one pass of the track: plays it again while loops remain, else stops. */
    public void update() {
        if (state != PLAYING)
            return;
        if (loop > 0)
            loop--;
        else
            stop();
    }

    /** Stops and forgets the track. */
    public void release() {
        stop();
        track = -1;
        loop = 0;
    }

    /** Back to the start state with the current track kept. */
    public void reset() {
        state = STOPPED;
        loop = 0;
        ready = track >= 0;
    }

    /** Re-reads readiness from the state: ready when a track is set and nothing plays. */
    public void refresh() {
        ready = track >= 0 && state != PLAYING;
    }
}
