package app.game2;

/**
 * An inventory slot holding some quantity of an item.
 */
public class ItemSlot {
    public int quantity;
}
