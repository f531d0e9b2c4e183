/*
 * A fighter unit that runs on Unit2. It keeps a per-second countdown value for action type 51 and
 * chooses one-shot overlay animations from the player's direction, slot and target. It then draws
 * itself as a single sprite, a sprite with a value label, or a head, body and leg composite.
 * act(DrawCanvas) draws the name label, and it shares pendingAction with draw. draw later reads
 * pendingAction back through pendingActionOf to raise the overlay frame. The constructor or init
 * fill kind, time and energy before update and the draw methods use them.
 */
package app.game2;

import com.bradetro.dragonball.GameContext;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

/**
 * 战斗者实体
 */
public class Fighter extends Unit2 {
	/** State that the accessor hubs read; set by the code that owns it. */
	public static int drawFlags;
	public int drawMode;
	public static PartSet[] partSets;
	public static byte currentAction;
	public static DrawCanvas effectCanvas;
	public static BitmapWrapper effectImage;
	public int icon;
	public int mode;
	/**
	 * The constructor passes this array with the pairs 0/12 and 12/9, and init passes it with
	 * 21/14, so the three calls split its 35 entries into consecutive runs of 12, 9 and 14.
	 */
	private static final short[] charData = new short[] { 825, 807, 820, 887,
			822, 801, 822, 803, 822, 805, 874, 887, 1911, 1894, 1906, 1883,
			1906, 1894, 1843, 1838, 1843, 1434, 1437, 1491, 1409, 1426, 1491,
			1408, 1430, 1424, 1436, 1437, 1431, 1486, 1491 };
	private static int[] dirX = { 1, -1, 1, -1 };
	private static int[] dirY = { 1, -1, -1, 1 };
	public int hitCount;
	public boolean active = true;// 活跃
	public long lastTime;
	/**
	 * Filled from life when the constructor gets skill 51, or from init's byte. kindOf returns it
	 * so it can pick the entry of the frame index array used for types 50 and 51.
	 */
	int kind;
	public int owner;
	public ActorState state;
	public long startTime;
	public int energy;
	public static ActorState[] states;
	public int[] history;
	public boolean ready;
	public static int counter;
	public static boolean skipFlag;
	/**
	 * act(DrawCanvas) and draw set this to 60 for action type 3 and to 65 on their default paths.
	 * pendingActionOf returns it as the upward lift of the overlay frame.
	 */
	int pendingAction;

	/**
	 * @param owner 所属者序号，-1 时不设置状态
	 * @param life  阶段值，类型 51 时同时作为 kind
	 * @param x
	 * @param y
	 * @param skill 状态索引
	 * @param tag
	 */
	public Fighter(int owner, int life, int x, int y, int skill, int tag) {
		this.visible = true;
		this.owner = owner;
		this.tag = tag;
		// Builds a log line from the first run of the encoded data followed by the proxy name,
		// before any field but visible, owner and tag is set.
		StringBuilder builder = new StringBuilder();
		CallDispatcher.appendText(builder,
				EntityHelpers.readChars(getCharData(), 0, 12, 855));
		EntityHelpers.appendPart(builder, ProxyHelper.getName(this));
		GameHelper.log(Bridge.toText(builder));
		this.x = x;
		this.y = y;
		this.startX = x;
		this.startY = y;
		// phase starts as life. reset later writes 15 here, and draw and act(DrawCanvas) skip the
		// fighter when GameUtils.getPhase reports 15.
		this.phase = life;
		// An owner of -1 leaves state null. Any other owner needs skill to be a valid index into
		// the shared state table, or the lookup throws.
		if (this.owner != -1) {
			this.state = Bridge.getStates()[skill];
		}
		if (skill == 23 || skill == 42) {
			this.timeout = 45;
		}
		// Skill 51 hides the fighter and copies life into kind. For example, life 2 makes kindOf
		// return 2, so entry 2 of the frame index array is drawn.
		if (skill == 51) {
			this.visible = false;
			this.kind = life;
			StringBuilder builder3 = new StringBuilder();
			CallDispatcher.appendText(builder3,
					PlatformHelpers.readChars(getCharData(), 12, 9, 1811));
			EntityHelpers.appendPart(builder3, life);
			GameHelper.log(Bridge.toText(builder3));
		}
		final ActorState state = AppHelpers.getState(this);
		// The state's data comes from its frame name when it has one. Otherwise it falls back to
		// the game title.
		if (state != null) {
			if (Helpers.frameName(state) == null) {
				state.data = GameHelper.getTitle();
			} else {
				state.data = ParcelHelpers.loadData(Helpers.frameName(state));
			}
		}

	}

