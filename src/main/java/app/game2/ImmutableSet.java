package app.game2;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/**
 * A read-only set over a fixed array of distinct elements (the key and value views of
 * ImmutableMap). Every mutator throws UnsupportedOperationException.
 */
public class ImmutableSet extends AbstractSet<Object> {
    private final Object[] elements;

    public ImmutableSet(Object... elements) {
        this.elements = elements.clone();
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(elements).iterator();
    }

    @Override
    public int size() {
        return elements.length;
    }
}
