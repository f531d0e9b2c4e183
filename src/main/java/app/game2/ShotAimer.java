/*
 * Turns a press inside a screen panel into an aiming stick and, once the pointer holds still, into
 * entries set in two sector arrays. The constructor picks a resolution class from the screen
 * height and sizes the panel. update(), meant to run once per frame, anchors the touch point on
 * the first press and moves the start point after the pointer within a ring around it. draw()
 * renders both points. Reads go through static accessors that return the field, or 0 or false
 * depending on outside state.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class ShotAimer {
    /** State that the accessor hubs read; set by the code that owns it. */
    public int maxY;
    public int minX;
    public int minY;
    public static BitmapWrapper ringImage;
    public boolean wide;
	
	/**
	 * The ring test uses a square of side 2 * radius, 56 by default, centred on the touch point.
	 */
	int radius = 28;
	/** True while an aim touch is held inside the panel. */
    boolean active = false;
    /**
     * Start point, drawn with the ring bitmap; it follows the pointer but is held to the ring.
     */
    int startY;
   	int startX;
   	/**
   	 * Touch point, drawn with the cursor bitmap; it is fixed at the first press and is the origin
   	 * of dx and dy.
   	 */
   	int touchY;
   	int touchX;
    /**
     * Raw coordinates of the latest press, checked against the panel bounds before any aiming
     * happens.
     */
    int lastY;
   	int rawX;
   	/** Last start point that stayed inside the ring. */
   	int fallbackY;
   	int fallbackX;
    /**
     * Offset of the current pointer from the touch point.
     */
    int dy;
   	int dx;
   	/** Angle of aim line. */
   	int angle;
   	/**
   	 * Length of (dx, dy) and the sum of squares it is computed from.
   	 */
   	int distance;
   	int distSq;
   	
    public boolean highRes;
    public boolean midRes;
    public boolean lowRes;
   	
   	public int panelBottom;
   	public int panelCenterY;
   	public int panelWidth;
   	public int panelX;
   	
   	
   	public ShotAimer()
   	{
   		// The three height tests are disjoint and cover every int, so exactly one flag is set; for
   		// example, a height of 320 sets midRes.
   		int height = Bridge.getHeight();
   		
   		if (height < 300) {
   			lowRes = true;
   			midRes = false;
   			highRes = false;
   		}
   		if (height >= 300 && height <= 380) {
   			lowRes = false;
   			midRes = true;
   			highRes = false;
   		}
   		if (height > 380) {
   			lowRes = false;
   			midRes = false;
   			highRes = true;
   		}
   		
   		if (PlatformHelpers.isWide(this))
   		{
   			panelX = 0;
   			// Integer division comes before the multiplication; for example, a width of 800 gives
   			// 800 / 4 * 3 - 20 = 580.
   			panelWidth = ProxyHelper.getWidth() / 4 * 3 - 20;
   			panelCenterY = ProxyHelper.getHalfHeight() >> 1;
   			panelBottom = CallDispatcher.getMaxY();
   			// Mode 2 moves the panel centre to half of maxY plus 40 and widens the right margin to
   			// 40.
   			if (CallDispatcher.getMode() == 2)
			{
				panelX = 0;
				panelCenterY = (CallDispatcher.getMaxY() >> 1) + 40;
				panelWidth = ProxyHelper.getWidth() / 4 * 3 - 40;
				panelBottom = CallDispatcher.getMaxY();
			}
   		}
   		else
   		{
   			panelX = 0;
   			panelWidth = ProxyHelper.getWidth();
   			panelCenterY = ProxyHelper.getHalfHeight() >> 1;
   			// In the non-wide layout the panel spans the full width and stops 80 above maxY.
   			panelBottom = CallDispatcher.getMaxY() - 80;
   		}
   		// The panel under the names update() and isInBounds() read through the hubs (maxX is panelX + panelWidth).
   		minX = panelX; minY = panelCenterY; maxY = panelBottom;
   	}
   	
   	public void draw(DrawCanvas canvas)
    {
    	// State 0 draws nothing; the other methods use the same guard to do nothing or return
    	// false.
    	if (AppHelpers.getState() == 0) return;
    	
    	GameUtils.drawImage(canvas, GameUtils.getCursorBitmap(), getTouchX(this), getTouchY(this), 3);
    	GameUtils.drawImage(canvas, ProxyHelper.getRingBitmap(), getStartX(this), getStartY(this), 3);
    }
   	
   	public boolean isInBounds()
    {
        try
        {
            if (AppHelpers.getState() == 0) return false;
            
            // A point outside the panel still counts as in bounds when GameHelper.getX() is at
            // least Bridge.getHeight() - 50. Any exception returns false.
            int x = GameHelper.getX();
            int y;
            if ((x < ProxyHelper.getMinX(this) || x > app.game.GameHelper.getMaxX(this) ||
                    (y = AppHelpers.getY()) < Helpers.getMinY(this) || y > ParcelHelpers.getMaxY(this)) && GameHelper.getX() < Bridge.getHeight() - 50) {
                return false;
            }
            else
                return true;
        }
        catch (Exception ex) { return false; }
    }
   	
   	private void resetInput()
   	{
   		GameHelper.clearInput();
   	}
    
    private boolean isStable(int accuracy)
    {
    	boolean condition = false;
    	
    	if (AppHelpers.getState() == 0) return condition;
    	
    	if (GameUtils.getGestureType(GameHelper.getLastGesture()) == 3)
			return true;
    	
    	// Compares slot pairs 2-1 and then 1-0, so the slots array needs at least three entries. A
    	// step larger than accuracy on only one axis keeps stability; with accuracy 2, a step of
    	// (3, 1) passes.
    	for (int count = 2; count > 0; count -= 1)
        {
            if (GameUtils.abs(CallDispatcher.getSlotX(GameHelper.getSlots()[count]) - CallDispatcher.getSlotX(GameHelper.getSlots()[(count - 1)])) > accuracy && GameUtils.abs(Bridge.getSlotY(GameHelper.getSlots()[count]) - Bridge.getSlotY(GameHelper.getSlots()[(count - 1)])) > accuracy)
            {//moved too far on both axes, so not stable.
                return false;
            }
        }
    	condition = true;
    	
    	return condition;
    }
   	
   	public void update()
   	{
   		try
   		{
   			if (AppHelpers.getState() == 0) return;
   			
   			// A release or a lock drops to the else branch, which parks both points and clears
   			// active.
   			boolean condition = app.game.GameHelper.isPressed() && !GameUtils.isLocked();
   			
   			if (condition)
   			{
   				rawX = GameUtils.getRawX();
   				lastY = app.game2.GameUtils.getRawY();
    			
    			// A press outside the panel returns at once and leaves active and both points
    			// unchanged.
    			condition = (rawX >= ProxyHelper.getMinX(this) && rawX <= app.game.GameHelper.getMaxX(this) && lastY >= Helpers.getMinY(this) && lastY <= ParcelHelpers.getMaxY(this));
    			if (condition)
	    		{
    				condition = !isActive(this);
	    			if (condition)//First touch: anchor both points here.
	    			{
	    				startX = rawX;
	    				touchX = rawX;
	    				startY = lastY;
	    				touchY = lastY;
	    			}
	    			active = true;
	    			
	    			// The offset uses GameHelper.getX() and AppHelpers.getY(), not the raw
	    			// coordinates tested above.
	    			dx = GameHelper.getX() - getTouchX(this);
	    			dy = AppHelpers.getY() - getTouchY(this);
	    			
	    			distance = CallDispatcher.sqrt(distSq = app.game2.GameUtils.power(dx, 2) + app.game2.GameUtils.power(getDy(this), 2));
	    			
	    			// Movement of 4 or less on both axes returns early, which skips both the input
	    			// reset and the shot check.
	    			condition = GameUtils.abs(getDx(this)) > 4 || GameUtils.abs(getDy(this)) > 4;
	    			
	    			if (condition)//Ignore tiny movements.
	    			{
	    				angle = Helpers.atan2(getDx(this), getDy(this));
	        			
	        			//Finger still inside the ring: start follows the finger.
	        			if (app.game2.GameUtils.hitBox(getTouchX(this) - getRadius(this), getTouchY(this) - getRadius(this), getRadius(this) * 2, getRadius(this) * 2))
	        			{
	        				startX = GameHelper.getX();
	        				startY = AppHelpers.getY();
	        			}
	        			else
	        			{
	        				// This local shadows the distance field.
	        				int distance = getDistance(this);
	            			if (distance != 0)
	            			{
	            				// Integer projection onto the ring; with dx 30, dy 40, distance 50
	            				// and radius 28, the offset is (840 / 50, 1120 / 50) = (16, 22).
	            				startY = getDy(this) * getRadius(this) / distance;//Start placed on the ring toward the finger
	            				startX = getDx(this) * getRadius(this) / distance;//Start placed on the ring toward the finger
	            				startX += getTouchX(this);
	            				startY += getTouchY(this);
	            				
	            				//Remember the start while it stays inside the ring, else go back to the last one.
	            				if (app.game2.GameUtils.hitBoxAt(getTouchX(this) - getRadius(this), getTouchY(this) - getRadius(this), getRadius(this) * 2, getRadius(this) * 2, startX, startY))
	                			{
	            					fallbackX = getStartX(this);
	            					fallbackY = getStartY(this);
	            				}
	            				else
	            				{
	            					startX = getFallbackX(this);
	                				startY = getFallbackY(this);
	            				}
	            			}
	            			else
	            			{
	            				// A zero distance would divide by zero, so the last remembered
	            				// start point is reused.
	            				startX = getFallbackX(this);
	            				startY = getFallbackY(this);
	            			}
	        			}
	    			}
	    			else return;
	    			
	    			// Runs resetInput() only while Bridge.getInputState() is 0 or less.
	    			resetInputs(this);
	    			
	    			if (isStableFor(this, 2))//Shoot only if immobilized
	    			{
	    				//Map the aim angle to direction sectors.
	    				int angle = getAngle(this);
	    				// Angles 340 to 20 and 41 to 69 set sector 6; 70 to 110 set 8; 111 to 200
	    				// set 4; 201 to 249 set 2 and 4; 250 to 290 set 2; 291 to 339 set 2 and 6;
	    				// 21 to 40 set none. Each entry is set in both arrays. The return after
	    				// this skips the reset at the end of update().
	    				if ((angle <= 360 && angle >= 340) || (angle >= 0 && angle <= 20))
	        			{
	    					ProxyHelper.getSectors()[6] = true;
	    					GameHelper.getSectors()[6] = true;
	        			}
	    				else if (angle > 40 && angle < 70)
	        			{
	    					ProxyHelper.getSectors()[6] = true;
	        				GameHelper.getSectors()[6] = true;
	        			}
	    				else if (angle >= 70 && angle <= 110)
    					{
	    					ProxyHelper.getSectors()[8] = true;
	    					GameHelper.getSectors()[8] = true;
    	    			}
	    				else if (angle > 110 && angle < 120)
    					{
	    					ProxyHelper.getSectors()[4] = true;
	    					GameHelper.getSectors()[4] = true;
    	    			}
	    				else if (angle >= 120 && angle <= 200)
    					{
	    					ProxyHelper.getSectors()[4] = true;
	    					GameHelper.getSectors()[4] = true;
				    	}
	    				else if (angle > 200 && angle < 250)
        				{
	    					ProxyHelper.getSectors()[2] = true;
    	    				GameHelper.getSectors()[2] = true;
    	    				ProxyHelper.getSectors()[4] = true;
	    					GameHelper.getSectors()[4] = true;
				    	}
	    				else if (angle >= 250 && angle <= 290)
    					{
	    					ProxyHelper.getSectors()[2] = true;
    	    				GameHelper.getSectors()[2] = true;
    	    			}
	    				else if (angle > 290 && angle < 340)
    					{
	    					ProxyHelper.getSectors()[2] = true;
    						GameHelper.getSectors()[2] = true;
    						ProxyHelper.getSectors()[6] = true;
    						GameHelper.getSectors()[6] = true;
    	    			}
	    				return;
	    			}
	    		}
    			else return;
   			}
   			else
   			{
   				// Rest position: x is 45, and y sits 90 above maxY, or 45 above it in the wide
   				// layout.
   				touchX = 45;
    			startX = 45;
    			if (!PlatformHelpers.isWide(this)) {
            		touchY = CallDispatcher.getMaxY() - 90;
    	            startY = CallDispatcher.getMaxY() - 90;
            	} else {
            		touchY = CallDispatcher.getMaxY() - 45;
    	            startY = CallDispatcher.getMaxY() - 45;
            	}
    			active = false;
   			}
   			
   			resetInputs(this);
   		}
   		catch (Exception ex) {}
   	}

	/**
	 * Each static accessor casts obj to ShotAimer, so any other type throws ClassCastException. It
	 * returns the field only when its outside condition holds, and otherwise 0 or false.
	 */
	public static int getAngle(Object obj) {
		return app.game2.GameUtils.getFlags() >= 0 ? ((ShotAimer)obj).angle : 0;
	}

	public static int getDx(Object obj) {
		return PlatformHelpers.getCount() > 0 ? ((ShotAimer)obj).dx : 0;
	}

	public static int getStartX(Object obj) {
		return GameUtils.getPhase() >= 0 ? ((ShotAimer)obj).startX : 0;
	}

	public static int getStartY(Object obj) {
		return ParcelHelpers.getCode() < 0 ? ((ShotAimer)obj).startY : 0;
	}

	public static int getTouchX(Object obj) {
		return CallDispatcher.getIndex() <= 0 ? ((ShotAimer)obj).touchX : 0;
	}

	public static int getTouchY(Object obj) {
		return Helpers.getOffset() < 0 ? ((ShotAimer)obj).touchY : 0;
	}

	public static int getFallbackX(Object obj) {
		return GameUtils.getPhase() >= 0 ? ((ShotAimer)obj).fallbackX : 0;
	}

	public static int getFallbackY(Object obj) {
		return GameHelper.checkLevel() < 0 ? ((ShotAimer)obj).fallbackY : 0;
	}

	public static int getDistance(Object obj) {
		return ParcelHelpers.getCode() < 0 ? ((ShotAimer)obj).distance : 0;
	}

	public static boolean isActive(Object obj) {
		return GameHelper.checkLevel() <= 0 ? ((ShotAimer)obj).active : false;
	}

	/**
	 * Returns false without checking the slots when GameUtils.getPhase() is 0 or less.
	 */
	public static boolean isStableFor(Object obj, int accuracy) {
		return GameUtils.getPhase() > 0 ? ((ShotAimer)obj).isStable(accuracy) : false;
	}

	public static int getRadius(Object obj) {
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((ShotAimer)obj).radius : 0;
	}

	/**
	 * True only while the state is nonzero and the accessor reports an active aim touch.
	 */
	public boolean isShooting()
   	{
		return AppHelpers.getState() == 0 ? false : isActive(this);
   	}

	public static int getDy(Object obj) {
		return CallDispatcher.getIndex() <= 0 ? ((ShotAimer)obj).dy : 0;
	}

	public static void resetInputs(Object obj) {
		if (Bridge.getInputState() > 0) return;
		((ShotAimer)obj).resetInput();
	}
}
