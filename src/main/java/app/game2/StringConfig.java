/*
 * Holds the game's shared texts as public static fields that other classes read and overwrite, and
 * switches the main and scene texts by mode. At class initialization the string arrays and tables
 * are filled by repeated GameHelper.text() calls in declaration order, strings9 takes its first
 * entry from the encoded table, and only after all of that does the static block call init on the
 * other, fully qualified GameHelper. The private encoded table is reachable only through
 * getEncodedData, which hands it out only while GameUtils.count() is positive. selectMode shows an
 * announcement, stores the mode and, for modes 0 to 2, writes MainScreen.mainText and
 * GameScene.sceneText from fixed slices of that table; flush later shows whatever mainText then
 * holds.
 */
package app.game2;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.util.GameUtils;
import app.game.AppHelpers;
import app.util.GameHelper;

/**
 * String provider/selector driven by class helpers.
 */
public class StringConfig {
    /**
     * The numbered text fields are plain mutable statics with no accessors, so any class can
     * overwrite them at any time. Most start as empty strings, but the ones declared without an
     * initializer start as null, so code that reads them before something assigns them gets null
     * rather than "".
     */
    public static String text1 = "";
    public static String text2 = "";
    public static String text3 = "";
    public static String text4 = "";
    public static String text5 = "";
    public static String text6 = "";
    /**
     * This is one of the fields left without an initializer: it holds null until assigned, unlike
     * its neighbours that start as "".
     */
    public static String text7;
    public static String text8 = "";
    public static String text9;
    public static String text10 = "";
    public static String text11 = "";
    public static String text12 = "";
    public static String text13 = "";
    public static String text14 = "";
    public static String text15 = "";
    public static String text16 = "";
    public static String text17;
    public static String text18;
    public static String text19 = "";
    public static String text20 = "";
    public static String text21 = "";
    public static String text22 = "";
    public static String text23 = "";
    public static String text24 = "";
    public static String text25 = "";
    public static String text26;
    public static String text27;
    public static String text28 = "";
    public static String text29 = "";
    public static String text30 = "";
    public static String text31 = "";
    public static String text32 = "";
    public static String text33 = "";
    public static String text34 = "";
    public static String text35;
    public static String text36;
    public static String text37 = "";
    public static String text38 = "";
    public static String text39 = "";
    public static String text40 = "";
    public static String text41 = "";
    public static String text42 = "";
    public static String text43 = "";
    public static String text44;
    public static String text45 = "";
    public static String text46 = "";
    public static String text47 = "";
    public static String text48 = "";
    public static String text49 = "";
    public static String text50 = "";
    public static String text51 = "";
    public static String text52;
    public static String text53;
    public static String text54 = "";
    public static String text55 = "";
    public static String text56 = "";
    public static String text57 = "";
    public static String text58 = "";
    public static String text59 = "";
    public static String text60 = "";
    public static String text61;
    public static String text62;
    public static String text63 = "";
    public static String text64 = "";
    public static String text65 = "";
    public static String text66 = "";
    public static String text67 = "";
    public static String text68 = "";
    public static String text69 = "";
    public static String text70;
    public static String text71;
    public static String text72 = "";
    public static String text73 = "";
    public static String text74 = "";
    public static String text75 = "";
    public static String text76 = "";
    public static String text77 = "";
    public static String text78 = "";
    public static String text79;
    public static String text80;
    public static String text81 = "";
    public static String text82 = "";
    public static String text83 = "";
    public static String text84 = "";
    public static String text85 = "";
    public static String text86 = "";
    public static String text87 = "";
    public static String text88;
    public static String text89;
    public static String text90 = "";
    public static String text91 = "";
    public static String text92 = "";
    public static String text93 = "";
    public static String text94 = "";
    public static String text95 = "";
    public static String text96 = "";
    public static String text97 = "";
    public static String text98 = "";
    public static String text99 = "";
    public static String text100 = "";
    public static String text101 = "";
    public static String text102 = "";
    public static String text103 = "";
    public static String text104 = "";
    public static String text105 = "";
    public static String text106 = "";
    public static String text107 = "";
    public static String text108 = "";
    public static String text109 = "";
    public static String text110 = "";
    public static String text111 = "";
    public static String text112 = "";
    public static String text113 = "";
    public static String text114 = "";
    public static String text115 = "";
    public static String text116 = "";
    public static String text117 = "";
    public static String text118 = "";
    public static String text119 = "";
    public static String text120 = "";
    public static String text121 = "";
    public static String text122 = "";
    public static String text123 = "";
    public static String text124 = "";
    public static String text125 = "";
    public static String text126 = "";
    public static String text127 = "";
    public static String text128 = "";
    public static String text129 = "";
    public static String text130 = "";
    public static String text131 = "";
    public static String text132 = "";
    public static String text133 = "";
    public static String text134 = "";
    public static String text135 = "";
    public static String text136 = "";
    public static String text137 = "";
    public static String text138 = "";
    public static String text139 = "";
    public static String text140 = "";
    public static String text141 = "";
    public static String text142 = "";
    /**
     * From text158 onward the uninitialized fields come one at a time instead of in pairs; each of
     * them is still null until something writes it.
     */
    public static String text143 = "";
    public static String text144 = "";
    public static String text145 = "";
    public static String text146 = "";
    public static String text147 = "";
    public static String text148 = "";
    public static String text149 = "";
    public static String text150 = "";
    public static String text151 = "";
    public static String text152 = "";
    public static String text153 = "";
    public static String text154 = "";
    public static String text155 = "";
    public static String text156 = "";
    public static String text157 = "";
    public static String text158;
    public static String text159 = "";
    public static String text160 = "";
    public static String text161 = "";
    public static String text162 = "";
    public static String text163 = "";
    public static String text164 = "";
    public static String text165 = "";
    public static String text166 = "";
    public static String text167;
    public static String text168 = "";
    public static String text169 = "";
    public static String text170 = "";
    public static String text171 = "";
    public static String text172 = "";
    public static String text173 = "";
    public static String text174 = "";
    public static String text175;
    public static String text176 = "";
    public static String text177 = "";
    public static String text178 = "";
    public static String text179 = "";
    public static String text180 = "";
    public static String text181 = "";
    public static String text182 = "";
    public static String text183 = "";
    public static String text184 = "";
    public static String text185 = "";
    public static String text186 = "";
    public static String text187 = "";
    public static String text188 = "";
    public static String text189;
    public static String text190 = "";
    public static String text191 = "";
    public static String text192 = "";
    public static String text193 = "";
    public static String text194 = "";
    public static String text195 = "";
    public static String text196;
    public static String text197 = "";
    public static String text198 = "";
    public static String text199 = "";
    public static String text200 = "";
    public static String text201 = "";
    public static String text202 = "";
    public static String text203;
    public static String text204 = "";
    public static String text205 = "";
    public static String text206 = "";
    public static String text207 = "";
    public static String text208 = "";
    public static String text209 = "";
    public static String text210;
    public static String text211 = "";
    public static String text212 = "";
    public static String text213 = "";
    public static String text214 = "";
    public static String text215 = "";
    public static String text216;
    public static String text217 = "";
    public static String text218 = "";
    public static String text219 = "";
    public static String text220 = "";
    public static String text221 = "";
    public static String text222;
    public static String text223 = "";
    public static String text224 = "";
    public static String text225 = "";
    public static String text226 = "";
    public static String text227 = "";
    public static String text228 = "";
    public static String text229;
    public static String text230 = "";
    public static String text231 = "";
    public static String text232 = "";
    public static String text233 = "";
    public static String text234 = "";
    public static String text235 = "";
    public static String text236;
    public static String text237 = "";
    public static String text238 = "";
    public static String text239 = "";
    public static String text240 = "";
    public static String text241 = "";
    public static String text242 = "";
    public static String text243;
    public static String text244 = "";
    public static String text245 = "";
    public static String text246 = "";
    public static String text247 = "";
    public static String text248 = "";
    public static String text249 = "";
    public static String text250;
    public static String text251 = "";
    public static String text252 = "";
    public static String text253 = "";
    public static String text254 = "";
    public static String text255 = "";
    public static String text256;
    public static String text257 = "";
    public static String text258 = "";
    public static String text259 = "";
    public static String text260 = "";
    public static String text261 = "";
    public static String text262;
    public static String text263 = "";
    public static String text264 = "";
    public static String text265 = "";
    public static String text266 = "";
    public static String text267 = "";
    public static String text268;
    public static String text269 = "";
    public static String text270 = "";
    public static String text271 = "";
    public static String text272 = "";
    public static String text273 = "";
    public static String text274;
    public static String text275 = "";
    public static String text276 = "";
    public static String text277 = "";
    public static String text278 = "";
    public static String text279 = "";
    public static String text280 = "";
    public static String text281;
    public static String text282 = "";
    public static String text283 = "";
    public static String text284 = "";
    public static String text285 = "";
    public static String text286 = "";
    public static String text287 = "";
    public static String text288 = "";
    public static String text289;
    public static String text290 = "";
    public static String text291 = "";
    public static String text292 = "";
    public static String text293 = "";
    public static String text294 = "";
    public static String text295 = "";
    public static String text296;
    public static String text297 = "";
    public static String text298 = "";
    public static String text299 = "";
    public static String text300 = "";
    public static String text301 = "";
    public static String text302;
    public static String text303 = "";
    public static String text304 = "";
    public static String text305 = "";
    public static String text306 = "";
    public static String text307 = "";
    public static String text308 = "";
    public static String text309 = "";
    public static String text310;
    public static String text311;
    public static String text312 = "";
    public static String text313 = "";
    public static String text314 = "";
    public static String text315 = "";
    public static String text316 = "";
    public static String text317 = "";
    public static String text318;
    public static String text319;
    public static String text320 = "";
    public static String text321 = "";
    public static String text322 = "";
    public static String text323 = "";
    public static String text324 = "";
    public static String text325 = "";
    public static String text326;
    public static String text327;
    public static String text328 = "";
    public static String text329 = "";
    public static String text330 = "";
    public static String text331 = "";
    public static String text332 = "";
    public static String text333 = "";
    public static String text334 = "";
    public static String text335 = "";
    public static String text336 = "";
    public static String text337 = "";
    public static String text338 = "";
    public static String text339 = "";
    public static String text340 = "";
    public static String text341 = "";
    public static String text342 = "";
    public static String text343;
    public static String text344;
    public static String text345 = "";
    public static String text346 = "";
    public static String text347 = "";
    public static String text348 = "";
    public static String text349 = "";
    public static String text350 = "";
    public static String text351 = "";
    public static String text352;
    public static String text353;
    public static String text354 = "";
    public static String text355 = "";
    public static String text356 = "";
    public static String text357 = "";
    public static String text358 = "";
    public static String text359 = "";
    public static String text360 = "";
    public static String text361;
    public static String text362;
    public static String text363 = "";
    public static String text364 = "";
    public static String text365 = "";
    public static String text366 = "";
    public static String text367 = "";
    public static String text368 = "";
    public static String text369;
    public static String text370;
    public static String text371 = "";
    public static String text372 = "";
    public static String text373 = "";
    public static String text374 = "";
    public static String text375 = "";
    public static String text376 = "";
    public static String text377 = "";
    public static String text378;
    public static String text379;
    public static String text380 = "";
    public static String text381 = "";
    public static String text382 = "";
    public static String text383 = "";
    public static String text384 = "";
    public static String text385 = "";
    public static String text386 = "";
    public static String text387;
    public static String text388;
    public static String text389 = "";
    public static String text390 = "";
    public static String text391 = "";
    public static String text392 = "";
    public static String text393 = "";
    public static String text394 = "";
    public static String text395 = "";
    public static String text396;
    public static String text397;
    public static String text398 = "";
    public static String text399 = "";
    public static String text400 = "";
    public static String text401 = "";
    public static String text402 = "";
    public static String text403 = "";
    public static String text404 = "";
    public static String text405;
    public static String text406;
    public static String text407 = "";
    public static String text408 = "";
    public static String text409 = "";
    public static String text410 = "";
    public static String text411 = "";
    public static String text412 = "";
    public static String text413 = "";
    public static String text414 = "";
    public static String text415;
    public static String text416 = "";
    public static String text417 = "";
    /**
     * Set only by selectMode, right after the announcement and before the per-mode texts are
     * written. It keeps 0 until the first call and records any byte passed, including modes the
     * switch does not handle.
     */
    public static byte currentMode = 0;
    /**
     * The table has 156 entries, and the slices read in this file tile it end to end without
     * overlap: 0 (length 1), 1 to 14, 15 to 44, 45 to 65, 66 to 89, 90 to 110, 111 to 135 and 136
     * to 155. Each read passes an offset, a length and its own fourth argument; keep the three
     * together when moving a slice, and keep new slices inside 0 to 155.
     */
    private static final short[] encodedData = {2076, 1346, 1345, 1359, 1354, 1326, 1346, 1359, 1344, 1353, 1371, 1359, 1353, 1355, 1326, 976, 972, 972, 968, 898, 919, 919, 988, 970, 985, 991, 983, 982, 986, 985, 980, 980, 918, 977, 982, 988, 983, 982, 985, 991, 985, 918, 987, 983, 981, 1574, 1636, 1640, 1632, 1639, 1600, 1636, 1640, 1646, 1644, 1574, 1637, 1638, 1646, 1638, 1592, 1612, 1575, 1657, 1639, 1646, 2362, 2342, 2342, 2338, 2408, 2429, 2429, 2341, 2365, 2336, 2366, 2358, 2428, 2342, 2359, 2355, 2367, 2365, 2352, 2363, 2428, 2353, 2365, 2367, 2351, 2413, 2401, 2409, 2414, 2377, 2413, 2401, 2407, 2405, 2351, 2412, 2415, 2407, 2415, 2353, 2373, 2350, 2416, 2414, 2407, 1083, 1063, 1063, 1059, 1129, 1148, 1148, 1085, 1076, 1084, 1072, 1057, 1084, 1085, 1076, 1084, 1085, 1087, 1082, 1085, 1078, 1149, 1072, 1084, 1086, 2374, 2308, 2312, 2304, 2311, 2336, 2308, 2312, 2318, 2316, 2374, 2309, 2310, 2318, 2310, 2392, 2375, 2329, 2311, 2318};
    /**
     * Each element is the result of a separate GameHelper.text() call made while the class
     * initializes. Java runs these initializers top to bottom, so reordering or inserting array
     * fields changes which call fills which slot.
     */
    public static String[] strings1 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings2 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings3 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings4 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings5 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings6 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    /**
     * Four rows of two, each row built left to right by its own pair of GameHelper.text() calls,
     * in the same top-to-bottom initialization order as the arrays above.
     */
    public static String[][] table1 = new String[][]{{GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}};
    /**
     * Same shape as table1 but with five rows of two entries.
     */
    public static String[][] table2 = new String[][]{{GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}};

