package app.game2;

/**
 * A skill slot, by the id of the skill in it.
 */
public class SkillSlot {
    public int id;
}
