package app.game2;

/**
 * An outgoing message channel (the game socket, {@link Connection}): records are queued with
 * {@link #send(Record)}; {@link #post(Object)} sends any object that is a record.
 */
public interface Channel {

    /** Id of the game channel. An interface holds no per-instance state, so this is a constant. */
    int id = 0;

    /** Connection a channel is reached through; none is shared at interface level. */
    Connection connection = null;

    /** Queues a record for sending. */
    void send(Record record);

    /** Sends message if it is a record; other objects are not sendable and are dropped. */
    default void post(Object message) {
        if (message instanceof Record) {
            send((Record) message);
        }
    }
}
