package app.game2;

/**
 * A pending request; done once its answer has arrived.
 */
public class Request {

    public boolean done;
}
