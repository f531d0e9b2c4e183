/*
 * Holds a box's inner and outer positions, size, layer and visibility. set assigns them directly,
 * while layout derives them from helper lookups on this box: both X values are shifted by the
 * padding, both Y values by the offset, and the layer sits one above the reported layer.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.ResourceHelpers;

public class LayoutBox {
    public int innerY;
    public int outerY;
    public int width;
    public int height;
    public int innerX;
    public int outerX;
    public int layer;
    public int pad;
    public boolean visible = false;

    public void set(int x, int y, int x2, int y2, int w, int h, boolean visible) {
        this.innerX = x;
        this.innerY = y;
        this.outerX = x2;
        this.outerY = y2;
        this.width = w;
        this.height = h;
        this.visible = visible;
    }

    public void layout() {
        int x = Bridge.xOf(this);
        int padding = Helpers.paddingOf(this);
        this.innerX = x + padding;
        this.outerX = Helpers.outerXOf(this) + padding;
        int y = ResourceHelpers.yOf(this);
        int offset = TimeHelpers.offsetOf(this);
        this.innerY = y + offset;
        this.outerY = GameHelper.outerYOf(this) + offset;
        this.layer = GameUtils.layerOf(this) + 1;
    }
}
