/*
 * Shows swipeable images loaded by Glide with a position counter such as "3/5". initializeComplete
 * registers the tap and page listeners. showData stores the image count, which the page listener
 * reads, so showData must run before the user pages. A tap on the photo or outside it sends
 * CLICK_CLOSE_PIC_DIALOG.
 */
package com.solroria.zhixiaosong.dialog.entity;

import android.content.Context;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xphotoview.interfaces.PhotoLoaderCallBack;
import asum.xframework.xphotoview.interfaces.PhotoViewScaleCallBack;

import com.bumptech.glide.Glide;
import com.solroria.zhixiaosong.dialog.entity.designer.SeePicDialogLayoutDesigner;
import com.solroria.zhixiaosong.finalldata.UserActionEvent;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class SeePicDialogLayout extends XRelativeLayout<SeePicDialogLayoutDesigner> {
    public SeePicDialogLayout(Context context) {
        super(context);
    }

    /**
     * Number of URLs from the last showData call; it stays 0 until that call.
     */
    private int count;

    @Override
    public void initializeComplete() {
        super.initializeComplete();
        uiDesigner.photoView.setOnScaleChangeListener(new PhotoViewScaleCallBack() {
            @Override
            public void onMatrixChanged(int which, float scale, RectF rectF) {

            }

            @Override
            public void onPhotoTap(int which, View view, float x, float y) {
                sendVoluntary(view, 1809101644, UserActionEvent.CLICK_CLOSE_PIC_DIALOG, null);
            }

            @Override
            public void onOutSide() {
                // A tap outside the photo has no view to report, so null is passed as the source.
                sendVoluntary(null, 1809101644, UserActionEvent.CLICK_CLOSE_PIC_DIALOG, null);
            }
        });
        uiDesigner.photoView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of five images shows "3/5".
                uiDesigner.countTextView.setText((position + 1) + "/" + count);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void showData(ArrayList<String> urls, int xWhich) {
        count = urls.size();
        uiDesigner.photoView.showFromUrls(urls, new PhotoLoaderCallBack() {
            @Override
            public void pleaseLoadImageView(PhotoView photoView, String url) {
                // Glide fetches the given URL into the given PhotoView, using this layout's
                // context.
                Glide.with(getContext()).load(url).into(photoView);
            }
        }, false);
        uiDesigner.photoView.getViewPager().setCurrentItem(xWhich);
        // The counter is set directly because ViewPager does not call onPageSelected when xWhich
        // is already the current item, for example 0 on a new pager.
        uiDesigner.countTextView.setText((xWhich + 1) + "/" + count);
    }
}
