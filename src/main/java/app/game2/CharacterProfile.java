/*
 * Holds one character's profile as public fields that helper classes read and write, plus a static
 * slot for the current profile. The constructor fills sentinel values, default texts and fixed
 * cost, table and weight arrays. copy() builds a fresh profile through that constructor and fills
 * it by reading this one through helper accessors, so any field it skips keeps the constructor's
 * default. The slot and kind checks go through helper lookups rather than the fields themselves.
 */
package app.game2;

import com.bradetro.dragonball.AppSupport;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class CharacterProfile {
	/** State that the accessor hubs read; set by the code that owns it. */
	public int experience;
	public int health;
	public int level;
	public int strength;
	/** State that the accessor hubs read; set by the code that owns it. */
	public static CharacterProfile current;

	private static final short[] encodedShorts = { (short) 1564, (short) 1537, (short) 1552, (short) 1560, (short) 1627, (short) 1562, (short) 1541, (short) 1537, (short) 1564, (short) 1562, (short) 1563, (short) 1542 };
	public String nameText;
	public short keyCode;
	public byte mark;
	public byte sign;
	public int kind;
	public int stage;
	public String text;
	public String title;
	public int code;
	public int total;
	public int tag;
	public boolean enabled;
	public int mode;
	public ItemList items;
	public boolean dirty;
	public long timestamp;
	public int limit;
	public boolean active;
	public int slot;
	public int index;
	public int weight;
	public int group;
	public int extra;
	public int refreshCount;
	public int count;
	public int indexA;
	public int indexC;
	public int indexD;
	public int indexE;
	public int indexF;
	public int indexG;
	public boolean ready;
	public boolean valid;

	public ItemInfo info;
	int[] costs;
	int[][] tables;
	public int span;
	int[] weights;
	public TimeLabel[] labels;
	public String subtitle;

	// The encoded table is only handed out while the state value is negative.
	public static short[] loadShorts() {

		if (AppSupport.getState() < 0) {
			return encodedShorts;
		}

		return null;
	}

	/**
	 * Fields not named here keep Java defaults (0, false, null); keyCode, sign and indexC through
	 * indexG start at -1, while indexA stays 0.
	 */
	public CharacterProfile() {
		this.keyCode = (short) -1;
		this.sign = (byte) -1;
		this.dirty = false;
		this.title = GameHelper.defaultText();
		this.indexC = -1;
		this.indexD = -1;
		this.indexE = -1;
		this.indexF = -1;
		this.indexG = -1;
		this.subtitle = GameHelper.defaultText();
		this.costs = new int[] { 0, 0, 0, 0, 600841, 600841, 667658, 667658, 3346944, 3346688, 4199680, 5052928, 3276851, 3932211, 4587571, 5046280, 6684682, 3359744 };
		// Five rows of six entries each; weights below also has six entries.
		this.tables = new int[][] { { 18687, 16869, 15052, 13235, 11161, 9344 }, { 45824, 39168, 32768, 26112, 19712, 13056 }, { 16744192, 15037184, 13395456, 11753728, 10046464, 8404992 }, { 13500671, 12058853, 10682572, 9371827, 7995545, 6684800 }, { 16711705, 15007767, 13369364, 11730962, 10027023, 8388621 } };
		this.weights = new int[] { 2, 1, 1, 1, 1, 1 };
	}

	/**
	 * Cloning is handed to a helper; copy() below is the separate field-by-field route.
	 */
	@Override
	public Object clone() {
		return PlatformHelpers.cloneProfile(this);
	}

	/**
	 * Scans the label array for a non-null entry whose slot equals the argument and stops at the
	 * first match; an empty array, or one holding only nulls, gives false.
	 */
	public boolean containsSlot(int slot) {
		for (int i = 0; i < ProfileLabels.getLabels(this).length; i++) {
			if (ProfileLabels.getLabels(this)[i] != null && LabelSupport.slotOf(Helpers.getEntry(ProfileLabels.getLabels(this)[i])) == slot) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only indexC to indexF are set; indexG keeps its current value.
	 */
	public void setIndices(int indexC, int indexD, int indexE, int indexF) {
		this.indexC = indexC;
		this.indexD = indexD;
		this.indexE = indexE;
		this.indexF = indexF;
	}

	/**
	 * Stores the count that the shared helper instance computes for this profile; the field holds
	 * it until refresh runs again or it is assigned directly.
	 */
	public void refresh() {
		this.refreshCount = Helpers.computeRefresh(Helpers.getInstance(), this);
	}

	/** An item profile is unlocked while it is enabled. */
	public boolean isUnlocked() {
		return enabled;
	}

	/** The refresh count for profile: one per item it holds. */
	public int refreshCountFor(CharacterProfile profile) {
		return profile.items == null ? 0 : profile.items.size();
	}

	/**
	 * True for kinds 0 to 5 and for 11, 23, 32 and 35: kind 4 or 23 gives true, while kind 6 or 12
	 * gives false.
	 */
	public boolean isSpecialKind() {
		byte kind = GameHelper.kindOf(AppHelpers.getInfo(this));
		return ((kind >= (byte) 0 && kind < (byte) 6) || kind == (byte) 32 || kind == (byte) 35 || kind == (byte) 11 || kind == (byte) 23);
	}

	public CharacterProfile copy() {
		// Starts from the constructor's defaults, so title, subtitle, keyCode, sign and indexC to
		// indexG are not carried over.
		CharacterProfile item = new CharacterProfile();
		item.info = AppHelpers.getInfo(this);
		if (GameHelper.getItems(this) != null) {
			// Each held label is rebuilt as a new TimeLabel with the same entry and amount, so the
			// copy gets new TimeLabel objects rather than this profile's.
			item.items = new ItemList(Helpers.encode(loadShorts(), 0, 12, 1653));
			for (int i = 0; i < AppHelpers.sizeOf(GameHelper.getItems(this)); i++) {
				TimeLabel timeLabel = new TimeLabel();
				timeLabel.entry = Helpers.getEntry((TimeLabel) LabelSupport.elementAt(GameHelper.getItems(this), i));
				timeLabel.amount = LabelSupport.getValue((TimeLabel) LabelSupport.elementAt(GameHelper.getItems(this), i));
				AppSupport.addElement(GameHelper.getItems(item), timeLabel);
			}
		}
		// Scalar values are read through accessor helpers rather than from the fields directly.
		item.total = GameUtils.getTotal(this);
		item.code = ProfileAccess.getCode(this);
		item.kind = ProfileAccess.getKind(this);
		item.stage = ProfileState.getStage(this);
		item.active = CallDispatcher.isActive(this);
		item.tag = PlatformHelpers.getTag(this);
		item.mode = ProfileState.getMode(this);
		item.slot = Helpers.getSlot(this);
		item.index = Helpers.getIndex(this);
		item.indexA = ProfileState.getIndexA(this);
		item.group = GameUtils.getGroup(this);
		item.weight = PlatformHelpers.getWeight(this);
		item.extra = GameUtils.getExtra(this);
		item.valid = Helpers.isValid(this);
		return item;
	}
}
