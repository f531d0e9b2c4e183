/*
 * Bubble is a Unit2 that runs its own animation while its state byte is not -1 and otherwise hands
 * tick and draw back to Unit2. configure sets the state, a base point and a list of sprites with
 * matching frame values. advanceFrame steps through a frame table and moves state 0 to 2 or state
 * 1 to 3 at the table's end. tick moves a trailing actor, grows a spark swing in state 0, and
 * walks the sprite list in state 3. Each static accessor returns a field or a fixed default,
 * chosen by the sign of a helper value.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class Bubble extends Unit2 {
	/** State that the accessor hubs read; set by the code that owns it. */
	public int[] steps;
	Unit2 sprite;
	Unit2[] sprites;
	Actor actor;
	boolean armed = false;
	/**
	 * heading keeps the turn direction from configure, and the swing reset in tick restores
	 * stepDir from it; swing is the horizontal spark offset, and pathIndex is the current slot in
	 * sprites during state 3.
	 */
	int frameValues[], heading, frameIndex = 0, swing, pathIndex;
	private int pathValue;
	public int baseY, baseX;
	public static FontData firstText, secondText;

	public Bubble() {
		super();
		// Both hooks receive the new instance before any field is read.
		ProxyHelper.attach(this);
		Bridge.bind(this);
	}

	public static int offsetOf(Object bub) {
		// Each accessor below returns the field only when its helper value has the sign it tests
		// for, and otherwise a default of 0, null or false.
		return (AppHelpers.clockValue() > 0 ? 0 : ((Unit2) bub).offset);
	}

	public static int[] frameValuesOf(Object bubble) {
		return (ProxyHelper.proxyValue() > 0 ? ((Bubble) bubble).frameValues
				: null);
	}

	public static int pathIndexOf(Object bubble) {
		return (PlatformHelpers.platformValue() > 0 ? ((Bubble) bubble).pathIndex
				: 0);
	}

	public static Unit2[] spritesOf(Object bubble) {
		return (com.bradetro.dragonball.GameHelper.gameValue() > 0 ? null
				: ((Bubble) bubble).sprites);
	}

	public static int headingOf(Object bubble) {
		return (ParcelHelpers.parcelValue() > 0 ? 0 : ((Bubble) bubble).heading);
	}

	public static Unit2 spriteOf(Object bubble) {
		return (PlatformHelpers.platformValue() >= 0 ? ((Bubble) bubble).sprite
				: null);
	}

	public static int swingOf(Object bubble) {
		return (AppHelpers.clockValue() < 0 ? ((Bubble) bubble).swing : 0);
	}

	public static int pathValueOf(Object bubble) {
		return (Bridge.bridgeValue() < 0 ? ((Bubble) bubble).pathValue : 0);
	}

	public static boolean armedOf(Object bubble) {
		return (Helpers.phase() < 0 ? ((Bubble) bubble).armed : false);
	}

	public static short[] encodedData() {
		return (Helpers.phase() >= 0 ? null : encodedShorts);
	}

	public static Actor actorOf(Object bubble) {
		return (GameUtils.utilsValue() >= 0 ? ((Bubble) bubble).actor : null);
	}

	public static int frameIndexOf(Object bubble) {
		return (Bridge.bridgeValue() >= 0 ? 0 : ((Bubble) bubble).frameIndex);
	}

	/**
	 * frameTables holds A to D in that order, with lengths 30, 15, 26 and 8. Most values come in
	 * pairs, so each frame shows for two advanceFrame calls. Table A stays on 5 from index 10 to
	 * its end.
	 */
	public int[] frameTableA,frameTableB,frameTableC,frameTableD,frameTables[] = {
			frameTableA = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 5, 5,
					5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5 }, frameTableB = new int[] {
					0, 0, 6, 6, 7, 7, 8, 8, 9, 9, 9, 9, 9, 10, 10 }, frameTableC = new int[] {
					0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9,
					9, 10, 10, 11, 11, 12, 12 }, frameTableD = new int[] { 13,
					13, 14, 14, 15, 15, 16, 16 } };
	/**
	 * -1 means the bubble acts as a plain Unit2. The branches below use states 0 to 3, and draw
	 * uses the state as an index into stepTable.
	 */
	public byte state = -1;

	public void configure(byte second, short x, short y, Unit2 sprites[],
			int[] values) {
		this.state = second;
		this.baseX = x;
		this.baseY = y;
		heading = PlatformHelpers.turnOf(this);
		// Steps right when the target x lies beyond the current x. For example, x 200 from x 150
		// gives 1, and an equal x gives -1.
		stepDir = (x > app.game2.GameUtils.getX(this) ? 1 : -1);
		this.sprites = sprites;
		frameValues = values;
	}

	public void buildFirstText() {
		firstText = null;
		firstText = new FontData();
		StringBuilder e = new StringBuilder();
		// Three slices of encodedData are joined by a separator and a fixed character. Any
		// exception from setting the font text or resources is swallowed, so the font can be left
		// partly set.
		CallDispatcher.append(e, com.bradetro.dragonball.GameHelper.textAt(encodedData(), 0, 2, 2442));
		app.game2.GameUtils.appendChar(e, GameUtils.separator());
		CallDispatcher.append(e, GameHelper.sliceText(encodedData(), 2, 12,1211));
		app.game2.GameUtils.appendChar(e, (char) 102);
		CallDispatcher.append(e, GameUtils.sliceText(encodedData(), 14, 5, 2330));
		String text = Bridge.toText(e);
		try {
			com.bradetro.dragonball.GameHelper.setText(Helpers.primaryFont(), text);
			Helpers.primaryFont().resources = Bridge.wrap(ParcelHelpers.sliceText(encodedData(), 19,
							23, 426));
		} catch (Exception e2) {
		}
	}

	/** Builds the primary font when the bubble is made. */
	public void attach() { buildFirstText(); }

	/** Builds the font holder when the bubble is made. */
	public void bind() { buildSecondText(); }

	/** Sets the pixels per tick the bubble moves at. */
	public void setSpeed(int speed) { unitSpeed = speed; }

	public void buildSecondText() {
		secondText = null;
		secondText = new FontData();
		StringBuilder e = new StringBuilder();
		// Uses the same pattern as buildFirstText, with later offsets into encodedData, and it
		// fills the second font holder.
		CallDispatcher.append(e, ProxyHelper.sliceText(encodedData(), 42, 2, 1209));
		app.game2.GameUtils.appendChar(e, GameUtils.separator());
		CallDispatcher.append(e, app.game2.GameUtils.sliceText(encodedData(), 44, 12, 812));
		app.game2.GameUtils.appendChar(e, (char) 103);
		CallDispatcher.append(e, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedData(), 56, 5, 2840));
		String text = Bridge.toText(e);
		try {
			com.bradetro.dragonball.GameHelper.setText(PlatformHelpers.fontHolder(), text);
			PlatformHelpers.fontHolder().resources = Bridge.wrap(AppHelpers.sliceText(encodedData(), 61,
							23, 2104));
		} catch (Exception e2) {
		}
	}

	public void spawn(int i) {
		// The trail actor starts 20 pixels below the bubble, and tick reads it only while sprite
		// is non-null. Because both are set here, tick needs spawn to have run first.
		actor = new Actor(105, app.game2.GameUtils.getX(this),GameHelper.getY(this) + 20, 2, 1, -1);
		app.game2.GameUtils.register(actor);
		sprite = (i == GameUtils.indexOfSprite(com.bradetro.dragonball.GameHelper.defaultSprite()) ? com.bradetro.dragonball.GameHelper.defaultSprite()
				: AppHelpers.spriteAt(i));
	}

	@Override
	public void advanceFrame(int i[]) {
		// Frame 11 of state 0 arms the swing in tick and spawns a type-19 actor. The frame index
		// is read through frameIndexOf, so it can come back as 0.
		if (Helpers.stateOf(this) == 0
				&& frameIndexOf(this) == 11) {
			armed = true;
			Actor e = new Actor(19, app.game2.GameUtils.getX(this), GameHelper.getY(this) + 20, 2,
					1, -1);
			app.game2.GameUtils.register(e);
		}
		if (Helpers.stateOf(this) == 0
				&& frameIndexOf(this) >= i.length - 1) {
			state = 2;
			return;
		}
		if (Helpers.stateOf(this) == 1
				&& frameIndexOf(this) == i.length - 1) {
			state = 3;
			this.targetY = GameHelper.getY(this) - 15;
		} else {
			// Wraps to the start. For a 15-entry table, index 14 becomes 15, which is past 14, so
			// it resets to 0.
			frameIndex = frameIndexOf(this) + 1;
			if (frameIndex > i.length - 1) {
				frameIndex = 0;
			}
			this.pathValue = i[frameIndexOf(this)];
		}
	}

	@Override
	public void tick() {
		Unit2 target = spriteOf(this);
		if (target != null) {
			Actor trail = actorOf(this);
			// After 30 frames the trail closes a quarter of its gap to the bubble each tick, and
			// the sprite is sent toward it. For example, width 100 with bubble x 140 becomes 100 +
			// 40/4 = 110. Before that, the trail closes a third of its gap toward the sprite
			// instead.
			if (GameUtils.frameCountOf(trail) >= 30) {
				int x = ParcelHelpers.currentWidth(trail);
				int width = trail.width = x
						+ (app.game2.GameUtils.getX(this) - x) / 4;
				int y = PlatformHelpers.currentHeight(trail);
				int height = trail.height = y
						+ (GameHelper.getY(this) - y) / 4;
				target.targetX = width;
				target.targetY = height;
				target.moving = true;
			} else {
				int x = ParcelHelpers.currentWidth(trail);
				int spriteX = app.game2.GameUtils.getX(target);
				trail.facing = (x > spriteX ? 1 : 0);
				trail.width = x + (spriteX - x) / 3;
				int y = PlatformHelpers.currentHeight(trail);
				trail.height = y
						+ (GameHelper.getY(target) - y) / 3;
			}
		}
		if (Helpers.stateOf(this) != -1) {
			// On about half of the armed state-0 ticks, swing moves 30 pixels toward targetX and a
			// spark is spawned at x + swing. For example, x 100 with target 190 and turn 1 gives
			// swing 30, 60 and then 90, and the reset then fires.
			if (Helpers.stateOf(this) == 0 && armedOf(this)  && Helpers.nextRandom() % 2 == 0) {
				this.swing = swingOf(this)
						+ (Helpers.targetX(this) > app.game2.GameUtils.getX(this) ? 30 : -30);
				Actor spark = new Actor(103, app.game2.GameUtils.getX(this)
						+ swingOf(this), GameHelper.getY(this) + 20, 2, 1, -1);
				spark.facing = (
						Helpers.targetX(this) > app.game2.GameUtils.getX(
								this) ? 0 : 1);
				app.game2.GameUtils.register(spark);

				if (PlatformHelpers.turnOf(this) == 1
						&& app.game2.GameUtils.getX(this)
								+ swingOf(this) >= Helpers.targetX(this)
						|| PlatformHelpers.turnOf(this) == -1
						&& app.game2.GameUtils.getX(this)
								+ swingOf(this) <= Helpers.targetX(this)) {
					armed = false;
					state = -1;
					this.swing = 0;
					frameIndex = 0;
					this.stepDir = headingOf(this);
					// frameValues must be at least as long as sprites, or this loop goes out of
					// bounds.
					for (int i = 0; i < spritesOf(this).length; i++) {
						CallDispatcher.applyFrame(spritesOf(this)[i],
								frameValuesOf(this)[i], 0, false, false);
					}
				}
			}
			if (Helpers.stateOf(this) == 3) {
				// Moves a third of the way toward sprites[pathIndex] each tick. For example, x 60
				// toward base 90 gives target 70.
				this.baseX = app.game2.GameUtils.getX(spritesOf(this)[pathIndexOf(this)]);
				this.baseY = GameHelper.getY(spritesOf(this)[pathIndexOf(this)]);
				this.targetX = app.game2.GameUtils.getX(this) + (this.baseX - app.game2.GameUtils.getX(this)) / 3;
				this.targetY = GameHelper.getY(this) + (this.baseY - GameHelper.getY(this)) / 3;

				if (Helpers.nextRandom() % 5 == 0) {
					Actor spark = new Actor(19, app.game2.GameUtils.getX(this), GameHelper.getY(this), 2, 1, -1);
					app.game2.GameUtils.register(spark);
				}
				// Within 20 pixels of targetX and homeY on both axes, the bubble snaps there,
				// applies the current sprite's frame and moves to the next sprite. After the last
				// sprite, state returns to -1 and pathIndex to 0.
				if (GameUtils.absOf(app.game2.GameUtils.getX(this)
						- Helpers.targetX(this)) <= 20
						&& GameUtils.absOf(GameHelper.getY(this)
								- com.bradetro.dragonball.GameHelper.homeY(this)) <= 20) {
					this.targetX = Helpers.targetX(this);
					this.targetY = com.bradetro.dragonball.GameHelper.homeY(this);
					CallDispatcher.applyFrame(spritesOf(this)[pathIndexOf(this)],
							frameValuesOf(this)[pathIndexOf(this)], 0, false, false);
					pathIndex = pathIndexOf(this) + 1;
					if (pathIndex == spritesOf(this).length) {
						state = -1;
						pathIndex = 0;
					}
				}
			}
		} else {
			super.tick();
		}
	}

	@Override
	public void draw(DrawCanvas d) {
		if (Helpers.stateOf(this) != -1) {
			com.bradetro.dragonball.GameHelper.drawInto(this, d);
			// This shift is undone after drawLayer, so later drawing on the canvas is not offset.
			GameHelper.shift(d, 0, GameHelper.shiftAmount());
			ProxyHelper.setSpeed(this,
					PlatformHelpers.stepTable(this)[Helpers.stateOf(this)]);
			// States 0 and 1 draw with the primary font, and states 2 and 3 use the font holder.
			// The layer frame is pathValue, and the mirror flag is 0 when turning right.
			CallDispatcher.drawLayer((Helpers
					.stateOf(this) == 0 || Helpers
					.stateOf(this) == 1 ? Helpers.primaryFont() : PlatformHelpers
					.fontHolder()), d, pathValueOf(this), app.game2.GameUtils.getX(this), GameHelper.getY(this)
					+ offsetOf(this), PlatformHelpers.turnOf(this) == 1 ? 0 : 1, 2);
			GameHelper.shift(d, 0, -GameHelper.shiftAmount());
		} else {
			super.draw(d);
		}

	}

	// Encoded data, sliced and decoded by the text helpers above
	private static final short encodedShorts[] = { 2469, 2546, 1172, 1246, 1245,
			1245, 1246, 1240, 1231, 1247, 1242, 1231, 1242, 1172, 2357, 2430,
			2427, 2414, 2427, 389, 463, 460, 460, 463, 457, 478, 462, 459, 478,
			459, 389, 411, 410, 408, 389, 451, 455, 461, 388, 474, 452, 461,
			1174, 1217, 771, 841, 842, 842, 841, 847, 856, 840, 845, 856, 845,
			771, 2871, 2940, 2937, 2924, 2937, 2071, 2141, 2142, 2142, 2141,
			2139, 2124, 2140, 2137, 2124, 2137, 2071, 2057, 2056, 2059, 2071,
			2129, 2133, 2143, 2070, 2120, 2134, 2143 };
}
