/*
 * Runs screen and level visual effects, each chosen by an integer type. Each effect is one
 * SpriteEntity, and its constructor builds parallel per-particle arrays for that type and loads
 * shared bitmaps on first need. The static loops walk the shared effects vector from
 * ProxyHelper.effects() and hand each entity to a helper that draws or ticks it. Those helpers
 * reach back into the instance methods: step for motion, and the type-switching draw methods that
 * paint the particles in several layers. Bitmaps and overlay flags are static, so every effect of
 * the same type shares one sheet and one set of counters.
 */
package app.game2;

import java.util.Vector;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.RenderHelpers;
import app.game.GameScreen;

/**
 * One instance is one running effect. The type set in the constructor decides which arrays exist,
 * so a method that reads an array its type never allocated gets null.
 */
public class SpriteEntity {
	/** State that the accessor hubs read; set by the code that owns it. */
	public static int[] scrollerYs;
	public static int stripY;
	/**
	 * Read through CallDispatcher.activeType() in step. When it is 15, the hit test for particles
	 * is shifted 10 pixels down.
	 */
	public static int activeType;
	public static BitmapWrapper lowerImage;
	public static int[] scrollerXs;
	public static BitmapWrapper DEFAULT_RESOURCE;
	public static BitmapWrapper iconImage;
	public static BitmapWrapper shadowImage;
	/** State that the accessor hubs read; set by the code that owns it. */
	public static int FULL_VIEW;
	public static Vector effects;
	public Object entry;
	public static int levelWidth;
	public static int scrollerCount;
	public static int scrollerMargin;
	public static int[] tempInts;
	public static BitmapWrapper resA;
	public static BitmapWrapper resB;
	public static BitmapWrapper resC;
	public static BitmapWrapper resM;
	/**
	 * Sheet shared by the particle types 1, 2, 5, 6, 7, 11 and 15. Each constructor call for one
	 * of those types can replace it, and type 15 replaces it again while drawing, so the sheet in
	 * use is the one set last.
	 */
	private static BitmapWrapper resE;
	private static BitmapWrapper resF;
	private static BitmapWrapper resG;
	private static BitmapWrapper resH;
	public static BitmapWrapper resI;
	public static BitmapWrapper resJ;
	public static short marker;
	/**
	 * Set by a type-14 constructor when its random pick is 0. stepEffect clears it after 60 steps.
	 */
	public static boolean flagA;
	/**
	 * With intA, this controls the type-13 overlay. The type-13 constructor sets it at random, and
	 * updateOverlay clears it once intA reaches 0.
	 */
	public static boolean flagB;
	/**
	 * Steps the type-13 overlay has left, from 2 to 5 when set. Decremented by updateOverlay.
	 */
	public static int intA;
	public static BitmapWrapper resK;
	public static BitmapWrapper resL;
	public static int resKWidth;
	/**
	 * Holds one less than the current strip offset, and resets to 0 once the value passes minus
	 * the strip width (see clampScroll).
	 */
	public static int counterC;
	/**
	 * Step counter for stepEffect. Runs from 0 up to 60, then resets.
	 */
	public static int auxValue;
	public static int sceneValue;
	// Encoded string table, read through the decode helpers with offset, length and key
	private static final short[] encodedTable = {
		1069,1049,1052,1147,1054,1085,1085,1086,1080,1071,1424,1490,1502,1494,1489,1526,1490,1502,1496,1498,
		1424,1490,1478,1515,1498,1479,1483,1482,1485,1498,1421,1499,1480,1502,1483,1498,1485,1422,1425,1487,
		1489,1496,2391,2325,2329,2321,2326,2353,2325,2329,2335,2333,2391,2325,2305,2348,2333,2304,2316,2317,
		2314,2333,2378,2332,2319,2329,2316,2333,2314,2378,2390,2312,2326,2335,3310,3235,3238,3310,3234,3241,
		3232,3244,3308,3253,3251,3246,3247,3312,3311,3249,3247,3238,349,272,277,349,273,282,275,287,351,262,
		256,285,284,320,348,258,284,277,3249,3324,3321,3249,3309,3318,3319,3310,3248,3310,3312,3321,2583,2650,
		2655,2583,2654,2641,2634,2653,2569,2582,2632,2646,2655,2018,1967,1962,2018,1963,1956,1983,1960,2047,
		2019,1981,1955,1962,3002,3063,3058,3002,3046,3060,3066,3003,3045,3067,3058,2420,2361,2364,2420,2359,
		2362,2360,2362,2338,2421,2347,2357,2364,424,485,480,424,491,486,484,486,510,437,425,503,489,480,1879,
		1818,1823,1879,1812,1817,1819,1817,1793,1867,1878,1800,1814,1823,2907,2838,2835,2907,2840,2837,2839,
		2837,2829,2880,2906,2820,2842,2835,526,579,582,526,589,576,578,576,600,532,527,593,591,582,1512,1445,
		1440,1512,1459,1458,1470,1442,1459,1513,1463,1449,1440,2237,2288,2293,2237,2303,2279,2291,2236,2274,
		2300,2293,2946,3023,3018,2946,3008,3032,3020,2972,2947,3037,3011,3018,630,571,574,630,564,556,568,619,
		631,553,567,574,2689,2764,2761,2689,2760,2753,2761,2719,2688,2782,2752,2761,927,978,983,927,982,991,983,
		896,926,960,990,983,3192,3097,3100,3100,3192,3101,3102,3102,3101,3099,3084,3192
	};
	/**
	 * Static fields initialize in declaration order, so these initializers can read encodedTable
	 * only because it is declared above them.
	 */
	public static TextEntry nameEntry = new TextEntry(GameHelper.decode(getEncodedTable(), 0, 10, 1115));
	/**
	 * Default size, overwritten by the particle constructor per type: 10 for type 1, 18 for 2, 14
	 * for 5 and 6, 12 for 7 and 16 for 15. Type 11 leaves whatever value was last set.
	 */
	public static int sizeA = 16;
	public static BitmapWrapper resN = PlatformHelpers.toResource(GameUtils.decode(getEncodedTable(), 10, 32, 1471));
	public static BitmapWrapper resO = PlatformHelpers.toResource(GameHelper.decode(getEncodedTable(), 42, 32, 2424));
	/**
	 * Decoration image for type-10 layers. drawCard fills it once from the slot table.
	 */
	public static BitmapWrapper resD = null;
	/**
	 * Flip mode for the type-8 sprite: 0 draws it facing one way and 2 mirrors it. resetMotion
	 * sets it.
	 */
	private int mode;
	/**
	 * Position of the type-8 sprite in level coordinates, moved by delay each step once moving is
	 * set.
	 */
	private int x;
	private int y;
	/**
	 * Pixels the type-8 sprite moves per step, picked in the 3 to 5 range by resetMotion.
	 */
	private int delay;
	/**
	 * Edge the type-8 sprite enters from: 1 left, 2 right, 3 top, 4 bottom. Any other value leaves
	 * the old position and mode untouched.
	 */
	private int kind;
	/**
	 * Vertical shift added to every tile drawn by drawCard. addBackgroundLayer sets it.
	 */
	int offsetY;
	int color;
	/**
	 * Frame row for the type-8 trail sprite. It toggles between 0 and 1 every third step, driven
	 * by counterB.
	 */
	private int counterA;
	private int counterB;
	public int status = 0;
	/**
	 * Frame sequence for type-4 leaves, indexed by the leaf's current style from 0 to 5. It plays
	 * 0,1,2,1,0,0 and then repeats.
	 */
	int[] pattern = {0, 1, 2, 1, 0, 0};
	public int type;
	/**
	 * Element count for types 9 and 10, which use this instead of count: 20 and 30.
	 */
	int slotCount;
	int[] xs;
	int[] ys;
	/**
	 * For types 0, 12 and the particle types, step adds dy to the x coordinate and dx to y. Types
	 * 9 and 10 subtract dy from x as a leftward speed.
	 */
	int[] dy;
	/**
	 * Type 8 starts moving on a frame tick that is a multiple of this value, picked between 100
	 * and 300.
	 */
	private int threshold;
	boolean moving;
	private int count;
	int[] frames;
	int[] timers;
	/**
	 * Per-leaf step index into pattern for type 4.
	 */
	int[] styles;
	int[] dx;
	/**
	 * Marks a particle in its hit phase. While it is set, the particle stops moving and plays or
	 * waits out its hit animation before respawning.
	 */
	boolean[] hit;
	/**
	 * Sub-kind from 1 to 3 per drop for types 0 and 12. drawSelf paints drops that are not kind 2,
	 * and drawSlotRow paints the kind-2 drops.
	 */
	int[] types;
	boolean[] active;