    /** Named texts that the accessor hubs hand out; empty until a text table fills them. */
    public static String DEFAULT_BANNER = "", DEFAULT_CANCEL = "", DEFAULT_CAPTION = "", DEFAULT_CONFIRM = "", DEFAULT_ERROR = "", DEFAULT_FOOTER = "";
    /**
     * Every name declared on these lines, through PREFIX, starts as an empty string and never as
     * null, unlike the bare textN fields above.
     */
    public static String DEFAULT_FORMAT = "", DEFAULT_HEADER = "", DEFAULT_HINT = "", DEFAULT_INFO = "", DEFAULT_KEY = "", DEFAULT_LABEL = "";
    public static String DEFAULT_MESSAGE = "", DEFAULT_NAME = "", DEFAULT_NOTICE = "", DEFAULT_PATTERN = "", DEFAULT_PREFIX = "", DEFAULT_PROMPT = "";
    public static String DEFAULT_SEPARATOR = "", DEFAULT_STATUS = "", DEFAULT_STRING = "", DEFAULT_SUBTITLE = "", DEFAULT_SUFFIX = "", DEFAULT_TAG = "";
    public static String DEFAULT_TEXT = "", DEFAULT_TITLE = "", DEFAULT_TOOLTIP = "", DEFAULT_VALUE = "", DEFAULT_WARNING = "", TEXT_A = "";
    public static String TEXT_ANSWER = "", TEXT_B = "", TEXT_BANNER = "", TEXT_C = "", TEXT_CAPTION = "", TEXT_COMMENT = "";
    public static String TEXT_CONFIRM = "", TEXT_DESCRIPTION = "", TEXT_DETAIL = "", TEXT_FOOTER = "", TEXT_FOOTNOTE = "", TEXT_GREETING = "";
    public static String TEXT_HEADER = "", TEXT_HEADING = "", TEXT_HEADLINE = "", TEXT_HINT = "", TEXT_INFO = "", TEXT_LABEL = "";
    public static String TEXT_LEGEND = "", TEXT_MESSAGE = "", TEXT_NOTE = "", TEXT_NOTICE = "", TEXT_PROMPT = "", TEXT_QUESTION = "";
    public static String TEXT_REMARK = "", TEXT_REMINDER = "", TEXT_STATUS = "", TEXT_SUBTITLE = "", TEXT_SUMMARY = "", TEXT_TIP = "";
    public static String TEXT_TITLE = "", TEXT_TOOLTIP = "", TEXT_WARNING = "", annotation = "", banner = "", blurb = "";
    public static String byline = "", caption = "", description = "", detail = "", excerpt = "", footnote = "";
    public static String heading = "", headline = "", hint = "", label = "", legend = "", memo = "";
    public static String message = "", motto = "", notice = "", phrase = "", prompt = "", quote = "";
    public static String remark = "", status = "", subtitle = "", summary = "", tagline = "", title = "";
    public static String tooltip = "", backKey = "", bodyKey = "", closeKey = "", defaultText = "", dialogKey = "", exitKey = "";
    public static String iconKey = "", labelAlt = "", labelC = "", labelD = "", labelPrefix = "", nameLabel = "", optionLabel = "";
    public static String prefix = "", premiumLabel = "", stopKey = "", suffix = "", suffixA = "", titleKey = "";
    public static String lineEnd = "", musicKey = "", passwordLabel = "", startLabel = "", soundKey = "", adLabel = "", helpText = "";
    public static String emptyNameText = "";
    public static String MORE_LABEL = "", OPTION_KEY = "", PLAYER_ONE_LABEL = "", YES_LABEL = "";
    public static String ALT_LABEL = "", BACK_LABEL = "", BUSY_TEXT = "", DOT_TEXT = "", GIGA_SUFFIX = "", ICON_LABEL = "";
    public static String INVALID_VALUE_TEXT = "", LABEL = "", LABEL_A = "", LABEL_B = "", NAME_LABEL = "", PREFIX = "";
    /**
     * A zero-length array: loops over it do nothing, and any index throws
     * ArrayIndexOutOfBoundsException until another class assigns a real array.
     */
    public static String[] keyNames = new String[0];
    /**
     * Each of these lists also starts with length zero, so callers must check the length or wait
     * for a replacement before indexing into them.
     */
    public static String[] HELP_LINES = new String[0], MENU_ITEMS = new String[0], OPTION_NAMES = new String[0], TEXT_CHOICES = new String[0], TEXT_LINES = new String[0], TEXT_LIST = new String[0], entries = new String[0], lines = new String[0], textList1 = new String[0], textList2 = new String[0];
    /**
     * Zero rows and no row arrays, so table.length is 0 and table[0] throws until the field is
     * replaced.
     */
    public static String[][] table = new String[0][];
    public static byte textMode = 0;
    /**
     * Built during class initialization in the same declaration order as the earlier tables, so
     * these GameHelper.text() calls run after those of strings1 to table2.
     */
    public static String[][] table3 = new String[][]{{GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text()}};
    public static String[][] table4 = new String[][]{{GameHelper.text(), GameHelper.text()}};
    public static String[] strings7 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings8 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    /**
     * The first entry is decoded from slice 0 (length 1) of the encoded table, and the other three
     * come from GameHelper.text(). This works only because encodedData is declared and filled
     * above this line: moved higher, the field would still be null when read. If GameUtils.count()
     * is not positive at that moment, getEncodedData passes null to decodeChars instead of the
     * table.
     */
    public static String[] strings9 = new String[]{ProxyHelper.decodeChars(getEncodedData(), 0, 1, 2108), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings10 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings11 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text()};
    /**
     * Twelve entries, the longest of these arrays, each filled by its own GameHelper.text() call
     * at initialization.
     */
    public static String[] strings12 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    public static String[] strings13 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings14 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings15 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings16 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings17 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings18 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings19 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings20 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings21 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings22 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings23 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings24 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings25 = new String[]{GameHelper.text()};
    public static String[] strings26 = new String[]{GameHelper.text()};
    public static String[] strings27 = new String[]{GameHelper.text(), GameHelper.text()};
    public static String[] strings28 = new String[]{GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text(), GameHelper.text()};
    /**
     * Three rows of three, and the last field filled before the static block below runs.
     */
    public static String[][] table5 = new String[][]{{GameHelper.text(), GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text(), GameHelper.text()}, {GameHelper.text(), GameHelper.text(), GameHelper.text()}};

