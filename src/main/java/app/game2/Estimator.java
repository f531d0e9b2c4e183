/*
 * Tracks per-frame scrolling of fixed-size items on two axes, A and B: offsets, display offsets,
 * 4-bit carried fractions, bounds and a three-entry position history. estimate() runs the B-axis
 * pass computeEstimate when LayoutHelper.isHorizontal holds, otherwise the A-axis pass
 * computeEstimateAlt. Each pass samples a position every frame, shifts it into history and moves
 * the offset against the frame delta. On touch release it either settles on a snapTarget item
 * index or turns the history into a velocity. update() then spends that velocity and eases display
 * offsets a quarter of the way toward their targets. configure() sets the bounds that these passes
 * clamp against.
 */
package app.game2;

import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import game.GameUtils;
import app.game.AppHelpers;
import game.LayoutHelper;
import app.game.GameScreen;

public class Estimator {
	/** State that the accessor hubs read; set by the code that owns it. */
	public int maxScroll;
	/**
	 * Set from fractionA by update, so it always holds 0..15.
	 */
	public int residualA;
	public int residualB;
	/**
	 * The three latest sampled positions, newest at index 0. The whole array is filled on press
	 * and shifted by one each drag frame.
	 */
	private int[] history;
	/**
	 * Set on release to minus the clamped three-frame movement times 100, so it ranges from -1000
	 * to 1000. update adds v / 100 to an offset each call.
	 */
	private int velocity;
	/**
	 * Holds the press position. It becomes -1000 once a snap target is chosen, so later equality
	 * and distance checks against it fail unless the position is near -1000.
	 */
	private int lastPosition;
	/**
	 * Counts drag frames. Above 5 it enables the stall check, and it is zeroed on release.
	 */
	private int stillFrames;
	public int offsetA, offsetB;
	public int displayOffsetA, displayOffsetB;
	public int pendingA, pendingB;
	public int fractionA, fractionB;
	public int maxOffsetA, maxOffsetB;
	public int endPadding;
	public int startPadding;

	public int viewX;
	public int viewY;
	public int itemSize;
	public int itemCount;
	public int itemsPerPage;
	public boolean paged;

	/**
	 * Item index found by dividing an offset by the item size. -1 is used as "none".
	 */
	public int snapTarget;
	public boolean hasVelocity;
	public boolean tracking;

	/**
	 * The history needs exactly three entries because the release velocity sums three consecutive
	 * differences.
	 */
	public Estimator() {
		history = new int[3];
		paged = true;
	}

	/**
	 * Each hub returns the field or result only while its gate call has the tested sign, and 0 or
	 * null otherwise. Passing an object that is not an Estimator throws ClassCastException once
	 * the gate passes.
	 */
	public static int getVelocity(Object obj) { return PlatformHelpers.getScrollState() > 0 ? ((Estimator)obj).velocity : 0; }
	public static Estimate getEstimate(Object obj, boolean released) { return Helpers.getIdleState() < 0 ? ((Estimator)obj).computeEstimate(released) : null; }
	public static int getLastPosition(Object obj) { return ParcelHelpers.getDragState() <= 0 ? ((Estimator)obj).lastPosition : 0; }
	public static int getStillFrames(Object obj) { return PlatformHelpers.getScrollState() > 0 ? ((Estimator)obj).stillFrames : 0; }
	public static Estimate getEstimateAlt(Object obj) { return ParcelHelpers.getDragState() < 0 ? ((Estimator)obj).computeEstimateAlt() : null; }
	public static int[] getHistory(Object obj) { return ProxyHelper.getHistoryState() >= 0 ? ((Estimator)obj).history : null; }

