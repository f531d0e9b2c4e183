package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.AppHelpers;
import app.game.UiHelpers;
import app.game.SystemHelpers;
import app.game.DisplayState;

public class MenuScreen extends BaseCodec implements Renderable2 {
    /** The menu screen shown last. */
    public static MenuScreen instance;
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean pending;
    public InputPanel topPanel;
    public static String[] labels;
    /** The rows of the menu list, in order. */
    public static java.util.Vector<ListItem> children = new java.util.Vector<>();
    /** The id last entered in the main panel and submitted. */
    public static String pressedId;
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int MENU_ID;
    public static int statusColor;
    public boolean toggled;
    public boolean touching;
    int direction;
    public static BitmapWrapper background;
    int offsetY;
    public static boolean friendMode;
    public InputPanel panelD;
    public boolean paused;
    public boolean active;
    int listY;
    DialogView2 titleView;
    public InputPanel panelA;
    public InputPanel panelB;
    public boolean selected;
    int columns;
    public String inputText;
    int tabIndex;
    public boolean confirmed;
    int anchorX;
    public static boolean inputLocked;
    public static boolean isOnline;
    public static boolean flagThree;
    public static boolean flagFour;
    public static boolean flagFive;
    String hintText;
    public InputPanel panelG;
    DialogView2 listButton;
    String labelText;
    DialogView2 sendButton;
    public int bannerY;
    public static boolean visible;
    int menuY;
    DialogView2 footerView;
    int scrollY;
    public InputPanel panelH;
    public InputPanel panelE;
    public InputPanel panelC;
    DialogView2 toggleButton;
    DialogView2 extraView;
    DialogView2 backButton;
    public InputPanel panelF;
    public InputPanel panelI;
    int buttonY;
    int choice;
    int maxY;
    int footerY;
    int panelHeight;
    int cursor;
    int centerX;
    int buttonSpacing;
    public static String title;
    public static int[] frameOrder = {0, 8, 2, 6, 9};
    // Encoded string table read by the decodeString helpers.
    private static final short[] stringData = {1075, 6833, 1088, 1393, 1033, 6823, 1038, 1088, 1044, 1032, 1039, 6849, 1033,
            1103, 1088, 1393, 6827, 1025, 1088, 1027, 1032, 6825, 1088, 1029, 1037, 1025, 1033, 1036, 1645, 1644, 1647,
            1646, 1641, 1640, 1643, 1642, 1637, 1636, 1645, 3284, 4689, 3260, 3306, 3196, 3260, 3304, 3190, 3314, 2199,
            2238, 2220, 2208, 5660, 2231, 2297, 2191, 2522, 2231, 2297, 2200, 636, 597, 722, 587, 530, 577, 603, 604,
            602, 1780, 1781, 2973, 2977, 2856, 2983, 2990, 3049, 3002, 2976, 2983, 2977, 2284, 2285, 517, 840, 550, 619,
            568, 546, 549, 547, 2898, 2906, 2907, 2899, 1445, 6782, 1236, 1173, 1238, 1245, 6780, 1173, 1444, 1462,
            1243, 1234, 1173, 1246, 1096, 1173, 1217, 1245, 1285, 6760, 1243, 1234, 1173, 1217, 1223, 1103, 871, 868,
            869, 886, 583, 742, 7563, 824, 817, 886, 805, 7559, 886, 871, 890, 886, 775, 803, 7675, 824, 886, 871, 890,
            886, 770, 774, 888, 798, 789, 795, 520, 7306, 635, 536, 563, 7346, 565, 572, 635, 566, 562, 565, 563, 635,
            565, 563, 697, 565, 635, 575, 697, 565, 635, 563, 564, 7404, 568, 635, 552, 7306, 635, 563, 7298, 635, 568,
            563, 562, 7396, 558, 2318, 2317, 2316, 2315, 2314, 2313, 2312, 2311, 2310, 472, 497, 374, 495, 438, 501,
            7987, 486, 858, 859, 837, 858, 859, 837, 859, 851, 851, 858, 2749, 2898, 2714, 2771, 2704, 5206, 2691, 1328,
            1332, 1354, 1324, 1319, 1321, 1189, 1177, 1182, 1040, 1157, 1724, 1696, 1696, 1700, 1774, 1787, 1787, 1722,
            1715, 1723, 1719, 1702, 1723, 1722, 1715, 1723, 1722, 1720, 1725, 1722, 1713, 1786, 1719, 1723, 1721, 2041,
            2010, 1990, 1935, 1987, 1885, 1985, 1992, 1935, 1726, 1990, 6510, 1985, 1935, 1726, 6408, 2006, 1935, 1726,
            6472, 1935, 2011, 1991, 1883, 1985, 1992, 1935, 2011, 1990, 1985, 1385, 1378, 1392, 1300, 878, 869, 887,
            784, 812, 807, 821, 851, 2691, 2696, 2714, 2811, 880, 891, 873, 777, 801, 810, 824, 859, 3122, 1717, 1537,
            1744, 1756, 1663, 469, 1130, 1136, 1202, 659, 649, 757, 745, 738, 660, 3270, 3290, 3281, 3236, 1049, 1029,
            1038, 1149, 523, 1023, 7316, 550, 623, 638, 631, 623, 571, 570, 7322, 550, 2117, 2126, 5871, 2054, 2117,
            2261, 2054, 2130, 2126, 5861, 2054, 2117, 2126, 2439, 2127, 986, 979, 987, 923, 971, 986, 971, 901, 908,
            779, 914, 1028, 1973, 3107, 3129, 2338, 2366, 2339, 2366, 2343, 2195, 2407, 5644, 2238, 2295, 2278, 2287,
            2295, 2211, 2210, 5634, 2238, 2295, 2228, 2239, 5662, 2295, 2228, 2084, 2295, 2211, 2239, 5652, 2295, 2228,
            2239, 2422, 2238, 2191, 2228, 2204, 2199, 2188, 2265, 2229, 2198, 2206, 2192, 2199, 1156, 1159, 1183, 1199,
            1178, 1161, 1176, 1152, 1153, 1163};

