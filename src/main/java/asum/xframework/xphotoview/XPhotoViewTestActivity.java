/*
 * A demo screen that inflates a layout holding an XPhotoView2 and sets its loading style, progress
 * colour and failure image. It calls initialize, installs click and long-click callbacks that only
 * log, and then shows five remote images by url. Every setting is applied to the view before any
 * image source is handed over.
 */
package asum.xframework.xphotoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xphotoview.enums.LoadingType;
import asum.xframework.xphotoview.utils.XPhotoView2;
import asum.xframework.xphotoview.utils.item.XPhotoView2ItemLayout;

import java.util.ArrayList;

public class XPhotoViewTestActivity extends Activity {

    //////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xphotoviewtest);
        XPhotoView2 xPhotoView2 = (XPhotoView2) findViewById(R.id.activity_xphotoviewtest_xphotoview);
        // Progress-style loading, blue indicator and fallback image are all set before initialize
        // and before showFromUrls, so the pages are created with these values.
        xPhotoView2.setLoadingType(LoadingType.PROGRESS);
        xPhotoView2.setProgressBarColor(Color.BLUE);
        // The bundled test drawable doubles as the image shown when a page fails to load.
        xPhotoView2.setLoadFailRes(R.drawable.xphotoview_test);
        xPhotoView2.initialize(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Both callbacks only write a log line, so taps and long presses have no other effect on
        // this screen.
        xPhotoView2.setCallBack(new XPhotoView2.XPhotoView2CallBack() {
            @Override
            public void click(XPhotoView2ItemLayout xPhotoView2ItemLayout) {
                XLog.i("click");
            }

            @Override
            public void longClick(XPhotoView2ItemLayout xPhotoView2ItemLayout) {
                XLog.i("long click");
            }
        });

        ArrayList<Integer> ls = new ArrayList<Integer>();
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);
        ls.add(R.drawable.xphotoview_test);

        ArrayList<String> urls = new ArrayList<String>();
        urls.add("http://ww4.sinaimg.cn/bmiddle/406ef017jw1e9ltu77yduj20c82fstgt.jpg");
        urls.add("http://n.sinaimg.cn/auto/transform/20160316/AgOL-fxqhmve9261797.jpg");
        urls.add("http://upload.cheaa.com/2017/0927/1506499646644.jpg");
        urls.add("http://img.hexun.com/2010-11-17/125657815.jpg");
        urls.add("http://img.yanj.cn/store/goods/5967/5967_1483a47c2e77617becd6130b2ae2eab5.jpg");

        // Only the url list reaches the view; its five entries are the images displayed.
        xPhotoView2.showFromUrls(urls);
    }
}
