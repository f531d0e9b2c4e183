package app.game2;

import android.graphics.Paint;

/**
 * A box of text lines drawn with a paint; finished once all are shown.
 */
public class TextBox {
    public Paint paint;
    public String[] lines;
    public boolean finished;
}
