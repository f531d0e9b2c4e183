/*
 * Models one unit that settles onto a blocked cell, then moves its targetY toward a height each
 * step and is finally taken out of the shared units list. The constructor logs its position and
 * sets tileY to ProxyHelper.getPixelY(this) plus 12 until CallDispatcher.isBlocked reports a hit,
 * then snaps it to a multiple of 24. It loads the images for its tier into GameWorld.resources(),
 * filling a slot only while it is still null. update() advances targetY, counts steps in counter
 * and drives the linked sprite's visibility and position, and draw() and drawOverlay() paint from
 * the same fields. Most fields are read back through static accessors that return 0 or a fixed
 * boolean when a global check fails.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameWorld;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.CommonUtils;
import app.game.GameHelper;
import app.game.PlatformHelpers;

public class Unit {
	/** State that the accessor hubs read; set by the code that owns it. */
	public Sprite sprite;
	public int pixelY;
	public boolean player;
	public int team;
	public int tier;
	public static int TILE_OFFSET;
	public boolean flying;
	public static ItemList sprites;
	public static ItemList units;

	public int tileX;
	public int tileY;
	public int kind;
	public int value;
	public int size;
	public boolean flipped;
	public int slot;
	public boolean active;
	public boolean moving;
	boolean stunned;
	boolean attacking;
	boolean pressed;
	public boolean dead;
	/**
	 * Counts update calls once yOf is at or past -80 for tier 3 and up; the unit leaves the units
	 * list when it exceeds 80.
	 */
	int timer;
	/**
	 * Step count used by both branches of update: settled units of tier below 3 die once it
	 * exceeds 10, higher tiers once it exceeds 30, and flying units use it to time sprite
	 * visibility and the rise.
	 */
	int counter;
	/**
	 * Per-call step for tier 3 and up; starts at 1 and grows by one on each active call where
	 * randomInt() is even, so the approach speeds up over time.
	 */
	int cooldown;
	/**
	 * Cycles 0, 1, 2, 3, 0 in update and selects the slice that drawPart paints.
	 */
	int animFrame;
	/**
	 * Set only in the constructor; update reads it when counter reaches exactly 14 to reset the
	 * player unit's animation.
	 */
	private boolean marked;
	public int state;
	public static BitmapWrapper icon;
	public int targetY;
	public int hp;
	public int attack;
	public int[] path;
	/** Animation frames shared by all units. */
	public static Frame[] frames;
	/** The grid the units stand on, and the cursor that picks one of them. */
	private static final Grid unitGrid = new Grid();
	private static final Selector unitSelector = new Selector();
	/**
	 * Source for every decoded string in this class; each call passes a start, a length and a
	 * number, and the slices used are contiguous from index 0 up to 217.
	 */
	private static final short[] data = {735, 765, 716, 709, 716, 729, 710, 731, 733, 2453, 2436, 2445, 2436, 2449,
			2446, 2451, 2453, 2529, 2489, 2556, 2529, 1338, 1379, 1319, 1338, 391, 467, 478, 471, 450, 410, 391, 1701,
			1742, 1729, 1756, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063,
			2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063,
			2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063,
			2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 2063, 1432, 1498, 1494, 1502, 1497, 1534, 1498,
			1494, 1488, 1490, 1432, 1498, 1486, 1507, 1490, 1487, 1475, 1474, 1477, 1490, 1413, 1491, 1498, 1494, 1486,
			1493, 1494, 1486, 1411, 1494, 1433, 1479, 1497, 1488, 1805, 1871, 1859, 1867, 1868, 1899, 1871, 1859, 1861,
			1863, 1805, 1871, 1883, 1910, 1863, 1882, 1878, 1879, 1872, 1863, 1808, 1862, 1871, 1859, 1883, 1856, 1859,
			1883, 1814, 1856, 1804, 1874, 1868, 1861, 1799, 1861, 1865, 1857, 1862, 1889, 1861, 1865, 1871, 1869, 1799,
			1856, 1863, 1860, 1869, 1798, 1880, 1862, 1871, 1548, 1614, 1602, 1610, 1613, 1642, 1614, 1602, 1604, 1606,
			1548, 1614, 1626, 1655, 1606, 1627, 1623, 1622, 1617, 1606, 1553, 1607, 1614, 1602, 1626, 1601, 1602, 1626,
			1408, 1502, 1472, 1481};

	public static BitmapWrapper[] cache = new BitmapWrapper[5];

	/**
	 * Hands out the table only when that call returns a positive value; otherwise every decode
	 * call in this class receives null.
	 */
	public static short[] getData() {
		return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? data : null;
	}

	/**
	 * Built once at class initialisation from the first nine entries of the table.
	 */
	public static IoStream stream = new IoStream(CommonUtils.decode(getData(), 0, 9, 681));

	{
		// Runs before every constructor body, so cooldown starts at 1 and the first tier-3 step is
		// never 0.
		marked = false;
		cooldown = 1;
	}

	public Unit(int startX, int startY, int kindId, int initialValue, int sizeId, boolean isFlipped, int slotIndex) {
		tileX = startX;
		// targetY starts at 5 and is only moved later by update().
		targetY = 5;
		tileY = startY;
		{
			StringBuilder sb = new StringBuilder();
			CallDispatcher.appendStr(sb, CommonUtils.decode(getData(), 9, 12, 2497));
			GameUtils.appendInt(sb, startX);
			CallDispatcher.appendStr(sb, GameWorld.decode(getData(), 21, 4, 1306));
			GameUtils.appendInt(sb, startY);
			CallDispatcher.appendStr(sb, AppHelpers.decode(getData(), 25, 7, 423));
			GameUtils.appendInt(sb, sizeId);
			GameHelper.log(Bridge.buildString(sb));
		}
		kind = kindId;
		size = sizeId;
		flipped = isFlipped;
		value = initialValue;
		slot = slotIndex;
		int attempts = 0;
		// counter is zeroed here because attempts is still 0.
		counter = attempts;
		// Advance in 12-pixel steps until blocked, then snap to the 24-pixel grid
		while (attempts < 100) {
			attempts++;
			// The probe uses startX and the new tileY; a free cell continues the loop, so after
			// 100 free probes tileY keeps its last value and is not snapped.
			if (!CallDispatcher.isBlocked(startX, tileY = ProxyHelper.getPixelY(this) + 12, 2)) { continue; }
			int pixelY = ProxyHelper.getPixelY(this);
			{
				// Rounds toward zero: 50 % 24 is 2, so tileY becomes 48; a negative value such as
				// -10 gives remainder -10 and becomes 0.
				if (pixelY % 24 != 0) {
					tileY = pixelY - pixelY % 24;
				}
			}
			break;
		}
		{
			StringBuilder sb = new StringBuilder();
			CallDispatcher.appendStr(sb, AppHelpers.decode(getData(), 32, 4, 1788));
			GameUtils.appendInt(sb, ProxyHelper.getPixelY(this));
			CallDispatcher.appendStr(sb, CallDispatcher.decode(getData(), 36, 62, 2082));
			GameHelper.log(Bridge.buildString(sb));
		}
		active = true;
		dead = false;
		// Tiers above 2 shift down 4 pixels and share resource slots 3 and 4 plus the icon, each
		// loaded only if still missing.
		if (PlatformHelpers.tierOf(this) > 2) {
			tileY = ProxyHelper.getPixelY(this) + 4;
			BitmapWrapper[] resources = GameWorld.resources();
			if (resources[3] == null) {
				resources[3] = Bridge.loadImage(Helpers.decode(getData(), 98, 34, 1463));
			}
			BitmapWrapper[] moreResources = GameWorld.resources();
			if (moreResources[4] == null) {
				moreResources[4] = Bridge.loadImage(GameHelper.decode(getData(), 132, 34, 1826));
			}
			if (AppHelpers.getIcon() == null) {
				icon = Bridge.loadImage(GameWorld.decode(getData(), 166, 19, 1832));
			}
		} else {
			BitmapWrapper[] resources = GameWorld.resources();
			// Lower tiers load their own slot, using a name built from slotIndex + 1, so slot 0 is
			// requested with the number 1.
			if (resources[slotIndex] == null) {
				StringBuilder sb = new StringBuilder();
				CallDispatcher.appendStr(sb, AppHelpers.decode(getData(), 185, 28, 1571));
				GameUtils.appendInt(sb, slotIndex + 1);
				CallDispatcher.appendStr(sb, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getData(), 213, 4, 1454));
				resources[slotIndex] = PlatformHelpers.loadResource(Bridge.buildString(sb));
			}
		}
		int viewStart = GameWorld.baseY();
		// The unit is marked and the player unit selected only when startX lies strictly inside
		// the visible band, the pixel height is over 100, and the player unit has no room and is
		// not idle.
		if (startX > viewStart && startX < viewStart + Bridge.viewHeight() && ProxyHelper.getPixelY(this) > 100 &&
				!GameHelper.hasRoom(GameWorld.playerUnit()) && !CallDispatcher.isIdle(GameWorld.playerUnit())) {
			marked = true;
			CallDispatcher.select(GameWorld.playerUnit());
		}
	}

	/**
	 * Advances the unit by one step: effects for high tiers, the animation frame, then either the
	 * approach toward the blocked height while active or the rise and removal while flying, and
	 * finally occasional dust.
	 */
	public void update() {
		if (PlatformHelpers.tierOf(this) > 2 && Bridge.hasSprite(this)) {
			int currentY = GameHelper.yOf(this);
			{
				// -80 is the height at which the flying branch starts removing the unit, so no
				// trail effects are spawned there.
				if (currentY != -80) {
					if (GameHelper.isActive(this) && counterOf(this) == 0) {
						if (Helpers.randomInt() % 3 == 0) {
							CallDispatcher.spawnEffect(1, GameWorld.xOf(this), currentY, 1, 0);
						}
					} else if (ProxyHelper.isFlying(this) && Helpers.randomInt() % 3 == 0) {
						int currentX = GameWorld.xOf(this);
						{
							currentY = currentY + 16;
							CallDispatcher.spawnEffect(1, currentX, currentY, 1, 1);
						}
					}
				}
			}
		}
		{
			// animFrameOf reads 0 when modeLevel() is negative, so the cycle restarts from 1 in
			// that case.
			animFrame = animFrameOf(this) + 1;
			if (animFrame > 3) {
				animFrame = 0;
			}
		}
		if (GameHelper.isActive(this)) {
			moving = true;
			int mode = GameUtils.modeOf(this);
			{
				pressed = mode != 0;
			}
			{
				if (PlatformHelpers.tierOf(this) < 3) {
					int pixelY = ProxyHelper.getPixelY(this);
					int currentY = GameHelper.yOf(this);
					// The shift binds looser than the subtraction: pixelY 100 and currentY 20 give
					// 80 >> 3 = 10, so targetY becomes 30.
					int step = pixelY - currentY >> 3;
					// A gap under 8, or a negative gap, gives a step below 1; the unit still moves
					// 1 but is no longer flagged as moving.
					if (step < 1) {
						moving = false;
						step = 1;
					}
					targetY = currentY + step;
				} else {
					if (Helpers.randomInt() % 2 == 0) {
						cooldown = cooldownOf(this) + 1;
					}
					int pixelY = ProxyHelper.getPixelY(this);
					int currentY = GameHelper.yOf(this);
					int step = cooldownOf(this);
					// Prevents overshoot: with a gap of 3 and a step of 5, targetY lands exactly
					// on pixelY.
					if (pixelY - currentY < step) {
						targetY = pixelY;
						moving = false;
					} else {
						targetY = currentY + step;
					}
				}
			}
			// In mode 1 the selected sprite rides 30 pixels above the unit on frame 4, the cursor
			// follows it, and pendingSave is cleared.
			if (PlatformHelpers.isPlayer(this) && mode == 1 && CallDispatcher.canAct(GameWorld.selectedSprite())) {
				GameWorld.selectedSprite().posX = (short) GameWorld.xOf(this);
				GameWorld.selectedSprite().posY = (short) (GameHelper.yOf(this) - 30);
				GameWorld.selectedSprite().frame = 4;
				TableLoader.cursorX = GameWorld.xOf(this) - ProxyHelper.offsetX();
				TableLoader.cursorY = GameHelper.yOf(this) - Helpers.getTileOffset();
				ProxyHelper.state().pendingSave = false;
			}
			// Non-player units apply the same follow rule to the sprite found through their slot,
			// without touching the cursor.
			if (AppHelpers.unitAt(Bridge.slotOf(this)) != null && !PlatformHelpers.isPlayer(this) && GameUtils.modeOf(this) == 1 && CallDispatcher.canAct(AppHelpers.unitAt(Bridge.slotOf(this)))) {
				AppHelpers.unitAt(Bridge.slotOf(this)).posX = (short) GameWorld.xOf(this);
				AppHelpers.unitAt(Bridge.slotOf(this)).posY = (short) (GameHelper.yOf(this) - 30);
				AppHelpers.unitAt(Bridge.slotOf(this)).frame = 4;
			}
			// The unit counts as landed when within 50 pixels of its pixel height and the current
			// cell is blocked.
			if (CommonUtils.absolute(GameHelper.yOf(this) - ProxyHelper.getPixelY(this)) < 50 && CallDispatcher.isBlocked(GameWorld.xOf(this), GameHelper.yOf(this), 2)) {
				attacking = true;
				if (PlatformHelpers.tierOf(this) < 3) {
					GameWorld.reset(GameWorld.playerUnit());
					int currentY = GameHelper.yOf(this);
					{
						if (currentY % 24 != 0) {
							targetY = currentY - currentY % 24;
						}
					}
					counter = counterOf(this) + 1;
					// Since counter starts at 0, the lower-tier unit dies on the 11th landed call.
					if (counter > 10) {
						counter = 0;
						active = false;
						dead = true;
						moving = false;
					}
					// In mode 1 the carried sprite is hidden and pressed cleared, so draw() stops
					// painting it.
					if (GameUtils.modeOf(this) == 1) {
						if (PlatformHelpers.isPlayer(this)) {
							Sprite sprite = GameWorld.selectedSprite();
							sprite.visible = false;
						} else if (AppHelpers.unitAt(Bridge.slotOf(this)) != null) {
							Sprite sprite = AppHelpers.unitAt(Bridge.slotOf(this));
							sprite.visible = false;
						}
						pressed = false;
					}
				} else {
					int pixelY = ProxyHelper.getPixelY(this);
					{
						targetY = pixelY;
						// stunned makes the impact effect 92 and the 10-step effect timer happen
						// once per unit, not on every landed call.
						if (!isStunned(this)) {
							int effectX = GameWorld.xOf(this) + 4;
							{
								pixelY = pixelY + 14;
								CallDispatcher.spawnEffect(92, effectX, pixelY, 1, 0);
							}
							TableLoader.effectTimer = 10;
							stunned = true;
						}
					}
					counter = counterOf(this) + 1;
					// Higher tiers stay visible longer and die on the 31st landed call.
					if (counter > 30) {
						counter = 0;
						active = false;
						dead = true;
						moving = false;
					}
					if (GameUtils.modeOf(this) == 1) {
						if (PlatformHelpers.isPlayer(this)) {
							Sprite sprite = GameWorld.selectedSprite();
							sprite.visible = false;
						} else if (AppHelpers.unitAt(Bridge.slotOf(this)) != null) {
							Sprite sprite = AppHelpers.unitAt(Bridge.slotOf(this));
							sprite.visible = false;
						}
						pressed = false;
					}
				}
			}
		} else if (ProxyHelper.isFlying(this)) {
			// Flying units count up as well; counterOf returning 0 would restart the count.
			counter = counterOf(this) + 1;
			if (counter > 30) {
				int pixelY = ProxyHelper.getPixelY(this);
				int currentY = GameHelper.yOf(this);
				// Rises by an eighth of the gap plus 24, capped at 30: pixelY 200 and currentY 100
				// give 124 >> 3 = 15, so targetY becomes 85.
				int step = pixelY + 24 - currentY >> 3;
				{
					targetY = currentY - (step > 30 ? 30 : step);
				}
				moving = true;
			} else {
				if (counter == 14 && isMarked(this)) {
					ProxyHelper.resetAnim(GameWorld.playerUnit());
				}
				// In mode 0 the sprite is hidden, set to frame 3 unless its type is 14, and given
				// velocityY -3.
				if (counterOf(this) > 0 && GameUtils.modeOf(this) == 0) {
					if (PlatformHelpers.isPlayer(this)) {
						GameWorld.selectedSprite().visible = false;
						if (CommonUtils.typeOf(GameWorld.selectedSprite()) != 14) {
							GameWorld.selectedSprite().frame = 3;
						}
						Sprite sprite = GameWorld.selectedSprite();
						sprite.velocityY = -3;
					} else if (AppHelpers.unitAt(Bridge.slotOf(this)) != null) {
						AppHelpers.unitAt(Bridge.slotOf(this)).visible = false;
						if (CommonUtils.typeOf(AppHelpers.unitAt(Bridge.slotOf(this))) != 14) {
							AppHelpers.unitAt(Bridge.slotOf(this)).frame = 3;
						}
						Sprite sprite = AppHelpers.unitAt(Bridge.slotOf(this));
						sprite.velocityY = -3;
					}
					pressed = false;
				}
				// This block runs after the one above in the same call, so for counter 13 through
				// 30 the sprite ends visible while still keeping velocityY -3.
				if (counterOf(this) > 12 && GameUtils.modeOf(this) == 0) {
					if (PlatformHelpers.isPlayer(this)) {
						Sprite sprite = GameWorld.selectedSprite();
						sprite.visible = true;
					} else if (AppHelpers.unitAt(Bridge.slotOf(this)) != null) {
						AppHelpers.unitAt(Bridge.slotOf(this)).posX = (short) GameWorld.xOf(this);
						AppHelpers.unitAt(Bridge.slotOf(this)).posY = (short) GameHelper.yOf(this);
						Sprite sprite = AppHelpers.unitAt(Bridge.slotOf(this));
						sprite.visible = true;
					}
					pressed = true;
				}
			}
			boolean player = PlatformHelpers.isPlayer(this);
			{
				if (player) {
					int mode = GameUtils.modeOf(this);
					{
						if (mode == 0) {
							TableLoader.cursorX = GameWorld.xOf(this) - ProxyHelper.offsetX();
							TableLoader.cursorY = GameHelper.yOf(this) - Helpers.getTileOffset();
						}
						if (mode == 1) {
							ProxyHelper.state().pendingSave = true;
						}
					}
				}
			}
			{
				// At or past -80 the player's mode-0 case turns sound off and requests a redraw,
				// and a non-player sprite is removed from the sprite list.
				if (GameHelper.yOf(this) <= -80) {
					if (player && GameUtils.modeOf(this) == 0) {
						Settings.soundOn = false;
						Sprite.needsRedraw = true;
					}
					if (!player && AppHelpers.unitAt(Bridge.slotOf(this)) != null && GameUtils.modeOf(this) == 0) {
						CallDispatcher.removeFrom(PlatformHelpers.sprites(), AppHelpers.unitAt(Bridge.slotOf(this)));
					}
					if (PlatformHelpers.tierOf(this) >= 3) {
						targetY = -80;
						timer = timerOf(this) + 1;
						// With timer starting at 0 the unit is removed on the 81st call at this
						// height; lower tiers are removed at once.
						if (timer > 80) {
							timer = 0;
							CallDispatcher.removeFrom(PlatformHelpers.units(), this);
						}
					} else {
						CallDispatcher.removeFrom(PlatformHelpers.units(), this);
					}
				}
			}
		}
		{
			// Dust is added only for lower tiers near their pixel height, on calls where
			// randomInt() is a multiple of 5.
			if (Bridge.hasSprite(this) && PlatformHelpers.tierOf(this) < 3 && CommonUtils.absolute(GameHelper.yOf(this) - ProxyHelper.getPixelY(this)) <= 50 && Helpers.randomInt() % 5 == 0) {
				GameUtils.addActor(new Actor(19, GameWorld.xOf(this), ProxyHelper.getPixelY(this) + 20, 2, 1, -1));
			}
		}
	}

	/**
	 * Returns 0 while GameUtils.modeLevel() is negative, so every counter = counterOf(this) + 1 in
	 * update sets it back to 1.
	 */
	public static int counterOf(Object unit) {
		{
			return GameUtils.modeLevel() < 0 ? 0 : ((Unit) unit).counter;
		}
	}

	/**
	 * Reads false whenever ParcelHelpers.isReady() is positive, which also hides the overlay icon.
	 */
	public static boolean isAttacking(Object unit) {
		{
			return ParcelHelpers.isReady() > 0 ? false : ((Unit) unit).attacking;
		}
	}

	public static boolean isStunned(Object unit) {
		{
			return CallDispatcher.modeFlag() > 0 ? false : ((Unit) unit).stunned;
		}
	}

	public static boolean isMarked(Object unit) {
		{
			return ParcelHelpers.isReady() > 0 ? false : ((Unit) unit).marked;
		}
	}

	/**
	 * Unlike the neighbouring accessors, the field is returned only when CommonUtils.isReady() is
	 * positive.
	 */
	public static boolean isPressed(Object unit) {
		{
			return CommonUtils.isReady() > 0 ? ((Unit) unit).pressed : false;
		}
	}

	/**
	 * A negative PlatformHelpers.levelOf() makes the tier-3 step read 0.
	 */
	public static int cooldownOf(Object unit) {
		{
			return PlatformHelpers.levelOf() < 0 ? 0 : ((Unit) unit).cooldown;
		}
	}

	public static int animFrameOf(Object unit) {
		{
			return GameUtils.modeLevel() < 0 ? 0 : ((Unit) unit).animFrame;
		}
	}

	/**
	 * Adds to the same list that update later removes the unit from via CallDispatcher.removeFrom.
	 */
	public static void addToWorld(Unit unit) {
		{
			GameWorld.add(PlatformHelpers.units(), unit);
		}
	}

	public static int timerOf(Object unit) {
		{
			// Reads 0 while GameWorld.unitCount() is positive, so the removal delay in update
			// restarts from 1 on each such call.
			return GameWorld.unitCount() > 0 ? 0 : ((Unit) unit).timer;
		}
	}

	public void draw(DrawCanvas canvas) {
		// Nothing is painted while CommonUtils.isLocked() is true, and units whose x lies outside
		// the visible band are skipped.
		if (CommonUtils.isLocked()) {
			return;
		}
		int x = GameWorld.xOf(this);
		{
			int viewStart = GameWorld.baseY();
			if (x < viewStart || x > viewStart + Bridge.viewHeight()) {
				return;
			}
		}
		Frame frame = ParcelHelpers.frames()[GameHelper.frameIndex(this)];
		{
			int tier = PlatformHelpers.tierOf(this);
			{
				int offsetY = 0;
				int offsetX = 0;
				// Per-tier offsets for the carried sprite: team 1 adds offsetX, others subtract
				// it, so tier 1 on team 1 at x 100 draws at 107, 55 pixels above yOf.
				if (tier == 0) {
					offsetX = 15;
					offsetY = 40;
				}
				if (tier == 1) {
					offsetX = 7;
					offsetY = 55;
				}
				if (tier == 2) {
					offsetX = 18;
					offsetY = 52;
				}
				if (isPressed(this)) {
					if (tier < 3) {
						// The frame code is chosen by the first tileMap entry, and team 1 draws
						// with transform 0 while other teams use 2.
						short code = ProxyHelper.decodeCode(GameUtils.codesOf(frame)[GameWorld.tileMap()[0][0][0]]);
						{
							int team = Bridge.teamOf(this);
							ParcelHelpers.drawFrame(canvas, code, x + (team == 1 ? offsetX : -offsetX), GameHelper.yOf(this) - offsetY, team == 1 ? 0 : 2, ProxyHelper.frameDelay());
						}
					}
				}
			}
			{
				int currentTier = PlatformHelpers.tierOf(this);
				if (currentTier >= 3) {
					// Active high-tier units switch from image 3 to image 4 once counter exceeds
					// 10; inactive ones show image 4 until counter reaches 20.
					if (GameHelper.isActive(this)) {
						if (counterOf(this) > 10) {
							BitmapWrapper image = GameWorld.resources()[4];
							int width = Helpers.widthOf(image);
							int height = CallDispatcher.heightOf(GameWorld.resources()[4]);
							// Image 4 is shifted 11 pixels toward the unit's facing and 2 down,
							// with team 1 mirrored by transform 2.
							ProxyHelper.drawSprite(canvas, image, 0, 0, width, height, Bridge.teamOf(this) == 1 ? 2 : 0, Bridge.teamOf(this) == 1 ? GameWorld.xOf(this) - 11 : GameWorld.xOf(this) + 11, GameHelper.yOf(this) + 2, Helpers.getFlags());
						} else {
							BitmapWrapper image = GameWorld.resources()[3];
							int width = Helpers.widthOf(image);
							int height = CallDispatcher.heightOf(GameWorld.resources()[3]);
							ProxyHelper.drawSprite(canvas, image, 0, 0, width, height, Bridge.teamOf(this) == 1 ? 2 : 0, GameWorld.xOf(this), GameHelper.yOf(this), Helpers.getFlags());
						}
					} else {
						if (counterOf(this) >= 20) {
							BitmapWrapper image = GameWorld.resources()[3];
							int width = Helpers.widthOf(image);
							int height = CallDispatcher.heightOf(GameWorld.resources()[3]);
							ProxyHelper.drawSprite(canvas, image, 0, 0, width, height, Bridge.teamOf(this) == 1 ? 2 : 0, GameWorld.xOf(this), GameHelper.yOf(this), Helpers.getFlags());
						} else {
							BitmapWrapper image = GameWorld.resources()[4];
							int width = Helpers.widthOf(image);
							int height = CallDispatcher.heightOf(GameWorld.resources()[4]);
							ProxyHelper.drawSprite(canvas, image, 0, 0, width, height, Bridge.teamOf(this) == 1 ? 2 : 0, Bridge.teamOf(this) == 1 ? GameWorld.xOf(this) - 11 : GameWorld.xOf(this) + 11, GameHelper.yOf(this) + 2, Helpers.getFlags());
						}
					}
				} else {
					// Lower tiers index the resource array by their tier.
					BitmapWrapper image = GameWorld.resources()[currentTier];
					int width = Helpers.widthOf(image);
					int height = CallDispatcher.heightOf(GameWorld.resources()[PlatformHelpers.tierOf(this)]);
					ProxyHelper.drawSprite(canvas, image, 0, 0, width, height, Bridge.teamOf(this) == 1 ? 2 : 0, GameWorld.xOf(this), GameHelper.yOf(this), Helpers.getFlags());
				}
			}
		}
	}

	public void drawOverlay(DrawCanvas canvas) {
		// The icon appears only for tiers above 2 while the attacking flag reads true, 20 pixels
		// below the pixel height.
		if (PlatformHelpers.tierOf(this) > 2 && isAttacking(this)) {
			CommonUtils.drawLabel(canvas, AppHelpers.getIcon(), GameWorld.xOf(this), ProxyHelper.getPixelY(this) + 20, Helpers.getFlags());
		}
	}

	public static Grid grid() {
		// Single shared instance, created at class initialisation.
		return unitGrid;
	}

	public static Selector selector() {
		return unitSelector;
	}

	/** Draws the unit only while its animation frame lies in [start, end). */
	public void drawPart(int start, int end, DrawCanvas canvas) {
		// Because animFrame cycles 0 to 3, the ranges [0, 2) and [2, 4) split the frames into two
		// halves.
		if (animFrame >= start && animFrame < end) {
			draw(canvas);
		}
	}
}
