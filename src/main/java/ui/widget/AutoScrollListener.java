/*
 * Drives auto-scrolling of a ListView while a touch rests near its top or bottom edge. Each down
 * or move turns the touch's depth into an edge zone into a signed target velocity per axis and
 * stores both velocities in the shared ScrollState. When the list can still move that way, it
 * starts an AutoScrollRunnable, after the tap timeout on a fresh press. Up and cancel call
 * stopAnimation. handleTouch and onTouch return false on every path, so the list still handles
 * every touch itself.
 */
package ui.widget;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import ui.view.ViewPosting;

public final class AutoScrollListener implements View.OnTouchListener
{
    public final ScrollState state;
    public final View target;
    public final ListView list;
    public final AccelerateInterpolator interpolator;
    /**
     * Edge zone size as a fraction of the view size, per axis: index 0 is x and index 1 is y.
     */
    public final float[] edge = new float[] { 0.0f, 0.0f };
    public final float[] maxEdge = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public final float[] acceleration = new float[] { 0.0f, 0.0f };
    public final float[] minVelocity = new float[] { 0.0f, 0.0f };
    public final float[] maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    public boolean active;
    public boolean animating;
    public boolean pressed;
    /**
     * Becomes true after the first start since a down, so later starts in the same gesture run at
     * once instead of waiting.
     */
    public boolean delayed;
    public boolean enabled;
    public int edgeType;
    public androidx.activity.AutoScrollRunnable scrollRunnable;
    public int delay;
    public static final int TAP_TIMEOUT;

    /**
     * Subtracts the leading edge value from the trailing one, eases the difference with the
     * AccelerateInterpolator, scales it by acceleration times targetSize and clamps its magnitude
     * to [min, max]. Example with size 1000, edge 0.2 and coordinate 50: edgeSize is 200, leading
     * is 1 - 50/200 = 0.75, trailing is 0, so edgeDelta is -0.75 and strength is -(0.75²) =
     * -0.5625. A targetSize of 1000 gives 1.0, so the magnitude 0.5625 is raised to the minimum
     * (0.63 at density 2) and -0.63 is returned, a move toward the start.
     */
    public final float computeTargetVelocity(final int axis, final float coordinate, final float size, final float targetSize) {
        final float edgeSize = constrain(this.edge[axis] * size, 0.0f, this.maxEdge[axis]);
        final float leadingValue = getEdgeValue(coordinate, edgeSize);
        final float edgeDelta = getEdgeValue(size - coordinate, edgeSize) - leadingValue;
        float strength;
        if (edgeDelta < 0.0f) {
            strength = -this.interpolator.getInterpolation(-edgeDelta);
            strength = constrain(strength, -1.0f, 1.0f);
        }
        else if (edgeDelta > 0.0f) {
            strength = this.interpolator.getInterpolation(edgeDelta);
            strength = constrain(strength, -1.0f, 1.0f);
        }
        else {
            strength = 0.0f;
        }
        if (strength == 0.0f) {
            return 0.0f;
        }
        final float axisAcceleration = this.acceleration[axis];
        final float minimum = this.minVelocity[axis];
        final float maximum = this.maxVelocity[axis];
        final float velocity = axisAcceleration * targetSize;
        if (strength > 0.0f) {
            return constrain(strength * velocity, minimum, maximum);
        }
        return -constrain(-strength * velocity, minimum, maximum);
    }

    /**
     * Maps a distance from an edge to a strength. Types 0 and 1 ramp linearly from 1 at the edge
     * down to 0 at edgeSize. Type 2 counts only distances below zero, so -100 with edgeSize 200
     * gives 0.5. A zero edgeSize always yields 0.
     */
    public final float getEdgeValue(final float current, final float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        switch (this.edgeType) {
            case 0: {
                if (current < edgeSize) {
                    if (current >= 0.0f) {
                        return 1.0f - current / edgeSize;
                    }
                    if (this.active && this.edgeType == 1) {
                        return 1.0f;
                    }
                }
                return 0.0f;
            }
            case 1: {
                if (current < edgeSize) {
                    if (current >= 0.0f) {
                        return 1.0f - current / edgeSize;
                    }
                    // With type 1, a touch past the edge (a negative distance) counts as full
                    // strength while a run is active.
                    if (this.active && this.edgeType == 1) {
                        return 1.0f;
                    }
                }
                return 0.0f;
            }
            case 2: {
                if (current < 0.0f) {
                    return current / -edgeSize;
                }
                return 0.0f;
            }
            default: {
                return 0.0f;
            }
        }
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        this.handleTouch(view, motionEvent);
        return false;
    }

