package app.game2;

/**
 * A character in the world: position, facing, hit and mana points, status bits, skills,
 * companion and party; it walks in its direction each update and can say a line of text.
 */
public class GameCharacter {
    /** True while the world is paused; characters neither move nor attack. */
    public static boolean paused;
    /** Body part ids of the character sprite set. */
    public static short[] partIds;
    public static BitmapWrapper shadow;
    /** The player's own character. */
    public static GameCharacter hero;

    public int type;
    public int clanId;
    public short headId;
    public int cx;
    public int cy;
    /** Walking direction on x: -1 left, 1 right, 0 standing. */
    public int direction;
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int power;
    public int level;
    public long experience;
    public int gold;
    /** Status bits (see hasStatus). */
    public byte status;
    public boolean dead;
    public boolean flying;
    public boolean invisible;
    public boolean locked;
    public boolean selected;
    public Companion companion;
    /** The countdown shown over the character, or null. */
    public CountdownView countdown;
    /** What the character is doing (its state code). */
    public int state;
    /** Where the character is walking to, or null. */
    public Point destination;
    /** The map marker it is heading for, or null. */
    public RadarDial marker;
    /** The unit the character is aiming at. */
    public Unit2 targetUnit;
    public SkillSlot[] skills;
    public CharacterProfile[] profiles;
    public CharacterProfile[] partyProfiles;
    public CharacterProfile[] storedProfiles;
    private String speech;
    private int speechTicks;

    public static boolean isVisible(GameCharacter character) {
        return character != null && !character.invisible && !character.dead;
    }

    public boolean hasStatus(byte bits) {
        return (status & bits) != 0;
    }

    /** True when the effect slot holds a skill. */
    public boolean hasEffect(int slot) {
        return skills != null && slot >= 0 && slot < skills.length && skills[slot] != null;
    }

    public boolean isMoving() {
        return direction != 0;
    }

    public boolean isIdle() {
        return !dead && !isMoving();
    }

    public boolean canAttack() {
        return !dead && !locked && !paused && hp > 0;
    }

    public void stop() {
        direction = 0;
    }

    /** Back to full health, standing, with no status and nothing said. */
    public void reset() {
        hp = maxHp;
        mp = maxMp;
        dead = false;
        status = 0;
        direction = 0;
        speech = null;
        speechTicks = 0;
    }

    /**
     * Says a line: shown for the given number of ticks; the other two values are the bubble's
     * offset from the character.
     */
    public void say(String text, short ticks, short offsetX, short offsetY) {
        speech = text;
        speechTicks = ticks;
    }

    /** One tick: steps in the walking direction and counts down what is being said. */
    public void update() {
        if (!dead && !locked && !paused) {
            cx += direction;
        }
        if (speechTicks > 0 && --speechTicks == 0) {
            speech = null;
        }
    }
}
