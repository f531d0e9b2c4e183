package app.game2;

/**
 * The route a play screen's piece follows, as x and y pairs.
 */
public class Path {
}
