package ui.widget;

import android.view.animation.AnimationUtils;

// Ramp state of AutoScrollListener: speed factor up over rampUpDuration, down after a stop.
public final class ScrollState
{
    public int rampUpDuration;
    public int rampDownDuration;
    public int effectiveRampDown;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public float targetVelocityX;
    public float targetVelocityY;
    public int deltaY;

    public final void start() {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.stopTime = -1;
        this.deltaTime = this.startTime;
        this.stopValue = 0.5f;
        this.deltaY = 0;
    }

    public final boolean isFinished() {
        return this.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > this.stopTime + this.effectiveRampDown;
    }

    // 0 before the start, up to 0.5 while ramping up, from 1 - stopValue to 1 while ramping down.
    public final float getValueAt(final long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        if (this.stopTime < 0 || time < this.stopTime) {
            return 0.5f * AutoScrollListener.constrain((time - this.startTime) / (float)this.rampUpDuration, 0.0f, 1.0f);
        }
        return (1.0f - this.stopValue) + this.stopValue * AutoScrollListener.constrain((time - this.stopTime) / (float)this.effectiveRampDown, 0.0f, 1.0f);
    }

    // Pixels to scroll since the last frame; the factor 4v(1 - v) peaks at v = 0.5 and is 0 at 0 and 1.
    public final void computeScrollDelta() {
        final long now = AnimationUtils.currentAnimationTimeMillis();
        final float value = getValueAt(now);
        final float scale = -4.0f * value * value + 4.0f * value;
        this.deltaY = (int)((now - this.deltaTime) * scale * this.targetVelocityY);
        this.deltaTime = now;
    }
}
