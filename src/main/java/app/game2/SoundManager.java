/*
 * Drives the game's sound cues, volume steps, stored option toggles and the text of its option and
 * label lists. Most play methods look up an id from one of the helper classes, pass it to
 * PlatformHelpers.setVolume at a fixed level, and then set frameCounter to one past
 * Helpers.getFrame(this); advanceFade and playEvery15 read that counter. Each toggle method writes
 * an int preference under a key decoded from lookupTable and then registers this instance with
 * ParcelHelpers. pause and resume share pausedPlayers and the paused flag, so resume restarts only
 * the players that pause stopped. run stops all sounds, and stopIfIdle hands this Runnable to
 * ParcelHelpers.post or PlatformHelpers.runOnUi.
 */
package app.game2;

import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameScreen;
import app.game.MediaHelper;

/**
 * Implements Runnable so the instance itself can be posted or run on the UI thread by stopIfIdle.
 */
public class SoundManager implements Runnable {
	/** State that the accessor hubs read; set by the code that owns it. */
	public static int soundId;
	public static int errorSound;
	public static boolean fading;

	//Constructor
	public SoundManager()	{}

	//Public Functions:

	public static void initAssets(AssetManager asset)	{Limits.loadAssets(asset);}

	/**
	 * Hands out the table only while AppHelpers.getStatus() is negative and returns null
	 * otherwise; every decodeText call in this class gets its table through here, so that status
	 * decides what those calls receive.
	 */
	public static short[] getLookupTable()	{return AppHelpers.getStatus() < 0 ? SoundManager.lookupTable : null;}
	/**
	 * Each decodeText call reads this table with a start offset, a length and a third int. Editing
	 * or reordering entries changes the text of every call whose range covers them.
	 */
	private final static short[] lookupTable = {1467, 1464, 1440, 1424, 1445, 1462, 1447, 1471, 1470, 1460, 1215, 1200, 1215,
			1202, 1201, 1209, 751, 761, 750, 746, 761, 750, 767, 756, 765, 744, 1403, 1389, 1402, 1406, 1389, 1402,
			1387, 1376, 1385, 1404, 1909, 1903, 1868, 1917, 1909, 1906, 1896, 1885, 1897, 1902, 1917, 1931, 1937, 1970,
			1923, 1931, 1932, 1942, 1955, 1943, 1936, 1923, 2000, 610, 632, 603, 615, 618, 626, 600, 612, 638, 613, 623,
			1683, 1673, 1706, 1686, 1691, 1667, 1705, 1685, 1679, 1684, 1694, 2269, 2241, 2252, 2260, 2189, 2252, 2244,
			2271, 1649, 1546, 1546, 1655, 1546, 1546, 1546, 495, 404, 404, 489, 404, 404, 404, 2514, 2545, 2516, 2473,
			2473, 2473, 2193, 2226, 2199, 2282, 2282, 2282, 1123, 1088, 1125, 1048, 1048, 1048, 698, 665, 700, 705, 705,
			705, 2710, 2797, 2797, 2704, 2797, 2797, 2797, 1044, 1135, 1135, 1042, 1135, 1135, 1135, 1772, 1687, 1687,
			1770, 1687, 1687, 1687, 2481, 2506, 2506, 2487, 2506, 2506, 2506, 2857, 2898, 2898, 2863, 2898, 2898, 2898,
			1836, 1879, 1879, 1834, 1879, 1879, 1879, 1833, 1802, 1839, 1874, 1874, 1874, 3218, 3249, 3220, 3305, 3305,
			3305, 293, 262, 291, 350, 350, 350, 3166, 3197, 3160, 3109, 3109, 3109, 2313, 2346, 2319, 2418, 2418, 2418,
			2679, 2644, 2673, 2572, 2572, 2572, 815, 852, 852, 809, 852, 852, 852, 1226, 1201, 1201, 1228, 1201, 1201,
			1201};

	public static void fadeChannel(int _audioPos, int duration, int channel, float targetVol)	{PlatformHelpers.setVolume(channel, targetVol);}

