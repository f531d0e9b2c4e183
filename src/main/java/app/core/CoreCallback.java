package app.core;

/**
 * A callback registered by name in a Registry and looked up again with Registry.find.
 */
public class CoreCallback {
}