	// 编码字符串数据
	public static short[] getCharData() {
		// The array is handed out only while EntityHelpers.flagState() is non-negative; otherwise
		// callers receive null.
		return EntityHelpers.flagState() >= 0 ? charData : null;
	}

	// 取得 pendingAction 值
	public static int pendingActionOf(Object first) {
		// Returns 0 whenever the GameContext queue holds entries, so the overlay frame is not
		// lifted then. The argument must be a Fighter or the cast throws ClassCastException.
		return (GameContext.queueSize() > 0) ? 0
				: ((Fighter) first).pendingAction;
	}

	// 清除所有对象的动作类型与帧序号
	public static void resetAll() {
		// Every entry of the actor list is cast to Fighter, so a list holding any other type
		// throws. A null type with frameIndex -1 makes draw skip the overlay until update picks a
		// new type.
		for (int i = 0; i < AppHelpers.size(GameHelper.getActorList()); i++) {
			final Unit2 actor = ((Fighter) EntityHelpers.getAt(GameHelper
					.getActorList(), i));
			actor.actorType = null;
			actor.frameIndex = -1;
		}
	}

	// 取得 kind 值
	public static int kindOf(Object first) {
		// Yields 0 while the proxy level is negative, whatever kind the fighter holds.
		return (ProxyHelper.getLevel() < 0) ? 0 : ((Fighter) first).kind;
	}

	// 设置类型、时间与数值
	public void init(byte archiveData, int currentHp) {
		// The cast keeps the byte's sign, so a negative archive byte gives a negative kind.
		// lastTime and startTime start equal, so the first countdown step is a full second away.
		this.kind = (int) archiveData;
		this.lastTime = ProxyHelper.currentTime();
		this.startTime = this.lastTime;
		this.energy = currentHp;
		StringBuilder builder = new StringBuilder();
		CallDispatcher.appendText(builder,
				AppHelpers.readChars(getCharData(), 21, 14, 1523));
		EntityHelpers.appendPart(builder, Helpers.actorValue(this));
		GameHelper.log(Bridge.toText(builder));
	}

