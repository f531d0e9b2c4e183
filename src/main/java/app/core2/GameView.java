/*
 * Provides a SurfaceView base for a game that paints frames on its own render thread and turns
 * touches into calls on subclass hooks. The constructor records shared static state (instance,
 * resources, context, orientation mode, unit), sets up scaling and registers the view as its own
 * surface callback. surfaceCreated then starts the render thread, whose run loop locks the surface
 * canvas, updates and draws through helper classes, and posts each frame. onDraw binds the shared
 * painter to a canvas and hands it to the abstract update. Touch positions are divided by the unit
 * before they reach onTouchDown, onTouchMove or onTouchUp, and each of those calls is gated by a
 * guard value.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

import app.game2.ProxyHelper;
import app.game2.Bridge;
import app.game2.ParcelHelpers;
import app.game2.CanvasPainter;
import app.game2.RenderThread;
import app.game2.DrawCanvas;
import app.game2.BitmapWrapper;
import app.game2.Keyboard;
import app.game2.TimeFormatter;

/**
 * Subclasses supply update, onPause and the three touch hooks that the static dispatch methods
 * below call.
 */
public abstract class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable 
{
	public static Activity activity;
	/** The activity that hosts the view, as MainActivity sets it. */
	public static Activity host;
	/** State that the accessor hubs read; set by the code that owns it. */
	public static BitmapWrapper markerImage;
	public static int viewState;
	public Keyboard keyboard;
	
	public Display display;
	public static Resources resources;
	public SurfaceHolder holder;
	public static Context appContext;
	public RenderThread renderThread;
	CanvasPainter painter = new CanvasPainter();
	/**
	 * Refers to the most recently constructed view, since the constructor sets it first.
	 */
	public static GameView instance;
	
