package app.game2;

public class PlayerState {
    /** State that the accessor hubs read; set by the code that owns it. */
    public boolean blocked;
    public byte kind;
    public int id;
    public CountdownView[] rows;
    public int score;
    public int hp;
    public int mp;
    public String name;
    public String tag;
    public String[] lines;

    public boolean isKind1() {
        return Bridge.kindOf(this) == 1;
    }

    public boolean isKind3() {
        return Bridge.kindOf(this) == 3;
    }

    public boolean isKind2() {
        return Bridge.kindOf(this) == 2;
    }

    public boolean isKind4() {
        return Bridge.kindOf(this) == 4;
    }
}