	/**
	 * B-axis pass with three phases: press, drag frame and release. With commit false, snapTarget
	 * is cleared on press and on any movement while a snap index exists. With commit true,
	 * snapTarget is recomputed from the offset every drag frame, and on release a snap index does
	 * not block the velocity path.
	 */
	private Estimate computeEstimate(boolean commit) {
		boolean shouldFling = false;

		int startA = ProxyHelper.getLeft(this);
		int padding = AppHelpers.getTop(this);
		int endA = LayoutHelper.getRight(this);
		int span = ParcelHelpers.getViewSpan(this);

		if (LayoutHelper.isActive()) {
			if (!ScrollUtils.isAnimating(this) && LayoutHelper.isInBounds(startA, padding, endA, span)) {
				// fill the whole history with the current position
				for (int i = 0; ; i++) {
					int[] recent = getHistory(this);
					if (i >= recent.length) {
						break;
					}
					recent[i] = AppHelpers.now();
				}
				lastPosition = AppHelpers.now();
				tracking = true;
				if (!commit) {
					snapTarget = -1;
				}

				// Records whether a fling was still moving when the press landed, then zeroes
				// velocity so update stops moving the offset.
				hasVelocity = getVelocity(this) != 0;
				velocity = 0;
			} else if (ScrollUtils.isAnimating(this)) {
				// Stall detection: after more than 5 drag frames, an unchanged position since
				// lastPosition picks a snap target.
				stillFrames = getStillFrames(this) + 1;
				if (stillFrames > 5) {
					int last = getLastPosition(this);
					int current = AppHelpers.now();
					if (last == current && !CallDispatcher.isBlocked(this)) {
						lastPosition = -1000;
						int pageSize = GameHelper.getStepCount(this);
						if (pageSize > 1) {
							int offsetA = current + Bridge.getCurrentB(this) - padding;
							int offsetB = ScrollUtils.getItemSize(this);
							int offsetC = Helpers.getTargetA(this) + GameHelper.getPosition() - startA;
							// Example: pageSize 3, item size 100, offsetA 250 and offsetC 120 give
							// 2 * 3 + 1 = 7. Integer division truncates toward zero.
							snapTarget = (offsetA / offsetB) * pageSize + (offsetC / offsetB);
						} else {
							int offsetA = Bridge.getCurrentB(this) + current - padding;
							int offsetB = ScrollUtils.getItemSize(this);
							snapTarget = offsetA / offsetB;
						}
					}
				}
				int current = AppHelpers.now();
				int[] recent = getHistory(this);
				int prev = recent[0];
				// history[0] is still last frame's sample, so this is the movement during one
				// frame.
				int delta = current - prev;
				if (!commit) {
					if (delta != 0 && Helpers.getSnapIndex(this) != -1) {
						snapTarget = -1;
					}
				} else {
					int offsetA = current + Bridge.getCurrentB(this) - padding;
					int offsetB = ScrollUtils.getItemSize(this);
					snapTarget = offsetA / offsetB;
				}
				// Shifts from the end so no entry is overwritten before it is copied. Shifting
				// from the front would copy history[0] into every slot.
				for (int i = recent.length - 1; i > 0; i--) {
					int[] shifted = getHistory(this);
					shifted[i] = shifted[i - 1];
				}
				getHistory(this)[0] = AppHelpers.now();
				// The offset moves opposite to the pointer and is floored at 0.
				int newTarget = Bridge.getCurrentB(this) - delta;
				offsetB = newTarget;
				if (offsetB < 0) {
					offsetB = 0;
				}
				int targetBVal = Bridge.getCurrentB(this);
				int maxVal = Bridge.getMaxB(this);
				if (targetBVal > maxVal) {
					offsetB = maxVal;
				}
				int effectiveB = Helpers.getTargetB(this);
				// Outside 0..maxVal the display follows at half speed. For example, a delta of 30
				// moves it 15, and -7 moves it -3, because division truncates.
				int correction = (effectiveB < 0 || effectiveB > maxVal) ? (delta / 2) : delta;
				displayOffsetB = effectiveB - correction;
			}
		}
		if (GameUtils.isTouchReleased() && ScrollUtils.isAnimating(this)) {
			int current_pos = AppHelpers.now();
			int prev_pos = getHistory(this)[0];
			GameScreen.touchConsumed = false;
			// Less than 20 units of movement since the last frame and since the press counts as a
			// settle. The offset is kept, a snap target is chosen, and fling is reported.
			if (GameUtils.abs(current_pos - prev_pos) < 20 && GameUtils.abs(AppHelpers.now() - getLastPosition(this)) < 20 && !CallDispatcher.isBlocked(this)) {
				velocity = 0;
				int newTarget = Helpers.getTargetB(this);
				offsetB = newTarget;
				lastPosition = -1000;
				int pageSize = GameHelper.getStepCount(this);
				if (pageSize > 1) {
					int offsetA = AppHelpers.now() + newTarget - padding;
					int offsetB = ScrollUtils.getItemSize(this);
					int offsetC = Helpers.getTargetA(this) + GameHelper.getPosition() - startA;
					snapTarget = (offsetA / offsetB) * pageSize + (offsetC / offsetB);
				} else {
					snapTarget = (AppHelpers.now() + newTarget - padding) / ScrollUtils.getItemSize(this);
				}
				stillFrames = 0;
				shouldFling = true;
			} else {
				// Otherwise, with no snap index or at most 5 drag frames, the offset is clamped at
				// a bound, or a velocity is taken from the history when within bounds.
				int target = Helpers.getSnapIndex(this);
				if (target == -1 || getStillFrames(this) <= 5) {
					if (target == -1 && !CallDispatcher.isBlocked(this) || commit && target != -1 && !CallDispatcher.isBlocked(this)) {
						int newTarget = Helpers.getTargetB(this);
						if (newTarget < 0) {
							offsetB = 0;
						} else {
							int bounds = Bridge.getMaxB(this);
							if (newTarget > bounds) {
								offsetB = bounds;
							} else {
								int latest_pos = AppHelpers.now();
								int[] recent = getHistory(this);
								int last_pos = recent[0];
								int mid_pos = recent[1];
								int old_pos = recent[2];
								int delta = latest_pos - last_pos;
								// The three differences telescope to latest minus history[2]. For
								// example, a history of [130,120,100] and latest 145 give 45,
								// which is clamped to 10, so velocity is -1000.
								int accumulated = delta + (last_pos - mid_pos);
								accumulated += mid_pos - old_pos;
								int diff = accumulated;
								int snapped = diff;
								if (diff > 10) {
									snapped = 10;
								} else if (diff < -10) {
									snapped = -10;
								}
								velocity = -snapped * 100;
							}
						}
					}
					shouldFling = false;
				} else {
					stillFrames = 0;
					shouldFling = true;
				}
			}
			// Clears the gesture state whichever release branch ran.
			tracking = false;
			stillFrames = 0;
			GameScreen.touchConsumed = false;
		}

		// page comes from Helpers.getSnapIndex. fling is true only when a release branch above set
		// it.
		Estimate result = new Estimate();
		result.page = Helpers.getSnapIndex(this);
		result.fling = shouldFling;
		result.findTouch = ScrollUtils.isAnimating(this);
		return result;
	}

