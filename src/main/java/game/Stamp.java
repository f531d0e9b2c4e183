package game;

/** A time stamp (ms). */
public class Stamp {
    public long time;

    public Stamp(long time) {
        this.time = time;
    }
}
