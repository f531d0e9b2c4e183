package app.game2;

/**
 * An asset loaded by name.
 */
public class AssetEntry {
}