	/**
	 * Runs only while CallDispatcher.getPending() is non-null. A random effect of 0 picks the
	 * first id of the chosen pair, and any other value picks the second; useAlt picks between the
	 * ProxyHelper pair and the MediaHelper/CallDispatcher pair. The volume is fixed at 0.1.
	 */
	public void playRandomEffect(boolean useAlt, float targetVol)	{
		if(CallDispatcher.getPending() != null)	{
			int effect = PlatformHelpers.randomInt(0, 3);
			// This local shadows the static soundId field, so the static value is left as it was.
			int soundId = useAlt ? (effect == 0 ? ProxyHelper.getVoiceId() : ProxyHelper.getIdP()) : (effect == 0 ? MediaHelper.getSoundSlot() : CallDispatcher.getSaveId());
			PlatformHelpers.setVolume(soundId, 0.1F);
			// Stores the next frame number; advanceFade and playEvery15 read frameCounter later.
			frameCounter = Helpers.getFrame(this) + 1;
		}
	}

	public void playSpin()	{
		// Uses the same sfx id and 0.2 level as playSfxFade.
		PlatformHelpers.setVolume(PlatformHelpers.getSfxId(), 0.2F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playSpinCue()	{
		PlatformHelpers.setVolume(GameUtils.getSpinId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playBattle()	{
		PlatformHelpers.setVolume(PlatformHelpers.getBattleId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void fadeMenu()	{
		PlatformHelpers.setVolume(GameUtils.getSoundId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playMenuCue()	{
		PlatformHelpers.setVolume(ParcelHelpers.getSoundId(), 0.3F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void fadeFull()	{
		PlatformHelpers.setVolume(AppHelpers.getMusicId(), 1.0F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playHelpCue()	{
		// Sets the text from the table range starting at 81 with length 8, then plays the current
		// channel only if its player is not already playing. Unlike most cue methods, frameCounter
		// is left untouched.
		MediaHelper.setText(GameUtils.decodeText(getLookupTable(), 81, 8, 2221));
		MediaPlayer[] players = GameHelper.getPlayers();
		// The null check guards only the array; Bridge.getCurrentChannel() must still be a valid
		// index into it.
		if(players != null && !ParcelHelpers.isPlaying(players[Bridge.getCurrentChannel()]))
			AppHelpers.playSound(Bridge.getCurrentChannel(), 0.3F, false);
	}

	public void playLoad()	{
		PlatformHelpers.setVolume(CallDispatcher.getLoadId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void fadeOutSfx() {
		PlatformHelpers.setVolume(PlatformHelpers.getTitleId(), 0.3F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playBase()	{
		PlatformHelpers.setVolume(GameHelper.getBaseId(), 0.3F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playBase2()	{
		PlatformHelpers.setVolume(GameHelper.getScore(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playGameCue()	{
		PlatformHelpers.setVolume(GameHelper.getLevel(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void setVolumeStep(float targetVol)	{
		// Acts only on ticks that are multiples of 8. For example, tick 16 applies targetVol to
		// the sfx id, while tick 17 does nothing.
		if(Helpers.getTick() % 8 == 0)	{
			PlatformHelpers.setVolume(PlatformHelpers.getSfxId(), targetVol);
			frameCounter = Helpers.getFrame(this) + 1;
		}
	}

	public void playRate()	{
		PlatformHelpers.setVolume(Helpers.getRateId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void updateFade(float targetVol)	{
		// Same 8-tick cadence as setVolumeStep, but it sets the click id to the fixed level 0.2.
		if(Helpers.getTick() % 8 == 0)	{
			PlatformHelpers.setVolume(Helpers.getClickId(), 0.2F);
			frameCounter = Helpers.getFrame(this) + 1;
		}
	}

	public void playAmbientCue()	{
		PlatformHelpers.setVolume(GameUtils.getAmbientId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playPause()	{
		PlatformHelpers.setVolume(AppHelpers.getPauseId(), 0.2F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playLimitCue()	{
		PlatformHelpers.setVolume(Limits.getIdK(), 0.3F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playIdE()	{
		PlatformHelpers.setVolume(AppHelpers.getIdE(), 0.3F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playEvery15()	{
		// The counter is written before it is tested. For example, if getFrame returns 14,
		// frameCounter becomes 15 and music is set to 0.5; a frame of 15 gives 16 and is skipped.
		frameCounter = Helpers.getFrame(this) + 1;
		if(frameCounter % 15 == 0)
			PlatformHelpers.setVolume(AppHelpers.getMusicId(), 0.5F);
	}

	public void advanceFade()	{
		// When frame is 10 or more and no fade is running, idleFlag is set. While fading,
		// frameCounter tracks frame + 1; once that reaches 20 (for example, at frame 19) the
		// counter goes back to 0 and idleFlag is cleared.
		int frame = Helpers.getFrame(this);
		if(frame >= 10 && !PlatformHelpers.isFading()) AudioState.idleFlag = true;
		if(PlatformHelpers.isFading())	{
			frameCounter = frame + 1;
			if(frameCounter >= 20)	{
				frameCounter = 0;
				AudioState.idleFlag = false;
			}
		}
	}

	public void saveOptions()    {
		// Stores 0 when Bridge.isEnabled() is true and 1 otherwise, under the key decoded from
		// offset 0, length 10. It then sends the notice with code 8885 and registers this
		// instance.
		int prefsMode = Bridge.isEnabled() ? 0 : 1;
		ProxyHelper.putInt(BillingUtil.decodeText(SoundManager.getLookupTable(), 0, 10, 1495), prefsMode);
		ParcelHelpers.sendMessage(AppHelpers.getNotice(), 8885, null);
		ParcelHelpers.register(this);
	}

	public void playIdI() {
		PlatformHelpers.setVolume(Limits.getIdI(), 0.2F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playIfPlaying()	{
		// The player is started only when isPlaying reports true for the current channel. The
		// array is fetched again for the start call.
		MediaPlayer[] players = GameHelper.getPlayers();
		if(players != null && ParcelHelpers.isPlaying(players[Bridge.getCurrentChannel()]))
			PlatformHelpers.startPlayer(GameHelper.getPlayers()[Bridge.getCurrentChannel()]);
	}

	/**
	 * Sets the level only; frameCounter is not advanced here.
	 */
	public void playRound()	{PlatformHelpers.setVolume(Helpers.getVolumeId(), 0.5F);}

	/**
	 * Builds one of eight fixed lists. Premium lists put ProxyHelper.getPremiumLabel() first. The
	 * hint is appended when the target matches and the found item counts at least 2. canUse
	 * inserts Helpers.getLabelB() after AppHelpers.getLabelB(). Sizes run from 9 (non-premium, no
	 * hint, no canUse) to 12 (premium, hint and canUse).
	 */
	public void buildOptionList()	{
		if(!AppHelpers.isPremium())	{
			// The && chain short-circuits, so countOf runs only when findItem returned non-null.
			// findItem is called twice with the same key.
			if(Helpers.matchesTarget(GameHelper.getTarget()) && ProxyHelper.findItem(GameHelper.getKey()) != null && PlatformHelpers.countOf(ProxyHelper.findItem(GameHelper.getKey())) >= 2)	{
				BoardRenderer.options = new String[] {Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel(), ParcelHelpers.getHint()};
				if(PlatformHelpers.canUse(GameHelper.getKey()))
					BoardRenderer.options = new String[] {Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), Helpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel(), ParcelHelpers.getHint()};
			} else	{
				BoardRenderer.options = new String[] {Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel()};
				if(PlatformHelpers.canUse(GameHelper.getKey()))
					BoardRenderer.options = new String[] {Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), Helpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel()};
			}
		} else	{
			if(Helpers.matchesTarget(GameHelper.getTarget()) && ProxyHelper.findItem(GameHelper.getKey()) != null && PlatformHelpers.countOf(ProxyHelper.findItem(GameHelper.getKey())) >= 2)	{
				BoardRenderer.options = new String[] {ProxyHelper.getPremiumLabel(), Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel(), ParcelHelpers.getHint()};
				if(PlatformHelpers.canUse(GameHelper.getKey()))
					BoardRenderer.options = new String[] {ProxyHelper.getPremiumLabel(), Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), Helpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel(), ParcelHelpers.getHint()};
			} else	{
				BoardRenderer.options = new String[] {ProxyHelper.getPremiumLabel(), Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel()};
				if(PlatformHelpers.canUse(GameHelper.getKey()))
					BoardRenderer.options = new String[] {ProxyHelper.getPremiumLabel(), Bridge.getLabelD(), AppHelpers.getNameLabel(), AppHelpers.getLabelB(), Helpers.getLabelB(), AppHelpers.getLabelC(), Helpers.getLabelC(), GameUtils.getLabelB(), Bridge.getOptionLabel(), Helpers.getLabelA(), ParcelHelpers.getLabel()};
			}
		}
		// When isReady is true, the list built above is discarded and replaced by the item labels
		// plus the footer.
		if(GameHelper.isReady())	{
			// The length here and the labels copied in the loop come from separate getItemLabels
			// calls, so both calls must return arrays of the same length.
			String[] optionItems = new String[MediaHelper.getItemLabels().length + 1];
			String[] itemLabels;
			for(int i = 0;i < (itemLabels = MediaHelper.getItemLabels()).length;i++)
				optionItems[i] = itemLabels[i];
			// itemLabels is assigned in the loop condition, which runs at least once, so it is set
			// even when there are no labels. With no labels the result is a one-element array
			// holding only the footer; with 3 labels the footer lands at index 3.
			optionItems[itemLabels.length] = AppHelpers.getFooter();
			BoardRenderer.options = optionItems;
		}
	}

	public void playSwitch()	{
		PlatformHelpers.setVolume(ProxyHelper.getSwitchId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	/**
	 * Needs only a non-null player array. It plays the tab id with the flag true, while
	 * playHelpCue passes false.
	 */
	public void playHelp()	{if(GameHelper.getPlayers() != null) AppHelpers.playSound(GameUtils.getTabId(), 0.3F, true);}

	public void playSwitchCue()	{
		// Makes the same call with the same level as playSwitch.
		PlatformHelpers.setVolume(ProxyHelper.getSwitchId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playMenu()	{
		PlatformHelpers.setVolume(PlatformHelpers.getMenuId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	/** Stops every sound that is playing; stopIfIdle posts it or runs it on the UI thread. */
	@Override
	public void run()	{SoundManager2.stopAll();}

	public void stopIfIdle()	{
		// Does nothing while CallDispatcher is busy. Otherwise run goes through ParcelHelpers.post
		// when no dialog is open, or through PlatformHelpers.runOnUi when one is.
		if(!CallDispatcher.isBusy())	{
			if(!Helpers.isDialogOpen())	ParcelHelpers.post(this);
			else PlatformHelpers.runOnUi(this);
		}
	}

	public void restoreState()	{
		AppHelpers.setLevel(Bridge.getLevel());
		AppHelpers.setMode(Helpers.getMode());
		// Level and mode are copied first. A new GameScene is created only when there is no
		// target, and the target is read again afterwards, so setTarget and attach receive
		// whatever getTarget returns at that point.
		if(GameHelper.getTarget() == null) GameScreen.scene = new GameScene();
		AppHelpers.setTarget(GameHelper.getTarget());
		GameHelper.attach(GameHelper.getTarget());
	}

	public void dispatchState(int mode)	{
		// All ids are read in this order before one dispatch call. The first array holds the three
		// channel ids; the second holds 39 ids by position.
		int trackId = Bridge.getCurrentChannel();
		int tabId = GameUtils.getTabId();
		int channel = CallDispatcher.getChannel();
		int baseId = GameHelper.getBaseId();
		int sfxId = PlatformHelpers.getSfxId();
		int soundSlot = MediaHelper.getSoundSlot();
		int voiceId = ProxyHelper.getVoiceId();
		int idI = Limits.getIdI();
		int trackId2 = CallDispatcher.getTrackId();
		int level = GameHelper.getLevel();
		int loadId = CallDispatcher.getLoadId();
		int score = GameHelper.getScore();
		int saveId = CallDispatcher.getSaveId();
		int idP = ProxyHelper.getIdP();
		int menuId = PlatformHelpers.getMenuId();
		int idD = AppHelpers.getIdD();
		int altId = CallDispatcher.getAltId();
		int titleId = PlatformHelpers.getTitleId();
		int soundId = ParcelHelpers.getSoundId();
		int switchId = ProxyHelper.getSwitchId();
		int levelId = ProxyHelper.getLevelId();
		int musicId = AppHelpers.getMusicId();
		int battleId = PlatformHelpers.getBattleId();
		int soundId2 = GameUtils.getSoundId();
		int ambientId = GameUtils.getAmbientId();
		int pauseId = AppHelpers.getPauseId();
		int clickId = Helpers.getClickId();
		int rateId = Helpers.getRateId();
		int idK = Limits.getIdK();
		int idE = AppHelpers.getIdE();
		int idKey = Limits.getIdKey();
		int volumeId = Helpers.getVolumeId();
		int idB = Bridge.getIdB();
		int idH = AppHelpers.getIdH();
		int flagId = GameUtils.getFlagId();
		int index = GameHelper.getIndex();
		int idF = AppHelpers.getIdF();
		int alertId = Helpers.getAlertId();
		int countId = ProxyHelper.getCountId();
		int idA = AppHelpers.getIdA();
		int idQ = PlatformHelpers.getIdQ();
		// level appears twice in the second array, at indices 6 and 11. Reordering or removing
		// entries shifts the index of every id after them.
		CallDispatcher.dispatchIds(new int[]{trackId, tabId, channel}, new int[]{baseId, sfxId, soundSlot, voiceId, idI, trackId2, level, loadId, score, saveId, idP, level, menuId, idD, altId, titleId, soundId, switchId, levelId, musicId, battleId, soundId2, ambientId, pauseId, clickId, rateId, idK, idE, idKey, volumeId, idB, idH, flagId, index, idF, alertId, countId, idA, idQ});
	}

	/**
	 * Each line is a decoded table range followed by a suffix from another helper. While
	 * CallDispatcher is busy, four labels are built; otherwise five are built, in a different
	 * order.
	 */
	public void refreshStatusText()	{
		String statusLine;
		String difficultyLine;
		String tipLine;
		String footerLine;
		if(CallDispatcher.isBusy())	{
			if(GameUtils.isPremium())	{
				statusLine = new StringBuilder().append(Limits.decodeText(SoundManager.getLookupTable(), 89, 7, 1578)).append(Bridge.getSuffixA()).toString();
			} else	{
				statusLine = new StringBuilder().append(PlatformHelpers.decodeText(SoundManager.getLookupTable(), 115, 6, 1080)).append(Bridge.getSuffixA()).toString();
			}

			if(Limits.isMuted())	{
				difficultyLine = new StringBuilder().append(CallDispatcher.decodeText(SoundManager.getLookupTable(), 96, 7, 436)).append(AppHelpers.getDetail()).toString();
			} else	{
				difficultyLine = new StringBuilder().append(GameUtils.decodeText(SoundManager.getLookupTable(), 121, 6, 737)).append(AppHelpers.getDetail()).toString();
			}

			if(Limits.isBlocked())	{
				tipLine = new StringBuilder().append(PlatformHelpers.decodeText(SoundManager.getLookupTable(), 103, 6, 2441)).append(CallDispatcher.getTip()).toString();
			} else	{
				tipLine = new StringBuilder().append(GameHelper.decodeText(SoundManager.getLookupTable(), 127, 7, 2765)).append(CallDispatcher.getTip()).toString();
			}

			// A count of 1 or less takes the Helpers.getSuffix branch; for example, a count of 2
			// uses Limits.getSuffixB.
			if(GameUtils.getCount() > 1)	{
				footerLine = new StringBuilder().append(GameUtils.decodeText(SoundManager.getLookupTable(), 109, 6, 2250)).append(Limits.getSuffixB()).toString();
			} else	{
				footerLine = new StringBuilder().append(Helpers.decodeText(SoundManager.getLookupTable(), 134, 7, 1103)).append(Helpers.getSuffix()).toString();
			}

			BoardRenderer.labels = new String[] {statusLine, difficultyLine, tipLine, footerLine};
		} else	{
			String modeName;
			// Variant 0 selects the name label and any other variant selects the alternate label.
			if(AppHelpers.getVariant() == 0)	{
				modeName = new StringBuilder().append(ParcelHelpers.decodeText(SoundManager.getLookupTable(), 141, 7, 1719)).append(GameUtils.getNameLabel()).toString();
			} else	{
				modeName = new StringBuilder().append(CallDispatcher.decodeText(SoundManager.getLookupTable(), 181, 6, 382)).append(GameUtils.getAltLabel()).toString();
			}

			// When no dialog is open, this replaces the variant-based text, so the variant text
			// reaches the labels only while a dialog is open.
			if(!Helpers.isDialogOpen())	{
				String lockLabel;
				if(!Limits.isPaused())	{
					lockLabel = new StringBuilder().append(Helpers.decodeText(SoundManager.getLookupTable(), 148, 7, 2538)).append(AppHelpers.getDetail2()).toString();
				} else	{
					lockLabel = new StringBuilder().append(MediaHelper.decodeText(SoundManager.getLookupTable(), 187, 6, 3077)).append(AppHelpers.getDetail2()).toString();
				}
				modeName = lockLabel;
			}

			if(GameUtils.isPremium())	{
				difficultyLine = new StringBuilder().append(ParcelHelpers.decodeText(SoundManager.getLookupTable(), 155, 7, 2930)).append(Bridge.getSuffixA()).toString();
			} else	{
				difficultyLine = new StringBuilder().append(BillingUtil.decodeText(SoundManager.getLookupTable(), 193, 6, 2386)).append(Bridge.getSuffixA()).toString();
			}

			if(Limits.isMuted())	{
				tipLine = new StringBuilder().append(GameUtils.decodeText(SoundManager.getLookupTable(), 162, 7, 1911)).append(AppHelpers.getDetail()).toString();
			} else	{
				tipLine = new StringBuilder().append(PlatformHelpers.decodeText(SoundManager.getLookupTable(), 199, 6, 2604)).append(AppHelpers.getDetail()).toString();
			}

			if(Limits.isBlocked())	{
				footerLine = new StringBuilder().append(PlatformHelpers.decodeText(SoundManager.getLookupTable(), 169, 6, 1906)).append(CallDispatcher.getTip()).toString();
			} else	{
				footerLine = new StringBuilder().append(AppHelpers.decodeText(SoundManager.getLookupTable(), 205, 7, 884)).append(CallDispatcher.getTip()).toString();
			}

			String backLine;
			if(Bridge.isEnabled())	{
				backLine = new StringBuilder().append(Limits.decodeText(SoundManager.getLookupTable(), 175, 6, 3273)).append(CallDispatcher.getBack()).toString();
			} else	{
				backLine = new StringBuilder().append(Limits.decodeText(SoundManager.getLookupTable(), 212, 7, 1169)).append(CallDispatcher.getBack()).toString();
			}

			// modeName is built first but placed last, at index 4.
			BoardRenderer.labels = new String[] {difficultyLine, tipLine, footerLine, backLine, modeName};
		}
	}

	public void stopIfPlaying()	{
		MediaPlayer[] players = GameHelper.getPlayers();
		// The stop call happens only when isPlaying reports false for the current channel.
		if(players != null && !ParcelHelpers.isPlaying(players[Bridge.getCurrentChannel()]))
			MediaHelper.stopPlayer(GameHelper.getPlayers()[Bridge.getCurrentChannel()]);
	}

	/**
	 * Makes the same clearAll call that shutdown makes, but leaves the AudioState fields alone.
	 */
	public void releaseGame()	{GameHelper.clearAll();}

	public void playIdKey()	{PlatformHelpers.setVolume(Limits.getIdKey(), 0.5F);}

	public void playSfxFade()	{
		PlatformHelpers.setVolume(PlatformHelpers.getSfxId(), 0.2F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playByCode(int code)	{
		int soundId = ParcelHelpers.getSoundId();
		// Only code 13 selects the alt id; any other code, such as 12, keeps
		// ParcelHelpers.getSoundId().
		if(code == 13) soundId = CallDispatcher.getAltId();
		PlatformHelpers.setVolume(soundId, 0.2F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playIdD()	{
		PlatformHelpers.setVolume(AppHelpers.getIdD(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void playLoadCue()	{
		PlatformHelpers.setVolume(CallDispatcher.getLoadId(), 0.5F);
		frameCounter = Helpers.getFrame(this) + 1;
	}

	public void toggleOptionA()	{
		// Stores 0 for premium and 1 otherwise, so enabledA ends up true exactly when isPremium()
		// is false.
		int prefsMode = GameUtils.isPremium() ? 0 : 1;
		ProxyHelper.putInt(CallDispatcher.decodeText(SoundManager.getLookupTable(), 36, 11, 1820), prefsMode);
		OptionFlags.enabledA = prefsMode != 0;
		ParcelHelpers.register(this);
	}

	public void toggleOptionB()	{
		// Same pattern as toggleOptionA, keyed on isMuted(); enabledB is true when not muted.
		int prefsMode = Limits.isMuted() ? 0 : 1;
		ProxyHelper.putInt(ProxyHelper.decodeText(SoundManager.getLookupTable(), 47, 12, 2018), prefsMode);
		OptionFlags.enabledB = prefsMode != 0;
		ParcelHelpers.register(this);
	}

	public void toggleMusic()    {
		// Inverts the current pause state. Paused writes 0 and unpaused writes 1, each under its
		// own decoded key (offset 16 and offset 26).
		TableLoader.paused = !Limits.isPaused();
		if(TableLoader.paused) ProxyHelper.putInt(PlatformHelpers.decodeText(SoundManager.getLookupTable(), 16, 10, 668), 0);
		else ProxyHelper.putInt(MediaHelper.decodeText(SoundManager.getLookupTable(), 26, 10, 1288), 1);
		ParcelHelpers.register(this);
	}

	public void toggleSoundMode()	{
		// Variant 0 becomes 1, and every other variant, such as 2, becomes 0.
		// CallDispatcher.refresh runs after the new mode is stored.
		int target = AppHelpers.getVariant() == 0 ? 1 : 0;
		TableLoader.mode = target;
		ProxyHelper.putInt(Limits.decodeText(SoundManager.getLookupTable(), 10, 6, 1246), target);
		CallDispatcher.refresh();
		ParcelHelpers.register(this);
	}

	public void toggleSfx()	{
		boolean blocked = Limits.isBlocked();
		// soundOn is the inverse of isBlocked(). The on branch releases the track with its setting
		// and stores 1; the off branch clears the track and stores 0, each under a different
		// decoded key.
		GameScreen.soundOn = !blocked;
		if(GameScreen.soundOn)	{
			MediaHelper.release(GameHelper.getTrack(), AppHelpers.getTrackSetting());
			ProxyHelper.putInt(CallDispatcher.decodeText(SoundManager.getLookupTable(), 59, 11, 523), 1);
		} else	{
			GameHelper.clearTrack(GameHelper.getTrack());
			ProxyHelper.putInt(GameHelper.decodeText(SoundManager.getLookupTable(), 70, 11, 1786), 0);
		}
		ParcelHelpers.register(this);
	}

	public void shutdown()	{
		// The flag is raised before anything is cleared. pools and cache are null afterwards, so
		// any code that runs after shutdown must check them before use.
		AudioState.shuttingDown = true;
		GameHelper.clearAll();
		ParcelHelpers.clear();
		AudioState.pools = null;
		AudioState.cache = null;
	}

	public boolean isPrimaryPlaying()	{
		MediaPlayer[] players = GameHelper.getPlayers();
		// Indexes by the tab id, while isBridgePlaying indexes by the current channel.
		return players != null && ParcelHelpers.isPlaying(players[GameUtils.getTabId()]);
	}

	public boolean isBridgePlaying()	{
		MediaPlayer[] players = GameHelper.getPlayers();
		return players != null && ParcelHelpers.isPlaying(players[Bridge.getCurrentChannel()]);
	}

	public void playCurrentTrack()	{
		MediaPlayer[] players = GameHelper.getPlayers();
		// Indexes by CallDispatcher.getChannel(). The start call runs only when that player
		// already reports playing.
		if(players != null && ParcelHelpers.isPlaying(players[CallDispatcher.getChannel()]))
			PlatformHelpers.startPlayer(GameHelper.getPlayers()[CallDispatcher.getChannel()]);
	}

	//Public Variables:

	public static boolean muted;
	/**
	 * Written as frame + 1 by most cue methods, and reset to 0 by advanceFade once it reaches 20.
	 */
	public int frameCounter;
	/**
	 * Copied into volume when an instance is built, so a later change affects only instances
	 * created afterwards.
	 */
	public static float defaultVolume = 0.5F;
	/** Sound channels (pools) and the top of the volume scale; TICKS is how long a fade lasts, in frames. */
	public static int channels = 4;
	public static int maxVolume = 100;
	public static int TICKS = 20;
	public float volume = defaultVolume;
	public boolean paused;
	/**
	 * Within this class, only stopFade writes this field, setting it to 0.
	 */
	public int fadeTicks;
	/**
	 * Written by getInstance when Helpers reports no manager.
	 */
	public static SoundManager instance;
	public static int cueSlot1 = 1;
	public static int cueSlot2 = 4;
	public static int cueSlot3 = 29;
	public static int cueSlot4 = 0;
	public static int cueSlot5 = 38;
	public static int cueSlot6 = 1;
	public static int cueSlot7 = 2;
	public static int cueSlot8 = 5;
	public static int cueSlot9 = 8;
	public static int cueSlot10 = 9;
	public static int cueSlot11 = 10;
	public static int cueSlot12 = 0;
	public static int cueSlot13 = 15;
	public static int cueSlot14 = 16;
	public static int cueSlot15 = 23;
	public static int cueSlot16 = 31;
	public static int cueSlot17 = 35;
	public static int cueSlot18 = 12;
	public static int cueSlot19 = 13;
	public static int cueSlot20 = 14;
	public static int cueSlot21 = 36;
	public static int cueSlot22 = 37;
	public static int cueSlot23 = 19;
	public static int cueSlot24 = 20;
	public static int cueSlot25 = 25;
	public static int cueSlot26 = 28;
	public static int cueSlot27 = 21;
	public static int cueSlot28 = 22;
	public static int cueSlot29 = 24;
	public static int cueSlot30 = 2;
	public static int cueSlot31 = 26;
	public static int cueSlot32 = 27;
	public static int cueSlot33 = 6;
	public static int cueSlot34 = 33;
	public static int cueSlot35 = 34;
	public static int cueSlot36 = 3;
	public static int cueSlot37 = 30;
	public static int cueSlot38 = 32;
	public static int cueSlot39 = 17;
	public static int cueSlot40 = 18;
	public static int cueSlot41 = 7;
	public static int cueSlot42 = 11;

	/**
	 * Creates a new instance only when Helpers.getSoundManager() is null. The return value comes
	 * from Helpers, not from the instance field.
	 */
	public static SoundManager getInstance() {
		if(Helpers.getSoundManager() == null) SoundManager.instance = new SoundManager();
		return Helpers.getSoundManager();
	}

	/**
	 * Holds the players that pause stopped; resume reads it and then clears it.
	 */
	private final List<MediaPlayer> pausedPlayers = new ArrayList<>();

	public void pause()	{
		// paused is set even when there is no player array, so a later resume still passes its
		// early check.
		paused = true;
		if (SoundManager2.players != null) {
			for (MediaPlayer player : SoundManager2.players) {
				// Only players that are currently playing are paused and recorded. A second pause
				// adds nothing, because a paused MediaPlayer no longer reports isPlaying.
				if (player != null && player.isPlaying()) {
					player.pause();
					pausedPlayers.add(player);
				}
			}
		}
	}

	public void resume()	{
		// Without a prior pause this returns at once and leaves pausedPlayers untouched.
		if (!paused) return;
		paused = false;
		// When PlatformHelpers reports muted, no player is restarted, yet the list is still
		// cleared below. Those players then stay paused after a later resume.
		if (!PlatformHelpers.isMuted() && SoundManager2.players != null) {
			for (MediaPlayer player : SoundManager2.players) {
				if (player != null && pausedPlayers.contains(player)) player.start();
			}
		}
		pausedPlayers.clear();
	}

	public void setVolume(float value)	{
		// The value is kept even when there are no players, and each non-null player gets it on
		// both the left and right channels.
		volume = value;
		if (SoundManager2.players != null) {
			for (MediaPlayer player : SoundManager2.players) {
				if (player != null) player.setVolume(value, value);
			}
		}
	}

	public void stopFade()	{
		fadeTicks = 0;
	}
}
