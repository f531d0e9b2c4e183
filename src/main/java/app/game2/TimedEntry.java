package app.game2;

import app.game.GameHelpers;

public class TimedEntry {
	public boolean done;
	public int slot, index, alpha = 70;
	public long startTime, endTime;
	public Unit2 sprite;
	TextMetrics font;
	public String label;
	public boolean active;
	/** How long the entry shows and waits, its line count, whether it repeats, the unit it belongs to and its tick counter. */
	public int duration;
	public int delay;
	public int count;
	public boolean loop;
	public Unit2 owner;
	public int timer;
	/** When the entry was last stamped, and when its count last dropped (ms). */
	public long createdAt;
	public long shownAt;

	/**
	 * The constructor sets alpha to 20, overriding the field default of 70.
	 */
	public TimedEntry(String label) {
		font = GameHelpers.getSmallFont();
		this.label = label;
		alpha = 20;
	}
};
