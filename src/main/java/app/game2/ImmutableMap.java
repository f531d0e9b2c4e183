/*
 * Read-only Map base class: every mutator throws UnsupportedOperationException, and subclasses
 * supply get plus factories for the key set, the values and the entries. keySet, valueSet and
 * entries each build their view on first use and keep it in a transient field, so later calls
 * return the same object. equals compares entry views, hashCode is derived from the entry set
 * view, and toString writes each key=value pair inside braces.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.TextCodec;
import app.game.AppHelpers;
import app.game.EntryHelper;

public abstract class ImmutableMap implements Serializable, Map{
    /**
     * Character data read only through encodedKeys() and decoded in toString: one slice gives the
     * text between entries, another the message for a negative size.
     */
    private static final short[] encodedKeys = {2976, 2988, 2993, 2987, 3000, 2983, 3042, 2977, 2979, 2988, 2988,
            2989, 2998, 3042, 2976, 2983, 3042, 2988, 2983, 2981, 2979, 2998, 2987, 2996, 2983, 3042, 2976, 2999,
            2998, 3042, 2997, 2979, 2993, 3064, 3042};

    /**
     * Package-private, so only classes in app.game2 can extend this map.
     */
    ImmutableMap(){
    }

    /**
     * The three caches start null and are transient, so a deserialized map rebuilds each view on
     * first access.
     */
    @CheckForNull
    private transient ImmutableSet valuesCache;
    @CheckForNull
    private transient ImmutableSet keySetCache;
    @CheckForNull
    private transient ImmutableSetEntries entrySetCache;

    /**
     * Each static accessor below returns the field or factory result only when its external check
     * passes, and otherwise null, or 0 for hashCodeOf.
     */
    public static ImmutableSet keySetOf(Object o) {
        return BillingUtil.length() > 0 ? ((ImmutableMap) o).createKeySet() : null;
    }

    public static short[] encodedKeys(){
        return GameHelper.check() <= 0 ? encodedKeys : null;
    }

    public static ImmutableSet keySetCacheOf(Object o) {
        return GameUtils.check() >= 0 ? ((ImmutableMap) o).keySetCache : null;
    }

    public static ImmutableSet valuesOf(Object o) {
        return AppHelpers.check() <= 0 ? ((ImmutableMap) o).createValues() : null;
    }

    public static ImmutableSet valuesCacheOf(Object o) {
        return GameHelper.check() < 0 ? ((ImmutableMap) o).valuesCache : null;
    }

    public static ImmutableSetEntries entrySetOf(Object o) {
        return GameHelper.check() < 0 ? ((ImmutableMap) o).createEntrySet() : null;
    }

    public static int hashCodeOf(Object t) {
        return PlatformHelpers.check() > 0 ? Parse.check((Set) t) : 0;
    }

    public static ImmutableSetEntries entrySetCacheOf(Object t) {
        return ParcelHelpers.check() < 0 ? ((ImmutableMap) t).entrySetCache : null;
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(@CheckForNull Object key){
        // A key counts as present only when the lookup yields a non-null value.
        return ParcelHelpers.lookup(this, key) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object value){
        return PlatformHelpers.contains(GameUtils.valuesView(this), value);
    }

    @Override
    public final Set entrySet(){
        return GameUtils.entrySetView(this);
    }

    @Override
    public final boolean equals(@CheckForNull Object object){
        // The identity test answers self-comparison at once; any other Map, mutable or not, is
        // compared entry by entry.
        if(this == object){
            return true;
        }else if(object instanceof Map){
            Map map = (Map) object;
            return GameUtils.equalsMaps(AppHelpers.entries(this), AppHelpers.entries(map));
        }else{
            return false;
        }
    }

    @Override
    @CheckForNull
    public abstract Object get(@CheckForNull Object o);

    @Override
    @CheckForNull
    public final Object getOrDefault(@CheckForNull Object key, @CheckForNull Object value){
        // The default is returned whenever the lookup yields null.
        Object found = ParcelHelpers.lookup(this, key);
        if(found != null){
            return found;
        }else {
            return value;
        }
    }

    @Override
    public final int hashCode(){
        return hashCodeOf(GameUtils.entrySetView(this));
    }

    @Override
    public final boolean isEmpty() {
        return GameUtils.size(this) == 0;
    }

    @Override
    public final Set keySet() {
        // On a miss createKeySet runs and the result is stored. The fill is unsynchronized, so two
        // racing threads may each create a set and the last store wins.
        ImmutableSet keySet = keySetCacheOf(this);
        if(keySet == null){
            keySet = keySetOf(this);
            keySetCache = keySet;
        }

        return keySet;
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    @CheckForNull
    public final Object remove(@CheckForNull Object o) {
        throw new UnsupportedOperationException();
    }

    abstract ImmutableSet createKeySet();

    @Override
    public final String toString(){
        int length = GameUtils.size(this);
        // A negative size is rejected with an IllegalArgumentException whose message is the
        // decoded text followed by the size.
        if(length < 0){
            StringBuilder builder = new StringBuilder();
            CallDispatcher.append(builder, TextCodec.decode(encodedKeys(), 2, 33, 3010));
            GameUtils.appendInt(builder, length);
            throw new IllegalArgumentException(Bridge.toText(builder));
        }else {
            // Reserves about 8 characters per entry, so 10 entries give 80. The product is a long
            // so it cannot overflow before ProxyHelper.clamp bounds it with 1073741824.
            StringBuilder builder = new StringBuilder((int) ProxyHelper.clamp(length * 8L, 1073741824L));
            GameUtils.appendChar(builder, '{');
            Iterator iterator = Helpers.iterator(AppHelpers.entries(this));
            // The separator goes before every entry but the first, so two entries give "{a=1", the
            // separator, then "b=2}".
            int first = 1;

            while (ProxyHelper.hasNext(iterator)) {
                Map.Entry entry = (Map.Entry) Helpers.next(iterator);
                if (first == 0) {
                    CallDispatcher.append(builder, PlatformHelpers.decode(encodedKeys(), 0, 2, 2956));
                }

                Helpers.append(builder, EntryHelper.key(entry));
                GameUtils.appendChar(builder, '=');
                Helpers.append(builder, ParcelHelpers.value(entry));
                first = 0;
            }

            GameUtils.appendChar(builder, '}');
            return Bridge.toText(builder);
        }
    }

    @Override
    public final Collection values(){
        return GameUtils.valuesView(this);
    }

    abstract ImmutableSet createValues();

    public final ImmutableSetEntries entries() {
        // Same lazy fill as keySet, with createEntrySet called on a miss.
        ImmutableSetEntries entries = entrySetCacheOf(this);
        if(entries == null){
            entries = entrySetOf(this);
            entrySetCache = entries;
        }

        return entries;
    }

    public final ImmutableSet valueSet() {
        // Same lazy fill, with createValues called on a miss.
        ImmutableSet values = valuesCacheOf(this);
        if(values == null){
            values = valuesOf(this);
            valuesCache = values;
        }

        return values;
    }

    abstract ImmutableSetEntries createEntrySet();
}
