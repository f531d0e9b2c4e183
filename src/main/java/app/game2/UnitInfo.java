package app.game2;

/**
 * A unit's code, weight and whether it is flagged.
 */
public class UnitInfo {
    public short code;
    public int weight;
    public boolean flagged;
}
