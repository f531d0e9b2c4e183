package core;

/**
 * A result carrying a text.
 */
public class Result {
    public String text;
}
