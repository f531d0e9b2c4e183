package app.game2;

/**
 * A scene on screen: its area, level, objects, text lines and titles, a camera and a message box; the tile set and tile size are shared.
 */
public class Scene {
    public static SceneConfig config = new SceneConfig();
    public static int tileSize;
    public static BitmapWrapper tileset;

    public Camera camera;
    public MessageBox messageBox;
    public ObjectList objects = new ObjectList();
    public String[] lines = new String[0];
    public String[] titles;
    public int width;
    public int height;
    public int index;
    public int level;
    public boolean visible;

    public Camera getCamera() {
        if (camera == null) {
            camera = new Camera();
        }
        return camera;
    }

    /** Shows the scene from its first page. */
    public void start() {
        index = 0;
        visible = true;
    }

    /** Puts an object at a place in the scene's list, growing the list as needed. */
    public void put(int place, Object value) {
        if (place < 0) {
            return;
        }
        while (objects.size() <= place) {
            objects.addElement(null);
        }
        objects.setElementAt(value, place);
    }

    /** Sets one text line, growing the lines as needed. */
    public void setText(int line, String text) {
        if (line < 0) {
            return;
        }
        if (line >= lines.length) {
            String[] grown = new String[line + 1];
            System.arraycopy(lines, 0, grown, 0, lines.length);
            lines = grown;
        }
        lines[line] = text;
    }

    /** Draws the scene's message box over its area, when it is shown and has one. */
    public void draw(DrawCanvas g) {
        if (visible && messageBox != null) {
            messageBox.draw(g, 0, 0, width, height, 0, true);
        }
    }
}