	/**
	 * A-axis twin of computeEstimate with no commit flag. It always clears snapTarget on press and
	 * on movement, samples GameHelper.getPosition, and computes snap indices without page
	 * multiplication.
	 */
	private Estimate computeEstimateAlt() {
		boolean shouldFling = false;

		int startA = ProxyHelper.getLeft(this);
		int padding = AppHelpers.getTop(this);
		int endA = LayoutHelper.getRight(this);
		int span = ParcelHelpers.getViewSpan(this);

		if (LayoutHelper.isActive()) {
			if (!ScrollUtils.isAnimating(this) && LayoutHelper.isInBounds(startA, padding, endA, span)) {
				// fill the whole history with the current position
				for (int i = 0; ; i++) {
					int[] recent = getHistory(this);
					if (i >= recent.length) {
						break;
					}
					recent[i] = GameHelper.getPosition();
				}
				lastPosition = GameHelper.getPosition();
				tracking = true;
				snapTarget = -1;
				hasVelocity = getVelocity(this) != 0;
				velocity = 0;
			} else if (ScrollUtils.isAnimating(this)) {
				stillFrames = getStillFrames(this) + 1;
				if (stillFrames > 5) {
					int last = getLastPosition(this);
					int current = GameHelper.getPosition();
					if (last == current && !CallDispatcher.isBlocked(this)) {
						lastPosition = -1000;
						// The single-axis index: for example, an offset of 350 with item size 100
						// gives 3.
						int offsetA = Helpers.getTargetA(this) + current - startA;
						int offsetB = ScrollUtils.getItemSize(this);
						snapTarget = offsetA / offsetB;
					}
				}
				int current = GameHelper.getPosition();
				int[] recent = getHistory(this);
				int prev = recent[0];
				int delta = current - prev;
				if (delta != 0 && Helpers.getSnapIndex(this) != -1) {
					snapTarget = -1;
				}
				for (int i = recent.length - 1; i > 0; i--) {
					int[] shifted = getHistory(this);
					shifted[i] = shifted[i - 1];
				}
				getHistory(this)[0] = GameHelper.getPosition();
				int newTarget = Helpers.getTargetA(this) - delta;
				offsetA = newTarget;
				if (offsetA < 0) {
					offsetA = 0;
				}
				int targetAVal = Helpers.getTargetA(this);
				int maxVal = LayoutHelper.getMaxOffsetA(this);
				if (targetAVal > maxVal) {
					offsetA = maxVal;
				}
				int effectiveA = ScrollUtils.getDisplayA(this);
				int correction = (effectiveA < 0 || effectiveA > maxVal) ? (delta / 2) : delta;
				displayOffsetA = effectiveA - correction;
			}
		}

		if (GameUtils.isTouchReleased() && ScrollUtils.isAnimating(this)) {
			int current_pos = GameHelper.getPosition();
			int prev_pos = getHistory(this)[0];
			GameScreen.touchConsumed = false;
			if (GameUtils.abs(current_pos - prev_pos) < 20 && GameUtils.abs(GameHelper.getPosition() - getLastPosition(this)) < 20 && !CallDispatcher.isBlocked(this)) {
				velocity = 0;
				int newTarget = ScrollUtils.getDisplayA(this);
				offsetA = newTarget;
				lastPosition = -1000;
				int distance = newTarget + GameHelper.getPosition() - startA;
				int size = ScrollUtils.getItemSize(this);
				snapTarget = distance / size;
				stillFrames = 0;
				shouldFling = true;
			} else {
				int target = Helpers.getSnapIndex(this);
				if (target == -1 || getStillFrames(this) <= 5) {
					// Only the no-snap-index case computes a velocity here. The pass has no commit
					// path.
					if (target == -1 && !CallDispatcher.isBlocked(this)) {
						int newTarget = ScrollUtils.getDisplayA(this);
						if (newTarget < 0) {
							offsetA = 0;
						} else {
							int bounds = LayoutHelper.getMaxOffsetA(this);
							if (newTarget > bounds) {
								offsetA = bounds;
							} else {
								int latest_pos = GameHelper.getPosition();
								int[] recent = getHistory(this);
								int last_pos = recent[0];
								int mid_pos = recent[1];
								int old_pos = recent[2];
								int delta = latest_pos - last_pos;
								int accumulated = delta + (last_pos - mid_pos);
								accumulated += mid_pos - old_pos;
								int diff = accumulated;
								int snapped = diff;
								if (diff > 10) {
									snapped = 10;
								} else if (diff < -10) {
									snapped = -10;
								}
								velocity = -snapped * 100;
							}
						}
					}
					shouldFling = false;
				} else {
					stillFrames = 0;
					shouldFling = true;
				}
			}
			tracking = false;
			stillFrames = 0;
			GameScreen.touchConsumed = false;
		}

		Estimate result = new Estimate();
		result.page = Helpers.getSnapIndex(this);
		result.fling = shouldFling;
		result.findTouch = ScrollUtils.isAnimating(this);
		return result;
	}

