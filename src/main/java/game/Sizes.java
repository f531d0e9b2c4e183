package game;

/** Small and large size figures (pixels). */
public class Sizes {
    public static int small;
    public static int large;
}
