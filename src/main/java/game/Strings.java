package game;

/**
 * Named texts of the selected language. {@link #table} holds one row of texts per language, in the order
 * of the named fields; {@link #select(byte)} copies a row into the fields. Until a table is set the
 * texts are empty.
 */
public class Strings {
    public static String caption = "";
    public static String heading = "";
    public static String notice = "";
    public static String prompt = "";
    public static String status = "";
    public static String banner = "";
    public static String tip = "";
    public static String note = "";
    public static String remark = "";
    public static String summary = "";
    public static String detail = "";
    public static String message = "";
    public static String label = "";
    public static String tag = "";
    public static String entry = "";
    public static String footer = "";
    public static String header = "";
    public static String hint = "";
    public static String legend = "";
    public static String line = "";
    public static String motto = "";
    public static String phrase = "";
    public static String subtitle = "";
    public static String text = "";
    public static String title = "";
    public static String word = "";

    /** The texts of the selected language, in field order. */
    public static String[] lines = new String[0];
    /** Per language, the texts in field order. */
    public static String[][] table;

    /** Makes {@code language} (a row of {@link #table}) the current one; an unknown language changes nothing. */
    public static void select(byte language) {
        if (table == null || language < 0 || language >= table.length || table[language] == null)
            return;
        lines = table[language];
        caption = at(0);
        heading = at(1);
        notice = at(2);
        prompt = at(3);
        status = at(4);
        banner = at(5);
        tip = at(6);
        note = at(7);
        remark = at(8);
        summary = at(9);
        detail = at(10);
        message = at(11);
        label = at(12);
        tag = at(13);
        entry = at(14);
        footer = at(15);
        header = at(16);
        hint = at(17);
        legend = at(18);
        line = at(19);
        motto = at(20);
        phrase = at(21);
        subtitle = at(22);
        text = at(23);
        title = at(24);
        word = at(25);
    }

    private static String at(int index) {
        return index < lines.length && lines[index] != null ? lines[index] : "";
    }
}
