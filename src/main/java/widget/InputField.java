package widget;

/**
 * A text input field that can be filled and shown or hidden.
 */
public class InputField {
    public String text = "";
    public boolean visible;

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
