package app.game2;

/**
 * A set of colours (a theme's or a skin's).
 */
public class ColorSet {
}
