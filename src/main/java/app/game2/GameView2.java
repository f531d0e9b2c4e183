/*
 * Shows a panel that lists items, one row each with three layered tile images, a name and a
 * formatted amount, and lets the player pick a row by touch. The constructor centres the panel on
 * the screen, and init(byte) then lays out one row per item and places two dialog controls along
 * the panel's bottom edge. update switches the animation phase from the tick counter, forwards
 * button clicks and moves the selection to the touched row. handleMessage turns message 1 into a
 * request for the selected item and message 2 into a screen change. The fields are read back
 * through static accessors, which return either the real value or 0/null depending on their
 * guards.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.FieldAccess;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class GameView2 extends BaseCodec implements 
Renderable2
 {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static Frame[] frames;
    public static int defaultFlags;
    public static Object savedState;
    public static Object session;
    public static int soundId;

      	/**
      	 * Encoded text is read through getTable(); the decode calls take slices by start and
      	 * length (0/1, 1/1, 2/8, 10/6), which together cover all 16 entries.
      	 */
      	private static final short[] encodedStrings = {2732, 3080, 3277, 3195, 3316, 3259, 3324, 3322, 3318, 3326, 1425, 1463, 6936, 1509, 1463, 1444};
		 /**
		  * Panel rectangle as {x, y, width, height}; the width is also used as each row's width.
		  */
		 private int[] bounds;
		 private int[] xs;
		 /**
		  * Index of the highlighted row; handleMessage sends no request when it is -1.
		  */
		 int selected;
		 /**
		  * Either 0 or 1; it picks the first index into the tile offset table, so the images
		  * alternate between two poses.
		  */
		 private int phase;
		 private int[] ys;
		 public DialogView2[] dialogs;
		 public static Item[] items;
		 /**
		  * Added to each row's x for hit testing, and offsetY is also added to the row's y when
		  * drawing, so both the touch area and the drawing sit 35 pixels up and to the left.
		  */
		 private int offsetX;
		 private int offsetY;
	  
		public GameView2() {
   // Example with an 800x480 screen: xs = {300, 300} and bounds = {250, 140, 300, 200}, a 300x200
   // panel centred on the screen.
   int uWidth = Bridge.getScreenWidth();

   xs = new int[]{
       uWidth / 2 - 100, uWidth / 2 - 100};
   selected = 0;

   // Both rows start at y 0 until init(byte) lays them out again.
   ys = new int[2];
   bounds = new int[]{
       uWidth / 2 - 150, CallDispatcher.getScreenHeight() / 2 - 100, 300, 200};
   offsetY = -35;
   offsetX = -35;
}
// Field accessors; each returns the field only while its guard check passes.
public static short[] getTable() {
   return  PlatformHelpers.guard()>= 0? encodedStrings : null;
}
public static int getOffsetX(Object object) {
   return  AppHelpers.guard()<= 0? ((GameView2)object).offsetX : 0;
}
public static int getOffsetY(Object object) {
   return  _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ()> 0? ((GameView2)object).offsetY : 0;
}
public static int[] getYs(Object object) {
   return  CallDispatcher.guard()<= 0? ((GameView2)object).ys : null;
}
public static int getPhase(Object object) {
   return  Bridge.guard()< 0? ((GameView2)object).phase : 0;
}
public static int getSelected(Object object) {
   return  PlatformHelpers.guard()> 0? ((GameView2)object).selected : 0;
}
public static int[] getBounds(Object object) {
   return  ParcelHelpers.guard()< 0? ((GameView2)object).bounds : null;
}
public static int[] getXs(Object object) {
   return  Bridge.guard()<= 0? ((GameView2)object).xs : null;
}

    @Override
    public void handleMessage( int msg,  Object data) {
        switch (msg) {
            case 1:
                // The item comes from the same FieldAccess.getItems() list that draw walks, so the
                // index matches the highlighted row.
                if (getSelected(this) != -1) {
                    CallDispatcher.beginAction();
					
                    GameUtils.dispatch(Helpers.session(), 
					ViewUtils.createRequest(FieldAccess.getItems()[getSelected(this)]));
                }
                break;
				
            case 2:
                CallDispatcher.showScreen(GameHelper.currentScreen(), AppHelpers.nextScreen());
				
                break;
				
        }
    }

    @Override
    public void update() {
        // Ticks whose last digit is 3 to 9 give phase 1 and 0 to 2 give phase 0, so for example
        // tick 23 gives phase 1; the pose stays up for 7 of every 10 ticks.
        if (Helpers.tick() % 10 > 2) {

            phase = 1;
        } else {

            phase = 0;
        }
        for ( int i = 0; i < FieldAccess.getButtons(this).length; i++) {
            if (GameHelper.isClicked(FieldAccess.getButtons(this)[i])) {
                CallDispatcher.handleClick(FieldAccess.getButtons(this)[i]);
            }
        }
        // Each row's touch area is the panel width by 60 pixels; a press selects that row and
        // stops the loop, while a touch without a press clears the pending press.
        for ( int i = 0; i < getXs(this).length; i++) {
            if (ViewUtils.isTouched(getXs(this)[i] + getOffsetX(this), getYs(this)[i] + getOffsetY(this), 
			getBounds(this)[2], 60)) {
                if (GameHelper.isPressed()) {
                    selected = i;
                    break;
                } else {
                    Bridge.clearPress();
                }
            }
        }
        // The base update runs only after this screen has handled clicks and the selection.
        super.update();
    }

    @Override
    public void onLeave() {
        // Leaving clears flags held by other screens, then restores the saved state before the
        // base class finishes leaving.
        MainScreen.menuVisible = false;
        Unit2.selecting = false;
        GameScene.locked = false;
        MainScreen.popupVisible = false;

        ParcelHelpers.restore(Helpers.savedState());
        super.onLeave();
    }

    @Override
    public void draw(DrawCanvas canvas) {
        // The background is drawn outside the try, so it appears even when later drawing throws.
        ViewUtils.drawBackground(canvas);
        try {
            // The panel is drawn 10 pixels wider on each side than bounds, with x at -10 and width
            // at +20.
            Bridge.drawPanel(canvas, getBounds(this)[0] - 10, getBounds(this)[1], 
			getBounds(this)[2] + 20, getBounds(this)[3], 0xffffff, true);
            if (FieldAccess.getButtons(this) != null) {
                for ( int j = 0; j < FieldAccess.getButtons(this).length; j++) {

                    AppHelpers.drawButton(
					FieldAccess.getButtons(this)[j], canvas);
                }
            }
			
            if (FieldAccess.getItems() != null) {

                // Rows are indexed into xs and ys by item index; if there are more items than
                // rows, the exception is caught below and the remaining drawing in the try is
                // skipped.
                for ( int j = 0; j < FieldAccess.getItems().length; j++) {

                    Bridge.drawPanel(canvas, getXs(this)[j] - 20, getYs(this)[j] + getOffsetY(this),
                        getBounds(this)[2], 60, 0xffffff, false);

                    Frame[] frames = ParcelHelpers.getFrames();

                    Frame frame1 = frames[Bridge.firstFrameIndex(FieldAccess.getItems()[j])];
                    Frame frame2 = frames[ProxyHelper.secondFrameIndex(FieldAccess.getItems()[j])];
                    Frame frame3 = frames[AppHelpers.thirdFrameIndex(FieldAccess.getItems()[j])];

                    Tile[] tiles1 = ViewUtils.getTiles(frame1);
                    // Each entry in the offset table is {tile index, dx, dy}, chosen by phase and
                    // then by layer 0 to 2; dy is subtracted, so a positive value moves the tile
                    // up.
                    int[] location = FieldAccess.getTileOffsets()[getPhase(this)][0];
                    Tile tile1 = tiles1[location[0]];
                    ParcelHelpers.drawImage(canvas, ProxyHelper.getImage(tile1),
                        getXs(this)[j] + location[1] + GameUtils.getTileOffsetX(tile1),
                        getYs(this)[j] - location[2] + Bridge.getTileOffsetY(tile1), 0, 0);

                    Tile[] tiles2 = ViewUtils.getTiles(frame2);
                    int[] location2 = FieldAccess.getTileOffsets()[getPhase(this)][1];
                    Tile tile2 = tiles2[location2[0]];
                    ParcelHelpers.drawImage(canvas, ProxyHelper.getImage(tile2),
                        getXs(this)[j] + location2[1] + GameUtils.getTileOffsetX(tile2),
                        getYs(this)[j] - location2[2] + Bridge.getTileOffsetY(tile2), 0, 0);

                    Tile[] tiles3 = ViewUtils.getTiles(frame3);
                    int[] location3 = FieldAccess.getTileOffsets()[getPhase(this)][2];
                    Tile tile3 = tiles3[location3[0]];
                    ParcelHelpers.drawImage(canvas, ProxyHelper.getImage(tile3),
                        getXs(this)[j] + location3[1] + GameUtils.getTileOffsetX(tile3),
                        getYs(this)[j] - location3[2] + Bridge.getTileOffsetY(tile3), 0, 0);

                    // The selected row uses the selected font for both of its text lines and the
                    // other rows use the normal font; the second line sits one line height below
                    // the name.
                    if (getSelected(this) == j) {
                        GameHelper.drawText(GameHelper.getSelectedFont(), canvas,
						Helpers.getName(FieldAccess.getItems()[j]),
                            getXs(this)[j] + getBounds(this)[2] - 25, 
							getYs(this)[j] + getOffsetY(this), 1);
                        // The line is built from the prefix, a one-entry decoded slice and the
                        // formatted amount; each branch decodes a different slice with a different
                        // key.
                        StringBuilder builder = new StringBuilder();
                        CallDispatcher.append(builder, FieldAccess.getPrefix());
                        CallDispatcher.append(builder, GameHelper.decodeString(getTable(), 0, 1, 2700));
                        CallDispatcher.append(builder, ParcelHelpers.formatValue(
						  Bridge.getAmount(FieldAccess.getItems()[j])));
                        GameHelper.drawText(GameHelper.getSelectedFont(), canvas,
                          Bridge.buildString(builder),
                            getXs(this)[j] + getBounds(this)[2] - 25,
                            getYs(this)[j] + getOffsetY(this) + GameHelper.getLineHeight(GameHelper.getSelectedFont()), 1);
                    }
                    else
                    {
                        GameHelper.drawText(ParcelHelpers.getNormalFont(), canvas,
						Helpers.getName(FieldAccess.getItems()[j]),
                            getXs(this)[j] + getBounds(this)[2] - 25, getYs(this)[j] + getOffsetY(this), 1);
                        StringBuilder builder = new StringBuilder();
                        CallDispatcher.append(builder, FieldAccess.getPrefix());
                        CallDispatcher.append(builder, CallDispatcher.decodeString(getTable(), 1, 1, 3112));
                        CallDispatcher.append(builder, ParcelHelpers.formatValue(
					  Bridge.getAmount(FieldAccess.getItems()[j])));
                        GameHelper.drawText(ParcelHelpers.getNormalFont(), canvas,
					  Bridge.buildString(builder),
                            getXs(this)[j] + getBounds(this)[2] - 25, 
							getYs(this)[j] + getOffsetY(this) + 
							GameHelper.getLineHeight(ParcelHelpers.getNormalFont()), 1);
                    }
                }
            }
        } catch (Exception e) {
           // Drawing errors are ignored; the base screen is still drawn.
        }
        super.draw(canvas);
    }

    /**
     * The byte is signed, so at most 127 rows, and a negative value makes the array allocation
     * throw. Example with bounds {250, 140, 300, 200} and size 2: xs = {270, 270} and ys = {190,
     * 260}. With 70-pixel spacing and 60-pixel rows, this leaves a 10-pixel gap between rows.
     */
    public void init(byte sData) {
        int  size = (int) sData;
        xs = new int[size];
        ys = new int[size];
        for (int i = 0; i < size; i++) {
            getXs(this)[i] = getBounds(this)[0] + 20;
            getYs(this)[i] = getBounds(this)[1] + i * 70 + 50;
        }

        // Only slot 1 is filled, so slot 0 stays null.
        dialogs = new DialogView2[2];

        // With the example bounds, this control sits at (390, 310), 160 pixels left of the panel's
        // right edge and 30 pixels above its bottom.
        dialogs[1] = new DialogView2(
		ViewUtils.decodeString(getTable(), 2, 8, 3227), this, 1, null,
            getBounds(this)[0] + getBounds(this)[2] - 80 - 80, 
			getBounds(this)[1] + getBounds(this)[3] - 30
           );

        // This writes into the existing buttons array, so that array must already hold at least
        // one slot; the control lands at (470, 310) with the example bounds.
        FieldAccess.getButtons(this)[0] = new DialogView2(
		PlatformHelpers.decodeString(getTable(), 10, 6, 1477), this, 2, null,
            getBounds(this)[0] + getBounds(this)[2] - 80, 
			getBounds(this)[1] + getBounds(this)[3] - 30);
    }
}