    public MenuScreen(byte mode) {
        super();
        this.active = false;
        this.paused = false;

        this.inputText = SystemHelpers.emptyText();
        this.hintText = SystemHelpers.emptyText();
        this.labelText = SystemHelpers.emptyText();
        this.selected = false;
        this.tabIndex = -1;
        this.confirmed = false;
        this.columns = 2;
        this.cursor = 0;
        this.anchorX = -40;
        this.direction = 1;
        this.offsetY = 130;
        // Picks a variant from the clock, 0 to 8. Variants 5 and 6 are both mapped to 4, so only
        // seven distinct values reach VariantConfig.
        byte variant = (byte) (int) (ProxyHelper.timeMillis() % 9L);
        VariantConfig.currentVariant = variant;
        if (variant == 5 || variant == 6) {
            VariantConfig.currentVariant = 4;
        }

        AppHelpers.resetFlags(true, -1, -1);
        TableLoader.pendingLimit = 100;
        TableLoader.pendingCap = 200;
        // Screens taller than 200 px place the menu 80 px above stateKey(); shorter screens use 65
        // px.
        this.menuY = CallDispatcher.screenHeight() > 200 ? ProxyHelper.stateKey() - 80 : ProxyHelper.stateKey() - 65;
        AppHelpers.attachMenu(this);
        this.panelHeight = Bridge.screenWidth() >= 200 ? 160 : 140;
        this.footerY = ProxyHelper.stateKey() - GameHelper.itemSize() - 5;
        // On screens 160 px tall or less, the footer is pinned at y=20 instead of being measured
        // from the bottom.
        if (CallDispatcher.screenHeight() <= 160) {
            this.footerY = 20;
        }

        // Nine input panels are built the same way. Each gets a width, a height just above the item
        // size, and content text. In mode 1 each also gets one extra item. Most are added to the
        // view at level 1; the main panel and panelF/panelI are added at level 0.
        this.panelA = new InputPanel();
        Helpers.addView(this.panelA, 1);
        InputPanel panel = AppHelpers.panelFor(this);
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = GameHelper.decodeString(MenuScreen.encodedChars(), 0, 28, 1120);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, GameUtils.decodeString(MenuScreen.encodedChars(), 28, 11, 1629));
        }

        this.panelB = new InputPanel();
        panel = this.panelB;
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.visible = true;
        panel.content = _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(MenuScreen.encodedChars(), 39, 9, 3228);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, AppHelpers.decodeString(MenuScreen.encodedChars(), 48, 12, 2265));
        }

        Helpers.addView(GameHelper.mainPanel(this), 0);
        this.panelC = new InputPanel();
        Helpers.addView(this.panelC, 1);
        panel = UiHelpers.selectPanel(this);
        panel.width = 70;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = PlatformHelpers.decodeString(MenuScreen.encodedChars(), 60, 9, 562);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, PlatformHelpers.decodeString(MenuScreen.encodedChars(), 69, 2, 1732));
        }

        this.panelD = new InputPanel();
        Helpers.addView(this.panelD, 1);
        panel = Bridge.gridPanel(this);
        panel.width = 70;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = PlatformHelpers.decodeString(MenuScreen.encodedChars(), 71, 10, 3017);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, GameHelper.decodeString(MenuScreen.encodedChars(), 81, 2, 2268));
        }

        this.panelE = new InputPanel();
        Helpers.addView(this.panelE, 1);
        panel = Bridge.sidePanel(this);
        panel.width = 70;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = ProxyHelper.decodeString(MenuScreen.encodedChars(), 83, 8, 587);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, ParcelHelpers.decodeString(MenuScreen.encodedChars(), 91, 4, 2915));
        }

        this.panelF = new InputPanel();
        Helpers.addView(this.panelF, 0);
        panel = PlatformHelpers.topPanel(this);
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = GameUtils.decodeString(MenuScreen.encodedChars(), 95, 26, 1205);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, SystemHelpers.decodeString(MenuScreen.encodedChars(), 121, 30, 854));
        }

        this.panelG = new InputPanel();
        Helpers.addView(this.panelG, 1);
        panel = UiHelpers.bottomPanel(this);
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = ProxyHelper.decodeString(MenuScreen.encodedChars(), 151, 39, 603);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, ProxyHelper.decodeString(MenuScreen.encodedChars(), 190, 9, 2367));
        }

        this.panelH = new InputPanel();
        Helpers.addView(this.panelH, 1);
        panel = SystemHelpers.footerPanel(this);
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = CallDispatcher.decodeString(MenuScreen.encodedChars(), 199, 8, 406);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, ParcelHelpers.decodeString(MenuScreen.encodedChars(), 207, 10, 874));
        }

        this.panelI = new InputPanel();
        Helpers.addView(this.panelI, 0);
        panel = GameUtils.infoPanel(this);
        panel.width = 220;
        panel.height = GameHelper.itemSize() + 2;
        panel.content = AppHelpers.decodeString(MenuScreen.encodedChars(), 217, 7, 2803);
        if (mode == 1) {
            PlatformHelpers.addItem(panel, AppHelpers.decodeString(MenuScreen.encodedChars(), 224, 6, 1380));
        }

        // Reads footerY back through its gated accessor. That accessor can return 0, and in that
        // case footerY ends up at 35.
        this.footerY = getFooterY(this) + 35;
        this.active = true;
        this.choice = 0;
        String label = Bridge.screenWidth() > 200 ? Helpers.defaultText() : Bridge.defaultText();
        this.titleView = new DialogView2(label, SystemHelpers.textKey(), 888393, null);
        this.toggleButton = new DialogView2(ProxyHelper.titleKey(), this, 2001, null);
        this.sendButton = new DialogView2(PlatformHelpers.sendKey(), this, 2002, null);
        this.listButton = new DialogView2(ParcelHelpers.listKey(), this, 10021, null);
        this.backButton = new DialogView2(ProxyHelper.backKey(), this, 2003, null);
        // The back button is made current for now, but the end of the constructor replaces it with
        // the footer view.
        this.rightBuffer = this.backButton;
        // The debug layout centres the title and buttons on the screen. Vertical offsets are set
        // only when the screen is at least 200 px tall.
        if (Helpers.isDebug()) {
            DialogView2 titleButton = getTitleView(this);
            int width = Bridge.screenWidth();
            titleButton.posX = width / 2 - 100;
            this.backButton.posX = width / 2 - GameHelper.labelWidth() - 8;
            int height = CallDispatcher.screenHeight();
            if (height >= 200) {
                titleButton.offsetY = height / 2 - 40;
                this.backButton.offsetY = getOffsetY(this) + 110;
            }

            DialogView2 list = getListButton(this);
            int listWidth = Bridge.screenWidth();
            list.posX = listWidth / 2 + 3;
            list.offsetY = getOffsetY(this) + 110;
            DialogView2 send = getSendButton(this);
            send.posX = listWidth / 2 - 84;
            send.offsetY = Helpers.layoutOf(this.backButton);
        }

        this.buttonY = 170;
        this.buttonSpacing = ParcelHelpers.isPending(this) ? 110 : 100;
        this.maxY = ProxyHelper.heightLimit() - 85;
        InputPanel mainPanel = GameHelper.mainPanel(this);
        int mainY = PlatformHelpers.rowHeight(mainPanel);
        this.listY = mainY - 15;
        int screenWidth = Bridge.screenWidth();
        // Uses a box 152 px wide when the screen is 184 px or narrower, and 184 px otherwise.
        // centerX is set so the box is centred, e.g. a width of 240 gives 120 - 92 = 28.
        int boxWidth = 184 >= screenWidth ? 152 : 184;
        int left = this.centerX = screenWidth / 2 - boxWidth / 2;
        this.offsetY = 5;
        this.bannerY = screenWidth >= 200 ? -25 : mainY - 30;
        mainPanel.frame = left + 10;
        mainPanel.posX = 25;
        this.extraView = new DialogView2(ParcelHelpers.menuKey(), this, 2008, null);
        this.extraView.posX = 260;
        this.extraView.offsetY = CallDispatcher.screenHeight() - 60;
        this.footerView = new DialogView2(PlatformHelpers.decodeString(MenuScreen.encodedChars(), 230, 5, 1265),
                this, 1003, null);
        this.footerView.posX = 260;
        this.footerView.offsetY = CallDispatcher.screenHeight() - 30;
        int narrowWidth = Bridge.screenWidth();
        // Below a width of 250, the extra and footer views sit side by side around the centre, 25
        // px above the bottom edge.
        if (narrowWidth < 250) {
            DialogView2 extra = getExtraView(this);
            extra.posX = narrowWidth / 2 - 80;
            this.footerView.posX = narrowWidth / 2 + 10;
            this.footerView.offsetY = extra.offsetY = CallDispatcher.screenHeight() - 25;
        }

        this.leftBuffer = getExtraView(this);
        this.rightBuffer = this.footerView;
    }

    @Override
    public void handleMessage(int id, Object arg) {
        // Dispatches on the view id passed in by each DialogView2. 1000 sends arg as a message,
        // 1001 unpauses, 2008 submits all panel ids, 4000 forwards the main panel id as text, and
        // 10021 reports the list as ready. The remaining ids are handled in the switch below.
        if (id != 1000) {
            if (id != 1001) {
                if (id != 2008) {
                    if (id != 4000) {
                        if (id != 10021) {
                            switch (id) {
                                case 1003:
                                    ParcelHelpers.clearQueue(UiHelpers.currentId());
                                    UiHelpers.setId(Bridge.currentMode());
                                    break;
                                case 1004:
                                    ProxyHelper.resetSession();
                                    ParcelHelpers.clearQueue(UiHelpers.currentId());
                                    break;
                                case 1005:
                                    // A failed send is only logged, so the menu stays open.
                                    try {
                                        AppHelpers.sendMessage(SystemHelpers.appContext(),
                                                CallDispatcher.decodeString(MenuScreen.encodedChars(), 235, 25, 1748));
                                        break;
                                    } catch (Exception e) {
                                        SystemHelpers.logError(e);
                                        break;
                                    }
                                default:
                                    switch (id) {
                                        case 2001:
                                            if (PlatformHelpers.isToggled(this)) {
                                                // 2001 flips active off when the toggle reports on,
                                                // and sets it on otherwise.
                                                this.active = false;
                                                break;
                                            }
                                            this.active = true;
                                            break;
                                        case 2002:
                                            trySubmit(this);
                                            break;
                                        case 2003:
                                            tryOpenMenu(this);
                                            break;
                                        case 2004:
                                            Helpers.onCloseMenu(this);
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            PlatformHelpers.onListReady(this);
                        }
                    } else {
                        dispatchText(this, ParcelHelpers.idOf(GameHelper.mainPanel(this)));
                    }
                } else if (!PlatformHelpers.sameId(ParcelHelpers.idOf(UiHelpers.selectPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(Bridge.gridPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(Bridge.sidePanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(PlatformHelpers.topPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(UiHelpers.bottomPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(SystemHelpers.footerPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(GameUtils.infoPanel(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(AppHelpers.panelFor(this)), SystemHelpers.emptyText())
                        && !PlatformHelpers.sameId(ParcelHelpers.idOf(GameHelper.mainPanel(this)), SystemHelpers.emptyText())) {

                    GameUtils.setStatus(SystemHelpers.okFlag());
                    ServerLink.open();
                    ParcelHelpers.sendResult(Helpers.menuId(),
                            ParcelHelpers.idOf(UiHelpers.selectPanel(this)),
                            ParcelHelpers.idOf(Bridge.gridPanel(this)),
                            ParcelHelpers.idOf(Bridge.sidePanel(this)),
                            ParcelHelpers.idOf(PlatformHelpers.topPanel(this)),
                            ParcelHelpers.idOf(UiHelpers.bottomPanel(this)),
                            ParcelHelpers.idOf(SystemHelpers.footerPanel(this)),
                            ParcelHelpers.idOf(GameUtils.infoPanel(this)),
                            ParcelHelpers.idOf(AppHelpers.panelFor(this)),
                            ParcelHelpers.idOf(GameHelper.mainPanel(this)));
                } else {
                    GameUtils.setStatus(PlatformHelpers.decodeString(MenuScreen.encodedChars(), 260, 30, 1967));
                }
            } else {
                UiHelpers.resetState();
                this.paused = false;
            }
        } else {

            try {
                // arg must be a String here, or the cast throws. That exception is caught and
                // logged too, and resetState runs either way.
                AppHelpers.sendMessage(SystemHelpers.appContext(), (String) arg);
            } catch (Exception e) {
                SystemHelpers.logError(e);
            }

            UiHelpers.resetState();
        }
    }

    @Override
    public void refreshAll() {
        ParcelHelpers.setupPanel(GameHelper.mainPanel(this));
        ParcelHelpers.setupPanel(UiHelpers.selectPanel(this));
        ParcelHelpers.setupPanel(Bridge.gridPanel(this));
        ParcelHelpers.setupPanel(Bridge.sidePanel(this));
        ParcelHelpers.setupPanel(PlatformHelpers.topPanel(this));
        ParcelHelpers.setupPanel(UiHelpers.bottomPanel(this));
        ParcelHelpers.setupPanel(GameUtils.infoPanel(this));
        ParcelHelpers.setupPanel(AppHelpers.panelFor(this));
        ParcelHelpers.setupPanel(SystemHelpers.footerPanel(this));

        // Re-adds every item in the shared list as a child on each refresh. The count is read
        // again on every iteration.
        for (int index = 0; index < UiHelpers.countItems(UiHelpers.itemsList()); ++index) {
            PlatformHelpers.addChild((ListItem) GameUtils.itemAt(UiHelpers.itemsList(), index));
        }

        // The input lock is released, and the menu marked pending, only when every helper reports
        // ready and nothing is busy, paused or locked.
        if (PlatformHelpers.isReady() > 0 && !AppHelpers.isBusy() && !ParcelHelpers.isPaused() && !Helpers.isLocked()
                && !GameHelper.isBusy()) {
            inputLocked = false;
            Helpers.clearLock();
            UiHelpers.setPending(Helpers.menuId());
        }

        // pendingLimit follows the frame tick plus one and wraps back to 100 once it passes three
        // screen widths plus 100. For example, a width of 240 wraps it after 820.
        if ((TableLoader.pendingLimit = GameHelper.frameTick() + 1) > Bridge.screenWidth() * 3 + 100) {
            TableLoader.pendingLimit = 100;
        }

        // Everything below runs only while no menu source is open.
        if (SystemHelpers.menuSource() == null) {
            SystemHelpers.addOption(ParcelHelpers.decodeString(MenuScreen.encodedChars(), 290, 4, 1317), 0);
            SystemHelpers.addOption(CallDispatcher.decodeString(MenuScreen.encodedChars(), 294, 4, 802), 0);
            SystemHelpers.addOption(Helpers.decodeString(MenuScreen.encodedChars(), 298, 4, 864), 0);
            GameHelper.attach(this);
            SystemHelpers.addOption(UiHelpers.decodeString(MenuScreen.encodedChars(), 302, 4, 2767), 0);
            SystemHelpers.addOption(Helpers.decodeString(MenuScreen.encodedChars(), 306, 4, 828), 0);

            // Bounce animation. The anchor moves by direction × cursor each refresh, and the
            // cursor changes by direction × columns. Starting from anchor -40, cursor 0, direction
            // 1 and 2 columns, the anchor goes -40, -38, -34 and so on, while the cursor goes 2,
            // 4, 6. When the anchor passes 0, the direction flips and the cursor steps back 2 ×
            // columns. When the cursor reaches 0 or below, the direction flips again. A negative
            // cursor stops the animation.
            int current = getCursor(this);
            if (current >= 0) {
                int anchor = getAnchorX(this);
                int step = getDirection(this);
                int newAnchor = this.anchorX = anchor + step * current;
                int columnCount = getColumns(this);
                int newCursor = current + step * columnCount;
                this.cursor = newCursor;
                if (newCursor <= 0) {
                    this.direction = step * -1;
                }
                if (newAnchor > 0) {
                    this.direction = getDirection(this) * -1;
                    this.cursor = newCursor - columnCount * 2;
                }
            }

            SystemHelpers.addOption(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(MenuScreen.encodedChars(), 310, 4, 877), 0);
            // Advances the tab about once per 100 refreshes, and only after tabIndex has left its
            // initial -1.
            if (getTabIndex(this) >= 0 && Helpers.nextRandom() % 100 == 0) {
                tryCycleTab(this);
            }

            DialogView2 rightView;
            // Both branches of the ternary test the same thing. The view pair depends only on
            // whether the screen is pending: extra and footer views when not pending, send and
            // list buttons when pending.
            if (Helpers.isDebug() ? !ParcelHelpers.isPending(this) : !ParcelHelpers.isPending(this)) {
                this.leftBuffer = getExtraView(this);
                rightView = getFooterView(this);
            } else {
                this.leftBuffer = getSendButton(this);
                rightView = getListButton(this);
            }
            this.rightBuffer = rightView;
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    public void onTouch() {
        if (ProxyHelper.isTouching(this)) {
            UiHelpers.onTouchDown(this);
        } else {
            this.paused = false;
            UiHelpers.selectPanel(this).visible = false;
            GameHelper.mainPanel(this).visible = true;
            this.rightBuffer = getBackButton(this);
        }
    }

    protected void onText(String text) {
    }

    @Override
    public void processInput() {
        // Input is ignored while a platform text field holds focus.
        if (PlatformHelpers.hasFocus()) {
            return;
        }

        boolean[] keys = GameHelper.keyStates();
        boolean up = keys[2];
        // Keeps choice within 0..1. Up decrements it, and moving below 0 wraps to 1 (0 → -1 → 1).
        // Down increments it, and moving above 1 clamps to 1.
        if (up ? (this.choice = getChoice(this) - 1) < 0 : keys[8] && (this.choice = getChoice(this) + 1) > 1) {
            this.choice = 1;
        }

        if (up || keys[8]) {
            AppHelpers.endFrame();
            // The focused panel only changes when the screen is not being touched, or while it is
            // pending. Choice 1 shows the select panel, and choice 0 shows the main panel.
            if (!ProxyHelper.isTouching(this) || ParcelHelpers.isPending(this)) {
                int current = getChoice(this);
                if (current == 1) {
                    GameHelper.mainPanel(this).visible = false;
                    UiHelpers.selectPanel(this).visible = true;
                } else {
                    if (current == 0) {
                        GameHelper.mainPanel(this).visible = true;
                    } else {
                        GameHelper.mainPanel(this).visible = false;
                    }

                    UiHelpers.selectPanel(this).visible = false;
                }
            }
        }

        DialogView2 rightView;
        if (Helpers.isDebug() ? !ParcelHelpers.isPending(this) : !ParcelHelpers.isPending(this)) {
            this.leftBuffer = getExtraView(this);
            rightView = getFooterView(this);
        } else {
            this.leftBuffer = getSendButton(this);
            rightView = getListButton(this);
        }
        this.rightBuffer = rightView;

        // A pointer inside the main panel's rectangle selects choice 0. Inside the select panel's
        // rectangle it selects choice 1. Anywhere else, the choice is left unchanged.
        if (AppHelpers.isReady() && (!ProxyHelper.isTouching(this) || ParcelHelpers.isPending(this))) {
            InputPanel mainPanel = GameHelper.mainPanel(this);
            if (GameUtils.inRect(Helpers.rectOf(mainPanel), PlatformHelpers.rowHeight(mainPanel),
                    ParcelHelpers.leftOf(mainPanel), ParcelHelpers.topOf(mainPanel))) {
                this.choice = 0;
            } else {
                InputPanel selectPanel = UiHelpers.selectPanel(this);
                if (GameUtils.inRect(Helpers.rectOf(selectPanel), PlatformHelpers.rowHeight(selectPanel),
                        ParcelHelpers.leftOf(selectPanel), ParcelHelpers.topOf(selectPanel))) {
                    this.choice = 1;
                }
            }
        }
        // The focus target (the panel a tap opens the editor over) is the chosen panel, chosen by
        // keys or by this frame's tap.
        if (!Helpers.isDebug()) {
            InputPanel mainPanel = GameHelper.mainPanel(this);
            this.focusedItem = AppHelpers.focusOf(getChoice(this) == 1 ? UiHelpers.selectPanel(this) : mainPanel);
        }

        super.processInput();
        // endFrame is called again after the base class has processed input, so it can run twice
        // in a single frame.
        AppHelpers.endFrame();
    }

    /**
     * Validation order: an empty main id, then an empty select id, then a main id shorter than 5
     * keys. Each failure sets a distinct status and stops there.
     */
    protected void handleSubmit() {
        if (PlatformHelpers.sameId(ParcelHelpers.idOf(GameHelper.mainPanel(this)), SystemHelpers.emptyText())) {
            GameUtils.setStatus(CallDispatcher.okSound());
        } else {
            PlatformHelpers.pressKey(ParcelHelpers.idOf(GameHelper.mainPanel(this)));
            if (PlatformHelpers.sameId(ParcelHelpers.idOf(UiHelpers.selectPanel(this)), SystemHelpers.emptyText())) {
                GameUtils.setStatus(Helpers.errorSound());
            } else if (GameHelper.keyCount(ParcelHelpers.idOf(GameHelper.mainPanel(this))) < 5) {
                GameUtils.setStatus(CallDispatcher.quietSound());
            } else {
                byte submitMode = Bridge.pickMode();
                int numericId = 0;
                String error;
                check: {
                    // In mode 2, the main id must not compare as -1 against either of two bounds.
                    if (submitMode == 2) {
                        if (UiHelpers.compareKey(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                GameUtils.decodeString(encodedChars(), 314, 1, 3186)) == -1
                                || UiHelpers.compareKey(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedChars(), 315, 1, 1691)) == -1) {
                            error = CallDispatcher.defaultText();
                        } else {
                            error = null;
                        }
                    } else {
                        try {
                            // In the other modes, the main id must parse as a number, be 8 to 12 keys
                            // long, and match one of two key patterns. numericId = 1 records that
                            // this path was taken.
                            GameUtils.parseLong(ParcelHelpers.idOf(GameHelper.mainPanel(this)));
                            if (GameHelper.keyCount(ParcelHelpers.idOf(GameHelper.mainPanel(this))) >= 8
                                    && GameHelper.keyCount(ParcelHelpers.idOf(GameHelper.mainPanel(this))) <= 12
                                    && (Helpers.isKeyOf(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                    SystemHelpers.decodeString(encodedChars(), 316, 1, 1585))
                                    || Helpers.isKeyOf(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                    GameUtils.decodeString(encodedChars(), 317, 2, 1768)))) {
                                error = null;
                            } else {
                                error = ParcelHelpers.pendingText();
                            }
                            numericId = 1;
                            break check;
                        } catch (Exception e) {
                            if (UiHelpers.compareKey(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                    Helpers.decodeString(MenuScreen.encodedChars(), 319, 1, 1599)) != -1
                                    && UiHelpers.compareKey(ParcelHelpers.idOf(GameHelper.mainPanel(this)),
                                    UiHelpers.decodeString(MenuScreen.encodedChars(), 320, 1, 507)) != -1) {
                                error = null;
                                break check;
                            }
                        }
                        error = CallDispatcher.defaultText();
                    }
                }

                if (error != null) {
                    GameUtils.setStatus(error);
                } else {
                    TextDialog dialog = SystemHelpers.currentDialog();
                    StringBuilder message = new StringBuilder();
                    CallDispatcher.append(message, ProxyHelper.headerText());
                    StringBuilder prefix;
                    String prefixText;
                    // numericId chooses the dialog heading: title text for the numeric path,
                    // subtitle text for the others.
                    if (numericId == 1) {
                        prefix = new StringBuilder();
                        prefixText = ProxyHelper.titleText();
                    } else {
                        prefix = new StringBuilder();
                        prefixText = UiHelpers.subtitleText();
                    }

                    CallDispatcher.append(prefix, prefixText);
                    CallDispatcher.append(prefix, GameHelper.decodeString(MenuScreen.encodedChars(), 321, 2, 1104));
                    CallDispatcher.append(message, Bridge.buildString(prefix));
                    CallDispatcher.append(message, ParcelHelpers.idOf(GameHelper.mainPanel(this)));
                    CallDispatcher.append(message, Helpers.decodeString(MenuScreen.encodedChars(), 323, 1, 1208));
                    CallDispatcher.append(message, GameHelper.lineEnd());
                    CallDispatcher.append(message, CallDispatcher.decodeString(MenuScreen.encodedChars(), 324, 2, 681));
                    CallDispatcher.append(message, ParcelHelpers.idOf(UiHelpers.selectPanel(this)));
                    // The confirm view posts id 4000 back to handleMessage, which forwards the
                    // main panel id as text.
                    PlatformHelpers.showDialog(dialog, Bridge.buildString(message),
                            new DialogView2(Bridge.bodyKey(), this, 4000, null), null,
                            new DialogView2(PlatformHelpers.iconKey(), SystemHelpers.textKey(), 8882, null));
                }

                // lastDialog is recorded even when validation failed and no dialog was shown.
                DisplayState.lastDialog = SystemHelpers.currentDialog();
            }
        }
    }

    public void resetScroll() {
        // Starting 50 px above the menu, syncScroll eases scrollY back down to menuY.
        this.scrollY = -50;
    }

    @Override
    public void onPause() {
        AppHelpers.stopInput(GameHelper.defaultInputMode());
        InputPanel mainPanel = GameHelper.mainPanel(this);
        mainPanel.visible = true;
        UiHelpers.selectPanel(this).visible = false;
        // In debug builds the main panel ends up hidden, even though it was just made visible.
        if (Helpers.isDebug()) {
            mainPanel.visible = false;
        }

        super.onPause();
    }

    @Override
    public void draw(DrawCanvas canvas) {
        SystemHelpers.addOption(GameHelper.decodeString(MenuScreen.encodedChars(), 326, 4, 677), 1);
        GameUtils.drawBackground(canvas);
        SystemHelpers.addOption(SystemHelpers.decodeString(MenuScreen.encodedChars(), 330, 4, 3222), 2);
        int logoY = PlatformHelpers.rowHeight(GameHelper.mainPanel(this)) - 50;
        if (CallDispatcher.screenHeight() <= 220) {
            logoY += 5;
        }
        // The box and panels are drawn only when no menu source, dialog or other screen is active.
        if (SystemHelpers.menuSource() == null && AppHelpers.activeDialog() == null) {
            if (CallDispatcher.currentScreen() == null) {
                this.centerX = 5;
                int width = Bridge.screenWidth();
                // Screens narrower than 260 px centre the 240 px box, e.g. a width of 176 gives
                // centerX = -32. Otherwise the box starts at x=5.
                if (width < 260) {
                    width -= 240;
                    this.centerX = width / 2;
                }
                // Centres the 233 px box vertically, e.g. a height of 320 gives a top of 43.
                int boxTop = this.offsetY = (CallDispatcher.screenHeight() - 233) / 2;
                Bridge.toggleOverlay();
                Bridge.drawPanel(canvas, getCenterX(this), boxTop, 240, 233, -1, true);
                if (CallDispatcher.screenHeight() > 160) {
                    BitmapWrapper logo = Bridge.logoImage();
                    if (logo != null) {
                        AppHelpers.drawImage(canvas, logo, ProxyHelper.heightLimit(), logoY, 3);
                    }
                }
                SystemHelpers.addOption(SystemHelpers.decodeString(MenuScreen.encodedChars(), 334, 4, 1097), 1);
                Bridge.toggleOverlay();
                InputPanel firstPanel = AppHelpers.panelFor(this);
                int left = getCenterX(this);
                // Layout: the first panel sits 15 px into the box. Each following row is 30 px
                // lower. The select, grid and side panels share one row, 75 px apart. The lower
                // four panels align with the main panel's x.
                int itemX = firstPanel.posX = left + 10;
                int itemY = firstPanel.posY = getOffsetY(this) + 15;
                InputPanel mainPanel = GameHelper.mainPanel(this);
                mainPanel.posX = itemX;
                int mainY = mainPanel.posY = itemY + 30;
                InputPanel selectPanel = UiHelpers.selectPanel(this);
                int selectX = selectPanel.posX = left + 10;
                int rowY = mainY + 30;
                selectPanel.posY = rowY;
                InputPanel gridPanel = Bridge.gridPanel(this);
                int gridX = gridPanel.posX = selectX + 75;
                gridPanel.posY = rowY;
                InputPanel sidePanel = Bridge.sidePanel(this);
                sidePanel.posX = gridX + 75;
                sidePanel.posY = rowY;
                InputPanel topPanel = PlatformHelpers.topPanel(this);
                topPanel.posX = Helpers.rectOf(mainPanel);
                int topY = topPanel.posY = PlatformHelpers.rowHeight(selectPanel) + 30;
                InputPanel bottomPanel = UiHelpers.bottomPanel(this);
                bottomPanel.posX = Helpers.rectOf(mainPanel);
                int bottomY = bottomPanel.posY = topY + 30;
                InputPanel footerPanel = SystemHelpers.footerPanel(this);
                footerPanel.posX = Helpers.rectOf(mainPanel);
                int footerPanelY = footerPanel.posY = bottomY + 30;
                InputPanel infoPanel = GameUtils.infoPanel(this);
                infoPanel.posX = Helpers.rectOf(mainPanel);
                infoPanel.posY = footerPanelY + 30;
                UiHelpers.paintPanel(mainPanel, canvas);
                UiHelpers.paintPanel(UiHelpers.selectPanel(this), canvas);
                UiHelpers.paintPanel(Bridge.gridPanel(this), canvas);
                UiHelpers.paintPanel(Bridge.sidePanel(this), canvas);
                UiHelpers.paintPanel(PlatformHelpers.topPanel(this), canvas);
                UiHelpers.paintPanel(UiHelpers.bottomPanel(this), canvas);
                UiHelpers.paintPanel(SystemHelpers.footerPanel(this), canvas);
                UiHelpers.paintPanel(GameUtils.infoPanel(this), canvas);
                UiHelpers.paintPanel(AppHelpers.panelFor(this), canvas);
                // On screens narrower than 176 px, labels are drawn 35 px to the left of the name
                // and password panels, with an info line below them.
                if (Bridge.screenWidth() < 176) {
                    TextMetrics nameFont = AppHelpers.defaultFont();
                    StringBuilder nameBuilder = new StringBuilder();
                    CallDispatcher.append(nameBuilder, Bridge.nameLabel());
                    CallDispatcher.append(nameBuilder, GameUtils.decodeString(MenuScreen.encodedChars(), 376, 1, 1086));
                    String nameText = Bridge.buildString(nameBuilder);
                    InputPanel namePanel = GameHelper.mainPanel(this);
                    SystemHelpers.drawString(nameFont, canvas, nameText, Helpers.rectOf(namePanel) - 35,
                            PlatformHelpers.rowHeight(namePanel) + 7, 0);
                    TextMetrics passwordFont = AppHelpers.defaultFont();
                    StringBuilder passwordBuilder = new StringBuilder();
                    CallDispatcher.append(passwordBuilder, GameHelper.passwordLabel());
                    CallDispatcher.append(passwordBuilder, UiHelpers.decodeString(MenuScreen.encodedChars(), 377, 1, 1935));
                    String passwordText = Bridge.buildString(passwordBuilder);
                    InputPanel passwordPanel = UiHelpers.selectPanel(this);
                    SystemHelpers.drawString(passwordFont, canvas, passwordText, Helpers.rectOf(passwordPanel) - 35,
                            PlatformHelpers.rowHeight(passwordPanel) + 7, 0);
                    TextMetrics infoFont = AppHelpers.defaultFont();
                    StringBuilder infoBuilder = new StringBuilder();
                    CallDispatcher.append(infoBuilder, UiHelpers.infoLabel());
                    CallDispatcher.append(infoBuilder, PlatformHelpers.decodeString(MenuScreen.encodedChars(), 378, 2, 3097));
                    CallDispatcher.append(infoBuilder, SystemHelpers.infoValue());
                    SystemHelpers.drawString(infoFont, canvas, Bridge.buildString(infoBuilder), Bridge.screenWidth() / 2,
                            PlatformHelpers.rowHeight(UiHelpers.selectPanel(this)) + 32, 2);
                }
            }
            // Shows the current mode when there is a signal, and a fixed text otherwise. It is
            // drawn in a 36×11 box at the top-right corner.
            String statusText = ParcelHelpers.hasSignal()
                    ? ProxyHelper.formatMode(Bridge.currentMode())
                    : Helpers.decodeString(MenuScreen.encodedChars(), 380, 5, 2320);
            UiHelpers.setColor(canvas, ProxyHelper.statusColor());
            UiHelpers.fillRect(canvas, Bridge.screenWidth() - 40, 4, 36, 11);
            SystemHelpers.drawString(Bridge.smallFont(), canvas, statusText, Bridge.screenWidth() - 22, 4, 2);
            ProxyHelper.drawSignal(canvas);
            if (CallDispatcher.currentScreen() == null) {
                TextMetrics font;
                int textY;
                TextMetrics outlineFont;
                int textX;
                int anchor;
                // Wide screens draw three title lines left-aligned at x=260. Narrow screens draw
                // two lines centred on the screen.
                if (Bridge.screenWidth() > 250) {
                    Helpers.drawOutlined(GameHelper.titleFont(), canvas,
                            AppHelpers.decodeString(MenuScreen.encodedChars(), 338, 12, 591), 260, 10, 0,
                            ParcelHelpers.outlineFont());
                    Helpers.drawOutlined(GameHelper.titleFont(), canvas,
                            Helpers.decodeString(MenuScreen.encodedChars(), 350, 15, 2086), 260, 25, 0,
                            ParcelHelpers.outlineFont());
                    font = GameHelper.titleFont();
                    textY = 40;
                    outlineFont = ParcelHelpers.outlineFont();
                    textX = 260;
                    anchor = 0;
                } else {
                    Helpers.drawOutlined(GameHelper.titleFont(), canvas,
                            ProxyHelper.decodeString(MenuScreen.encodedChars(), 385, 28, 2263),
                            Bridge.screenWidth() / 2, 5, 2, ParcelHelpers.outlineFont());
                    font = GameHelper.titleFont();
                    textX = Bridge.screenWidth() / 2;
                    textY = 15;
                    outlineFont = ParcelHelpers.outlineFont();
                    anchor = 2;
                }
                Helpers.drawOutlined(font, canvas,
                        UiHelpers.decodeString(MenuScreen.encodedChars(), 365, 11, 1003), textX, textY, anchor, outlineFont);
            }
            super.draw(canvas);
        }
    }

    /** Drops the records still waiting to go to server id: 0 the main connection, others the alt one. */
    public static void clearQueue(int id) {
        Connection connection = id == 0 ? Connection.getInstance() : Connection.getAltInstance();
        if (connection != null) {
            connection.flushQueue();
        }
    }

    /** Draws the connection signal left of the status box: three bars while connected, one hollow bar otherwise. */
    public static void drawSignal(DrawCanvas canvas) {
        Connection connection = Connection.findInstance();
        int right = Bridge.screenWidth() - 44;
        if (connection != null && connection.isConnected()) {
            for (int i = 0; i < 3; i++) {
                canvas.fillRect(right - 12 + i * 4, 12 - i * 3, 3, 3 + i * 3);
            }
        } else {
            canvas.drawRect(right - 12, 12, 3, 3, false);
        }
    }

    /** The list asked for has arrived: the screen stops waiting. */
    public void onListReady() {
        pending = false;
    }

    /** Records id as the one submitted from the main panel. */
    public static void pressKey(String id) {
        pressedId = id;
    }

    /** Drops the current server session; the next connect starts a new one. */
    public static void resetSession() {
        Connection connection = Connection.findInstance();
        if (connection != null) {
            connection.resetNow();
        }
    }

    /** Puts item in the menu list at index. */
    public void setItem(int index, Object item) {
        children.setElementAt((ListItem) item, index);
    }

    public void reset() {
        UiHelpers.resetState();
        GameUtils.setStatus(UiHelpers.stateKey());
        this.paused = true;
        UiHelpers.selectPanel(this).visible = false;
        GameHelper.mainPanel(this).visible = true;
    }

    public void onDestroy() {
    }

    protected void openMenu() {
        // Menu items and the ids they post: 2004 closes the menu, 1004 stops the session (offered
        // only when not touching), 1003 clears the queue, and 1005 sends a message. One of 10041
        // or 10042 is included depending on the debug key check, followed by exit.
        IoStream menu = new IoStream(Helpers.decodeString(MenuScreen.encodedChars(), 413, 11, 2297));
        GameHelper.addPanel(menu, new DialogView2(ParcelHelpers.idKey(), this, 2004, null));
        if (!ProxyHelper.isTouching(this)) {
            GameHelper.addPanel(menu, new DialogView2(ProxyHelper.stopKey(), this, 1004, null));
        }

        GameHelper.addPanel(menu, new DialogView2(ProxyHelper.closeKey(), this, 1003, null));
        GameHelper.addPanel(menu, new DialogView2(Bridge.backKey(), this, 1005, null));
        GameHelper.addPanel(menu,
                Bridge.isDebugKey(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedChars(), 424, 10, 1256)) == 1
                        ? new DialogView2(AppHelpers.soundKey(), this, 10041, null)
                        : new DialogView2(GameHelper.musicKey(), this, 10042, null));
        GameHelper.addPanel(menu, new DialogView2(ProxyHelper.exitKey(), SystemHelpers.textKey(), 8885, null));
        UiHelpers.showMenu(CallDispatcher.menuId(), menu, 0);
    }

    public void syncScroll() {
        int target = getMenuY(this);
        int current = getScrollY(this);
        if (target != current) {
            // Moves scrollY halfway toward menuY on each call, e.g. from current 0 to target 100
            // it goes 50, then 75.
            this.scrollY = (target - current >> 1) + current;
        }
    }

    private void cycleTab() {
        // Wraps tabIndex to 0 after the last title. The dialog title is updated only when that
        // dialog is the current screen and is shown.
        if ((this.tabIndex = getTabIndex(this) + 1) >= CallDispatcher.titles().length) {
            this.tabIndex = 0;
        }
        ScreenView current = CallDispatcher.currentScreen();
        TextDialog dialog = SystemHelpers.currentDialog();
        if ((Object) current == dialog && ProxyHelper.isShown(dialog)) {
            CallDispatcher.setTitle(dialog, CallDispatcher.titles()[getTabIndex(this)]);
        }
    }

    // The static accessors below guard each access with a check on a helper's state.
    public static void tryOpenMenu(Object screen) {
        if (GameHelper.gateB() < 0) {
            ((MenuScreen) screen).openMenu();
        }
    }

    public static void tryCycleTab(Object screen) {
        if (Bridge.heightState() <= 0) {
            ((MenuScreen) screen).cycleTab();
        }
    }

    public static void dispatchText(Object screen, Object text) {
        if (AppHelpers.gateD() >= 0) {
            ((MenuScreen) screen).onText((String) text);
        }
    }

    public static void trySubmit(Object screen) {
        if (ParcelHelpers.gateB() < 0) {
            ((MenuScreen) screen).handleSubmit();
        }
    }

    public static int getFooterY(Object screen) {
        return AppHelpers.gateD() >= 0 ? ((MenuScreen) screen).footerY : 0;
    }

    public static short[] encodedChars() {
        return CallDispatcher.flagState() < 0 ? stringData : null;
    }

    public static DialogView2 getSendButton(Object screen) {
        return GameUtils.gateC() > 0 ? ((MenuScreen) screen).sendButton : null;
    }

    public static int getColumns(Object screen) {
        return CallDispatcher.flagState() <= 0 ? ((MenuScreen) screen).columns : 0;
    }

    public static DialogView2 getListButton(Object screen) {
        return UiHelpers.gateA() <= 0 ? ((MenuScreen) screen).listButton : null;
    }

    public static DialogView2 getFooterView(Object screen) {
        return CallDispatcher.flagState() <= 0 ? ((MenuScreen) screen).footerView : null;
    }

    public static int getMenuY(Object screen) {
        return CallDispatcher.flagState() < 0 ? ((MenuScreen) screen).menuY : 0;
    }

    public static int getTabIndex(Object screen) {
        return GameUtils.gateC() >= 0 ? ((MenuScreen) screen).tabIndex : 0;
    }

    public static DialogView2 getTitleView(Object screen) {
        return Bridge.heightState() <= 0 ? ((MenuScreen) screen).titleView : null;
    }

    public static int getCenterX(Object screen) {
        return AppHelpers.gateD() > 0 ? ((MenuScreen) screen).centerX : 0;
    }

    public static int getAnchorX(Object screen) {
        return GameHelper.gateB() <= 0 ? ((MenuScreen) screen).anchorX : 0;
    }

    public static int getCursor(Object screen) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() > 0 ? ((MenuScreen) screen).cursor : 0;
    }

    public static int getOffsetY(Object screen) {
        return UiHelpers.gateA() < 0 ? ((MenuScreen) screen).offsetY : 0;
    }

    public static DialogView2 getBackButton(Object screen) {
        return UiHelpers.gateA() < 0 ? ((MenuScreen) screen).backButton : null;
    }

    public static DialogView2 getExtraView(Object screen) {
        return GameUtils.gateC() >= 0 ? ((MenuScreen) screen).extraView : null;
    }

    public static int getScrollY(Object screen) {
        return Bridge.heightState() <= 0 ? ((MenuScreen) screen).scrollY : 0;
    }

    public static int getDirection(Object screen) {
        return CallDispatcher.flagState() <= 0 ? ((MenuScreen) screen).direction : 0;
    }

    public static int getChoice(Object screen) {
        return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((MenuScreen) screen).choice : 0;
    }
}
