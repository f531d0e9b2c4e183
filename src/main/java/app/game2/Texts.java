/*
 * Keeps the screens' texts as static fields with no code of their own, so one assignment changes
 * the text every screen reads; no field is given a value here, so readers must allow for null.
 */
package app.game2;

/**
 * Named texts shown by the screens (prompts, captions, button and status texts, help and credit
 * lines); each is null until the game sets it.
 */
public class Texts {
    /**
     * An array of string arrays, so each inner array may have its own length and may itself be
     * null.
     */
    public static String[][] tableRows;
    /**
     * Several lines share one field; the array and each of its elements can be null until filled.
     */
    public static String[] creditLines;
    public static String[] helpLines;
    public static String[] menuTitles;
    public static String bannerText;
    public static String buttonText;
    public static String cancelText;
    public static String captionText;
    public static String confirmText;
    public static String continueText;
    public static String detailText;
    public static String errorText;
    public static String farewellText;
    public static String footerText;
    public static String footnoteText;
    public static String greetingText;
    public static String headerText;
    public static String hintText;
    public static String infoText;
    public static String labelText;
    public static String loadingText;
    public static String noticeText;
    public static String promptText;
    public static String resultText;
    public static String retryText;
    public static String savingText;
    public static String statusText;
    public static String subtitleText;
    public static String summaryText;
    public static String tipText;
    public static String titleText;
    public static String versionText;
    public static String warningText;
}
