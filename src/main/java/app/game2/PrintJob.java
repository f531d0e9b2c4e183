package app.game2;

public class PrintJob {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int cellCount;
    public long timestamp;
    public long createdAt;
    public byte state;
    public BitmapWrapper bitmap;
    public long lastUpdate;
    public int count;
    public long startTime;
    /** A cached record's bytes, and the lookups left before an entry without data is dropped. */
    public byte[] data;
    public int ttl;
    public PrintJob() {
        // A start time of -1 marks a job with no bitmap, and state 1 is the default.
        this.startTime = -1;
        this.count = 0;
        this.lastUpdate = 0;
        this.state = (byte) 1;
        this.createdAt = ViewUtils.nowTicks();
    }

    public PrintJob(BitmapWrapper srcBitmap, byte mode) {
        this.bitmap = srcBitmap;
        // A job with a bitmap starts at time 0 and uses the given mode as its state.
        this.startTime = 0;
        this.count = 0;
        this.lastUpdate = 0;
        this.state = (byte)mode;
        this.createdAt = ViewUtils.nowTicks();
    }
}
