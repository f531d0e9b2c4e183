package game;

import app.game2.AppBootstrap;
import app.game2.Estimator;
import app.game2.UiHelpers;

/**
 * Layout figures of a scrolling list (its Estimator) and the touch tests it makes: the view's extent
 * along the list, the furthest scroll offset, the list's direction, whether a finger is down and
 * whether the touch lies in the view.
 */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** The view's extent along the list (the width given to Estimator.configure). */
    public static int getRight(Object estimator) {
        return GameUtils.stateCode() > 0 ? ((Estimator) estimator).endPadding : 0;
    }

    /** The furthest scroll offset of a list that is not paged. */
    public static int getMaxOffsetA(Object estimator) {
        return GameUtils.stateCode() > 0 ? ((Estimator) estimator).maxOffsetA : 0;
    }

    /** True for a paged list, which scrolls on its B axis. */
    public static boolean isHorizontal(Object estimator) {
        return GameUtils.stateCode() > 0 ? ((Estimator) estimator).paged : false;
    }

    /** True while a finger is down on the surface. */
    public static boolean isActive() {
        return GameUtils.stateCode() > 0 ? AppBootstrap.touching : false;
    }

    /** True when the last touch lies within the box (x, y, width, height). */
    public static boolean isInBounds(int x, int y, int width, int height) {
        return GameUtils.stateCode() > 0 ? UiHelpers.contains(x, y, width, height) : false;
    }
}
