/*
 * Curve choices for EasingInterpolator; CIRC_OUT is the only one.
 */
package asum.xframework.xnestedwidget.interpolator;

/**
 * 描述：EasingInterpolator的缓动曲线
 */
public enum Ease {
    CIRC_OUT //圆弧缓出
}
