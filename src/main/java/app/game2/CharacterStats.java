/*
 * Holds a character's combat stats: the constructor fixes the starting level, rank, speed and
 * agility and keeps maxHp at least 1, and each setter writes hp together with one other pair of
 * values.
 */
package app.game2;

import app.core.Helpers;

import app.game.CallDispatcher;
import app.game.GameHelper;

public class CharacterStats {
	
	private static final short[] encodedShorts = { (short) 1075, (short) 1056, (short) 1062, (short) 1036, (short) 1067, (short) 1059, (short) 1066, (short) 1125, (short) 1062, (short) 1069, (short) 1068, (short) 1056, (short) 1067, (short) 1073, (short) 1079, (short) 1072, (short) 1066, (short) 1067, (short) 1058 };
	public int hp;
	public int maxHp;
	public short attack;
	public short defense;
	public String title;
	public String subtitle;
	public int level;
	public short rank;
	public ItemList items;
	public long timestamp;
	public byte flag;
	public int posA;
	public int posB;
	public int bonusA;
	public int bonusB;
	public int speed;
	public int agility;

	/**
	 * A maxHp of 0 or below, such as -5, is stored as 1, so maxHp is never zero right after
	 * construction.
	 */
	public CharacterStats(int hp, short attack, String title, String subtitle, int maxHp, short defense) {
		this.level = 1;
		this.rank = (short) 1;
		// The item list is created here from the encoded table, so each stats object starts with
		// its own list.
		this.items = new ItemList(Helpers.encode(loadShorts(), 0, 19, 1093));
		this.hp = hp;
		this.attack = attack;
		this.title = title;
		this.subtitle = subtitle;
		this.defense = defense;
		this.timestamp = GameHelper.currentTime();
		this.maxHp = maxHp;
		if (maxHp <= 0) {
			this.maxHp = 1;
		}
		this.bonusA = 0;
		this.bonusB = 0;
		this.flag = (byte) 0;
		this.speed = 4;
		this.agility = 6;
	}

	// The encoded table is only handed out while the state value is negative.
	public static short[] loadShorts() {
		if (CallDispatcher.getState() >= 0) {
			return null;
		}
		return encodedShorts;
	}

	/**
	 * Only this setter refreshes timestamp; setPosition and setBonus leave it unchanged.
	 */
	public void updateStatus(int hp, short defense) {
		this.hp = hp;
		this.defense = defense;
		this.timestamp = GameHelper.currentTime();
	}

	public void setPosition(int hp, int posA, int posB) {
		this.hp = hp;
		this.posA = posA;
		this.posB = posB;
	}

	public void setBonus(int hp, int bonusA, int bonusB) {
		this.hp = hp;
		this.bonusA = bonusA;
		this.bonusB = bonusB;
	}
}
