package app.game2;

import android.content.res.AssetManager;

import com.bradetro.dragonball.GameHelper;

import app.game.GameScreen;

/**
 * Static helper hub for the fighters' and balls' ranges and targets, the sound cue ids and
 * option states, and the shared limits (scroll offset, maximum count).
 */
public class Limits {
    /** Largest number of entries a list may hold. */
    public static int maxCount = 100;
    /** Scroll offset of the title background; restarts at 100. */
    public static int scrollOffset;
    public static int scrollLimit;

    public static int getLevel() {
        return 1;
    }

    public static int getTimer() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void appendCode(StringBuilder builder, int code) {
        builder.append(code);
    }

    public static void appendNum(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    /** Starts an actor (a one-shot effect animation) among the running effects. */
    public static void addActor(Actor actor) {
        Bridge.pendingList().addElement(actor);
    }

    /** Starts an effect among the running effects. */
    public static void addEffect(Effect effect) {
        Bridge.pendingList().addElement(effect);
    }

    /** The item registered under the key, or null. */
    public static ItemInfo find(int key) {
        return ItemRegistry.find((short) key);
    }

    /** The per-row layout table of the score rows (row type by column). */
    public static int[][] getTable() {
        return guardValue() >= 0 ? LookupTables.values : null;
    }

    public static int getRenderFlags() {
        return guardValue() >= 0 ? GameColors.styleFlagsB : 0;
    }

    /** Colour of a fighter's target bar. */
    public static int barColor() {
        return guardValue() >= 0 ? GameColors.palette[2] : 0;
    }

    public static int getPosX(Object view) {
        return guardValue() >= 0 ? ((GameView) view).x : 0;
    }

    public static int getTargetX(Object unit) {
        return guardValue() >= 0 ? ((Unit2) unit).x : 0;
    }

    public static int xOf(Object sprite) {
        return guardValue() >= 0 ? ((Sprite) sprite).posX : 0;
    }

    /** The y where a falling ball lands (the ground found under it). */
    public static int getLimit(Object ball) {
        return guardValue() >= 0 ? ((BallSprite) ball).rememberY : 0;
    }

    public static int getRadius(Object ball) {
        return guardValue() >= 0 ? ((BallSprite) ball).getWidth() / 2 : 0;
    }

    public static int getHeight(Object ball) {
        return guardValue() >= 0 ? ((BallSprite) ball).getHeight() : 0;
    }

    public static int[] getRoute(Object ball) {
        return guardValue() >= 0 ? ((BallSprite) ball).path : null;
    }

    public static boolean isFlagged(Object ball) {
        return guardValue() >= 0 ? ((BallSprite) ball).stunned : false;
    }

    /** The frames a spawning fighter climbs through. */
    public static int[] fadeStep(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).framesC : null;
    }

    public static int[] pathFor(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).spriteValues : null;
    }

    public static int rangeX(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).getWidth() / 2 : 0;
    }

    public static int targetCol(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).targetX : 0;
    }

    public static int targetY(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).baseY : 0;
    }

    public static boolean isFloating(Object fighter) {
        return guardValue() >= 0 ? ((Fighter2) fighter).flyingUp || ((Fighter2) fighter).flyingDown : false;
    }

    /** Sound cue ids, in the order SoundManager hands them to the cue table. */
    public static int getIdI() {
        return guardValue() >= 0 ? SoundManager.cueSlot8 : 0;
    }

    public static int getIdK() {
        return guardValue() >= 0 ? SoundManager.cueSlot30 : 0;
    }

    public static int getIdKey() {
        return guardValue() >= 0 ? SoundManager.cueSlot32 : 0;
    }

    /** Option B's current state, which toggleOptionB flips. */
    public static boolean isMuted() {
        return guardValue() >= 0 ? OptionFlags.enabledB : false;
    }

    public static boolean isPaused() {
        return guardValue() >= 0 ? TableLoader.paused : false;
    }

    public static boolean isBlocked() {
        return guardValue() >= 0 ? GameScreen.soundOn : false;
    }

    /** Suffix of the footer line when there is more than one: the count. */
    public static String getSuffixB() {
        return guardValue() >= 0 ? String.valueOf(app.game.GameUtils.getCount()) : null;
    }

    public static void loadAssets(AssetManager assets) {
        if (guardValue() >= 0) SoundManager2.assets = assets;
    }

    public static void appendCode(StringBuilder builder, String code) {
        builder.append(code);
    }
}
