package game;

/** Eight on/off flags packed in one byte. */
public class Flags {
    public byte bits;

    public boolean isSet(int index) {
        return (bits & (1 << index)) != 0;
    }
}
