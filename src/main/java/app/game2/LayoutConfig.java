package app.game2;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;

/**
 * Holds the sprite and layout state for one laid-out element.
 */
public class LayoutConfig {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int delta;
    public Unit2 sprite;
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * lastX and lastY start at -999 rather than 0.
     */
    public int lastX = -999;
    public int lastY = -999;
    public boolean enabled = true;
    public boolean pressed = false;
    public boolean dirty = false;
    public int padding;
    public int spacing;
    public int index;
    /** A card on the draw screen: its code, place on the ring, target, speed, and whether it is dealt and shown face up. */
    public short code;
    public int ringIndex;
    public int targetX;
    public int targetY;
    public int vx;
    public int vy;
    public int direction;
    public boolean done;
    public boolean revealed;
    public boolean visible = true;
    
    public void setup() {
        sprite = new Unit2();
        // The sprite's origin is set to (-999, -800) before the dispatcher's sprite is configured.
        sprite.origin = PlatformHelpers.makeOrigin(-999, -800);
        
        // The four neighbour links are reset to -1 and the frame is fixed at 20 by 20.
        Unit2 rectInstance = CallDispatcher.getSprite(this);
        rectInstance.prevX = -1;
        rectInstance.prevY = -1;
        rectInstance.nextX = -1;
        rectInstance.nextY = -1;
        
        rectInstance.source =  GameHelper.defaultSource();
        rectInstance.frameWidth = 20;
        rectInstance.frameHeight = 20;
    }
}
