/*
 * Animates a progress bar and a progress text apart and back together. unfold fades the text in
 * while moving the text right and the bar left; fold fades the text out and returns both views to
 * offset 0.
 */
package com.solroria.zhixiaosong.dialog.entity;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

import asum.xframework.xanimation.utils.XSingleAnim;
import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;

import com.solroria.zhixiaosong.dialog.entity.designer.LoadingDialogLayoutDesigner;

public class LoadingDialogLayout extends XRelativeLayout<LoadingDialogLayoutDesigner> {
    public LoadingDialogLayout(Context context) {
        super(context);
    }

    public void unfold() {
        //展开
        startUploadDialogLayoutAnim(uiDesigner, true);
    }

    public void fold() {
        //收起
        startUploadDialogLayoutAnim(uiDesigner, false);
    }

    /**
     * Each branch starts three independent 300 ms animations: alpha and horizontal offset on the
     * text, and offset on the bar. All go to absolute targets, so repeated calls settle in the
     * same place.
     */
    public void startUploadDialogLayoutAnim(LoadingDialogLayoutDesigner uiDesigner, boolean show) {
        if (show) {
            new XSingleAnim().alpha(1).duration(300).start(uiDesigner.progressTextView);
            // The offset is 4.5% of uiDesigner.screenH, e.g. 86.4 px for a height of 1920. The
            // text and bar move in opposite directions, so they spread symmetrically.
            new XSingleAnim().translateX(uiDesigner.screenH * 0.045).duration(300).interpolators(new DecelerateInterpolator()).start(uiDesigner.progressTextView);
            new XSingleAnim().translateX(-uiDesigner.screenH * 0.045).duration(300).interpolators(new DecelerateInterpolator()).start(uiDesigner.circularProgressBar);
        } else {
            new XSingleAnim().alpha(0).duration(300).start(uiDesigner.progressTextView);
            new XSingleAnim().translateX(0).duration(300).interpolators(new DecelerateInterpolator()).start(uiDesigner.progressTextView);
            new XSingleAnim().translateX(0).duration(300).interpolators(new DecelerateInterpolator()).start(uiDesigner.circularProgressBar);
        }
    }
}
