package app.game2;

/**
 * What a LineBuilder is created with.
 */
public class BuilderContext {
}
