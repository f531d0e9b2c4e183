package app.game2;

import android.content.Context;

import com.bradetro.dragonball.GameHelper;
import com.bradetro.dragonball.MainActivity;

import app.core2.GameEditText;
import app.game.GameScreen;

/**
 * Helpers of the login scene, the input panels and the text field: touch tests, labels, fonts,
 * text access, the button style, render layers, posting an action and switching screens.
 */
public class UiHelpers {

    /** The style buttons are drawn with. */
    public static Paint2 style = Paint2.DEFAULT_PAINT;

    private static final ScreenView loadingView = new ScreenView();

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return -1;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static void appendChar(StringBuilder builder, char c) {
        builder.append(c);
    }

    public static void appendInt(StringBuilder builder, int value) {
        builder.append(value);
    }

    public static void appendStatus(StringBuilder builder, boolean status) {
        builder.append(status);
    }

    public static String asString(Object text) {
        return text == null ? null : text.toString();
    }

    public static String getText(InputPanel panel) {
        return InputPanel.getText(panel);
    }

    public static String getTextString(GameEditText field) {
        return field.getText().toString();
    }

    public static int getPanelWidth(InputPanel panel) {
        return panel.width;
    }

    public static int getPanelHeight(InputPanel panel) {
        return panel.height;
    }

    public static boolean isFocusedState(InputPanel panel) {
        return panel.active;
    }

    /** Marks the panel to be drawn again. */
    public static void refresh(InputPanel panel) {
        panel.redraw = true;
    }

    /** True when the last touch lies within the box. */
    public static boolean contains(int x, int y, int width, int height) {
        return AppBootstrap.touchX >= x && AppBootstrap.touchX < x + width
                && AppBootstrap.touchY >= y && AppBootstrap.touchY < y + height;
    }

    /** True when a touch lies within the box, so the cursor may be placed there. */
    public static boolean isCursorAllowed(int x, int y, int width, int height) {
        return AppBootstrap.touching && contains(x, y, width, height);
    }

    /** True when the point (px, py) lies within the box. */
    public static boolean isPointInRect(int x, int y, int width, int height, int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public static boolean isPaused() {
        return SystemState.paused;
    }

    /** When the login scene's countdown last ticked. */
    public static long getLastTick() {
        return GameScene.lastCountdownTime;
    }

    public static Context getContext() {
        return MainActivity.instance;
    }

    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }

    public static TextMetrics getAltFont() {
        return TextMetrics.small;
    }

    public static String getAdText() {
        return StringConfig.DEFAULT_BANNER;
    }

    public static String getInvalidNameText() {
        return StringConfig.DEFAULT_ERROR;
    }

    public static String getSettingsLabel() {
        return StringConfig.DEFAULT_CAPTION;
    }

    public static String getStartLabel() {
        return StringConfig.DEFAULT_PROMPT;
    }

    /** The view shown while the game loads. */
    public static ScreenView getLoadingView() {
        return loadingView;
    }

    /** A new button style: the normal font in white. */
    public static TextStyle createButtonStyle() {
        TextStyle button = new TextStyle();
        button.font = TextMetrics.normal;
        button.color = 0xFFFFFFFF;
        return button;
    }

    public static void setStyle(Paint2 paint) {
        style = paint;
    }

    /** Shows a text in a message dialog. */
    public static void showText(String text) {
        GameScreen.showMessage(text);
    }

    /** Draws one render layer: 1 to 4, bottom first. */
    public static void drawLayer(int layer, DrawCanvas g) {
        switch (layer) {
            case 1:
                Tier.TIER_1.drawAll(g);
                break;
            case 2:
                Tier.TIER_2.drawAll(g);
                break;
            case 3:
                Tier.TIER_3.drawAll(g);
                break;
            case 4:
                Tier.TIER_4.drawAll(g);
                break;
            default:
                break;
        }
    }

    /** Hands an action to a listener. */
    public static void post(Renderable2 listener, int id, Object data) {
        if (listener != null) {
            listener.dispatch(id, data);
        }
    }

    /** Shows a screen in place of the current one, which is dropped. */
    public static void replaceWith(BaseCodec screen) {
        GameScreen.activeCodec = screen;
        if (screen != null) {
            screen.enter();
        }
    }

    /**
     * Shows the next screen in place of the current one. The current one is not kept as the spare:
     * a spare's soft keys would stand in for every later screen's, as nothing clears it.
     */
    public static void showNext(BaseCodec screen) {
        replaceWith(screen);
    }
}
