package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.TargetHelpers;

public class GameTicker
{
	/** State that the accessor hubs read; set by the code that owns it. */
	public static long respawnDelay;
	public static int MOVE_ACTION;
	public static boolean autoFarm;
	/** Auto-play toggles: hunting targets, moving on and picking up drops, each run from tick(). */
	public static boolean autoHunt;
	public static boolean autoMove;
	public static boolean autoPick;
	/** The creatures auto-play picks from: the world's, as the server put them on the map. */
	public static java.util.Vector<Creature> creatures = Registry.creatures;
	public static boolean followMode;
	public static int proxyCount;
	public static boolean statsShown;
	public static boolean strictMode;
	public static boolean teleportOn;
	public static ItemList units;
	public static boolean					pendingFlag1;
	public static boolean					pendingFlag2;
	public static boolean					pendingFlag3;
	public static boolean					pendingFlag4;
	public static boolean					pendingFlag5;
	public static boolean					pendingFlag6;
	public static boolean					pendingFlag7;
	public static boolean					pendingFlag8;
	public static boolean					pendingFlag9;
	public static boolean					pendingFlag10;
	public static boolean					pendingFlag11;
	public static boolean					pendingFlag12;
	public static boolean					pendingFlag13;
	public static boolean					pendingFlag14;
	public static boolean					pendingFlag15;
	public static boolean					pendingFlag16;
	public static boolean					pendingFlag17;
	public static boolean					pendingFlag18;
	private static final short[]			encodedTable	= new short[] { (short) 1246, (short) 1253, (short) 1159, (short) 1181, 
	                                                                                (short) 2732, (short) 2710, (short) 2805, (short) 2799, 
                                                                                                (short) 1149, (short) 1123, (short) 1044, (short) 1038, 
                                                                                                (short) 2632, (short) 2640, (short) 2618, (short) 2592, 
                                                                                                (short) 1629, (short) 1618, (short) 1629, (short) 1804, 
                                                                                                (short) 1806, (short) 1917, (short) 1895, (short) 1947, 
                                                                                                (short) 1940, (short) 1947, (short) 2018, (short) 2044, 
                                                                                                (short) 1931, (short) 1937, (short) 2519, (short) 2511, 
                                                                                                (short) 2469, (short) 2495, (short) 1513, (short) 1510, 
                                                                                                (short) 1513, (short) 1861, (short) 1863, (short) 1844, 
                                                                                                (short) 1838, (short) 2842, (short) 2837, (short) 2842 };
	public static long						stamp			= 1L;
	
	
	public static void tick()
	{
		PlayerHelpers.update();
		if (CallDispatcher.getTickCount() % 200L == 0L)
		{
			PlatformHelpers.heartbeat();
		}
		if (CallDispatcher.getTickCount() % 1100L == 0L)
		{
			if (CallDispatcher.canSync())
			{
				GameUtils.sync();
			}
		}
		if (GameHelper.isAutoMoveOn())
		{
			if (CallDispatcher.getTickCount() % 20L == 0L)
			{
				MapHelpers.tryMove();
			}
		}
		if (PlayerHelpers.isAutoModeOn())
		{
			if (CallDispatcher.getTickCount() % 20L == 0L)
			{
				GameTicker.pendingFlag4 = false;
				GameTicker.pendingFlag5 = false;
				GameTicker.pendingFlag2 = false;
				GameUtils.resetAuto();
			}
		}
		if (AppHelpers.isAutoSkillOn())
		{
			if (CallDispatcher.getTickCount() % 20L == 0L)
			{
				PlayerHelpers.autoStep();
			}
		}
		if (GameHelper.isAutoHuntOn())
		{
			if (CallDispatcher.getTickCount() % 20L == 0L)
			{
				PlatformHelpers.huntStep();
			}
		}
		if (AppHelpers.isAutoSkillOn())
		{
			TargetHelpers.updateTarget();
		}
		else if (ProxyHelper.isAutoFarmOn())
		{
			TargetHelpers.updateTarget();
		}
		else if (GameHelper.isAutoHuntOn())
		{
			TargetHelpers.updateTarget();
		}
		if (GameHelper.isAutoPickOn())
		{
			ParcelHelpers.process();
		}
		else if (GameHelper.isAutoHuntOn())
		{
			ParcelHelpers.process();
		}
		else if (AppHelpers.isAutoSkillOn())
		{
			ParcelHelpers.process();
		}
		else if (PlayerHelpers.isAutoModeOn())
		{
			ParcelHelpers.process();
		}
	}
	
	
	/** Keeps the server session alive: a ping, when a writer is there to send it. */
	public static void heartbeat()
	{
		RecordWriter writer = Helpers.getSink();
		if (writer != null)
		{
			writer.sendPing();
		}
	}


