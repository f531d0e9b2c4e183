/*
 * Holds one animation entry: a code, level, frame values, options, an extra value and names, plus
 * two messages that the constructor alone turns into string arrays through Helpers.buildText.
 */
package app.game2;

import app.core.Helpers;

import app.game.GameUtils;

public class AnimationData {
    /** State that the accessor hubs read; set by the code that owns it. */
    public short[] offsets;
    public short[] timings;
    public short[] frames;
    public int level;
    public short code;
    public String[] labelsA;
    public String[] labelsB;
    public short extra;
    public String[] options;

    public String[] extraNames;



    public AnimationData(short code, byte level, String msgA, String msgB, String[] options,
                         short[] frames, short extra, String[] extraNames) {
        this.code = (short) code;
        this.level = level;
        // Each message is built with a different font, both at the screen width less 20 pixels,
        // and this happens once, at construction.
        this.labelsA = Helpers.buildText(GameUtils.getFontName(), msgA, ParcelHelpers.getScreenWidth() - 20);
        this.labelsB = Helpers.buildText(Helpers.getDefaultFont(), msgB, ParcelHelpers.getScreenWidth() - 20);
        this.options = options;
        this.frames = frames;
        this.extra = extra;
        this.extraNames = extraNames;
    }
}