	/**
	 * Stores the layout, then sets maxOffsetB when paged and maxOffsetA otherwise. The other bound
	 * keeps its earlier value.
	 */
	public void configure(int itemCount, int itemSize, int viewX, int viewY, int endPadding, int startPadding, boolean paged, int itemsPerPage) {
		this.viewX = viewX;
		this.viewY = viewY;
		this.itemSize = itemSize;
		this.itemCount = itemCount;
		this.endPadding = endPadding;
		this.startPadding = startPadding;
		this.paged = paged;
		this.itemsPerPage = itemsPerPage;

		if (paged) {
			// Rounds the page count up. For example, 10 items at 4 per page give 3 pages. With
			// item size 50 and startPadding 20, maxOffsetB is 130. An itemsPerPage of 0 throws
			// ArithmeticException.
			int pageCount = itemCount / itemsPerPage;
			if (itemCount % itemsPerPage != 0) {
				pageCount++;
			}
			maxOffsetB = pageCount * itemSize - startPadding;
		} else {
			maxOffsetA = itemCount * itemSize - endPadding;
		}

		// Negative bounds, from content shorter than its padding, are raised to 0.
		if (Bridge.getMaxB(this) < 0) {
			maxOffsetB = 0;
		}
		if (LayoutHelper.getMaxOffsetA(this) < 0) {
			maxOffsetA = 0;
		}
	}

	/** Follows the pointer while it is held: the offsets track the drag without committing a snap. */
	public void drag() {
		computeEstimate(false);
	}

