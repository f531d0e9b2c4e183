package app.game2;

/**
 * Makes the product objects of the shop.
 */
public class ProductFactory {

    public Product create() {
        return new Product();
    }
}
