package app.game2;

/**
 * Buys items back from the player's shop stock.
 */
public class Vendor {
    /** Takes the owned item of the given name out of the shop's stock. */
    public void sell(Shop shop, String name) {
        if (name == null) {
            return;
        }
        for (int i = 0; i < Shop.owned.size(); i++) {
            Object item = Shop.owned.elementAt(i);
            if (item != null && name.equals(item.toString())) {
                Shop.owned.removeElementAt(i);
                if (shop != null) {
                    shop.count = Shop.items.size();
                }
                return;
            }
        }
    }
}
