package app.game2;

/**
 * An actor kind: the frames an actor of this type plays.
 */
public class ActorType {

    public ActorFrame[] frames;
}
