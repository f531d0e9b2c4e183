package app.game2;

import app.game.AppHelpers;
import app.game.CallDispatcher;

/**
 * The world after entering with a character: the hero (Unit2.hero) and the creatures of the map
 * the server put it on (ServerLink.MSG_ENTER). Keys 4, 6, 2 and 8 walk the hero one tile left,
 * right, up or down, a touch walks it to the point touched, and key 5 attacks a creature in reach
 * (TargetSelector); fire next to a creature that is not fought talks to it, and the server's answer
 * shows in a talk box that takes the keys until it is closed; the left soft key opens the session's
 * menu, the right one the chat box. Each finished walk is sent to the server as a move record.
 */
public class WorldScreen extends BaseCodec {

    /** Pixels the hero walks per frame. */
    public static final int SPEED = 4;

    @Override
    public void processInput() {
        boolean[] keys = GameCore.pressedKeys;
        Unit2 hero = Unit2.hero;
        DialogView talk = DialogView.promptDialog;
        if (talk != null) {
            // An open talk box takes the keys: fire turns its page, the last page closes it.
            talk.update();
            talk.handleInput();
        } else if (ListView.shown != null) {
            // An open kind picker takes the keys: up and down choose, fire or the left soft key
            // send the choice, the right soft key closes it.
            ListView picker = ListView.shown;
            if (keys[5] || keys[12]) {
                picker.onMessage(1, null);
            } else if (keys[13]) {
                picker.onMessage(2, null);
            }
            picker.updateScroll();
            picker.updateSelection();
            if (picker.pending) {
                ListView.shown = null;
            }
        } else if (hero != null) {
            int step = TileMap.tileSize;
            if (keys[4]) {
                walkTo(hero, hero.x - step, hero.y);
            } else if (keys[6]) {
                walkTo(hero, hero.x + step, hero.y);
            } else if (keys[2]) {
                walkTo(hero, hero.x, hero.y - step);
            } else if (keys[8]) {
                walkTo(hero, hero.x, hero.y + step);
            } else if (AppBootstrap.tapped && chat == null) {
                walkTo(hero, AppBootstrap.touchX, AppBootstrap.touchY);
            }
            if (keys[13]) {
                // The right soft key opens the chat box, and closes it again.
                keys[13] = false;
                toggleChat();
            }
            if (keys[12] && chat == null && app.game.GameScreen.scene != null) {
                // The left soft key opens the session's menu (settings, help, the link, sound, exit) on the board.
                GameScene.buildMenuOf(app.game.GameScreen.scene);
            }
            if (keys[5]) {
                Creature other = speakerInReach(hero);
                if (other != null) {
                    RecordWriter.instance.sendByteInt(RecordWriter.CMD_TALK, other.id);
                } else {
                    TargetSelector.selectTarget();
                }
            }
        }
        keys[2] = keys[4] = keys[6] = keys[8] = false;
        // With the chat box open the left soft key is its send button, which the base dispatches.
        keys[12] &= chat != null;
        AppBootstrap.tapped = false;
        super.processInput();
    }

    /**
     * Walks the hero toward a point, kept on the map (TileMap.width columns and columnCount rows of
     * tileSize pixels): at most the middle of its first or last tile, where the hero is drawn on it.
     */
    static void walkTo(Unit2 hero, int x, int y) {
        int half = TileMap.tileSize / 2;
        hero.moveTo(Math.max(half, Math.min(TileMap.width * TileMap.tileSize - half, x)), Math.max(half, Math.min(TileMap.columnCount * TileMap.tileSize - half, y)), SPEED);
    }

    /** The chat box while it is open: its line is typed by a tap on it and sent by the left soft key. */
    ConnectionManager chat;

    /** Opens the chat box with its send button as the left soft key and its line as the field a tap edits; open, closes it. */
    void toggleChat() {
        if (chat == null) {
            chat = ConnectionManager.getInstance();
            chat.setupWindows();
            chat.active = true;
            leftBuffer = chat.mainChannel;
            focusedItem = chat.panel;
        } else {
            chat.active = false;
            chat = null;
            leftBuffer = null;
            focusedItem = null;
        }
    }

    /** How near (in pixels, each way) a creature that is not fought must be for fire to talk to it. */
    public static final int TALK_REACH = 40;

    /** The nearest creature in talk reach that TargetSelector never fights (kind 0 or 1), or null. */
    static Creature speakerInReach(Unit2 hero) {
        for (Creature creature : Registry.getCreatures()) {
            if (creature.kind <= 1 && Math.abs(creature.x - hero.x) < TALK_REACH && Math.abs(creature.y - hero.y) < TALK_REACH) {
                return creature;
            }
        }
        return null;
    }

