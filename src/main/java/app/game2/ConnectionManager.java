/*
 * Keeps one shared manager for a chat input box: getInstance builds the input panel and registers
 * it with the screen, and setupWindows lays out two dialog views (ids 8000 and 8001) around it.
 * onEvent receives those ids, sending the panel's status over the socket on 8000 and clearing
 * state on 8001. handleMessage and startSession set the text and mark this manager pending, and
 * stop and resetConnection return the panel to the idle state. Layout fields set by setupWindows
 * are read back through static getters when render draws the box.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.ScreenHelper;

public class ConnectionManager implements Renderable2 {
	/** State that the accessor hubs read; set by the code that owns it. */
	public boolean connected;
	public Connection connection;
	private static ConnectionManager instance;
	/**
	 * Encoded source for the title and notices, read only through getEncodedShorts; the class uses
	 * ranges starting at 0, 5, 9 and 23 with lengths 5, 4, 14 and 14, which together cover all 37
	 * entries.
	 */
	private static final short[] encodedShorts = { 
		804, 783, 774, 787, 839, 1499, 1488, 1497, 1484, 2732, 2745, 2734, 2746, 2739, 2734, 2737, 2812, 2751, 2740, 2749, 2728, 2812, 2798, 
		889, 876, 891, 879, 870, 891, 868, 809, 874, 865, 872, 893, 809, 824 };
	public static String title = Helpers.decodeString(getEncodedShorts(), 0, 5, 871);
	/**
	 * Box geometry written by setupWindows and read back through the static getters during render.
	 */
	int y; public String text; int x; int width; int height;
	public DialogView2 mainChannel; public DialogView2 secondaryChannel; public Listener listener;
	/** Whether the box takes input, its edit mode, its name (the default when none is given), and the record its text goes out in. */
	public boolean active; public int mode; public String name; public static String defaultName; public Record record;
	/**
	 * pending marks that this manager awaits input; lastSendTime is the millisecond time of the
	 * last send made by the 8000 handler, used to space sends apart.
	 */
	public boolean pending = false; long lastSendTime = 0L; public DialogView2 statusChannel = null; public InputPanel panel;

	/**
	 * Centres the panel horizontally: with a screen width w, posX is w/2 - w/2, which is 0 when
	 * the panel spans the whole screen.
	 */
	public ConnectionManager() { InputPanel p = new InputPanel(); this.panel = p; p.title = ScreenHelper.decodeRange(getEncodedShorts(), 5, 4, 1464); int w = p.width = Bridge.getScreenWidth(); p.height = GameHelper.getLineHeight() + 2; p.posX = Bridge.getScreenWidth() / 2 - w / 2; p.visible = true; ScreenHelper.register(p, 40); }

	/**
	 * Each static getter returns the field only while its global check passes, and otherwise 0 or
	 * null; here a 0 result makes the throttle in onEvent compare against time zero.
	 */
	public static long getLastSendTime(Object o) { return Bridge.getSignal() < 0 ? ((ConnectionManager) o).lastSendTime : 0L; }
	public static int getHeight(Object o) { return Helpers.getFlag() < 0 ? ((ConnectionManager) o).height : 0; }
	public static int getX(Object o) { return GameUtils.getMode() >= 0 ? ((ConnectionManager) o).x : 0; }
	public static short[] getEncodedShorts() { return CallDispatcher.getLevel() <= 0 ? encodedShorts : null; }
	public static int getY(Object o) { return GameSupport.getLimit() >= 0 ? ((ConnectionManager) o).y : 0; }
	public static ConnectionManager peekInstance() { return ProxyHelper.getActiveCount() > 0 ? ConnectionManager.instance : null; }
	/**
	 * Stores the new manager only when peekInstance yields null, which also happens whenever
	 * ProxyHelper.getActiveCount() is 0 or below, so a fresh manager can replace the stored one.
	 */
	public static ConnectionManager getInstance() { ConnectionManager m = peekInstance(); if (m == null) { m = new ConnectionManager(); ConnectionManager.instance = m; } return m; }
	public static int getWidth(Object o) { return GameUtils.getMode() >= 0 ? ((ConnectionManager) o).width : 0; }

	public void setupWindows() {
		// The chat sends over the game's main connection.
		this.connection = Connection.getInstance();
		// Example: with screen width 240 and a measured panel width of 100, w is 110, x is 120 -
		// 55 = 65, and the secondary view sits at 65 + 110 - 68 = 107. When Helpers.isEnabled(),
		// the box moves up 20 and grows by 30, and the two views sit either side of centre at 47
		// and 125. Positions go to the view returned by ParcelHelpers.getChannel.
		DialogView2 ch = new DialogView2(ParcelHelpers.getHost(), this, 8000, null, 1, CallDispatcher.getHeight() - AppHelpers.getMargin() + 1); this.mainChannel = ch; DialogView2 l = new DialogView2(CallDispatcher.getDefaultText(), this, 8001, null, Bridge.getScreenWidth() - 70, CallDispatcher.getHeight() - AppHelpers.getMargin() + 1); this.secondaryChannel = l; this.statusChannel = null; InputPanel panel = GameHelper.getClientState(this); int w = ParcelHelpers.measureWidth(panel) + 10; this.width = w; int h = this.height = ParcelHelpers.measureHeight(panel) + 10; int x = this.x = Bridge.getScreenWidth() / 2 - w / 2; int y = this.y = PlatformHelpers.computeY(panel); ch = ParcelHelpers.getChannel(this); ch.posX = x; l.posX = x + w - 68; if (Helpers.isEnabled()) { panel.posY = y - 5; this.y = y - 20; this.height = h + 30; int sw2 = Bridge.getScreenWidth(); ch.posX = sw2 / 2 - 68 - 5; l.posX = sw2 / 2 + 5; int ch2 = CallDispatcher.getHeight(); ch.offsetY = ch2 - 30; l.offsetY = ch2 - 30; }
	}

	@Override
	public void onEvent(int type, Object data) {
		// Ids match those given to the views in setupWindows, and other types are ignored. For
		// 8000 a send happens only with a socket and 1000 ms since the last one: last send at
		// 5000, an event at 5800 is skipped, and one at 6000 sends.
		if (type != 8000) {
			// The channel is restarted only when the cleared status equals the idle state.
			if (type == 8001) { ScreenHelper.showNotice(GameSupport.decodeText(getEncodedShorts(), 9, 14, 2780)); GameUtils.clearState(GameHelper.getClientState(this)); if (PlatformHelpers.isEqual(ParcelHelpers.getStatus(GameHelper.getClientState(this)), ScreenHelper.getIdleState())) { this.pending = false; Bridge.startChannel(ProxyHelper.getSocket(this)); } }
		}
		else { ScreenHelper.showNotice(AppHelpers.decodeText(getEncodedShorts(), 23, 14, 777)); EntityQuery.handleCommand(ParcelHelpers.getStatus(GameHelper.getClientState(this))); if (ProxyHelper.getSocket(this) != null) { long t = ProxyHelper.nowMillis(); if (t - ConnectionManager.getLastSendTime(this) >= 1000L) { this.lastSendTime = t; GameUtils.sendMessage(ProxyHelper.getSocket(this), ParcelHelpers.getStatus(GameHelper.getClientState(this)), GameUtils.getOffset(this)); ProxyHelper.markSent(GameHelper.getClientState(this)); ProxyHelper.getStatusChannel(this).label = Helpers.getBlank(); } } }
	}

	public void handleMessage(int status, Listener cb, String text) {
		ProxyHelper.getStatusChannel(this).label = Helpers.getBlank(); this.text = text; GameSupport.setCode(GameHelper.getClientState(this), status);
		// The listener is kept and pending set only when the status is not idle and no call is
		// pending.
		if (!PlatformHelpers.isEqual(ParcelHelpers.getStatus(GameHelper.getClientState(this)), ScreenHelper.getIdleState()) && CallDispatcher.getPending() == null) { this.listener = cb; this.pending = true; }
	}

	public void startSession(Listener cb, String text) {
		ProxyHelper.getStatusChannel(this).label = Helpers.getBlank(); this.text = text;
		// Clears pending on the current manager and on the owners of both boards before setting it
		// here, so the others stop waiting.
		if (CallDispatcher.getPending() == null) {
			if (Helpers.isActive(Bridge.getCurrent())) { Bridge.getCurrent().pending = false; }
			BoardRenderer controllers = Helpers.getBoard();
			if (controllers != null) { ConnectionManager c = CallDispatcher.getOwner(controllers); if (c != null && Helpers.isActive(c)) { c.pending = false; } }
			controllers = PlatformHelpers.getActiveBoard();
			if (controllers != null) { ConnectionManager c = CallDispatcher.getOwner(controllers); if (c != null && Helpers.isActive(c)) { c.pending = false; } }
			this.pending = true;
			if (Helpers.isEnabled()) { GameUtils.refresh(GameHelper.getClientState(this)); }
		}
	}

	public void render(DrawCanvas g) {
		// The box is drawn 12 below y and 100 taller than height, then the panel is drawn over it.
		if (Helpers.isActive(this)) { Bridge.drawBox(g, ConnectionManager.getX(this), ConnectionManager.getY(this) + 12, ConnectionManager.getWidth(this), ConnectionManager.getHeight(this) + 100, -1, true); AppHelpers.renderPanel(GameHelper.getClientState(this), g); }
	}

	public void resetConnection() {
		if (Helpers.isActive(this)) {
			ParcelHelpers.clearStatus(GameHelper.getClientState(this)); InputPanel panel = GameHelper.getClientState(this);
			// Sends only when the panel can send, disabling it first, then returns it to idle.
			if (Helpers.canSend(panel)) { panel.enabled = false; GameUtils.sendMessage(ProxyHelper.getSocket(this), ParcelHelpers.getStatus(panel), GameUtils.getOffset(this)); PlatformHelpers.setState(GameHelper.getClientState(this), ScreenHelper.getIdleState()); ProxyHelper.getStatusChannel(this).label = Helpers.getBlank(); }
		}
	}

	public void updateStatus(int status) {
		if (Helpers.isActive(this)) { GameSupport.setCode(GameHelper.getClientState(this), status); }
		// The label is updated even when the code was not set: blank for idle, the default text
		// otherwise.
		if (PlatformHelpers.isEqual(ParcelHelpers.getStatus(GameHelper.getClientState(this)), ScreenHelper.getIdleState())) { ProxyHelper.getStatusChannel(this).label = Helpers.getBlank(); }
		else { ProxyHelper.getStatusChannel(this).label = CallDispatcher.getDefaultText(); }
	}

	public void stop() { PlatformHelpers.setState(GameHelper.getClientState(this), ScreenHelper.getIdleState()); this.pending = false; }
}
