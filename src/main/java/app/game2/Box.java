/*
 * Keeps a framed box's placement, style, colour and fill flag, which layout sets together in one
 * call; content is assigned separately.
 */
package app.game2;

/**
 * A framed box: its placement, style, colour, fill and content.
 */
public class Box {

    public int x;
    public int y;
    public int width;
    public int height;
    public int style;
    public int color;
    public boolean filled;
    public Content content;

    /**
     * Overwrites all seven placement and style fields but keeps content, so a box can be moved or
     * restyled without losing what it holds.
     */
    public void layout(int x, int y, int width, int height, int style, int color, boolean filled) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.style = style;
        this.color = color;
        this.filled = filled;
    }
}
