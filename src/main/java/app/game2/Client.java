package app.game2;

/**
 * A network client.
 */
public class Client {
}