	/**
	 * Set from the display density in the constructor and also passed to dispatchFit there.
	 */
	public static int unit;
	/**
	 * Set true when the render loop starts and false in surfaceDestroyed.
	 */
	public static boolean running;
	public static int mode;
	public static boolean enabled;
	int fps = 60;
	public GameView(Context gameActivity) 
	{
		super(gameActivity);
		instance = this;
		resources = GameHelper.getResources(this);
		holder = PlatformHelpers.getHolder(this);
		appContext = gameActivity;
		// Built here but started only from surfaceCreated, once a surface exists.
		renderThread = new RenderThread(this,this);
		
		display = ProxyHelper.getDefaultDisplay(GameHelper.getWindowManager(CallDispatcher.getCurrentActivity()));
		// mode holds the orientation read from the default display of the current activity.
		mode = CallDispatcher.getOrientation(display);
		unit = GameUtils.unitFor(PlatformHelpers.getDensityInfo(this));
		dispatchFit(this, GameHelper.getScreenWidth(), unit);
		CallDispatcher.setFullScreen(this, true);
		AppHelpers.setFocusable(this, true);
		// Registered last, after the fields that surfaceCreated and the render loop read have been
		// set.
		AppHelpers.addCallback(PlatformHelpers.getHolder(this), this);
	}
	/** Draws one frame through the surface now, outside the render loop. */
	public void redraw()
	{
		// lockCanvas gives null when the surface is not ready, so nothing is drawn or posted then;
		// each locked canvas must be posted to release the lock.
		Canvas canvas = holder.lockCanvas();
		if (canvas != null)
		{
			onDraw(canvas);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/** Asks for the view to be drawn again. */
	public void refresh()
	{
		postInvalidate();
	}

	public void setFullScreenMode(boolean value)
	{
	}
	private static final short[] encodedKeys = {563, 540, 534, 512, 541, 539, 534, 566, 535, 516, 539, 529, 535};
	public static String getPlatformName()
	{
		// Reads all 13 entries of the table with key 626; getEncodedKeys may hand back null
		// instead of the table.
		return CallDispatcher.decodeString(getEncodedKeys(),0,13,626);
    }
	
	private void fitToScreen(int width, int height)
	{
		// Only the first step that matches divides the size and sets the scale. For example,
		// 720x1280 fails the x4 test, passes x3 to become 240x426 with scale 3, and x2 is skipped.
		if ((width >= 240 * 4 && height >= 320 * 4) || (width >= 320 * 4 && height >= 240 * 4)) 
		{
			width /= 4;
			height /= 4;
			DrawCanvas.scale = 4;
		}
		
		else if ((width >= 240 * 3 && height >= 320 * 3) || (width >= 320 * 3 && height >= 240 * 3)) 
		{
			width /= 3;
			height /= 3;
			DrawCanvas.scale = 3;
		}
		
		else if ((width > 200 * 2 && height > 300 * 2) || (width > 300 * 2 && height > 200 * 2)) 
		{
			width /= 2;
			height /= 2;
			DrawCanvas.scale = 2;
		}
		
		// Runs after whichever scale branch was taken, or after none when the size is below every
		// threshold, in which case DrawCanvas.scale keeps its earlier value.
		TimeFormatter.sharedValue = GameHelper.resolveValue(this, app.game2.GameUtils.getValueKey());
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// The painter is bound to this canvas before update runs, so the subclass draws onto it.
		app.game2.GameUtils.bindCanvas(getPainter(this),canvas);
		dispatchUpdate(this, getPainter(this));
		super.onDraw(canvas);
	}
	
	@Override
	public void run() 
	{
		PlatformHelpers.beginLoop();
		running = true;
		// A frame is skipped, but the loop keeps going, when no canvas can be locked.
		while (ProxyHelper.isRunning()) 
		{
			long start = ProxyHelper.currentTimeMillis(), elapsed;
			Canvas canvas = GameUtils.lockCanvas(ProxyHelper.getHolder(this));
			if(canvas != null)
			{
				Bridge.updateFrame(this); 
				ParcelHelpers.drawFrame(this,canvas);
				PlatformHelpers.unlockCanvasAndPost(ProxyHelper.getHolder(this), canvas);
			}
			// For example, a 12 ms frame leads to an 18 ms sleep, and a 40 ms frame still sleeps 1
			// ms.
			elapsed = ProxyHelper.currentTimeMillis() - start;
			// Aim for about 30 ms per frame, yield at least 1 ms otherwise
			try {
				if(elapsed < 30L)
					{Helpers.sleep(30L-elapsed);
					}
				else
					Helpers.sleep(1);
			} catch (Exception e) {}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) 
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder arg0) 
	{
		// A new thread is created, marked active and started only when the previous one is no
		// longer alive, so a recreated surface does not get a second loop.
		if(!AppHelpers.isAlive(CallDispatcher.getRenderThread(this)))
		{
			renderThread = new RenderThread(this,this);
			app.game2.GameUtils.setActive(renderThread,true);
			Helpers.startThread(CallDispatcher.getRenderThread(this));
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) 
	{
		running = false;
	}
	public int getLogicalHeight()
	{
		int height = Bridge.getScreenHeight();
		int unitSize = GameUtils.getUnit();
		// Example: height 1280 with unit 3 gives 426 plus remainder 2, so 428.
		return height/unitSize + height%unitSize;
	}
	public int getLogicalWidth()
	{
		int width = GameHelper.getScreenWidth();
		int unitSize = GameUtils.getUnit();
		// Same rule as getLogicalHeight, applied to the screen width.
		return width/unitSize + width%unitSize;
	}
	protected abstract void update(CanvasPainter painter);
	public String getNameFor(Context context)
	{
		return AppHelpers.getAppName(context);
	}
	public void onResume(){}
	public abstract void onPause();
	public boolean isReady()
	{
		return true;
	}	
	protected abstract void onTouchMove(int x, int y);
	protected abstract void onTouchDown(int x, int y);
	protected abstract void onTouchUp(int x, int y);
	public static short[] getEncodedKeys()
	{
		short[] value = encodedKeys;
		// Returns the table only while CallDispatcher.guardValue() is zero or below, otherwise
		// null.
		return CallDispatcher.guardValue() > 0 ? null : value;
	}
	/**
	 * Each dispatch method casts its Object argument to GameView and calls the hook only when its
	 * own guard test passes; here the guard must be negative.
	 */
	public static void dispatchUp(Object gameView, int x, int y)
	{
		if(Helpers.guardValue()<0)((GameView)gameView).onTouchUp(x, y);
	}
	public static void dispatchFit(Object gameView, int width, int height)
	{
		GameView view = (GameView)gameView;
		if(GameHelper.guardValue()<0)view.fitToScreen(width,height);
	}
	public static CanvasPainter getPainter(Object gameView)
	{
		// Returns null instead of the painter when the guard is negative, and onDraw then passes
		// that null on.
		if(PlatformHelpers.guardValue()<0) return null;
		return ((GameView)gameView).painter;
	}
	public static void dispatchUpdate(Object gameView, Object painter) 
	{
		// update runs only for a positive guard value.
		if(GameUtils.guardValue()>0)((GameView)gameView).update((CanvasPainter) painter);
	}
	public static void dispatchMove(Object gameView, int x, int y) 
	{
		// Move accepts a guard of zero, while dispatchDown needs it strictly positive.
		if(_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ()>=0)((GameView)gameView).onTouchMove(x, y);
	}
	public static void dispatchDown(Object gameView, int x, int y)
	{
		if(_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ()>0)((GameView)gameView).onTouchDown(x, y);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) 
	{
		boolean handled = true;
		// More than one pointer ends the touch and leaves the event unhandled
		if(AppHelpers.getPointerCount(e)>1)
		{
			// Coordinates are truncated to whole units; for example, x 725 with unit 3 becomes
			// 241.
			int x=(int)(ProxyHelper.getX(e))/GameUtils.getUnit();
			int y=(int)(ProxyHelper.getY(e))/GameUtils.getUnit();
			GameView.dispatchUp(this, x, y);
			handled = false;
		}
		else
		switch(GameHelper.getAction(e))
		{
		case MotionEvent.ACTION_DOWN:
		{
			int x=(int)(ProxyHelper.getX(e))/GameUtils.getUnit();
			int y=(int)(ProxyHelper.getY(e))/GameUtils.getUnit();
			GameView.dispatchDown(this, x, y);
			break;
		}
		case MotionEvent.ACTION_UP:
		{
			
			int x=(int)(ProxyHelper.getX(e))/GameUtils.getUnit();
			int y=(int)(ProxyHelper.getY(e))/GameUtils.getUnit();
			GameView.dispatchUp(this, x, y);
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			int x=(int)(ProxyHelper.getX(e))/GameUtils.getUnit();
			int y=(int)(ProxyHelper.getY(e))/GameUtils.getUnit();
			GameView.dispatchMove(this, x, y);
			break;
		}
		}
		// True for any single-pointer event, including actions the switch does not list.
		return handled;
	}
}
