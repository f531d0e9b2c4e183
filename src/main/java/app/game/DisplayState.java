package app.game;

import app.game2.TextDialog;

/**
 * Display state of the menu screen: the last dialog it opened.
 */
public class DisplayState {

    public static TextDialog lastDialog;
}
