package app.core;

/**
 * A purchase record: the product id, its purchase token, and whether it has been consumed.
 */
public class Secret {
    public String productId;
    public String token;
    public boolean consumed;
}
