/*
 * Fixed-point trigonometry, integer math, random-number helpers, compact number formatting, string
 * splitting and replacing, a platform-gated text substitution pass and a two-line HUD readout.
 * Sines are kept per degree 0..90 scaled by 1024, and initTables derives the cosine and ratio
 * tables from them, so cos and findIndex see null tables until initTables has run. sin and cos
 * fold any quadrant back onto those tables with a sign. Text is not stored as literals but decoded
 * from slices of packedData: labels use offsets 0..152, number separators 152..164, substitution
 * triples 164..1181 and HUD labels 1181..1210. Every table and packedData itself is read through
 * an accessor that hands back null unless a state check in another helper passes.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import java.util.Random;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

public class MathUtils {

    /**
     * Encoded text fragments. Each call site passes the array with an offset, a length and a key
     * to a decode helper, and consecutive calls use back-to-back slices, for example 164+5 to 169
     * and 169+5 to 174.
     */
    private static final short[] packedData = {2417, 2350, 2338, 2337, 2338, 2367, 2416, 2414, 2347, 2347, 2429, 2429, 2429,
            2429, 2347, 2347, 2419, 2326, 2413, 2413, 2305, 2306, 2314, 2322, 2318, 2316, 2329, 2413, 2413, 2320, 2417,
            2402, 2350, 2338, 2337, 2338, 2367, 2419, 527, 592, 604, 607, 604, 577, 526, 528, 597, 597, 515, 515, 515,
            515, 597, 597, 525, 616, 639, 636, 628, 620, 608, 630, 608, 608, 634, 636, 637, 622, 527, 540, 592, 604,
            607, 604, 577, 525, 1040, 1103, 1091, 1088, 1091, 1118, 1041, 1039, 1098, 1098, 1098, 1098, 1052, 1052,
            1098, 1098, 1042, 1143, 1120, 1123, 1131, 1139, 1151, 1129, 1151, 1151, 1125, 1123, 1122, 1137, 1040, 1027,
            1103, 1091, 1088, 1091, 1118, 1042, 2325, 2378, 2374, 2373, 2374, 2395, 2324, 2314, 2383, 2383, 2329, 2329,
            2329, 2329, 2383, 2383, 2327, 2418, 2405, 2406, 2414, 2422, 2404, 2406, 2411, 2400, 2405, 2412, 2313, 2420,
            2325, 2310, 2378, 2374, 2373, 2374, 2395, 2327, 810, 2325, 1407, 1379, 1463, 2108, 2080, 1952, 2023, 1670,
            1690, 1626, 3161, 3185, 3190, 3199, 3184, 1619, 1659, 1660, 1653, 1658, 1867, 1890, 1901, 1892, 1900, 1195,
            1048, 1156, 1165, 1154, 997, 854, 970, 963, 972, 2893, 2916, 2923, 2914, 2922, 290, 277, 270, 269, 257,
            2248, 2303, 2276, 2279, 2283, 2310, 2346, 2345, 2366, 2341, 1040, 1063, 1084, 1087, 1075, 1084, 2934,
            2881, 2906, 2905, 2901, 2906, 2604, 2560, 2563, 2580, 2575, 2842, 2861, 2870, 2936, 2869, 2873, 438, 385, 410,
            468, 409, 405, 585, 613, 614, 625, 618, 910, 7219, 747, 702, 746, 758, 7225, 752, 2254, 6003, 2475, 2558,
            2474, 2486, 6009, 2480, 1713, 1552, 1675, 1746, 1670, 1690, 6229, 1692, 738, 718, 717, 730, 948, 920, 923,
            908, 3307, 3292, 3268, 3272, 1568, 1548, 1613, 1551, 2013, 2817, 2861, 2924, 2862, 2812, 988, 1003, 1011,
            1023, 1863, 1918, 1894, 1915, 1918, 1518, 1495, 1487, 1490, 1495, 1615, 1642, 1656, 1642, 1650, 1948, 1957,
            1981, 2020, 1952, 1957, 2973, 2980, 3004, 3045, 2977, 2980, 2634, 2671, 2685, 2671, 2679, 468, 507, 503,
            7973, 505, 3131, 3092, 3096, 4810, 3094, 2873, 2833, 2839, 2832, 2837, 551, 520, 585, 516, 7382, 522, 457,
            486, 423, 490, 7992, 484, 1440, 1416, 1422, 1417, 1420, 446, 401, 413, 405, 411, 440, 407, 411, 403, 413,
            2937, 2897, 2903, 2896, 2901, 2945, 5376, 3005, 2996, 3059, 2983, 3003, 5492, 3005, 865, 7648, 861, 852,
            787, 839, 859, 7572, 861, 2422, 6135, 2378, 2371, 2308, 2101, 6017, 2384, 498, 472, 468, 476, 766, 724, 728,
            720, 2967, 3007, 2993, 3003, 485, 470, 468, 470, 455, 466, 3321, 3274, 3272, 3274, 3291, 3278, 1423, 1466,
            1468, 1470, 1453, 1470, 1260, 1222, 1228, 1222, 1227, 1224, 1235, 950, 924, 918, 924, 913, 914, 905, 2813,
            2782, 2757, 2778, 2768, 2778, 2768, 476, 492, 497, 498, 487, 1957, 1941, 1928, 1931, 1950, 2863, 2842, 2817,
            2833, 2828, 1655, 1630, 6388, 1626, 1561, 1611, 6378, 1623, 1630, 437, 412, 7990, 408, 475, 393, 7976, 405,
            412, 1388, 1349, 7151, 1345, 1282, 1366, 1354, 7045, 1356, 2779, 2770, 5240, 2774, 2709, 2759, 5222, 2779,
            2770, 2059, 2050, 5800, 2054, 2117, 2071, 5814, 2059, 2050, 1449, 1408, 6954, 1412, 1479, 1427, 1423, 6976,
            1417, 3085, 3134, 3131, 3126, 3132, 2633, 2682, 2687, 2674, 2680, 1200, 1181, 1175, 1158, 1173, 806, 789,
            852, 784, 797, 791, 2605, 2590, 2655, 2587, 2582, 2588, 1542, 1579, 1569, 1584, 1571, 1949, 1966, 2031,
            1758, 1826, 1964, 543, 556, 621, 860, 672, 558, 2255, 2274, 2280, 2297, 2282, 2389, 2423, 2418, 2431, 2421,
            2287, 2253, 2248, 2245, 2255, 3118, 3075, 3081, 3081, 3083, 925, 959, 1022, 954, 951, 957, 1370, 1400, 1337,
            1405, 1392, 1402, 432, 413, 407, 407, 405, 1309, 1343, 1406, 1103, 1459, 1341, 1563, 1593, 1656, 1865, 1717,
            1595, 995, 974, 964, 964, 966, 3190, 3154, 3166, 3079, 3147, 3268, 3144, 1148, 1112, 1108, 1037, 1089, 1230,
            1090, 2217, 2054, 2186, 3286, 3282, 3294, 3207, 3275, 3140, 3272, 1585, 1589, 1593, 1632, 1580, 1699, 1583,
            2616, 2743, 2619, 2620, 2584, 2580, 2593, 2702, 2562, 1598, 1562, 1558, 1615, 1571, 1676, 1536, 2815, 2640,
            2780, 575, 525, 514, 536, 525, 641, 691, 700, 678, 691, 1449, 1436, 1422, 1436, 1427, 2863, 5574, 2835,
            2887, 2858, 2954, 2835, 1475, 6954, 1535, 1451, 1478, 1382, 1535, 506, 7955, 454, 402, 502, 7945, 1666,
            6251, 1726, 1770, 1703, 1575, 1726, 2660, 5261, 2648, 2572, 2625, 2753, 2648, 2395, 6066, 2407, 2355, 2423,
            6056, 1241, 1133, 1272, 1197, 1263, 6702, 1268, 1197, 1263, 6702, 1268, 2688, 2612, 2721, 2804, 2742, 5239,
            2733, 2804, 2742, 5239, 2733, 1282, 1462, 1315, 1398, 1314, 1462, 1315, 1548, 1579, 1590, 1591, 1111, 1136,
            1133, 1132, 1588, 1557, 1545, 1550, 2944, 3061, 2983, 3002, 3003, 979, 934, 1012, 1001, 1000, 1062, 1031,
            1051, 1052, 1568, 1543, 1665, 1563, 1531, 1500, 1370, 1472, 3307, 3274, 3286, 3281, 1893, 1868, 6630, 1864,
            1803, 1913, 6648, 1861, 1868, 2322, 2363, 6033, 2367, 2428, 2318, 6031, 2354, 2363, 524, 549, 7311, 545,
            610, 566, 554, 7397, 556, 1770, 1731, 6249, 1735, 1668, 1750, 6263, 1738, 1731, 1480, 1505, 6987, 1509,
            1446, 1524, 6997, 1512, 1505, 2607, 2566, 5292, 2562, 2625, 2581, 2569, 5318, 2575, 2955, 2980, 2985, 2984,
            3156, 3195, 3190, 3191, 1666, 1699, 1696, 1711, 2595, 2576, 2578, 2576, 2561, 2580, 1852, 1807, 1805, 1807,
            1822, 1803, 2610, 2567, 2561, 2563, 2576, 2563, 429, 399, 399, 402, 393, 2462, 2492, 2492, 2465, 2490, 2239,
            2180, 2176, 2178, 2178, 842, 889, 894, 2086, 2069, 2066, 2438, 2465, 2482, 1457, 1435, 1431, 1439, 1424,
            1429, 1425, 1429, 896, 938, 934, 942, 929, 932, 928, 932, 1341, 1305, 1308, 1305, 1307, 1299, 1309, 1303,
            1379, 1385, 1381, 1389, 1378, 1383, 1379, 1383, 1585, 1595, 1591, 1599, 1584, 1589, 1585, 1589, 1520, 1524,
            1521, 1524, 1526, 1534, 1520, 1530, 2014, 2036, 2040, 2032, 3035, 3057, 3069, 3061, 2567, 2607, 2593, 2603,
            2477, 2471, 2475, 2467, 2318, 2308, 2312, 2304, 2534, 2542, 2528, 2538, 1607, 1643, 1657, 1647, 1636, 1633,
            1637, 2420, 2392, 2378, 2396, 2391, 2386, 2390, 2406, 2370, 2398, 2376, 2371, 2368, 2380, 3157, 3177, 3296,
            3176, 3105, 3141, 3505, 3488, 3183, 3174, 3105, 3145, 4768, 3105, 3154, 3168, 3183, 2406, 2394, 2515, 2395,
            2322, 2422, 2178, 2195, 2396, 2389, 2322, 2426, 6035, 2322, 2401, 2387, 2396, 1234, 6715, 1210, 1246, 1322,
            1339, 1268, 1277, 1202, 1166, 1165, 1152, 1171, 1217, 1159, 1165, 1152, 1171, 1156, 1457, 1421, 1422, 1411,
            1424, 1474, 1412, 1422, 1411, 1424, 1415, 1626, 1638, 1637, 1640, 1659, 1596, 1560, 6350, 1613, 1550, 6346,
            1560, 1613, 1542, 1671, 1539, 1541, 1613, 1542, 1541, 1540, 2214, 2178, 5716, 2263, 2196, 5712, 2178, 2263,
            2204, 2077, 2201, 2207, 2263, 2204, 2207, 2206, 1409, 1445, 7027, 1520, 1459, 7031, 1445, 1025, 1059, 1064,
            1069, 1071, 1131, 1026, 1063, 1067, 1063, 1577, 1547, 1536, 1541, 1543, 1603, 1578, 1551, 1539, 1551, 1250,
            1223, 1227, 1223, 1086, 1052, 1047, 1042, 1040, 1108, 1085, 1048, 1044, 1048, 294, 260, 271, 266, 264,
            332, 293, 256, 268, 256, 2154, 2127, 2115, 2127, 3156, 3192, 3186, 3192, 3191, 3186, 3190, 3178, 3192,
            3177, 3177, 3190, 761, 725, 735, 725, 730, 735, 731, 711, 725, 708, 708, 731, 3314, 3277, 3277, 3292, 3278,
            3282, 3286, 3283, 3292, 3286, 3292, 3280, 2272, 2283, 2278, 2272, 2280, 2211, 2240, 2284, 2285, 2295,
            2289, 2284, 2287, 2287, 2278, 2289, 2238, 2211, 2727, 2732, 2721, 2727, 2735, 2788, 2697, 2725, 2740,
            2809, 2788};

    /**
     * Holds five entries: the four 38-element slices at offsets 0, 38, 76 and 114, each with its
     * own key, followed by the value of groupSeparator().
     */
    public static String[] labels = {
        GameHelper.decode(packedData(), 0, 38, 2381),
        ParcelHelpers.decode(packedData(), 38, 38, 563),
        AppHelpers.decode(packedData(), 76, 38, 1068),
        AppHelpers.decode(packedData(), 114, 38, 2345),
        app.game.GameHelper.groupSeparator(),
    };

    public static Random random = new Random();
    public static ItemList items = new ItemList(app.game.GameHelper.groupSeparator());
    /**
     * Cosine of 0..90 degrees scaled by 1024, filled by initTables as sine[90 - i]; null until
     * then, so cos fails before initialization.
     */
    private static short[] cosTable;
    // Per degree 0..90: (sine << 10) / cosine, Integer.MAX_VALUE where the cosine is zero
    private static int[] cotTable;
    /** Image index in a direction sheet for each degree 0..359 (one image: all 0). */
    public static byte[] directionTable = new byte[360];
    // Sine of 0..90 degrees, scaled by 1024
    private static short[] sineTable = {
        0, 18, 36, 54, 71, 89, 107, 125,
        143, 160, 178, 195, 213, 230, 248, 265,
        282, 299, 316, 333, 350, 367, 384, 400,
        416, 433, 449, 465, 481, 496, 512, 527,
        543, 558, 573, 587, 602, 616, 630, 644,
        658, 672, 685, 698, 711, 724, 737, 749,
        761, 773, 784, 796, 807, 818, 828, 839,
        849, 859, 868, 878, 887, 896, 904, 912,
        920, 928, 935, 943, 949, 956, 962, 968,
        974, 979, 984, 989, 994, 998, 1002, 1005,
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023,
        1023, 1024, 1024
    };
    public static boolean loaded;
    public static boolean initialized;

    /**
     * Each line is built as a decoded label followed by a number. The count from ProxyHelper goes
     * at (3, 55) and the total from Bridge at (3, 75), and each line gets a fresh font from
     * ParcelHelpers.newFont().
     */
    public static void drawHud(DrawCanvas c) {
        TextMetrics countFont = ParcelHelpers.newFont();
        StringBuilder builder = new StringBuilder();
        // Label slice 1181..1199, directly after the last substitution triple.
        CallDispatcher.append(builder, app.game2.GameUtils.decode(packedData(), 1181, 18, 2179));
        GameUtils.appendLong(builder, ProxyHelper.getCount());
        app.game.GameHelper.drawInfo(countFont, c, Bridge.asString(builder), 3, 55, 0);
        TextMetrics totalFont = ParcelHelpers.newFont();
        StringBuilder totalBuilder = new StringBuilder();
        // Label slice 1199..1210, the last one used in this class.
        CallDispatcher.append(totalBuilder, app.game2.GameUtils.decode(packedData(), 1199, 11, 2756));
        GameUtils.appendLong(totalBuilder, Bridge.getTotal());
        app.game.GameHelper.drawInfo(totalFont, c, Bridge.asString(totalBuilder), 3, 75, 0);
    }

    /**
     * Debug drawing is the same HUD, with no extra content.
     */
    public static void drawDebug(DrawCanvas c) { drawHud(c); }

    /** A logical length in screen pixels. */
    public static int scale(int value) {
        // For example, 10 with a scale of 3 gives 30; there is no rounding because both factors
        // are ints.
        return value * GameUtils.getScale();
    }

    public static String[] splitAtIndex(String text, String s, int i) {
        // Only the first occurrence of s is handled here. Everything after it goes to
        // GameHelper.split with index i + 1, and that call supplies the array whose slot i is
        // filled below.
        int y = AppHelpers.indexOf(text, s);
        String[] temp;
        if (y >= 0) {
            // The returned array must have more than i slots, or the write to temp[i] throws. For
            // text "a,b", s "," and i 0, the rest "b" goes to split with index 1 and slot 0 gets
            // "a".
            temp = app.game.GameHelper.split(Helpers.substring(text, GameHelper.length(s) + y), s, i + 1);
        } else {
            // No separator: the array is sized i + 1 and y becomes the full length, so slot i
            // holds the whole text and slots 0..i-1 stay null.
            temp = new String[i + 1];
            y = GameHelper.length(text);
        }
        temp[i] = Bridge.substring(text, 0, y);

        return temp;
    }

    /**
     * Shows at most one digit after the point. For example, 2,345,000,000 gives the whole part 2,
     * the decimal 3 and the giga suffix, while 5,000,000 gives 5 and the mega suffix with no
     * fraction.
     */
    public static String formatLong(long i) {
        String str2;
        long j;
        String str3;
        // The thresholds are tested from largest to smallest, so a billion-sized value never
        // reaches the million branch.
        if (i >= 1000000000) {
            str2 = GameUtils.gigaSuffix();
            // This is the first digit after the point: 2,345,000,000 % 1,000,000,000 =
            // 345,000,000, and / 100,000,000 = 3; the other digits are dropped, not rounded.
            j = i % 1000000000 / 100000000;
            long remainder = i / 1000000000;
            StringBuilder head = new StringBuilder();
            GameUtils.appendLong(head, remainder);
            CallDispatcher.append(head, app.game.GameHelper.groupSeparator());
            // The whole part already ends with the value of groupSeparator(), and the fraction and
            // suffix are added after it.
            str3 = Bridge.asString(head);
        } else if (i >= 1000000) {
            str2 = ParcelHelpers.megaSuffix();
            // Same idea at the million scale: 7,890,000 gives 890,000 / 100,000 = 8, with whole
            // part 7.
            j = i % 1000000 / 100000;
            long remainder = i / 1000000;
            StringBuilder head = new StringBuilder();
            GameUtils.appendLong(head, remainder);
            CallDispatcher.append(head, app.game.GameHelper.groupSeparator());
            str3 = Bridge.asString(head);
        } else {
            StringBuilder plain = new StringBuilder();
            GameUtils.appendLong(plain, i);
            CallDispatcher.append(plain, app.game.GameHelper.groupSeparator());
            return Bridge.asString(plain);
        }

        StringBuilder builder = new StringBuilder();
        CallDispatcher.append(builder, str3);
        // A zero first decimal, as in 3,050,000,000 where j is 0, drops the separator and digit
        // and leaves only the whole part and the suffix.
        if (j > 0) {
            // One-element slice 152, the first of the separator fragments stored between the
            // labels and the substitution triples.
            CallDispatcher.append(builder, GameHelper.decode(packedData(), 152, 1, 774));
            GameUtils.appendLong(builder, j);
        }

        CallDispatcher.append(builder, str2);
        return Bridge.asString(builder);
    }

    public static int abs(int i) {
        // Integer.MIN_VALUE negates to itself under int overflow, so it comes back negative.
        return i <= 0 ? -i : i;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // The squares and their sum are int arithmetic, so once dx*dx + dy*dy passes
        // Integer.MAX_VALUE (for example dx = dy = 32768) the value wraps before
        // CallDispatcher.sqrt sees it.
        int dx = x1 - x2;
        int dy = y1 - y2;
        return CallDispatcher.sqrt(dx * dx + dy * dy);
    }

    // The replacements only run on platform 7 when the value is missing or below 10
    public static String normalizeText(String s) {
        // GameHelper.getValue() is read up to three times, and the short-circuit order means
        // stringOf and toInt are reached only when the earlier checks found a value.
        if (CallDispatcher.getPlatform() == 7 && (GameHelper.getValue() == null
                || ProxyHelper.stringOf(GameHelper.getValue()) == null
                || PlatformHelpers.toInt(ProxyHelper.stringOf(GameHelper.getValue())) < 10)) {
            // Each block checks s with indexOf for one decoded fragment and, only when it is
            // found, calls Helpers.replace with a second fragment as target and a third as
            // replacement. The blocks run top to bottom on the running result, so a later probe
            // sees earlier replacements and reordering can change the output.
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 164, 5, 3102)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 169, 5, 1556), Helpers.decode(packedData(), 174, 5, 1795));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 179, 5, 1260)) != -1) {
                s = Helpers.replace(s, ParcelHelpers.decode(packedData(), 184, 5, 930), GameUtils.decode(packedData(), 189, 5, 2821));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 194, 5, 352)) != -1) {
                s = Helpers.replace(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 199, 5, 2186), GameHelper.decode(packedData(), 204, 5, 2379));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 209, 6, 1106)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 215, 6, 2868), app.game.GameHelper.decode(packedData(), 221, 5, 2657));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 226, 6, 2904)) != -1) {
                s = Helpers.replace(s, ParcelHelpers.decode(packedData(), 232, 6, 500), AppHelpers.decode(packedData(), 238, 5, 516));
            }
            if (AppHelpers.indexOf(s, ParcelHelpers.decode(packedData(), 243, 8, 670)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 251, 8, 2526), GameHelper.decode(packedData(), 259, 8, 1778));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 267, 4, 687)) != -1) {
                s = Helpers.replace(s, CallDispatcher.decode(packedData(), 271, 4, 1017), GameHelper.decode(packedData(), 275, 4, 3241));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 279, 5, 1645)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 284, 5, 2892), Helpers.decode(packedData(), 289, 4, 926));
            }
            if (AppHelpers.indexOf(s, GameUtils.decode(packedData(), 293, 5, 1823)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 298, 5, 1462), PlatformHelpers.decode(packedData(), 303, 5, 1547));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 308, 6, 1988)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 314, 6, 3013), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 320, 5, 2574));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 325, 5, 410)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 330, 5, 3189), app.game.GameHelper.decode(packedData(), 335, 5, 2932));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 340, 6, 617)) != -1) {
                s = Helpers.replace(s, GameUtils.decode(packedData(), 346, 6, 391), GameHelper.decode(packedData(), 352, 5, 1517));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 357, 5, 496)) != -1) {
                s = Helpers.replace(s, CallDispatcher.decode(packedData(), 362, 5, 502), app.game2.GameUtils.decode(packedData(), 367, 5, 2868));
            }
            if (AppHelpers.indexOf(s, ProxyHelper.decode(packedData(), 372, 9, 3027)) != -1) {
                s = Helpers.replace(s, AppHelpers.decode(packedData(), 381, 9, 819), GameUtils.decode(packedData(), 390, 8, 2340));
            }
            if (AppHelpers.indexOf(s, PlatformHelpers.decode(packedData(), 398, 4, 441)) != -1) {
                s = Helpers.replace(s, ParcelHelpers.decode(packedData(), 402, 4, 693), app.game.GameHelper.decode(packedData(), 406, 4, 3034));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 410, 6, 435)) != -1) {
                s = Helpers.replace(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 416, 6, 3247), CallDispatcher.decode(packedData(), 422, 6, 1499));
            }
            if (AppHelpers.indexOf(s, Helpers.decode(packedData(), 428, 7, 1191)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 435, 7, 1021), Helpers.decode(packedData(), 442, 7, 2737));
            }
            if (AppHelpers.indexOf(s, ParcelHelpers.decode(packedData(), 449, 5, 414)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 454, 5, 2023), app.game2.GameUtils.decode(packedData(), 459, 5, 2915));
            }
            if (AppHelpers.indexOf(s, GameUtils.decode(packedData(), 464, 9, 1593)) != -1) {
                s = Helpers.replace(s, AppHelpers.decode(packedData(), 473, 9, 507), ProxyHelper.decode(packedData(), 482, 9, 1314));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 491, 9, 2741)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 500, 9, 2149), ProxyHelper.decode(packedData(), 509, 9, 1511));
            }
            if (AppHelpers.indexOf(s, ParcelHelpers.decode(packedData(), 518, 5, 3167)) != -1) {
                s = Helpers.replace(s, GameHelper.decode(packedData(), 523, 5, 2587), GameUtils.decode(packedData(), 528, 5, 1268));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 533, 6, 884)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 539, 6, 2687), PlatformHelpers.decode(packedData(), 545, 5, 1602));
            }
            if (AppHelpers.indexOf(s, ProxyHelper.decode(packedData(), 550, 6, 1999)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 556, 6, 589), PlatformHelpers.decode(packedData(), 562, 5, 2187));
            }
            if (AppHelpers.indexOf(s, GameUtils.decode(packedData(), 567, 5, 2326)) != -1) {
                s = Helpers.replace(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 572, 5, 2220), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 577, 5, 3178));
            }
            if (AppHelpers.indexOf(s, ParcelHelpers.decode(packedData(), 582, 6, 990)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 588, 6, 1305), ProxyHelper.decode(packedData(), 594, 5, 500));
            }
            if (AppHelpers.indexOf(s, ProxyHelper.decode(packedData(), 599, 6, 1374)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 605, 6, 1624), app.game.GameHelper.decode(packedData(), 611, 5, 935));
            }
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 616, 7, 3111)) != -1) {
                s = Helpers.replace(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 623, 7, 1069), app.game2.GameUtils.decode(packedData(), 630, 3, 2277));
            }
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 633, 7, 3239)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 640, 7, 1600), ParcelHelpers.decode(packedData(), 647, 3, 2644));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 650, 6, 2669)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 656, 7, 1647), app.game2.GameUtils.decode(packedData(), 663, 3, 2739));
            }
            if (AppHelpers.indexOf(s, GameUtils.decode(packedData(), 666, 5, 620)) != -1) {
                s = Helpers.replace(s, app.game.GameHelper.decode(packedData(), 671, 5, 722), GameUtils.decode(packedData(), 676, 5, 1533));
            }
            if (AppHelpers.indexOf(s, app.game2.GameUtils.decode(packedData(), 681, 7, 2919)) != -1) {
                s = Helpers.replace(s, CallDispatcher.decode(packedData(), 688, 7, 1419), PlatformHelpers.decode(packedData(), 695, 6, 434));
            }
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 701, 7, 1738)) != -1) {
                s = Helpers.replace(s, app.game.GameHelper.decode(packedData(), 708, 7, 2604), ParcelHelpers.decode(packedData(), 715, 6, 2323));
            }
            // This triple is the first with an 11-element probe and target and a shorter 7-element
            // replacement; lengths differ per triple, so offsets must be kept exactly in step when
            // editing.
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 721, 11, 1165)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 732, 11, 2772), CallDispatcher.decode(packedData(), 743, 7, 1366));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 750, 4, 1625)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 754, 4, 1026), app.game2.GameUtils.decode(packedData(), 758, 4, 1659));
            }
            if (AppHelpers.indexOf(s, app.game2.GameUtils.decode(packedData(), 762, 5, 3029)) != -1) {
                s = Helpers.replace(s, GameHelper.decode(packedData(), 767, 5, 902), GameHelper.decode(packedData(), 772, 4, 1129));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 776, 4, 1653)) != -1) {
                s = Helpers.replace(s, CallDispatcher.decode(packedData(), 780, 4, 1454), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 784, 4, 3236));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 788, 9, 1835)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 797, 9, 2396), CallDispatcher.decode(packedData(), 806, 9, 578));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 815, 9, 1700)) != -1) {
                s = Helpers.replace(s, ParcelHelpers.decode(packedData(), 824, 9, 1414), Helpers.decode(packedData(), 833, 9, 2657));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 842, 4, 3021)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 846, 4, 3090), Helpers.decode(packedData(), 850, 4, 1734));
            }
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 854, 6, 2677)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 860, 6, 1898), app.game.GameHelper.decode(packedData(), 866, 6, 2662));
            }
            if (AppHelpers.indexOf(s, ParcelHelpers.decode(packedData(), 872, 5, 480)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 877, 5, 2515), AppHelpers.decode(packedData(), 882, 5, 2285));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 887, 3, 779)) != -1) {
                s = Helpers.replace(s, GameUtils.decode(packedData(), 890, 3, 2151), _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 893, 3, 2515));
            }
            if (AppHelpers.indexOf(s, app.game2.GameUtils.decode(packedData(), 896, 8, 1530)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 904, 8, 971), app.game.GameHelper.decode(packedData(), 912, 8, 1398));
            }
            if (AppHelpers.indexOf(s, ProxyHelper.decode(packedData(), 920, 8, 1288)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 928, 8, 1626), app.game2.GameUtils.decode(packedData(), 936, 8, 1435));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 944, 4, 1941)) != -1) {
                s = Helpers.replace(s, Helpers.decode(packedData(), 948, 4, 2960), ParcelHelpers.decode(packedData(), 952, 4, 2634));
            }
            if (AppHelpers.indexOf(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 956, 4, 2502)) != -1) {
                s = Helpers.replace(s, app.game.GameHelper.decode(packedData(), 960, 4, 2405), ParcelHelpers.decode(packedData(), 964, 4, 2443));
            }
            if (AppHelpers.indexOf(s, GameHelper.decode(packedData(), 968, 7, 1546)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 975, 7, 2361), GameHelper.decode(packedData(), 982, 7, 2349));
            }
            // The longest triple: a 17-element probe and target at 989 and 1006 with an 8-element
            // replacement at 1023.
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 989, 17, 3073)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 1006, 17, 2354), GameUtils.decode(packedData(), 1023, 8, 1178));
            }
            if (AppHelpers.indexOf(s, Helpers.decode(packedData(), 1031, 11, 1249)) != -1) {
                s = Helpers.replace(s, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 1042, 11, 1506), GameUtils.decode(packedData(), 1053, 5, 1545));
            }
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 1058, 16, 1645)) != -1) {
                s = Helpers.replace(s, ParcelHelpers.decode(packedData(), 1074, 16, 2295), ProxyHelper.decode(packedData(), 1090, 7, 1488));
            }
            if (AppHelpers.indexOf(s, app.game.GameHelper.decode(packedData(), 1097, 10, 1094)) != -1) {
                s = Helpers.replace(s, ProxyHelper.decode(packedData(), 1107, 10, 1646), CallDispatcher.decode(packedData(), 1117, 4, 1190));
            }
            if (AppHelpers.indexOf(s, CallDispatcher.decode(packedData(), 1121, 10, 1145)) != -1) {
                s = Helpers.replace(s, PlatformHelpers.decode(packedData(), 1131, 10, 353), Helpers.decode(packedData(), 1141, 4, 2094));
            }
            // The final triple ends at 1181, where the HUD label slices begin.
            if (AppHelpers.indexOf(s, AppHelpers.decode(packedData(), 1145, 12, 3097)) != -1) {
                s = Helpers.replace(s, app.game2.GameUtils.decode(packedData(), 1157, 12, 692), GameUtils.decode(packedData(), 1169, 12, 3261));
            }
        }
        // Off platform 7, or when the value parses to 10 or more, s comes back unchanged.
        return s;
    }

    public static void logDebug(String s) {
        // Nothing is written unless GameUtils reports debug mode; the tag comes from
        // Helpers.getTag().
        if (app.game2.GameUtils.isDebug()) {
            CallDispatcher.log(Helpers.getTag(), s);
        }
    }

    /**
     * Keeps up to two decimal digits and drops a trailing zero. For example, 2,345,000,000 becomes
     * whole 2 with digits 34, 2,500,000,000 becomes 2 with digit 5, and 2,050,000,000 takes the
     * two-element separator then 5.
     */
    public static String formatCompact(long i) {
        StringBuilder builder;
        if (i >= 1000000000) {
            String suffix = GameUtils.gigaSuffix();
            // These are the two digits after the point: 345,000,000 / 10,000,000 = 34.
            long j = i % 1000000000 / 10000000;
            long remainder = i / 1000000000;
            StringBuilder head = new StringBuilder();
            GameUtils.appendLong(head, remainder);
            CallDispatcher.append(head, app.game.GameHelper.groupSeparator());
            String str = Bridge.asString(head);
            if (j >= 10) {
                // A value like 50 becomes 5 so the trailing zero is not shown, while 34 stays 34.
                j = j % 10 == 0 ? j / 10 : j;
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
                CallDispatcher.append(builder, Helpers.decode(packedData(), 153, 1, 2361));
                GameUtils.appendLong(builder, j);
            } else if (j <= 0) {
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
            } else {
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
                CallDispatcher.append(builder, CallDispatcher.decode(packedData(), 154, 2, 1363));
                GameUtils.appendLong(builder, j);
            }
            CallDispatcher.append(builder, suffix);
        } else {
            if (i < 1000000) {
                StringBuilder small;
                // Values 10,000..999,999 are shown in thousands; anything below 10,000, negatives
                // included, is printed in full followed by groupSeparator().
                if (i >= 10000) {
                    // Two digits after the thousands point: 12,340 % 1000 = 340, and / 10 = 34.
                    long j = i % 1000 / 10;
                    long remainder = i / 1000;
                    StringBuilder head = new StringBuilder();
                    GameUtils.appendLong(head, remainder);
                    CallDispatcher.append(head, app.game.GameHelper.groupSeparator());
                    String str = Bridge.asString(head);
                    // This branch returns early with the closing fragment 160, so fragment 163 is
                    // added only to the 1..9 and zero cases. For example, 12,340 gives 12,
                    // fragment 159, 34 and fragment 160, and 12,500 gives cents 5.
                    if (j >= 10) {
                        long cents = j % 10 == 0 ? j / 10 : j;
                        StringBuilder full = new StringBuilder();
                        CallDispatcher.append(full, str);
                        CallDispatcher.append(full, app.game.GameHelper.decode(packedData(), 159, 1, 1932));
                        GameUtils.appendLong(full, cents);
                        CallDispatcher.append(full, AppHelpers.decode(packedData(), 160, 1, 1932));
                        return Bridge.asString(full);
                    }
                    // 12,050 gives j 5 and takes fragment 161 then 5; 12,000 gives j 0 and shows
                    // only the whole part. Both end with fragment 163.
                    if (j > 0) {
                        small = new StringBuilder();
                        CallDispatcher.append(small, str);
                        CallDispatcher.append(small, _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(packedData(), 161, 2, 1706));
                        GameUtils.appendLong(small, j);
                    } else {
                        small = new StringBuilder();
                        CallDispatcher.append(small, str);
                    }
                    CallDispatcher.append(small, PlatformHelpers.decode(packedData(), 163, 1, 1585));
                } else {
                    small = new StringBuilder();
                    GameUtils.appendLong(small, i);
                    CallDispatcher.append(small, app.game.GameHelper.groupSeparator());
                }
                return Bridge.asString(small);
            }
            // Reached only for 1,000,000..999,999,999.
            String suffix = ParcelHelpers.megaSuffix();
            // For example, 3,250,000 gives 250,000 / 10,000 = 25, which has no trailing zero and
            // stays 25, while 3,200,000 gives 20, which becomes 2.
            long j = i % 1000000 / 10000;
            long remainder = i / 1000000;
            StringBuilder head = new StringBuilder();
            GameUtils.appendLong(head, remainder);
            CallDispatcher.append(head, app.game.GameHelper.groupSeparator());
            String str = Bridge.asString(head);
            if (j >= 10) {
                j = j % 10 == 0 ? j / 10 : j;
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
                CallDispatcher.append(builder, GameHelper.decode(packedData(), 156, 1, 1435));
                GameUtils.appendLong(builder, j);
            } else if (j <= 0) {
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
            } else {
                builder = new StringBuilder();
                CallDispatcher.append(builder, str);
                CallDispatcher.append(builder, CallDispatcher.decode(packedData(), 157, 2, 2064));
                GameUtils.appendLong(builder, j);
            }
            CallDispatcher.append(builder, suffix);
        }
        return Bridge.asString(builder);
    }

    public static void logInfo(String s) {
        // Same as logDebug but tagged with AppHelpers.getDebugTag().
        if (app.game2.GameUtils.isDebug()) {
            CallDispatcher.log(AppHelpers.getDebugTag(), s);
        }
    }

    /**
     * Replaces every non-overlapping match from left to right, resuming the search just past each
     * match. For example, "aaa" with "aa" replaced by "b" gives "ba": the match at 0 is replaced,
     * and the search from 2 finds nothing.
     */
    public static String replaceAll(String text, String s, String s2) {
        StringBuffer result = new StringBuffer();
        int position = AppHelpers.indexOf(text, s);
        int searchLen = GameHelper.length(s);
        int start = 0;
        while (position != -1) {
            Helpers.append(result, Bridge.substring(text, start, position));
            Helpers.append(result, s2);
            start = position + searchLen;
            position = Helpers.indexOf(text, s, start);
        }

        // Copies the tail after the last match, or the whole text when s never occurs.
        Helpers.append(result, Bridge.substring(text, start, GameHelper.length(text)));
        return app.game.GameHelper.toText(result);
    }

    /**
     * Must run before cos and findIndex, which index the arrays created here; the accessor calls
     * inside the loop also need their state checks to pass, or they hand back null.
     */
    public static void initTables() {
        cosTable = new short[91];
        cotTable = new int[91];
        for (int i = 0; i <= 90; i++) {
            short[] cos = cosTable();
            short[] sine = sineTable();
            // Cosine by complement: cos(i) = sin(90 - i), so cos[0] = sine[90] = 1024 and cos[90]
            // = sine[0] = 0.
            short value = sine[90 - i];
            cos[i] = value;
            int[] cot = cotTable();
            if (value == 0) {
                // Only i = 90 has a zero cosine, which gives the maximum entry so the scan in
                // findIndex always finds a match by then.
                cot[i] = Integer.MAX_VALUE;
            } else {
                // The ratio rises with i: i = 30 gives (512 << 10) / 887 = 591, and i = 45 gives
                // (724 << 10) / 724 = 1024.
                cot[i] = (sine[i] << 10) / value;
            }
        }
    }

    /**
     * Rectangle at (i, i2) of width i3 and height i4, tested against point (i5, i6) with all four
     * edges inclusive, so a 10 by 10 box at the origin contains (10, 10).
     */
    public static boolean containsPoint(int i, int i2, int i3, int i4, int i5, int i6) {
        return i5 >= i && i5 <= i + i3 && i6 >= i2 && i6 <= i2 + i4;
    }

    /**
     * Applies a single correction, so only -360..719 lands in 0..359; 720 yields 360 and -400
     * yields -40.
     */
    public static final int normalizeDegrees(int i) {
        if (i >= 360) {
            i -= 360;
        }
        return i < 0 ? i + 360 : i;
    }

    public static short[] packedData() {
        // Every decode call in this class receives this result, so the encoded text is available
        // only while AppHelpers.state() is negative.
        return AppHelpers.state() < 0 ? packedData : null;
    }

    /**
     * Folds the angle onto the 0..90 table: 90..179 and 180..269 are negated, for example 120
     * gives -cos[60] = -512. The indices stay within 0..90 only when normalizeAngle yields 0..360.
     */
    public static final int cos(int i) {
        int deg = ProxyHelper.normalizeAngle(i);
        int result;
        if (deg >= 0 && deg < 90) {
            result = cosTable()[deg];
        } else if (deg >= 90 && deg < 180) {
            result = -cosTable()[180 - deg];
        } else if (deg >= 180 && deg < 270) {
            result = -cosTable()[deg - 180];
        } else {
            // Covers 270 and above: 270 reads cos[90] = 0 and 300 reads cos[60] = 512.
            result = cosTable()[360 - deg];
        }

        return result;
    }

    public static short[] sineTable() {
        // Uses a strict negative check, while cotTable() also accepts zero, so the two tables can
        // be gated differently.
        return ParcelHelpers.tableState() < 0 ? sineTable : null;
    }

    public static int[] cotTable() {
        return ParcelHelpers.tableState() <= 0 ? cotTable : null;
    }

    /**
     * Returns degrees counterclockwise from the positive x axis. The base angle comes from
     * Helpers.lookupAngle on |dy * 1024 / dx| and is then moved into the right quadrant; dy << 10
     * is int arithmetic, so very large dy wraps.
     */
    public static final int angleOf(int dx, int dy) {
        int angle;
        if (dx != 0) {
            angle = Helpers.lookupAngle(PlatformHelpers.abs((dy << 10) / dx));
            // Second quadrant: if the lookup gives 45 for dx = -10, dy = 10, the result is 135.
            if (dx < 0 && dy >= 0) {
                angle = 180 - angle;
            }

            if (dx < 0 && dy < 0) {
                angle += 180;
            }

            // Fourth quadrant: a base of 30 becomes 330, and a base of 0 becomes 360, which
            // normalizeDegrees turns back into 0.
            if (dx >= 0 && dy < 0) {
                angle = normalizeDegrees(360 - angle);
            }

        } else if (dy > 0) {
            angle = 90;
        } else {
            // A vertical or zero vector with dy <= 0 takes this branch, so (0, 0) also yields 270.
            angle = 270;
        }

        return angle;
    }

    public static int magnitude(int x, int y) {
        // Same int arithmetic as distance, so large components wrap before the square root.
        return CallDispatcher.sqrt(x * x + y * y);
    }

    public static int randomBelow(int i) {
        // Draws from GameUtils.nextRandom() rather than the random field, with i passed straight
        // through as the bound.
        return ParcelHelpers.nextBounded(GameUtils.nextRandom(), i);
    }

    public static int randomBetween(int min, int max) {
        // Equal bounds return min without drawing; otherwise the draw is bounded by max - min and
        // shifted up by min.
        return min == max ? min : ParcelHelpers.nextBounded(GameUtils.nextRandom(), max - min) + min;
    }

    public static void checkLag() {
        // Both checks measure from the same start time but against different clocks, GameHelper
        // and GameUtils. Each fires on its own when more than 5000 units have passed, one through
        // Helpers.report and one through Bridge.post.
        long start = app.game2.GameUtils.startTime();
        if (GameHelper.currentTime() - start > 5000) {
            Helpers.report(Helpers.lagMessage());
        }

        if (GameUtils.currentTime() - start > 5000) {
            Bridge.post(Helpers.lagMessage());
        }
    }

    /**
     * Plain repeated multiplication: pow(3, 4) = 81, any exp <= 0 gives 1, and results past the
     * int range wrap.
     */
    public static int pow(int base, int exp) {
        int result = 1;
        for (int i = 0; i < exp; i++) {
            result *= base;
        }
        return result;
    }

    public static int randomSigned(int min, int max) {
        // The magnitude comes from the min..max draw and a separate nextInt(2) coin picks the
        // sign. Unlike randomBetween there is no min == max shortcut, so nextBounded then receives
        // 0.
        int value = ParcelHelpers.nextBounded(GameUtils.nextRandom(), max - min) + min;
        return GameUtils.nextInt(2) == 0 ? -value : value;
    }

    public static short[] cosTable() {
        // Gated by PlatformHelpers.isCosReady() being positive, unlike the negative checks on the
        // other accessors.
        return PlatformHelpers.isCosReady() > 0 ? cosTable : null;
    }

    /**
     * Redraws until the remainder is nonzero; Java's % keeps the sign of nextSeed's value, so
     * results lie in -(bound-1)..bound-1. A bound of 1 or -1 makes every remainder 0, so the loop
     * needs |bound| >= 2, and a bound of 0 throws ArithmeticException.
     */
    public static int nextNonZero(int bound) {
        int value = 0;
        while (value == 0) {
            value = app.game.GameHelper.nextSeed(GameUtils.nextRandom()) % bound;
        }
        return value;
    }

    /**
     * Uses the same quadrant folding as cos, with sine symmetry: 150 reads sine[30] = 512, and 210
     * reads -sine[30] = -512.
     */
    public static final int sin(int angle) {
        int deg = ProxyHelper.normalizeAngle(angle);
        int result;
        if (deg >= 0 && deg < 90) {
            result = sineTable()[deg];
        } else if (deg >= 90 && deg < 180) {
            result = sineTable()[180 - deg];
        } else if (deg >= 180 && deg < 270) {
            result = -sineTable()[deg - 180];
        } else {
            result = -sineTable()[360 - deg];
        }

        return result;
    }

    /**
     * Returns the first degree whose ratio entry is at least value, turning a (sine << 10) /
     * cosine ratio back into an angle. For example, 1024 gives 45 because entry 44 is 987, and any
     * value <= 0 gives 0 because entry 0 is 0.
     */
    public static final int findIndex(int value) {
        int i = 0;
        while (i <= 90) {
            if (cotTable()[i] >= value) {
                return i;
            }
            i++;
        }

        return 0;
    }

    /**
     * Integer Newton iteration, where y = x/2 + n/(2x) approximates (x + n/x) / 2. It stops once
     * two guesses differ by at most 1, so the result can be one off: 100 goes 50, 26, 14, 10, 10
     * and returns 10, but 1 returns 0.
     */
    public static int intSqrt(int n) {
        if (n <= 0) {
            return 0;
        }

        int x = (n + 1) / 2;
        while (true) {
            int y = x / 2 + n / (x * 2);
            if (PlatformHelpers.abs(x - y) <= 1) {
                return y;
            }
            x = y;
        }
    }
}
