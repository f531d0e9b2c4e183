/*
 * Tints a badge bitmap according to the current tier and a pack type, serializes it and stores the
 * bytes under a key built from decoded text, the session name, a level index and the pack type.
 * refreshById walks the sprite list and picks visible sprites that match a block id and whose type
 * is neither 2 nor 4. It handles each id/type pair once per call. For each pair it loads stored
 * bytes into a bitmap, or falls back to tintByLevel, which also writes the store. All text comes
 * from slices of the shared codes table.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import java.io.ByteArrayOutputStream;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameContext;
import app.game2.GameSession;
import app.game.PlatformHelpers;

public class BadgeImages {

    /**
     * Shared table for every decode call here. The (offset, length) slices used below follow one
     * another with no gaps, from index 0 up to 143 (the last slice is 139 plus 5), so changing one
     * slice shifts every later caller.
     */
    private static final short[] codes = new short[]{2384, 2398, 2391, 2396, 2390, 2322, 2395, 2399, 2387, 2389, 2391, 438, 1514, 1508, 1517, 1510, 1516, 628, 633, 609, 637, 618, 1995, 1996, 1994, 1944, 1995, 2009, 1998, 2013, 1944, 1925, 1944, 2895, 2881, 2888, 2883, 2889, 1627, 1622, 1614, 1618, 1605, 1022, 1019, 1006, 1019, 954, 1016, 1014, 1023, 1012, 1022, 954, 1014, 1023, 1012, 1006, 954, 935, 954, 963, 973, 964, 975, 965, 1329, 1276, 1266, 1275, 1264, 1274, 2585, 2580, 2572, 2576, 2567, 1151, 1144, 1150, 1068, 1120, 1123, 1133, 1128, 1068, 1086, 1073, 1068, 1134, 1120, 1129, 1122, 1128, 1111, 1114, 1090, 1118, 1097, 2162, 2167, 2146, 2167, 2164, 2170, 2163, 2168, 2162, 2102, 2168, 2147, 2170, 2170, 3002, 2996, 3005, 2998, 3004, 2957, 2958, 2944, 2949, 3009, 2963, 2956, 2962, 3009, 2947, 2957, 2948, 2959, 2949, 3009, 2957, 2948, 2959, 2965, 3036, 3009, 2312, 2310, 2319, 2308, 2318};

    // Returns the encoded string table, or null when the state check fails.
    public static short[] getCodes() {
        // Every decode call in this class reads the table through this getter, so this one state
        // check comes before all of them.
        return GameUtils.getState() >= 0 ? codes : null;
    }

    // Tints the image according to the current tier and pack type, then stores its encoded bytes.
    public static BitmapWrapper tintByLevel(BitmapWrapper source, int packType,
                                           int levelIndex) {
        // Starts as the input so that any tier/pack combination without a branch returns the
        // bitmap untinted; for example tier 3 with pack type 2 matches nothing and returns source.
        BitmapWrapper result = source;
        GameContext.log(PlatformHelpers.decode(getCodes(), 0, 11, 2354));
        // Tier is zero-based, so a getTier() result of 1 gives tier 0. The checks are separate ifs
        // rather than else-ifs, and each one tints source rather than result, so tints never stack
        // and the last matching assignment decides the output.
        int tier = CallDispatcher.getTier() - 1;

        // Wherever a tier handles both pack types 1 and 3 below, pack type 3 always gets the
        // smaller float argument with the same int argument; for example tier 6 uses 0.3 for type
        // 1 and 0.15 for type 3.
        if (tier == 0 && packType == 1)
            result = GameUtils.tint(source, 0.3f, 807956);
        if (tier == 1 && packType == 1)
            result = GameUtils.tint(source, 0.35f, 739339);
        if (tier == 2 && packType == 1)
            result = GameUtils.tint(source, 0.1f, 3977975);
        if (tier == 3) {
            if (packType == 1) result = GameUtils.tint(source, 0.2f, 15265992);
            if (packType == 3) result = GameUtils.tint(source, 0.1f, 15265992);
        }
        if (tier == 4) {
            if (packType == 1) result = GameUtils.tint(source, 0.3f, 1330178);
            if (packType == 3) result = GameUtils.tint(source, 0.1f, 1330178);
        }
        if (tier == 6) {
            if (packType == 1) result = GameUtils.tint(source, 0.3f, 420382);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 420382);
        }

        if (tier == 5) {
            if (packType == 1) result = GameUtils.tint(source, 0.35f, 3270903);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 3270903);
        }
        if (tier == 8) {
            if (packType == 1) result = GameUtils.tint(source, 0.3f, 7094528);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 7094528);
        }
        if (tier == 9) {
            if (packType == 1) result = GameUtils.tint(source, 0.3f, 12113627);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 12113627);
        }
        if (tier == 10 && packType == 1)
            result = GameUtils.tint(source, 0.3f, 14938312);
        if (tier == 10 && packType == 1)
            result = GameUtils.tint(source, 0.2f, 14938312);
        if (tier == 11) {
            if (packType == 1) result = GameUtils.tint(source, 0.3f, 0);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 0);
        }
        // Above tier 11, pack type 2 is also tinted, with the same arguments as type 1; in the
        // lower tiers no branch handles it.
        if (tier > 11) {
            if (packType == 1 || packType == 2) result = GameUtils.tint(source, 0.3f, 0);
            if (packType == 3) result = GameUtils.tint(source, 0.15f, 0);
        }

        // Serializes the chosen result, so when no branch matched these are the bytes of the
        // original source.
        byte[] bytes = ParcelHelpers.serialize(result);

        // The key interleaves three decoded fragments with the session name, levelIndex and
        // packType, so a different session, level or pack gives a different key.
        StringBuilder key = new StringBuilder();
        CallDispatcher.appendText(key, PlatformHelpers.decode(getCodes(), 11, 1, 462));
        GameUtils.appendValue(key, GameSession.getName());
        CallDispatcher.appendText(key, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getCodes(), 12, 5, 1416));
        GameUtils.appendValue(key, levelIndex);
        CallDispatcher.appendText(key, GameHelper.decode(getCodes(), 17, 5, 536));
        GameUtils.appendValue(key, packType);
        GameHelper.store(Bridge.build(key), bytes);

        // Built after storing so the logged length is the size of the bytes just handed to store.
        StringBuilder log = new StringBuilder();
        CallDispatcher.appendText(log, GameSession.decode(getCodes(), 22, 11, 1976));
        CallDispatcher.appendText(log, GameSession.decode(getCodes(), 33, 5, 2861));
        GameUtils.appendValue(log, levelIndex);
        CallDispatcher.appendText(log, GameSession.decode(getCodes(), 38, 5, 1591));
        GameUtils.appendValue(log, packType);
        CallDispatcher.appendText(log, GameSession.decode(getCodes(), 43, 18, 922));
        GameUtils.appendValue(log, bytes.length);
        GameContext.log(Bridge.build(log));

        return result;
    }

    /**
     * Uses source as the input for every matching sprite.
     */
    public static void refreshById(short blockId, BitmapWrapper source) {
        // Created fresh on each call, so the de-duplication below only spans one refresh.
        EntryMap fetchMap = PlatformHelpers.newEntryMap();
        // The sprite count is re-read on every iteration.
        for (int i = 0; i < AppHelpers.sizeOf(GameContext.getSprites()); i++) {
            SpriteDrawer sprite = (SpriteDrawer) GameUtils.get(GameContext.getSprites(), i);
            if (GameUtils.getId(sprite) == blockId && !CallDispatcher.isHidden(sprite)) {
                byte type = Bridge.getType(sprite);
                // Sprites of type 2 or 4 are skipped entirely and get no lookup or tint.
                if (type != 2 && type != 4) {
                    StringBuilder fetchKey = new StringBuilder();
                    GameUtils.appendValue(fetchKey, GameUtils.getId(sprite));
                    CallDispatcher.appendText(fetchKey, GameContext.decode(getCodes(), 61, 5, 929));
                    GameUtils.appendValue(fetchKey, Bridge.getType(sprite));
                    // Only the first visible sprite for a given id/type key is processed; later
                    // sprites with the same key are skipped. Since the id always equals blockId
                    // here, the key varies only by type.
                    if (!Bridge.containsKey(fetchMap, Bridge.build(fetchKey))) {
                        AppHelpers.post(fetchMap, Bridge.build(fetchKey), source);
                        StringBuilder cacheKey = new StringBuilder();
                        CallDispatcher.appendText(cacheKey, GameHelper.decode(getCodes(), 66, 1, 1353));
                        GameUtils.appendValue(cacheKey, GameSession.getName());
                        CallDispatcher.appendText(cacheKey, CallDispatcher.decode(getCodes(), 67, 5, 1182));
                        GameUtils.appendValue(cacheKey, blockId);
                        CallDispatcher.appendText(cacheKey, GameHelper.decode(getCodes(), 72, 5, 2677));
                        GameUtils.appendValue(cacheKey, Bridge.getType(sprite));
                        // Reads with a key of the same shape as the one tintByLevel stores under:
                        // decoded fragments, session name, an id and a type. A null result sends
                        // the sprite down the tinting path.
                        byte[] bytes = GameHelper.loadBytes(Bridge.build(cacheKey));
                        StringBuilder blockInfo = new StringBuilder();
                        CallDispatcher.appendText(blockInfo, GameUtils.decode(getCodes(), 77, 17, 1036));
                        GameUtils.appendValue(blockInfo, blockId);
                        CallDispatcher.appendText(blockInfo, PlatformHelpers.decode(getCodes(), 94, 5, 1083));
                        GameUtils.appendValue(blockInfo, Bridge.getType(sprite));
                        GameContext.log(Bridge.build(blockInfo));
                        if (bytes == null) {
                            GameContext.log(GameHelper.decode(getCodes(), 99, 14, 2070));
                            EntryMap queue = PlatformHelpers.newEntryMap();
                            StringBuilder queueKey = new StringBuilder();
                            GameUtils.appendValue(queueKey, GameUtils.getId(sprite));
                            CallDispatcher.appendText(queueKey, ParcelHelpers.decode(getCodes(), 113, 5, 3032));
                            GameUtils.appendValue(queueKey, Bridge.getType(sprite));
                            // Passes the sprite type as packType and the sprite id as levelIndex,
                            // so tintByLevel also stores the tinted bytes under its own key for
                            // these values.
                            AppHelpers.post(queue, Bridge.build(queueKey), tintByLevel(source, Bridge.getType(sprite), GameUtils.getId(sprite)));
                        } else {
                            StringBuilder byteLog = new StringBuilder();
                            CallDispatcher.appendText(byteLog, CallDispatcher.decode(getCodes(), 118, 21, 3041));
                            GameUtils.appendValue(byteLog, bytes.length);
                            GameContext.log(Bridge.build(byteLog));
                            // Rebuilds the bitmap from the whole byte array, from offset 0 through
                            // its full length.
                            BitmapWrapper resource = AppHelpers.wrap(bytes, 0, bytes.length);
                            EntryMap queue = PlatformHelpers.newEntryMap();
                            StringBuilder queueKey = new StringBuilder();
                            GameUtils.appendValue(queueKey, GameUtils.getId(sprite));
                            CallDispatcher.appendText(queueKey, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getCodes(), 139, 5, 2410));
                            GameUtils.appendValue(queueKey, Bridge.getType(sprite));
                            AppHelpers.post(queue, Bridge.build(queueKey), resource);
                        }
                    }
                }
            }
        }
    }

    /**
     * Forwards its arguments unchanged: type becomes packType and id becomes levelIndex, so it has
     * the same tinting and storing side effects.
     */
    public static BitmapWrapper enqueue(BitmapWrapper source, int type, int id) { return tintByLevel(source, type, id); }

    public static byte[] toBytes(BitmapWrapper source) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses into an in-memory stream at quality 100, in the format returned by
        // compressFormat.
        GameUtils.compressTo(ProxyHelper.getBitmap(source), CallDispatcher.compressFormat(), 100, out);
        return ParcelHelpers.toByteArray(out);
    }

}
