/*
 * An on-screen text box that mirrors its contents into the matching game input panels, the ones
 * whose panel id equals this view's id. Text reaches those panels four ways: on each redraw when
 * the text has changed, when focus is lost, on Enter or Back, and on the listed editor actions.
 * The last three also hide the soft keyboard and send event 2 to the main activity. Position,
 * visibility, box size and the repeat delay are static fields, so every instance shares them.
 * Keyboard calls and the cached-text read are each gated by a guard value from a helper.
 */
package app.core2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.PlatformHelpers;
import app.game.ViewHelpers;

import app.game2.BoardRenderer;
import app.game2.Bridge;
import app.game2.ConnectionManager;
import app.game2.EditorActionAdapter;
import app.game2.InputPanel;
import app.game2.ParcelHelpers;
import app.game2.ProxyHelper;
import app.game2.UiHelpers;

import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

public class GameEditText extends EditText {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static ConnectionManager target;
    public static long touchTimeout;

	public static int boxWidth;
	public static  int boxHeight;
	public static boolean visible;
	public RelativeLayout.LayoutParams layoutParams;
	String text;
	public static int posX;
	public static int posY;
	public int slot;
	/** True while the box is shown for typing; touches and keys clear inputEnabled; dirtyFlag marks text to copy back; textLimit is the longest text an editor takes: 15, the longest name the creation screen sends. */
	public static boolean active;
	public static boolean inputEnabled = true;
	public static boolean dirtyFlag;
	public static int textLimit = 15;
	// Encoded string table
	private static final short[] keyTable = {1475, 1476, 1498, 1503, 1502, 1525, 1479, 1487, 1502, 1474, 1477, 1486, 2018, 2021, 2043, 2046, 2047, 2004, 2022, 2030, 2047, 2019, 2020, 2031, 1474, 1481, 1472, 1487, 1478, 1476, 1409, 1479, 1486, 1474, 1492, 1490, 570, 568, 559, 562, 564, 565, 530, 575, 614, 635};

	static {
		// Sizes are in coordinate units: with a unit of 3 the box is 300 by 105 pixels.
		int COORDINATE_UNIT =  GameUtils.getCoordinateUnit();
		boxWidth = 100*COORDINATE_UNIT;
		boxHeight = 35*COORDINATE_UNIT;
		visible = false;
	}

	public GameEditText(Context context, int width, int height){
		super(context);
         // Seeds the cached copy that onDraw compares against, so a fresh view with default text
         // pushes nothing on its first draw.
         text = ViewHelpers.getDefaultText();
		
		CallDispatcher.setFocusable(this, true);
	
		AppHelpers.setFocusableInTouchMode(this, true);

		GameUtils.initView(this, width, height);
	}
	
	/**
	 * Returns the cached text only when AppHelpers.guardValue() is negative; otherwise it returns
	 * null, and onDraw compares null with the live text.
	 */
	public static String getTextOrNull(Object object) {
		String text = null;
		if(AppHelpers.guardValue()  < 0 )
			text = ((GameEditText)object).text;
		return text;
	}
	
	/**
	 * Both wrappers act only when GameHelper.guardValue() is zero or negative; otherwise the
	 * keyboard call is skipped.
	 */
	public static void hideIfNeeded(Object object) {
		if(GameHelper.guardValue() <= 0)
			((GameEditText)object).hideKeyboard();
	}
	
	public static void showIfNeeded(Object object) {
		if(GameHelper.guardValue() <= 0)
			((GameEditText)object).showKeyboard(); 
	}

    public GameEditText self = this;

	private void hideKeyboard()
	{
		// The service name comes from table entries 0 to 11 decoded with key 1450; the keyboard is
		// hidden against this view's window token.
		InputMethodManager mgr1 = (InputMethodManager)UiHelpers.getSystemService(UiHelpers.getContext(),  ProxyHelper.decodeString(getKeyTable() , 0 , 12 , 1450));
		GameUtils.hideSoftInput(mgr1 , GameUtils.getWindowToken(this) , 0 );
	}

