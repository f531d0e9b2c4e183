package app.game;

import app.core2.GameEditText;

/**
 * Helpers of the text input view (GameEditText): its default text, its background colour and log
 * output.
 */
public class ViewHelpers {

    public static String getDefaultText() {
        return "";
    }

    public static void setBackgroundColor(GameEditText view, int color) {
        view.setBackgroundColor(color);
    }

    public static void log(String text) {
        System.out.println(text);
    }
}