	/**
	 * Sets up the effect for effectType. Every case except 13 and 14 returns from inside the
	 * switch. Only a type-13 or type-14 effect whose random pick succeeded breaks out and reaches
	 * the onEffectsChanged call at the end.
	 */
	public SpriteEntity(int effectType) {
		type = effectType;
		switch(effectType) {
		case 0:
		case 12: {
			// Each sheet loads only while its accessor reports none, so later drop effects reuse
			// the first load.
			if(RenderHelpers.resA()==null) {
				resA = AppHelpers.loadResource(AppHelpers.decode(getEncodedTable(), 241, 11, 2194));
			}
			if(GameUtils.resB()==null) {
				resB = AppHelpers.loadResource(CallDispatcher.decode(getEncodedTable(), 252, 12, 2989));
			}
			if(ParcelHelpers.resC()==null) {
				resC = AppHelpers.loadResource(EffectHelpers.decode(getEncodedTable(), 264, 12, 601));
			}
			// index holds the screen width here before the loop reuses it. A width of 480 gives
			// between 160 and 240 drops.
			int index = Bridge.screenWidth();
			int total = PlatformHelpers.randomInt(index / 3, index / 2);
			count = total;
			xs = new int[total];
			ys = new int[total];
			dy = new int[total];
			dx = new int[total];
			types = new int[total];
			timers = new int[total];
			frames = new int[total];
			active = new boolean[total];
			hit = new boolean[total];
			for(index=0;index<getCount(this);index=index+1) {
				// Start positions are the camera offset plus a band wider than the view: up to 100
				// px below it and 300 px to its right. Drops therefore enter from off screen as
				// they move 12 px right-to-left and 12 px down per step (dy is added to x and dx
				// to y).
				getYs(this)[index] = PlatformHelpers.randomInt((-10), CallDispatcher.screenHeight()+100)+ProxyHelper.cameraY();
				getXs(this)[index] = PlatformHelpers.randomInt((-10), Bridge.screenWidth()+300)+GameHelper.cameraX();
				getTimers(this)[index] = PlatformHelpers.randomInt(0, 1);
				getDy(this)[index] = -12;
				getDx(this)[index] = 12;
				getTypes(this)[index] = PlatformHelpers.randomInt(1, 3);
				boolean[] activeFlags = getActive(this);
				activeFlags[index] = false;
				// Only type-2 drops at even indices get the flag, for example indices 0 and 4, but
				// not 3.
				if(getTypes(this)[index]==2 && index%2==0) {
					activeFlags[index] = true;
				}
				getHit(this)[index] = false;
				getFrames(this)[index] = PlatformHelpers.randomInt(1, 2);
			}
			return;
		}
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
		case 11:
		case 15: {
			if(effectType==1) {
				resE = AppHelpers.loadResource(GameUtils.decode(getEncodedTable(), 159, 13, 2395));
				sizeA = 10;
			}
			if(Bridge.typeOf(this)==2) {
				resE = AppHelpers.loadResource(EffectHelpers.decode(getEncodedTable(), 172, 14, 391));
				sizeA = 18;
			}
			if(Bridge.typeOf(this)==5) {
				resE = AppHelpers.loadResource(GameUtils.decode(getEncodedTable(), 186, 14, 1912));
				sizeA = 14;
			}
			if(Bridge.typeOf(this)==6) {
				resE = AppHelpers.loadResource(ProxyHelper.decode(getEncodedTable(), 200, 14, 2932));
				sizeA = 14;
			}
			if(Bridge.typeOf(this)==7) {
				resE = AppHelpers.loadResource(ProxyHelper.decode(getEncodedTable(), 214, 14, 545));
				sizeA = 12;
			}
			if(Bridge.typeOf(this)==11) {
				resE = AppHelpers.loadResource(EffectHelpers.decode(getEncodedTable(), 228, 13, 1479));
			}
			if(Bridge.typeOf(this)==15) {
				// Slot 11120 is loaded on demand here. drawSelf and drawSlotRow later copy its
				// image into resE.
				if(Bridge.slots()[11120]==null) {
					CallDispatcher.loadSlot(11120);
				}
				sizeA = 16;
			}
			// Between 15 and 25 particles, except type 11, which always gets 100.
			count = PlatformHelpers.randomInt(15, 25);
			if(Bridge.typeOf(this)==11) {
				count = 100;
			}
			int total = getCount(this);
			xs = new int[total];
			ys = new int[total];
			dy = new int[total];
			dx = new int[total];
			timers = new int[total];
			frames = new int[total];
			hit = new boolean[total];
			for(int index=0;index<getCount(this);index=index+1) {
				// Particle types spread over the whole level, not the camera view, so their
				// coordinates are level coordinates.
				getXs(this)[index] = PlatformHelpers.randomInt((-10), Helpers.levelWidth()+10);
				getYs(this)[index] = PlatformHelpers.randomInt(0, ProxyHelper.levelHeight());
				getFrames(this)[index] = PlatformHelpers.randomInt(0, 1);
				getTimers(this)[index] = PlatformHelpers.randomInt(0, 1);
				getDy(this)[index] = PlatformHelpers.randomInt(-3, 3);
				getDx(this)[index] = PlatformHelpers.randomInt(1, 4);
				if(Bridge.typeOf(this)==11) {
					getFrames(this)[index] = PlatformHelpers.randomInt(0, 2);
					getDy(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
					getDx(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
				}
				if(Bridge.typeOf(this)==15) {
					getFrames(this)[index] = PlatformHelpers.randomInt(0, 2);
					getDy(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
					getDx(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
				}
			}
			return;
		}
		case 3: {
			// Type 3 only switches on a flag in GameScreen. It allocates no arrays, and step and
			// the draw methods have no case for it.
			GameScreen.effectEnabled = true;
			return;
		}
		case 4: {
			// Type 4 uses 5 to 10 leaves near the top of the screen. drawBackdrop draws them after
			// resetting the translation, so these are screen coordinates.
			count = PlatformHelpers.randomInt(5, 10);
			if(PlatformHelpers.resM()==null) {
				resM = AppHelpers.loadResource(CallDispatcher.decode(getEncodedTable(), 148, 11, 2965));
			}
			int total = getCount(this);
			xs = new int[total];
			ys = new int[total];
			frames = new int[total];
			timers = new int[total];
			styles = new int[total];
			for(int index=0;index<getCount(this);index=index+1) {
				getXs(this)[index] = PlatformHelpers.randomInt(0, Bridge.screenWidth());
				getYs(this)[index] = PlatformHelpers.randomInt(0, 50);
				// An odd index is never a multiple of 4, so styles start at 0 (even indices), 1
				// (odd multiples of 3, such as 3 and 9) or 3 (such as 1, 5 and 7).
				if(index%2==0) {
					getStyles(this)[index] = 0;
				} else if(index%3==0) {
					getStyles(this)[index] = 1;
				} else if(index%4==0) {
					getStyles(this)[index] = 2;
				} else {
					getStyles(this)[index] = 3;
				}
				// Random start values keep the leaves from all changing frame on the same step.
				getTimers(this)[index] = PlatformHelpers.randomInt(0, 10);
			}
			return;
		}
		case 8: {
			threshold = PlatformHelpers.randomInt(100, 300);
			if(getResF()==null) {
				resF = AppHelpers.loadResource(CallDispatcher.decode(getEncodedTable(), 110, 12, 3230));
			}
			if(getResG()==null) {
				resG = AppHelpers.loadResource(EffectHelpers.decode(getEncodedTable(), 122, 13, 2616));
			}
			if(getResH()==null) {
				resH = AppHelpers.loadResource(ProxyHelper.decode(getEncodedTable(), 135, 13, 1997));
			}
			moving = false;
			// Picks the entry edge and start point before the first move. moving stays false until
			// the threshold tick.
			resetMotionOf(this);
			return;
		}
		case 9: {
			if(EffectHelpers.resI()==null) {
				resI = AppHelpers.loadResource(GameUtils.decode(getEncodedTable(), 74, 18, 3265));
			}
			if(ParcelHelpers.resJ()==null) {
				resJ = AppHelpers.loadResource(Helpers.decode(getEncodedTable(), 92, 18, 370));
			}
			// tempInts is static, so building another type-9 or type-10 effect replaces the speeds
			// this one stores there.
			slotCount = 20;
			xs = new int[20];
			ys = new int[20];
			tempInts = new int[20];
			dy = new int[20];
			for(int index=0;index<getSlotCount(this);index=index+1) {
				getXs(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(0, Bridge.screenWidth()));
				getYs(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(10, 80));
				// Speed from 1 to 3, kept both in tempInts and in dy. drawBackdrop later picks
				// resI for speed 1 and resJ for the others.
				RenderHelpers.tempInts()[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
				getDy(this)[index] = RenderHelpers.tempInts()[index];
			}
			return;
		}
		case 10: {
			slotCount = 30;
			xs = new int[30];
			ys = new int[30];
			tempInts = new int[30];
			dy = new int[30];
			// placed counts from 1, so indices 0 to 14 (placed up to 15) form the upper band and
			// 15 to 29 the lower band. Speeds work out to 7/2-2 = 1 above and 10/2-2 = 3 below.
			int placed = 0;
			for(int index=0;index<getSlotCount(this);index=index+1) {
				getXs(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(0, Bridge.screenWidth()))+GameHelper.cameraX();
				placed=placed+1;
				if(placed>getSlotCount(this)/2) {
					getYs(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(20, 60));
					RenderHelpers.tempInts()[index] = 10;
				} else {
					getYs(this)[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(0, 20));
					RenderHelpers.tempInts()[index] = 7;
				}
				getDy(this)[index] = RenderHelpers.tempInts()[index]/2-2;
			}
			return;
		}
		case 13: {
			// When the first pick fails, the constructor returns with no overlay state changed.
			// Otherwise flagB gets its own random pick and intA a length of 2 to 5 steps.
			if(GameUtils.wrapInt(PlatformHelpers.randomInt(0, 2)) == 0) {
				if(GameUtils.wrapInt(PlatformHelpers.randomInt(0, 2)) == 0) {
					flagB = true;
				} else {
					flagB = false;
				}
				intA = GameUtils.wrapInt(PlatformHelpers.randomInt(2, 5));
				break;
			}
			return;
		}
		case 14: {
			// Only a pick of 0 raises flagA and reaches onEffectsChanged.
			if(GameUtils.wrapInt(PlatformHelpers.randomInt(0, 2)) == 0) {
				flagA = true;
				break;
			}
			return;
		}
		default:
			return;
		}
		EffectHelpers.onEffectsChanged();
	}

	// The static accessors below only hand out the field while their guard check holds
	public static int getCount(Object obj) {
		return ProxyHelper.guard() >= 0 ? ((SpriteEntity)obj).count : 0;
	}
	public static int[] getPattern(Object obj) {
		return GameHelper.guard() < 0 ? ((SpriteEntity)obj).pattern : null;
	}
	public static int getThreshold(Object obj) {
		return GameUtils.guard() >= 0 ? ((SpriteEntity)obj).threshold : 0;
	}
	public static boolean[] getHit(Object obj) {
		return PlatformHelpers.guard() >= 0 ? ((SpriteEntity)obj).hit : null;
	}
	public static boolean[] getActive(Object obj) {
		return GameHelper.guard() <= 0 ? ((SpriteEntity)obj).active : null;
	}
	public static int[] getTypes(Object obj) {
		return AppHelpers.guard() <= 0 ? ((SpriteEntity)obj).types : null;
	}
	public static int getCounterB(Object obj) {
		return Bridge.guard() < 0 ? ((SpriteEntity)obj).counterB : 0;
	}
	public static int getColor(Object obj) {
		return ParcelHelpers.guard() < 0 ? ((SpriteEntity)obj).color : 0;
	}
	public static int getMode(Object obj) {
		return PlatformHelpers.guard() >= 0 ? ((SpriteEntity)obj).mode : 0;
	}
	public static int[] getTimers(Object obj) {
		return CallDispatcher.guard() < 0 ? ((SpriteEntity)obj).timers : null;
	}
	public static int getSlotCount(Object obj) {
		return ParcelHelpers.guard() <= 0 ? ((SpriteEntity)obj).slotCount : 0;
	}
	public static int getDelay(Object obj) {
		return AppHelpers.guard() < 0 ? ((SpriteEntity)obj).delay : 0;
	}
	public static short[] getEncodedTable() {
		return AppHelpers.guard() <= 0 ? encodedTable : null;
	}
	public static boolean isMoving(Object obj) {
		return ProxyHelper.guard() > 0 ? ((SpriteEntity)obj).moving : false;
	}
	public static BitmapWrapper getResG() {
		return Helpers.guard() <= 0 ? resG : null;
	}
	public static int[] getDy(Object obj) {
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((SpriteEntity)obj).dy : null;
	}
	public static int[] getYs(Object obj) {
		return Bridge.guard() <= 0 ? ((SpriteEntity)obj).ys : null;
	}
	public static BitmapWrapper getResH() {
		return EffectHelpers.guard() > 0 ? resH : null;
	}
	public static void resetMotionOf(Object obj) {
		if(ProxyHelper.guard() >= 0) {
			((SpriteEntity)obj).resetMotion();
		}
	}
	public static int[] getFrames(Object obj) {
		return GameUtils.guard() > 0 ? ((SpriteEntity)obj).frames : null;
	}
	public static int getX(Object obj) {
		return ProxyHelper.guard() > 0 ? ((SpriteEntity)obj).x : 0;
	}
	public static int getCounterA(Object obj) {
		return GameUtils.guard() >= 0 ? ((SpriteEntity)obj).counterA : 0;
	}
	/**
	 * Clears both background images while the state is 1 or Bridge reports ready. Otherwise it
	 * loads the scroller image once when scrollers exist, recording its width, and the strip image
	 * once when a strip exists.
	 */
	public static void loadBackgrounds() {
		if(CallDispatcher.getState()==1 || Bridge.isReady()) {
			resK = null;
			resL = null;
		} else {
			if(Bridge.scrollerCount()>0) {
				if(GameUtils.resK()==null) {
					resKWidth = RenderHelpers.imageWidth(resK = PlatformHelpers.toResource(PlatformHelpers.decode(getEncodedTable(), 276, 12, 2734)));
				}
			} else {
				resK = null;
			}
			if(!Bridge.hasStrip()) {
				resL = null;
			} else {
				if(GameHelper.resL()==null) {
					resL = PlatformHelpers.toResource(GameUtils.decode(getEncodedTable(), 288, 12, 944));
				}
				sceneValue = 287;
			}
		}
	}
	/**
	 * Creates a type-10 effect, gives it the colour and vertical shift that drawCard uses, and
	 * appends it to the shared effects vector.
	 */
	public static void addBackgroundLayer(int layerColor, int layerOffsetY) {
		SpriteEntity entity = new SpriteEntity(10);
		entity.color = layerColor;
		entity.offsetY = layerOffsetY;
		GameHelper.addEntity(ProxyHelper.effects(), entity);
	}
	/**
	 * The loop reads the vector size on every pass, so entities appended while it runs are drawn
	 * too.
	 */
	public static void drawAll(DrawCanvas toDraw) {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			GameHelper.drawEntity((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index), toDraw);
			index=index+1;
		}
	}
	/**
	 * Logs a line ending with the type number before the entity is created. Creation is skipped
	 * while Bridge reports disabled, but the log line is still written.
	 */
	public static void addEntityByType(int effectType) {
		StringBuilder obj = new StringBuilder();
		CallDispatcher.appendText(obj, RenderHelpers.decode(getEncodedTable(), 300, 12, 3160));
		EffectHelpers.appendInt(obj, effectType);
		RenderHelpers.logLine(Bridge.toText(obj));
		if(!Bridge.isDisabled()) {
			SpriteEntity entity = new SpriteEntity(effectType);
			GameHelper.addEntity(ProxyHelper.effects(), entity);
		}
	}
	public static void drawItems(DrawCanvas toDraw) {
		if(CallDispatcher.getState()==1 || Bridge.isReady()) return;
		int index = 0;
		// Returns before drawing when there are no scrollers or the scroller image has not been
		// loaded by loadBackgrounds.
		if(Bridge.scrollerCount()==0) return;
		if(GameUtils.resK()==null) return;
		while(index<Bridge.scrollerCount()) {
			GameHelper.drawSprite(toDraw, GameUtils.resK(), GameUtils.scrollerXs()[index], CallDispatcher.scrollerYs()[index], 3, false);
			index=index+1;
		}
	}
	/**
	 * Reports whether any drop effect (type 0 or 12) is present. It stops at the first match.
	 */
	public static boolean hasSpecial() {
		boolean ptr = false;
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			int entityType = Bridge.typeOf((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index));
			if(entityType==0 || entityType==12) {
				ptr = true;
				break;
			}
			index=index+1;
		}
		return ptr;
	}

	/**
	 * Chooses a new entry edge for the type-8 sprite. Kind 1 starts 50 px left of the level at
	 * mode 0, and kind 2 starts 50 px past the right edge mirrored with mode 2. Kinds 3 and 4
	 * start 50 px above the level or below its bottom, at a random x inside the view, and are
	 * mirrored when their random pick is non-zero. The y for the side entries falls between
	 * cameraY and cameraY plus screen height minus 100.
	 */
	private void resetMotion() {
		int newMode = 0;
		int startX = GameHelper.cameraX();
		int startY = ProxyHelper.cameraY();
		kind = PlatformHelpers.randomInt(1, 5);
		moving = false;
		delay = PlatformHelpers.randomInt(3, 5);
		int startRange = getKind(this);
		if(startRange==1) {
			x = -50;
			y = PlatformHelpers.randomInt(startY, CallDispatcher.screenHeight()-100 + startY);
		} else
		if(startRange==2) {
			x = Helpers.levelWidth()+50;
			y = PlatformHelpers.randomInt(startY, CallDispatcher.screenHeight()-100 + startY);
			mode = 2;
			return;
		} else
		if(startRange==3) {
			x = PlatformHelpers.randomInt(startX+50, startX+(Bridge.screenWidth()-50));
			y = -50;
			if(PlatformHelpers.randomInt(0, 2)!=0) {
				newMode = 2;
			}
		} else
		if(startRange==4) {
			x = PlatformHelpers.randomInt(startX+50, startX+(Bridge.screenWidth()-50));
			y = ProxyHelper.levelHeight()+50;
			if(PlatformHelpers.randomInt(0, 2)!=0) {
				newMode = 2;
			}
		} else {
			return;
		}
		mode = newMode;
	}
	public static void drawEach(DrawCanvas toDraw) {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			CallDispatcher.drawSlot((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index), toDraw);
			index=index+1;
		}
	}
	/**
	 * Moves each scroller left by its index plus one, so scroller 0 moves 1 px and scroller 2
	 * moves 3 px per call. A scroller that passes minus the margin jumps to 100 px beyond the
	 * right limit. That limit is the level width in full view, and otherwise the right edge of the
	 * view.
	 */
	public static void scrollSlots() {
		if(CallDispatcher.getState()==1) return;
		if(Bridge.isReady()) return;
		if(Bridge.scrollerCount()<=0) return;
		int width = Bridge.viewMode()==Helpers.fullViewMode()
				? Helpers.levelWidth()
				: GameHelper.cameraX()+Bridge.screenWidth();
		int i = 0;
		while(i<Bridge.scrollerCount()) {
			int step = i+1;
			int[] positions = GameUtils.scrollerXs();
			// each scroller moves one step faster than the previous one
			if((positions[i] -= step)<-ParcelHelpers.scrollerMargin()) {
				positions[i] = width+100;
			}
			i=step;
		}
	}
	/**
	 * Tiles the strip image from stripOffset across the level in stripWidth steps. It skips tiles
	 * that end before the camera. With an offset of 0, a width of 64 and the camera at 200, the
	 * first tile drawn is at 192.
	 */
	public static void drawSprites(DrawCanvas toDraw) {
		if(CallDispatcher.getState()==1 || Bridge.isReady()) return;
		if(!Bridge.hasStrip()) return;
		if(GameHelper.resL()==null) return;
		int ptr = EffectHelpers.stripOffset();
		while(ptr<Helpers.levelWidth()) {
			if(ptr>=GameHelper.cameraX()-PlatformHelpers.stripWidth()) {
				GameHelper.drawSprite(toDraw, GameHelper.resL(), ptr, CallDispatcher.stripY(), 0, false);
			}
			ptr=PlatformHelpers.stripWidth()+ptr;
		}
	}
	public static int[] getXs(Object obj) {
		return ParcelHelpers.guard() < 0 ? ((SpriteEntity)obj).xs : null;
	}
	public static void updateAll() {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			GameUtils.tickEntity((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index));
			index=index+1;
		}
	}
	public static void drawTileAll(DrawCanvas toDraw) {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			ParcelHelpers.drawEntityB((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index), toDraw);
			index=index+1;
		}
	}
	/**
	 * Stores one less than the current strip offset in counterC. When that passes minus the strip
	 * width, for example -65 with a width of 64, counterC restarts at 0.
	 */
	public static void clampScroll() {
		if(CallDispatcher.getState()==1) return;
		if(Bridge.isReady()) return;
		if(!Bridge.hasStrip()) return;
		counterC=(EffectHelpers.stripOffset()-1);
		if(counterC<-PlatformHelpers.stripWidth()){
			counterC = 0;
		}
	}
	public static void drawFrames(DrawCanvas toDraw) {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			RenderHelpers.drawState((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index), toDraw);
			index=index+1;
		}
	}
	public static int getKind(Object obj) {
		return ParcelHelpers.guard() < 0 ? ((SpriteEntity)obj).kind : 0;
	}
	public static void resetCounter() {
		Counters.value = 0;
	}
	public static void drawLayerAll(DrawCanvas toDraw) {
		int index = 0;
		while(index<AppHelpers.size(ProxyHelper.effects())) {
			Helpers.drawEntityLayer((SpriteEntity)EffectHelpers.getAt(ProxyHelper.effects(), index), toDraw);
			index=index+1;
		}
	}
	public static int getOffsetY(Object obj) {
		return CallDispatcher.guard() <= 0 ? ((SpriteEntity)obj).offsetY : 0;
	}
	public static int getY(Object obj) {
		return ParcelHelpers.guard() <= 0 ? ((SpriteEntity)obj).y : 0;
	}
	public static int[] getDx(Object obj) {
		return PlatformHelpers.guard() >= 0 ? ((SpriteEntity)obj).dx : null;
	}
	public static BitmapWrapper getResE() {
		return ParcelHelpers.guard() <= 0 ? resE : null;
	}
	public static BitmapWrapper getResF() {
		return GameHelper.guard() < 0 ? resF : null;
	}
	public static int[] getStyles(Object obj) {
		return Helpers.guard() < 0 ? ((SpriteEntity)obj).styles : null;
	}
	/**
	 * Draws particles whose index is a multiple of 3 that lie inside the camera view. The source
	 * row is the particle's frame times frameSize. drawSpecial draws every other index, so
	 * together they split one particle set across two layers.
	 */
	public void paintFrames(DrawCanvas toDraw, BitmapWrapper res) {
		int index = 0;
		while(index<getCount(this)) {
			if(index%3==0) {
				int x1 = getXs(this)[index];
				if(x1>=GameHelper.cameraX() && x1<=Bridge.screenWidth()+GameHelper.cameraX()) {
					int y1 = getYs(this)[index];
					if(y1>=ProxyHelper.cameraY() && y1<=CallDispatcher.screenHeight()+ProxyHelper.cameraY() && res!=null) {
						ProxyHelper.drawBitmap(toDraw, res, 0, CallDispatcher.frameSize()*getFrames(this)[index], RenderHelpers.imageWidth(res), CallDispatcher.frameSize(), 0, getXs(this)[index], getYs(this)[index], 0);
					}
				}
			}
			index=index+1;
		}
	}
	/**
	 * Advances the effect one step according to its type. Any exception thrown inside ends this
	 * step for this entity without being reported.
	 */
	public void step() {
		try {
			int index = 0;
			switch(Bridge.typeOf(this)) {
			case 0:
			case 12: {
				while(index<getCount(this)) {
					if(index%3!=0) {
						// Drops whose index is not a multiple of 3 become hit when nearby reports
						// a match at their position lifted by the splash offset. When typeOf
						// reports 12, no drop is marked hit here.
						if(Bridge.typeOf(this)!=12 && CallDispatcher.nearby(getXs(this)[index], getYs(this)[index]-RenderHelpers.splashOffset(), 2)) {
							getHit(this)[index] = true;
						}
					}
					// Every third drop is never hit. Once it falls below the view, it restarts up
					// to 100 px above the view at a new x.
					if(index%3==0 && getYs(this)[index] > CallDispatcher.screenHeight() + ProxyHelper.cameraY()) {
						getXs(this)[index] = PlatformHelpers.randomInt((-10), Bridge.screenWidth()+300)+GameHelper.cameraX();
						getYs(this)[index] = PlatformHelpers.randomInt((-100), 0)+ProxyHelper.cameraY();
					}
					boolean[] hitFlags = getHit(this);
					boolean wasHit = hitFlags[index];
					if(!wasHit) {
						getYs(this)[index] += getDx(this)[index];
						getXs(this)[index] += getDy(this)[index];
					}
					// A hit drop advances its frame every third step. After passing frame 1, it
					// clears hit and respawns above the view.
					if(wasHit) {
						int[] timerValues = getTimers(this);
						if(++timerValues[index]>2) {
							int[] frameValues = getFrames(this);
							frameValues[index]++;
							timerValues[index] = 0;
							if(frameValues[index]>1) {
								frameValues[index] = 0;
								hitFlags[index] = false;
								getXs(this)[index] = PlatformHelpers.randomInt((-10), Bridge.screenWidth()+300)+GameHelper.cameraX();
								getYs(this)[index] = PlatformHelpers.randomInt((-100), 0)+ProxyHelper.cameraY();
							}
						}
					}
					index=index+1;
				}
				return;
			}
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
			case 11:
			case 15: {
				while(index<getCount(this)) {
					if(index%3!=0) {
						int xPtr = getXs(this)[index];
						int yPtr = getYs(this)[index];
						if(CallDispatcher.nearby(xPtr, (CallDispatcher.activeType()==15 ? 10 : 0)+yPtr, 2)) {
							getHit(this)[index] = true;
						}
					}
					// Every third particle that falls below the level restarts up to 50 px above
					// it.
					if(index%3==0 && getYs(this)[index]>ProxyHelper.levelHeight()) {
						getXs(this)[index] = PlatformHelpers.randomInt((-10), Helpers.levelWidth()+50);
						getYs(this)[index] = PlatformHelpers.randomInt((-50), 0);
					}
					// A hit particle waits 100 steps in place, then clears hit and respawns above
					// the level.
					if(getHit(this)[index]) {
						int[] timerValues = getTimers(this);
						if(++timerValues[index]==100) {
							timerValues[index] = 0;
							getXs(this)[index] = PlatformHelpers.randomInt((-10), Helpers.levelWidth()+50);
							getYs(this)[index] = PlatformHelpers.randomInt((-50), 0);
							getHit(this)[index] = false;
						}
					} else {
						int index2 = 0;
						// Each live unit within 80 px on both axes pushes the particle 10 px
						// horizontally away from the unit's x. Several close units push it several
						// times in one step.
						while(index2<AppHelpers.size(PlatformHelpers.units())) {
							Unit other = (Unit)EffectHelpers.getAt(PlatformHelpers.units(), index2);
							if(other!=null && Bridge.isLive(other)) {
								// push the particle sideways away from a nearby unit
								int[] positions = getXs(this);
								int x2 = positions[index];
								int otherX = GameHelper.unitX(other);
								if(x2<otherX+80 && x2>otherX-80) {
									int y3 = getYs(this)[index];
									int y2 = RenderHelpers.unitY(other);
									if(y3<y2+80 && y3>y2-80) {
										positions[index] = (x2<otherX ? -10 : 10)+x2;
									}
								}
							}
							index2=index2+1;
						}
						getYs(this)[index] += getDx(this)[index];
						getXs(this)[index] += getDy(this)[index];
						int[] timerValues = getTimers(this);
						int ticks = ++timerValues[index];
						int currentType = Bridge.typeOf(this);
						// Frames advance once the timer passes 2, or 4 for type 2, and wrap from 4
						// back to 0. Types 11 and 15 keep their starting frame, but their timer
						// still resets.
						if(ticks>(currentType!=2 ? 2 : 4)) {
							if(currentType!=11 && currentType!=15) {
								getFrames(this)[index]++;
							}
							timerValues[index] = 0;
							int[] frameValues = getFrames(this);
							if(frameValues[index]>3) {
								frameValues[index] = 0;
							}
						}
					}
					index=index+1;
				}
				return;
			}
			case 4: {
				while(index<getCount(this)) {
					int[] timerValues = getTimers(this);
					// Each leaf advances its style after 11 steps and takes its frame from
					// pattern. Style 5 wraps to 0, so the frame runs through 0,1,2,1,0,0.
					if(++timerValues[index]>10) {
						int[] steps = getStyles(this);
						steps[index]++;
						timerValues[index] = 0;
						if(steps[index]>5) {
							steps[index] = 0;
						}
						getFrames(this)[index] = getPattern(this)[steps[index]];
					}
					index=index+1;
				}
				return;
			}
			case 8: {
				// counterB counts 1, 2, 3 and then restarts at 0, so counterA flips between 0 and
				// 1 every third step.
				if((counterB = getCounterB(this)+1)==3) {
					counterB = 0;
					if((counterA = getCounterA(this)+1)>1) {
						counterA = 0;
					}
				}
				// The sprite starts moving on a tick that is a multiple of threshold, and stays
				// moving until resetMotion clears it.
				if(Helpers.frameTick()%getThreshold(this)==0) {
					moving = true;
				}
				if(isMoving(this)) {
					// The sprite moves away from its entry edge by delay pixels per step. It picks
					// a new entry once it is 50 px past the opposite edge.
					int spec = getKind(this);
					if(spec==1) {
						x = getX(this)+getDelay(this);
						if(x>Helpers.levelWidth()+50) {
							resetMotionOf(this);
						}
					} else if(spec==2) {
						x = getX(this)-getDelay(this);
						if(x<-50) {
							resetMotionOf(this);
						}
					} else if(spec==3) {
						y = getY(this)+getDelay(this);
						if(y>ProxyHelper.levelHeight()+50) {
							resetMotionOf(this);
						}
					} else if(spec==4) {
						y = getY(this)-getDelay(this);
						if(y<-50) {
							resetMotionOf(this);
						}
					}
				}
				return;
			}
			case 9: {
				while(index<getSlotCount(this)) {
					int[] positions = getXs(this);
					int[] speeds = getDy(this);
					// Each element moves left by its speed. Once x is below minus its speed, it
					// gets a new speed from 1 to 3 and re-enters just past the right screen edge.
					// For example, speed 2 at x=-3 becomes speed 3 at screenWidth+3.
					int moved = positions[index] = positions[index] - speeds[index];
					int speed = speeds[index];
					if(moved < -speed) {
						RenderHelpers.tempInts()[index] = GameUtils.wrapInt(PlatformHelpers.randomInt(1, 3));
						int[] speedValues = getDy(this);
						int newSpeed = RenderHelpers.tempInts()[index];
						speedValues[index] = newSpeed;
						getXs(this)[index] = newSpeed+Bridge.screenWidth();
					}
					index=index+1;
				}
				return;
			}
			case 10: {
				while(index<getSlotCount(this)) {
					int[] positions = getXs(this);
					int[] speeds = getDy(this);
					int moved = positions[index] = positions[index] - speeds[index];
					int speed = speeds[index];
					// The same wrap as type 9, but measured from the camera x, so the band scrolls
					// with the view. Its speed never changes.
					if(moved < -speed+GameHelper.cameraX()) {
						positions[index] = Bridge.screenWidth()+speed+GameHelper.cameraX();
					}
					index=index+1;
				}
				return;
			}
			case 13: {
				PlatformHelpers.updateOverlay();
				return;
			}
			case 14: {
				ProxyHelper.stepEffect();
				return;
			}
			default:
				return;
			}
		} catch(Exception e) {
			
		}
	}
	/**
	 * These short entry points forward to the type-switching methods below, so helpers can reach
	 * each drawing pass by a fixed name.
	 */
	public void advance() { step(); }

	public void draw(DrawCanvas toDraw) { drawBackdrop(toDraw); }

	public void drawLayer(DrawCanvas toDraw) { drawPlayerBar(toDraw); }

	public void drawBody(DrawCanvas toDraw, BitmapWrapper res) { paintFrames(toDraw, res); }

	public void drawBodyTop(DrawCanvas toDraw, BitmapWrapper res) { drawSpecial(toDraw, res); }

	/** Type 13, each step: while flagB holds, the overlay runs for intA more steps. */
	public static void updateOverlay() {
		if(flagB) {
			// For example, with intA at 3 and flagB set, the third call clears flagB.
			intA = intA - 1;
			if(intA <= 0) flagB = false;
		}
	}

	/** Type 14, each step: once a type-14 effect put the overlay on top, it stays there for 60 steps. */
	public static void stepEffect() {
		if(flagA) {
			auxValue = auxValue + 1;
			if(auxValue >= 60) {
				flagA = false;
				auxValue = 0;
			}
		}
	}

	/**
	 * Type 0 paints drops that are not kind 2 with resC, skipping those outside the view. The
	 * particle types hand resE to Helpers.drawBody. For type 15, resE is first refreshed from slot
	 * 11120, and nothing is drawn while it is still null.
	 */
	public void drawSelf(DrawCanvas toDraw) {
		int currentType = Bridge.typeOf(this);
		switch(currentType) {
		case 0: {
			int index = 0;
			AppHelpers.reset();
			AppHelpers.setColor(toDraw, 10742731);
			while(index<getCount(this)) {
				if(getTypes(this)[index]!=2) {
					int x2 = getXs(this)[index];
					if(x2>=GameHelper.cameraX() && x2<=Bridge.screenWidth()+GameHelper.cameraX()) {
						int y1 = getYs(this)[index];
						if(y1>=ProxyHelper.cameraY() && y1<=CallDispatcher.screenHeight()+ProxyHelper.cameraY()) {
							GameUtils.drawTile(toDraw, ParcelHelpers.resC(), x2, y1, 0);
						}
					}
				}
				index=index+1;
			}
			break;
		}
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
		case 11:
		case 15: {
			if(currentType==15) {
				SlotRenderer tile = Bridge.slots()[11120];
				if(tile!=null) {
					BitmapWrapper bitmap = Bridge.imageOf(tile);
					if(bitmap!=null) {
						resE = bitmap;
					}
				}
				if(getResE()==null) return;
			}
			Helpers.drawBody(this, toDraw, getResE());
			break;
		}
		}
	}
	/**
	 * Type 8 draws resF at its position and mode, then a trail beside it with frame row counterA.
	 * Vertical entries (kinds 3 and 4) use 8x18 resH frames 11 px to one side and 22 px down.
	 * Horizontal entries use 20x8 resG frames 25 px to the other side and 5 px down. Type 13 draws
	 * the footer here only when the overlay is on top, while drawSlotRow draws it in the opposite
	 * case.
	 */
	public void drawPlayerBar(DrawCanvas toDraw) {
		switch(Bridge.typeOf(this)) {
		case 8: {
			BitmapWrapper resource = getResF();
			ProxyHelper.drawBitmap(toDraw, resource, 0, 0, RenderHelpers.imageWidth(resource), EffectHelpers.imageHeight(getResF()), getMode(this), getX(this), getY(this), 3);
			int subtype = getKind(this);
			if(subtype!=1 && subtype!=2) {
				int flipMode = getMode(this);
				int shift = flipMode==0 ? 11 : -11;
				ProxyHelper.drawBitmap(toDraw, getResH(), 0, getCounterA(this)*18, 8, 18, flipMode, getX(this)+shift, getY(this)+22, 3);
			} else {
				int flipMode = getMode(this);
				int shift = flipMode==0 ? -25 : 25;
				ProxyHelper.drawBitmap(toDraw, getResG(), 0, getCounterA(this)*8, 20, 8, flipMode, getX(this)+shift, getY(this)+5, 3);
			}
			break;
		}
		case 13: {
			if(PlatformHelpers.isOverlayOnTop()) {
				ProxyHelper.drawFooter(toDraw);
			}
			break;
		}
		}
	}
	public void drawBackdrop(DrawCanvas toDraw) {
		int index = 0;
		// Undoes the canvas's current translation, so types 4 and 9 draw in screen coordinates,
		// matching the screen-width ranges their constructor used.
		RenderHelpers.translate(toDraw, -CallDispatcher.translateX(toDraw), -PlatformHelpers.translateY(toDraw));
		if(Bridge.typeOf(this)==4) {
			for(int leaf=0;leaf<getCount(this);leaf=leaf+1) {
				// Leaves use 16x16 cells stacked vertically, and the row is frame times 16.
				ProxyHelper.drawBitmap(toDraw, PlatformHelpers.resM(), 0, getFrames(this)[leaf]*16, 16, 16, 0, getXs(this)[leaf], getYs(this)[leaf], 0);
			}
		}
		if(Bridge.typeOf(this)==9) {
			AppHelpers.setColor(toDraw, 16777215);
			while(index<getSlotCount(this)) {
				GameUtils.drawTile(toDraw, RenderHelpers.tempInts()[index]==1 ? EffectHelpers.resI() : ParcelHelpers.resJ(), getXs(this)[index], getYs(this)[index], 3);
				index=index+1;
			}
		}
	}
	/**
	 * Drops of kind 2 inside the view are drawn here. A hit drop shows a 13x10 resA frame, raised
	 * 10 px, whose row is frame times 10, and an unhit drop shows the resB tile. Any exception
	 * ends this draw silently.
	 */
	public void drawSlotRow(DrawCanvas toDraw) {
		try {
			int currentType = Bridge.typeOf(this);
			switch(currentType) {
			case 0:
			case 12: {
				int index = 0;
				AppHelpers.reset();
				while(index<getCount(this)) {
					if(getTypes(this)[index]==2) {
						int xPtr = getXs(this)[index];
						if(xPtr>=GameHelper.cameraX() && xPtr<=Bridge.screenWidth()+GameHelper.cameraX()) {
							int yPtr = getYs(this)[index];
							if(yPtr>=ProxyHelper.cameraY() && yPtr<=CallDispatcher.screenHeight()+ProxyHelper.cameraY()) {
								if(getHit(this)[index]) {
									ProxyHelper.drawBitmap(toDraw, RenderHelpers.resA(), 0, getFrames(this)[index]*10, 13, 10, 0, xPtr, yPtr - 10, 0);
								} else {
									GameUtils.drawTile(toDraw, GameUtils.resB(), xPtr, yPtr, 0);
								}
							}
						}
					}
					index=index+1;
				}
				break;
			}
			case 1:
			case 2:
			case 5:
			case 6:
			case 7:
			case 11:
			case 15: {
				if(currentType==15) {
					SlotRenderer tile = Bridge.slots()[11120];
					if(tile!=null) {
						BitmapWrapper bitmap = Bridge.imageOf(tile);
						if(bitmap!=null) {
							resE = bitmap;
						}
					}
					if(getResE()==null) return;
				}
				// For type 15, resE has just been refreshed from slot 11120, and the method
				// returns before this call when it is still null.
				ProxyHelper.drawBodyTop(this, toDraw, getResE());
				break;
			}
			case 13: {
				if(!PlatformHelpers.isOverlayOnTop()) {
					ProxyHelper.drawFooter(toDraw);
				}
				break;
			}
			}
		} catch(Exception e) {
			
		}
	}
	/**
	 * Draws a type-10 layer: the first half of the slots with the upper image and the rest with
	 * the lower image, all shifted down by offsetY. It then draws resD over the first half.
	 */
	public void drawCard(DrawCanvas toDraw) {
		if(Bridge.typeOf(this)==10) {
			AppHelpers.setColor(toDraw, getColor(this));
			int index = 0;
			while(true) {
				int total = getSlotCount(this);
				if(index>=total) {
					break;
				}
				GameUtils.drawTile(toDraw, index<total/2 ? PlatformHelpers.upperImage() : GameUtils.lowerImage(), getXs(this)[index], getYs(this)[index]+getOffsetY(this), 0);
				index=index+1;
			}
			// resD is read from the slot table once, when a decor slot is set and resD is still
			// empty. Later layers reuse it.
			if(EffectHelpers.decorSlot()!=0 && RenderHelpers.resD()==null) {
				resD = Bridge.imageOf(Bridge.slots()[EffectHelpers.decorSlot()]);
			}
			if(RenderHelpers.resD()!=null) {
				index = 0;
				while(index<getSlotCount(this)/2) {
					GameUtils.drawTile(toDraw, RenderHelpers.resD(), getXs(this)[index], getYs(this)[index]+getOffsetY(this), 0);
					index=index+1;
				}
			}
			return;
		}
	}
	/**
	 * Draws the particles whose index is not a multiple of 3 inside the camera view, using the
	 * same frame row as paintFrames. The two methods together cover every particle once.
	 */
	public void drawSpecial(DrawCanvas toDraw, BitmapWrapper res) {
		int index = 0;
		while(index<getCount(this)) {
			if(index%3!=0) {
				int x1 = getXs(this)[index];
				if(x1>=GameHelper.cameraX() && x1<=Bridge.screenWidth()+GameHelper.cameraX()) {
					int y1 = getYs(this)[index];
					if(y1>=ProxyHelper.cameraY() && y1<=CallDispatcher.screenHeight()+ProxyHelper.cameraY() && res!=null) {
						ProxyHelper.drawBitmap(toDraw, res, 0, CallDispatcher.frameSize()*getFrames(this)[index], RenderHelpers.imageWidth(res), CallDispatcher.frameSize(), 0, getXs(this)[index], getYs(this)[index], 0);
					}
				}
			}
			index=index+1;
		}
	}
}
