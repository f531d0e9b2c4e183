/*
 * Holds one overlay message, with main text, optional sub text and a countdown, in static fields
 * and draws it at the top centre of the screen during play. show stores new text and marks it
 * pending, and reset restores the default text and clears the flags. start schedules on the game
 * view and sets active. tick lowers the countdown and calls OverlayEvents.onCountdownEnd when it
 * reaches zero. The getters return null unless the GameState mode or BillingUtil status check
 * passes.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameState;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;
import app.game.GameHelpers;

public class OverlayText {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static BitmapWrapper icon;
    public static boolean iconMode;
    public static int countdown;
    public static boolean pending;
    private static String mainText;
    private static String subText;
    public static boolean active;

    /**
     * Returns the text only when the mode is zero or below, and null otherwise.
     */
    public static String getMainText() { return (GameState.getMode() <= 0) ? mainText : null; }
    /**
     * A null here, from a negative status or no sub text, makes draw use the single-line layout.
     */
    public static String getSubText() { return (BillingUtil.getStatus() >= 0) ? subText : null; }

    public static void start() {
        GameHelper.schedule(GameHelpers.getView(), null, 1000);
        active = true;
    }

    public static void reset() {
        mainText = GameHelpers.getDefaultText();
        subText = null;
        active = false;
        countdown = 0;
        pending = false;
    }

    /**
     * A null main text is ignored, so the earlier text, sub text and countdown all stay as they
     * were.
     */
    public static void show(String mainText, String subText, int countdown) {
        if (mainText != null) {
            pending = true;
            OverlayText.mainText = mainText;
            OverlayText.subText = subText;
            OverlayText.countdown = countdown;
        }
    }

    public static void tick() {
        // If the count read is 1, countdown becomes 0 and onCountdownEnd fires. At 0 or below
        // nothing changes.
        int i = GameUtils.getCountdown();
        if (i > 0) {
            i--;
            countdown = i;
            if (i == 0)
                OverlayEvents.onCountdownEnd();
        }
    }

    public static void draw(final DrawCanvas canvas) {
        if (GameHelpers.isPlaying()) {
            // In icon mode the overlay waits until the countdown is 4990 or below.
            if (!PlatformHelpers.isIconMode() || (GameUtils.getCountdown() <= 4990)) {
                if (!Menu2.isLeaderboardShown()) {
                    Menu2.drawPlayerStatsHalf(AppHelpers.getStatsImage(), ProxyHelper.getCenterX() - 75, 10, 150, 55, canvas);
                    if (PlatformHelpers.isIconMode()) {
                        // icon left of the centred text, text shifted right to make room
                        int textWidth = Helpers.getTextWidth(Fonts.getLargeFont(), getMainText());
                        // With centre x 240 and text width 100, the icon sits at 240 - 50 - 10 =
                        // 180.
                        Helpers.drawIcon(ProxyHelper.getCenterX() - (textWidth / 2) - 10, 38, canvas);
                        GameHelpers.drawText(Fonts.getLargeFont(), canvas, getMainText(), ProxyHelper.getCenterX() + 5, 31, 2);
                    } else if (getSubText() == null) {
                        GameHelpers.drawText(Fonts.getLargeFont(), canvas, getMainText(), ProxyHelper.getCenterX(), 31, 2);
                    } else {
                        // With sub text present, the main line moves up from y 31 to 23, and the
                        // sub line goes at y 40.
                        GameHelpers.drawText(Fonts.getLargeFont(), canvas, getMainText(), ProxyHelper.getCenterX(), 23, 2);
                        GameHelpers.drawText(GameHelpers.getSmallFont(), canvas, getSubText(), ProxyHelper.getCenterX(), 40, 2);
                    }
                }
            }
        }
    }
}
