/*
 * Collects key/value pairs in one flat array, with pair i at slots 2i and 2i+1, and grows the
 * array as needed. build passes the count, the array and the builder itself to
 * RegularImmutableMap.create. A recorded conflict, found before or after creation, is thrown as an
 * IllegalArgumentException.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

public final class ImmutableMapBuilder {
    /**
     * Eight slots hold four pairs before the first growth.
     */
    Object[] entries = new Object[8];
    int size = 0;
    /**
     * When non-null, build throws the error this conflict builds.
     */
    ConflictError conflict;

    public static IllegalArgumentException errorOf(Object o) {
        return GameHelper.check() <= 0 ? ((ConflictError) o).buildError() : null;
    }

    public static RegularImmutableMap createMap(int size, Object entries, Object builder) {
        return Helpers.verify() <= 0
                ? RegularImmutableMap.create(size, (Object[]) entries, (ImmutableMapBuilder) builder) : null;
    }

    public static ConflictError conflictOf(Object o) {
        return GameUtils.check() >= 0 ? ((ImmutableMapBuilder) o).conflict : null;
    }

    public static void checkEntry(Object key, Object value) {
        if (Helpers.verify() <= 0) {
            Preconditions.checkEntry(key, value);
        }
    }

    public static int sizeOf(Object o) {
        return ProxyHelper.verify() > 0 ? ((ImmutableMapBuilder) o).size : 0;
    }

    public static Object[] entriesOf(Object o) {
        return GameHelper.check() <= 0 ? ((ImmutableMapBuilder) o).entries : null;
    }

    public final ImmutableMapBuilder put(Object key, Object value){
        // keys and values are stored side by side, so one more pair needs two slots each
        int i = sizeOf(this) + 1;
        int minCapacity = i + i;
        Object[] a = entriesOf(this);
        int oldCapacity = a.length;
        if(minCapacity > oldCapacity){
            // Grows by half plus one, so 8 becomes 13. If that is still short, the size comes from
            // ProxyHelper.check(minCapacity - 1), doubled.
            int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
            if (newCapacity < minCapacity) {
                int t = ProxyHelper.check(minCapacity - 1);
                newCapacity = t + t;
            }

            // A negative capacity means the int arithmetic overflowed, so Integer.MAX_VALUE is
            // used instead.
            entries = GameHelper.copyOf(a, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);
        }

        // Validation runs after any growth, so a rejected pair leaves size unchanged although the
        // array may already be larger.
        checkEntry(key, value);

        Object[] array = entriesOf(this);
        int count = sizeOf(this);

        int index = count + count;
        array[index] = key;
        array[index + 1] = value;
        // size rises only after both slots are written, so the count never covers a half-stored
        // pair.
        size = count + 1;

        return this;
    }

    public final ImmutableMap build(){
        ConflictError conflictBefore = conflictOf(this);
        if(conflictBefore != null){
            throw errorOf(conflictBefore);
        }

        RegularImmutableMap map = createMap(sizeOf(this), entriesOf(this), this);
        // Checked again because create receives this builder.
        ConflictError conflictAfter = conflictOf(this);
        if(conflictAfter != null){
            throw errorOf(conflictAfter);
        }

        return map;
    }
}