    static {
        // Static initializers run in source order, so this call to the other, fully qualified
        // GameHelper happens only after every array and table above has already been filled.
        // Moving this block above those fields would make init((byte) 1) run before their
        // GameHelper.text() calls.
        com.bradetro.dragonball.GameHelper.init((byte) 1);
    }

    // The encoded table is only handed out while GameUtils reports a positive count.
    public static short[] getEncodedData() {
        // Callers get null whenever the count is zero or negative. selectMode and strings9 pass
        // the result straight on to the decoding helpers without any null check of their own.
        return GameUtils.count() > 0 ? encodedData : null;
    }

    /** Shows the main text that selectMode set. */
    public static void flush() {
        // Reads MainScreen.mainText at call time. Before any selectMode call it holds whatever
        // MainScreen started with, and after a mode outside 0 to 2 it still holds the text from
        // the previous mode.
        GameHelper.showText(MainScreen.mainText);
    }

    /**
     * Builds an announcement from the fixed slice 1 to 14 plus the mode, shows it, and stores the
     * mode in currentMode. Modes 0, 1 and 2 then set the main and scene texts from two adjacent
     * slices of the encoded table and run a follow-up step that differs for each mode; any other
     * mode stops after the announcement and leaves both texts unchanged.
     */
    public static void selectMode(byte mode) {
        // A fresh builder on each call, so the announcement never carries text over from an
        // earlier call.
        StringBuilder builder = new StringBuilder();
        // This unqualified GameUtils is the imported app.util class: a single-type import takes
        // precedence over the same-named class in this package. The 14 entries at offsets 1 to 14
        // form the same prefix for every mode.
        CallDispatcher.appendText(builder, GameUtils.copyRange(getEncodedData(), 1, 14, 1294));
        // This is the same-package GameUtils, written fully qualified because the import above
        // hides it; it adds the mode after the fixed prefix.
        app.game2.GameUtils.appendMode(builder, mode);
        // The announcement is shown before the switch, so it appears even for modes the switch
        // does not handle.
        GameHelper.showText(Bridge.buildString(builder));
        // Stored before any text changes. selectMode((byte) 3), for example, shows its
        // announcement and sets currentMode to 3 while mainText and sceneText keep their previous
        // values.
        currentMode = mode;
        switch (mode) {
            case 0:
                // Mode 0 uses the last two slices of the table: entries 111 to 135 for the main
                // text here and entries 136 to 155 for the scene text below.
                MainScreen.mainText = ProxyHelper.decodeChars(getEncodedData(), 111, 25, 1107);
                // prepare runs only when the dispatcher state is exactly 3, and it runs between
                // setting the main text and setting the scene text, so it can already see the new
                // mainText.
                if (CallDispatcher.getState() == 3) {
                    com.bradetro.dragonball.GameHelper.prepare();
                }
                // The scene slice passes through wrapText before it is stored. Offset 136 plus
                // length 20 ends at entry 155, the last one in the table.
                GameScene.sceneText = PlatformHelpers.wrapText(CallDispatcher.readChunk(getEncodedData(), 136, 20, 2409));
                // This is the same-package GameUtils again, and this finishing step runs only in
                // mode 0.
                app.game2.GameUtils.finish();
                break;
            case 1:
                // Mode 1 reads its main text from entries 66 to 89 through Helpers.decodeText in
                // app.core, a different decoder from the one mode 0 uses.
                MainScreen.mainText = Helpers.decodeText(getEncodedData(), 66, 24, 2386);
                // Same state check as mode 0; mode 2 has no such check and never calls prepare.
                if (CallDispatcher.getState() == 3) {
                    com.bradetro.dragonball.GameHelper.prepare();
                }
                // The scene text comes from entries 90 to 110, the slice right after the main-text
                // slice, and is wrapped before it is stored.
                GameScene.sceneText = PlatformHelpers.wrapText(app.game2.GameUtils.readText(getEncodedData(), 90, 21, 2304));
                // This flush belongs to ParcelHelpers, not to this class, so mode 1 does not show
                // mainText through the flush method above.
                ParcelHelpers.flush();
                break;
            case 2:
                // Mode 2 takes entries 15 to 44 (length 30) for the main text, the longest slice
                // in the table.
                MainScreen.mainText = PlatformHelpers.decodeString(getEncodedData(), 15, 30, 952);
                // The scene text comes from entries 45 to 65, again wrapped before it is stored.
                GameScene.sceneText = PlatformHelpers.wrapText(GameHelper.decodeRange(getEncodedData(), 45, 21, 1545));
                // As the last case, it needs no break to leave the switch; a case added after it
                // would need one here to stop mode 2 from falling through.
                AppHelpers.refresh();
        }
    }
}