	// 逻辑更新：数值递减/动作类型切换
	@Override
	public void update() {
		// For action type 51, energy drops by one once at least 1000 ms have passed since the
		// reference time from PlatformHelpers.getLastTime. startTime then moves to now, so the
		// next step waits another second. For example, a value of 1 becomes 0, and a value of 0
		// would become -1 and is clamped back to 0.
		if (ProxyHelper.getActionType(AppHelpers.getState(this)) == 51) {
			this.lastTime = ProxyHelper.currentTime();
			if (this.lastTime
					- PlatformHelpers.getLastTime(this) >= 1000L) {// 经过1秒
				this.energy = Helpers.actorValue(this) - 1;// 数值减1
				this.startTime = this.lastTime;
				if (this.energy < 0) {
					this.energy = 0;
				}
			}
		}
		if (GameHelper.needsUpdate(this)) {
			GameContext.tick(this);
		}
		if (CallDispatcher.getActorType(this) == null) {
			boolean handled = false;
			// This runs only when no overlay type is set, the player's direction is 9 or 10 and
			// its slot index is above 0. The index then reads the table: index 3 gives 10, so only
			// a fighter whose action type is 10 reacts. The guard keeps the -1 entry at index 0
			// from being used, and an index above 6 would throw.
			if (ProxyHelper.getDirection(GameContext.getPlayer()) >= 9
					&& ProxyHelper.getDirection(GameContext.getPlayer()) <= 10
					&& EntityHelpers.indexOf(GameHelper
							.getPlayerSlot(GameContext.getPlayer())) > 0) {
				int index = EntityHelpers.indexOf(GameHelper
						.getPlayerSlot(GameContext.getPlayer()));
				if (new byte[] { -1, 9, 9, 10, 10, 11, 11 }[index] == ProxyHelper
						.getActionType(AppHelpers.getState(this))) {
					// With no target the overlay becomes type 57. With a target that shows its
					// last frame (animation index + 1 equals its frame count) it becomes type 62.
					// Otherwise nothing changes, but the match still counts as handled, so the
					// fallback below is skipped.
					if (ProxyHelper.getTarget(GameContext.getPlayer()) == null) {
						this.actorType = GameHelper.getActorTypes()[57];
						this.frameIndex = 0;
					} else if (ProxyHelper.getTarget(GameContext.getPlayer()) != null
							&& PlatformHelpers
									.getAnimIndex(ProxyHelper
											.getTarget(GameContext.getPlayer())) + 1 == EntityHelpers
									.getFrames(
											ProxyHelper.getTarget(GameContext
													.getPlayer())).length) {
						this.actorType = GameHelper.getActorTypes()[62];
						this.frameIndex = 0;
					}
					handled = true;
				}
			}
			// Fallback when the current action equals this fighter's action type. Without a target
			// only frameIndex is reset to 0 and the type stays null. With a target the overlay
			// type becomes 98.
			if (!handled) {
				Helpers.getEffectCanvas();
				byte action = ProxyHelper.getCurrentAction();
				if (ProxyHelper.getTarget(GameContext.getPlayer()) == null
						&& action == ProxyHelper.getActionType(AppHelpers.getState(this))) {
					this.frameIndex = 0;
				} else if (ProxyHelper.getTarget(GameContext.getPlayer()) != null
						&& action == ProxyHelper.getActionType(AppHelpers.getState(this))) {
					this.actorType = (PlatformHelpers
							.getAnimIndex(ProxyHelper.getTarget(GameContext
									.getPlayer())) + 1 == EntityHelpers.getFrames(
							ProxyHelper.getTarget(GameContext.getPlayer())).length) ? GameHelper
							.getActorTypes()[98]
							: GameHelper.getActorTypes()[98];
					this.frameIndex = 0;
				}
			}
		}
		// The base update runs after the overlay choice, so it sees the type and frame set above.
		super.update();
		// When the current type is 51, the fighter faces the player: at x 120 with the player at x
		// 80, facing is -1. For even action types, a direction index of 1 gives direction 0, and
		// any other index gives 1.
		if (AppHelpers.getCurrentType() == 51) {
			if (EntityHelpers.getX(this) > EntityHelpers
					.getX(GameContext.getPlayer())) {
				facing = -1;
			} else {
				facing = 1;
			}
			if (ProxyHelper.getActionType(AppHelpers.getState(this)) % 2 == 0) {
				if (ProxyHelper.getDirIndex(this) == 1) {
					this.direction = 0;
				} else {
					this.direction = 1;
				}
			}
		}
	}

	// 释放资源
	@Override
	public void reset() {
		// Phase 15 makes draw and act(DrawCanvas) skip this fighter. Unit2.sharedCache is static,
		// so clearing it affects every unit that reads it.
		this.phase = 15;
		Unit2.sharedCache = null;
	}

	/**
	 * Puts the fighter into the state of the given action, an index into the shared state table
	 * as the constructor's skill is, and restarts its animation.
	 */
	public void act(int action) {
		this.state = Bridge.getStates()[action];
		// frameIndex -1 keeps draw from showing an overlay frame until update assigns a type and
		// frame again.
		this.actorType = null;
		this.frameIndex = -1;
	}

