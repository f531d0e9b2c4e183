/*
 * Bouncer is a Creature whose per-tick behaviour is driven by the inherited state field. updateAi
 * first runs path planning, then switches on state to descend, idle, steer, move, reset through
 * Bridge, or hand state 3 to PlatformHelpers.stepTo. The two target setters and setPath(Unit2[],
 * int[], byte) put the unit into state 3. Movement closes a quarter of the gap to targetX/targetY
 * per update. draw renders the sprite, a two-part energy bar and, while active is set, a spreading
 * pair of effect actors. Most field reads go through static accessors that return the field only
 * when a helper's gate condition holds, and a default otherwise.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class Bouncer extends Creature
{
	/** State that the accessor hubs read; set by the code that owns it. */
	public Object follower;
	public int flag;
	public int[] route;
	public int[] sweepPath;
	public int tileX;
	public int tileY;
	private boolean active ;
	/**
	 * Index into the current frame path. setPath(int[]) advances it and wraps it to 0 past the
	 * end, the target setters reset it to 0, and updateStrike settles damage when it equals 8.
	 */
	int pathIndex = 0;
	/**
	 * Path entry at pathIndex, stored by setPath(int[]) and drawn by draw as the unit frame when
	 * the unit is not flagged.
	 */
	int targetValue = 0;
	public boolean idle ;
	int offset; 	//高度偏移值  用于调整单位位置
	public boolean locked;
	/**
	 * Parallel to stepCounts: updateStrike pairs targets[i] with stepCounts[i] when applying
	 * damage, so stepCounts must be at least as long as targets.
	 */
	Unit2 [] targets;
	int [] stepCounts;
	/**
	 * updateStrike acts on values 3 and 4 and stepTo checks them, and draw picks effect 19 for
	 * value 2.
	 */
	byte mode;  //模式
	public Creature targetEntity;
	/**
	 * Spread counter for the draw-time effect. It grows by one per draw while active, and each
	 * step places the actors 50 pixels further out.
	 */
	int bounce;
	public int homeX;
	public int homeY;
	/**
	 * planPath sets this when the target position lies in another cell, and retries while it stays
	 * set.
	 */
	boolean blocked;
	/**
	 * Retry count for planPath's alignment loop, capped at 10.
	 */
	int attempts;
	public boolean canMove = true;
	/**
	 * Set to 50 by finishAction when the unit leaves state 5.
	 */
	public int cooldown ;
	
	public boolean ready = true;
	public int[] tableA = new int[] { 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1 };
	public int[] tableB = new int[] { 0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4 };
	public int[] tableC = new int[] { 0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6 };
	public int[] tableD = new int[] { 0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10, 11, 11 };
	public int[] tableE = new int[] { 1, 1, 7, 7 };
	
	

		byte[] signs = new byte[] { -1, 1 };
	public boolean used = false;
	/**
	 * Pending position recorded by the constructor, setX and updateStrike alongside
	 * targetX/targetY.
	 */
	public int pendingX;
	public int pendingY;
	public static FontData fontData;
	/**
	 * Each caller passes a start index, a length and a key. The ranges used here (0+24, 24+31,
	 * 55+2, 57+12, 69+5, 74+23) tile the table end to end, so changing one entry's length shifts
	 * every later range.
	 */
	private static final short[] shortData = new short[]{1929, 1995, 1991, 1999, 1992, 2031, 1995, 1991, 1985, 1987, 1929, 2005, 1998, 1991, 1986, 1993, 2001, 2020, 1999, 1985, 1928, 2006, 1992, 1985, 1644, 1582, 1570, 1578, 1581, 1546, 1582, 1570, 1572, 1574, 1644, 1582, 1594, 1559, 1574, 1595, 1591, 1590, 1585, 1574, 1649, 1575, 1582, 1580, 1569, 1547, 1555, 1645, 1587, 1581, 1572, 2529, 2486, 1770, 1696, 1699, 1699, 1696, 1702, 1713, 1697, 1700, 1713, 1700, 1770, 2852, 2927, 2922, 2943, 2922, 1188, 1262, 1261, 1261, 1262, 1256, 1279, 1263, 1258, 1279, 1258, 1188, 1210, 1211, 1203, 1188, 1250, 1254, 1260, 1189, 1275, 1253, 1260};
	public static BitmapWrapper resourceA;
	public static BitmapWrapper resourceB;
	/**
	 * Runs once at class load, so both resources exist before any unit is drawn. It relies on
	 * getShortData returning the table, which happens only when CallDispatcher.callGate() is
	 * negative.
	 */
	static
	{
		Bouncer.resourceA = PlatformHelpers.toResource(GameUtils.decodeRange(getShortData(), 0, 24, 1958));
		Bouncer.resourceB = PlatformHelpers.toResource(ParcelHelpers.decodeRange(getShortData(), 24, 31, 1603));
	}
	/**
	 * Worked example: aiId 100 gives a starting targetX and pendingX of 120, and frame becomes
	 * both Y targets. The unit registers with two helpers and starts in state 2, which updateAi
	 * handles by steering.
	 */
	public Bouncer(int id ,  short aiId , short frame , int aScore , int bScore , int initialX, int cScore)
    {
		this.kind = id;
		this.pendingY = frame;
		this.targetY = frame;
		this.aScore = aScore;
		this.bScore = bScore;
		this.initialX = initialX;
		this.targetX = aiId + 20;
		pendingX = targetX;
		maxHealth=100;
		moveSpeed=6;//行走速度
		maxEnergy=100; //蓄力值
		AppHelpers.register(this);
		com.bradetro.dragonball.GameHelper.attach(this);
		state = 2;
    }
		//绘制
	
	@Override
	public void draw(DrawCanvas c)
	{	
		// Nothing is drawn without a current font, and a locked unit draws nothing.
		FontData font =Helpers.currentFont();
		if(font != null)
		{
			if(!Bridge.isLocked(this))
			{
				// In this branch only the sprite is drawn at the anchor position, with no shadow
				// or energy bar. A facing of 1 maps to transform 0, and any other facing maps to
				// 1, or to 2 for frame drawing.
				if(app.game2.GameUtils.isDouble(this))
				{
					if(!isFlagged(this))
					{
							CallDispatcher.drawUnit(font , c, getTargetValue(this), Bridge.getAnchorX(this), GameHelper.getFrame(this), GameUtils.getFacing(this)==1?0:1,2);
					}else
					{
							ParcelHelpers.drawFrame(c, getValue(this),  Bridge.getAnchorX(this), GameHelper.getFrame(this), GameUtils.getFacing(this)==1?0:2,33);
					}
				
				
				}else
				{	

								
					{
						 // The shadow is drawn only when a follower exists and the state is not 0.
						 if((ParcelHelpers.hasFollower(this))&&(PlatformHelpers.getState(this)!=0))
						 {
							invokeDrawShadow(this,c);
						 }
					}
					
					 // This offset is undone by the matching negative call after the sprite, so
					 // the two calls must stay paired.
					 GameHelper.drawBar(c, 0, GameHelper.barHeight());
					 if(!isFlagged(this))
						{
							int targetV = getTargetValue(this);
							int x  = CallDispatcher.getX(this);
							int y = GameHelper.getY(this);
							CallDispatcher.drawUnit(Helpers.currentFont() , c, targetV, x, y+getOffset(this), GameUtils.getFacing(this)==1?0:1,2);
							
						}else{
							ParcelHelpers.drawFrame(c, getValue(this),  CallDispatcher.getX(this), GameHelper.getY(this)+getOffset(this)-9 , GameUtils.getFacing(this)==1?0:2,33);
						}
					 	GameHelper.drawBar(c, 0, -GameHelper.barHeight());
					//能量条 左右两段 各占 imgW
						
						int imgW = Helpers.scaleOf(AppHelpers.getImage(this));
						// The bar is two images of width imgW side by side, starting imgW left of
						// the unit. Power 0 to 100 maps to 0 to 2*imgW pixels of fill, left half
						// first. Example: imgW 30 and power 75 give energyVal 45, so leftPart is
						// 30 and rightPart is 15.
						int imgH = CallDispatcher.getWidthOf(AppHelpers.getImage(this));
						int mid = imgW ;
						//起点x 中点x
						int leftX = CallDispatcher.getX(this) - imgW;
						int midX = leftX+mid;
						
						int energyVal = imgW *2 * Helpers.getPower(this)/100;
						int leftPart ;
						int rightPart ;
						if(energyVal<=imgW)
						{
							
							//小于一半 右边不绘制
							leftPart = energyVal;
							rightPart = 0;
						}else
						{
							leftPart = imgW;
							rightPart = energyVal - mid; 
							if(rightPart<=0)
							{
								rightPart=0;
							}
						}
						int cmpY = GameHelper.getY(this)-  GameUtils.getHalfHeight(this);
						// The bar sits 5 pixels above the unit's top, found as Y minus half
						// height.
						int temp = cmpY -5;
						
						
						
						// Both empty frames are drawn first so the partial fills from drawRegion
						// overlay them.
						GameUtils.drawSprite(c, Helpers.getSprite(), leftX , temp, 4|16);
						GameUtils.drawSprite(c, Helpers.getSprite(), leftX+imgW , temp, 4|16);
						
						
						ProxyHelper.drawRegion(c, AppHelpers.getImage(this), 0, 0, leftPart, imgH, 0, leftX, temp, 4 | 16);
						ProxyHelper.drawRegion(c, AppHelpers.getImage(this), 0, 0, rightPart, imgH, 0, midX, temp, 4 | 16);
						
						if(isActive(this))
						{
							//向两边扩散 到 50 次后结束
							bounce = getBounce(this) + 1;
							// Example: at bounce 3 the two actors sit 150 pixels left and right of
							// the unit and 25 below its Y.
							Actor actor = new Actor(getMode(this)==2?19:22, CallDispatcher.getX(this)+getBounce(this) *50,GameHelper.getY(this)+25,2,1,-1);
							app.game2.GameUtils.addActor(actor);
							Actor actor2 = new Actor(getMode(this)==2?19:22, CallDispatcher.getX(this)-getBounce(this) *50,GameHelper.getY(this)+25,2,1,-1);
							app.game2.GameUtils.addActor(actor2);
							if(getBounce(this) ==50)
							{
								// Once the counter reaches 50, both it and active are cleared, so
								// the effect runs for 50 draws per activation.
								bounce = 0;
								active= false;
							}
						}
						
				}
			}
		}
	}
	/**
	 * Draws the shadow sprite at tile X and the limit Y, then sets the clip to the view bounds
	 * widened by the bar height above and below.
	 */
	private void drawShadow(DrawCanvas c)
	{
		ProxyHelper.prepare();
		GameUtils.drawSprite(c, ProxyHelper.getFontId(), PlatformHelpers.getTileX(this), app.game2.GameUtils.getLimit(this), 3);
		AppHelpers.setClip(c, com.bradetro.dragonball.GameHelper.getBoundsX(), ProxyHelper.getMinY() - GameHelper.barHeight(), CallDispatcher.getRangeMax(), GameUtils.getBoundsSpan() + GameHelper.barHeight() * 2);
	}
	  public void setX(short x)
	  {
		// updateAi handles state 5 by resetting through Bridge, and finishAction later returns the
		// unit to state 2.
		pendingX=x;
		state=5;
	  }
	
		@Override
		public int getX()
		{
			return CallDispatcher.getX(this);
		}
	
	@Override
	public void setValue(short a){
		// visible is what isFlagged reports, so it decides whether draw uses the frame value or
		// the path value.
		visible = true;
		value=(short)a;
	}

	@Override
	public void clearValue(){
		// Only hides the value, which stays stored.
		visible = false;
	}
	
	  public void onIdle()
	  {
		  
	  }
	  
	  //刷新逻辑
	  @Override
	  public void updateAi()
	  {
	
		 if(AppHelpers.isReady(this))
		 {
			 // Planning runs on every ready tick before the state switch, so it can change
			 // homeX/homeY and blocked whatever the state.
			 planPathIfReady(this);
			 
			 int currentState = PlatformHelpers.getState(this);
			 switch(currentState)
			 {
			 case 6:
				 // Descends by stepCount from the current Y and clamps at the limit, then hands
				 // over to state 5. Example: Y 100 and nextIndex 2 give stepCount 3 and targetY
				 // 103.
				 wait=0;
				 stepCount = CallDispatcher.nextIndex(this)+1;
				 targetY = stepCount + GameHelper.getY(this);
				 int limit =app.game2.GameUtils.getLimit(this);
				 if(targetY>=limit)
				 {
					 targetY = limit;
					 stepCount=0;
					 state =5;
				 }
					break;
			 case 7:
					 onIdleIfReady(this);
					break;
			 case 2:
					 steerIfReady(this);
					break;
			 // States 0 and 1 share the movement update, and isHorizontal reports true for exactly
			 // these two states.
			 case 1:
			 case 0:
					updateMoveIfReady(this);
					break;
			case 5:
				wait=0;
					Bridge.resetBridge(this);
					break;
			 case 3:
					PlatformHelpers.stepTo(this);
					break;
			 }
		}
	}

	@Override
	public   boolean isHorizontal() {
		int state__ = PlatformHelpers.getState(this);
	  // True only for states 0 and 1.
	  if ((state__ == 0) || (state__ == 1)) {
	        return true;
	      }
		return false;
	}
	@Override
	public   boolean isBusy() {
		// Busy while Bridge reports waiting or while the unit overlaps at least one other.
		if(Bridge.isWaiting(this) || com.bradetro.dragonball.GameHelper.countOverlaps(this) > 0)
		{
			return true;
		}
		return false;
	}
	@Override
	public   void resetBusy() {
		idle =false;
	}
	@Override
	public   void clearIdle() {
		// ticks is reset only when the parcel flag is nonzero.
		if(ParcelHelpers.getFlag(this) != 0)
		{
			ticks = 0;
		}
	}
	@Override
	public   void resetSpecial() {
		this.locked= false;
	}
	public static   boolean isFlagged(Object object) {
		// Returns visible only when Bridge.bridgeGate() is zero or less, otherwise false.
		return Bridge.bridgeGate() <= 0 ? ((Creature) object).visible : false;
	}
	@Override
	public void finishAction() {
		
		  // Acts only in state 5 and moves the unit to state 2 with cleared counters.
		  if (PlatformHelpers.getState(this) == 5)
		  {
			  state =2;
			  phase = 0;
			  frameCount=0;
			  stepCount=0;
			 //无敌时间 50
			 cooldown = 50;
		  }
	}
	@Override
	public void onPause() {
	}
	@Override
	public void startGlide() {
		// Enters state 1, a movement state, with stepCount -3 and frameCount set to the negated
		// facing, and clears bScore.
		used = true;
		bScore = 0;
		state = 1;
		 stepCount = -3;
		 frameCount = -GameUtils.getFacing(this);
		 phase  = 0;
	}
	public static void updateMoveIfReady(Object obj){
		// updateMove runs only when GameUtils.checkGate() is zero or more.
		if(GameUtils.checkGate()>=0){
			((Bouncer)obj).updateMove();
		}
	}
	private void updateMove()
	{
		ParcelHelpers.assignRoute(this , app.game2.GameUtils.getPathArray(this));
		
		//每 5 帧生成一次特效
		if(Helpers.getTick()%5==0)
		{
			int lx = CallDispatcher.getX(this)-GameUtils.getSize(this)/2;
			int rx = CallDispatcher.getX(this)+GameUtils.getSize(this)/2;
			GameHelper.spawnEffect(167, PlatformHelpers.makePoint(lx, rx), PlatformHelpers.makePoint(PlatformHelpers.getTileY(this) + GameHelper.getSizeY(this)/2, PlatformHelpers.getTileY(this) + GameHelper.getSizeY(this)), 1);
		}
		int a = CallDispatcher.getX(this);
		int b =  com.bradetro.dragonball.GameHelper.targetOf(this);
		// Integer division truncates toward zero, so a gap of 3 or less leaves targetX at the
		// current X. Example: X 100 and target 140 give targetX 110. Both axes are recomputed once
		// either differs.
		if(a!=b||GameHelper.getY(this)!=ProxyHelper.getTargetY(this))
		{
			targetX=a+(b-a)/4;
			b = GameHelper.getY(this);
			targetY =  b+(ProxyHelper.getTargetY(this)-b)/4;
		}
		
	
	}

	@Override
	public void setTarget(Unit2 unit)
	  {
	    // Both target setters clear the other kind of target, restart the counters, enter state 3
	    // and face the target.
	    this.ready = true;
	    targetEntity = null;
	    targetUnit = unit;
	    stepCount = 0;
	    frameCount = 0;
	    state=3;
	    pathIndex = 0;
	    
	    int targetX = app.game2.GameUtils.unitX(unit);
	    int x = (int)CallDispatcher.getX(this);
	    
	    if (targetX > x)
	    {
	      dir = 1;
	    }
	    else
	    {
	      dir = -1;
	    }
	    int targetY = GameHelper.unitY(unit);
	    int y =GameHelper.getY(this);
	    // When the target lies within twice the reach horizontally and twice the half-height
	    // vertically, targetX is placed one reach away on the unit's side and phase is 0,
	    // otherwise phase is 1. Example: reach 20, X 100 and target 130 give 30 < 40, so targetX
	    // is 110.
	    if ((GameUtils.absVal(targetX - x) < 2 * app.game2.GameUtils.getReach(this)) && (GameUtils.absVal(targetY - y) < 2 * GameUtils.getHalfHeight(this)))
	    {
	    	x = CallDispatcher.getX(this);
	      if (x < targetX)
	      {
	        this.targetX = (targetX - app.game2.GameUtils.getReach(this));
	      }
	      else
	      {
	        this.targetX = (targetX + app.game2.GameUtils.getReach(this));
	      }
	      phase = 0;
	    }
	    else
	    {
	      phase = 1;
	    }
	  }
	
	 @Override
	 public void setTargetEntity(Creature targetCreature)
	  {
	    this.targetEntity = targetCreature;
	    this.ready = true;
	    targetUnit = null;
	    stepCount = 0;
	    frameCount = 0;
	    state=3;
	    pathIndex = 0;
	    // Same placement rule as setTarget, but it reads the position from a Creature instead of a
	    // Unit2.
	    int targetX =CallDispatcher.getX(targetCreature);
	    int  x = CallDispatcher.getX(this);
	    if (targetX > x)
	    {
	      dir = 1;
	    }
	    else
	    {
	      dir = -1;
	    }
	    int targetY = GameHelper.getY(targetCreature);
	    
	   int y = GameHelper.getY(this);
	 
	    
	    if ((GameUtils.absVal(targetX - x) < 2 * app.game2.GameUtils.getReach(this)) && (GameUtils.absVal(targetY - y) < 2 * GameUtils.getHalfHeight(this)))
	    {
	      x = CallDispatcher.getX(this);
	      if (x < targetX)
	      {
	        this.targetX = (targetX - app.game2.GameUtils.getReach(this));
	      }
	      else
	      {
	        this.targetX = (targetX + app.game2.GameUtils.getReach(this));
	      }
	      phase = 0;
	    }
	    else
	    {
	      phase = 1;
	    }
	  }

	  @Override
	  public void setPath(int[] path)
	  {
	    // Example: with a path of length 4 and pathIndex 3 the index becomes 4, which exceeds 3,
	    // so it wraps to 0. An empty path throws at the array read.
	    pathIndex = getPathIndex(this) + 1;
	    if (pathIndex > path.length - 1) {
	      pathIndex = 0;
	    }
	    targetValue = path[getPathIndex(this)];
	  }
	  
	  /* 原地攻击方式 */
	  public void setPath(Unit2[] units, int[] stepCounts, byte mode)
	  {
	    // Enters state 3 without resetting pathIndex, so the strike continues from the current
	    // index.
	    this.targets = units;
	    this.stepCounts = stepCounts;
	    this.mode = mode;
	    state=3;
	  }
	  
	  
	  
	public  static int[] getStepCounts(Object object) {
			// Returns stepCounts only when ProxyHelper.proxyGate() is positive, otherwise null.
			return ProxyHelper.proxyGate() > 0 ? ((Bouncer) object).stepCounts : null;
	}
	public static int getPathIndex(Object object)
	  {
	    // Returns pathIndex only when AppHelpers.appGate() is zero or less, otherwise 0.
	    return AppHelpers.appGate() <= 0 ? ((Bouncer)object).pathIndex : 0;
	  }
	public static boolean isBlocked(Object object)
	  {
	    // Returns blocked only when ParcelHelpers.parcelGate() is negative, otherwise false.
	    return 0 > ParcelHelpers.parcelGate() ? ((Bouncer)object).blocked : false;
	  }
	public static short getValue(Object object)
	  {
	    return (short)(com.bradetro.dragonball.GameHelper.inputGate() > 0 ? 0 : ((Creature)object).value);
	  }
	public static void steerIfReady(Object object)
	  {
	    // steer runs only when CallDispatcher.callGate() is negative.
	    if (CallDispatcher.callGate() < 0) {
	      ((Bouncer)object).steer();
	    }
	  }
	private void steer()
	  {
	    int[] path = app.game2.GameUtils.getPathArray(this);
	    // Same quarter-gap easing as updateMove, without the periodic effect.
	    ParcelHelpers.assignRoute(this ,path);

	    int a  = CallDispatcher.getX(this);
	    int x = com.bradetro.dragonball.GameHelper.targetOf(this);
	    if ((a != x) || (GameHelper.getY(this) != ProxyHelper.getTargetY(this)))
	    {
	      a+=(x-a)/4;
	      targetX= a;
	      int y = GameHelper.getY(this);
	      targetY = y+(ProxyHelper.getTargetY(this)-y)/4;
	  
	    }
	  }
	  
	  public static void planPathIfReady(Object object)
	  
	{
		if(ParcelHelpers.parcelGate() <= 0){
			((Bouncer)object).planPath();
		}
	}
	private void planPath()
	{
		// Sets homeX to the current X and resets attempts, then acts only when the target position
		// is positive and CallDispatcher.inRange(X, target, 2) is false.
		int nimg = ProxyHelper.getDivisor();
		int my = CallDispatcher.getX(this);
		homeX = my;
		attempts = 0;
		int px = app.game2.GameUtils.getTargetPos(this);
		// A sameCell result of 0 for the tile and target cells, each found by dividing by
		// ProxyHelper.getDivisor(), marks the unit blocked. Otherwise, when the tile X is out of
		// range of the target, home takes the current position and blocked is cleared.
		if((px > 0)&&! CallDispatcher.inRange(my, px, 2))
		{
		/* 所在块 */
		if(PlatformHelpers.sameCell(PlatformHelpers.getTileX(this)/nimg, app.game2.GameUtils.getTargetPos(this)/nimg)==0)
		{
			blocked=true;
		}else{
			if((PlatformHelpers.sameCell(PlatformHelpers.getTileX(this)/nimg, app.game2.GameUtils.getTargetPos(this)/nimg)!=0))
			{
				if(!  CallDispatcher.inRange(PlatformHelpers.getTileX(this), app.game2.GameUtils.getTargetPos(this), 2))
				{
					homeX = CallDispatcher.getX(this);
					homeY = GameHelper.getY(this);
					blocked=false;
				}
			}
		}
		
		/* 最多尝试 10 次 对齐到 24 的格子 */
		while (Bouncer.isBlocked(this))
		{
			// The loop ends by returning after ten attempts, or by breaking once the tile X is in
			// range of target plus 24. In that case homeY is snapped down to a multiple of 24.
			// Example: target 50 first gives homeY 74, then the snap gives 48.
			int  attempts__ = Bouncer.getAttempts(this);
			if(attempts__ >= 10)
			{
				return;
			}
			{
				attempts=attempts__+1;
				int val1 =	app.game2.GameUtils.getTargetPos(this);
				homeY = val1+24;
				if( CallDispatcher.inRange(PlatformHelpers.getTileX(this), homeY, 2)) {
					val1 =	app.game2.GameUtils.getTargetPos(this);
					if((val1%24)!=0)
					{
						homeY = val1-val1%24;
					}
					break;
				}
			}
		}
		}
	}
	public static int getAttempts(Object object) {
		// Returns attempts only when the imported helper's gate call is positive, otherwise 0.
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Bouncer) object).attempts : 0;
	}

