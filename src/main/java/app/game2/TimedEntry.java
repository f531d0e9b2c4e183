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

	/**
	 * The constructor sets alpha to 20, overriding the field default of 70.
	 */
	public TimedEntry(String label) {
		font = GameHelpers.getSmallFont();
		this.label = label;
		alpha = 20;
	}
};
