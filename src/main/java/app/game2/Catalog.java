package app.game2;

/**
 * The shop catalogue: the items on offer.
 */
public class Catalog {

    public static CatalogItem[] items = new CatalogItem[0];
}
