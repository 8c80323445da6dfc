/*
 * Holds XSingleAnim objects in insertion order and starts each on the same view in one pass, so
 * all of them share that view's stop marker.
 */
package asum.xframework.xanimation.utils;

import android.view.View;

import java.util.ArrayList;

/**
 * 描述：动画组，start时组内的XSingleAnim在同一个view上同时开始
 */
public class XAnimGroup {
    private ArrayList<XSingleAnim> anims = new ArrayList<>();

    public XAnimGroup add(XSingleAnim anim) {
        anims.add(anim);
        return this;
    }

    public void start(View view) {
        for (XSingleAnim anim : anims) {
            anim.start(view);
        }
    }
}