public static int getTargetValue(Object object) {
	// Returns targetValue only when ParcelHelpers.parcelGate() is zero or less, otherwise 0.
	return  ParcelHelpers.parcelGate() <= 0 ? ((Bouncer)object).targetValue : 0;
}
@Override
public int getWidth() {
	return 40;
}
@Override
public int getMaxHealth()  {
	return 40;
}

@Override
public     boolean isNear() {
	 boolean near = false;
	 int baseX__ = CallDispatcher.getX(this);
   // True only when X is within the view bounds, Y is between the minimum Y and that plus the span
   // plus 30 pixels, and the state is not 0.
   if ((baseX__ >= com.bradetro.dragonball.GameHelper.getBoundsX()) && (baseX__ <= com.bradetro.dragonball.GameHelper.getBoundsX() + CallDispatcher.getRangeMax()))
   {
     if ((GameHelper.getY(this) >= ProxyHelper.getMinY()) &&  (GameHelper.getY(this) <= ProxyHelper.getMinY() +GameUtils.getBoundsSpan() + 30)) {
     
     if(PlatformHelpers.getState(this)!=0)
     {
       near=true;
     }
     }
   }
	return near;
}

	public static Unit2[] getTargets(Object object) {
		// Returns targets only when GameUtils.utilsGate() is zero or more, otherwise null.
		return app.game2.GameUtils.utilsGate() >= 0 ? ((Bouncer)object).targets : null;
	}
	
	public static  void onIdleIfReady(Object object) {
		if(Bridge.bridgeGate() <= 0){
			((Bouncer)object).onIdle();
		}
	}
	
	@Override
	public  int getTopY() {
			return GameHelper.getY(this) - 40;
	}

	public static int getOffset(Object object)
	  {
	    // Returns offset only when CallDispatcher.callGate() is zero or less, otherwise 0.
	    if (CallDispatcher.callGate() <= 0) {
	      return ((Bouncer)object).offset;
	    }
	    return 0;
	  }

	/**
	 * 原地攻击 按模式 3/4 推进 到第 8 步时对所有目标结算
	 */
	@Override
	public void updateStrike()
	{
		// Mode 3 returns to state 2 at the last strike-path index, faces the first target and
		// eases a quarter of the gap toward it. At index 8 it applies each target's stepCounts
		// amount and spawns effect 102 on the target. At least one target is needed.
		if(getMode(this)==3)
		{
			int index = getPathIndex(this);
			int[] path = GameUtils.getStrikePath(this);
			if(index==path.length-1)
			{
				state = 2;
			}
			dir = CallDispatcher.getX(this) < app.game2.GameUtils.unitX(getTargets(this)[0]) ? 1 : -1;
			ParcelHelpers.assignRoute(this, path);
			int x = CallDispatcher.getX(this);
			Unit2 target = getTargets(this)[0];
			int nextX = targetX = x + (app.game2.GameUtils.unitX(target) - x) / 4;
			int y = GameHelper.getY(this);
			targetY = (GameHelper.unitY(target) - y) / 4 + y;
			pendingX = nextX;
			if(getPathIndex(this)==8)
			{
				for(int i=0;i<getTargets(this).length;i++)
				{
					CallDispatcher.applyDamage(getTargets(this)[i], getStepCounts(this)[i], 0, false, false);
					Unit2 unit = getTargets(this)[i];
					GameHelper.spawnEffect(102, app.game2.GameUtils.unitX(unit), GameHelper.unitY(unit), 1);
				}
			}
		}
		// Mode 4 follows the same index and damage rules on the sweep path, but does not move the
		// unit.
		if(getMode(this)==4)
		{
			int index = getPathIndex(this);
			int[] path = ParcelHelpers.getSweepPath(this);
			if(index==path.length-1)
			{
				state = 2;
			}
			dir = CallDispatcher.getX(this) < app.game2.GameUtils.unitX(getTargets(this)[0]) ? 1 : -1;
			ParcelHelpers.assignRoute(this, path);
			if(getPathIndex(this)==8)
			{
				for(int i=0;i<getTargets(this).length;i++)
				{
					CallDispatcher.applyDamage(getTargets(this)[i], getStepCounts(this)[i], 0, false, false);
					Unit2 unit = getTargets(this)[i];
					GameHelper.spawnEffect(102, app.game2.GameUtils.unitX(unit), GameHelper.unitY(unit), 1);
				}
			}
		}
	}

	/**
     * 目标逻辑
     */  
	@Override
	public  void prepareChase(){
		
    	ParcelHelpers.assignRoute(this , PlatformHelpers.getRouteFor(this));
        	  // Steps 2 pixels per call toward targetOf, and snaps to it and switches to state 2
        	  // once within 1. Example: X 100 and target 105 give targetX 102 and a gap of 3, so
        	  // the chase continues.
        	  int a  =CallDispatcher.getX(this);
        	  int b =  com.bradetro.dragonball.GameHelper.targetOf(this);
            //每次向目标移动 2
            int targetX = a+(a<b?2:-2);
            this.targetX = targetX;
            this.targetY = ProxyHelper.getTargetY(this);
            if(targetX<b) dir=1;
            	else dir=-1;
            
            int j = GameUtils.absVal(targetX-b);
            if (j <= 1) {
            	this.targetX = com.bradetro.dragonball.GameHelper.targetOf(this);
            	state = 2;
        } 
	}

	/** State 3: modes 3 and 4 strike in place, any other mode walks toward the target. */
	public void stepTo()
	{
		if (getMode(this) == 3 || getMode(this) == 4) updateStrike();
		else prepareChase();
	}

	@Override
	public void onResume() {
	}

	public static short[] getShortData() {
		// Returns the table only when CallDispatcher.callGate() is negative, otherwise null.
		return CallDispatcher.callGate() >= 0 ? null : shortData;
	}
	public void loadFonts() {
		fontData = null;
		fontData = new FontData();
		StringBuilder sb = new StringBuilder();
		// The file name is three decoded ranges with a seed code and the code 108 between them. A
		// load failure is logged and swallowed, and fontA and fontB are still read from the
		// current font.
		CallDispatcher.appendText(sb, GameUtils.decodeRange(getShortData(), 55, 2, 2510));
		app.game2.GameUtils.appendCode(sb, GameUtils.getSeed());
		CallDispatcher.appendText(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getShortData(), 57, 12, 1733));
		app.game2.GameUtils.appendCode(sb, 108);
		CallDispatcher.appendText(sb, app.game2.GameUtils.decodeLabel(getShortData(), 69, 5, 2827));
		String fileName = Bridge.buildString(sb);
		try {
		 com.bradetro.dragonball.GameHelper.loadFile(Helpers.currentFont(), fileName);
		 Helpers.currentFont().fontName = Bridge.decodeName(GameUtils.decodeRange(getShortData(), 74, 23, 1163));
		} catch (Exception e) {
		 ProxyHelper.logError(Helpers.getContext(), AppHelpers.getName(this));
		}
		FontData font = Helpers.currentFont();
		fontA = ParcelHelpers.loadA(font);
		fontB = ParcelHelpers.loadB(font);
	}
	public static int getBounce(Object object) {
	        // Returns bounce only when Helpers.getLevel() is negative, otherwise 0.
	        return 0 >  Helpers.getLevel() ? ((Bouncer) object).bounce : 0;
	     
	}
	public static boolean isActive(Object object) {
	        return app.game2.GameUtils.utilsGate() >= 0 ? ((Bouncer) object).active : false;
	     
	}
	public static  void invokeDrawShadow(Object object , Object object1){
		// drawShadow runs only when Bridge.bridgeGate() is negative.
		if(Bridge.bridgeGate()<0){
			((Bouncer)object).drawShadow((DrawCanvas)object1);
		}
	}
	
	
	@Override
	boolean isDirectionKey() {
		 int conditionCode   = AppHelpers.getName(this);
		// True for codes 58 through 65 and for 67 and 68. Code 66 and every other code give false.
		if(conditionCode>=58&&conditionCode<=65)
		{
			return true;
		}
		if(conditionCode==67||conditionCode==68)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public  boolean hasTarget(){
		// Any state other than 0 counts as having a target.
		return PlatformHelpers.getState(this)!=0;
	}

	public static byte getMode(Object object) {
		// Returns mode only when AppHelpers.appGate() is zero or less, otherwise 0.
		return AppHelpers.appGate() <= 0 ? ((Bouncer)object).mode : 0;
	}
	
}
