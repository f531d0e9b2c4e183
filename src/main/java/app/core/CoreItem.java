package app.core;

/**
 * A core item shown by its label.
 */
public class CoreItem {
    public String label;
}