    /**
     * When animating is set, only active is cleared. Otherwise it records the ramp-down: the time
     * since state.startTime, clamped to [0, rampDownDuration], plus the current value and time.
     * With a rampDown of 500, 300 ms elapsed gives 300, 800 gives 500 and a start time in the
     * future gives 0.
     */
    public final void stopAnimation() {
        if (this.animating) {
            this.active = false;
            return;
        }
        final ScrollState state = this.state;
        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        final int elapsed = (int)(currentAnimationTimeMillis - state.startTime);
        final int rampDown = state.rampDownDuration;
        int effectiveRampDown;
        if (elapsed > rampDown) {
            effectiveRampDown = rampDown;
        }
        else if (elapsed >= 0) {
            effectiveRampDown = elapsed;
        }
        else {
            effectiveRampDown = 0;
        }
        state.effectiveRampDown = effectiveRampDown;
        final float value = state.getValueAt(currentAnimationTimeMillis);
        state.stopValue = value;
        state.stopTime = currentAnimationTimeMillis;
    }

    public final boolean handleTouch(final View view, final MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; 0 is ACTION_DOWN and 2 is
            // ACTION_MOVE.
            case 1: {
                this.stopAnimation();
                return false;
            }
            case 3: {
                this.stopAnimation();
                return false;
            }
            case 0:
                this.pressed = true;
                this.delayed = false;
                // falls through to compute the velocity like a move
            case 2: {
                final float velocityX = this.computeTargetVelocity(0, motionEvent.getX(), view.getWidth(), this.target.getWidth());
                final float velocityY = this.computeTargetVelocity(1, motionEvent.getY(), view.getHeight(), this.target.getHeight());
                final ScrollState state = this.state;
                state.targetVelocityX = velocityX;
                state.targetVelocityY = velocityY;
                // The runnable is created once and reused. With a positive delay on a fresh press
                // it is posted after that delay; otherwise it runs at once.
                if (!this.active && this.canScrollList()) {
                    if (this.scrollRunnable == null) {
                        this.scrollRunnable = new androidx.activity.AutoScrollRunnable(4, this);
                    }
                    this.active = true;
                    this.animating = true;
                    if (this.delayed || this.delay <= 0) {
                        this.scrollRunnable.run();
                    }
                    else {
                        ViewPosting.postOnAnimationDelayed(this.target, this.scrollRunnable, this.delay);
                    }
                    this.delayed = true;
                    break;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Clamps value into [min, max], testing max first.
     */
    public static float constrain(final float value, final float min, final float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Checks only the vertical axis against the list's children. If targetVelocityY is 0 the
     * division gives NaN, which the int cast turns into 0, so the method returns false. Scrolling
     * down is possible while items lie past the visible ones (first 10 plus 8 children is less
     * than 50) or the last child ends below the list. Scrolling up is possible while the first
     * visible position is above 0 or the first child starts above the top.
     */
    public final boolean canScrollList() {
        final ScrollState state = this.state;
        final float velocityY = state.targetVelocityY;
        // Sign of the vertical velocity: 1 scrolls down, -1 scrolls up, 0 does not scroll.
        final int direction = (int)(velocityY / Math.abs(velocityY));
        Math.abs(state.targetVelocityX);
        if (direction == 0) {
            return false;
        }
        final ListView list = this.list;
        final int count = list.getCount();
        if (count == 0) {
            return false;
        }
        final int childCount = list.getChildCount();
        final int firstVisiblePosition = list.getFirstVisiblePosition();
        if (direction > 0) {
            return firstVisiblePosition + childCount < count
                    || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
        }
        return direction < 0 && (firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0);
    }
    
    /**
     * target and list are the same ListView. The speed limits are scaled by density, rounded and
     * divided by 1000, so density 2 gives a maximum of 3150/1000 = 3.15 and a minimum of 630/1000
     * = 0.63.
     */
    public AutoScrollListener(final ListView list) {
        this.state = new ScrollState();
        this.interpolator = new AccelerateInterpolator();
        this.target = list;
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final float maxSpeed = (int)(density * 1575.0f + 0.5f);
        final float minSpeed = (int)(density * 315.0f + 0.5f);
        this.maxVelocity[0] = maxSpeed / 1000.0f;
        this.maxVelocity[1] = maxSpeed / 1000.0f;
        this.minVelocity[0] = minSpeed / 1000.0f;
        this.minVelocity[1] = minSpeed / 1000.0f;
        this.edgeType = 1;
        this.maxEdge[0] = Float.MAX_VALUE;
        this.maxEdge[1] = Float.MAX_VALUE;
        this.edge[0] = 0.2f;
        this.edge[1] = 0.2f;
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.delay = AutoScrollListener.TAP_TIMEOUT;
        this.state.rampUpDuration = 500;
        this.state.rampDownDuration = 500;
        this.list = list;
    }

    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }
}
