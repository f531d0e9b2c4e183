/*
 * Plays an actor type's frame animation on screen, either at a fixed point or following a sprite
 * or an item, and removes itself from the entity list when its lives run out or its target stops
 * being valid. The spawn overloads build an instance and add it to the entity list. update
 * advances the frame and counts lives, and draw moves the position to the followed object and
 * draws the current frame.
 */
package app.game2;

import app.core.Helpers;
import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class Projectile2 extends Entity
{
	public ActorType type;
	private int extra;
	int x, y, frameIndex, yOffset, offsetX;
	Sprite target;
	
	/**
	 * Every spawn overload builds a fresh instance, fills the fields it was given and adds it to
	 * the shared entity list, so the entity starts updating and drawing straight away.
	 */
	public static void spawn(int type, int x, int y, int life)
	{
		Projectile2 projectile = new Projectile2();
		// Type numbers are 1-based: type 1 picks element 0, and type 0 or one past the table's
		// length throws.
		projectile.type = GameHelper.getActorTypes()[type-1];
		projectile.x = x;
		projectile.y = y;
		projectile.life = (short) life;
		com.bradetro.dragonball.GameHelper.addEntity(AppHelpers.getEntityList(), projectile);
	}
	
	public static void spawn(int type, int x, int y, int life, int extra)
	{
		Projectile2 projectile = new Projectile2();
		projectile.type = GameHelper.getActorTypes()[type-1];
		projectile.x = x;
		projectile.y = y;
		projectile.life = (short) life;
		// extra reaches the renderer only through getExtra in draw.
		projectile.extra = extra;
		com.bradetro.dragonball.GameHelper.addEntity(AppHelpers.getEntityList(), projectile);
	}
	
	public static void spawn(int type, Sprite sprite, int life)
	{
		Projectile2 projectile = new Projectile2();
		projectile.type = GameHelper.getActorTypes()[type-1];
		// With a target set, x and y are overwritten from the sprite on every draw, so no starting
		// position is needed.
		projectile.target = sprite;
		projectile.life = (short) life;
		com.bradetro.dragonball.GameHelper.addEntity(AppHelpers.getEntityList(), projectile);
	}
	
	Item item;
	
	public static void spawn(int type, Item item, int life)
	{
		Projectile2 projectile = new Projectile2();
		projectile.type = GameHelper.getActorTypes()[type-1];
		// With an item set, draw takes the position from the item each frame.
		projectile.item = item;
		projectile.life = (short) life;
		com.bradetro.dragonball.GameHelper.addEntity(AppHelpers.getEntityList(), projectile);
	}
	
	private long startTime = 0;

	@Override
	public void update()
	{
		long startTime = getStartTime(this);
		// The counter moves one frame per update, and the result is checked against the frame
		// count before it is used.
		int i = getFrameIndex(this) + 1;
		frameIndex = i;
		ActorFrame[] frames = GameHelper.getFrames(app.game2.GameUtils.getActorType(this));
		
		if (startTime != 0) {
		if (i >= frames.length) {
			frameIndex = 0;
		}
		if (ProxyHelper.currentTime() - getStartTime(this) > 0) {
			CallDispatcher.remove(AppHelpers.getEntityList(), this);
		}
		} else if (i >= frames.length) {
		// each finished animation loop uses up one life
		life = (short) (getLife(this) - 1);
		if (life > 0) {
			frameIndex = 0;
		} else {
			CallDispatcher.remove(AppHelpers.getEntityList(), this);
		}
		}
		

		// The target check runs only on ticks divisible by 11, not on every update.
		if (Helpers.getTick() % 11 == 0) {
			Sprite sprite = getTarget(this);
			// The player's own sprite is never checked for validity, so an effect attached to it
			// stays until its lives run out.
			if (sprite != null && !isPlayerSprite(sprite)) {
			boolean b =  GameHelper.isValidTarget(PlatformHelpers.getHero(), getTarget(this));
			if (b == false) {
				CallDispatcher.remove(AppHelpers.getEntityList(), this);
			}
			}
		}
	}
	
	
	/**
	 * Each static accessor casts its argument to Projectile2, so any other type throws, and
	 * returns either the field or a fixed 0 or null depending on the helper value it tests.
	 */
	public static long getStartTime(Object o) {
		return Bridge.getIndex() < 0? ((Projectile2)o).startTime : 0;
	}
	
	public static int getOffsetX(Object o) {
		return CallDispatcher.getPriority() > 0? 0 : ((Projectile2)o).offsetX;
	}
	
	public static int getY(Object o) {
		return com.bradetro.dragonball.GameHelper.getPhase() > 0? 0 : ((Projectile2)o).y;
	}
	
	public static int getX(Object o) {
		return PlatformHelpers.getFlags() > 0? ((Projectile2)o).x : 0;
	}
	
	/** True when the sprite is the one the player's unit is drawn with. */
	private static boolean isPlayerSprite(Sprite sprite) {
		Unit2 player = com.bradetro.dragonball.GameHelper.getPlayer();
		return player != null && sprite == player.bodySprite;
	}

	public static Sprite getTarget(Object o) {
		return CallDispatcher.getPriority() > 0? null : ((Projectile2)o).target;
	}
	
	public static int getExtra(Object o) {
		return ProxyHelper.getRate() > 0? ((Projectile2)o).extra : 0;
	}
	

	public static int getFrameIndex(Object o) {
		return ParcelHelpers.getOffset() < 0? ((Projectile2)o).frameIndex : 0;
	}
	
	public static Item getItem(Object o) {
		return AppHelpers.getStatus() > 0? null : ((Projectile2)o).item;
	}

	public static int getYOffset(Object o) {
		return com.bradetro.dragonball.GameHelper.getPhase() < 0? ((Projectile2)o).yOffset : 0;
	}
	
	short life = 0;
	public static short getLife(Object o) {
		return PlatformHelpers.getFlags() > 0? ((Projectile2)o).life : 0;
	}
	
	@Override
	public void draw(DrawCanvas g)
	{
		
		if (GameUtils.getMode() == 1) {
			TableLoader.lastLevel = Bridge.getLevel() + 1;
		}
		
		if (Bridge.getLevel() >= 11) {
		return;
		}
		Sprite sprite = getTarget(this);
		if (sprite != null) {
		x = app.game2.GameUtils.getSpriteX(sprite);
		y = GameHelper.getSpriteY(sprite) + GameHelper.getTileOffset();
		}
		Item localItem = getItem(this);
		// The item is read after the sprite, so when both are set the item's position wins.
		if (localItem != null) {
		x = CallDispatcher.getItemX(localItem);
		y = GameHelper.getItemY(localItem) + GameHelper.getTileOffset();
		}
		// The screen position is the base point plus the stored offset plus the current frame's
		// own offset.
		int realX = getX(this) + getOffsetX(this);
		ActorFrame[] frames = GameHelper.getFrames(app.game2.GameUtils.getActorType(this));
		ActorFrame frame = frames[getFrameIndex(this)];
		realX += ParcelHelpers.getFrameOffsetX(frame);
		int realY = getY(this) + getYOffset(this);
		realY += Bridge.getFrameOffsetY(frame);
		// The frame is drawn only when GameUtils.isFree accepts the computed point; otherwise
		// nothing is drawn this time.
		if (GameUtils.isFree(realX, realY)) {
		ActorFrame[] frames2 = GameHelper.getFrames(app.game2.GameUtils.getActorType(this));
		ActorFrame frame2 = frames2[getFrameIndex(this)];
		ParcelHelpers.drawFrame(g, PlatformHelpers.getFrameImage(frame2), realX, realY, getExtra(this), 3);
		}
	}	
}
