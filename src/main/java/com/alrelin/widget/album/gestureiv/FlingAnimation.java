/*
 * Produces a decaying fling: each update turns the current velocities into a displacement for the
 * elapsed interval, passes it to the listener, then shrinks both velocities by factor.
 */
package com.alrelin.widget.album.gestureiv;

/**
 * 飞越动作
 */
public class FlingAnimation implements Animation {

    private float velocityX;
    private float velocityY;
    private float factor = 0.95F;
    private float threshold = 10.0F;
    private FlingAnimationListener listener;

    public FlingAnimation() {
    }

    /**
     * Velocities are per second: at velocityX 1000 and ds 16, dx is 16 and velocityX becomes 950.
     * True is returned only while both magnitudes exceed threshold; once either is 10 or less,
     * onComplete follows that last onMove and false is returned.
     */
    public boolean update(GestureImageView view, long ds) {
        float dx = this.velocityX * ((float) ds / 1000.0F);
        float dy = ((float) ds / 1000.0F) * this.velocityY;
        this.velocityX *= this.factor;
        this.velocityY *= this.factor;
        boolean hasEnded = Math.abs(this.velocityX) > this.threshold && Math.abs(this.velocityY) > this.threshold;
        if (this.listener != null) {
            this.listener.onMove(dx, dy);
            if (!hasEnded) {
                this.listener.onComplete();
            }
        }

        return hasEnded;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
