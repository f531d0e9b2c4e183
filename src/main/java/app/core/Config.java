package app.core;

/**
 * A named configuration entry; callers read its text value.
 */
public class Config {
    public String value;
}
