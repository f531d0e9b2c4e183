package game;

/** Integer helpers. */
public class MathUtil {
    /** Packs two 16-bit values in one int: {@code first} in the high half, {@code second} in the low half. */
    public static int combine(int first, int second) {
        return (first << 16) | (second & 0xFFFF);
    }
}