	/** One auto-hunt step: pick or keep a creature target, then strike it once the skill is ready. */
	public static void huntStep()
	{
		updateCreatureTargets();
		checkRespawn();
	}


	/** One auto-pick step: head for an item on the ground and collect one lying just ahead. */
	public static void pickUp()
	{
		updateItemTargets();
		collectNearbyItem();
	}


	public static void usePotion() { useQuickItem(); }


	public static void checkRespawn()
	{
		long currentTime = ProxyHelper.currentTime();
		long respawnTimer = TargetHelpers.getLastActionTime();
		long respawnRemaining = GameUtils.getCooldown() - (currentTime - respawnTimer);
		if (respawnRemaining <= 0)
		{
			if (CallDispatcher.isInRange(Helpers.getGame(), TargetHelpers.getCreatureTarget(CallDispatcher.getHero())))
			{
				int targetHpPct = PlatformHelpers.abs(PlayerHelpers.getX() - CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				int targetMpPct = PlatformHelpers.abs(PlayerHelpers.getY() - TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				if (targetHpPct <= 70)
				{
					if (targetMpPct <= 70)
					{
						try
						{
							ItemList friendlyTargets = new ItemList(TargetHelpers.getDefaultSize());
							GameHelper.addCreatureTarget(friendlyTargets, TargetHelpers.getCreatureTarget(CallDispatcher.getHero()));
							AppHelpers.sendAttack(AppHelpers.getSession(), friendlyTargets, new ItemList(TargetHelpers.getDefaultSize()), 1);
							Unit2 hero = CallDispatcher.getHero();
							hero.hp = GameHelper.getHp(hero) - MapHelpers.getSkillCost(GameUtils.getSkill());
						}
						catch (Exception e)
						{
						}
						GameUtils.getSkill().lastUseTime = ProxyHelper.currentTime();
					}
				}
			}
			else if (ProxyHelper.isUnitInRange(CallDispatcher.getHero(), PlayerHelpers.getUnitTarget(CallDispatcher.getHero())))
			{
				int targetHpPct = PlatformHelpers.abs(PlayerHelpers.getX() - MapHelpers.getUnitX(PlayerHelpers.getUnitTarget(CallDispatcher.getHero())));
				int targetMpPct = PlatformHelpers.abs(PlayerHelpers.getY() - TargetHelpers.getUnitY(PlayerHelpers.getUnitTarget(CallDispatcher.getHero())));
				if (targetHpPct <= 70)
				{
					if (targetMpPct <= 70)
					{
						try
						{
							ItemList friendlyTargets = new ItemList(TargetHelpers.getDefaultSize());
							GameHelper.addUnitTarget(friendlyTargets, PlayerHelpers.getUnitTarget(CallDispatcher.getHero()));
							AppHelpers.sendAttack(AppHelpers.getSession(), new ItemList(TargetHelpers.getDefaultSize()), friendlyTargets, 2);
							Unit2 hero = CallDispatcher.getHero();
							hero.hp = GameHelper.getHp(hero) - MapHelpers.getSkillCost(GameUtils.getSkill());
						}
						catch (Exception e)
						{
						}
						GameUtils.getSkill().lastUseTime = ProxyHelper.currentTime();
					}
				}
			}
		}
	}
	
	
	public static void checkRaid()
	{
		long currentTime = ProxyHelper.currentTime();
		long respawnTimer = TargetHelpers.getLastActionTime();
		long respawnRemaining = GameUtils.getCooldown() - (currentTime - respawnTimer);
		if (respawnRemaining <= 0)
		{
			if (CallDispatcher.isInRange(Helpers.getGame(), TargetHelpers.getCreatureTarget(CallDispatcher.getHero())))
			{
				PlatformHelpers.abs(PlayerHelpers.getX() - CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				PlatformHelpers.abs(PlayerHelpers.getY() - TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				try
				{
					ItemList friendlyTargets = new ItemList(TargetHelpers.getDefaultSize());
					GameHelper.addCreatureTarget(friendlyTargets, TargetHelpers.getCreatureTarget(CallDispatcher.getHero()));
					AppHelpers.sendAttack(AppHelpers.getSession(), friendlyTargets, new ItemList(TargetHelpers.getDefaultSize()), 1);
					Unit2 hero = CallDispatcher.getHero();
					hero.hp = GameHelper.getHp(hero) - MapHelpers.getSkillCost(GameUtils.getSkill());
				}
				catch (Exception e)
				{
				}
				GameUtils.getSkill().lastUseTime = ProxyHelper.currentTime();
			}
			else if (ProxyHelper.isUnitInRange(CallDispatcher.getHero(), PlayerHelpers.getUnitTarget(CallDispatcher.getHero())))
			{
				PlatformHelpers.abs(PlayerHelpers.getX() - MapHelpers.getUnitX(PlayerHelpers.getUnitTarget(CallDispatcher.getHero())));
				PlatformHelpers.abs(PlayerHelpers.getY() - TargetHelpers.getUnitY(PlayerHelpers.getUnitTarget(CallDispatcher.getHero())));
				try
				{
					ItemList friendlyTargets = new ItemList(TargetHelpers.getDefaultSize());
					GameHelper.addUnitTarget(friendlyTargets, PlayerHelpers.getUnitTarget(CallDispatcher.getHero()));
					AppHelpers.sendAttack(AppHelpers.getSession(), new ItemList(TargetHelpers.getDefaultSize()), friendlyTargets, 2);
					Unit2 hero = CallDispatcher.getHero();
					hero.hp = GameHelper.getHp(hero) - MapHelpers.getSkillCost(GameUtils.getSkill());
				}
				catch (Exception e)
				{
				}
				GameUtils.getSkill().lastUseTime = ProxyHelper.currentTime();
			}
		}
	}
	
	
	public static void updateCreatureTargets()
	{
		boolean hasAliveOpponent = false;
		for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getCreatureList()); idx++)
		{
			Creature target = (Creature) ProxyHelper.get(PlatformHelpers.getCreatureList(), idx);
			if (PlatformHelpers.getCreatureType(target) != 0)
			{
				if (PlatformHelpers.getCreatureType(target) != 1) hasAliveOpponent = true;
			}
		}
		if (hasAliveOpponent)
		{
			if (GameHelper.getHp(GameHelper.getPlayer()) <= AppHelpers.getMaxHp(GameHelper.getPlayer()) * 20 / 100 || CallDispatcher.getMp(GameHelper.getPlayer()) <= CallDispatcher.getMaxMp(GameHelper.getPlayer()) * 20 / 100)
			{
				Helpers.usePotion();
			}
			// keep a usable current target, otherwise search the list for a new one
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null && ((TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) == null) || !PlayerHelpers.isExcluded(TargetHelpers.getCreatureTarget(CallDispatcher.getHero()))))
			{
				if (GameHelper.getCreatureHp(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) <= 0 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 1 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 0)
				{
					CallDispatcher.getHero().creatureTarget = null;
				}
			}
			else
			{
				for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getCreatureList()); idx++)
				{
					Creature target = (Creature) ProxyHelper.get(PlatformHelpers.getCreatureList(), idx);
					if (!ParcelHelpers.isStrictMode())
					{
						if (PlatformHelpers.getCreatureType(target) != 0)
						{
							if (PlatformHelpers.getCreatureType(target) != 1)
							{
								if (GameHelper.getCreatureHp(target) > 0)
								{
									if (!PlayerHelpers.isExcluded(target))
									{
										if (Helpers.isTeleportOn())
										{
											GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
											GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
											ParcelHelpers.sendCommand(Helpers.getMoveAction());
										}
										GameHelper.getPlayer().creatureTarget = target;
										break;
									}
								}
							}
						}
					}
					else if (PlatformHelpers.getCreatureType(target) != 0 && PlatformHelpers.getCreatureType(target) != 1 && GameHelper.getCreatureHp(target) > 0 && !PlayerHelpers.isExcluded(target) && GameHelper.getCreatureFlag(target) != 1)
					{
						if (Helpers.isTeleportOn())
						{
							GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
							GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
							ParcelHelpers.sendCommand(Helpers.getMoveAction());
						}
						GameHelper.getPlayer().creatureTarget = target;
						break;
					}
				}
			}
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null)
			{
				if (PlatformHelpers.isFollowMode())
				{
					if (MapHelpers.tryMove())
					{
						CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
					}
				}
				else
				{
					CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				}
				if (CallDispatcher.getTickCount() % 100L == 0L)
				{
					CallDispatcher.sendPosition(AppHelpers.getSession());
				}
			}
		}
	}
	
	
	public static void updateUnitTargets()
	{
		boolean hasAliveOpponent = false;
		for (int idx = 0; idx < AppHelpers.size(GameHelper.getMobList()); idx++)
		{
			Creature target = (Creature) ProxyHelper.get(GameHelper.getMobList(), idx);
			if (PlatformHelpers.getCreatureType(target) != 0)
			{
				if (PlatformHelpers.getCreatureType(target) != 1) hasAliveOpponent = true;
			}
		}
		if (hasAliveOpponent)
		{
			if (GameHelper.getHp(GameHelper.getPlayer()) <= AppHelpers.getMaxHp(GameHelper.getPlayer()) * 20 / 100 || CallDispatcher.getMp(GameHelper.getPlayer()) <= CallDispatcher.getMaxMp(GameHelper.getPlayer()) * 20 / 100)
			{
				Helpers.usePotion();
			}
			// keep a usable current target, otherwise search the list for a new one
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null && ((TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) == null) || !PlayerHelpers.isExcluded(TargetHelpers.getCreatureTarget(CallDispatcher.getHero()))))
			{
				if (GameHelper.getCreatureHp(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) <= 0 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 1 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 0)
				{
					CallDispatcher.getHero().creatureTarget = null;
				}
			}
			else
			{
				for (int idx = 0; idx < AppHelpers.size(GameHelper.getMobList()); idx++)
				{
					Creature target = (Creature) ProxyHelper.get(GameHelper.getMobList(), idx);
					if (!ParcelHelpers.isStrictMode())
					{
						if (PlatformHelpers.getCreatureType(target) != 0)
						{
							if (PlatformHelpers.getCreatureType(target) != 1)
							{
								if (GameHelper.getCreatureHp(target) > 0)
								{
									if (!PlayerHelpers.isExcluded(target))
									{
										if (Helpers.isTeleportOn())
										{
											GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
											GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
											ParcelHelpers.sendCommand(Helpers.getMoveAction());
										}
										GameHelper.getPlayer().creatureTarget = target;
										break;
									}
								}
							}
						}
					}
					else if (PlatformHelpers.getCreatureType(target) != 0 && PlatformHelpers.getCreatureType(target) != 1 && GameHelper.getCreatureHp(target) > 0 && !PlayerHelpers.isExcluded(target) && GameHelper.getCreatureFlag(target) != 1)
					{
						if (Helpers.isTeleportOn())
						{
							GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
							GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
							ParcelHelpers.sendCommand(Helpers.getMoveAction());
						}
						GameHelper.getPlayer().creatureTarget = target;
						break;
					}
				}
			}
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null)
			{
				if (PlatformHelpers.isFollowMode())
				{
					if (MapHelpers.tryMove())
					{
						CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
					}
				}
				else
				{
					CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				}
			}
			if (CallDispatcher.getTickCount() % 100L == 0L)
			{
				CallDispatcher.sendPosition(AppHelpers.getSession());
			}
		}
	}
	
	
	public static void updateItemTargets()
	{
		boolean hasAliveOpponent = false;
		for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getCreatureList()); idx++)
		{
			Creature target = (Creature) ProxyHelper.get(PlatformHelpers.getCreatureList(), idx);
			if (PlatformHelpers.getCreatureType(target) != 0)
			{
				if (PlatformHelpers.getCreatureType(target) != 1) hasAliveOpponent = true;
			}
		}
		if (hasAliveOpponent)
		{
			if (GameHelper.getHp(GameHelper.getPlayer()) <= AppHelpers.getMaxHp(GameHelper.getPlayer()) * 20 / 100 || CallDispatcher.getMp(GameHelper.getPlayer()) <= CallDispatcher.getMaxMp(GameHelper.getPlayer()) * 20 / 100)
			{
				Helpers.usePotion();
			}
			// keep a usable current target, otherwise search the list for a new one
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null && ((TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) == null) || !PlayerHelpers.isExcluded(TargetHelpers.getCreatureTarget(CallDispatcher.getHero()))))
			{
				if (GameHelper.getCreatureHp(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) <= 0 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 1 || PlatformHelpers.getCreatureType(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())) == 0)
				{
					CallDispatcher.getHero().creatureTarget = null;
				}
			}
			else
			{
				for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getCreatureList()); idx++)
				{
					Creature target = (Creature) ProxyHelper.get(PlatformHelpers.getCreatureList(), idx);
					if (!ParcelHelpers.isStrictMode())
					{
						if (PlatformHelpers.getCreatureType(target) != 0)
						{
							if (PlatformHelpers.getCreatureType(target) != 1)
							{
								if (GameHelper.getCreatureHp(target) > 0)
								{
									if (!PlayerHelpers.isExcluded(target))
									{
										if (Helpers.isTeleportOn())
										{
											GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
											GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
											ParcelHelpers.sendCommand(Helpers.getMoveAction());
										}
										GameHelper.getPlayer().creatureTarget = target;
										break;
									}
								}
							}
						}
					}
					else if (PlatformHelpers.getCreatureType(target) != 0 && PlatformHelpers.getCreatureType(target) != 1 && GameHelper.getCreatureHp(target) > 0 && !PlayerHelpers.isExcluded(target) && GameHelper.getCreatureFlag(target) != 1)
					{
						if (Helpers.isTeleportOn())
						{
							GameHelper.getPlayer().destX = CallDispatcher.getCreatureX(target);
							GameHelper.getPlayer().destY = TargetHelpers.getCreatureY(target);
							ParcelHelpers.sendCommand(Helpers.getMoveAction());
						}
						GameHelper.getPlayer().creatureTarget = target;
						break;
					}
				}
			}
			if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null)
			{
				if (PlatformHelpers.isFollowMode())
				{
					if (MapHelpers.tryMove())
					{
						CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
					}
				}
				else
				{
					CallDispatcher.getHero().movePoint = new Point(CallDispatcher.getCreatureX(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())), TargetHelpers.getCreatureY(TargetHelpers.getCreatureTarget(CallDispatcher.getHero())));
				}
				CallDispatcher.sendPosition(AppHelpers.getSession());
			}
		}
	}
	
	
	public static void useQuickItem()
	{
		for (int idx = 0; idx < GameUtils.getQuickSlots().length; idx++)
		{
			if ((GameUtils.getQuickSlots()[idx] != null) && (Helpers.getId(AppHelpers.getTemplate(GameUtils.getQuickSlots()[idx])) == 921))
			{
				PlatformHelpers.useItem(AppHelpers.getSession(), (byte) 0, (byte) 1, (byte) idx, (short) -1);
				break;
			}
			else if ((GameUtils.getQuickSlots()[idx] != null) && (Helpers.getId(AppHelpers.getTemplate(GameUtils.getQuickSlots()[idx])) == 454))
			{
				PlatformHelpers.useItem(AppHelpers.getSession(), (byte) 0, (byte) 1, (byte) idx, (short) -1);
				break;
			}
		}
	}
	
	
	public static int getInputCount()
	{
		return GameHelper.getInputCount();
	}
	
	
	public static int getProxyCount()
	{
		return ProxyHelper.getProxyCount();
	}
	
	
	public static void resetParcel()
	{
		ParcelHelpers.reset(Helpers.getGame());
	}
	
	
	public static ItemList getFirstItemList()
	{
		return AppHelpers.getItemList();
	}
	
	
	public static java.util.Vector<Creature> getSecondItemList()
	{
		return PlatformHelpers.getCreatureList();
	}
	
	
	public static void collectNearbyItem()
	{
		if ((PlayerHelpers.getMapType() == 2) || (PlayerHelpers.getMapType() == 4) || (PlayerHelpers.getMapType() == 10))
		{
			// one tile ahead in the facing direction
			int targetX = PlayerHelpers.getX() + PlatformHelpers.getDirection() * 24;
			if (MapHelpers.getTile(PlayerHelpers.getX(), PlayerHelpers.getY() - 24) == 0)
			{
				if ((MapHelpers.getTile(targetX, PlayerHelpers.getY() - 24) > 0) && (MapHelpers.getTile(targetX, PlayerHelpers.getY() - 24) < 14))
				{
					int tileIdx = Helpers.getTileRow(targetX);
					byte objectIdx = ParcelHelpers.getTileSize();
					CallDispatcher.getHero().destX = targetX;
					CallDispatcher.getHero().destY = tileIdx * objectIdx;
					CallDispatcher.sendPosition(AppHelpers.getSession());
				}
			}
		}
	}
	
	
	public static void logLine(String msg)
	{
		Helpers.log(Helpers.getMainView(), msg);
	}
	
	
	public static int findBitIndex(int val)
	{
		for (int idx = 6; idx < ParcelHelpers.getTileSize(); idx++)
		{
			if (GameHelper.getBit(val / ParcelHelpers.getTileSize(), idx) != 0)
			{
				return idx;
			}
		}
		return 0;
	}
	
	
	public static void showMessage(String msg)
	{
		GameHelper.showMessage(ProxyHelper.getContext(), msg, 0);
	}
	
	
	public static int findIndexByKey(int key)
	{
		if (GameUtils.getQuickSlots() != null)
		{
			for (int idx = 0; idx < GameUtils.getQuickSlots().length; idx++)
			{
				if (Helpers.getId(AppHelpers.getTemplate(GameUtils.getQuickSlots()[idx])) == key)
					return idx;
			}
		}
		return -1;
	}
	
	
	public static void drawHud(DrawCanvas canvas)
	{
		GameHelper.paint(Helpers.getMainView(), canvas);
		if (PlayerHelpers.getUnitTarget(CallDispatcher.getHero()) != null)
		{
			for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getUnitList()); idx++)
			{
				Unit2 e = (Unit2) ProxyHelper.get(PlatformHelpers.getUnitList(), idx);
				if (PlayerHelpers.getUnitTarget(CallDispatcher.getHero()) == e)
				{
					Helpers.drawLine(canvas, PlayerHelpers.getX() - GameUtils.getCameraX(), PlayerHelpers.getY() - ParcelHelpers.getCameraY(), MapHelpers.getUnitX(e) - GameUtils.getCameraX(), TargetHelpers.getUnitY(e) - ParcelHelpers.getCameraY());
				}
			}
		}
		if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) != null)
		{
			for (int idx = 0; idx < AppHelpers.size(PlatformHelpers.getCreatureList()); idx++)
			{
				Creature e = (Creature) ProxyHelper.get(PlatformHelpers.getCreatureList(), idx);
				if (TargetHelpers.getCreatureTarget(CallDispatcher.getHero()) == e)
				{
					AppHelpers.setColor(canvas, 25500);
					Helpers.drawLine(canvas, PlayerHelpers.getX() - GameUtils.getCameraX(), PlayerHelpers.getY() - ParcelHelpers.getCameraY(), CallDispatcher.getCreatureX(e) - GameUtils.getCameraX(), TargetHelpers.getCreatureY(e) - ParcelHelpers.getCameraY());
				}
			}
		}
		TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(MapHelpers.appendInt(CallDispatcher.append(new StringBuilder(), ProxyHelper.decode(getEncodedTable(), 0, 4, 1213)), PlayerHelpers.getX())), 160, 5, 0);
		TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(MapHelpers.appendInt(CallDispatcher.append(new StringBuilder(), ParcelHelpers.decode(getEncodedTable(), 4, 4, 2767)), PlayerHelpers.getY())), 160, 15, 0);
		if (MapHelpers.isInfoShown())
		{
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), MapHelpers.decode(getEncodedTable(), 8, 4, 1070)), CallDispatcher.formatNumber(GameUtils.getFormatter(), AppHelpers.getPower()))), 50, 90, 0);
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), GameHelper.decode(getEncodedTable(), 12, 4, 2560)), CallDispatcher.formatNumber(GameUtils.getFormatter(), GameHelper.getHp(CallDispatcher.getHero()))), Helpers.decode(getEncodedTable(), 16, 3, 1661)), CallDispatcher.formatNumber(GameUtils.getFormatter(), AppHelpers.getMaxHp(CallDispatcher.getHero())))), 60, 100, 0);
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 19, 4, 1863)), CallDispatcher.formatNumber(GameUtils.getFormatter(), CallDispatcher.getMp(CallDispatcher.getHero()))), GameUtils.decode(getEncodedTable(), 23, 3, 1979)), CallDispatcher.formatNumber(GameUtils.getFormatter(), CallDispatcher.getMaxMp(CallDispatcher.getHero())))), 60, 110, 0);
		}
		if (ProxyHelper.isStatsShown())
		{
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), GameHelper.decode(getEncodedTable(), 26, 4, 1969)), CallDispatcher.formatNumber(GameUtils.getFormatter(), AppHelpers.getPower()))), 160, 90, 0);
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), CallDispatcher.decode(getEncodedTable(), 30, 4, 2463)), CallDispatcher.formatNumber(GameUtils.getFormatter(), GameHelper.getHp(CallDispatcher.getHero()))), ParcelHelpers.decode(getEncodedTable(), 34, 3, 1481)), CallDispatcher.formatNumber(GameUtils.getFormatter(), AppHelpers.getMaxHp(CallDispatcher.getHero())))), 140, 100, 0);
			TargetHelpers.drawText(AppHelpers.getFont(), canvas, PlayerHelpers.toText(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), MapHelpers.decode(getEncodedTable(), 37, 4, 1806)), CallDispatcher.formatNumber(GameUtils.getFormatter(), CallDispatcher.getMp(CallDispatcher.getHero()))), PlatformHelpers.decode(getEncodedTable(), 41, 3, 2874)), CallDispatcher.formatNumber(GameUtils.getFormatter(), CallDispatcher.getMaxMp(CallDispatcher.getHero())))), 140, 110, 0);
		}
		for (int idx = 0; idx < AppHelpers.size(MapHelpers.getEffectList()); idx++)
		{
		}
	}
	
	
	// label table for the HUD texts; null when the guard value is not negative
	public static short[] getEncodedTable()
	{
		return (PlayerHelpers.getTableFlag() < 0) ? encodedTable : null;
	}
}
