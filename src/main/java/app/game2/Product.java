package app.game2;

/**
 * An in-app product: its store sku. The store it is sold in is shared.
 */
public class Product {

    public static Store store;

    public String sku;
}
