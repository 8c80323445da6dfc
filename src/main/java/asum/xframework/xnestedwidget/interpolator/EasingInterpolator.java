/*
 * Maps animation progress through the chosen Ease; anything other than CIRC_OUT, including null,
 * passes the input through unchanged.
 */
package asum.xframework.xnestedwidget.interpolator;

import android.view.animation.Interpolator;

/**
 * 描述：按Ease曲线的插值器
 */
public class EasingInterpolator implements Interpolator {
    private Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        if (ease == Ease.CIRC_OUT) {
            // √(1-(t-1)²)：起步快，越近终点越慢
            return (float) Math.sqrt(1 - (input - 1) * (input - 1));
        }
        return input;
    }
}
