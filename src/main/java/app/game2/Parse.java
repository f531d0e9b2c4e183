package app.game2;

import java.util.Set;

/**
 * Hashing for the immutable collections.
 */
public class Parse {

    /** The hash code a Set must have: the sum of its elements' hash codes (null counts as 0). */
    public static int check(Set<?> set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
