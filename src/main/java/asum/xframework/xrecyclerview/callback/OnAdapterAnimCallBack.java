/*
 * Supplies item animations, as ids or Animators from an item's root view.
 */
package asum.xframework.xrecyclerview.callback;

import android.animation.Animator;
import android.view.View;

public interface OnAdapterAnimCallBack {

    int[] fromXmls(View itemRootView);

    Animator[] fromAnimators(View itemRootView);

    boolean firstOnly();
}
