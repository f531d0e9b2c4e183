package app.game2;

/**
 * An on/off switch that can be shown or hidden; value is 1 when on, 0 when off.
 */
public class Toggle {
    public boolean on;
    public int value;
    public boolean visible = true;

    public void set(boolean on) {
        this.on = on;
        this.value = on ? 1 : 0;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
