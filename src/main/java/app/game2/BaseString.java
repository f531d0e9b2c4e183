package app.game2;

/**
 * A piece of text.
 */
public class BaseString {
}
