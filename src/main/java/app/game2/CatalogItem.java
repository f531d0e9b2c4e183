package app.game2;

/**
 * One item of the shop catalogue.
 */
public class CatalogItem {

    public short id;
    public String name;
    public int price;

    public CatalogItem(short id, String name, int price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }
}
