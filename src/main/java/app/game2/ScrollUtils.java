package app.game2;

/**
 * Queries on a scroll estimator.
 */
public class ScrollUtils {
    /** The A offset as shown. */
    public static int getDisplayA(Estimator estimator) {
        return estimator.displayOffsetA;
    }

    public static int getItemSize(Estimator estimator) {
        return estimator.itemSize;
    }

    /** True while the estimator follows a touch. */
    public static boolean isAnimating(Estimator estimator) {
        return estimator.tracking;
    }
}
