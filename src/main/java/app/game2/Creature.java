package app.game2;

/**
 * Base of the world's creatures (BallSprite, Bouncer, Fighter2): position, targets, energy and the
 * state counters their AI steps, plus the hooks each kind overrides. A bare Creature is the record
 * a {@link Member} keeps for its creature id.
 */
public class Creature {

    /** Creature id (a Member's creature id, or the entity kind of a Fighter2). */
    public int id;
    /** Spawn index. */
    public int index;
    public int kind;
    public int side;
    public int level;

    /** Position: x/y, which the subclasses move and the world reads; step() keeps posX/posY with them. */
    public int x;
    public int y;
    public int posX;
    public int posY;
    public int startY;
    public int baseX;
    public int baseY;
    public int initialX;
    public int targetX;
    public int targetY;
    /** Path coordinates (x, y pairs). */
    public int[] coords;

    public int state;
    public int subState;
    public int mode;
    public int phase;
    public int facing = 1;
    public int dir = 1;
    public int delay;
    public int cooldown;
    public int ticks;
    public int wait;
    public int stepCount;
    public int frameCount;
    public int frameNo;
    public int moveStep;
    public int timerA;
    public int timerB;
    public int timerC;

    public int velocity;
    public int speed;
    public int moveSpeed;
    public int power;
    public int mana;
    public int hpMax;
    /** Current health; a creature at 0 or below is no target. */
    public int health;
    public int maxHealth;
    public int maxEnergy;
    public int currentEnergy;
    public int aScore;
    public int bScore;

    /** Icon / marker code shown over the creature while {@link #ready}. */
    public short code;
    public boolean ready;
    /** Raw code set by {@link #setRawCode(short)} while {@link #hasCode}. */
    public short rawCode;
    public boolean hasCode;
    /** Value shown while {@link #visible}. */
    public short value;
    public boolean visible;
    /** Set while the HUD marks this creature as the current target. */
    public boolean targeted;
    /** Set when auto-play leaves this creature alone. */
    public boolean excluded;

    public int width;
    public int height;
    public int textWidth;
    public int textHeight;

    /** Frame tables read from the creature's font data. */
    public short[] dataA;
    public short[] dataB;
    public short[] fontA;
    public short[] fontB;

    public Unit2 targetUnit;
    public Sprite targetSprite;
    public Creature targetCreature;
    /** Frame path position used by {@link #setPath(int[])}. */
    public int pathIndex;
    public int currentFrame;

    public Creature() {
    }

    /** Advances one step along the coordinate path, moving to its next x/y pair. */
    public void step() {
        if (coords == null || coords.length < 2) {
            return;
        }
        int i = (moveStep * 2) % coords.length;
        x = posX = coords[i];
        y = posY = coords[i + 1];
        moveStep = (moveStep + 1) % (coords.length / 2);
    }

    /** Draws the creature; a bare creature (a Member's record) is not drawn. */
    public void draw(DrawCanvas canvas) {
    }

    public void update() {
        tick();
    }

    public void tick() {
        if (ticks > 0) {
            ticks--;
        }
    }

    public void tickDown() {
        ticks = 0;
    }

    public void setTarget(Unit2 unit) {
        targetUnit = unit;
        targetCreature = null;
        targetSprite = null;
    }

    public void setTarget(Sprite sprite) {
        targetSprite = sprite;
        targetUnit = null;
        targetCreature = null;
    }

    public void setTarget(Creature creature) {
        setTargetEntity(creature);
    }

    public void setTargetEntity(Creature creature) {
        targetCreature = creature;
        targetUnit = null;
        targetSprite = null;
    }

    public boolean hasTarget() {
        return targetUnit != null || targetCreature != null || targetSprite != null;
    }

    /** Steps through a frame path, wrapping to its start after the last entry. */
    public void setPath(int[] path) {
        if (path == null || path.length == 0) {
            return;
        }
        if (pathIndex >= path.length) {
            pathIndex = 0;
        }
        currentFrame = path[pathIndex];
        pathIndex = (pathIndex + 1) % path.length;
    }

    public void setValue(short value) {
        this.value = value;
        visible = true;
    }

    public void clearValue() {
        visible = false;
    }

    public void setRawCode(short rawCode) {
        this.rawCode = rawCode;
        hasCode = true;
    }

    public void clearFlag() {
        hasCode = false;
    }

    public void showIcon(short iconCode) {
        code = iconCode;
        ready = true;
    }

    public void hideIcon() {
        ready = false;
    }

    public int getX() {
        return x;
    }

    public int getPosition() {
        return getX();
    }

    public int centerX() {
        return getX();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTopY() {
        return y - getHeight();
    }

    public int getMinY() {
        return getTopY();
    }

    public int getRadius() {
        return getWidth() / 2;
    }

    public int getMaxHp() {
        return hpMax;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    public boolean isActive() {
        return state != 0;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTargetable() {
        return isActive() && isVisible();
    }

    public boolean isIdle() {
        return state == 0 || state == 1;
    }

    public boolean isIdleState() {
        return phase == 0 || phase == 1;
    }

    public boolean isBusy() {
        return !isIdle();
    }

    public boolean isActing() {
        return isBusy();
    }

    public boolean isHorizontal() {
        return targetY == y;
    }

    public boolean isNear() {
        return Math.abs(targetX - getX()) <= getRadius() && Math.abs(targetY - y) <= getRadius();
    }

    public boolean isInHitZone() {
        return isNear();
    }

    public boolean hasPendingInput() {
        return false;
    }

    boolean isSpecial() {
        return false;
    }

    boolean isGroundedCheck() {
        return false;
    }

    boolean isDirectionKey() {
        return dir != 0;
    }

    /** Returns to the steering state with its counters cleared. */
    public void resetState() {
        state = 2;
        timerA = 0;
        timerB = 0;
        timerC = 0;
    }

    /** Tries the current action again from the steering state. */
    public void retry() {
        resetState();
    }

    public void resetBusy() {
        resetState();
    }

    public void finishAction() {
        resetState();
    }

    public void resetSpecial() {
        subState = 0;
    }

    public void resetFrame() {
        frameNo = 0;
    }

    public void clearIdle() {
        wait = 0;
    }

    public void clearLow() {
        subState = 0;
    }

    public void resume() {
        onResume();
    }

    public void unlock() {
        delay = 0;
    }

    public void stun() {
        velocity = 0;
        state = 1;
    }

    public void startAttack() {
        state = 2;
        mode = 0;
        cooldown = 0;
        delay = 0;
    }

    public void startGlide() {
        state = 5;
    }

    public void prepareChase() {
        targetX = targetCreature != null ? targetCreature.getX() : targetX;
        dir = targetX < getX() ? -1 : 1;
        state = 2;
    }

    /** AI and movement hooks; a bare creature has no behaviour of its own. */
    public void updateAi() {
    }

    public void updateMovement() {
    }

    public void updateStrike() {
    }

    public void shoot() {
    }

    public void hitTest() {
    }

    public void onStart() {
    }

    public void onIdle() {
    }

    public void onHit() {
    }

    public void onDeath() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onRemove() {
    }
}
