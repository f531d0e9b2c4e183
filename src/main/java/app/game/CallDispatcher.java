/*
 * Collects static pass-through helpers that each perform one call, field read, field write or
 * constructor on the game's objects, the platform or Java, after testing an int guard against
 * zero. The guards come from several sources (Helpers.getState, ProxyHelper.getMode,
 * Clock.getPhase, Bridge.getStatus, currentState, mode and others), and each method compares with
 * its own operator, so whether a call runs depends on both the guard's value and that operator.
 * When the test fails, a getter returns its type's zero value (0, 0L, false, null or '\0') and a
 * void method does nothing; isBlank is the one getter that answers true instead. Most targets
 * arrive as Object and are cast at the call, so a wrongly typed argument fails with
 * ClassCastException only when the guard passes. Many later methods are aliases that forward to an
 * earlier wrapper and so share its guard, and most later ones test mode(), which returns the
 * constant -1 here, so their calls run whenever their extra null checks hold.
 */
package app.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;
import app.core.Secret;
import app.core.Config;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketException;
import java.security.Key;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Cipher;

import app.core2.GameView;
import app.core2.GameEditText;

import app.game2.ProxyHelper;
import app.game2.BoardView;
import app.game2.Bridge;
import app.game2.GameUtils;
import app.game2.ParcelHelpers;
import app.game2.Entry;
import app.game2.Session;
import app.game.Counter;
import app.game2.ObjectMap;
import app.game2.ItemVector;
import app.game2.SoundManager2;
import app.game2.Controller;
import app.game2.Panel;
import app.game2.TextStyle;
import app.game2.Job;
import app.game2.Loader;
import app.game2.Flags;
import app.game2.PlayerFactory;
import app.game2.Version;
import app.game2.Settings;
import app.game2.Account;
import app.game2.Message;
import app.game2.TextFilter;
import app.game2.Effect;
import app.game2.Hud;
import app.game2.NameSet;
import app.game2.Scene;
import app.game2.BillingHelper;
import app.game2.Particles;
import app.game2.ObjectList;
import app.game2.Skill;
import app.game2.Packet;
import app.game2.Tables;
import app.game2.Team;
import app.game2.ScreenInfo;
import app.game2.Command;
import app.game2.Button;
import app.game2.Animation;
import app.game2.Camera;
import app.game2.TextRenderer;
import app.game2.Stats;
import app.game2.Cursor;
import app.game2.Item;
import app.game2.StringConfig;
import app.game2.Seat;
import app.game2.Flash;
import app.game2.Target;
import app.game2.Menu;
import app.game2.Score;
import app.game2.MessageBox;
import app.game2.Inventory;
import app.game2.Position;
import app.game2.Delay;
import app.game2.Request;
import app.game2.SceneConfig;
import app.game2.Sheet;
import app.game2.ItemInfo;
import app.game2.Reward;
import app.game2.Quest;
import app.game2.MenuItem;
import app.game2.Icon;
import app.game2.ItemRegistry;
import app.game2.PacketEncoder;
import app.game2.PacketWriter;
import app.game2.Requester;
import app.game2.Size;
import app.game2.Opponent;
import app.game2.Level;
import app.game2.Selector;
import app.game2.NetState;
import app.game2.Grid;
import app.game2.Player;
import app.game2.Scaler;
import app.game2.Scenery;
import app.game2.Popup;
import app.game2.GameClock;
import app.game2.ChatBox;
import app.game2.ScoreBoard;
import app.game2.World;
import app.game2.Game;
import app.game2.Callback;
import app.game2.Range;
import app.game2.Music;
import app.game2.Room;
import app.game2.Connection;
import app.game2.Overlay;
import app.game2.Unit;
import app.game2.Store;
import app.game2.ChatInput;
import app.game2.Track;
import app.game2.ListScreen;
import app.game2.Renderer;
import app.game2.BitmapWrapper;
import app.game2.Preferences;
import app.game2.Worker;
import app.game2.Client;
import app.game2.Toasts;
import app.game2.SaveData;
import app.game2.SoundManager2;
import app.game2.Keyboard;
import app.game2.DrawCanvas;
import app.game2.NetLink;
import app.game2.Lobby;
import app.game2.ResourceTable;
import app.game2.Shop;
import app.game2.TabBar;
import app.game2.DialogView;
import app.game2.TextScroller;
import app.game2.HudScreen;
import app.game2.Record;
import app.game2.SocketConnection;
import app.game2.EntryMap;
import app.game2.ItemList;
import app.game2.Glyph;
import app.game2.Member;
import app.game2.PrintJob;
import app.game2.ListView;
import app.game2.ActorType;
import app.game2.Unit2;
import app.game2.BoardRenderer;
import app.game2.Dialog;
import app.game2.RadarDial;
import app.game2.CanvasPainter;
import app.game2.BubbleGame;
import app.game2.Fighter;
import app.game2.SpriteDrawer;
import app.game2.InputPanel;
import app.game2.GameScene;
import app.game2.PopupMenu;
import app.game2.DialogView2;
import app.game2.ActorSprite;
import app.game2.LayoutConfig;
import app.game2.BallSprite;
import app.game2.Creature;
import app.game2.Particle;
import app.game2.CharacterProfile;
import app.game2.Fighter2;
import app.game2.FontData;
import app.game2.Sprite;
import app.game2.ActorState;
import app.game2.BoardLayout;
import app.game2.ChoiceMenu;
import app.game2.IoStream;
import app.game2.TableRow2;
import app.game2.ConnectionManager;
import app.game2.Ticker;
import app.game2.RenderThread;
import app.game2.CountdownTimer;
import app.game2.Estimator;
import app.game2.TileMap;
import app.game2.PeriodicReporter;
import app.game2.AppBootstrap;
import app.game2.GameCharacter;
import app.game2.SoundManager;
import app.game2.TextMetrics;
import app.game2.CountdownView;
import app.game2.BattleScreen;
import app.game2.LevelMap;
import app.game2.AssetRegistry;
import app.game2.ScreenView;
import app.game2.MainScreen;
import app.game2.ClientState;
import app.game2.Board;
import app.game2.Paint2;
import app.game2.MenuScreen3;
import app.game2.GameConfig;
import app.game2.Sprite3;
import app.game2.Sprite4;
import app.game2.GameScreen2;
import app.game2.ItemKind;
import app.game2.Table;
import app.game2.MenuScreen;
import app.game2.Renderable2;
import app.game2.SpriteEntity;
import app.game2.HudPainter;
import app.game2.PagedGridScreen;
import app.core.Payload;

import org.json.JSONObject;

/**
 * Static call-through helpers. Each call runs only when its guard value passes;
 * otherwise it does nothing or returns a zero/null default.
 */
public class CallDispatcher {
    public static boolean enabled = true;

