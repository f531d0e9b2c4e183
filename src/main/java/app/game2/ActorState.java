package app.game2;

/**
 * Per-kind state shared by the fighters of one kind: the name of its frame data, the action type
 * it plays, and the head and body part sets it is drawn with.
 */
public class ActorState {

    /** Name of the frame data this kind draws with. */
    public String data;
    /** Action type the kind plays now (4: draws nothing). */
    public int type;
    public int headIndex;
    public int bodyIndex;
    public int legIndex;
}
