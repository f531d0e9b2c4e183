package app.game2;

/**
 * A record template.
 */
public class Template {
}
