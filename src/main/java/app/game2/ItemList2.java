/*
 * Keeps objects in a Vector and reaches it only through getItems and helper classes; get returns
 * null for any index outside 0 to size - 1 instead of throwing.
 */
package app.game2;

import java.util.Vector;

import app.game.AppHelpers;

import com.bradetro.dragonball.CoreHelper;

public class ItemList2 {
    private Vector items = new Vector();

    public static Vector getItems(Object obj) {
        // Returns null while CoreHelper.getCount() is positive; size() treats that case as an
        // empty list.
        if (CoreHelper.getCount() > 0)
            return null;

        return ((ItemList2) obj).items;
    }

    public void add(Object value) {
        ProxyHelper.addItem(getItems(this), value);
    }

    public Object get(int index) {
        Vector v = getItems(this);
        if (index > -1 && index < DrawUtils.getSize(v)) {
            return DrawUtils.getItem(v, index);
        }

        return null;
    }

    public void clear() {
        AppHelpers.clearItems(getItems(this));
    }

    public int size() {
        Vector v = getItems(this);

        if (v == null)
            return 0;

        return DrawUtils.getSize(v);
    }
}