	// 绘制名称标签
	public void act(DrawCanvas canvas) {
		// This is the same visibility guard as draw: not paused, not hidden, active and not in
		// phase 15.
		if (!GameUtils.isPaused() && !Helpers.isHidden(this)
				&& GameUtils.isActive(this) && GameUtils.getPhase(this) != 15) {
			int offset = 0;
			final ActorState state = AppHelpers.getState(this);
			if (state != null) {
				int kind = ProxyHelper.getActionType(state);
				// The action type chooses how high the frame-name label sits. Each case has two
				// heights, one used when the player's target is near this fighter and one
				// otherwise.
				switch (kind) {
				case 3: {
					if (EntityHelpers.findTarget(GameContext.getPlayer()) == null
							|| !CallDispatcher.isNear(EntityHelpers
									.findTarget(GameContext.getPlayer()), this)) {
						// Far case: y - height - 3 - font height. With y 200, height 40 and font
						// 12 the label sits at 145; the near case uses -5 and gives 143.
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- 3
										- GameHelper.getFontHeight(Helpers.getFont()),
								2, Bridge.getDefaultFlags());
					} else {
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- GameHelper.getFontHeight(Helpers.getFont())
										- 5, 2, Bridge.getDefaultFlags());
					}
					pendingAction = 60;
					break;
				}
				// Type 4 draws no label and leaves pendingAction unchanged.
				case 4:
					return;
				case 50:
				case 51: {
					int[] frameIndexes = GameContext.getFrameIndexes(this);
					if (frameIndexes == null) {
						return;
					}
					// The slot renderer's bitmap width raises the label, and it stays 0 when the
					// renderer or bitmap is missing. Far label: 200 - 40 - 8 - 12 - 30 + 16 = 126
					// for y 200, height 40, font 12 and width 30.
					final SlotRenderer renderer = Bridge.getSlotRenderers()[frameIndexes[kindOf(this)]];
					int type = 0;
					if (renderer != null) {
						BitmapWrapper bitmap = Bridge.getRenderable(renderer);
						if (bitmap != null) {
							type = CallDispatcher.getWidth(bitmap);
						}
					}
					if (EntityHelpers.findTarget(GameContext.getPlayer()) == null
							|| !CallDispatcher.isNear(EntityHelpers
									.findTarget(GameContext.getPlayer()), this)) {
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- 8
										- GameHelper.getFontHeight(Helpers.getFont())
										- type + 16, 2, Bridge.getDefaultFlags());
					} else {
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- GameHelper.getFontHeight(Helpers.getFont())
										- type, 2, Bridge.getDefaultFlags());
					}
					// This return comes before any pendingAction assignment, so types 50, 51 and 6
					// keep the previous value.
					return;
				}

