package app.game2;

import java.util.Vector;

/**
 * A titled list of menu commands (buttons), in the order they were added.
 */
public class MenuList extends Vector<Object> {
    public String title;

    public MenuList(String title) {
        this.title = title;
    }
}
