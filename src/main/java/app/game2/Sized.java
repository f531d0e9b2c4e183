package app.game2;

/**
 * Something that can be seen as a token or as a session.
 */
public class Sized {
    public Token token;
    public Session session;

    public Token asToken() {
        return token;
    }

    public Session asSession() {
        return session;
    }
}
