/*
 * Builds one ObjectAnimator that moves several view properties together: each property setter adds
 * a PropertyValuesHolder, the other setters store timing and hooks, and start(view) turns them
 * into an animator. So that view.clearAnimation() can stop running animators, start first puts a
 * shared marker Animation on the view, and on each frame the animator checks that the marker is
 * still there.
 */
package asum.xframework.xanimation.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import asum.xframework.xanimation.callback.OnXAnimCallBack;

import java.util.ArrayList;

/**
 * 描述：单个属性动画。alpha、translateX、translateY、rotate、scaleX、scaleY给出属性依次经过的值
 * （只给一个值时从当前值开始），设置的属性同时变化，动画结束后停在最后的值；delay、duration（默认300毫秒）、
 * interpolators、callBack可链式设置，start(view)开始。view.clearAnimation()停止这个view上的全部XSingleAnim
 */
public class XSingleAnim {
    /**
     * One holder per property call, in call order; all go to the same animator, so they share
     * delay, duration and interpolator.
     */
    private ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
    /**
     * Start delay in milliseconds, 0 unless set.
     */
    private int delay;
    private int duration = 300;
    /**
     * Null keeps the animator's default interpolator.
     */
    private Interpolator interpolator;
    private OnXAnimCallBack callBack;

    public XSingleAnim alpha(double... values) {
        return add(View.ALPHA, values);
    }

    public XSingleAnim translateX(double... values) {
        return add(View.TRANSLATION_X, values);
    }

    public XSingleAnim translateY(double... values) {
        return add(View.TRANSLATION_Y, values);
    }

    public XSingleAnim rotate(double... values) {
        return add(View.ROTATION, values);
    }

    public XSingleAnim scaleX(double... values) {
        return add(View.SCALE_X, values);
    }

    public XSingleAnim scaleY(double... values) {
        return add(View.SCALE_Y, values);
    }

    public XSingleAnim delay(int delay) {
        this.delay = delay;
        return this;
    }

    public XSingleAnim duration(int duration) {
        this.duration = duration;
        return this;
    }

    public XSingleAnim interpolators(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public XSingleAnim callBack(OnXAnimCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * PropertyValuesHolder.ofFloat takes floats, so each double is narrowed; e.g. alpha(0, 1)
     * becomes an ALPHA holder from 0f to 1f.
     */
    private XSingleAnim add(Property<View, Float> property, double[] values) {
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = (float) values[i];
        }
        holders.add(PropertyValuesHolder.ofFloat(property, floats));
        return this;
    }

    public void start(final View view) {
        // The marker is fetched before the animator starts, so each frame can compare the view's
        // current Animation with this exact object.
        final Animation mark = mark(view);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, holders.toArray(new PropertyValuesHolder[0]));
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        // Once clearAnimation() or another setAnimation() has replaced the marker, the animator
        // cancels itself at its next frame; cancel() also fires onAnimationEnd, so a stopped
        // animation still reaches callBack.end().
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // clearAnimation()已把标记从view上移走
                if (view.getAnimation() != mark) {
                    animation.cancel();
                }
            }
        });
        // Without a callback no listener is attached, so neither hook runs.
        if (callBack != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    callBack.start();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    callBack.end();
                }
            });
        }
        animator.start();
    }

    /**
     * view上的XSingleAnim共用一个不改变显示的标记动画（fillAfter使它结束后仍留在view上），直到clearAnimation()
     */
    private static Animation mark(View view) {
        // Reuses a marker already on the view, so every XSingleAnim started on it, including each
        // one in an XAnimGroup, watches the same marker and one clearAnimation() stops them all.
        if (view.getAnimation() instanceof Mark) {
            return view.getAnimation();
        }
        // Any other Animation already on the view is replaced by the new marker.
        Animation mark = new Mark();
        // Without fillAfter the view could drop the marker when this no-op animation ends, and
        // every animator watching it would then cancel itself.
        mark.setFillAfter(true);
        view.setAnimation(mark);
        return mark;
    }

    /**
     * Empty Animation subclass: it applies no transformation, and its own type lets mark() tell
     * its marker apart from other animations.
     */
    private static class Mark extends Animation {
    }
}
