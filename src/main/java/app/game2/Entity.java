package app.game2;

/**
 * Base of the objects a layer or entity list updates and draws once a frame (Actor2, Actor3,
 * Projectile2, DialogView): identity, timing, the unit it belongs to and the text-box metrics a
 * dialog entity is set up with.
 */
public class Entity {

    /** Shared empty coordinate table. */
    public static final int[] EMPTY_INTS = new int[0];

    /** Default list entities are kept in. */
    public static IoStream defaultStream = new IoStream("entities");

    public int id;
    /** Creation time in milliseconds. */
    public long timestamp;
    /** Tick at which the entity started. */
    public long startTime;
    /** Longest time the entity waits before it closes itself. */
    public int maxWait;
    /** Image drawn over the entity, if any. */
    public BitmapWrapper overlay;
    /** Unit that owns (spawned) this entity. */
    public Unit2 owner;

    /** Text-box metrics: full content height, height of one line, and the current scroll. */
    public int totalHeight;
    public int lineHeight;
    public int scroll;

    /** Advances the entity by one frame. */
    public void update() {
    }

    /** Runs the entity's frame (the entity list processes every entity once a frame). */
    public void process() {
        update();
    }

    /** Works out the entity's placement for the canvas it is about to be drawn on. */
    public void layout(DrawCanvas canvas) {
    }

    /** Draws the entity. */
    public void draw(DrawCanvas canvas) {
        layout(canvas);
    }
}
