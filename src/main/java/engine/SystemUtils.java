package engine;

/** SystemUtils. */
public class SystemUtils {
}
