/*
 * Draws a player sprite and a blinking off-screen edge marker, and keeps a set of static fields
 * that steer an on-screen pointer toward what the player should interact with next. drawHud and
 * drawPowerBar read game state through helper hubs and draw only when a chain of guard conditions
 * holds. update forwards to updateTargetState, which switches on the player entity's kind and
 * sub-kind to set targetX/targetY and the showTarget, hasTarget, aimed, moveMode and state flags.
 * updateAnimation advances tickCounter from the current frame and nudges the target point on fixed
 * frames. selectTarget, seekTarget, refreshTarget and selectMarked each overwrite the same target
 * fields from a different source, so whichever runs last wins.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import app.game.GameUtils;
import app.game.AppHelpers;

public class HudPainter {
	/** State that the accessor hubs read; set by the code that owns it. */
	public static boolean running;
	public static int PLAY_PHASE;
	public static Object activeTarget;
	public static int alpha;
	public static BitmapWrapper barIcon;
	public static Object dialogs;
	public static boolean facingLeft;
	public static boolean iconShown;
	public static int tickCounter;
	/**
	 * Pointer position written by every targeting method below and, on set animation frames, by
	 * updateAnimation; targetY pairs with it.
	 */
	public static int targetX;
	public static int targetY;
	public static boolean holdRequested;
	/** Whether the HUD is drawn; a popup hides it while it has no current key. */
	public static boolean hudVisible = true;
	public static boolean waiting;
	public static boolean walking;
	public static boolean goingUp;
	public static int moveMode;
	public static boolean unused;
	public static boolean showTarget;
	public static boolean hasTarget;
	public static int state;
	public static boolean aimed;
	public static boolean reserved;

	/**
	 * Draws only when nothing is active, the player key is neither cooling down nor blank, and the
	 * game is idle in the play phase with no selection, pending count or lock.
	 */
	public static void drawHud(DrawCanvas g) {
		if (GameUtils.getActive() == null && !AppHelpers
		    .isCoolingDown(GameHelper.getPlayerKey())) {
			if (!CallDispatcher.isBlank(GameHelper.getPlayerKey())) {
				GameHelper.prepareDraw(g);
				if (GameHelper.countOf(CallDispatcher.getActiveKey()) == 0 && app.game.GameHelper
				    .isIdle() && CallDispatcher.getSelection() == null && !Bridge
				    .isLocked() && Bridge.getPhase() == Helpers.getPlayPhase()) {
					BoardRenderer board = Helpers.getBoard();
					// Proceeds when the board has content, or when it counts zero items.
					if (!Bridge.isEmpty(board) || PlatformHelpers.countItems(board) == 0) {
						if (app.game2.GameUtils.canUse()) {
							// Moves the origin by minus the base X and camera Y, so the sprite
							// calls below can use world coordinates.
							app.game.GameHelper.drawOffset(g, -GameHelper.getBaseX(), -ProxyHelper.getCameraY());
						}
						// Direction 0 draws the icon 15 px left of the player; direction 1 draws
						// frame 2 of a 14x16 sprite 15 px right of the player.
						if (AppHelpers.getDirection() == 0) {
							GameUtils.drawIcon(g, app.game.GameHelper.getSpriteKey(), GameUtils.getPosX() - 15, PlatformHelpers.getPlayerY(), 0);
						}
						if (AppHelpers.getDirection() == 1) {
							ProxyHelper.drawSprite(g, app.game.GameHelper.getSpriteKey(), 0, 0, 14, 16, 2, GameUtils.getPosX() + 15, PlatformHelpers.getPlayerY(), ParcelHelpers.getAlpha());
						}
						if (PlatformHelpers.isIconShown()) {
							GameUtils.drawIcon(g, AppHelpers.getIcon(), GameUtils.getPosX(), PlatformHelpers.getPlayerY(), 3);
						}
						// Translates by the negative of the canvas's current offset, returning the
						// origin to zero whether or not the shift above ran.
						app.game.GameHelper.drawOffset(g, -CallDispatcher.getOffsetX(g), -PlatformHelpers.getOffsetY(g));
					}
				}
			}
		}
	}

	/**
	 * True only when the player entity exists and both its kind and sub-kind match; the entity is
	 * looked up once per check.
	 */
	public static boolean isPlayerAt(int kind, int subKind) {
		return ProxyHelper.findEntity(GameHelper.getPlayerKey()) != null && PlatformHelpers
		    .getKind(ProxyHelper.findEntity(GameHelper.getPlayerKey())) == kind && PlatformHelpers
		    .getSubKind(ProxyHelper.findEntity(GameHelper.getPlayerKey())) == subKind;
	}

	/**
	 * Draws a 13x16 edge marker pointing toward the player's position when it lies outside the
	 * view, and draws nothing on any early return. y and frame start at 10 and 5 and stay there
	 * whenever neither placement chain below overwrites them.
	 */
	public static void drawPowerBar(DrawCanvas g) {
		try {
			int y = 10;
			int frame = 5;
			if (!ParcelHelpers.isHudOn()) {
				return;
			} else {
				int posX = GameUtils.getPosX();
				int baseX = GameHelper.getBaseX();
				// nothing to mark while the player is inside the view
				if (posX > baseX && GameUtils.getPosX() < baseX + CallDispatcher
				    .getScreenWidth()) {
					int playerY = PlatformHelpers.getPlayerY();
					int cameraY = ProxyHelper.getCameraY();
					if (playerY > cameraY && PlatformHelpers.getPlayerY() < cameraY + GameUtils.getPosY()) {
						return;
					}
				}
				// Blinks the marker: with tick 12, 12 % 10 = 2 skips drawing; with tick 17, the
				// remainder 7 draws.
				if (Helpers.getTick() % 10 < 5) {
					return;
				}
				if (app.game.GameHelper.getPending() != null) {
					return;
				}
				if (GameUtils.getActive() != null) {
					return;
				}
				if (Bridge.isEmpty(Helpers.getBoard())) {
					return;
				}
				if (!app.game2.GameUtils.canUse()) {
					return;
				}
				// dx and dy give the player's position relative to the radius and Y of the player
				// key; their signs pick the screen edge below.
				int dx = GameUtils.getPosX() - app.game2.GameUtils
				    .getRadius(GameHelper.getPlayerKey());
				int dy = PlatformHelpers.getPlayerY() - app.game.GameHelper
				    .getYOf(GameHelper.getPlayerKey());
				int x;
				int edgeY;
				int edgeFrame;
				// The first chain covers the case dx > 0, storing its choice in x, edgeY and
				// edgeFrame. It zeroes all three when dx < 0, or when dx is 0 and dy >= 0. The
				// distance comparison picks the bottom centre or the right edge.
				if (dx > 0 && dy >= 0) {
					if (GameUtils.distance(dx) < GameUtils.distance(dy)) {
						x = CallDispatcher.getScreenWidth() / 2;
						edgeY = GameUtils.getPosY() - 10;
						edgeFrame = 5;
					} else {
						x = CallDispatcher.getScreenWidth() - 10;
						edgeY = GameUtils.getPosY() / 2 + 30;
						if (Helpers.isFacingLeft()) {
							edgeY = GameUtils.getPosY() / 2;
							edgeY += 10;
						}

						edgeFrame = 0;
					}
				} else if (dx < 0 || dy >= 0) {
					edgeY = 0;
					edgeFrame = 0;
					x = 0;
				} else if (GameUtils.distance(dx) < GameUtils.distance(dy)) {
					x = CallDispatcher.getScreenWidth() / 2;
					edgeY = 10;
					edgeFrame = 6;
				} else {
					x = CallDispatcher.getScreenWidth() - 10;
					edgeY = GameUtils.getPosY() / 2 + 30;
					if (Helpers.isFacingLeft()) {
						edgeY = GameUtils.getPosY() / 2;
						edgeY += 10;
					}

					edgeFrame = 0;
				}

				// The second chain places left-side cases itself and copies edgeY and edgeFrame
				// otherwise. Example: dx = -20 and dy = 5, with distance(dx) not below
				// distance(dy), gives frame 3 at x = 10. y is then posY/2 + 30, or posY/2 + 10
				// when facing left.
				if (dx < 0 && dy >= 0) {
					if (GameUtils.distance(dx) < GameUtils.distance(dy)) {
						x = CallDispatcher.getScreenWidth() / 2;
						y = GameUtils.getPosY() - 10;
					} else {
						y = GameUtils.getPosY() / 2 + 30;
						if (Helpers.isFacingLeft()) {
							y = GameUtils.getPosY() / 2;
							y += 10;
						}

						frame = 3;
						x = 10;
					}
				} else if (dx > 0 || dy >= 0) {
					y = edgeY;
					frame = edgeFrame;
				} else if (GameUtils.distance(dx) < GameUtils.distance(dy)) {
					x = CallDispatcher.getScreenWidth() / 2;
					frame = 6;
				} else {
					y = GameUtils.getPosY() / 2 + 30;
					if (Helpers.isFacingLeft()) {
						y = GameUtils.getPosY() / 2;
						y += 10;
					}

					frame = 3;
					x = 10;
				}

				app.game.GameHelper.beginDraw(g);
				ProxyHelper.drawSprite(g, CallDispatcher.getSpriteId(), 0, 0, 13, 16, frame, x, y, ProxyHelper.getSpriteAlpha());
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Per-tick entry point; only recomputes the target from the player entity.
	 */
	public static void update() { updateTargetState(); }

	public static void updateAnimation() {
		ProxyHelper.update();
		int step;
		// step is +2 for direction 0 and -2 otherwise, so the sideways nudges below mirror with
		// facing.
		if (AppHelpers.getDirection() == 0) {
			step = 2;
		} else {
			step = -2;
		}

		// While not running, tickCounter follows frame + 1; reaching 50 wraps it to 0 and sets
		// walking.
		if (!Helpers.isRunning()) {
			goingUp = false;
			tickCounter = ParcelHelpers.getFrame() + 1;
			if (tickCounter == 50) {
				tickCounter = 0;
				walking = true;
			}

		} else {
			// In mode 0 the checks use frame + 1, but the later `> 4` test and all of mode 1 use
			// the raw frame.
			int frame = ParcelHelpers.getFrame() + 1;
			tickCounter = frame;
			int mode = PlatformHelpers.getMode();
			if (mode == 0) {
				if (frame == 2) {
					// Example: step 2, posX 100, playerY 50. Frame 2 aims at (104, 46); frame 4
					// aims at (96, 54) and ends the cycle.
					targetX = GameUtils.getPosX() + step * 2;
					targetY = PlatformHelpers.getPlayerY() - 4;
					goingUp = true;
				}

				if (frame == 4) {
					targetX = GameUtils.getPosX() - step * 2;
					targetY = PlatformHelpers.getPlayerY() + 4;
					walking = false;
					goingUp = false;
					tickCounter = 0;
				}

				if (ParcelHelpers.getFrame() > 4) {
					walking = false;
				}
			}

			// Mode 1 alternates the point up and down on even raw frames 2 to 10, using one step
			// sideways and 2 px vertically after the first nudge. Frame 10 ends the cycle by
			// clearing walking and tickCounter.
			if (mode == 1) {
				if (ParcelHelpers.getFrame() == 2) {
					if (Helpers.isFacingLeft()) {
						// Draws a bar under the player on frame 2, only while facing left.
						app.game.GameHelper.drawBar(ProxyHelper.getBarIcon(), GameUtils.getPosX(), PlatformHelpers.getPlayerY() + 10, 0, 20, 7);
					}

					goingUp = true;
					targetX = GameUtils.getPosX() + step * 2;
					targetY = PlatformHelpers.getPlayerY() - 4;
				}

				frame = ParcelHelpers.getFrame();
				if (frame == 4) {
					goingUp = false;
					targetX = GameUtils.getPosX() - step;
					targetY = PlatformHelpers.getPlayerY() + 2;
				}

				if (frame == 6) {
					goingUp = true;
					targetX = GameUtils.getPosX() + step;
					targetY = PlatformHelpers.getPlayerY() - 2;
				}

				if (frame == 8) {
					goingUp = false;
					targetX = GameUtils.getPosX() - step;
					targetY = PlatformHelpers.getPlayerY() + 2;
				}

				if (frame == 10) {
					targetX = GameUtils.getPosX() - step;
					targetY = PlatformHelpers.getPlayerY() + 2;
					walking = false;
					tickCounter = 0;
				}

			}
		}
	}

	/**
	 * Does nothing unless the board has content and index is at most size - 1. Otherwise it aims
	 * at the item's horizontal centre, 30 px below its Y.
	 */
	public static void selectTarget(int index) {
		if (!Bridge.isEmpty(Helpers.getBoard())) {
			if (AppHelpers.sizeOf(Bridge.getUnits()) - 1 >= index) {
				PopupMenu item = (PopupMenu) app.game2.GameUtils.getAt(Bridge.getUnits(), index);
				targetX = ProxyHelper.getItemX(item) + AppHelpers.getItemWidth(item) / 2;
				targetY = GameUtils.getItemY(item) + 30;
				// showTarget survives only for an unselected, enabled item while facing left; the
				// facing check below clears it otherwise.
				if (!Bridge.isSelected(item) && ProxyHelper.isItemEnabled(item)) {
					showTarget = true;
				} else {
					showTarget = false;
				}

				state = 0;
				hasTarget = true;
				moveMode = 0;
				if (!Helpers.isFacingLeft()) {
					showTarget = false;
				}

			}
		}
	}

	/**
	 * Aims at the first occupied creature. When none is occupied, it instead walks the list
	 * marking creatures untargeted until the first one with a nonzero status, which is marked
	 * targeted.
	 */
	public static void seekTarget() {
		state = 1;
		if (Bridge.isEmpty(Helpers.getBoard())) {
			showTarget = false;
		}

		// The first pass only learns whether any creature is occupied, since the second pass needs
		// that before touching the early entries.
		boolean anyOccupied = false;

		for (int slot = 0; slot < AppHelpers.sizeOf(PlatformHelpers.getCreatureList()); ++slot) {
			if (Helpers.isOccupied((Creature) app.game2.GameUtils.getAt(PlatformHelpers
			    .getCreatureList(), slot))) {
				anyOccupied = true;
				break;
			}
		}

		for (int i = 0; i < AppHelpers.sizeOf(PlatformHelpers.getCreatureList()); ++i) {
			Creature item = (Creature) app.game2.GameUtils.getAt(PlatformHelpers
			    .getCreatureList(), i);
			if (Helpers.isOccupied(item)) {
				targetX = CallDispatcher.getCreatureX(item);
				targetY = app.game.GameHelper.getRowY(item) + 5;
				hasTarget = true;
				// An occupied creature with status 0 loses its targeted mark; the loop stops at
				// the first occupied one either way.
				if (PlatformHelpers.getStatus(item) == 0) {
					item.targeted = false;
				}
				break;
			}

			// With an occupied creature present, entries before it are left untouched.
			if (!anyOccupied) {
				if (PlatformHelpers.getStatus(item) != 0) {
					item.targeted = true;
					return;
				}

				item.targeted = false;
			}
		}

	}

	/**
	 * Runs only for an existing player entity in the matching phase. It resets the flags, then
	 * shows and aims unless profile unlock and a positive kind hide it. Paths that return keep
	 * showTarget and aimed. Paths that fall through to the end clear both, such as kind 2 with
	 * action 1, kind 3 with other actions, or unlisted kinds.
	 */
	public static void updateTargetState() {
		if (ProxyHelper.findEntity(GameHelper.getPlayerKey()) != null) {
			if (Bridge.getPhase() == ParcelHelpers.getPhaseCode()) {
				short kind = PlatformHelpers.getKind(ProxyHelper.findEntity(GameHelper.getPlayerKey()));
				int action = PlatformHelpers.getSubKind(ProxyHelper.findEntity(GameHelper.getPlayerKey()));
				hasTarget = false;
				moveMode = 0;
				state = 0;
				showTarget = true;
				aimed = true;
				if (GameUtils.isProfileUnlocked(CallDispatcher.getActiveKey())) {
					if (kind > 0) {
						showTarget = false;
					}
				}

				// Kind 0 switches on the action. When something is pending or the tile type is 14,
				// every kind from 0 to 3 aims at the bottom centre, 15 px above the maximum Y,
				// instead.
				if (kind == 0) {
					if (app.game.GameHelper.getPending() == null && GameUtils
					    .getTileType(GameHelper.getPlayerKey()) != 14) {
						// Action 0 aims 100 px left of and 40 px below the first dialog, and only
						// when a dialog exists.
						if (action == 0 && AppHelpers.sizeOf(Helpers.getDialogs()) != 0) {
							targetX = Helpers.getDialogX((Dialog) app.game2.GameUtils
							    .getAt(Helpers.getDialogs(), 0)) - 100;
							targetY = CallDispatcher.getDialogY((Dialog) app.game2.GameUtils
							    .getAt(Helpers.getDialogs(), 0)) + 40;
							hasTarget = true;
						}

						if (action == 1) {
							PlatformHelpers.setAction(0);
						}

						if (action == 2) {
							GameUtils.attack();
						}

						if (action == 3) {
							BoardRenderer board = Helpers.getBoard();
							if (!Bridge.isEmpty(board)) {
								GameUtils.attack();
							} else {
								// With an empty board, mode 0 aims at the board's top centre when
								// no entry exists. With an entry and a nonzero active count, it
								// aims 25 px in from the row start and 60 px down. Mode 1 aims 10
								// px right of the board width.
								int mode = GameUtils.getMode(board);
								if (mode == 0) {
									if (app.game2.GameUtils.getEntryAt(board) == null) {
										targetX = GameUtils.getRowX(board) + CallDispatcher
										    .getBoardWidth(board) / 2;
										targetY = PlatformHelpers.getTopY(board) + 20;
									} else if (GameHelper.countOf(CallDispatcher.getActiveKey()) != 0) {
										board = Helpers.getBoard();
										targetX = GameUtils.getRowX(board) + 25;
										targetY = PlatformHelpers.getTopY(board) + 60;
									}
								} else if (mode == 1) {
									targetX = CallDispatcher.getWidthOf(board) + 10;
									targetY = 65;
								}
							}
						}

						if (action == 4) {
							BoardRenderer board = Helpers.getBoard();
							if (Bridge.isEmpty(board)) {
								DialogView2 entry = AppHelpers.getLine(board);
								targetX = ProxyHelper.getLineX(entry) + 5;
								targetY = Helpers.getY(entry) + 5;
							} else if (!GameUtils.isProfileUnlocked(CallDispatcher.getActiveKey())) {
								GameUtils.attack();
							} else {
								targetX = Bridge.getWidth() / 2;
								targetY = CallDispatcher.getMaxY() - 20;
							}
						}

						if (action == 5) {
							GameUtils.attack();
						}
					} else {
						targetX = Bridge.getWidth() / 2;
						targetY = CallDispatcher.getMaxY() - 15;
					}
					return;
				} else if (kind == 1) {
					if (app.game.GameHelper.getPending() != null || GameUtils
					    .getTileType(GameHelper.getPlayerKey()) == 14) {
						targetX = Bridge.getWidth() / 2;
						targetY = CallDispatcher.getMaxY() - 15;
						return;
					}

					// Kind 1 only toggles hold and action state and never moves the target.
					if (action == 0) {
						if (Helpers.isHolding()) {
							PlatformHelpers.setAction(0);
						} else {
							Helpers.releaseHold();
						}
					}

					if (action == 1) {
						if (!Helpers.isHolding()) {
							PlatformHelpers.setAction(1);
						} else {
							GameUtils.attack();
						}
					}
					return;
				} else if (kind == 2) {
					if (app.game.GameHelper.getPending() == null && GameUtils
					    .getTileType(GameHelper.getPlayerKey()) != 14) {
						// Action 0 asks for a hold when none is held, then picks a target from
						// board content and spawn state.
						if (action == 0) {
							if (!Helpers.isHolding()) {
								holdRequested = true;
							}

							BoardRenderer board = Helpers.getBoard();
							if (!Bridge.isEmpty(board)) {
								if (!GameUtils.canSpawn()) {
									targetX = ProxyHelper.getLineX(GameHelper
									    .getRadiusKey(Helpers.getPlayPhase()));
									targetY = Helpers.getY(GameHelper.getRadiusKey(Helpers
									    .getPlayPhase())) + 13;
									moveMode = 1;
								} else {
									if (app.game.GameHelper.getStateId() == AppHelpers.getIdleState()) {
										if (!AppHelpers.canAct()) {
											Helpers.releaseHold();
										}
									} else {
										PlatformHelpers.setAction(0);
									}

									if (GameUtils.canSpawn()) {
										waiting = true;
									}
								}
							} else if (GameUtils.canSpawn()) {
								if (!GameUtils.isWall()) {
									DialogView2 entry = AppHelpers.getLine(board);
									targetX = ProxyHelper.getLineX(entry) + 5;
									targetY = Helpers.getY(entry) + 5;
								} else {
									showTarget = false;
								}
							} else if (GameUtils.getMode(board) == 0) {
								int margin = 10;
								// Taller screens over 300 px use a 15 px margin instead of 10 px
								// above the board's base.
								if (CallDispatcher.getMaxY() > 300) {
									margin = 15;
								}

								board = Helpers.getBoard();
								targetX = GameUtils.getRowX(board) + CallDispatcher
								    .getBoardWidth(board) / 2;
								targetY = PlatformHelpers.getTopY(board) + Helpers.getBaseY(board) - margin;
							} else {
								targetX = CallDispatcher.getWidthOf(board) + 10;
								targetY = 65;
							}

							// Out of energy overrides any point chosen above with a fixed spot,
							// and drops hasTarget.
							if (CallDispatcher.getEnergy(GameHelper.getPlayerKey()) <= 0) {
								targetX = ProxyHelper.getTargetX() + 5;
								targetY = app.game.GameHelper.getTargetY() + 13;
								hasTarget = false;
							}
						}

						if (action != 1) {
							return;
						}
					} else {
						targetX = Bridge.getWidth() / 2;
						targetY = CallDispatcher.getMaxY() - 15;
						return;
					}
				} else if (kind == 3) {
					if (app.game.GameHelper.getPending() == null && GameUtils
					    .getTileType(GameHelper.getPlayerKey()) != 14) {
						if (action == 0) {
							BoardRenderer board = Helpers.getBoard();
							if (!Bridge.isEmpty(board)) {
								if (!ParcelHelpers.isEnabled()) {
									targetX = ProxyHelper.getLineX(GameHelper
									    .getRadiusKey(Helpers.getPlayPhase()));
									targetY = Helpers.getY(GameHelper.getRadiusKey(Helpers
									    .getPlayPhase())) + 13;
									moveMode = 1;
								} else {
									if (app.game.GameHelper.getStateId() == AppHelpers.getIdleState()) {
										if (!AppHelpers.canAct()) {
											Helpers.releaseHold();
										}
									} else {
										PlatformHelpers.setAction(0);
									}

									if (GameUtils.canSpawn()) {
										waiting = true;
									}
								}
							} else if (!ParcelHelpers.isEnabled()) {
								Bridge.resetBoard();
								// The offsets net 100, so row X 40 gives target X 140.
								targetX = GameUtils.getRowX(Helpers.getBoard()) + 10 + 108
								    - 18;
								targetY = 65;
							} else if (!GameUtils.isWall()) {
								DialogView2 entry = AppHelpers.getLine(board);
								targetX = ProxyHelper.getLineX(entry) + 5;
								targetY = Helpers.getY(entry) + 5;
							} else {
								showTarget = false;
							}

							if (CallDispatcher.getEnergy(GameHelper.getPlayerKey()) <= 0) {
								targetX = ProxyHelper.getTargetX() + 5;
								targetY = app.game.GameHelper.getTargetY() + 13;
								hasTarget = false;
							}
							return;
						}
					} else {
						targetX = Bridge.getWidth() / 2;
						targetY = CallDispatcher.getMaxY() - 15;
						return;
					}
				} else if (PlatformHelpers.getKind(ProxyHelper.findEntity(GameHelper
				    .getPlayerKey())) == 9 && PlatformHelpers
				    .getSubKind(ProxyHelper.findEntity(GameHelper.getPlayerKey())) == 2) {
					for (int i = 0; i < AppHelpers.sizeOf(Bridge.getUnits()); ++i) {
						PopupMenu item = (PopupMenu) app.game2.GameUtils.getAt(Bridge
						    .getUnits(), i);
						int itemY = GameUtils.getItemY(item);
						if (itemY <= 24) {
							int ux = ProxyHelper.getItemX(item);
							targetX = AppHelpers.getItemWidth(item) / 2 + ux;
							targetY = itemY + 30;
							hasTarget = true;
							showTarget = false;
							aimed = true;
							return;
						}
					}
				}

			}
		}
		showTarget = false;
		aimed = false;
	}

	/**
	 * An empty board hides the pointer regardless. A present focus key moves the target onto it,
	 * with state 1 when facing left and 0 otherwise.
	 */
	public static void refreshTarget() {
		if (Bridge.isEmpty(Helpers.getBoard())) {
			showTarget = false;
		}

		if (app.game.GameHelper.getFocusKey() != null) {
			targetX = app.game2.GameUtils.getRadius(app.game.GameHelper.getFocusKey());
			targetY = app.game.GameHelper.getYOf(app.game.GameHelper.getFocusKey());
			moveMode = 0;
			hasTarget = true;
			state = Helpers.isFacingLeft() ? 1 : 0;
		}
	}

	/**
	 * Aims at the first unit whose radar kind matches the player's kind and whose code equals 73.
	 * It returns whether one matched, leaving the target fields unchanged when none does.
	 */
	public static boolean selectMarked() {
		boolean found = false;
		if (Bridge.isEmpty(Helpers.getBoard())) {
			showTarget = false;
		}

		for (int i = 0; i < AppHelpers.sizeOf(AppHelpers.getAllUnits()); ++i) {
			RadarDial item = (RadarDial) app.game2.GameUtils.getAt(AppHelpers.getAllUnits(),
			    i);
			if (app.game.GameHelper.getRadarKind(item) == GameUtils
			    .getKindOf(GameHelper.getPlayerKey()) && Helpers
			    .codeOf(PlatformHelpers.getRadarCode(item)) == 73) {
				state = 1;
				targetX = Bridge.getRadarX(item);
				targetY = ProxyHelper.getRadarY(item) + 5;
				hasTarget = true;
				found = true;
				break;
			}
		}

		return found;
	}
}
