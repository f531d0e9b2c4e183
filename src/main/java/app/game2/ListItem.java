package app.game2;

/**
 * An item of the menu screen's shared list, added to the screen as a child on each refresh.
 */
public class ListItem {
}
