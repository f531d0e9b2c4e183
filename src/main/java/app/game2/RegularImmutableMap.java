/*
 * Copies key and value pairs into one array with each key followed by its value, skipping any key
 * already taken. Lookups and the key, value and entry views all scan the first size pairs in
 * order, so lookup time grows with the map's size. For a repeated key, the first value stays in
 * the map.
 */
package app.game2;

import java.util.AbstractMap;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * The immutable map that ImmutableMapBuilder.build makes: keys and values kept alternating in one
 * array (key0, value0, key1, value1, ...). A key given twice is recorded on the builder as a
 * ConflictError, which the build then throws.
 */
final class RegularImmutableMap extends ImmutableMap {

    private final Object[] alternating;
    private final int size;

    private RegularImmutableMap(Object[] alternating, int size) {
        this.alternating = alternating;
        this.size = size;
    }

    static RegularImmutableMap create(int n, Object[] alternatingKeysAndValues, ImmutableMapBuilder builder) {
        // Room for all n pairs. If keys repeat, the tail stays null and size counts only the
        // filled pairs. For example, (a,1),(b,2),(a,3) with n = 3 gives a table of 6 slots holding
        // a=1 and b=2, with count 2.
        Object[] table = new Object[n * 2];
        int count = 0;
        for (int i = 0; i < n; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            int found = indexOf(table, count, key);
            if (found >= 0) {
                // Only the first repeat is recorded, holding the kept value and the dropped one.
                // Later repeats are skipped without a record.
                if (builder != null && builder.conflict == null) builder.conflict = new ConflictError(key, table[2 * found + 1], value);
                continue;
            }
            table[2 * count] = key;
            table[2 * count + 1] = value;
            count++;
        }
        return new RegularImmutableMap(table, count);
    }

    private static int indexOf(Object[] table, int count, Object key) {
        for (int i = 0; i < count; i++) {
            if (table[2 * i].equals(key)) return i;
        }
        return -1;
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object key) {
        // A null key returns null without scanning.
        if (key == null) return null;
        int i = indexOf(alternating, size, key);
        return i >= 0 ? alternating[2 * i + 1] : null;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    ImmutableSet createKeySet() {
        Object[] keys = new Object[size];
        for (int i = 0; i < size; i++) keys[i] = alternating[2 * i];
        return new ImmutableSet(keys);
    }

    @Override
    ImmutableSet createValues() {
        Object[] values = new Object[size];
        for (int i = 0; i < size; i++) values[i] = alternating[2 * i + 1];
        return new ImmutableSet(values);
    }

    @Override
    ImmutableSetEntries createEntrySet() {
        Map.Entry<?, ?>[] entries = new Map.Entry<?, ?>[size];
        for (int i = 0; i < size; i++) entries[i] = new AbstractMap.SimpleImmutableEntry<>(alternating[2 * i], alternating[2 * i + 1]);
        return new ImmutableSetEntries(entries);
    }
}
