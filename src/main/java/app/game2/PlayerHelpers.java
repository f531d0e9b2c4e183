package app.game2;

import app.game.PlatformHelpers;

/**
 * Accessors and steps of the auto-play ticker for the hero: its position, target, auto mode and
 * the map type; guarded like the other hubs.
 */
public class PlayerHelpers {

    /** Guard predicate compared with 0 by its callers. */
    public static int getTableFlag() { return -1; }

    public static boolean isAutoModeOn() { return getTableFlag() < 0 ? Unit2.autoMode : false; }

    public static int getX() { return getTableFlag() < 0 ? Unit2.hero.x : 0; }

    public static int getY() { return getTableFlag() < 0 ? Unit2.hero.y : 0; }

    public static Unit2 getUnitTarget(Object hero) { return getTableFlag() < 0 ? ((Unit2) hero).target : null; }

    /** Whether auto-play leaves that creature alone. */
    public static boolean isExcluded(Object creature) { return getTableFlag() < 0 ? ((Creature) creature).excluded : false; }

    public static int getMapType() { return getTableFlag() < 0 ? TileMap.tileMode : 0; }

    public static String toText(Object builder) { return getTableFlag() < 0 ? ((StringBuilder) builder).toString() : null; }

    /** The hero's own update for this tick. */
    public static void update() { if (getTableFlag() < 0 && PlatformHelpers.getHero() != null) PlatformHelpers.getHero().update(); }

    /** Auto skill: the hero casts its first skill when it can attack. */
    public static void autoStep() {
        if (getTableFlag() >= 0) return;
        GameCharacter hero = PlatformHelpers.getHero();
        if (hero == null || hero.skills == null || hero.skills.length == 0 || hero.skills[0] == null || !hero.canAttack()) return;
        RecordWriter.instance.sendByteInt(RecordWriter.CMD_SKILL, hero.skills[0].id);
    }
}
