package app.game2;

/**
 * The player's character on the map: position and size, movement towards a target point, attack
 * and jump timers, health and level, effects, equipment and the client state of its session.
 */
public class Player {

    /** What the player aims at. */
    public Object target;

    /** Walk frames per direction (frameTable[direction][step]). */
    public static int[][] frameTable = {{0, 1, 2, 1}, {3, 4, 5, 4}, {6, 7, 8, 7}, {9, 10, 11, 10}};
    public static BitmapWrapper shadowImage;
    public static BitmapWrapper hitImage;
    public static boolean soundOn = true;

    private static final int ATTACK_TICKS = 8;
    private static final int JUMP_TICKS = 10;
    private static final int HIT_TICKS = 4;

    public String name;
    public int x;
    public int y;
    public int width = 24;
    public int height = 32;
    public int speed = 4;
    public int power;
    public int team;
    /** 0 down, 1 left, 2 right, 3 up. */
    public int direction;
    public int frame;
    public boolean moving;
    public boolean attacking;
    public boolean dead;
    public boolean alive = true;
    public boolean visible = true;
    public boolean selected;
    /** Time (ms) of the last move, attack or jump. */
    public long lastAction;
    public Stats stats = new Stats();
    public ItemVector effects = new ItemVector();
    public ItemInfo equipment;
    public ClientState client;
    /** Body image; drawn in place of the frame strip when set. */
    public BitmapWrapper image;

    private int health = 100;
    private int maxHealth = 100;
    private int level = 1;
    private Item item;
    private int targetX;
    private int targetY;
    private boolean running;
    private int attackTicks;
    private int jumpTicks;
    private int hitTicks;
    private int step;

    public int getHealth() {
        return health;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    public int getLevel() {
        return level;
    }

    /** The item in hand, or null. */
    public Item getItem() {
        return item;
    }

    public boolean isAlive() {
        return !dead;
    }

    /** Ready for a new order: alive, standing and not attacking. */
    public boolean isReady() {
        return !dead && !moving && !attacking;
    }

    /**
     * Sends the player towards x, y (running doubles the speed); with instant it is placed there
     * at once.
     */
    public void moveTo(int x, int y, boolean run, boolean instant) {
        if (dead) return;
        lastAction = System.currentTimeMillis();
        if (instant) {
            this.x = x;
            this.y = y;
            stop();
            return;
        }
        targetX = x;
        targetY = y;
        running = run;
        moving = x != this.x || y != this.y;
    }

    public void stop() {
        moving = false;
        running = false;
        targetX = x;
        targetY = y;
        step = 0;
        frame = frameTable[direction][0];
    }

    /** One game tick: moves towards the target and runs the attack, jump and hit timers down. */
    public void update() {
        if (dead) return;
        if (moving) {
            int pace = running ? speed * 2 : speed;
            int dx = targetX - x;
            int dy = targetY - y;
            if (Math.abs(dx) >= Math.abs(dy)) direction = dx < 0 ? 1 : 2;
            else direction = dy < 0 ? 3 : 0;
            x += Math.max(-pace, Math.min(pace, dx));
            y += Math.max(-pace, Math.min(pace, dy));
            step = (step + 1) % frameTable[direction].length;
            frame = frameTable[direction][step];
            if (x == targetX && y == targetY) stop();
        }
        if (attackTicks > 0 && --attackTicks == 0) attacking = false;
        if (jumpTicks > 0) jumpTicks--;
        if (hitTicks > 0) hitTicks--;
    }

    public void attack() {
        if (dead) return;
        attacking = true;
        attackTicks = ATTACK_TICKS;
        lastAction = System.currentTimeMillis();
    }

    public void jump() {
        if (dead || jumpTicks > 0) return;
        jumpTicks = JUMP_TICKS;
        lastAction = System.currentTimeMillis();
    }

    /** Uses a ready skill: the player attacks with it and the skill waits for its cooldown. */
    public void useSkill(Skill skill) {
        if (dead || skill == null || !skill.ready) return;
        skill.ready = false;
        hitTicks = HIT_TICKS;
        attack();
    }

    /** Applies an entry of the player's action menu: 0 attack, 1 jump, anything else stop. */
    public void applyMenuItem(MenuItem menuItem, int index) {
        if (index == 0) attack();
        else if (index == 1) jump();
        else stop();
    }

    public void die() {
        dead = true;
        alive = false;
        health = 0;
        moving = false;
        attacking = false;
    }

    /** Back to full health and standing, without effects. */
    public void reset() {
        health = maxHealth;
        dead = false;
        alive = true;
        attacking = false;
        attackTicks = 0;
        jumpTicks = 0;
        hitTicks = 0;
        effects.removeAllElements();
        stop();
    }

    /** Drops the effects and the selection. */
    public void clear() {
        effects.removeAllElements();
        selected = false;
    }

    public void draw(DrawCanvas canvas) {
        drawAt(canvas, x, y, CanvasPainter.ANCHOR_BOTTOM | CanvasPainter.ANCHOR_MIDDLE);
    }

    /** Draws the shadow, the body (raised while jumping) and the hit flash at x, y. */
    public void drawAt(DrawCanvas canvas, int x, int y, int anchor) {
        if (!visible) return;
        if (shadowImage != null) canvas.drawBitmap(shadowImage, x, y, anchor);
        int lift = jumpTicks > 0 ? Math.min(jumpTicks, JUMP_TICKS - jumpTicks) * 2 : 0;
        if (image != null) canvas.drawBitmap(image, x, y - lift, anchor);
        else canvas.drawColorRect(x - width / 2, y - height - lift, width, height, 255, team == 1 ? 0xFF3060FF : 0xFFFF6030);
        if (hitTicks > 0 && hitImage != null) canvas.drawBitmap(hitImage, x, y - height / 2 - lift, anchor);
        if (selected) canvas.drawColorRect(x - width / 2, y + 1, width, 2, 255, 0xFFFFFF00);
    }
}
