package app.game2;

/**
 * A form: its text input panel.
 */
public class Form {

    public InputPanel input;
}
