package app.game2;

/**
 * Cleans text typed by the player before it is sent.
 */
public class TextFilter {
    /** The text without control characters and surrounding blanks. */
    public static String filter(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder clean = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isISOControl(c)) {
                clean.append(c);
            }
        }
        return clean.toString().trim();
    }
}