    /**
     * Writes i through the PacketWriter only when _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() is zero or
     * positive; a negative guard skips the write without any error, so the caller cannot tell that
     * the value never went into the packet.
     */
    public static void writePacketInt(Object target, int i) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((PacketWriter) target).writeInt(i);
        }
    }

    /**
     * Runs the scenery update only for a strictly positive ProxyHelper.getMode(); a mode of
     * exactly 0 skips it, while getSelectedIndex and other >= 0 wrappers still run at 0.
     */
    public static void updateScenery(Object target) {
        if (ProxyHelper.getMode() > 0) {
            ((Scenery) target).update();
        }
    }

    /**
     * Gives the shared StringConfig.text1 only while Helpers.getState() is zero or below and null
     * otherwise, so code that measures or draws the result has to cope with null; choiceOneLabel
     * forwards here and shares this guard.
     */
    public static String getText1() {
        return Helpers.getState() <= 0 ? StringConfig.text1 : null;
    }

    /**
     * Uses a strict test: a phase of exactly 0 already reports 0 health, while isPlayerDead, which
     * uses <= 0, still reads the real flag at phase 0, so the two can disagree for the same
     * player.
     */
    public static int getPlayerHealth(Object target) {
        return Clock.getPhase() < 0 ? ((Player) target).getHealth() : 0;
    }

    /**
     * The cast reads the short id field directly; on a failed tier test the result is (short) 0,
     * which cannot be told apart from an icon whose id really is 0.
     */
    public static short getIconId(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Icon) target).id : (short) 0;
    }

    /**
     * Starts the game only when currentState() is zero or negative; currentState's value comes
     * from an XOR with a looked-up code, so which branch runs follows that lookup.
     */
    public static void startGame(Object target) {
        if (currentState() <= 0) {
            ((Game) target).start();
        }
    }

    public static void resetGraphics(Object target) {
        if (ProxyHelper.getMode() > 0) {
            ((DrawCanvas) target).reset();
        }
    }

    public static int getLevelNumber(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Level) target).number : 0;
    }

    public static int getSelectedIndex(Object target) {
        // Uses >= 0, so unlike the > 0 test in resetGraphics just above, a mode of exactly 0 still
        // asks the list for its selection.
        return ProxyHelper.getMode() >= 0 ? ((ListScreen) target).getSelectedIndex() : 0;
    }

    public static boolean isItemActive(Object target) {
        return Helpers.getState() <= 0 ? ((Item) target).active : false;
    }

    /**
     * Switches the GameView's full-screen flag only for a negative Bridge.getStatus();
     * setFullScreen forwards here and shares this guard.
     */
    public static void setFullScreenMode(Object target, boolean flag) {
        if (Bridge.getStatus() < 0) {
            ((GameView) target).setFullScreenMode(flag);
        }
    }

    /**
     * Forwards to ObjectList.indexOf; the failed-guard result 0 is also a valid position, so a
     * caller cannot tell a skipped lookup from a match at the first slot.
     */
    public static int indexOfObject(Object target, Object arg) {
        return PlatformHelpers.getMode() >= 0 ? ((ObjectList) target).indexOf(arg) : 0;
    }

    public static boolean isPlayerDead(Object target) {
        return Clock.getPhase() <= 0 ? ((Player) target).dead : false;
    }

    /**
     * Hands out the array held in StringConfig.textList1 itself, not a copy, so a caller writing
     * into it changes the text for every other reader.
     */
    public static String[] getTextList1() {
        return GameHelper.getCode() < 0 ? StringConfig.textList1 : null;
    }

    public static byte getRoomType(Object target) {
        return ParcelHelpers.getTier() < 0 ? ((Room) target).type : (byte) 0;
    }

    public static Entry getCurrentEntry(Object target) {
        return Bridge.getStatus() <= 0 ? ((ListScreen) target).currentEntry : null;
    }

    /**
     * Returns the Flash's own short[] reference, so changes made by the caller are seen by the
     * Flash.
     */
    public static short[] getFlashValues(Object target) {
        return Bridge.getStatus() < 0 ? ((Flash) target).values : null;
    }

    /**
     * Passes the six draw arguments on in the same order to MessageBox.draw; the target must be a
     * MessageBox and arg a DrawCanvas, or the casts throw when the guard passes.
     */
    public static void drawMessageBox(Object target, Object arg, int i, int j, int k, int m, int n, boolean flag) {
        if (GameHelper.getCode() < 0) {
            ((MessageBox) target).draw((DrawCanvas) arg, i, j, k, m, n, flag);
        }
    }

    public static Item getPlayerItem(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Player) target).getItem() : null;
    }

    /**
     * Sets the android.graphics.Paint style from a Paint.Style value (such as FILL or STROKE)
     * passed as Object; applyPaint forwards here.
     */
    public static void setPaintStyle(Object target, Object arg) {
        if (currentState() < 0) {
            ((Paint) target).setStyle((Paint.Style) arg);
        }
    }

    public static void updatePlayer(Object target) {
        if (GameHelper.getCode() <= 0) {
            ((Player) target).update();
        }
    }

    /**
     * Refreshes the GameView only for a strictly positive LookupUtil.getFlag(); at 0 or below
     * nothing is redrawn.
     */
    public static void refreshView(Object target) {
        if (LookupUtil.getFlag() > 0) {
            ((GameView) target).refresh();
        }
    }

    /**
     * The target here is the String itself, handed to the static TextFilter.filter; a failed tier
     * test gives null rather than the unfiltered text.
     */
    public static String filterText(Object target) {
        return ParcelHelpers.getTier() <= 0 ? TextFilter.filter((String) target) : null;
    }

    /**
     * Reads the static MainActivity.instance; getActivity, getCurrentActivity and context all
     * forward here, and context() returns it widened to Context, so all four give null together
     * when Helpers.getState() is zero or above.
     */
    public static MainActivity getMainActivity() {
        return Helpers.getState() < 0 ? MainActivity.instance : null;
    }

    public static void updateSelector(Object target) {
        if (Clock.getPhase() <= 0) {
            ((Selector) target).update();
        }
    }

    public static BitmapWrapper getTitleImage() {
        return ProxyHelper.getMode() > 0 ? Game.titleImage : null;
    }

    /**
     * Uses GameUtils.getLimit() > 0, while most other list readers test ProxyHelper or
     * PlatformHelpers, so the scroll offset can read 0 while the list's other fields read
     * normally.
     */
    public static int getListScroll(Object target) {
        return GameUtils.getLimit() > 0 ? ((ListScreen) target).scroll : 0;
    }

    /**
     * Calls Activity.finish(), which asks the platform to close the activity; it does not return
     * at once and the activity's lifecycle callbacks follow later.
     */
    public static void finishActivity(Object target) {
        if (Bridge.getStatus() <= 0) {
            ((Activity) target).finish();
        }
    }

    public static String getText2() {
        return ParcelHelpers.getTier() <= 0 ? StringConfig.text2 : null;
    }

    public static int getPlayerX(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Player) target).x : 0;
    }

    public static int getListItemCount(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((ListScreen) target).itemCount : 0;
    }

    /**
     * String.charAt throws StringIndexOutOfBoundsException for an index outside 0 to length-1; on
     * a failed guard '\0' comes back instead. charAtIndex forwards here.
     */
    public static char charAt(Object target, int i) {
        return currentState() < 0 ? ((String) target).charAt(i) : '\0';
    }

    public static String getText3() {
        return Helpers.getState() < 0 ? StringConfig.text3 : null;
    }

    public static String getText4() {
        return PlatformHelpers.getMode() > 0 ? StringConfig.text4 : null;
    }

    public static BitmapWrapper getWorldBackground() {
        return GameUtils.getLimit() >= 0 ? World.background : null;
    }

    /**
     * Forwards the three coordinates unchanged to World.isBlocked; isSolid, isBlocked(int, int,
     * int) and nearby all forward here, so all four answer false together when the tier is zero or
     * above.
     */
    public static boolean isWorldBlocked(int i, int j, int k) {
        return ParcelHelpers.getTier() < 0 ? World.isBlocked(i, j, k) : false;
    }

    public static String[][] getActivityTexts() {
        return ProxyHelper.getMode() >= 0 ? MainActivity.texts : null;
    }

    public static int getPlayerY(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Player) target).y : 0;
    }

    /**
     * Uses String.valueOf, so for example -42 gives "-42"; the failed guard gives null, not an
     * empty string.
     */
    public static String intToString(int i) {
        return ProxyHelper.getMode() >= 0 ? String.valueOf(i) : null;
    }

    public static boolean isPlayerMoving(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Player) target).moving : false;
    }

    public static int getLobbyCount() {
        return ParcelHelpers.getTier() < 0 ? Lobby.count : 0;
    }

    /**
     * Negates the unit's dead flag; a failed guard yields false, so callers treat the unit as not
     * alive rather than as alive.
     */
    public static boolean isUnitAlive(Object target) {
        return PlatformHelpers.getMode() >= 0 ? !((Unit) target).dead : false;
    }

    /**
     * Reads GameEditText.active; hasScreen forwards here and shares the PlatformHelpers guard.
     */
    public static boolean isEditTextActive() {
        return PlatformHelpers.getMode() >= 0 ? GameEditText.active : false;
    }

    public static int getPlayerDirection(Object target) {
        return GameUtils.getLimit() > 0 ? ((Player) target).direction : 0;
    }

    public static void scrollListUp(Object target) {
        if (currentState() < 0) {
            ((ListScreen) target).scrollUp();
        }
    }

    /**
     * Looks the slot up in the ResourceTable with get(i); null means either an empty slot or a
     * failed state test.
     */
    public static Object getResource(Object target, int i) {
        return Helpers.getState() < 0 ? ((ResourceTable) target).get(i) : null;
    }

    public static Player getSeatPlayer(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Seat) target).player : null;
    }

    public static boolean isPlayerVisible(Object target) {
        return Clock.getPhase() < 0 ? ((Player) target).visible : false;
    }

    public static void drawController(Object target) {
        if (Helpers.getState() <= 0) {
            // A static call: the DrawCanvas is the only argument, and no controller instance is
            // involved.
            GameController.draw((DrawCanvas) target);
        }
    }

    public static boolean isControllerPressed(Object target) {
        return GameHelper.getCode() <= 0 ? ((Controller) target).isPressed() : false;
    }

    public static Stats getPlayerStats(Object target) {
        return GameUtils.getLimit() > 0 ? ((Player) target).stats : null;
    }

    /**
     * Uses the target's own equals, so swapping the two arguments can give a different answer when
     * their classes define equals differently; a null target throws when the guard passes.
     */
    public static boolean objectEquals(Object target, Object arg) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? target.equals(arg) : false;
    }

    public static int getScoreValue(Object target) {
        return LookupUtil.getFlag() >= 0 ? ((Score) target).value : 0;
    }

    public static boolean isActivityFinishing(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Activity) target).isFinishing() : false;
    }

    public static boolean isShopOpen(Object target) {
        return PlatformHelpers.getMode() > 0 ? ((Shop) target).isOpen() : false;
    }

    public static long getItemPrice(Object target) {
        return Helpers.getState() <= 0 ? ((ItemInfo) target).price : 0L;
    }

    /**
     * DataOutputStream.writeInt writes four bytes, high byte first; for example 258 goes out as 00
     * 00 01 02.
     */
    public static void writeStreamInt(Object target, int i) {
        try {
            if (Helpers.getState() < 0) {
                ((DataOutputStream) target).writeInt(i);
            }
        } catch (Throwable undeclared) {
            // Any checked IOException from the stream leaves through rethrow unchanged, so this
            // method needs no throws clause while callers still receive the original exception
            // type.
            throw rethrow(undeclared);
        }
    }

    /**
     * Encodes the byte array with android.util.Base64 using the flags in i, such as Base64.NO_WRAP
     * to keep the output on one line; a failed guard gives null.
     */
    public static String encodeBase64(Object target, int i) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Base64.encodeToString((byte[]) target, i) : null;
    }

    /**
     * Casts arg to String before asking the NameSet; a non-String arg throws ClassCastException
     * only when the guard is strictly positive.
     */
    public static boolean nameSetContains(Object target, Object arg) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((NameSet) target).contains((String) arg) : false;
    }

    public static void setChatText(Object target, Object arg) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((ChatInput) target).setText((String) arg);
        }
    }

    public static TabBar getListTabs(Object target) {
        return currentState() <= 0 ? ((ListScreen) target).tabs : null;
    }

    /**
     * Intent.putExtras returns the same Intent, so a caller can chain further puts on the result;
     * the failed guard gives null instead of the Intent.
     */
    public static Intent putIntentExtras(Object target, Object arg) {
        return GameHelper.getCode() < 0 ? ((Intent) target).putExtras((Bundle) arg) : null;
    }

    public static int getSelectorSelection(Object target) {
        return GameHelper.getCode() <= 0 ? ((Selector) target).getSelected() : 0;
    }

    /**
     * Class.getResourceAsStream returns null for a missing resource, so null here can mean either
     * a failed guard or a resource that does not exist.
     */
    public static InputStream getResourceStream(Object target, Object arg) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Class) target).getResourceAsStream((String) arg) : null;
    }

    /**
     * Context.bindService returns false when the service cannot be bound; the same false comes
     * back on a failed Bridge.getStatus() test, and no connection callback follows either way.
     */
    public static boolean bindService(Object target, Object arg, Object arg2, int i) {
        return Bridge.getStatus() <= 0
                ? ((Context) target).bindService((Intent) arg, (ServiceConnection) arg2, i) : false;
    }

    public static void closePopup(Object target) {
        if (Clock.getPhase() <= 0) {
            ((Popup) target).close();
        }
    }

    public static boolean isPlayerAttacking(Object target) {
        return Clock.getPhase() <= 0 ? ((Player) target).attacking : false;
    }

    public static void drawPlayer(Object target, Object arg) {
        if (ProxyHelper.getMode() > 0) {
            ((Player) target).draw((DrawCanvas) arg);
        }
    }

    public static Animation getSceneryAnimation() {
        return LookupUtil.getFlag() >= 0 ? Scenery.animation : null;
    }

    public static void drawScoreBoard(Object target, Object arg) {
        if (GameUtils.getLimit() > 0) {
            ((ScoreBoard) target).draw((DrawCanvas) arg);
        }
    }

    public static long getSessionStartTime() {
        return Bridge.getStatus() < 0 ? Session.startTime : 0L;
    }

    /**
     * The skill is cast to Skill before useSkill; with PlatformHelpers.getMode() below 0 the
     * player does nothing.
     */
    public static void usePlayerSkill(Object target, Object arg) {
        if (PlatformHelpers.getMode() >= 0) {
            ((Player) target).useSkill((Skill) arg);
        }
    }

    public static Store getStore() {
        return currentState() <= 0 ? Store.getInstance() : null;
    }

    public static String getText5() {
        return Helpers.getState() < 0 ? StringConfig.text5 : null;
    }

    /**
     * Returns the removed value from ObjectMap.remove; null can mean no entry, a null value or a
     * failed guard.
     */
    public static Object removeFromMap(Object target, Object arg) {
        return ProxyHelper.getMode() >= 0 ? ((ObjectMap) target).remove(arg) : null;
    }

    public static int getPlayerLevel(Object target) {
        return LookupUtil.getFlag() > 0 ? ((Player) target).getLevel() : 0;
    }

    public static void addTab(Object target, int i, Object arg, Object arg2) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((TabBar) target).add(i, (Callback) arg, (String) arg2);
        }
    }

    /**
     * Returns a boxed Boolean: TRUE when the phase is negative, otherwise null, so unboxing the
     * result into a boolean throws NullPointerException once the phase is 0 or more.
     */
    public static Boolean getTrue() {
        return Clock.getPhase() < 0 ? Boolean.TRUE : null;
    }

    public static SaveData getSaveData() {
        return Helpers.getState() < 0 ? SaveData.getInstance() : null;
    }

    public static boolean isGamePaused(Object target) {
        return Bridge.getStatus() <= 0 ? ((Game) target).isPaused() : false;
    }

    public static void resetPlayer(Object target) {
        if (LookupUtil.getFlag() > 0) {
            ((Player) target).reset();
        }
    }

    public static ItemVector getInventoryItems(Object target) {
        return Helpers.getState() <= 0 ? ((Inventory) target).items : null;
    }

    /**
     * Looks the unit up by its byte code through Game.unitFor; only a strictly positive
     * ProxyHelper.getMode() lets the lookup run.
     */
    public static Unit getUnitFor(byte b) {
        return ProxyHelper.getMode() > 0 ? Game.unitFor(b) : null;
    }

    public static boolean isSoundOn() {
        return Clock.getPhase() < 0 ? Settings.soundOn : false;
    }

    public static DataInputStream getNetInput(Object target) {
        return GameUtils.getLimit() >= 0 ? ((NetLink) target).getInput() : null;
    }

    public static void writePacketShort(Object target, int i) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((PacketWriter) target).writeShort(i);
        }
    }

    /**
     * Passes six int arguments on in order to ListScreen.drawRegion; no clipping or range check
     * happens here.
     */
    public static void drawListRegion(Object target, Object arg, int i, int j, int k, int m, int n, int p) {
        if (ProxyHelper.getMode() > 0) {
            ((ListScreen) target).drawRegion((DrawCanvas) arg, i, j, k, m, n, p);
        }
    }

    public static BitmapWrapper getShadowImage() {
        return currentState() <= 0 ? Player.shadowImage : null;
    }

    public static void drawHud(Object target, Object arg) {
        if (currentState() <= 0) {
            ((Hud) target).draw((DrawCanvas) arg);
        }
    }

    public static String getText6() {
        return ProxyHelper.getMode() > 0 ? StringConfig.text6 : null;
    }

    /**
     * UUID.toString gives the 36-character form of five hex groups joined by hyphens (8-4-4-4-12).
     */
    public static String uuidToString(Object target) {
        return GameUtils.getLimit() > 0 ? ((UUID) target).toString() : null;
    }

    public static byte getMessageType(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((Message) target).type : (byte) 0;
    }

    /**
     * A static controller call: it sets the shared GameController state with no instance involved,
     * so every screen sees the change.
     */
    public static void setControllerState(int i) {
        if (ParcelHelpers.getTier() <= 0) {
            GameController.setState(i);
        }
    }

    public static ItemVector getListEntries(Object target) {
        return Helpers.getState() < 0 ? ((ListScreen) target).entries : null;
    }

    /**
     * Writes the string only when ParcelHelpers.getTier() is strictly negative, while
     * writePacketInt, writePacketShort and writePacketText use other guards, so one packet's
     * fields can be written or skipped independently.
     */
    public static void writePacketString(Object target, Object arg) {
        if (ParcelHelpers.getTier() < 0) {
            ((PacketWriter) target).writeString((String) arg);
        }
    }

    public static String getText7() {
        return GameUtils.getLimit() >= 0 ? StringConfig.text7 : null;
    }

    public static boolean isGameSoundEnabled() {
        return LookupUtil.getFlag() >= 0 ? Game.soundEnabled : false;
    }

    /**
     * Uses the _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() guard, while scaleY uses Bridge.getStatus(), so one
     * axis can scale while the other returns 0.
     */
    public static int scaleX(int i) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Scaler.scaleX(i) : 0;
    }

    public static boolean isRequestDone(Object target) {
        return Helpers.getState() < 0 ? ((Request) target).done : false;
    }

    /**
     * java.util.Vector.removeElement removes only the first element equal to arg and shifts the
     * later ones down; it returns true when one was found.
     */
    public static boolean removeElement(Object target, Object arg) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((java.util.Vector<?>) target).removeElement(arg) : false;
    }

    public static String getListTitle() {
        return currentState() <= 0 ? ListScreen.title : null;
    }

    public static String[] getTextList2() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? StringConfig.textList2 : null;
    }

    public static int getTargetDistance(Object target) {
        return currentState() <= 0 ? ((Target) target).distance : 0;
    }

    public static Scene getRoomScene(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Room) target).scene : null;
    }

    public static void stopPlayer(Object target) {
        if (Clock.getPhase() <= 0) {
            ((Player) target).stop();
        }
    }

    /**
     * Context.getFilesDir gives the app's private files directory; openFileInput reads from that
     * same directory.
     */
    public static File getFilesDir(Object target) {
        return currentState() <= 0 ? ((Context) target).getFilesDir() : null;
    }

    public static int getSceneTileSize() {
        return ParcelHelpers.getTier() <= 0 ? Scene.tileSize : 0;
    }

    /**
     * A static render call: the canvas, text and style arrive as Object and are cast, the four
     * ints pass through unchanged.
     */
    public static void drawText(Object target, Object arg, int i, int j, int k, int m, Object arg2) {
        if (Clock.getPhase() <= 0) {
            TextRenderer.drawText((DrawCanvas) target, (String) arg, i, j, k, m, (TextStyle) arg2);
        }
    }

    public static int getHudHeight() {
        return currentState() <= 0 ? Hud.height : 0;
    }

    /**
     * Sets tile k at (i, j) in the shared World only when ParcelHelpers.getTier() is strictly
     * negative; at 0 the write is skipped silently.
     */
    public static void setWorldTile(int i, int j, int k) {
        if (ParcelHelpers.getTier() < 0) {
            World.setTile(i, j, k);
        }
    }

    public static String[] getListLabels(Object target) {
        return Bridge.getStatus() < 0 ? ((ListScreen) target).labels : null;
    }

    public static BitmapWrapper getSessionImage() {
        return currentState() <= 0 ? Session.defaultImage : null;
    }

    public static boolean isPlayerAlive(Object target) {
        return GameUtils.getLimit() > 0 ? ((Player) target).isAlive() : false;
    }

    public static void writePacketByte(Object target, byte b) {
        if (PlatformHelpers.getMode() >= 0) {
            ((PacketWriter) target).writeByte(b);
        }
    }

    public static void setEditorActionListener(Object target, Object arg) {
        if (GameHelper.getCode() < 0) {
            ((TextView) target).setOnEditorActionListener((TextView.OnEditorActionListener) arg);
        }
    }

    public static int getWorldTile(int i) {
        return PlatformHelpers.getMode() >= 0 ? World.tileAt(i) : 0;
    }

    public static BitmapWrapper getPanelBackground() {
        return GameUtils.getLimit() > 0 ? Panel.background : null;
    }

    public static String getText8() {
        return PlatformHelpers.getMode() >= 0 ? StringConfig.text8 : null;
    }

    public static BitmapWrapper getSheetImage() {
        return ParcelHelpers.getTier() < 0 ? Sheet.image : null;
    }

    /**
     * Forwards the target coordinates and both flags unchanged to Player.moveTo.
     */
    public static void movePlayer(Object target, int i, int j, boolean flag, boolean flag2) {
        if (ProxyHelper.getMode() >= 0) {
            ((Player) target).moveTo(i, j, flag, flag2);
        }
    }

    public static boolean isSessionConnected() {
        return currentState() < 0 ? Session.connected : false;
    }

    /** Decodes a hex-like encoded string, XOR-ing the bytes with a generated key. */
    public static String decode(String s) {
        int i = 0;
        String alphabet = StringHelpers.emptyString();
        String key = StringHelpers.emptyString();
        // Builds two strings over fifteen rounds: alphabet gains one number per round and key
        // gains one random digit value XOR-ed with the round number.
        for (int n = 0; n < 15; n++) {
            alphabet = StringHelpers.bufferToString(Helpers.appendToBuffer(Helpers.appendToBuffer(new StringBuffer(),
                    alphabet), StringHelpers.intToString(n)));
            key = StringHelpers.bufferToString(StringHelpers.appendInt(Helpers.appendToBuffer(new StringBuffer(),
                    key), (int) (PlatformHelpers.nextRandom() * 10) ^ n));
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(GameHelper.lengthOf(s) / 2);
        while (GameHelper.lengthOf(s) > 0) {
            Helpers.writeByte(stream,
                    indexOfChar(alphabet, charAt(s, -2)) << 4 | indexOfChar(alphabet, charAt(s, -1)));
        }
        byte[] bs = ParcelHelpers.toByteArray(stream);
        int length = bs.length;
        int keyLength = GameHelper.lengthOf(key);
        // XORs each decoded byte with the key character at position i modulo the key length, so
        // the key repeats: with a key of four characters, bytes 0, 4 and 8 share key character 0.
        for (; i < length; i++) {
            bs[i] ^= charAt(key, i % keyLength);
        }
        // new String(byte[]) uses the platform default charset to turn the bytes into text.
        return new String(bs);
    }

    public static int getPositionX(Object target) {
        return currentState() <= 0 ? ((Position) target).x : 0;
    }

    /**
     * JSONObject.optLong returns defaultValue when the key is missing or not a number; a failed
     * LookupUtil test returns 0L, not defaultValue.
     */
    public static long optLong(Object target, Object arg, long defaultValue) {
        return LookupUtil.getFlag() > 0 ? ((JSONObject) target).optLong((String) arg, defaultValue) : 0L;
    }

    public static int getImageWidth(Object target) {
        return Clock.getPhase() < 0 ? DrawCanvas.imageWidth((BitmapWrapper) target) : 0;
    }

    /**
     * String.indexOf returns -1 when the character is absent, but the failed-guard result is 0,
     * which looks like a match at the first position; digit, indexOf and lookupNibble all forward
     * here.
     */
    public static int indexOfChar(Object target, int i) {
        return Clock.getPhase() < 0 ? ((String) target).indexOf(i) : 0;
    }

    /**
     * Passes the short request code straight to Requester.request.
     */
    public static void sendRequest(Object target, short s) {
        if (ProxyHelper.getMode() >= 0) {
            ((Requester) target).request(s);
        }
    }

    public static int getCursorIndex(Object target) {
        return Bridge.getStatus() <= 0 ? ((Cursor) target).index : 0;
    }

    public static boolean isGameOver(Object target) {
        return GameUtils.getLimit() > 0 ? ((Game) target).isOver() : false;
    }

    public static BitmapWrapper getHitImage() {
        return currentState() <= 0 ? Player.hitImage : null;
    }

    public static int getGameStage() {
        return Helpers.getState() <= 0 ? Game.stage : 0;
    }

    /**
     * Thread.interrupt sets the thread's interrupt flag and wakes it from sleep or wait with
     * InterruptedException; it does not stop the thread. stopThread forwards here.
     */
    public static void interruptThread(Object target) {
        if (ProxyHelper.getMode() > 0) {
            ((Thread) target).interrupt();
        }
    }

    public static void addPlayerToGame(Object target, Object arg) {
        if (ProxyHelper.getMode() >= 0) {
            ((Game) target).addPlayer((Player) arg);
        }
    }

    /**
     * Packet.toBytes is only called for a strictly positive PlatformHelpers.getMode();
     * encodePacket reaches the bytes through PacketEncoder with a different guard.
     */
    public static byte[] packetToBytes(Object target) {
        return PlatformHelpers.getMode() > 0 ? ((Packet) target).toBytes() : null;
    }

    public static String getText9() {
        return Clock.getPhase() <= 0 ? StringConfig.text9 : null;
    }

    public static int getShopSelection(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((Shop) target).selection : 0;
    }

    public static Player getOpponentPlayer(Object target) {
        return Bridge.getStatus() < 0 ? ((Opponent) target).player : null;
    }

    /**
     * Runs the static Game.restart for a strictly positive PlatformHelpers.getMode(), with no game
     * instance involved.
     */
    public static void restartGame() {
        if (PlatformHelpers.getMode() > 0) {
            Game.restart();
        }
    }

    public static boolean canPlaceUnit(Object target, Object arg) {
        return Bridge.getStatus() <= 0 ? ((Game) target).canPlace((Unit) arg) : false;
    }

    public static int getUnitHp(Object target) {
        return PlatformHelpers.getMode() > 0 ? ((Unit) target).hp : 0;
    }

    public static BitmapWrapper getLogoImage() {
        return LookupUtil.getFlag() >= 0 ? Game.logoImage : null;
    }

    public static byte[] getSaveBytes(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((SaveData) target).data : null;
    }

    /**
     * Sets the TextView's Typeface; LookupUtil.getFlag() of 0 still passes here, while refreshView
     * at 0 does not.
     */
    public static void setTypeface(Object target, Object arg) {
        if (LookupUtil.getFlag() >= 0) {
            ((TextView) target).setTypeface((Typeface) arg);
        }
    }

    public static void updateEffect(Object target) {
        if (GameHelper.getCode() < 0) {
            ((Effect) target).update();
        }
    }

    public static void writePacketText(Object target, Object arg) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((PacketWriter) target).writeText((String) arg);
        }
    }

    public static String getText10() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? StringConfig.text10 : null;
    }

    public static void closeMessageBox(Object target) {
        if (LookupUtil.getFlag() > 0) {
            MessageBox.close((MessageBox) target);
        }
    }

    public static String getText11() {
        return Helpers.getState() <= 0 ? StringConfig.text11 : null;
    }

    public static void scrollListDown(Object target) {
        if (currentState() < 0) {
            ((ListScreen) target).scrollDown();
        }
    }

    public static ItemVector getPlayerEffects(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Player) target).effects : null;
    }

    public static TextStyle getNormalStyle() {
        return Helpers.getState() <= 0 ? TextStyle.normal : null;
    }

    public static int getPlayerSpeed(Object target) {
        return ProxyHelper.getMode() > 0 ? ((Player) target).speed : 0;
    }

    /**
     * Context.openFileInput throws FileNotFoundException when the named file does not exist in the
     * app's files directory; a failed currentState test returns null without throwing.
     */
    public static FileInputStream openFileInput(Object target, Object arg) throws FileNotFoundException {
        return currentState() <= 0 ? ((Context) target).openFileInput((String) arg) : null;
    }

    public static Player getTeamLeader(Object target) {
        return LookupUtil.getFlag() >= 0 ? ((Team) target).leader : null;
    }

    public static String getText12() {
        return LookupUtil.getFlag() > 0 ? StringConfig.text12 : null;
    }

    public static ItemInfo getPlayerEquipment(Object target) {
        return LookupUtil.getFlag() > 0 ? ((Player) target).equipment : null;
    }

    public static int getUnitAttack(Object target) {
        return PlatformHelpers.getMode() > 0 ? ((Unit) target).attack : 0;
    }

    public static Quest[] getGameQuests(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Game) target).quests : null;
    }

    public static void startWorker(Object target) {
        if (PlatformHelpers.getMode() > 0) {
            ((Worker) target).start();
        }
    }

    public static BitmapWrapper getMenuImage() {
        return Clock.getPhase() <= 0 ? Game.menuImage : null;
    }

    public static String getText13() {
        return Helpers.getState() < 0 ? StringConfig.text13 : null;
    }

    /**
     * A static controller call with the text as the first argument; the flag is passed on
     * unchanged.
     */
    public static void showControllerText(Object target, boolean flag) {
        if (LookupUtil.getFlag() > 0) {
            GameController.showText((String) target, flag);
        }
    }

    /**
     * Calls MainActivity.setState with the int and the GameEditText; attachView, sendToScreen and
     * sendEvent all forward here and so share the currentState() test.
     */
    public static void showActivityInput(Object target, int i, Object arg) {
        if (currentState() <= 0) {
            ((MainActivity) target).setState(i, (GameEditText) arg);
        }
    }

    public static int[] getLevelTable() {
        return Helpers.getState() < 0 ? Tables.levels : null;
    }

    public static ChatBox getChatBox() {
        return Bridge.getStatus() < 0 ? GameController.chat : null;
    }

    public static int getUnitX(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((Unit) target).tileX : 0;
    }

    public static void sendResult(Object target, int i, Object arg) {
        if (GameHelper.getCode() < 0) {
            ((ResultReceiver) target).send(i, (Bundle) arg);
        }
    }

    /**
     * Plays sound id i through the static SoundManager2.play; playSound(GameScreen2, int, int)
     * reaches the same call under the mode() guard.
     */
    public static void playSound(int i) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            SoundManager2.play(i);
        }
    }

    public static void drawButton(Object target, Object arg, int i, int j, int k, int m, int n) {
        if (GameHelper.getCode() < 0) {
            ((Button) target).draw((DrawCanvas) arg, i, j, k, m, n);
        }
    }

    public static boolean isSceneVisible(Object target) {
        return GameHelper.getCode() < 0 ? ((Scene) target).visible : false;
    }

    public static ItemVector getShopItems() {
        return ParcelHelpers.getTier() <= 0 ? Shop.items : null;
    }

    /**
     * Reads the account name through getName(), only for a strictly negative Clock.getPhase();
     * getAccountId uses ProxyHelper instead, so name and id can disagree.
     */
    public static String getAccountName(Object target) {
        return Clock.getPhase() < 0 ? ((Account) target).getName() : null;
    }

    public static void updateController(Object target) {
        if (GameUtils.getLimit() >= 0) {
            ((Controller) target).update();
        }
    }

    /** Builds a string from {@code length} shorts starting at {@code offset}, each XOR-ed with {@code key}. */
    public static String xorDecode(short[] data, int offset, int length, int key) {
        // new char[length] throws NegativeArraySizeException for a negative length; a length of 0
        // gives an empty string.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each short is XOR-ed with key and cut to a 16-bit char; for example data {73, 104}
            // with key 1 gives {72, 105}, which reads "Hi". An offset plus length past the array
            // end throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (data[offset + index] ^ key);
        }
        return new String(chars);
    }

    public static boolean isDebug() {
        return PlatformHelpers.getMode() >= 0 ? Flags.debug : false;
    }

    public static int[] getHighScores() {
        return Clock.getPhase() < 0 ? Game.highScores : null;
    }

    public static Panel getSessionPanel(Object target) {
        return ParcelHelpers.getTier() < 0 ? ((Session) target).panel : null;
    }

    public static int getAnimationFrame(Object target) {
        return Clock.getPhase() <= 0 ? ((Animation) target).frame : 0;
    }

    public static ItemVector getListSelected(Object target) {
        return Helpers.getState() <= 0 ? ((ListScreen) target).selected : null;
    }

    public static short getItemId(Object target) {
        return GameHelper.getCode() <= 0 ? ((Item) target).id : (short) 0;
    }

    /**
     * Bitmap.CompressFormat.PNG is lossless, so a compress quality value has no effect on it;
     * compressFormat returns the same value under the mode() guard.
     */
    public static Bitmap.CompressFormat getPngFormat() {
        return Bridge.getStatus() < 0 ? Bitmap.CompressFormat.PNG : null;
    }

    /**
     * Stops all sounds through the static SoundManager2.stopAll, only for a strictly negative
     * currentState().
     */
    public static void stopAllSounds() {
        if (currentState() < 0) {
            SoundManager2.stopAll();
        }
    }

    public static String getText14() {
        return ProxyHelper.getMode() >= 0 ? StringConfig.text14 : null;
    }

    public static boolean isSaveLoaded(Object target) {
        return Bridge.getStatus() < 0 ? ((SaveData) target).loaded : false;
    }

    public static int[] getUnitPath(Object target) {
        return Clock.getPhase() < 0 ? ((Unit) target).path : null;
    }

    public static int getRendererWidth() {
        return currentState() <= 0 ? Renderer.width : 0;
    }

    public static String getText15() {
        return LookupUtil.getFlag() > 0 ? StringConfig.text15 : null;
    }

    public static void pauseGame(Object target) {
        if (Bridge.getStatus() < 0) {
            ((Game) target).pause();
        }
    }

    /**
     * XORs a fixed constant with the code PlatformHelpers.lookupCode finds for the given string;
     * only the sign of the result matters to the wrappers that test currentState(), so changing
     * either side can flip every one of them at once.
     */
    public static int currentState() {
        return 0xffe558a0 ^ PlatformHelpers.lookupCode("\u06df\u06e2\u06e8");
    }

    public static void updateAnimation(Object target) {
        if (ParcelHelpers.getTier() <= 0) {
            ((Animation) target).update();
        }
    }

    public static int[] getListValues(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((ListScreen) target).values : null;
    }

    public static Account getCurrentAccount() {
        return PlatformHelpers.getMode() > 0 ? Account.current : null;
    }

    public static void openMenu(Object target) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((Menu) target).open();
        }
    }

    public static void drawTabBar(Object target, Object arg) {
        if (GameHelper.getCode() <= 0) {
            ((TabBar) target).draw((DrawCanvas) arg);
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, the same as the failed-guard result.
     */
    public static int getBundleInt(Object target, Object arg) {
        return Helpers.getState() < 0 ? ((Bundle) target).getInt((String) arg) : 0;
    }

    /**
     * Display.getWidth gives the display width in pixels; getDisplayWidth answers 0 when
     * Helpers.getState() is zero or above.
     */
    public static int getDisplayWidth(Object target) {
        return Helpers.getState() < 0 ? ((Display) target).getWidth() : 0;
    }

    public static void setFocusable(Object target, boolean flag) {
        if (GameUtils.getLimit() > 0) {
            ((View) target).setFocusable(flag);
        }
    }

    /**
     * StringBuilder.append returns the same builder, so the result can be chained; a null string
     * appends the four characters "null". append, appendPart, appendStr, appendText and appendTo
     * all forward here.
     */
    public static StringBuilder appendString(Object target, Object arg) {
        return ProxyHelper.getMode() > 0 ? ((StringBuilder) target).append((String) arg) : null;
    }

    public static Animation getMessageBoxAnimation(Object target) {
        return Helpers.getState() <= 0 ? ((MessageBox) target).animation : null;
    }

    public static int getListPageSize(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((ListScreen) target).pageSize : 0;
    }

    public static int[][] getFrameTable() {
        return GameUtils.getLimit() >= 0 ? Player.frameTable : null;
    }

    public static short getMessageCode(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((Message) target).code : (short) 0;
    }

    /**
     * Paint.getTextBounds measures characters i (inclusive) to j (exclusive) and writes the box
     * into the Rect passed as arg2; nothing is returned, and the Rect keeps its old values when
     * the guard fails.
     */
    public static void getTextBounds(Object target, Object arg, int i, int j, Object arg2) {
        if (PlatformHelpers.getMode() > 0) {
            ((Paint) target).getTextBounds((String) arg, i, j, (Rect) arg2);
        }
    }

    public static void playerJump(Object target) {
        if (Clock.getPhase() <= 0) {
            ((Player) target).jump();
        }
    }

    public static int getPlayerMaxHealth(Object target) {
        return ParcelHelpers.getTier() < 0 ? ((Player) target).getMaxHealth() : 0;
    }

    /**
     * Double.isNaN is the only reliable NaN test, since NaN != NaN; checkValue(double) and trace
     * forward here.
     */
    public static boolean isNaN(double value) {
        return ProxyHelper.getMode() >= 0 ? Double.isNaN(value) : false;
    }

    public static int getSelectorRow(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Selector) target).row : 0;
    }

    /**
     * ArrayList.add returns true whenever it runs, so false here means only that the ProxyHelper
     * guard failed.
     */
    public static boolean addToList(Object target, Object arg) {
        return ProxyHelper.getMode() >= 0 ? ((ArrayList) target).add(arg) : false;
    }

    public static int getGameMode() {
        return Bridge.getStatus() <= 0 ? Game.mode : 0;
    }

    public static int[] getGridCells(Object target) {
        return GameUtils.getLimit() > 0 ? ((Grid) target).cells : null;
    }

    public static int getGameRound(Object target) {
        return GameHelper.getCode() < 0 ? ((Game) target).round : 0;
    }

    public static String getProductId(Object target) {
        return GameHelper.getCode() < 0 ? ((Secret) target).productId : null;
    }

    public static void drawPlayerAt(Object target, Object arg, int i, int j, int k) {
        if (GameHelper.getCode() < 0) {
            ((Player) target).drawAt((DrawCanvas) arg, i, j, k);
        }
    }

    public static void showGameMessage(Object target, Object arg, Object arg2, Object arg3) {
        if (ProxyHelper.getMode() >= 0) {
            ((Game) target).showMessage((String) arg, (Animation) arg2, (Animation) arg3);
        }
    }

    public static ItemVector getOwnedItems() {
        return Helpers.getState() <= 0 ? Shop.owned : null;
    }

    public static int getRendererColor(Object target) {
        return GameHelper.getCode() <= 0 ? ((Renderer) target).getColor() : 0;
    }

    /**
     * Reads GameController.frameCount under the _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() guard; getFrameCount
     * reads the same field under Helpers.getState(), and getTick and getTickCount forward here.
     */
    public static int getClockTick() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? GameController.frameCount : 0;
    }

    public static GameEditText getActivityEditText() {
        return GameUtils.getLimit() >= 0 ? MainActivity.editText : null;
    }

    public static String getText16() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? StringConfig.text16 : null;
    }

    public static void resetSession(Object target) {
        if (currentState() <= 0) {
            ((Session) target).reset();
        }
    }

    public static BitmapWrapper getPanelImage() {
        return Helpers.getState() <= 0 ? Game.panelImage : null;
    }

    public static BitmapWrapper getListFrameImage() {
        return currentState() < 0 ? ListScreen.frameImage : null;
    }

    public static int getShopCount(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Shop) target).count : 0;
    }

    public static void setTextColor(Object target, int i) {
        if (Helpers.getState() <= 0) {
            ((TextView) target).setTextColor(i);
        }
    }

    public static int getSizeWidth(Object target) {
        return GameHelper.getCode() < 0 ? ((Size) target).width : 0;
    }

    public static TextStyle getTitleStyle() {
        return ParcelHelpers.getTier() < 0 ? TextStyle.title : null;
    }

    public static byte getCommandType(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Command) target).type : (byte) 0;
    }

    public static void selectEntry(Object target, Object arg) {
        if (currentState() < 0) {
            ((ListScreen) target).select((Entry) arg);
        }
    }

    public static int getPlayerFrame(Object target) {
        return Bridge.getStatus() < 0 ? ((Player) target).frame : 0;
    }

    public static void removeView(Object target, Object arg) {
        if (Clock.getPhase() < 0) {
            ((ViewGroup) target).removeView((View) arg);
        }
    }

    public static int[] getUnlocked() {
        return Bridge.getStatus() < 0 ? Game.unlocked : null;
    }

    public static int getConnectionTimeout() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Connection.timeout : 0;
    }

    public static int getControllerState() {
        return GameUtils.getLimit() > 0 ? GameController.state : 0;
    }

    public static int getUpKey() {
        return Helpers.getState() <= 0 ? Controller.upKey : 0;
    }

    /**
     * Date.getTime gives milliseconds since the Unix epoch.
     */
    public static long getTime(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Date) target).getTime() : 0L;
    }

    public static int getCameraOffset(Object target) {
        return ProxyHelper.getMode() > 0 ? ((Camera) target).offset : 0;
    }

    public static boolean isOnline() {
        return ProxyHelper.getMode() > 0 ? Game.online : false;
    }

    public static void tickGame(Object target) {
        if (LookupUtil.getFlag() >= 0) {
            ((Game) target).tick();
        }
    }

    /**
     * Passes the Bitmap and eight ints on in order to Renderer.drawBitmap.
     */
    public static void drawBitmap(Object target, Object arg, int i, int j, int k, int m, int n, int p, int q, int r) {
        if (GameHelper.getCode() < 0) {
            ((Renderer) target).drawBitmap((Bitmap) arg, i, j, k, m, n, p, q, r);
        }
    }

    public static String getText17() {
        return ProxyHelper.getMode() >= 0 ? StringConfig.text17 : null;
    }

    public static TextStyle getSmallStyle() {
        return ParcelHelpers.getTier() <= 0 ? TextStyle.small : null;
    }

    public static int getResponseCode(Object target, Object arg) {
        // Asks BillingHelper for the response code stored in the Bundle under the given key.
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? BillingHelper.getResponseCode((Bundle) target, (String) arg) : 0;
    }

    public static byte[] encodePacket(Object target) {
        return ProxyHelper.getMode() >= 0 ? PacketEncoder.encode((Packet) target) : null;
    }

    public static int getSceneLevel(Object target) {
        return Helpers.getState() < 0 ? ((Scene) target).level : 0;
    }

    public static BitmapWrapper getButtonImage() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Game.buttonImage : null;
    }

    /**
     * Parcel.writeParcelable writes the object's class name and then its contents, with flags i
     * passed on to its writeToParcel.
     */
    public static void writeParcelable(Object target, Object arg, int i) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((Parcel) target).writeParcelable((Parcelable) arg, i);
        }
    }

    public static int getPositionY(Object target) {
        return currentState() < 0 ? ((Position) target).y : 0;
    }

    public static int getInventoryCapacity(Object target) {
        return LookupUtil.getFlag() >= 0 ? ((Inventory) target).capacity : 0;
    }

    public static int getWorldWidth() {
        return ParcelHelpers.getTier() < 0 ? World.width : 0;
    }

    public static void initCipher(Object target, int i, Object arg, Object arg2) {
        try {
            // Cipher.init sets the mode in i (such as Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE),
            // the key and the parameters; it must run before any update or doFinal on that cipher.
            if (currentState() <= 0) {
                ((Cipher) target).init(i, (Key) arg, (AlgorithmParameterSpec) arg2);
            }
        } catch (Throwable undeclared) {
            // Checked key and parameter exceptions from Cipher.init escape through rethrow without
            // a throws clause on this method.
            throw rethrow(undeclared);
        }
    }

    public static void showToast(Object target) {
        if (LookupUtil.getFlag() >= 0) {
            Toasts.show((String) target);
        }
    }

    /**
     * Context.unbindService throws IllegalArgumentException for a connection that is not bound, so
     * it pairs with a bindService that returned true.
     */
    public static void unbindService(Object target, Object arg) {
        if (Bridge.getStatus() <= 0) {
            ((Context) target).unbindService((ServiceConnection) arg);
        }
    }

    public static int getDownKey() {
        return Clock.getPhase() <= 0 ? Controller.downKey : 0;
    }

    public static int getRangeMax(Object target) {
        return Helpers.getState() <= 0 ? ((Range) target).max : 0;
    }

    public static int getLeftKey() {
        return LookupUtil.getFlag() >= 0 ? Controller.leftKey : 0;
    }

    /**
     * Color.rgb packs the channels with full alpha; for example rgb(255, 128, 0) gives 0xFFFF8000.
     * The failed-guard 0 is fully transparent black. makeColor forwards here.
     */
    public static int rgb(int i, int j, int k) {
        return PlatformHelpers.getMode() >= 0 ? Color.rgb(i, j, k) : 0;
    }

    public static int getOpponentId(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Opponent) target).id : 0;
    }

    public static void drawControllerFrame(Object target, int i, int j, int k, int m, int n, int p) {
        if (Clock.getPhase() <= 0) {
            GameController.drawFrame((DrawCanvas) target, i, j, k, m, n, p);
        }
    }

    public static ItemVector getGameMessages() {
        return currentState() < 0 ? Game.messages : null;
    }

    public static void startJob(Object target) {
        if (PlatformHelpers.getMode() > 0) {
            ((Job) target).start();
        }
    }

    public static int getNetStatus() {
        return currentState() < 0 ? NetState.status : 0;
    }

    public static Client getNetClient() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? NetState.client : null;
    }

    public static int scaleY(int i) {
        return Bridge.getStatus() < 0 ? Scaler.scaleY(i) : 0;
    }

    public static int getGraphicsColor(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((DrawCanvas) target).getColor() : 0;
    }

    public static String getText18() {
        return ProxyHelper.getMode() >= 0 ? StringConfig.text18 : null;
    }

    public static int getListTop(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((ListScreen) target).top : 0;
    }

    public static String getAccountId(Object target) {
        return ProxyHelper.getMode() > 0 ? ((Account) target).getId() : null;
    }

    public static int getDelayTicks(Object target) {
        return PlatformHelpers.getMode() > 0 ? ((Delay) target).ticks : 0;
    }

    public static void paintList(Object target, Object arg) {
        if (PlatformHelpers.getMode() >= 0) {
            ((ListScreen) target).paint((DrawCanvas) arg);
        }
    }

    public static boolean isLobbyOpen() {
        return LookupUtil.getFlag() > 0 ? Lobby.open : false;
    }

    public static void killPlayer(Object target) {
        if (currentState() <= 0) {
            ((Player) target).die();
        }
    }

    public static void showControllerMessage(Object target) {
        if (Clock.getPhase() <= 0) {
            GameController.showMessage((String) target);
        }
    }

    /**
     * SharedPreferences.Editor.commit writes synchronously and returns whether the write
     * succeeded; false also comes back when PlatformHelpers.getMode() is negative.
     */
    public static boolean commitEditor(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((SharedPreferences.Editor) target).commit() : false;
    }

    public static int[] getSheetFrames(Object target) {
        return Helpers.getState() <= 0 ? ((Sheet) target).frames : null;
    }

    public static String getMessageText(Object target) {
        return Helpers.getState() < 0 ? ((Message) target).text : null;
    }

    public static int getPlayerWidth(Object target) {
        return Clock.getPhase() < 0 ? ((Player) target).width : 0;
    }

    public static Connection getControllerConnection() {
        return Bridge.getStatus() <= 0 ? GameController.connection : null;
    }

    public static boolean isPlayerSelected(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Player) target).selected : false;
    }

    public static SceneConfig getSceneConfig() {
        return Clock.getPhase() < 0 ? Scene.config : null;
    }

    public static boolean isMusicPlaying() {
        return GameHelper.getCode() < 0 ? Music.playing : false;
    }

    public static int getUnitY(Object target) {
        return GameUtils.getLimit() > 0 ? ((Unit) target).tileY : 0;
    }

    public static String getText19() {
        return LookupUtil.getFlag() >= 0 ? StringConfig.text19 : null;
    }

    public static void closeList(Object target) {
        if (ParcelHelpers.getTier() < 0) {
            ((ListScreen) target).close();
        }
    }

    public static void runLoader(Object target) {
        if (LookupUtil.getFlag() > 0) {
            ((Loader) target).load();
        }
    }

    /**
     * PrintStream.println writes the string and a line separator; a null String prints "null".
     */
    public static void println(Object target, Object arg) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((PrintStream) target).println((String) arg);
        }
    }

    public static void openList(Object target) {
        if (currentState() <= 0) {
            ((ListScreen) target).open();
        }
    }

    public static int getEntryId(Object target) {
        return Helpers.getState() < 0 ? ((Entry) target).id : 0;
    }

    public static Grid getUnitGrid() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Unit.grid() : null;
    }

    public static String getText20() {
        return Bridge.getStatus() <= 0 ? StringConfig.text20 : null;
    }

    public static int getHudWidth() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? Hud.width : 0;
    }

    public static BitmapWrapper[] getControllerImages() {
        return PlatformHelpers.getMode() >= 0 ? GameController.images : null;
    }

    public static void resetController(Object target) {
        if (currentState() <= 0) {
            ((Controller) target).reset();
        }
    }

    public static int getRewardAmount(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Reward) target).amount : 0;
    }

    public static int getSheetCount(Object target) {
        return LookupUtil.getFlag() >= 0 ? ((Sheet) target).count : 0;
    }

    public static String getText21() {
        return Clock.getPhase() <= 0 ? StringConfig.text21 : null;
    }

    public static void writePacketBytePair(Object target, byte b, byte b2) {
        if (Bridge.getStatus() < 0) {
            ((PacketWriter) target).writeBytePair(b, b2);
        }
    }

    public static SceneConfig getGameConfig() {
        return LookupUtil.getFlag() >= 0 ? Game.config : null;
    }

    public static void playTrack(Object target) {
        if (GameUtils.getLimit() > 0) {
            ((Track) target).play();
        }
    }

    public static Player getTargetPlayer(Object target) {
        return Bridge.getStatus() <= 0 ? ((Target) target).player : null;
    }

    public static void initScenery() {
        if (ProxyHelper.getMode() >= 0) {
            Scenery.init();
        }
    }

    public static void printStackTrace(Object target) {
        if (PlatformHelpers.getMode() > 0) {
            ((Exception) target).printStackTrace();
        }
    }

    public static int getSizeHeight(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Size) target).height : 0;
    }

    public static int getWorldHeight() {
        return ParcelHelpers.getTier() <= 0 ? World.height : 0;
    }

    public static int getRendererAlpha(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Renderer) target).alpha : 0;
    }

    public static void clearPlayer(Object target) {
        if (GameUtils.getLimit() > 0) {
            ((Player) target).clear();
        }
    }

    public static void clearGrid(Object target) {
        if (GameUtils.getLimit() > 0) {
            ((Grid) target).clear();
        }
    }

    public static String getText22() {
        return PlatformHelpers.getMode() >= 0 ? StringConfig.text22 : null;
    }

    public static String getText23() {
        return Clock.getPhase() <= 0 ? StringConfig.text23 : null;
    }

    /**
     * Color.colorToHSV fills entries 0, 1 and 2 of the float array with hue (0 to 360), saturation
     * and value (0 to 1); the array keeps its old values when the guard is zero or below.
     */
    public static void colorToHSV(int i, Object target) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            Color.colorToHSV(i, (float[]) target);
        }
    }

    public static int[] getGameScores(Object target) {
        return Helpers.getState() <= 0 ? ((Game) target).scores : null;
    }

    /**
     * Unlike writeStreamInt, this declares IOException, so callers must handle it; closeOutput
     * forwards here.
     */
    public static void closeStream(Object target) throws IOException {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0) {
            ((OutputStream) target).close();
        }
    }

    public static String getConfigValue(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Config) target).value : null;
    }

    public static boolean isMusicOn() {
        return Clock.getPhase() < 0 ? Settings.musicOn : false;
    }

    /**
     * TextUtils.isEmpty is true for null or a zero-length sequence, but a failed guard answers
     * false even for null, so the text then counts as not empty.
     */
    public static boolean isEmpty(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? TextUtils.isEmpty((CharSequence) target) : false;
    }

    /**
     * InputStream.mark lets up to i bytes be read before reset can return to this point; streams
     * whose markSupported is false ignore it.
     */
    public static void markStream(Object target, int i) {
        if (GameUtils.getLimit() >= 0) {
            ((InputStream) target).mark(i);
        }
    }

    public static void refreshLobby() {
        if (ProxyHelper.getMode() > 0) {
            Lobby.refresh();
        }
    }

    public static long getPlayerLastAction(Object target) {
        return Bridge.getStatus() < 0 ? ((Player) target).lastAction : 0L;
    }

    /**
     * FileInputStream.read fills the array and returns the count read, or -1 at end of file; the
     * failed-guard 0 looks like a read that returned nothing. read forwards here.
     */
    public static int readFile(Object target, Object arg) throws IOException {
        return ParcelHelpers.getTier() < 0 ? ((FileInputStream) target).read((byte[]) arg) : 0;
    }

    public static String getText24() {
        return PlatformHelpers.getMode() > 0 ? StringConfig.text24 : null;
    }

    public static void pauseTrack(Object target) {
        if (GameHelper.getCode() <= 0) {
            ((Track) target).pause();
        }
    }

    /**
     * Loads music ids from the first array and sound ids from the second through
     * SoundManager2.loadSounds; dispatchIds forwards here, so it stays under the Clock.getPhase()
     * test rather than mode().
     */
    public static void loadAudio(Object target, Object arg) {
        if (Clock.getPhase() < 0) {
            SoundManager2.loadSounds((int[]) target, (int[]) arg);
        }
    }

    public static void refreshList(Object target) {
        if (LookupUtil.getFlag() >= 0) {
            ((ListScreen) target).refresh();
        }
    }

    public static int getSelectorColumn(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((Selector) target).column : 0;
    }

    public static boolean isGameStarted(Object target) {
        return Bridge.getStatus() < 0 ? ((Game) target).started : false;
    }

    public static int getListLeft(Object target) {
        return Bridge.getStatus() < 0 ? ((ListScreen) target).left : 0;
    }

    public static int getBoardScore(Object target) {
        return GameHelper.getCode() <= 0 ? ((ScoreBoard) target).score : 0;
    }

    public static void logDebug(Object target, Object arg) {
        if (currentState() < 0) {
            // Passes the tag and message to BillingHelper.logDebug only for a strictly negative
            // currentState(); log forwards here.
            BillingHelper.logDebug((String) target, (String) arg);
        }
    }

    public static BitmapWrapper getCursorImage() {
        return Helpers.getState() < 0 ? Game.cursorImage : null;
    }

    public static boolean isPlayerReady(Object target) {
        return ParcelHelpers.getTier() <= 0 ? ((Player) target).isReady() : false;
    }

    /**
     * Uses LookupUtil.getFlag() > 0, while getScreenHeight uses mode(); getScreenSize, widthLimit,
     * getLimitX and getRangeMax() forward here, so the width can read 0 while the height is real.
     */
    public static int getScreenWidth() {
        return LookupUtil.getFlag() > 0 ? ScreenInfo.width : 0;
    }

    public static Keyboard getKeyboard(Object target) {
        return currentState() <= 0 ? ((GameView) target).keyboard : null;
    }

    public static void updateUnit(Object target) {
        if (PlatformHelpers.getMode() > 0) {
            ((Unit) target).update();
        }
    }

    public static byte getDifficulty() {
        return Helpers.getState() <= 0 ? Game.difficulty : (byte) 0;
    }

    public static int getPlayerHeight(Object target) {
        return GameUtils.getLimit() >= 0 ? ((Player) target).height : 0;
    }

    public static Camera getSceneCamera(Object target) {
        return Helpers.getState() < 0 ? ((Scene) target).camera : null;
    }

    public static void applyMenuItem(Object target, Object arg, int i) {
        if (PlatformHelpers.getMode() > 0) {
            ((Player) target).applyMenuItem((MenuItem) arg, i);
        }
    }

    public static void loadPreferences(Object target, Object arg) {
        if (GameHelper.getCode() < 0) {
            ((Preferences) target).load((Context) arg);
        }
    }

    public static String getToken(Object target) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((Secret) target).token : null;
    }

    public static int getCount(Object target) {
        return Bridge.getStatus() < 0 ? ((Counter) target).count : 0;
    }

    public static int getVersionCode() {
        return Bridge.getStatus() < 0 ? Version.code() : 0;
    }

    public static void drawPanel(Object target, Object arg, boolean flag, int i, int j, int k, int m, int n, int p,
            Object arg2, Object arg3) {
        if (Bridge.getStatus() < 0) {
            ((Panel) target).draw((DrawCanvas) arg, flag, i, j, k, m, n, p, (String) arg2, (String) arg3);
        }
    }

    public static ItemVector getGamePlayers() {
        return Helpers.getState() < 0 ? Game.players : null;
    }

    public static int getUnitType(Object target) {
        return PlatformHelpers.getMode() >= 0 ? ((Unit) target).kind : 0;
    }

    public static String getText25() {
        return currentState() < 0 ? StringConfig.text25 : null;
    }

    /**
     * Socket.setKeepAlive sets SO_KEEPALIVE and throws SocketException if the socket is closed or
     * the option fails; setOption forwards here.
     */
    public static void setKeepAlive(Object target, boolean flag) throws SocketException {
        if (GameUtils.getLimit() >= 0) {
            ((Socket) target).setKeepAlive(flag);
        }
    }

    public static AssetManager getAssets(Object target) {
        return GameHelper.getCode() <= 0 ? ((Context) target).getAssets() : null;
    }

    public static String getEntryName(Object target) {
        return Helpers.getState() <= 0 ? ((Entry) target).name : null;
    }

    public static BitmapWrapper getIconImage() {
        return GameUtils.getLimit() > 0 ? Game.iconImage : null;
    }

    /**
     * Signature.update throws SignatureException unless the Signature was first set up with
     * initSign or initVerify.
     */
    public static void updateSignature(Object target, Object arg) throws SignatureException {
        if (GameUtils.getLimit() >= 0) {
            ((Signature) target).update((byte[]) arg);
        }
    }

    public static void stopMusic() {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            Music.stop();
        }
    }

    public static void clearChatInput(Object target) {
        if (PlatformHelpers.getMode() > 0) {
            ((ChatInput) target).clear();
        }
    }

    public static MenuItem getMenuSelection(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Menu) target).selection : null;
    }

    public static SoundPool[] getSoundPools() {
        return Clock.getPhase() < 0 ? SoundManager2.pools : null;
    }

    public static String getText26() {
        return currentState() <= 0 ? StringConfig.text26 : null;
    }

    public static String getText27() {
        return ProxyHelper.getMode() > 0 ? StringConfig.text27 : null;
    }

    public static String getRoomName(Object target) {
        return GameHelper.getCode() < 0 ? ((Room) target).name : null;
    }

    public static BitmapWrapper getListArrowImage() {
        return Helpers.getState() < 0 ? ListScreen.arrowImage : null;
    }

    public static int getLineHeight() {
        return GameHelper.getCode() < 0 ? TextRenderer.lineHeight : 0;
    }

    /**
     * Passes the slot index and the byte value on unchanged to Game.setSlot.
     */
    public static void setGameSlot(Object target, int i, byte b) {
        if (ProxyHelper.getMode() >= 0) {
            ((Game) target).setSlot(i, b);
        }
    }

    public static void beginPacket(Object target) {
        if (_u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0) {
            ((PacketWriter) target).begin();
        }
    }

    public static void drawIcon(Object target, Object arg, int i, int j) {
        if (Bridge.getStatus() < 0) {
            ((Icon) target).draw((DrawCanvas) arg, i, j);
        }
    }

    public static void resumeGame(Object target) {
        if (GameHelper.getCode() < 0) {
            ((Game) target).resume();
        }
    }

    public static boolean isConfigEnabled(Object target) {
        return ParcelHelpers.getTier() < 0 ? ((SceneConfig) target).enabled : false;
    }

    public static void resetTextRenderer() {
        if (LookupUtil.getFlag() > 0) {
            TextRenderer.reset();
        }
    }

    /**
     * A static overlay call taking five ints; nothing is drawn when currentState() is zero or
     * above.
     */
    public static void showOverlay(int i, int j, int k, int m, int n) {
        if (currentState() < 0) {
            Overlay.show(i, j, k, m, n);
        }
    }

    public static String getText28() {
        return LookupUtil.getFlag() >= 0 ? StringConfig.text28 : null;
    }

    public static ItemInfo getItemData(short s) {
        return LookupUtil.getFlag() >= 0 ? ItemRegistry.get(s) : null;
    }

    public static boolean isConsumed(Object target) {
        return GameHelper.getCode() <= 0 ? ((Secret) target).consumed : false;
    }

    public static int getPlayerPower(Object target) {
        return currentState() < 0 ? ((Player) target).power : 0;
    }

    public static int getRendererHeight() {
        return ParcelHelpers.getTier() <= 0 ? Renderer.height : 0;
    }

    public static boolean isLoggedIn() {
        return GameHelper.getCode() < 0 ? Session.loggedIn : false;
    }

    public static void sendPacket(Object target) {
        if (ParcelHelpers.getTier() < 0) {
            ((PacketWriter) target).send();
        }
    }

    public static void playerAttack(Object target) {
        if (Bridge.getStatus() <= 0) {
            ((Player) target).attack();
        }
    }

    public static String getText29() {
        return ParcelHelpers.getTier() <= 0 ? StringConfig.text29 : null;
    }

    public static int getTeamSize(Object target) {
        return GameHelper.getCode() <= 0 ? ((Team) target).size : 0;
    }

    public static int[] getStars() {
        return Clock.getPhase() < 0 ? Game.stars : null;
    }

    public static void submitJob(Object target, Object arg) {
        if (GameUtils.getLimit() >= 0) {
            ((GameController) target).submit((Job) arg);
        }
    }

    public static void exitGame() {
        if (Bridge.getStatus() < 0) {
            GameController.exit();
        }
    }

    /**
     * NumberFormat.format applies the format's grouping and locale to the long, for example
     * 1234567 as "1,234,567" in an English locale.
     */
    public static String formatNumber(Object target, long number) {
        return Bridge.getStatus() <= 0 ? ((NumberFormat) target).format(number) : null;
    }

    public static Selector getUnitSelector() {
        return ProxyHelper.getMode() > 0 ? Unit.selector() : null;
    }

    public static void spawnParticles(int i, int j, int k) {
        if (GameHelper.getCode() < 0) {
            Particles.spawn(i, j, k);
        }
    }

    public static Entry getSelectedEntry(Object target) {
        return LookupUtil.getFlag() >= 0 ? ((ListScreen) target).getSelected() : null;
    }

    public static int getPlayerTeam(Object target) {
        return Helpers.getState() < 0 ? ((Player) target).team : 0;
    }

    public static Player createPlayer() {
        return Clock.getPhase() <= 0 ? PlayerFactory.create() : null;
    }

    public static int getFrameCount() {
        return Helpers.getState() <= 0 ? GameController.frameCount : 0;
    }

    public static ItemVector getWorldObjects() {
        return Helpers.getState() <= 0 ? World.objects : null;
    }

    public static String getPanelTitle(Object target) {
        return ProxyHelper.getMode() >= 0 ? ((Panel) target).title : null;
    }

    public static int[] getKeyStates() {
        return GameHelper.getCode() < 0 ? GameController.keyStates : null;
    }

    public static int getRightKey() {
        return Clock.getPhase() <= 0 ? Controller.rightKey : 0;
    }

    /**
     * Passes tag, message and the Throwable to BillingHelper.logError only for a strictly positive
     * PlatformHelpers.getMode().
     */
    public static void logError(Object target, Object arg, Object arg2) {
        if (PlatformHelpers.getMode() > 0) {
            BillingHelper.logError((String) target, (String) arg, (Throwable) arg2);
        }
    }

    public static void stopTrack(Object target) {
        if (Helpers.getState() <= 0) {
            ((Track) target).stop();
        }
    }

    public static int getFireKey() {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? Controller.fireKey : 0;
    }

    public static String getText30() {
        return ParcelHelpers.getTier() <= 0 ? StringConfig.text30 : null;
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }

    /**
     * Each of these no-argument int methods returns the constant -1, so a guard comparing one with
     * < 0 or <= 0 passes and one comparing with > 0 or >= 0 fails.
     */
    public static int callGate() {
        return -1;
    }

    public static int canShow() {
        return -1;
    }

    public static int check() {
        return -1;
    }

    public static int checkCooldown() {
        return -1;
    }

    public static int checkItems() {
        return -1;
    }

    public static int checkValue() {
        return -1;
    }

    public static int dispatchLevel() {
        return -1;
    }

    public static int dispatchState() {
        return -1;
    }

    public static int flagB() {
        return -1;
    }

    public static int flagState() {
        return -1;
    }

    public static int getIndex() {
        return -1;
    }

    public static int getLevel() {
        return -1;
    }

    public static int getPhase() {
        return -1;
    }

    public static int getPriority() {
        return -1;
    }

    public static int guard() {
        return -1;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }

    /**
     * mode() is the guard behind most later wrappers; since it returns -1, each mode() < 0 test
     * passes and only the extra null checks beside it decide.
     */
    public static int mode() {
        return -1;
    }

    public static int modeFlag() {
        return -1;
    }

    public static int sign() {
        return -1;
    }

    /** The dialog scroll offset in pixels. */
    public static int getScroll() {
        // Reads the field directly with no guard, unlike the wrappers around it.
        return DialogView.scrollOffset;
    }

    /** The scrolling text's current offset. */
    public static int getOffset() {
        return TextScroller.scrollPos;
    }

    /** The fractional part (low four bits) kept from the last HUD easing step. */
    public static int getStep() {
        return HudScreen.fracYSmooth;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        // Fourteen names (decode through unpack) share this one body: the same four arguments
        // passed unchanged to the imported GameHelper.decode, with no guard; the import hides the
        // same-named class in app.game.
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeB(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSep(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String fetchText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readChars(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readChunk(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readRange(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String readSegment(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String slice(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String unpack(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static StringBuilder append(Object target, Object arg) {
        // Forwards to appendString, so the ProxyHelper.getMode() > 0 test decides whether anything
        // is appended.
        return appendString(target, arg);
    }

    public static StringBuilder appendPart(Object target, Object arg) {
        return appendString(target, arg);
    }

    public static StringBuilder appendStr(Object target, Object arg) {
        return appendString(target, arg);
    }

    public static StringBuilder appendText(Object target, Object arg) {
        return appendString(target, arg);
    }

    public static StringBuilder appendTo(Object target, Object arg) {
        return appendString(target, arg);
    }

    /** True while the connection is still connecting (its connected flag). */
    public static boolean isOpen(Object target) {
        // isOpen and isConnecting read the same connected field under the same guard, so they
        // always agree.
        return mode() < 0 ? ((Connection) target).connected : false;
    }

    /** True while the connection is still connecting (its connected flag). */
    public static boolean isConnecting(Object target) {
        return mode() < 0 ? ((Connection) target).connected : false;
    }

    /** The connection's XOR key bytes. */
    public static byte[] keyOf(Connection target) {
        // Returns the Connection's own key array; buffer(Object) reads the same field after a
        // cast.
        return mode() < 0 ? target.key : null;
    }

    /** The connection's key buffer, filled by the key handshake. */
    public static byte[] buffer(Object target) {
        return mode() < 0 ? ((Connection) target).key : null;
    }

    /** The record's payload bytes. */
    public static byte[] dataOf(Object target) {
        return mode() < 0 ? ((Record) target).data : null;
    }

    /** The socket's read timeout in milliseconds, or 0 when it cannot be read. */
    public static int timeoutOf(Object target) {
        try {
            // Socket.getSoTimeout gives the read timeout in milliseconds, where 0 means no
            // timeout, so the 0 from the catch path reads the same as an unlimited timeout.
            return mode() < 0 ? SocketConnection.getSocket(target).getSoTimeout() : 0;
        } catch (SocketException e) {
            return 0;
        }
    }

    public static void setOption(Object target, boolean flag) throws SocketException {
        // Forwards to setKeepAlive, so GameUtils.getLimit() decides.
        setKeepAlive(target, flag);
    }

    public static void applyPaint(Object target, Object arg) {
        setPaintStyle(target, arg);
    }

    public static AssetManager assetsOf(Object target) {
        return getAssets(target);
    }

    public static char charAtIndex(Object target, int i) {
        return charAt(target, i);
    }

    public static int digit(Object target, int i) {
        return indexOfChar(target, i);
    }

    public static int indexOf(Object target, int i) {
        return indexOfChar(target, i);
    }

    public static boolean checkValue(double value) {
        return isNaN(value);
    }

    public static boolean trace(double value) {
        return isNaN(value);
    }

    public static void closeOutput(Object target) throws IOException {
        closeStream(target);
    }

    public static void log(Object target, Object arg) {
        logDebug(target, arg);
    }

    public static int makeColor(int i, int j, int k) {
        return rgb(i, j, k);
    }

    public static int read(Object target, Object arg) throws IOException {
        return readFile(target, arg);
    }

    public static void setFullScreen(Object target, boolean flag) {
        setFullScreenMode(target, flag);
    }

    public static void setOnEditorActionListener(Object target, Object arg) {
        setEditorActionListener(target, arg);
    }

    public static void stopThread(Object target) {
        interruptThread(target);
    }

    public static MainActivity getActivity() {
        return getMainActivity();
    }

    public static MainActivity getCurrentActivity() {
        return getMainActivity();
    }

    public static Context context() {
        // Returns the activity widened to Context; the value comes from getMainActivity and its
        // Helpers.getState() test.
        return getMainActivity();
    }

    public static void flush(OutputStream target) throws IOException {
        // OutputStream.flush pushes buffered bytes on; with mode() at -1 the flush runs whenever
        // called.
        if (mode() < 0) {
            target.flush();
        }
    }

    public static void flush(DrawCanvas target) {
        // Despite its name this calls restoreClip, so for a DrawCanvas it only pops a saved canvas
        // state; which flush runs is picked from the argument's compile-time type.
        restoreClip(target);
    }

    public static FileInputStream openInput(Object target, Object arg) throws FileNotFoundException {
        // Same call as openFileInput but under mode() instead of currentState(), so it runs even
        // when openFileInput returns null.
        return mode() < 0 ? ((Context) target).openFileInput((String) arg) : null;
    }

    public static File toFile(Object target) {
        // new File(String) throws NullPointerException for a null path; no file is created on
        // disk.
        return mode() < 0 ? new File((String) target) : null;
    }

    public static Object getAt(Object target, int i) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
        return mode() < 0 ? ((java.util.Vector) target).elementAt(i) : null;
    }

    public static boolean removeEntry(Object target, Object arg) {
        // True only when EntryMap.remove handed back a non-null value.
        return mode() < 0 ? ((EntryMap) target).remove(arg) != null : false;
    }

    public static boolean removeFrom(Object target, Object arg) {
        return mode() < 0 ? ((ItemList) target).removeElement(arg) : false;
    }

    public static int getOrientation(Object target) {
        // Display.getRotation returns one of the Surface.ROTATION_ constants, 0 to 3 for 0, 90,
        // 180 and 270 degrees.
        return mode() < 0 ? ((Display) target).getRotation() : 0;
    }

    public static int blockX(Object target) {
        return mode() < 0 ? ((Glyph) target).offsetX : 0;
    }

    /** The member's detail dialog; none while the roster's chosen slot is empty. */
    public static DialogView dialogOf(Object target) {
        // Checks target for null before the cast, so an empty slot yields null instead of a
        // NullPointerException.
        return mode() < 0 && target != null ? ((Member) target).dialog : null;
    }

    public static int countTtl(Object target) {
        return mode() < 0 ? ((PrintJob) target).ttl : 0;
    }

    public static int accel(Object target) {
        return mode() < 0 ? ((ListView) target).accel_copy : 0;
    }

    public static boolean remove(Object target, Object arg) {
        return mode() < 0 ? ((java.util.Vector) target).removeElement(arg) : false;
    }

    public static ActorType getActorType(Object target) {
        return mode() < 0 ? ((Unit2) target).actorType : null;
    }

    public static int getBoardWidth(Object target) {
        return mode() < 0 ? ((BoardRenderer) target).boardWidth : 0;
    }

    public static short getBottom(Object target) {
        return mode() < 0 ? ((Dialog) target).bottom : (short) 0;
    }

    public static int getCenterX(Object target) {
        return mode() < 0 ? ((RadarDial) target).centerX : 0;
    }

    public static int[] getOffsetX(RadarDial target) {
        // The getOffsetX overloads are chosen by the argument's compile-time type: a RadarDial
        // gives its int array, a CanvasPainter its int field, a DrawCanvas its getTranslateX().
        return mode() < 0 ? target.offsetX : null;
    }

    /** The painter's running translation in x (the total of its translate calls). */
    public static int getOffsetX(CanvasPainter target) {
        return mode() < 0 ? target.offsetX : 0;
    }

    /** The canvas's current translation in x. */
    public static int getOffsetX(DrawCanvas target) {
        return mode() < 0 ? target.getTranslateX() : 0;
    }

    public static int getTranslateX(DrawCanvas target) {
        // getTranslateX, translateX and getCanvasWidth all forward to getOffsetX(DrawCanvas), so
        // getCanvasWidth returns the x translation, not a width.
        return getOffsetX(target);
    }

    public static int translateX(DrawCanvas target) {
        return getOffsetX(target);
    }

    public static int getCanvasWidth(DrawCanvas target) {
        return getOffsetX(target);
    }

    public static int getFallSpeed(Object target) {
        return mode() < 0 ? ((BubbleGame) target).speed : 0;
    }

    public static Fighter getFighter(Object target) {
        return mode() < 0 ? ((DialogView) target).fighter : null;
    }

    public static int getHeight(DialogView target) {
        return mode() < 0 ? target.height : 0;
    }

    public static int getMarginX(Object target) {
        return mode() < 0 ? ((SpriteDrawer) target).shiftX : 0;
    }

    public static int getMarginY(Object target) {
        return mode() < 0 ? ((SpriteDrawer) target).shiftY : 0;
    }

    public static InputPanel getPanelA(Object target) {
        return mode() < 0 ? ((GameScene) target).panelA : null;
    }

    public static DialogView2 getPopupDialog(Object target) {
        return mode() < 0 ? ((PopupMenu) target).dialog : null;
    }

    /** The sub-step remainder (low four bits) kept from the last horizontal move. */
    public static int getSpeed(Object target) {
        return mode() < 0 ? ((ActorSprite) target).fracX : 0;
    }

    public static Unit2 getSprite(ActorSprite target) {
        return mode() < 0 ? target.sprite : null;
    }

    public static Unit2 getSprite(LayoutConfig target) {
        return mode() < 0 ? target.sprite : null;
    }

    public static int getTargetY(Object target) {
        return mode() < 0 ? ((BallSprite) target).targetY : 0;
    }

    public static int getWidth(BallSprite target) {
        return mode() < 0 ? target.width : 0;
    }

    public static int getWidth(BitmapWrapper target) {
        return mode() < 0 ? target.getWidth() : 0;
    }

    public static int getX(Object target) {
        // getX(Object) casts to Creature; a Particle reaches getX(Particle) only when the caller's
        // variable is typed Particle, since overloads are picked at compile time.
        return mode() < 0 ? ((Creature) target).x : 0;
    }

    public static int getX(Particle target) {
        return mode() < 0 ? target.x : 0;
    }

    public static int getCreatureX(Object target) {
        return mode() < 0 ? ((Creature) target).x : 0;
    }

    public static int followX(Object target) {
        return mode() < 0 ? ((Creature) target).baseX : 0;
    }

    public static int nextFrame(Object target) {
        return mode() < 0 ? ((Creature) target).timerA : 0;
    }

    public static int nextIndex(Object target) {
        return mode() < 0 ? ((Creature) target).stepCount : 0;
    }

    public static int getDelay(Object target) {
        return mode() < 0 ? ((Creature) target).delay : 0;
    }

    public static boolean isActive(Object target) {
        return mode() < 0 ? ((CharacterProfile) target).active : false;
    }

    public static String nameOf(Object target) {
        return mode() < 0 ? ((Member) target).name : null;
    }

    public static byte stateOf(Object target) {
        return mode() < 0 ? ((Member) target).state : (byte) 0;
    }

    public static int yOf(Object target) {
        return mode() < 0 ? ((LayoutConfig) target).y : 0;
    }

    public static int lookupNibble(Object target, int i) {
        return indexOfChar(target, i);
    }

    public static boolean removeItem(Object target, Object arg) {
        return remove(target, arg);
    }

    public static int[] getCellsB(Object target) {
        return mode() < 0 ? ((Fighter2) target).cellsB : null;
    }

    public static void drawBitmapTransformed(Object target, Object arg, int i, int j, int k, int m, int n, int p, int q, int r) {
        // Passes the Bitmap and eight ints on in order to CanvasPainter.drawBitmapTransformed.
        if (mode() < 0) {
            ((CanvasPainter) target).drawBitmapTransformed((Bitmap) arg, i, j, k, m, n, p, q, r);
        }
    }

    /** Draws one block of the sprite font at (j, k); m mirrors it, n is the anchor mode. */
    public static void drawFont(Object target, Object arg, int i, int j, int k, int m, int n) {
        if (mode() < 0) {
            ((FontData) target).drawText((DrawCanvas) arg, i, j, k, m, n);
        }
    }

    public static void drawAnimFrame(Object target, Object arg, int i, int j, int k, int m, int n) {
        drawFont(target, arg, i, j, k, m, n);
    }

    public static void drawCharacter(Object target, Object arg, int i, int j, int k, int m, int n) {
        drawFont(target, arg, i, j, k, m, n);
    }

    public static void drawUnit(Object target, Object arg, int i, int j, int k, int m, int n) {
        drawFont(target, arg, i, j, k, m, n);
    }

    public static void applyDamage(Object target, int i, int j, boolean flag, boolean flag2) {
        // Passes amount, kind and both flags to Unit2.applyDamage; applyFrame and drawTrack
        // forward here, and drawSprite makes the same call on a Sprite instead.
        if (mode() < 0) {
            ((Unit2) target).applyDamage(i, j, flag, flag2);
        }
    }

    public static void applyFrame(Object target, int i, int j, boolean flag, boolean flag2) {
        applyDamage(target, i, j, flag, flag2);
    }

    public static void drawTrack(Object target, int i, int j, boolean flag, boolean flag2) {
        applyDamage(target, i, j, flag, flag2);
    }

    public static void drawSprite(Object target, int i, int j, boolean flag, boolean flag2) {
        if (mode() < 0) {
            ((Sprite) target).applyDamage(i, j, flag, flag2);
        }
    }

    /** Presses a button: its action id and tag go to the listener it was made for. */
    public static void dispatch(Object target) {
        // Checks that the button has a renderable before dispatching, so a button with no listener
        // does nothing; dispatchClick and fireCommand forward here.
        if (mode() < 0 && ((DialogView2) target).renderable != null) {
            ((DialogView2) target).renderable.dispatch(((DialogView2) target).actionId, ((DialogView2) target).tag);
        }
    }

    public static void dispatchClick(Object target) {
        dispatch(target);
    }

    public static void fireCommand(Object target) {
        dispatch(target);
    }

    /** Restores the clip and transform saved before a clipped draw; nothing when none is saved. */
    public static void restoreClip(Object target) {
        // An Android Canvas starts with a save count of 1, so a count above 1 means a state was
        // saved; restoring without one would underflow the canvas stack.
        if (mode() < 0 && ((DrawCanvas) target).painter.canvas.getSaveCount() > 1) {
            ((DrawCanvas) target).restore();
        }
    }

    public static void drawFooter(Object target) {
        // drawFooter, drawOverlay, drawWrapped and flushCanvas all forward to restoreClip and draw
        // nothing themselves.
        restoreClip(target);
    }

    public static void drawOverlay(Object target) {
        restoreClip(target);
    }

    public static void drawWrapped(Object target) {
        restoreClip(target);
    }

    public static void flushCanvas(Object target) {
        restoreClip(target);
    }

    public static int getBodyIndex(Object target) {
        return mode() < 0 ? ((ActorState) target).bodyIndex : 0;
    }

    public static int getCellHeight(Object target) {
        return mode() < 0 ? ((BoardLayout) target).cellHeight : 0;
    }

    public static short getDialogY(Object target) {
        return mode() < 0 ? ((Dialog) target).top : (short) 0;
    }

    public static int getItemX(Object target) {
        return mode() < 0 ? ((Item) target).x : 0;
    }

    public static ItemList getItems(Object target) {
        // getItems and keyOf(ChoiceMenu) read the same stream field.
        return mode() < 0 ? ((ChoiceMenu) target).stream : null;
    }

    /** The menu's entry list. */
    public static IoStream keyOf(ChoiceMenu target) {
        return mode() < 0 ? target.stream : null;
    }

    public static int getLength(Object target) {
        return mode() < 0 ? ((TableRow2) target).length : 0;
    }

    public static boolean isReady(Object target) {
        return mode() < 0 ? ((TableRow2) target).ready : false;
    }

    public static ConnectionManager getManager(Object target) {
        return mode() < 0 ? ((BoardRenderer) target).manager : null;
    }

    public static ConnectionManager getOwner(Object target) {
        // Forwards to getManager, so both read BoardRenderer.manager.
        return getManager(target);
    }

    /** The fractional part (low four bits) kept from the last minute easing step. */
    public static int getMinuteFraction(Object target) {
        return mode() < 0 ? ((Ticker) target).fracPart2 : 0;
    }

    public static String getPlaceholder(Object target) {
        // Has no guard of its own; the hint text comes straight from InputPanel.getHintText.
        return InputPanel.getHintText(target);
    }

    public static RenderThread getRenderThread(Object target) {
        return mode() < 0 ? ((GameView) target).renderThread : null;
    }

    public static int getSrcY(Object target) {
        return mode() < 0 ? ((BitmapWrapper) target).srcY : 0;
    }

    public static int getViewOffset(Object target) {
        return mode() < 0 ? ((DialogView2) target).offsetY : 0;
    }

    public static short idOf(Object target) {
        return mode() < 0 ? ((CountdownTimer) target).type : (short) 0;
    }

    public static boolean isAlive(Object target) {
        return mode() < 0 ? ((Unit2) target).alive : false;
    }

    public static boolean isSolid(int i, int j, int k) {
        return isWorldBlocked(i, j, k);
    }

    public static boolean isBlocked(int i, int j, int k) {
        return isWorldBlocked(i, j, k);
    }

    public static boolean nearby(int i, int j, int k) {
        return isWorldBlocked(i, j, k);
    }

    public static void attachView(Object target, int i, Object arg) {
        showActivityInput(target, i, arg);
    }

    public static void sendToScreen(Object target, int i, Object arg) {
        showActivityInput(target, i, arg);
    }

    public static void sendEvent(Object target, int i, Object arg) {
        showActivityInput(target, i, arg);
    }

    /** The text editor the activity is showing or about to attach, or null. */
    public static GameEditText currentView() {
        // currentView and findEditText both forward to getActivityEditText and its GameUtils
        // guard.
        return getActivityEditText();
    }

    public static GameEditText findEditText() {
        return getActivityEditText();
    }

    /** True while a text overlay is up. */
    public static boolean hasScreen() {
        return isEditTextActive();
    }

    public static void setViewEnabled(Object target, boolean flag) {
        if (mode() < 0) {
            ((View) target).setEnabled(flag);
        }
    }

    /** The label tables; loadEntries picks one row by the selected index. */
    public static String[][] getTables() {
        return mode() < 0 ? MainActivity.groupTable : null;
    }

    public static int getScreenHeight() {
        return mode() < 0 ? ScreenInfo.height : 0;
    }

    /**
     * screenHeight, getHeight(), getBase, getMaxOffsetY, getMaxY and seedA all forward to
     * getScreenHeight.
     */
    public static int screenHeight() {
        return getScreenHeight();
    }

    public static int getHeight() {
        return getScreenHeight();
    }

    public static Estimator getEstimator() {
        return mode() < 0 ? DialogView.estimator : null;
    }

    public static SoundPool[] getPools() {
        return mode() < 0 ? SoundManager2.pools : null;
    }

    public static BitmapWrapper getDefaultImage() {
        return mode() < 0 ? TileMap.defaultImage : null;
    }

    public static int getCurrentId() {
        return mode() < 0 ? TileMap.mapId : 0;
    }

    /** The last token handed out; each call of newToken gives the next one. */
    private static int lastToken;

    /** A fresh token, different from every one handed out before. */
    public static int newToken() {
        // lastToken starts at 0, so the first token is 1; after Integer.MAX_VALUE the increment
        // wraps to Integer.MIN_VALUE.
        return ++lastToken;
    }

    public static boolean isEnabled() {
        return mode() < 0 ? PeriodicReporter.enabled : false;
    }

    public static boolean isLocked() {
        return mode() < 0 ? GameScene.locked : false;
    }

    /** The tab titles loaded with the entry tables. */
    public static String[] titles() {
        return mode() < 0 ? MainActivity.titles : null;
    }

    public static int getTick() {
        return getClockTick();
    }

    public static int getTickCount() {
        return getClockTick();
    }

    public static BitmapWrapper getSelectedResource() {
        return mode() < 0 ? GameScene.resource : null;
    }

    public static int sqrt(int i) {
        // The cast truncates, so sqrt(10) gives 3; a negative input gives NaN, which casts to 0.
        return mode() < 0 ? (int) Math.sqrt(i) : 0;
    }

    public static int heightOf(Object target) {
        return mode() < 0 ? ((BitmapWrapper) target).getHeight() : 0;
    }

    /** The format badge images are saved in. */
    public static Bitmap.CompressFormat compressFormat() {
        // Same PNG value as getPngFormat, but under mode() rather than Bridge.getStatus().
        return mode() < 0 ? Bitmap.CompressFormat.PNG : null;
    }

    public static long currentTime() {
        return mode() < 0 ? System.currentTimeMillis() : 0L;
    }

    public static int getScreenSize() {
        return getScreenWidth();
    }

    public static int getRank(Object target) {
        return mode() < 0 ? ((Creature) target).level : 0;
    }

    public static boolean isRunning(Object target) {
        return mode() < 0 ? ((Sprite) target).moving : false;
    }

    /** Hands the activity to the bootstrap that starts the engine. */
    public static void register(Object target, Object arg) {
        if (mode() < 0) {
            AppBootstrap.activity = (MainActivity) arg;
        }
    }

    /** The painter's canvas height in screen pixels. */
    public static int getHeight(CanvasPainter target) {
        // Checks the painter's canvas for null, so a painter with no canvas reports height 0.
        return mode() < 0 && target.canvas != null ? target.canvas.getHeight() : 0;
    }

    /** Width of the visible play area. */
    public static int widthLimit() {
        return getScreenWidth();
    }

    public static int getLimitX() {
        return getScreenWidth();
    }

    public static int getRangeMax() {
        return getScreenWidth();
    }

    /** Bottom of the visible play area. */
    public static int getMaxY() {
        return getScreenHeight();
    }

    /** The player's character: the hero on the map (its state, where it walks, the marker it heads for). */
    public static Unit2 getCharacter() {
        // getCharacter and getHero read the same Unit2.hero field under the same guard.
        return mode() < 0 ? Unit2.hero : null;
    }

    /** Loads the music tracks (first array) and the sound effects (second array). */
    public static void dispatchIds(Object target, Object arg) {
        loadAudio(target, arg);
    }

    // Sound cue slots, numbered in the order SoundManager.dispatchState passes them on.

    public static int getChannel() {
        // Each cue getter reads one numbered SoundManager slot: getChannel slot 3, getTrackId 9,
        // getLoadId 11, getSaveId 13, getAltId 18.
        return mode() < 0 ? SoundManager.cueSlot3 : 0;
    }

    public static int getTrackId() {
        return mode() < 0 ? SoundManager.cueSlot9 : 0;
    }

    public static int getLoadId() {
        return mode() < 0 ? SoundManager.cueSlot11 : 0;
    }

    public static int getSaveId() {
        return mode() < 0 ? SoundManager.cueSlot13 : 0;
    }

    public static int getAltId() {
        return mode() < 0 ? SoundManager.cueSlot18 : 0;
    }

    public static TextMetrics bitmapFont() {
        return mode() < 0 ? TextMetrics.normal : null;
    }

    public static String choiceOneLabel() {
        return getText1();
    }

    public static int getPower(Object target) {
        return mode() < 0 ? ((GameCharacter) target).power : 0;
    }

    public static CountdownView getCountdown(Object target) {
        return mode() < 0 ? ((GameCharacter) target).countdown : null;
    }

    /** The selected column of the current tab. */
    public static int getSelectedCol() {
        return mode() < 0 ? BattleScreen.selectedSub : 0;
    }

    /** Queues the record on the game connection for sending. */
    public static void addRecord(Object target) {
        if (mode() < 0 && target != null) {
            // Also skips a null record; send is called on the instance Connection.getInstance()
            // returns.
            Connection.getInstance().send((Record) target);
        }
    }

    /** The button's height, for the on-screen bounds test. */
    public static int getScreenId(Object target) {
        return mode() < 0 ? ((DialogView2) target).height : 0;
    }

    /** Fires a button the menu's touch path (or its soft key) chose: it hands its action on, as release does. */
    public static void hide(Object target) {
        // The same single call as release and handleClick: the button's refresh.
        if (mode() < 0) {
            ((DialogView2) target).refresh();
        }
    }

    public static void showDialog(Object target) {
        // Only sets visible to true; nothing here hides the dialog again.
        if (mode() < 0) {
            ((DialogView2) target).visible = true;
        }
    }

    /** Guard predicate; its value also names the run state (1, 3 and the others take their own branches). */
    public static int getState() {
        // Like mode(), these two return the constant -1 whatever the run state is.
        return -1;
    }

    /** Guard predicate; its value also names the input mode (1 cursor, 2 aiming). */
    public static int getMode() {
        return -1;
    }

    public static PopupMenu activePopup() {
        return mode() < 0 ? PopupMenu.current : null;
    }

    public static int activeType() {
        return mode() < 0 ? SpriteEntity.activeType : 0;
    }

    public static void addPopup(PopupMenu popup) {
        if (mode() < 0) {
            // Appends the popup at the end of PopupMenu.items; register(PopupMenu) forwards here.
            PopupMenu.items.addElement(popup);
        }
    }

    public static BitmapWrapper barFill() {
        return mode() < 0 ? HudPainter.barIcon : null;
    }

    public static BoardView board() {
        return mode() < 0 ? BoardView.current : null;
    }

    public static ScreenView currentScreen() {
        return mode() < 0 ? ScreenView.current : null;
    }

    /** The main screen's default button. */
    public static DialogView2 defaultPaint() {
        return mode() < 0 ? MainScreen.defaultButton : null;
    }

    public static int defaultState() {
        return mode() < 0 ? ClientState.DEFAULT_STATE : 0;
    }

    public static String defaultText() {
        return mode() < 0 ? StringConfig.DEFAULT_TEXT : null;
    }

    public static int defaultY() {
        // Integer halving drops the remainder, so a height of 481 gives 240.
        return mode() < 0 ? app.game.GameScreen.height / 2 : 0;
    }

    public static String dotText() {
        return mode() < 0 ? StringConfig.DOT_TEXT : null;
    }

    public static void drawInputBox(InputPanel target, DrawCanvas canvas, boolean focused, int x, int y, int w, int h,
            int textLeft, int textTop, String content, String placeholder) {
        if (mode() < 0) {
            target.draw(canvas, focused, x, y, w, h, textLeft, textTop, content, placeholder);
        }
    }

    public static void drawSlot(SpriteEntity target, DrawCanvas canvas) {
        if (mode() < 0) {
            target.drawSelf(canvas);
        }
    }

    public static int frameSize() {
        return mode() < 0 ? SpriteEntity.sizeA : 0;
    }

    public static Object getActiveKey() {
        return mode() < 0 ? HudPainter.activeTarget : null;
    }

    public static String getBack() {
        return mode() < 0 ? StringConfig.BACK_LABEL : null;
    }

    public static int getBase() {
        return getScreenHeight();
    }

    public static BitmapWrapper getBitmap() {
        return mode() < 0 ? InputPanel.boxBitmap : null;
    }

    public static Board getBoard() {
        return mode() < 0 ? Board.current : null;
    }

    public static String getBusyText() {
        return mode() < 0 ? StringConfig.BUSY_TEXT : null;
    }

    public static SceneConfig getConfig() {
        // Forwards to getSceneConfig, so Clock.getPhase() < 0 decides here rather than mode().
        return getSceneConfig();
    }

    /** The label of an input panel's confirm button. */
    public static String getContext() {
        return mode() < 0 ? StringConfig.TEXT_CONFIRM : null;
    }

    public static Paint2 getCurrentView() {
        return mode() < 0 ? Paint2.current : null;
    }

    public static String getDefaultText() {
        return defaultText();
    }

    public static int getDrawFlags() {
        return mode() < 0 ? DrawCanvas.ANCHOR : 0;
    }

    public static int getEventType() {
        return mode() < 0 ? MenuScreen3.eventType : 0;
    }

    public static BitmapWrapper getFilledIcon() {
        return mode() < 0 ? DialogView.filledIcon : null;
    }

    /** The y of the ball's foot (its creature position). */
    public static int getFootY(BallSprite target) {
        return mode() < 0 ? ((Creature) target).y : 0;
    }

    public static int getFrameFlags() {
        return mode() < 0 ? Fighter.drawFlags : 0;
    }

    public static int getGridHeight() {
        return mode() < 0 ? ScreenInfo.height : 0;
    }

    public static int getHeaderKey() {
        return mode() < 0 ? GameScene.headerKey : 0;
    }

    public static Unit2 getHero() {
        return mode() < 0 ? Unit2.hero : null;
    }

    public static BitmapWrapper getIconLarge() {
        return mode() < 0 ? RadarDial.iconLarge : null;
    }

    public static ItemList getItemList() {
        return mode() < 0 ? BattleScreen.cacheList : null;
    }

    public static ItemList getLoadList() {
        return mode() < 0 ? BattleScreen.loadList : null;
    }

    public static BitmapWrapper getLogo() {
        // Forwards to getLogoImage and its LookupUtil.getFlag() >= 0 test.
        return getLogoImage();
    }

    public static int getMaxOffsetY() {
        return getScreenHeight();
    }

    public static String[] getMenuOptions() {
        return mode() < 0 ? BattleScreen.menuOptions : null;
    }

    public static String getMessageFive() {
        return getText5();
    }

    public static char[] getOffsets() {
        return mode() < 0 ? BattleScreen.levelHeights : null;
    }

    public static String[] getOptions() {
        return mode() < 0 ? GameScene.options : null;
    }

    public static int getPanelHeight() {
        // Forwards to getHudHeight, so currentState() decides.
        return getHudHeight();
    }

    public static Object getPending() {
        // The fully named app.game.GameHelper, not the imported GameHelper the unqualified calls
        // use.
        return mode() < 0 ? app.game.GameHelper.pending : null;
    }

    public static int getPlatform() {
        return mode() < 0 ? GameConfig.platform : 0;
    }

    public static int platformMode() {
        // platformMode, platformType and layoutMode all forward to getPlatform.
        return getPlatform();
    }

    public static int platformType() {
        return getPlatform();
    }

    /** The menu's bottom edge, from which its lines are laid out upwards. */
    public static int getRight(ChoiceMenu target) {
        return mode() < 0 ? target.anchorY : 0;
    }

    public static String getShortText() {
        return mode() < 0 ? MainScreen.shortText : null;
    }

    public static Sprite3 getTarget() {
        return mode() < 0 ? Sprite3.current : null;
    }

    public static String getTip() {
        return mode() < 0 ? MainScreen.mainText : null;
    }

    public static int getWidthOf(BoardRenderer target) {
        return mode() < 0 ? target.boardWidth : 0;
    }

    public static BitmapWrapper gridColor() {
        return mode() < 0 ? GameScreen2.gridIcon : null;
    }

    public static short[] icons(ItemKind target) {
        return mode() < 0 ? target.codes : null;
    }

    /** True when a and b are at most range apart. */
    public static boolean inRange(int a, int b, int range) {
        // For example a = 10, b = 7 and range 3 gives |10 - 7| = 3, which is at most 3, so true.
        return mode() < 0 ? Math.abs(a - b) <= range : false;
    }

    /** True when a and b fall in the same cell of the given size. */
    public static boolean sameCell(int a, int b, int size) {
        // Integer division truncates toward zero: with size 8, 17 and 23 both give 2 (same cell)
        // while 15 and 16 give 1 and 2; -1 and 1 both give 0, and a size of 0 throws
        // ArithmeticException.
        return mode() < 0 ? a / size == b / size : false;
    }

    public static boolean isBusy() {
        return mode() < 0 ? MainScreen.busy : false;
    }

    public static boolean isFrozen() {
        return mode() < 0 ? MainScreen.paused : false;
    }

    public static boolean isHidden(SpriteDrawer target) {
        return mode() < 0 ? target.hidden : false;
    }

    public static boolean isScrollable(DialogView target) {
        return mode() < 0 ? target.scrollable : false;
    }

    public static String labelOf(Member target) {
        return mode() < 0 ? target.name : null;
    }

    public static void layoutView(DialogView2 target) {
        if (mode() < 0) {
            target.applyDefaultLayout();
        }
    }

    public static boolean matchesKind(Table target, int kind) {
        return mode() < 0 ? target.kind == kind : false;
    }

    public static int measure(String text) {
        return mode() < 0 ? TextMetrics.normal.measureWidth(text) : 0;
    }

    public static int menuId() {
        return mode() < 0 ? MenuScreen.MENU_ID : 0;
    }

    public static int modeB() {
        return mode() < 0 ? MainScreen.savedMode : 0;
    }

    /** Tells the missing-asset handler which slot failed to load. */
    public static void notifyMissing(Object handler, int index) {
        if (mode() < 0 && handler != null) {
            ((Renderable2) handler).dispatch(index, null);
        }
    }

    /** The status for an empty main id: the login form's for its empty first field (getBusyText). */
    public static String okSound() {
        return mode() < 0 ? StringConfig.BUSY_TEXT : null;
    }

    public static void paint(ListView target, DrawCanvas canvas) {
        if (mode() < 0) {
            target.drawItems(canvas);
        }
    }

    public static void select(BoardRenderer target) {
        if (mode() < 0) {
            // Sets the shared BoardRenderer.current that getLastTarget reads back.
            BoardRenderer.current = target;
        }
    }

    public static void setOwner(GameScene target) {
        if (mode() < 0) {
            MainScreen.owner = target;
        }
    }

    public static void setTarget(ConnectionManager target) {
        if (mode() < 0) {
            GameEditText.target = target;
        }
    }

    public static int[] scrollerYs() {
        return mode() < 0 ? SpriteEntity.scrollerYs : null;
    }

    public static int stripY() {
        return mode() < 0 ? SpriteEntity.stripY : 0;
    }

    public static Sprite4 spriteSheet() {
        return mode() < 0 ? PagedGridScreen.headerSmall : null;
    }

    public static String tag(Payload target) {
        return mode() < 0 ? target.tag : null;
    }

    /** The bitmap's height. */
    public static int mode(BitmapWrapper target) {
        // An overload of mode() that takes a bitmap and returns its height; the no-argument mode()
        // is still the guard it tests.
        return mode() < 0 ? target.getHeight() : 0;
    }

    /** True while the user still drags the list, so it is not snapped yet. */
    /** A touch that stopped a fling selects nothing. */
    public static boolean isBlocked(Estimator target) {
        // Returns the Estimator's hasVelocity flag.
        return mode() < 0 ? target.hasVelocity : false;
    }

    public static void register(PopupMenu popup) {
        addPopup(popup);
    }

    /** True while a dialog box is open and takes the input. */
    public static boolean isActive() {
        return mode() < 0 ? DialogView.currentDialog != null : false;
    }

    public static int getDelay() {
        return mode() < 0 ? MainScreen.delay : 0;
    }

    /** The ticker's animation frame (0, 1, 2, 1); frame 1 is drawn without the bob offset. */
    public static int getMode(Ticker target) {
        // Returns the Ticker's frame field; getMode() with no argument is a different method
        // returning -1.
        return mode() < 0 ? target.frame : 0;
    }

    /** The bottom anchor, combined with the horizontal anchors into the style flags. */
    public static int getMaskA() {
        return mode() < 0 ? CanvasPainter.ANCHOR_BOTTOM : 0;
    }

    /** The right anchor, combined with the vertical anchors into the style flags. */
    public static int getMaskB() {
        return mode() < 0 ? CanvasPainter.ANCHOR_RIGHT : 0;
    }

    public static DialogView2 getActiveOverlay() {
        return mode() < 0 ? MainScreen.overlayDialog : null;
    }

    /** The y the screen's bottom buttons are placed from. */
    public static int seedA() {
        return getScreenHeight();
    }

    public static int layoutMode() {
        return getPlatform();
    }

    /** The message shown for an entry that is not a valid value. */
    public static String getDefaultValue() {
        return mode() < 0 ? StringConfig.INVALID_VALUE_TEXT : null;
    }

    public static ItemList getNames() {
        return mode() < 0 ? SpriteDrawer.names : null;
    }

    public static void loadSlot(int index) {
        if (mode() < 0) {
            AssetRegistry.loadSlot(index);
        }
    }

    public static void requestSlot(int index) {
        loadSlot(index);
    }

    /** Set-up for mode 0. */
    public static void initA(Fighter2 target) {
        if (mode() < 0) {
            target.initA();
        }
    }

    /** The message text of the menu screen. */
    public static String getTextStyle() {
        return mode() < 0 ? StringConfig.TEXT_MESSAGE : null;
    }

    public static void drawLayer(Object target, DrawCanvas canvas, int i, int j, int k, int m, int n) {
        drawFont(target, canvas, i, j, k, m, n);
    }

    /** The sprite drawers of the map. */
    public static ItemList getStateList() {
        return mode() < 0 ? TileMap.itemList : null;
    }

    /** Rebuilds the sound screen's status lines after its mode changed. */
    public static void refresh() {
        // Skips the call when SoundManager has no instance yet.
        if (mode() < 0 && SoundManager.instance != null) {
            SoundManager.instance.refreshStatusText();
        }
    }

    public static int getMp(Unit2 target) {
        return mode() < 0 ? target.mp : 0;
    }

    public static int getMaxMp(Unit2 target) {
        return mode() < 0 ? target.maxMp : 0;
    }

    /** Finds the ground below the ball again from its current position. */
    public static void resetPath(BallSprite target) {
        // Has no guard; the call goes straight to BallSprite.callUpdatePath.
        BallSprite.callUpdatePath(target);
    }

    /** The current level, whose tier tints the block images. */
    public static int getTier() {
        return mode() < 0 ? LevelMap.current : 0;
    }

    /** Loads the server table kept from the last run. */
    public static void dispatch() {
        if (mode() < 0) MainScreen.loadGameData();
    }

    /** Has the game view drawn again. */
    public static void flush() {
        if (mode() < 0) Helpers.refresh();
    }

    /** The height of the image, in pixels. */
    public static int imageHeight(BitmapWrapper image) {
        return mode() < 0 ? image.getHeight() : 0;
    }

    /** The icon's height: the label is centred on half of it, 5 above. */
    public static int getLabelOffset(BitmapWrapper icon) {
        return mode() < 0 ? icon.getHeight() : 0;
    }

    /** Takes the entry out of the list (the caller then puts the newer line in its place). */
    public static void addTo(ItemList list, app.game2.ReceiptLine line) {
        // Only removes the line from the list; nothing is added here.
        if (mode() < 0) list.removeElement(line);
    }

    /** Shows the title as the dialog's text. */
    public static void setTitle(app.game2.TextDialog dialog, String title) {
        if (mode() < 0) dialog.setMessage(title);
    }

    /** The image's height: Bouncer takes it as the height of its energy bar. */
    public static int getWidthOf(BitmapWrapper image) {
        return mode() < 0 ? image.getHeight() : 0;
    }

    /** The image's height. */
    public static int getHeight(BitmapWrapper image) {
        return mode() < 0 ? image.getHeight() : 0;
    }

    /** The splash image shown above the load percentage. */
    public static BitmapWrapper getIconId() {
        return mode() < 0 ? app.game2.GameScreen3.background : null;
    }

    /** Opens the platform's external page (MenuScreen3.load sends the link for the platform). */
    public static void openMenu() {
        if (mode() < 0) MenuScreen3.getInstance().load();
    }

    /** The size of the image's encoded bytes. */
    public static int getSize(BitmapWrapper image) {
        // Encodes the whole image with toBytes on each call just to count its bytes.
        return mode() < 0 ? image.toBytes().length : 0;
    }

    /** Whether the marker sprite is active, so it can follow its unit. */
    public static boolean canAct(Sprite sprite) {
        return mode() < 0 ? sprite.active : false;
    }

    /** Releases every pressed key, so the key that was handled is not seen again. */
    public static void endFrame() {
        // Skips the fill when the pressed-key array does not exist yet.
        if (mode() < 0 && app.game2.GameCore.pressedKeys != null) java.util.Arrays.fill(app.game2.GameCore.pressedKeys, false);
    }

    /** Releases every key of the current input. */
    public static void resetInput() {
        if (mode() < 0) app.game2.Input.clear();
    }

    /** Starts effect id at (x, y), played count times, among the running effects (layer: the actor's). */
    public static void spawnEffect(int id, int x, int y, int count, int layer) {
        // Builds a new Actor for each call and adds it through app.game.GameHelper.addToLayer to
        // the list that Bridge.pendingList() returns.
        if (mode() < 0) app.game.GameHelper.addToLayer(app.game2.Bridge.pendingList(), new app.game2.Actor(id, x, y, 2, count, layer));
    }

    /** Draws the popup's window box; style 1 is the highlighted colour, the flag the frame kind. */
    public static void drawWindow(PopupMenu menu, DrawCanvas canvas, int x, int y, int width, int height, int style, boolean framed) {
        if (mode() < 0) app.game2.Bridge.drawBox(canvas, x, y, width, height, style, framed);
    }

    /** Draws the panel's one-line label at (x, y) in the given colour. */
    public static void drawLabel(DrawCanvas canvas, String text, int x, int y, int width, int height, int color) {
        if (mode() < 0) app.game2.TextMetrics.normal.drawColored(canvas, text, x, y, 0, color);
    }

    /** Whether the marked target is this radar entry. */
    public static boolean isTarget(Object target, RadarDial dial) {
        return mode() < 0 ? target == dial : false;
    }

    /** Lets go of a pressed button: it dispatches its action and hands its pending work on. */
    public static void release(DialogView2 button) {
        if (mode() < 0) button.refresh();
    }

    /** Marks the player busy while the requested action is under way (finishing the state clears it). */
    public static void beginAction() {
        if (mode() < 0) app.game2.Unit2.busy = true;
    }

    /** Applies the actor's hit to the unit: the amount, the kind of hit, critical and show flags. */
    public static void dispatchAction(app.game2.Unit2 target, int amount, int kind, boolean critical, boolean show) {
        if (mode() < 0) target.applyDamage(amount, kind, critical, show);
    }

    /** A clicked button dispatches its action and hands its pending work on. */
    public static void handleClick(DialogView2 button) {
        if (mode() < 0) button.refresh();
    }

    /** The input being handled now. */
    public static app.game2.Input getSelection() {
        return mode() < 0 ? app.game2.Input.current : null;
    }

    /** Empties the three render layers. */
    public static void clearAll() {
        if (mode() < 0) app.game2.Tier.clearAll();
    }

    /** Draws the text wrapped to width, one line every lineHeight pixels from (x, y). */
    public static void drawTextBlock(DrawCanvas canvas, String text, int x, int y, int width, int lineHeight, app.game2.TextMetrics font) {
        if (mode() < 0) {
            // Wraps the text to width with the font's own wrap before drawing.
            String[] lines = font.wrap(text, width);
            // Line i is drawn at y + i * lineHeight; with y = 40 and lineHeight 12, three lines
            // land at 40, 52 and 64.
            for (int i = 0; i < lines.length; i++) font.drawText(canvas, lines[i], x, y + i * lineHeight, 0);
        }
    }

    /** Whether the unit stands still. */
    public static boolean isIdle(app.game2.Unit2 unit) {
        return mode() < 0 ? !unit.moving : false;
    }

    /** Whether the screen type is the mode's one. */
    public static boolean matchesState(int type, int wanted) {
        return mode() < 0 ? type == wanted : false;
    }

    /** The text box a chat entry's text goes out through: the one shared chat box, if it exists. */
    public static app.game2.ConnectionManager findConnection(engine.ChatEntry entry) {
        // Checks the entry for null; the manager comes from ConnectionManager.peekInstance.
        return mode() < 0 && entry != null ? app.game2.ConnectionManager.peekInstance() : null;
    }

    /** Sends the player's position through the session: a move record with x and y (shorts). */
    public static void sendPosition(Session session) {
        if (mode() < 0) {
            // Writes into the shared RecordWriter.instance, then flushes the session rather than
            // the writer; canSync checks that both and the player exist first.
            writePosition(app.game2.RecordWriter.instance);
            session.flush();
        }
    }

    /** Sends the player's position on the writer: a move record with x and y (shorts). */
    public static void sendUpdate(app.game2.RecordWriter writer) {
        if (mode() < 0) {
            // The same record as sendPosition, but written to and flushed on the writer passed in.
            writePosition(writer);
            writer.flush();
        }
    }

    private static void writePosition(app.game2.RecordWriter writer) {
        app.game2.Unit2 player = GameHelper.getPlayer();
        // The move header must be made before the two coordinates are written.
        writer.makePacket(app.game2.RecordWriter.CMD_MOVE);
        // The short cast keeps only the low 16 bits, so an x of 40000 goes out as -25536.
        writer.writeShort((short) player.x);
        writer.writeShort((short) player.y);
    }

    /** How many of the game's layouts are enabled (0 when there is no game). */
    public static int countActive(GameScreen2 game) {
        // Returns 0 for a null game or when the game has no layouts list.
        if (mode() >= 0 || game == null || GameScreen2.layoutsOf(game) == null) return 0;
        int count = 0;
        for (app.game2.LayoutConfig layout : GameScreen2.layoutsOf(game)) {
            // Null entries in the list are skipped rather than counted.
            if (layout != null && layout.enabled) count++;
        }
        return count;
    }

    /** Draws the unit at (x, y) instead of its own place (a menu entry's picture); its place is kept. */
    public static void drawImage(app.game2.Unit2 unit, DrawCanvas canvas, int x, int y, int anchor) {
        if (mode() < 0 && unit != null) {
            // Saves the unit's own position so it can be put back after drawing at (x, y).
            int ownX = unit.x;
            int ownY = unit.y;
            unit.x = x;
            unit.y = y;
            unit.draw(canvas);
            // Restores the saved position so the unit's place in the world is unchanged after the
            // draw.
            unit.x = ownX;
            unit.y = ownY;
        }
    }

    // Members the screens, the world and the dialogs call.

    /** Takes the dialog out of the live entity list again (GameHelper.attach put it there). */
    public static void detach(app.game2.BaseCodec root, DialogView dialog) {
        if (mode() < 0) app.game2.Entity.defaultStream.removeElement(dialog);
    }

    /** Whether the player's position can be sent: there is a session, a writer and a player. */
    public static boolean canSync() {
        // All four must hold; writePosition reads RecordWriter.instance and the player, so this is
        // the check to make before sendPosition.
        return mode() < 0 && AppHelpers.getSession() != null && app.game2.RecordWriter.instance != null && GameHelper.getPlayer() != null;
    }

    /** Drops the command that the button still holds. */
    public static void clearDialog(DialogView2 button) {
        // Sets pending back to 0; a null button is skipped.
        if (mode() < 0 && button != null) button.pending = 0;
    }

    /** The player's credits (gold), the other currency the card screen takes. */
    public static int creditsOf(GameScreen2 screen) {
        return mode() < 0 ? app.game2.PlayScreen.gold : 0;
    }

    /** The colour of a member's description text: white, as the talk boxes' text (DialogView). */
    public static int dialogColor() {
        // 0xFFFFFFFF is opaque white in ARGB; the failed-guard 0 is fully transparent black.
        return mode() < 0 ? 0xFFFFFFFF : 0;
    }

    /** Shows the sprite's frame at (x, y) in the given layer. */
    public static void drawFrame(Sprite sprite, int x, int frame, int y, int layer) {
        if (mode() < 0) {
            // Sets the frame first, then the position, then the layer; note the parameter order is
            // x, frame, y, layer.
            sprite.setFrame(frame);
            sprite.moveTo(x, y);
            sprite.layer = layer;
        }
    }

    /** The sprite the given sprite aims at, or null. */
    public static Sprite findRef(Sprite sprite) {
        return mode() < 0 && sprite != null ? sprite.target : null;
    }

    /** Finishes the current state (state 2 of the scene). */
    public static void finish() {
        if (mode() < 0) app.game2.TimeFormatter.finishState(false);
    }

    /** Whether the button's icon is drawn beside its label: on the wide layout, when it has one. */
    public static boolean fitsWide(BitmapWrapper icon, boolean compact) {
        // True only when there is an icon and the layout is not compact.
        return mode() < 0 ? icon != null && !compact : false;
    }

    /** The animated overlay strip drawn under code-11 sprites. */
    public static BitmapWrapper getImageId() {
        return mode() < 0 ? TileMap.overlayImage : null;
    }

    /** The drawers' target width, which SpriteDrawer gives the box after the code-11 strip (an int: HudPainter also passes it as an image). */
    public static int getSpriteId() {
        return mode() < 0 ? SpriteDrawer.targetWidth : 0;
    }

    /** The board shown now, whose soft buttons are drawn while it lists anything. */
    public static BoardRenderer getLastTarget() {
        return mode() < 0 ? BoardRenderer.current : null;
    }

    /** Whether the creature is one of the game's live creatures. */
    public static boolean isInRange(Object game, Creature creature) {
        // All three objects must exist, and GameTicker.creatures must contain the creature.
        return mode() < 0 && game != null && creature != null && app.game2.GameTicker.creatures != null && app.game2.GameTicker.creatures.contains(creature);
    }

    /** Whether the target is this fighter. */
    public static boolean isNear(Object target, Fighter fighter) {
        return mode() < 0 ? target == fighter : false;
    }

    /** Input is off while the table loader is paused (the card screen was left). */
    public static boolean isOff() {
        return mode() < 0 ? app.game2.TableLoader.paused : false;
    }

    /** The input waiting to be handled. */
    public static app.game2.Input pendingTarget() {
        return mode() < 0 ? app.game2.Input.current : null;
    }

    /** Goes on to the game scene. */
    public static void proceed() {
        // Does nothing when GameScreen has no current scene.
        if (mode() < 0 && GameScreen.currentScene != null) ParcelHelpers.showScreen(GameScreen.currentScene);
    }

    /** The status for a main id under 5 keys: the login form's for a short account (getShortText). */
    public static String quietSound() {
        return mode() < 0 ? MainScreen.shortText : null;
    }

    /** The panel's text scrolls again from its start. */
    public static void reset() {
        if (mode() < 0) app.game2.TextScroller.reset();
    }

    /** A new deal: the screen is not busy and the table loader runs again (the reverse of onLeave). */
    public static void reset(GameScreen2 screen) {
        if (mode() < 0) {
            // Clears the screen's busy flag and lets the table loader run again.
            screen.busy = false;
            app.game2.TableLoader.paused = false;
        }
    }

    /** Shows the option as the view's text (in the message box). */
    public static void setText(ScreenView view, String text) {
        if (mode() < 0 && view != null) GameScreen.showMessage(text);
    }

    /** An entry that reached its target starts its timer at the given tick (once). */
    public static void setTimer(int tick, RadarDial dial) {
        // Sets the timer only while status is 0, so the first tick sticks; a tick of 0 leaves
        // status at 0, and a later call may set it again.
        if (mode() < 0 && dial.status == 0) dial.status = tick;
    }

    /** Keeps the application context that the asset readers use. */
    public static void setup(Context context) {
        // Keeps the context in the static GameView.appContext; a null context leaves the old one
        // in place.
        if (mode() < 0 && context != null) GameView.appContext = context;
    }

    /** Ads are not built in: no ad is shown, and the ad count starts again. */
    public static void showAdPrompt(app.game2.MainScreen listener, GameScene scene) {
        // Only resets AdState.adIndex to 0.
        if (mode() < 0) app.game2.AdState.adIndex = 0;
    }

    /** Leaves the current screen and shows the next one. */
    public static void showScreen(app.game2.BaseCodec current, app.game2.BaseCodec next) {
        if (mode() < 0 && next != null) {
            // Calls onLeave only when there is a current screen different from next, so showing
            // the same screen again does not leave it.
            if (current != null && current != next) current.onLeave();
            // Sets activeCodec before enter, so next is already the active screen while it enters.
            GameScreen.activeCodec = next;
            next.enter();
        }
    }

    /** Marks the screen to be drawn again (or not). */
    public static void showScreen(app.game2.BaseCodec screen, boolean redraw) {
        // Sets the screen's dirty flag to redraw; a null screen is skipped.
        if (mode() < 0 && screen != null) screen.dirty = redraw;
    }

    /** Selects the unit. */
    public static void select(Unit2 unit) {
        if (mode() < 0 && unit != null) unit.selected = true;
    }

    /** Plays the sound id for the screen (loop: 0 plays once). */
    public static void playSound(GameScreen2 screen, int id, int loop) {
        if (mode() < 0) SoundManager2.play(id);
    }

    /** Whether the item is of the row's kind, so the row shows its marker. */
    public static boolean isBusy(ItemInfo item, app.game2.GameView view) {
        // Compares the item's kind with the view's rowType.
        return mode() < 0 ? item.kind == view.rowType : false;
    }

    /** True when there is no unit to draw the HUD for, or it is hidden. */
    public static boolean isBlank(Unit2 unit) {
        // The one wrapper whose failed-guard answer is true, so the HUD is treated as blank then.
        return mode() < 0 ? unit == null || unit.hidden : true;
    }

    public static int getSlotX(android.graphics.Point point) {
        return mode() < 0 ? point.x : 0;
    }

    /** The unit's energy (its mana points). */
    public static int getEnergy(Unit2 unit) {
        // Checks the unit for null, unlike getMp, which reads the same mp field without that
        // check.
        return mode() < 0 && unit != null ? unit.mp : 0;
    }
}
