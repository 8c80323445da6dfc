/*
 * One page that shows a single image in the designer's targetImageView, from a resource id, a url
 * or a bitmap. Clicks and long clicks go to an optional callback. A url is downloaded to a file
 * with Glide, and that file is passed to the image view as a uri. A failed download shows the
 * designer's failRes image instead. Listeners are attached in initializeComplete, so
 * targetImageView must already exist by then.
 */
package asum.xframework.xphotoview.utils.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xphotoview.utils.item.designer.XPhotoView2ItemLayoutDesigner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;

/**
 * One page; it keeps the source it last showed in the public url, resId or bitmap field, and
 * clears the other two.
 */
public class XPhotoView2ItemLayout extends XRelativeLayout<XPhotoView2ItemLayoutDesigner>
{
    /**
     * Used only to start Glide requests.
     */
    private Context context;
    public String url;
    public int resId;
    public Bitmap bitmap;
    private XPhotoView2ItemLayoutCallBack callBack;

    public XPhotoView2ItemLayout(Context baseActivity)
    {
        super(baseActivity);
        context=baseActivity;
    }

    @Override
    public void initializeComplete()
    {
        super.initializeComplete();
        addListener();
    }

    private void addListener()
    {
        uiDesigner.targetImageView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The callback is optional, so clicks that come before setCallBack are ignored.
                if(callBack!=null)
                    callBack.click(XPhotoView2ItemLayout.this);
            }
        });
        uiDesigner.targetImageView.setOnLongClickListener(new OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if(callBack!=null)
                    callBack.longClick(XPhotoView2ItemLayout.this);
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a normal click when the finger lifts.
                return false;
            }
        });
    }

    public void showData(int resId)
    {
        this.resId=resId;
        this.url=null;
        this.bitmap=null;
        uiDesigner.targetImageView.setImage(ImageSource.resource(resId));
    }

    public void showData(String url)
    {
        this.url=url;
        // A resId of 0 marks that no resource is shown.
        this.resId=0;
        this.bitmap=null;
        // The download is asynchronous, so showData can be called again before it finishes; both
        // handlers compare against the current url field.
        Glide.with(context)
                .load(url)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // A download this page started for an earlier url no longer shows.
                        if(TextUtils.equals(url, XPhotoView2ItemLayout.this.url))
                            uiDesigner.targetImageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The failure path uses the same guard as success. Example: showData("a")
                        // then showData("b"); if "a" fails later, TextUtils.equals("a","b") is
                        // false and the fail image is not shown. It is also false if the page has
                        // since switched to a resId, since url is then null.
                        if(TextUtils.equals(url, XPhotoView2ItemLayout.this.url))
                            uiDesigner.targetImageView.setImage(ImageSource.resource(uiDesigner.failRes));
                        // Glide may report a failure with no exception.
                        if(e!=null)
                            e.printStackTrace();
                    }
                });
    }

    public void showData(Bitmap bitmap)
    {
        this.resId=0;
        this.url=null;
        this.bitmap=bitmap;
        uiDesigner.targetImageView.setImage(ImageSource.bitmap(bitmap));
    }

    public void setCallBack(XPhotoView2ItemLayoutCallBack callBack)
    {
        this.callBack=callBack;
    }

    /**
     * Both methods get the page itself, so the receiver can read its url, resId or bitmap to tell
     * which image was touched.
     */
    public interface XPhotoView2ItemLayoutCallBack
    {
        void click(XPhotoView2ItemLayout photoView2ItemLayout);
        void longClick(XPhotoView2ItemLayout photoView2ItemLayout);
    }
}
