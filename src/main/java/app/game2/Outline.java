package app.game2;

/**
 * A sprite's outline.
 */
public class Outline {
}
