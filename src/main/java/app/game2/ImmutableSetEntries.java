package app.game2;

import java.util.Map;

/**
 * The read-only entry set of an ImmutableMap: one Map.Entry per key.
 */
public class ImmutableSetEntries extends ImmutableSet {

    public ImmutableSetEntries(Map.Entry<?, ?>... entries) {
        super((Object[]) entries);
    }
}