	private void showKeyboard()
	{

		// While an overlay is active the keyboard is not raised, even though the view may still
		// take focus.
		if(CallDispatcher.getActiveOverlay() !=null)
		{
			return;
		}
		InputMethodManager mgr2 = (InputMethodManager)UiHelpers.getSystemService(UiHelpers.getContext(), AppHelpers.decodeString(getKeyTable() , 12 , 12 , 1931));
		PlatformHelpers.showSoftInput(mgr2 , this , 0);
	}

    public static short[] getKeyTable (){
        // Yields null when ProxyHelper.guardValue() is negative, and every decode call then
        // receives a null table.
        short[] table = ProxyHelper.guardValue() >= 0 ? keyTable : null;
        return  (table);
    }




	public String getString () {
		return UiHelpers.asString(( AppHelpers.getText(this)));
	}
	
	// Copies changed text into the matching input panel
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		String t = getTextOrNull(this);
		// A nonzero compare result means the live text differs from the cache. The cache is
		// updated first, so the same text is pushed only once and not on every frame.
		if(Helpers.compare(t ,  UiHelpers.getTextString(this) )!=0) {
		text =  UiHelpers.getTextString(this);
		for(int i=0; i<  Helpers.size(Helpers.getPanels()); i++) {
			if ( AppHelpers.getPanelId( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ) ==  AppHelpers.getViewId(this)) {
				PlatformHelpers.setPanelText(( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ),  UiHelpers.getTextString(this));
			}
		}
		}
	}

	@Override
	public void onFocusChanged(boolean focused, int direction,Rect previouslyFocusedRect) {
		// Logs a message decoded from table entries 24 to 35 with key 1441 on every focus change.
		ViewHelpers.log(GameUtils.decodeString(getKeyTable(), 24, 12, 1441) );

		// On losing focus the text is committed to each matching panel, with one event sent per
		// match, and the box is marked inactive. Gaining focus only raises the keyboard.
		if (!focused){
			hideIfNeeded(this);
			for(int i=0; i< Helpers.size(Helpers.getPanels()); i++) {
				if ( AppHelpers.getPanelId( (InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)) ==  AppHelpers.getViewId(this)) {
					PlatformHelpers.setPanelText(( (InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)),  UiHelpers.getTextString(this));
					CallDispatcher.sendEvent( ( MainActivity) ParcelHelpers.getActivity() , 2, this);
				}
			}
			GameHelper.setActiveState(this, false);
		} else {
			showIfNeeded(this);
		}
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The commit then retargets in a fixed order: the active target, then the current
		// renderer's manager, then the other renderer's. Each is used only if valid or shown and
		// non-null, and the last one applied wins.
		if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK) {
			hideIfNeeded(this);
			for (int i = 0; i < Helpers.size(Helpers.getPanels()); i++) {
				if (AppHelpers.getPanelId((InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)) == AppHelpers.getViewId(this)) {
					PlatformHelpers.setPanelText(((InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)), UiHelpers.getTextString(this));
					CallDispatcher.sendEvent((MainActivity) ParcelHelpers.getActivity(), 2, this);
					if (Helpers.isValid(Bridge.getActiveTarget())) {

						CallDispatcher.setTarget(ParcelHelpers.toTarget(Bridge.getActiveTarget()));
						ProxyHelper.selectPanel(GameHelper.getPanel(Bridge.getActiveTarget()));

					}


					BoardRenderer obj1 = Helpers.getCurrentRenderer();
					if (obj1 != null) {
						if (Bridge.isShown(obj1)) {

							ConnectionManager pProfile = CallDispatcher.getManager(obj1);
							if (pProfile != null) {

								CallDispatcher.setTarget(ParcelHelpers.toTarget(pProfile));
								ProxyHelper.selectPanel(GameHelper.getPanel(CallDispatcher.getManager(Helpers.getCurrentRenderer())));

							}
						}
					}
					obj1 = PlatformHelpers.getOtherRenderer();
					if (obj1 != null) {
						if (Bridge.isShown(obj1)) {
							ConnectionManager pProfile = CallDispatcher.getManager(obj1);
							if (pProfile != null) {

								CallDispatcher.setTarget(ParcelHelpers.toTarget(pProfile));
								ProxyHelper.selectPanel(GameHelper.getPanel(CallDispatcher.getManager(PlatformHelpers.getOtherRenderer())));
							}
						}
					}
				}
			}
			GameHelper.setActiveState(this, false);
		}

		// This key code is consumed here and never reaches the base class, even when the commit
		// above has run.
		if(keyCode==0xB0) {
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	@Override
	public boolean onTouchEvent (MotionEvent event) {
		// For each matching panel, a touch inside a 35-unit square at x = (panel size − 35) units,
		// y = 0 selects that panel and focuses this view. Example: size 100, unit 2 puts the
		// square at x 130, 70 wide. The touch is always passed on to the base class as well.
		for(int i=0; i< Helpers.size(Helpers.getPanels()); i++) {
			if ( AppHelpers.getPanelId((InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)) ==  AppHelpers.getViewId(this)) {
				int touchY = ParcelHelpers.getPanelSize( ((InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)) );
				int COORDINATE_UNIT =  GameUtils.getCoordinateUnit();
				if ( UiHelpers.isPointInRect((touchY - 35) *COORDINATE_UNIT, 0, COORDINATE_UNIT*35, COORDINATE_UNIT*35, (int)ProxyHelper.getX(event), (int)ProxyHelper.getY(event)) ){
					ProxyHelper.selectPanel(  ( (InputPanel) CallDispatcher.getAt(Helpers.getPanels(), i)) );
					PlatformHelpers.focusView(this);
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	public void setMaxTextInput(int length) {
		// Replaces any existing filters with this single length filter.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(length);

		PlatformHelpers.setFilters(this,FilterArray);
	}
	
	public void setText(String text) {
		ParcelHelpers.setText(this, text, Helpers.getBufferType());
		// Keeps the cache in step, so the next onDraw sees no change and does not echo this text
		// back to the panels.
		this.text = text;
	}
	
	public void setVisible(boolean value) {
	    visible = value;
		// INVISIBLE keeps the view's layout space, and the static flag is shared by all instances.
		Bridge.setVisibility(this, value ? View.VISIBLE : View.INVISIBLE);
	}
    
	public void setmyInputType(int type) {
		// Codes 0 and 3 map to input type 1, code 1 to type 2, and code 2 to type 1 plus the
		// number key listener; any other code leaves the type unchanged.
		switch (type) {
        	case 0:
        	case 3:
                GameHelper.setInputType(this,1);
        		break;
        	case 1:
        		GameHelper.setInputType(this,2);
        		break;
        	case 2:
        		GameHelper.setInputType(this,1);
        		GameUtils.setKeyListener(this,Helpers.getNumberKeyListener() );
        		break;
		}       
    }

	public void onEditorAction(TextView v, int actionId, KeyEvent event) {

		StringBuilder builder = new StringBuilder();
		// Logs a prefix decoded from table entries 36 to 45 with key 603, followed by the action
		// id.
		CallDispatcher.append(builder, CallDispatcher.decodeString(getKeyTable() , 36, 10, 603));
		UiHelpers.appendInt(builder, actionId);
		ViewHelpers.log(Bridge.buildString(builder));


		// Same commit-and-retarget sequence as Enter or Back, except that each matching panel is
		// also deselected and the box is not marked inactive. Other action ids are only logged.
		if(actionId==6 || actionId==5 || actionId==4) {
			hideIfNeeded(this);
			for(int i=0; i<  Helpers.size(Helpers.getPanels()); i++) {
				if ( AppHelpers.getPanelId( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ) ==  AppHelpers.getViewId(this)) {
					PlatformHelpers.setPanelText(( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ),  UiHelpers.getTextString(this));
					((InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i)).selected = false;
					CallDispatcher.sendEvent( ( MainActivity) ParcelHelpers.getActivity() , 2, this);
					
					if (Helpers.isValid(Bridge.getActiveTarget())) {

						CallDispatcher.setTarget(ParcelHelpers.toTarget(Bridge.getActiveTarget()));
						ProxyHelper.selectPanel(GameHelper.getPanel(Bridge.getActiveTarget()));

					}

					BoardRenderer  obj =  Helpers.getCurrentRenderer();
					if(obj!=null) {
						if ( Bridge.isShown(obj)) {
							ConnectionManager pProfile = CallDispatcher.getManager(obj);
							if (pProfile != null) {
								CallDispatcher.setTarget(ParcelHelpers.toTarget(pProfile));
								ProxyHelper.selectPanel(GameHelper.getPanel(CallDispatcher.getManager(Helpers.getCurrentRenderer())));
							}
						}
					}
					BoardRenderer obj2 = PlatformHelpers.getOtherRenderer();
					if(obj2!=null) {
						if ( Bridge.isShown(obj2)) {

							ConnectionManager pProfile = CallDispatcher.getManager(obj2);
							if (pProfile != null) {
								CallDispatcher.setTarget(ParcelHelpers.toTarget(pProfile));
								ProxyHelper.selectPanel(GameHelper.getPanel(CallDispatcher.getManager(PlatformHelpers.getOtherRenderer())));
							}
						}
					}

				}
			}
		}
	}

	public void configure(int width, int height){
		// Listener, layout, look and length limit are all applied here rather than in the
		// constructor. The limit comes from Bridge.getTextLimit(), not from textLimit.
		PlatformHelpers.setImeOptions(this, 268435462);
		
		CallDispatcher.setOnEditorActionListener(this, new EditorActionAdapter(this));
		
		// Starts at the top-left corner; setPosition later moves the box by editing the view's
		// current margins.
		layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.leftMargin = 0;
		layoutParams.topMargin = 0;
		
		//Set the EditText's layout parameters.
		AppHelpers.setLayoutParams(this, layoutParams);
		
		ViewHelpers.setBackgroundColor(this,0);
		
		CallDispatcher.setTextColor(this,-256);
		CallDispatcher.setTypeface(this, Bridge.getTypeface());

		GameUtils.setSingleLine(this);
		setMaxTextInput(Bridge.getTextLimit());
		// Screens whose size value is below 400 get 14 and the rest get 16.
		GameHelper.setTextSize(this,(CallDispatcher.getScreenSize()<400)? 14.0f : 16.0f);

	}

	/** Sets how long, in ms, a held touch waits before it repeats. */
	public void setRepeatDelay(int delay) {
		// Static, so the last call from any instance sets the value for all of them.
		touchTimeout = delay;
	}

	public void setPosition(int x, int y) {
		// The static coordinates are overwritten before the layout margins, so they hold the last
		// position set on any instance.
		posX = x;
		posY = y;
		RelativeLayout.LayoutParams _layoutParams = ProxyHelper.getLayoutParams(this);
		
		_layoutParams.leftMargin = x;
		_layoutParams.topMargin = y;

		AppHelpers.setLayoutParams(this, _layoutParams);		
	}

	public void deselectAll() {
		hideIfNeeded(this);
		for(int i=0; i<  Helpers.size(Helpers.getPanels()); i++) {
			if ( AppHelpers.getPanelId( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ) ==  AppHelpers.getViewId(this)) {
				// Matching panels are reset to the default text and deselected, while this view's
				// own text is left as it is.
				PlatformHelpers.setPanelText(( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ),  ViewHelpers.getDefaultText());
				( (InputPanel)  CallDispatcher.getAt(Helpers.getPanels(), i) ).selected = false;
				
				CallDispatcher.sendEvent( ( MainActivity) ParcelHelpers.getActivity() , 2, this);	
			}
		}
	}

	public void reloadText() {
        // The cache is not updated here. If getTextOrNull returns the cache and it differed, the
        // next onDraw pushes the default text to the matching panels.
        ParcelHelpers.setText(this,ViewHelpers.getDefaultText(),Helpers.getBufferType());
	}

	/** Selects the characters from start to end, kept inside the text. */
	public void setRange(int start, int end) {
		int length = getText().length();
		// Both ends are clamped to between 0 and the text length: with 5 characters, setRange(-2,
		// 9) selects 0 to 5.
		setSelection(Math.max(0, Math.min(start, length)), Math.max(0, Math.min(end, length)));
	}
}
