package app.game2;

/**
 * The tier limits: the tier a new entry starts at and the highest tier.
 */
public class TierTable {
    public static int DEFAULT_TIER;
    public static int maxTier;
}