    /** The hero's image while the world has no sprite of its own for it: one frame, the whole image. */
    public static final String HERO_IMAGE = "u/hero.png";
    /** The touch stick's ring (ShotAimer.ringImage), drawn at its anchor and at its drag point. */
    public static final String RING_IMAGE = "u/ring.png";

    /** The touch layout's stick, made with the world while that layout is on (Helpers.isEnabled). */
    ShotAimer aimer;

    @Override
    public void onStart() {
        TileMap.init();
        // The table the talk boxes turn off while they are open and on again when they close.
        if (DialogView.table == null) {
            DialogView.table = new Table();
        }
        DialogView.activeMenu = this;
        // The cosine tables (MathUtils.initTables has no other caller) that the radars' points read.
        if (MathUtils.cosTable() == null) {
            MathUtils.initTables();
        }
        // The layer the world's effects are started in (a radar starts one each turn); nothing made it.
        Actor2.layer = new ItemList("effects");
        // The ground items' pick-up requests go through a requester.
        QueueDispatcher.service = new Requester();
        TileMap.loadTiles(TileMap.mapId);
        // The world is drawn without scrolling: the view is the whole map.
        TileMap.startRow = 0;
        TileMap.endRow = TileMap.width;
        TileMap.endCol = TileMap.columnCount;
        Unit2 hero = Unit2.hero;
        if (hero != null && hero.source == null) {
            hero.source = BitmapWrapper.load(HERO_IMAGE);
            hero.frameWidth = hero.source != null ? hero.source.getWidth() : 0;
            hero.frameHeight = hero.source != null ? hero.source.getHeight() : 0;
        }
        if (app.core.Helpers.isEnabled()) {
            aimer = new ShotAimer();
            ShotAimer.ringImage = BitmapWrapper.load(RING_IMAGE);
        }
    }

    /** Walks the hero; when a walk ends its position goes to the server. */
    @Override
    public void update() {
        // The stick's held drag sets the walk keys (2, 4, 6, 8) the next frame's input reads.
        if (aimer != null) {
            aimer.update();
        }
        Unit2 hero = Unit2.hero;
        if (hero == null) {
            return;
        }
        boolean walking = hero.moving;
        hero.update();
        if (walking && !hero.moving) {
            CallDispatcher.sendUpdate(AppHelpers.getClient());
        }
        for (Creature creature : Registry.getCreatures()) {
            creature.update();
        }
        // The session's own tick: the heartbeat, the periodic sync and the auto-play while its flags are on.
        GameTicker.tick();
        // The anti-idle nudge, and the periodic report with its countdown (which runs only once
        // PeriodicReporter.enabled is set: nothing in the code sets it).
        StatusManager.update();
        PeriodicReporter.update();
        // The ground items animate; the hero heads for one on its map and picks it up once there.
        ItemList markers = app.game.WorldAccess.markers;
        for (int i = 0; i < markers.size(); i++) {
            ((RadarDial) markers.get(i)).move();
        }
        QueueDispatcher.dispatch();
        ItemList timers = CountdownTimer.timers;
        for (int i = timers.size() - 1; i >= 0; i--) {
            ((CountdownTimer) timers.get(i)).tick();
        }
    }

    @Override
    public void draw(DrawCanvas canvas) {
        MenuHelpers.beginDraw(canvas);
        TileMap.drawMapTiles(canvas);
        for (Creature creature : Registry.getCreatures()) {
            creature.draw(canvas);
        }
        if (Unit2.hero != null) {
            Unit2.hero.draw(canvas);
        }
        // The ground items, each with its radar when it has one.
        ItemList markers = app.game.WorldAccess.markers;
        for (int i = 0; i < markers.size(); i++) {
            ((RadarDial) markers.get(i)).draw(canvas);
        }
        TileMap.drawOverlays(canvas);
        if (aimer != null) {
            aimer.draw(canvas);
        }
        if (Bridge.isReady()) {
            // The overlays draw the HUD (the chat lines with it) only while Bridge.isReady is
            // false, which it no longer is once the main menu has shown: the world draws it then.
            com.bradetro.dragonball.GameHelper.drawHud(canvas);
        }
        if (DialogView.promptDialog != null) {
            DialogView.promptDialog.draw(canvas);
        }
        if (chat != null) {
            chat.render(canvas);
        }
        if (Unit2.hero != null) {
            HudScreen.drawHud(canvas, Unit2.hero.x, Unit2.hero.y);
        }
        if (ListView.shown != null) {
            ListView.shown.draw(canvas);
        }
        // The timed effects the server put on the hero, one line each down the top left (the
        // timer's anchor 0 runs its text to the right of x; y is the text's baseline).
        ItemList timers = CountdownTimer.timers;
        int line = TextMetrics.normal.height();
        for (int i = 0; i < timers.size(); i++) {
            ((CountdownTimer) timers.get(i)).draw(canvas, 4, line + i * line);
        }
    }
}
