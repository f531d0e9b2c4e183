/*
 * A centred, scrollable panel that lists items with a title, an icon for the chosen item, and
 * per-row amount or level text. layoutItems fixes the panel rectangle and rebuilds the shared
 * Estimator, updateSelection moves the selection from input flags, and updateScroll eases the
 * scroll position toward its target each frame; drawItems then paints from that state. onMessage
 * reports the chosen item's code on the message bus. All geometry and index reads go through the
 * static accessors, which return the field only while their gate call passes and otherwise return
 * 0, null or false.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.PlatformHelpers;

public class ListView implements Renderable2
{
	/** State that the accessor hubs read; set by the code that owns it. */
	public boolean detached;
	public Object owner;
	/** The kind picker open over the world (ServerLink.MSG_PICKER), null when none. */
	public static ListView shown;
	/**
	 * The table is handed out only while ProxyHelper.probe() is positive; otherwise callers
	 * receive null.
	 */
	public static short[] getCodes() { return ( ProxyHelper.probe() > 0 ) ? codes : null; }
	/**
	 * Replaced by a new Estimator on every layoutItems call, so anything holding the old one stops
	 * tracking the current layout.
	 */
	public static Estimator sharedEstimator;
	DialogView2 titleView, header, footerView;
	/**
	 * -1 means nothing is chosen (see clear); onMessage and the icon drawing in drawItems act only
	 * when this is 0 or more.
	 */
	int lastIndex;
	boolean compact;
	/**
	 * Rows start padding pixels below originY, and each row is rowHeight pixels tall.
	 */
	int padding, viewHeight, rowHeight;
	/**
	 * Holds the item count after layoutItems and is reset to 0 by clear.
	 */
	public int scrollOffset;
	int selectedIndex;
	public ItemList items;
	int originX;
	int originY;
	int viewWidth;
	public int contentHeight;
	public int scrollPos;
  public boolean scrolling, smooth;
  boolean pending;
	public int velocity;
	public String label;

  /**
   * Read through unpack at fixed offsets: entries 0 to 5 for the list's initial contents, and
   * entries 6 and 7 singly for the amount and level texts.
   */
  private static final short codes[]=
	{
		0x01B6, 0x0189, 0x01B4, 0x01A5,0x01AD,0x01B3, 0x0B55, 0x0C66
	};
	
  /**
   * The header view is not created here, so getHeaderView yields null until it is set, and
   * updateSelection and drawItems pass that null on.
   */
  public ListView()
  {
		rowHeight = 24;
	  scrollOffset = 0; 
		padding = 50;
		items = new ItemList( app.core.Helpers.unpack( getCodes(), 0,6, 0x01C0 ));                                                                      
		titleView = new DialogView2( app.game.GameHelper.style(), this, 1, null );
		footerView = new DialogView2( app.core.Helpers.style(), this, 2, null );
  }


  @Override
  public void onMessage( int command, Object msg )
  {
	    
    // Command 2 only prepares the view; the rest of the handling runs for command 1 alone.
    if ( command == 2 )
	    ProxyHelper.prepare(this);
                     
		if ( command == 1 )
		{
      // Acts only while attached, and only in the non-compact branch when lastIndex is at least 0.
      // The item's code is narrowed to a byte, so values outside -128..127 wrap.
      if ( ! app.game.PlatformHelpers.isDetached( this ) )
      {
			if ( ! isCompact( this ) )
			{
        if ( getLastIndex( this ) >= 0 )
        {
	        ProxyHelper.prepare( this );

   	      // With nothing active for the active key, message type 2 goes to this view's owner;
   	      // otherwise type 4 goes with the default tag.
   	      if ( ProxyHelper.peek( GameHelper.activeKey() ) == null )
          	Helpers.sendMessage( Helpers.messageBus(),
          		(byte) 2,
          			(byte)app.game.GameUtils.toCode( (ItemKind) ViewUtils.get(app.game.PlatformHelpers.items(), getLastIndex( this ) )
           					), Helpers.ownerOf( this ) );
          else
          	Helpers.sendMessage( Helpers.messageBus(),
      				(byte) 4,
      					(byte) app.game.GameUtils.toCode( (ItemKind) ViewUtils.get(app.game.PlatformHelpers.items(), getLastIndex( this ) )
           				), app.game.GameHelper.defaultTag() );
        }
			}
			else
      {
        if ( getLastIndex( this ) >= 0 )
        {
          CharacterProfile sel =
            ( CharacterProfile )ViewUtils.get( app.game.GameHelper.compactItems( this ),
              getSelectedIndex( this ));

        }
      }
 			}
		}

  }
	

	/**
	 * Eases scrollPos toward the target Y once per frame, then clears scrolling when the bottom is
	 * reached.
	 */
	public void updateScroll()
	{
    Estimator sel = app.game.PlatformHelpers.selected();
    if ( sel != null )
      app.game.GameHelper.track( sel );
    int scrollStart = GameHelper.currentY( this );
		int scrollLimit = app.game.GameUtils.targetY( this );
  	if ( scrollStart != scrollLimit )
    {
      // move by an eighth of the scaled distance, keeping the low bits apart
      int step = ( velocity = ( scrollLimit - scrollStart ) << 2 ) + CallDispatcher.accel(this);
      scrollPos = scrollStart + ( step >> 3 );
    	accel_copy = step & 0xf;
    }
		// Snaps straight to the target once the remaining distance is under 10, so the easing
		// cannot crawl forever.
		if ( app.game.PlatformHelpers.distance( scrollLimit - GameHelper.currentY(this)  ) < 10 )
			scrollPos  = app.game.GameUtils.targetY(this);
		int current = GameHelper.currentY(this);
		// Scrolling stops only when both the current and the target Y have reached bottom. For
		// example, originX 75 and width 170 give bottom 235.
		int bottom = getOriginX(this)+getViewWidth(this)-10;
		if ( current >= bottom &&
        app.game.GameUtils.targetY(this) >= bottom )
		  scrolling = false;
	}

	public void scrollTo( boolean animated )
	{
		// A scroll requested while something is active for the active key also marks the list
		// pending.
		if ( ProxyHelper.peek( GameHelper.activeKey() ) != null )
		  pending = true;                                                        
		scrolling = true;
		smooth = animated;
		app.game.GameUtils.requestLayout( this );
	}
		

	public void onCanvas( DrawCanvas canvas )
  {
	}

  /**
   * Lays out the title, footer and header views when their flag (12, 13 or 5) is set or the view
   * is visible, then applies selection moves.
   */
  public void updateSelection()
  {
		DialogView2 titleView;
		if ( ( titleView = getTitleView(this) ) != null ) {
			if ( ( GameHelper.flags())[12] || ViewUtils.isVisible( titleView ) )
        CallDispatcher.layoutView(getTitleView(this));
    }
		if ( ( titleView = getFooterView(this) ) != null )
			if ( ( GameHelper.flags())[13] ||
          ViewUtils.isVisible( titleView ) )
        CallDispatcher.layoutView(getFooterView(this));
		if ( ( titleView = getHeaderView(this) ) != null )
			if ( ( GameHelper.flags())[5] || ViewUtils.isVisible( titleView ) )
        CallDispatcher.layoutView(getHeaderView(this));

    if ( ! app.game.PlatformHelpers.isDetached( this ) )
    {
		  // This return also skips endFrame and tick, so a frame with no selected estimator never
		  // reaches them.
		  if ( app.game.PlatformHelpers.selected() == null ) return;
		  if ( Helpers.isEnabled() )
      {
	  		ParcelHelpers.select( app.game.PlatformHelpers.selected() );
		  	selectedIndex = Helpers.indexFor( app.game.PlatformHelpers.selected() );
      }

		  boolean[] comboFlags = GameHelper.flags();
		  if ( comboFlags[ 2 ] )
      {
  			// Each move flag is cleared once consumed, so one press moves one row. Moving up from
  			// 0 wraps to the last item; with 5 items, index 0 becomes 4.
  			comboFlags[2] = false;
  			selectedIndex = ( getSelectedIndex(this) > 0 ) ? getSelectedIndex(this) - 1 : ProxyHelper.itemCount(this)-1;
        Estimator sel = app.game.PlatformHelpers.selected();
        // Sets the scroll target to index times the estimator's span, which keeps the chosen row
        // in view.
        AppHelpers.setTarget(  sel , getSelectedIndex(this)*ViewUtils.spanOf( sel ) );
     	}
      comboFlags = GameHelper.flags();

      if ( comboFlags[ 8 ] )
      {
  			comboFlags[8] = false;
  			// Moving down from the last item wraps to 0; with 5 items, index 4 becomes 0.
  			selectedIndex = ( getSelectedIndex(this) < ProxyHelper.itemCount(this)-1 )
            ? getSelectedIndex(this) + 1 : 0;
        Estimator sel = app.game.PlatformHelpers.selected();
        AppHelpers.setTarget(  sel , getSelectedIndex(this)*ViewUtils.spanOf( sel ) );
      }

  		int index = getSelectedIndex(this);
  		// lastIndex keeps the last valid choice, because -1 is never copied over it.
  		if ( index != -1 )
  			lastIndex =  index;
    }

    GameHelper.endFrame();
    app.game.GameUtils.tick();
  }
	

	/**
	 * The low four bits of the last easing step taken in updateScroll.
	 */
	public int accel_copy;

  /** Empties the list and goes back to its top with nothing chosen. */
  public void clear()
  {
    items.removeAllElements();
    scrollOffset = 0;
    scrollPos = 0;
    selectedIndex = 0;
    lastIndex = -1;
  }

  /** Gets the list ready to close: scrolling stops and the list is marked pending. */
  public void prepare()
  {
    scrolling = false;
    velocity = 0;
    pending = true;
  }

  /** Lays the items out again and re-places the selection. */
  public void refresh()
  {
    layoutItems();
    updateSelection();
  }

  public void measure()
  {
		contentHeight = getOriginX(this)+getViewWidth(this);
    GameHelper.commit();
	}


  /**
   * The panel is 170 wide, and 118 tall when detached or 170 when attached, centred on screen. For
   * example, a 320x240 attached screen gives originX 160-85 = 75 and originY 120-85 = 35.
   */
  public void layoutItems()
  {
    boolean detached = app.game.PlatformHelpers.isDetached( this );

		viewWidth = 170;

		if ( detached )
		{
			viewHeight = 118;
			originX = Bridge.screenWidth()/2-viewWidth/2;
			originY =  CallDispatcher.screenHeight()/2-viewHeight/2;
		}
		else
		{
			viewHeight = 170;
			originX = Bridge.screenWidth()/2 - viewWidth/2;
			int screenHeight = CallDispatcher.screenHeight();
			originY =  screenHeight/2 - viewHeight/2;
  		// On screens shorter than 240 the panel moves up 10; at height 220, originY is 110-85-10 =
  		// 15.
  		if (  screenHeight < 240 )
		  	originY -= 10;
		}

		// Scrolling restarts from originX, and contentHeight is cleared until measure sets it
		// again.
		scrollPos = getOriginX(this);
		contentHeight = 0;
		int count = ( ! isCompact( this ) ) ? AppHelpers.count( app.game.PlatformHelpers.items() ) : AppHelpers.count( app.game.GameHelper.compactItems( this ) );
		scrollOffset = count;

		// Places title and footer 5 pixels below the panel, the title at its left edge and the
		// footer 68 pixels in from its right edge (75+170-68 = 177 in the example above).
		if ( Helpers.isEnabled() )
		{
			DialogView2 title = getTitleView(this);
	  	title.posX = getOriginX(this);
  		title.offsetY = getOriginY(this)+ getViewHeight(this) + 5;
			DialogView2 footer = getFooterView(this);
  		footer.posX = getOriginX(this)+getViewWidth(this)-68; 
  		footer.offsetY = getOriginY(this)+ getViewHeight(this) + 5 ;
    }

		sharedEstimator = new Estimator();
		// The estimator covers the area below the padding: 170-50 = 120 pixels, or five 24-pixel
		// rows when attached.
		AppHelpers.setup( sharedEstimator, ProxyHelper.itemCount(this), getRowHeight(this),
                getOriginX(this), getOriginY(this)+getPadding(this), getViewWidth(this),
                getViewHeight(this)-getPadding(this), true, 1 );
  }
	

  public void draw( DrawCanvas canvas )
  {
		if ( ! isCompact( this )) {
			CallDispatcher.paint(this, canvas);
		}
		else
			app.game.GameHelper.drawCompact( this, canvas );
  }
	

	public void drawItems( DrawCanvas canvas )
  {
		int y_ = -GameHelper.currentY(this);

    app.game.GameHelper.translate( canvas, y_, 0 );
		// The white panel reaches 17 pixels above originY to hold the title text, which is drawn
		// centred at originY-7.
		Bridge.drawPanel( canvas, getOriginX(this), getOriginY(this)-17, getViewWidth(this),
        getViewHeight(this)+17, 0xFFFFFFFF, true );

		TextMetrics normalFont = ParcelHelpers.newFont();
		String label = Helpers.title();
		
    app.game.GameHelper.drawText( normalFont, canvas,
			  label, getViewWidth(this)/2+getOriginX(this),
      getOriginY(this)-7, 2 );
        
		int index = getLastIndex(this);
		// The range check stops a stale lastIndex from reading past the end of the items.
		if ( index >= 0  && index <= AppHelpers
        .count( app.game.PlatformHelpers.items() ) - 1 )
		{
			ItemKind item =	(ItemKind) ViewUtils.get(app.game.PlatformHelpers.items(), getLastIndex(this));
			if ( CallDispatcher.icons(item) != null )
      {
				Bridge.drawIconAt( GameHelper.activeKey(), canvas, 
         CallDispatcher.icons(item), Bridge.screenWidth()/2,
          getOriginY(this)+45, 1, false );
      }
		}
		app.game.GameHelper.drawIcon( GameHelper.activeKey(), canvas,
         Bridge.screenWidth()/2, getOriginY(this)+45, 1,
          ProxyHelper.flagFor( GameHelper.activeKey() ), false );

		// Both clips cover the list area but stop 10 pixels short of the panel's bottom.
		AppHelpers.clipRect( canvas, getOriginX(this), getOriginY(this)+getPadding(this),
      getViewWidth(this), getViewHeight(this)-getPadding(this)-10 );
		Helpers.drawFrame( canvas );
		ProxyHelper.clipArea( canvas, getOriginX(this), getOriginY(this)+getPadding(this),
      getViewWidth(this), getViewHeight(this)-getPadding(this)-10);

    Estimator sel = app.game.PlatformHelpers.selected();

		if ( sel != null )
    {
			// Content is shifted up by the selected estimator's height, so the rows scroll as a
			// block.
			app.game.GameHelper.translate( canvas, 0, -Helpers.heightOf( sel ) );
    }
		for ( int k = 0; k < ProxyHelper.itemCount(this); k++ )
    {
			int x = getOriginX(this)+10, y = getOriginY(this)+k*getRowHeight(this)+getPadding(this);
      Estimator current = app.game.PlatformHelpers.selected();
      int offset = ( current != null ) ? Helpers.heightOf( current ) : 0;

			// Rows are culled: a row is drawn only if its shifted span overlaps the band from
			// originY+padding to that band plus viewHeight.
			if ( y+getRowHeight(this)-offset >= getOriginY(this)+getPadding(this) &&
           y-offset <= getOriginY(this)+getPadding(this)+getViewHeight(this) )
			{
				ItemKind item =	(ItemKind) ViewUtils.get(app.game.PlatformHelpers.items(), k);
				TextMetrics font = Bridge.defaultFont();
				// The row at lastIndex is drawn in the selected font.
				if ( k == getLastIndex(this) )
					font = ProxyHelper.selectedFont();

				String strName = ProxyHelper.labelOf( item );
				if ( strName != null )
        {
					app.game.GameHelper.drawText( font, canvas,
              strName, x+20, y, 0 );
        }

				// Right-aligned at x+viewWidth-20. An amount above 0 wins; the level is shown only
				// when there is no positive amount.
				if ( app.game.GameHelper.amountOf( item ) > 0 )
        {
          StringBuilder builder = new StringBuilder();
          ViewUtils.append( builder, app.game.GameHelper.amountOf( item ) );
          CallDispatcher.append( builder, ViewUtils.unpack(getCodes(),6,1, 0xB75) );
          CallDispatcher.append( builder, ViewUtils.unit() );
          
          app.game.GameHelper.drawText( font, canvas, Bridge.toText( builder ),
              getViewWidth(this)+x-20, y, 1 );
        } else if ( GameHelper.levelOf( item ) > 0 )
				{
          StringBuilder builder = new StringBuilder();
          ViewUtils.append( builder, GameHelper.levelOf( item ) );
          CallDispatcher.append( builder, CallDispatcher.unpack( getCodes(), 7,1, 0xC42 ) );
          CallDispatcher.append( builder, ProxyHelper.suffix() );

					app.game.GameHelper.drawText( font, canvas,
                Bridge.toText( builder ),
           getViewWidth(this)+x-20, y, 1 );
				}
				
				short[] icons = CallDispatcher.icons(item);
				if ( icons != null )
        {
					// Only the first glyph of the item's icon array is drawn, at the row's origin.
					ParcelHelpers.drawGlyph(  canvas,
              icons[0], x, y,
              0, 0 );
        }
			}
		}
     
		// Undoes the canvas offset and resets the clip to the full screen, so overlay, footer and
		// dialog views draw outside the list area.
		app.game.GameHelper.translate( canvas, 0, -PlatformHelpers.canvasOffset( canvas ) );
		ParcelHelpers.drawOverlay(canvas);

		CallDispatcher.drawFooter(canvas);
		AppHelpers.clipRect( canvas, 0, 0, Bridge.screenWidth(),
        CallDispatcher.screenHeight() );

    ParcelHelpers.drawViews( AppHelpers.basePaint(), canvas, getTitleView(this), getHeaderView(this), getFooterView(this) );
  }
	

	/**
	 * Each accessor casts its argument to ListView, which throws for any other type, and returns
	 * the field only while its gate passes.
	 */
	public static DialogView2 getFooterView(Object listView)
	{
	    if ( GameHelper.check() <= 0 ) {
	        return ((ListView)listView).footerView;
	    }
	    return null;
	}
	public static int getOriginX(Object listView)
	{
	    if ( ProxyHelper.probe() >= 0 ) {
	        return ((ListView)listView).originX;
	    }
	    return 0;
	}
	public static int getPadding(Object listView)
	{
	    if ( Helpers.probe() <= 0 ) {
	        return ((ListView)listView).padding;
	    }
	    return 0;
	}
	public static int getViewWidth(Object listView)
	{
	    if ( CallDispatcher.sign() <= 0 ) {
	        return ((ListView)listView).viewWidth;
	    }
	    return 0;
	}
	public static int getRowHeight(Object listView)
	{
	    if ( Bridge.guard() <= 0 ) {
	        return ((ListView)listView).rowHeight;
	    }
	    return 0;
	}
	public static DialogView2 getTitleView(Object listView)
	{
	    // Unlike getViewWidth, this returns the title only while sign() is strictly negative; at
	    // zero it returns null.
	    if ( CallDispatcher.sign() < 0 ) {
	        return ((ListView)listView).titleView;
	    }
	    return null;
	}
	public static DialogView2 getHeaderView(Object listView)
	{
	    if ( CallDispatcher.sign() <= 0 ) {
	        return ((ListView)listView).header;
	    }
	    return null;
	}
	public static int getViewHeight(Object listView)
	{
	    if ( ProxyHelper.probe() > 0 ) {
	        return ((ListView)listView).viewHeight;
	    }
	    return 0;
	}
	public static boolean isCompact(Object listView)
	{
	    if ( GameHelper.check() <= 0 ) {
	        return ((ListView)listView).compact;
	    }
	    return false;
	}
	public static int getSelectedIndex(Object itemlist)
	{
	    // When the gate fails this returns 0, so callers then see the first row rather than -1.
	    if ( _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ) {
	        return ((ListView)itemlist).selectedIndex;
	    }
	    return 0;
	}
	public static int getOriginY(Object listView)
	{
	    if ( app.game.PlatformHelpers.sign() >= 0 ) {
	        return ((ListView)listView).originY;
	    }
	    return 0;
	}
	public static int getLastIndex(Object listView)
	{
	    if ( CallDispatcher.sign() <= 0 ) {
	        return ((ListView)listView).lastIndex;
	    }
	    return 0;
	}
}