	/**
	 * Offsets so the item at position sits mid-view. For example, a view span of 300, item size
	 * 100 and position 500 give 400, which is then floored at 0 and capped at the bound.
	 */
	public void centerOn(int position) {
		if (LayoutHelper.isHorizontal(this)) {
			int viewSpan = ParcelHelpers.getViewSpan(this);
			int itemSize = ScrollUtils.getItemSize(this);
			int newTarget = position - (viewSpan - itemSize) / 2;
			offsetB = newTarget;
			if (offsetB < 0) {
				offsetB = 0;
			}
			int targetBVal = Bridge.getCurrentB(this);
			int maxVal = Bridge.getMaxB(this);
			if (targetBVal > maxVal) {
				offsetB = maxVal;
			}
		} else {
			int viewSpan = LayoutHelper.getRight(this);
			int itemSize = ScrollUtils.getItemSize(this);
			int newTarget = position - (viewSpan - itemSize) / 2;
			offsetA = newTarget;
			if (offsetA < 0) {
				offsetA = 0;
			}
			int targetAVal = Helpers.getTargetA(this);
			int maxVal = LayoutHelper.getMaxOffsetA(this);
			if (targetAVal > maxVal) {
				offsetA = maxVal;
			}
		}
	}

	/**
	 * Call once per frame after the estimate. It applies a pending fling and then eases both
	 * display offsets.
	 */
	public void update() {
		int v = getVelocity(this);
		// The fling moves the offset only while the isAnimating check is false. Past a bound the
		// offset is clamped and the display offset is left for the easing below.
		if (v != 0 && !ScrollUtils.isAnimating(this)) {
			if (LayoutHelper.isHorizontal(this)) {
				int newTarget = Bridge.getCurrentB(this) + v / 100;
				offsetB = newTarget;
				if (offsetB < 0) {
					offsetB = 0;
				} else {
					int maxVal = Bridge.getMaxB(this);
					if (newTarget > maxVal) {
						offsetB = maxVal;
					} else {
						displayOffsetB = newTarget;
					}
				}
			} else {
				int newTarget = Helpers.getTargetA(this) + v / 100;
				offsetA = newTarget;
				if (offsetA < 0) {
					offsetA = 0;
				} else {
					int bounds = LayoutHelper.getMaxOffsetA(this);
					if (newTarget > bounds) {
						offsetA = bounds;
					} else {
						displayOffsetA = newTarget;
					}
				}
			}
			// Decays by a tenth per call and stops below 100 in magnitude. For example, 1000
			// becomes 900 and then 810, and offsets move 10, 9 and 8 units.
			int newTarget = 9 * v / 10;
			velocity = newTarget;
			if (newTarget < 100 && newTarget > -100) {
				velocity = 0;
			}
		}

		int displayVal = ScrollUtils.getDisplayA(this);
		int targetAVal = Helpers.getTargetA(this);
		if (displayVal != targetAVal && !ScrollUtils.isAnimating(this)) {
			// The shift binds after the minus, so the gap is scaled by 4 and then divided by 16,
			// moving a quarter of the gap. For a gap of 10, 40 >> 4 = 2 and 40 & 15 = 8 is
			// carried. For a gap of -10, -40 gives -3 and 8, because >> floors.
			pendingA = targetAVal - displayVal << 2;
			int combined = pendingA + ParcelHelpers.getResidualA(this);
			displayOffsetA = displayVal + (combined >> 4);
			fractionA = combined & 15;
			residualA = fractionA;
		}
		int displayBVal = Helpers.getTargetB(this);
		int targetBVal = Bridge.getCurrentB(this);
		if (displayBVal != targetBVal && !ScrollUtils.isAnimating(this)) {
			pendingB = targetBVal - displayBVal << 2;
			int combined = pendingB + ParcelHelpers.getResidualB(this);
			displayOffsetB = displayBVal + (combined >> 4);
			fractionB = combined & 15;
			residualB = fractionB;
		}
	}

	/**
	 * Zeroes offsets, fractions, bounds and paddings. It keeps velocity, history, snapTarget,
	 * tracking and the layout fields.
	 */
	public void reset() {
		offsetA = 0;
		offsetB = 0;
		displayOffsetA = 0;
		displayOffsetB = 0;
		pendingA = 0;
		pendingB = 0;
		fractionA = 0;
		fractionB = 0;
		maxOffsetA = 0;
		maxOffsetB = 0;
		endPadding = 0;
		startPadding = 0;
	}

	/**
	 * Picks the axis pass by orientation. The B pass runs without commit, and the result is null
	 * when the hub's gate fails.
	 */
	public Estimate estimate() {
		return LayoutHelper.isHorizontal(this) ? getEstimate(this, false) : getEstimateAlt(this);
	}
}