				case 6: {
					if (EntityHelpers.findTarget(GameContext.getPlayer()) == null
							|| !CallDispatcher.isNear(EntityHelpers
									.findTarget(GameContext.getPlayer()), this)) {
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- 8
										- GameHelper.getFontHeight(Helpers.getFont()), 2,
								Bridge.getDefaultFlags());
					} else {
						Helpers.drawLabel(AppHelpers.getPaint(), canvas,
								Helpers.frameName(AppHelpers.getState(this)),
								EntityHelpers.getX(this),
								GameHelper.getY(this)
										- ProxyHelper.getHeight(this)
										- GameHelper.getFontHeight(Helpers.getFont())
										- 16, 2, Bridge.getDefaultFlags());
					}
					return;
				}
				default:
					// Current type 51 shows no label here, and current type 113 suppresses both
					// label branches below.
					if (AppHelpers.getCurrentType() != 51) {
						int i = 15;
						if (kind == 47) {
							i = 47;
						}
						int shiftY;
						if (EntityHelpers.findTarget(GameContext.getPlayer()) == null
								|| !CallDispatcher.isNear(EntityHelpers
										.findTarget(GameContext.getPlayer()),
										this)) {
							ActorState state2 = AppHelpers.getState(this);
							int type2 = ProxyHelper.getActionType(state2);
							// Far branch: the label sits 8 above the sprite top, or 40 for action
							// type 47. Types 28 and 41 also move it 12 up and 3 right.
							int i2 = 8;
							if (type2 == 47) {
								i2 = 40;
							}
							if (AppHelpers.getCurrentType() != 113) {
								int shiftX = 3;
								if (type2 == 28) {
									shiftY = -12;
								} else if (type2 == 41) {
									shiftY = -12;
								} else {
									shiftY = 0;
									shiftX = 0;
								}
								Helpers.drawLabel(AppHelpers.getPaint(), canvas,
										Helpers.frameName(state2),
										shiftX + EntityHelpers.getX(this),
										shiftY + (GameHelper.getY(this)
												- ProxyHelper.getHeight(this)
												- i2
												- GameHelper.getFontHeight(Helpers.getFont())),
										2, Bridge.getDefaultFlags());
							}
						} else if (AppHelpers.getCurrentType() != 113) {
							// Near branch: the shift follows the target's action type, not this
							// fighter's. Targets of type 28 or 41 lift the label 12 and move it 3
							// right, and the gap is 15, or 47 when this fighter's type is 47.
							if (ProxyHelper.getActionType(AppHelpers
									.getState(EntityHelpers
											.findTarget(GameContext.getPlayer()))) != 28
									&& ProxyHelper.getActionType(AppHelpers
											.getState(EntityHelpers
													.findTarget(GameContext.getPlayer()))) != 41) {
								shiftY = 0;
							} else {
								shiftY = -12;
								offset = 3;
							}
							Helpers.drawLabel(AppHelpers.getPaint(), canvas,
									Helpers.frameName(AppHelpers.getState(this)),
									EntityHelpers.getX(this) + offset,
									shiftY + (GameHelper.getY(this)
											- ProxyHelper.getHeight(this)
											- GameHelper.getFontHeight(Helpers.getFont())
											- i), 2, Bridge.getDefaultFlags());
						}
					}
					pendingAction = 65;
					break;
				}
			}
		}
	}

	// 绘制逻辑
	@Override
	public void draw(DrawCanvas canvas) {
		if (!GameUtils.isPaused() && !Helpers.isHidden(this)
				&& GameUtils.isActive(this) && GameUtils.getPhase(this) != 15) {
			// A non-zero mode hands all drawing to the base class, skipping the shadow, the labels
			// and the overlay frame.
			if (ParcelHelpers.getMode(this) != 0) {
				super.draw(canvas);
				return;
			}
			ActorState actorState = AppHelpers.getState(this);
			if (actorState != null) {
				int kind = ProxyHelper.getActionType(actorState);
				// Types 4, 50 and 51 get no shadow.
				if (kind != 4 && kind != 51 && kind != 50) {
					GameUtils.drawAt(canvas, GameUtils.shadowImage(),
							EntityHelpers.getX(this), GameHelper.getY(this), 3);
				}
				ActorState state2 = AppHelpers.getState(this);
				int type = ProxyHelper.getActionType(state2);
				switch (type) {
				case 3: {
					int spriteX = EntityHelpers.getX(this);
					int spriteY = GameHelper.getY(this);
					int drawFlags = Bridge.getDrawFlags();
					ParcelHelpers.drawSprite(canvas, 265, spriteX, spriteY, 0,
							EntityHelpers.getBaseFlags() | drawFlags);
					// The marker effect appears only when the player's target is near this fighter
					// and the game has no current target. For type 3 it sits 4 below the sprite
					// top.
					if (EntityHelpers.findTarget(GameContext.getPlayer()) != null
							&& CallDispatcher.isNear(EntityHelpers
									.findTarget(GameContext.getPlayer()), this)
							&& GameHelper.getCurrentTarget() == null) {
						ProxyHelper.drawEffect(canvas, ProxyHelper.getEffectData(),
								0, 0, 9, 6, 0, EntityHelpers.getX(this),
								GameHelper.getY(this) - ProxyHelper.getHeight(this) + 4,
								Bridge.getDrawFlags() | EntityHelpers.getBaseFlags());
					}
					pendingAction = 60;
					break;
				}
				case 4:
					break;
				// Type 6 draws sprite 545 five pixels lower and a marker 9 above the top. It then
				// writes the prefix and the game title 19 below the top, less one font height.
				case 6: {
					ParcelHelpers.drawSprite(canvas, 545, EntityHelpers.getX(this),
							GameHelper.getY(this) + 5, 0,
							Bridge.getDrawFlags() | EntityHelpers.getBaseFlags());
					if (EntityHelpers.findTarget(GameContext.getPlayer()) != null
							&& CallDispatcher.isNear(EntityHelpers
									.findTarget(GameContext.getPlayer()), this)
							&& GameHelper.getCurrentTarget() == null) {
						ProxyHelper.drawEffect(canvas, ProxyHelper.getEffectData(),
								0, 0, 9, 6, 0, EntityHelpers.getX(this),
								GameHelper.getY(this) - ProxyHelper.getHeight(this) - 9,
								Bridge.getDrawFlags() | EntityHelpers.getBaseFlags());
					}
					TextMetrics paint = GameContext.getLabelFont();
					StringBuilder sb = new StringBuilder();
					EntityHelpers.appendPart(sb, Bridge.getPrefix());
					CallDispatcher.appendText(sb, GameHelper.getTitle());
					GameHelper.drawText(paint, canvas, Bridge.toText(sb),
							EntityHelpers.getX(this), GameHelper.getY(this)
									- ProxyHelper.getHeight(this) + 19
									- GameHelper.getFontHeight(Helpers.getFont()), 2);
					break;
				}
				case 50:
				case 51:
					if (GameContext.getFrameIndexes(this) != null) {
						// For type 50 while the game is ready, counter is set to tick + 1. On
						// about one draw in 3 the fighter spawns actor 19 up to 50 px to either
						// side, and on about one in 15 actor 18 near its body.
						if (type == 50 && GameContext.isReady()) {
							counter = GameHelper.getTick() + 1;
							if (Helpers.nextRandom() % 3 == 0) {
								EntityHelpers.spawn(new Actor(19,
										EntityHelpers.getX(this)
												+ PlatformHelpers.randomInt(-50, 50),
										GameHelper.getY(this), 2, 1, -1));
							}
							if (Helpers.nextRandom() % 15 == 0) {
								EntityHelpers.spawn(new Actor(18,
										EntityHelpers.getX(this)
												+ PlatformHelpers.randomInt(-5, 5),
										GameHelper.getY(this)
												+ PlatformHelpers.randomInt(-90, 0),
										2, 1, -1));
							}
							// At tick 100 an effect plays at the fighter. At tick 110 skipFlag is
							// cleared and 4 is written into the state's type.
							if (GameHelper.getTick() == 100) {
								ParcelHelpers.playEffect(Helpers.getEffectCanvas(),
										EntityHelpers.getX(this), GameHelper.getY(this));
							}
							if (GameHelper.getTick() == 110) {
								skipFlag = false;
								AppHelpers.getState(this).type = 4;
							}
						}
						final SlotRenderer s = Bridge.getSlotRenderers()[GameContext
								.getFrameIndexes(this)[kindOf(this)]];
						BitmapWrapper patchData;
						final int width = (s != null
								&& (patchData = Bridge.getRenderable(s)) != null) ? CallDispatcher
								.getWidth(patchData)
								: 0;
						int spriteIndex = GameContext.getFrameIndexes(this)[kindOf(this)];
						int spriteX = EntityHelpers.getX(this);
						// The x position jitters by up to one pixel on each draw.
						ParcelHelpers.drawSprite(canvas, spriteIndex,
								PlatformHelpers.randomInt(-1, 1) + spriteX,
								GameHelper.getY(this), 0,
								Bridge.getDrawFlags() | EntityHelpers.getBaseFlags());
						TextMetrics paint;
						String key;
						int offsetX;
						int offsetY;
						int drawFlags;
						if (EntityHelpers.findTarget(GameContext.getPlayer()) != null
								&& CallDispatcher.isNear(EntityHelpers
										.findTarget(GameContext.getPlayer()),
										this)) {
							if (GameHelper.getCurrentTarget() == null) {
								ProxyHelper.drawEffect(canvas,
										ProxyHelper.getEffectData(), 0, 0, 9, 6, 0,
										EntityHelpers.getX(this),
										GameHelper.getY(this)
												- ProxyHelper.getHeight(this)
												- 9 + 16 - width,
										Bridge.getDrawFlags() | EntityHelpers.getBaseFlags());
							}
							paint = GameContext.getLabelFont();
							key = Helpers.formatName(Helpers.actorValue(this));
							offsetX = EntityHelpers.getX(this);
							// The value label shows formatName of actorValue. Near: y - height -
							// 16 - font - 20 - width + 16. With y 200, height 40, font 12 and
							// width 30 that gives 98; the far case uses -8 and gives 106.
							offsetY = GameHelper.getY(this)
									- ProxyHelper.getHeight(this) - 16;
							drawFlags = 2;
						} else {
							paint = GameContext.getLabelFont();
							key = Helpers.formatName(Helpers.actorValue(this));
							offsetX = EntityHelpers.getX(this);
							offsetY = GameHelper.getY(this)
									- ProxyHelper.getHeight(this) - 8;
							drawFlags = 2;
						}
						Helpers.drawLabel(paint, canvas, key, offsetX,
								offsetY - GameHelper.getFontHeight(Helpers.getFont())
										- 20 - width + 16, drawFlags,
								ParcelHelpers.getFlag());
					}
					break;
				default: {
					// 按头、身、腿三部分拼接绘制
					int headIndex = GameUtils.getHeadIndex(state2);
					int bodyIndex = CallDispatcher.getBodyIndex(state2);
					int legIndex = GameHelper.getLegIndex(state2);
					// The frame table is indexed by direction index, then by part (0 head, 1 body,
					// 2 legs). Each entry holds a part index, an x offset and a y offset.
					PartSet[] partSets = ParcelHelpers.getPartSets();
					PartSet headSet = partSets[headIndex];
					PartSet bodySet = partSets[bodyIndex];
					PartSet legSet = partSets[legIndex];
					int drawMode = PlatformHelpers.getDrawMode(this);
					Part[] headParts = EntityHelpers.getParts(headSet);
					int[][][] partTable = GameContext.getFrameTable();
					Part legPart;
					short spriteID;
					int baseY;
					int legOffsetY;
					int legX;
					int anchor;
					int transform;
					// Draw mode 1 adds the table and part x offsets with anchor 0 and no
					// transform. Any other mode subtracts them and draws with anchor 2 and
					// transform 24, mirroring the sprite around the fighter's x. The y offsets are
					// the same in both modes.
					if (drawMode == 1) {
						int[] headEntry = partTable[ProxyHelper.getDirIndex(this)][0];
						Part headPart = headParts[headEntry[0]];
						short headSprite = ProxyHelper.getSpriteId(headPart);
						int x = EntityHelpers.getX(this);
						int headDx = headEntry[1];
						byte headPartX = GameUtils.getOffsetX(headPart);
						int y = GameHelper.getY(this);
						int headDy = headEntry[2];
						ParcelHelpers.drawSprite(canvas, headSprite,
								x + headDx + headPartX,
								Bridge.getOffsetY(headPart) + (y - headDy), 0, 0);
						Part[] bodyParts = EntityHelpers.getParts(bodySet);
						int[] bodyEntry = partTable[ProxyHelper.getDirIndex(this)][1];
						Part bodyPart = bodyParts[bodyEntry[0]];
						ParcelHelpers.drawSprite(canvas,
								ProxyHelper.getSpriteId(bodyPart),
								EntityHelpers.getX(this) + bodyEntry[1]
										+ GameUtils.getOffsetX(bodyPart),
								GameHelper.getY(this) - bodyEntry[2]
										+ Bridge.getOffsetY(bodyPart), 0, 0);
						Part[] legParts = EntityHelpers.getParts(legSet);
						int[] legEntry = partTable[ProxyHelper.getDirIndex(this)][2];
						legPart = legParts[legEntry[0]];
						spriteID = ProxyHelper.getSpriteId(legPart);
						int legBaseX = EntityHelpers.getX(this) + legEntry[1];
						legX = GameUtils.getOffsetX(legPart) + legBaseX;
						baseY = GameHelper.getY(this);
						legOffsetY = legEntry[2];
						anchor = 0;
						transform = 0;
					} else {
						// 镜像绘制
						int[] headEntry = partTable[ProxyHelper.getDirIndex(this)][0];
						Part headPart = headParts[headEntry[0]];
						short headSprite = ProxyHelper.getSpriteId(headPart);
						int x = EntityHelpers.getX(this);
						int headDx = headEntry[1];
						byte headPartX = GameUtils.getOffsetX(headPart);
						int y = GameHelper.getY(this);
						int headDy = headEntry[2];
						ParcelHelpers.drawSprite(canvas, headSprite,
								x - headDx - headPartX,
								Bridge.getOffsetY(headPart) + (y - headDy), 2, 24);
						Part[] bodyParts = EntityHelpers.getParts(bodySet);
						int[] bodyEntry = partTable[ProxyHelper.getDirIndex(this)][1];
						Part bodyPart = bodyParts[bodyEntry[0]];
						ParcelHelpers.drawSprite(canvas,
								ProxyHelper.getSpriteId(bodyPart),
								EntityHelpers.getX(this) - bodyEntry[1]
										- GameUtils.getOffsetX(bodyPart),
								GameHelper.getY(this) - bodyEntry[2]
										+ Bridge.getOffsetY(bodyPart), 2, 24);
						Part[] legParts = EntityHelpers.getParts(legSet);
						int[] legEntry = partTable[ProxyHelper.getDirIndex(this)][2];
						legPart = legParts[legEntry[0]];
						spriteID = ProxyHelper.getSpriteId(legPart);
						legX = EntityHelpers.getX(this) - legEntry[1]
								- GameUtils.getOffsetX(legPart);
						baseY = GameHelper.getY(this);
						legOffsetY = legEntry[2];
						anchor = 2;
						transform = 24;
					}
					// The legs are drawn last, after the head and body, using the values gathered
					// in whichever branch ran.
					int legY = baseY - legOffsetY;
					ParcelHelpers.drawSprite(canvas, spriteID, legX,
							Bridge.getOffsetY(legPart) + legY, anchor, transform);
					if (AppHelpers.getCurrentType() != 51) {
						int labelOffset;
						if (ProxyHelper.getActionType(AppHelpers.getState(this)) == 47) {
							labelOffset = 47;
						} else {
							labelOffset = 15;
						}
						// The marker gap is 15, or 47 for type 47, minus 8. With y 200, height 40
						// and a gap of 15 it lands at 153, or 141 plus 3 px right when the
						// target's type is 28 or 41.
						if (EntityHelpers.findTarget(GameContext.getPlayer()) != null
								&& CallDispatcher.isNear(EntityHelpers
										.findTarget(GameContext.getPlayer()),
										this)) {
							if (GameHelper.getCurrentTarget() == null) {
								int shiftY;
								int shiftX;
								if (ProxyHelper.getActionType(AppHelpers
										.getState(EntityHelpers
												.findTarget(GameContext.getPlayer()))) != 28
										&& ProxyHelper.getActionType(AppHelpers
												.getState(EntityHelpers
														.findTarget(GameContext.getPlayer()))) != 41) {
									shiftY = 0;
									shiftX = 0;
								} else {
									shiftY = -12;
									shiftX = 3;
								}
								BitmapWrapper effect = ProxyHelper.getEffectData();
								int effectX = shiftX + EntityHelpers.getX(this);
								int top = GameHelper.getY(this)
										- ProxyHelper.getHeight(this);
								labelOffset -= 8;
								ProxyHelper.drawEffect(canvas, effect, 0, 0, 9, 6, 0,
										effectX, shiftY + (top - labelOffset), 33);
							}
						} else {
							ProxyHelper.getActionType(AppHelpers.getState(this));
						}
					}
					pendingAction = 65;
					break;
				}
				}
				// The overlay frame needs a non-negative frame index, a set actor type and mode 0.
				// It is raised by pendingActionOf: 60 or 65, or 0 while the queue holds entries.
				int frame = GameHelper.getFrameIndex(this);
				if (frame >= 0) {
					ActorType actorType = CallDispatcher.getActorType(this);
					if (actorType != null && ParcelHelpers.getMode(this) == 0) {
						ActorFrame actorFrame = GameHelper.getFrames(actorType)[frame];
						int frameSprite = PlatformHelpers.getFrameSprite(actorFrame);
						int frameX = EntityHelpers.getX(this);
						int frameDx = ParcelHelpers.getFrameX(actorFrame);
						int frameY = GameHelper.getY(this);
						int frameDy = Bridge.getFrameY(actorFrame);
						int lift = pendingActionOf(this);
						int frameFlags = CallDispatcher.getFrameFlags();
						ParcelHelpers.drawSprite(canvas, frameSprite,
								frameX + frameDx, frameDy + frameY - lift, 0,
								EntityHelpers.getBaseFlags() | frameFlags);
						// 每隔一次随机帧前进一帧，到末尾回到首帧
						if (Helpers.nextRandom() % 2 == 0
								&& (this.frameIndex = GameHelper.getFrameIndex(this) + 1)
								>= GameHelper.getFrames(CallDispatcher.getActorType(this)).length) {
							this.frameIndex = 0;
						}
					}
				}
			}
		}
	}

}
