/*
 * Collects a text and a width through chained setters; build then copies them into a new SoundInfo
 * as its path and its index.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class LineBuilder {
	private String text = GameHelper.emptyString();
	private int width;
	LineBuilder(BuilderContext context) {}
	/**
	 * Each static accessor acts only when its helper's guard level is non-negative; otherwise the
	 * getters return 0 or null and the setters do nothing.
	 */
	public static int widthOf(Object wrapper) {return GameUtils.guardLevel() >= 0 ? ((LineBuilder)wrapper).width : 0;}
	public static String textOf(Object wrapper) { return PlatformHelpers.guardLevel() >= 0 ? ((LineBuilder)wrapper).text : null; }
	public static void applyWidth(Object wrapper, int next) { if(ProxyHelper.guardLevel() >= 0) { SoundInfo.setIndex((SoundInfo)wrapper, next); }; }
	public static void applyText(Object wrapper, Object next) { if(_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) { SoundInfo.setPath((SoundInfo)wrapper, (String)next); }; }
	public LineBuilder withText(String t) { text = t; return this; }
	public LineBuilder withWidth(int w) { width = w; return this; }
	public SoundInfo build() { SoundInfo s = new SoundInfo();
		applyWidth(s, widthOf(this));applyText(s, textOf(this));return s;
	}
}
