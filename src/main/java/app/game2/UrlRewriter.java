/*
 * Rewrites string values through ordered substitution rules and draws the rewritten arguments onto
 * a canvas. The match and replacement texts of every rule are segments of one shared table. Each
 * segment is read by a slice call given a start index, a length and a further number, and
 * consecutive calls use adjacent ranges. Callers reach rewritePath through the static rewrite
 * entry, which is gated by a status check that must be negative, as are the table getter and the
 * singleton lookup. appendArgs calls rewrite on each trailing argument and draws the joined
 * result.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.TextHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class UrlRewriter {
    /**
     * Lazily created singleton, read only through peekInstance, so whether it is visible depends
     * on Helpers.status().
     */
    private static UrlRewriter instance;
    /**
     * Segments are addressed by start and length and run back to back, e.g. 0+5 ends at 5 and 5+17
     * ends at 22, so inserting or removing entries shifts every later offset.
     */
    private static final short[] encodedTable = {460, 487, 7985, 480, 430, 2381, 6044, 2391, 2329, 2394, 2509, 2391, 2398, 2329, 2381, 2385, 2521, 2391, 2385, 2329, 2417, 2409, 2646, 2685, 5291, 2682, 2612, 2650, 2655, 2617, 1553, 6336, 1547, 1605, 1542, 1681, 1547, 1538, 1605, 1553, 1549, 1669, 1547, 1549, 1605, 1581, 1589, 1389, 1350, 7056, 1345, 1295, 657, 7232, 651, 709, 646, 529, 651, 642, 709, 657, 653, 517, 651, 653, 709, 686, 684, 718, 741, 7219, 738, 684, 854, 853, 821, 864, 7601, 890, 820, 887, 992, 890, 883, 820, 864, 892, 1012, 890, 892, 820, 863, 861, 2826, 5552, 2874, 2937, 2632, 3000, 2871, 2865, 2905, 3190, 2306, 6072, 2354, 2417, 2112, 2480, 2367, 2361, 2126, 2317, 2102, 1888, 1917, 6613, 1913, 1844, 1914, 1559, 1914, 1907, 1848, 1844, 1895, 6653, 1911, 1844, 1913, 6581, 1914, 1916, 3262, 333, 2695, 2717, 2808, 1086, 1059, 6795, 1063, 1130, 1060, 1353, 1060, 1069, 1126, 1130, 1081, 6819, 1065, 1130, 1063, 6891, 1060, 1058, 2775, 1517, 1403, 1525, 1532, 1467, 1513, 1082, 1522, 1523, 3199, 3273, 3143, 3150, 3074, 2639, 2777, 2647, 2654, 2585, 2635, 2968, 2640, 1054, 1072, 1208, 1065, 1145, 808, 1732, 1788, 6199, 1786, 1716, 1251, 1861, 2007, 1858, 1814, 1858, 1886, 1670, 1687, 1880, 1873, 2497, 2553, 5938, 2559, 2481, 1347, 1344, 1351, 1336, 2379, 2521, 2380, 2328, 2380, 2384, 2184, 2201, 2390, 2399, 1369, 1371, 1330, 2739, 907, 2859, 2857, 2880, 3085, 3087, 1460, 1455, 1464, 3159, 3193, 3313, 3168, 965, 1003, 867, 1010, 2595, 1603, 1640, 1773, 1568, 1645, 6305, 1646, 1639, 446, 405, 272, 477, 400, 8028, 403, 410, 2735, 2721, 451, 7986, 505, 439, 500, 355, 505, 496, 1257, 6680, 1235, 1181, 1246, 1097, 1235, 1242, 2252, 2267, 3155, 4841, 3171, 3104, 3345, 3297, 3182, 3176, 3286, 4716, 3302, 3237, 3476, 3172, 3307, 3309, 1451, 1256, 2265, 3017, 3029, 3030, 2965, 2224, 5718, 2179, 2234, 2203, 5685, 2183, 2258, 2206, 5635, 2193, 2258, 2182, 2176, 2205, 2204, 2197, 2258, 2037, 2029, 1919, 2033, 1726, 1702, 1588, 1722, 1046, 1468, 1281, 1430, 1439, 1496, 1257, 6971, 1496, 1434, 1433, 1409, 1496, 1427, 1424, 1292, 1430, 1439, 1496, 1420, 6953, 1430, 1496, 1459, 1457, 922, 807, 944, 953, 1022, 719, 7453, 1022, 956, 959, 935, 1022, 949, 950, 810, 944, 953, 1022, 938, 7439, 944, 1022, 917, 919, 2301, 2276, 2278, 2278, 2291, 2294, 2206, 2182, 2294, 2193, 5639, 2229};

    // Returns the encoded string table, or null when the status check fails.
    public static short[] getEncodedTable() {
        if (AppHelpers.status() < 0) {
            return encodedTable;
        }
        return null;
    }

    /**
     * Casts _this to UrlRewriter and p to String, so a non-String p throws ClassCastException.
     * Returns null without rewriting when status() is non-negative.
     */
    public static String rewrite(Object _this, Object p) {
        if (AppHelpers.status() < 0) {
            return ((UrlRewriter) _this).rewritePath((String) p);
        }
        return null;
    }

    // Applies the first matching substitution rule; values matching no rule are kept or emptied.
    private String rewritePath(String p) {
        // Kept unmodified for the branches that hand back the input as is.
        String token = p;
        // A value satisfying several rules is handled only by the first, so reordering branches
        // changes results. Both segment checks must pass for a rule to apply.
        if (TextHelper.matches(p, TextHelper.slice(getEncodedTable(), 0, 5, 398)) && TextHelper.matches(p, ProxyHelper.slice(getEncodedTable(), 5, 17, 2361))) {
            // Replaces the 5-entry segment at 22 with the 3-entry one at 27. The next step then
            // removes the 17-entry segment at 30 from that result, not from p.
            String token2 = StringOps.replace(p, PlatformHelpers.slice(getEncodedTable(), 22, 5, 2580), Helpers.slice(getEncodedTable(), 27, 3, 2578));
            return StringOps.replace(token2, ParcelHelpers.slice(getEncodedTable(), 30, 17, 1637), GameHelper.emptyString());
        } else if (TextHelper.matches(p, Helpers.slice(getEncodedTable(), 47, 5, 1327)) && TextHelper.matches(p, ProxyHelper.slice(getEncodedTable(), 52, 17, 741))) {
            String token3 = StringOps.replace(p, Helpers.slice(getEncodedTable(), 69, 5, 652), PlatformHelpers.slice(getEncodedTable(), 74, 3, 798));
            return StringOps.replace(token3, TextHelper.slice(getEncodedTable(), 77, 17, 788), GameHelper.emptyString());
        } else if (TextHelper.matches(p, TextHelper.slice(getEncodedTable(), 94, 8, 2905)) && TextHelper.matches(p, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 102, 1, 2930))) {
            String token4 = StringOps.replace(p, ProxyHelper.slice(getEncodedTable(), 103, 1, 3165), GameHelper.emptyString());
            return StringOps.replace(token4, GameUtils.slice(getEncodedTable(), 104, 8, 2385), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 112, 3, 2077));
        } else if (TextHelper.matches(p, GameHelper.slice(getEncodedTable(), 115, 19, 1812)) && TextHelper.matches(p, ParcelHelpers.slice(getEncodedTable(), 134, 1, 3221))) {
            String token5 = StringOps.replace(p, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 135, 1, 358), GameUtils.slice(getEncodedTable(), 136, 3, 2771));
            return StringOps.replace(token5, ProxyHelper.slice(getEncodedTable(), 139, 19, 1098), GameHelper.emptyString());
        } else if (TextHelper.matches(p, ProxyHelper.slice(getEncodedTable(), 158, 1, 2812)) && TextHelper.matches(p, ParcelHelpers.slice(getEncodedTable(), 159, 8, 1435))) {
            String token6 = StringOps.replace(p, AppHelpers.slice(getEncodedTable(), 167, 1, 1496), AppHelpers.slice(getEncodedTable(), 168, 5, 3113));
            return StringOps.replace(token6, GameUtils.slice(getEncodedTable(), 173, 8, 2617), GameHelper.emptyString());
        } else if (TextHelper.matches(p, TextHelper.slice(getEncodedTable(), 181, 5, 1113)) && TextHelper.matches(p, ProxyHelper.slice(getEncodedTable(), 186, 1, 781))) {
            return token;
        } else {
            // All three checks must pass; && short-circuits, so later slices are built only when
            // the earlier checks succeed.
            if (TextHelper.matches(p, ProxyHelper.slice(getEncodedTable(), 187, 5, 1684)) && TextHelper.matches(p, CallDispatcher.slice(getEncodedTable(), 192, 1, 1222)) && TextHelper.matches(p, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 193, 10, 1846))) {
                String token7 = StringOps.replace(p, GameUtils.slice(getEncodedTable(), 203, 5, 2449), PlatformHelpers.slice(getEncodedTable(), 208, 4, 1299));
                return StringOps.replace(token7, TextHelper.slice(getEncodedTable(), 212, 10, 2360), GameHelper.emptyString());
            } else if (TextHelper.matches(p, GameHelper.slice(getEncodedTable(), 222, 3, 1298)) && TextHelper.matches(p, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 225, 1, 2712)) && TextHelper.matches(p, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 226, 1, 942))) {
                // A single replacement with no removal step, unlike the other rewriting rules.
                return StringOps.replace(p, PlatformHelpers.slice(getEncodedTable(), 227, 3, 2912), AppHelpers.slice(getEncodedTable(), 230, 2, 3142));
            } else {
                // Last chance to keep the value; anything reaching the final line becomes the
                // empty string.
                if (TextHelper.matches(p, GameHelper.slice(getEncodedTable(), 232, 3, 1532))) {
                    return token;
                }
                return GameHelper.emptyString();
            }
        }
    }

    /**
     * Scans all args and acts on each whose code maps to 107 by drawing that arg's text, a label,
     * and the rewritten trailing args at fixed offsets from (sx, sy). text is never reset inside
     * the loop, so a second matching arg appends the trailing args again, and the second draw
     * shows them twice.
     */
    public void appendArgs(DrawCanvas canvas, TimeLabel[] args, int sx, int sy) {
        int i = 0;
        String text = GameHelper.emptyString();
        while (i < args.length) {
            if (StringOps.codeOf(Helpers.getCode(args[i])) == 107) {
                // The text is placed 117 right and 1 down from the origin; the label drawn next
                // sits 5 further right and 1 lower.
                GameHelper.draw(StringOps.paint(), canvas, Bridge.concat(CallDispatcher.append(StringOps.appendTo(new StringBuilder(), StringOps.textOf(args[i])), GameHelper.emptyString())), sx + 117, sy + 1, 0);
                GameUtils.draw(canvas, PlatformHelpers.label(), sx + 122, sy + 2, 0);
                // Always starts at index 1 regardless of i, so args[0] is never rewritten; with a
                // single arg the loop is skipped and text stays as it was.
                for (int t = 1; t < args.length; t++) {
                    // Each numeric value is converted by Helpers.toChar and rewritten, and the
                    // results are joined in order with no separator.
                    text = Bridge.concat(CallDispatcher.append(CallDispatcher.append(new StringBuilder(), text), rewrite(this, Helpers.toChar(StringOps.numberOf(args[t])))));
                }
                GameHelper.draw(PlatformHelpers.title(), canvas, text, sx + 40, sy + 14, 0);
            }
            i++;
        }
    }

    /**
     * Returns the stored instance only while Helpers.status() is negative, and null otherwise.
     */
    public static UrlRewriter peekInstance() {
        if (Helpers.status() < 0) {
            return instance;
        }
        return null;
    }

    /**
     * When peekInstance yields null, a new instance is stored; while the status check fails this
     * happens on every call and null is still returned.
     */
    public static UrlRewriter getInstance() {
        if (peekInstance() == null) {
            instance = new UrlRewriter();
        }
        return peekInstance();
    }

    /**
     * Tests rules in order, applies only the first that matches, and returns the input unchanged
     * when none does.
     */
    public String rewriteUrl(String url) {
        String token = url;
        // Each of the first four rules checks one segment and then replaces a different segment of
        // equal length with a shorter one, e.g. the 4 entries at 239 become the 1 entry at 243.
        if (TextHelper.matches(url, GameUtils.slice(getEncodedTable(), 235, 4, 3088))) {
            return StringOps.replace(url, ParcelHelpers.slice(getEncodedTable(), 239, 4, 898), ProxyHelper.slice(getEncodedTable(), 243, 1, 2660));
        }
        if (TextHelper.matches(url, GameHelper.slice(getEncodedTable(), 244, 8, 1536))) {
            return StringOps.replace(url, GameHelper.slice(getEncodedTable(), 252, 8, 509), AppHelpers.slice(getEncodedTable(), 260, 2, 2796));
        }
        if (TextHelper.matches(url, AppHelpers.slice(getEncodedTable(), 262, 8, 407))) {
            return StringOps.replace(url, StringOps.slice(getEncodedTable(), 270, 8, 1213), ParcelHelpers.slice(getEncodedTable(), 278, 2, 2200));
        } else if (TextHelper.matches(url, TextHelper.slice(getEncodedTable(), 280, 8, 3072))) {
            return StringOps.replace(url, ProxyHelper.slice(getEncodedTable(), 288, 8, 3205), CallDispatcher.slice(getEncodedTable(), 296, 2, 1528));
        } else {
            // These three branches blank the value entirely instead of rewriting part of it.
            if (TextHelper.matches(url, ProxyHelper.slice(getEncodedTable(), 298, 1, 2290)) && TextHelper.matches(url, GameUtils.slice(getEncodedTable(), 299, 4, 3046))) {
                return GameHelper.emptyString();
            } else if (TextHelper.matches(url, GameHelper.slice(getEncodedTable(), 303, 3, 2291))) {
                return GameHelper.emptyString();
            } else {
                // The 15-entry segment at 306 is the longest test among the blanking rules.
                if (TextHelper.matches(url, GameUtils.slice(getEncodedTable(), 306, 15, 2290))) {
                    return GameHelper.emptyString();
                } else if (TextHelper.matches(url, ProxyHelper.slice(getEncodedTable(), 321, 4, 1925))) {
                    return StringOps.replace(url, PlatformHelpers.slice(getEncodedTable(), 325, 4, 1742), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getEncodedTable(), 329, 1, 1126));
                } else if (TextHelper.matches(url, ProxyHelper.slice(getEncodedTable(), 330, 24, 1528))) {
                    return StringOps.replace(url, ParcelHelpers.slice(getEncodedTable(), 354, 24, 990), GameHelper.slice(getEncodedTable(), 378, 12, 2262));
                } else {
                    // Unmatched URLs come back as the same String reference that was passed in.
                    return token;
                }
            }
        }
    }
}
