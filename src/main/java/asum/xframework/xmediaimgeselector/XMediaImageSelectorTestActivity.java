/*
 * Demonstrates the picker. At startup it asks for external-storage write permission. One button
 * then picks from the gallery and the other takes a photo, and either result URI is shown in the
 * image view. Both buttons drive one XPictureSelector, whose launch methods start another
 * activity. Results reach the callbacks only because onActivityResult forwards every request code
 * to disposeResult.
 */
package asum.xframework.xmediaimgeselector;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xmediaimgeselector.selecter.XPictureSelector;
import asum.xframework.xmediaimgeselector.selecter.XPictureSelectorCallBack;
import asum.xframework.xmediaimgeselector.tools.PermissionTools;

public class XMediaImageSelectorTestActivity extends Activity {

    private ImageView imageView;
    private XPictureSelector selector;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_xmediaimageselectortest);

        imageView = (ImageView) findViewById(R.id.activity_xmediaimageselectortest_imageview);

        // One selector serves both buttons, so each click sets the cache path, ratio and crop flag
        // again before launching instead of relying on what the previous click left behind.
        selector = new XPictureSelector(XMediaImageSelectorTestActivity.this);
        // 申请权限
        PermissionTools permissionTools = new PermissionTools();

        // The callback is null, so nothing is reported back whether the user grants or denies; the
        // request is only issued.
        permissionTools.check(XMediaImageSelectorTestActivity.this, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        findViewById(R.id.activity_xmediaimageselectortest_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // 从相册选择图片
                selector.cachePath(null).proportion(2,1).needCrop(false)
                        .fromPicture(new XPictureSelectorCallBack() {
                            @Override
                            public void complete(boolean success, Uri path)
                            {
                                // needCrop is false, so the 2:1 ratio goes unused and this runs
                                // straight after the gallery pick with the file URI resolved from
                                // the picked item.
                                XLog.i("是否成功：" + success + "：" + path);
                                imageView.setImageURI(path);
                            }
                        });
            }
        });

        findViewById(R.id.activity_xmediaimageselectortest_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // 从相机拍照选择图片
                selector.cachePath(null).proportion(1,2).needCrop(false)
                        .fromCamera(new XPictureSelectorCallBack() {
                            @Override
                            public void complete(boolean success, Uri path)
                            {
                                // Without cropping, this receives the FileProvider URI that was
                                // handed to the camera as its output target.
                                XLog.i("是否成功：" + success + "：" + path);
                                imageView.setImageURI(path);
                            }
                        });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the selector, which ignores request codes it did not issue; without
        // this call neither callback ever runs.
        selector.disposeResult(requestCode, resultCode, data);
    }
}
