package app.game2;

/**
 * A duplicate key met while building an immutable map: the key and the two values given for it.
 * The builder records it, and the build throws the error it makes.
 */
public final class ConflictError {

    public final Object key;
    public final Object value1;
    public final Object value2;

    public ConflictError(Object key, Object value1, Object value2) {
        this.key = key;
        this.value1 = value1;
        this.value2 = value2;
    }

    public IllegalArgumentException buildError() {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
    }
}
