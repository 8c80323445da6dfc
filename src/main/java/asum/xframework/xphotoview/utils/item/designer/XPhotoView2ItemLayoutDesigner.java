/*
 * Builds one photo-viewer page inside a relative layout. A loading view sits under a subsampling,
 * zoomable target image view. design reads the page options and derives a padding. getWidgets
 * creates the loading widget that the loading type selects, plus the target view. setWidgets adds
 * both to the layout, sizes them and styles them. design must run before getWidgets, because
 * getWidgets branches on loadingType. setWidgets uses only the widgets that getWidgets created, so
 * exactly one of progressBar or previewImageView is non-null.
 */
package asum.xframework.xphotoview.utils.item.designer;

import android.widget.ImageView;
import android.widget.ProgressBar;

import asum.xframework.tools.ScreenSizeTools;
import asum.xframework.xarchitecture.baseview.XImageView;
import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xlayoutparam.utils.XPxArea;
import asum.xframework.xphotoview.enums.LoadingType;
import asum.xframework.xuidesign.utils.BaseLayoutDesigner;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

/**
 * <pre>
 *     detail :
 *              布局预览
 *              布局框架：
 *                   --设计布局参数
 *                   --预览框（加载显示）
 *                   --图片框（目标框）
 *                   --加载框（加载图标）
 * </pre>
 */

public class XPhotoView2ItemLayoutDesigner extends BaseLayoutDesigner
{
    /**
     * Root container, taken from the designer's content layout.
     */
    public XRelativeLayout           layout;
    /**
     * Created only when the loading type is not PROGRESS; otherwise it stays null.
     */
    public XImageView                previewImageView;
    /**
     * The full image; it is added last so it draws above the loading view.
     */
    public SubsamplingScaleImageView targetImageView;
    /**
     * Created only for LoadingType.PROGRESS; otherwise it stays null.
     */
    public ProgressBar               progressBar;
    private LoadingType loadingType;
    private int         progressColor;
    public  int         failRes;

    @Override
    public void design(Object... args)
    {
        super.design(args);
        loadingType = (LoadingType) args[0];
        failRes = (int) args[1];
        progressColor = (int) args[2];
        // Two percent of screen width, truncated; a 1080 px width gives 21 (from 21.6).
        padding = (int) (ScreenSizeTools.getW(context) * 0.02);
        // A color of 0 means none was given, so opaque white is used instead.
        if (progressColor == 0)
        {
            progressColor = 0xFFFFFFFF;
        }
    }

    @Override
    protected void getWidgets()
    {
        //父类（最大框架）：相对布局
        layout = (XRelativeLayout) designer.getContentLayout();
        //位图加载框（加载图）：图片控件 圆形加载控件
        if (loadingType == LoadingType.PROGRESS)
        {
            progressBar = new ProgressBar(context);
        }
        else
        {
            previewImageView = new XImageView(context);
        }
        //目标位图框（待加载图）：加载框架
        targetImageView = new SubsamplingScaleImageView(context);
    }

    @Override
    protected void setWidgets()
    {
        //-大框架
        //--加载框的控件放置和约束
        //--目标影像框的控件放置和约束
        if (loadingType == LoadingType.PROGRESS) initializeProgressBar();
        else initializePreviewImageView();
        // Added after the loading view, so in the relative layout it paints over the spinner or
        // preview.
        layout.addView(targetImageView);
        // Zoom is capped at three times.
        targetImageView.setMaxScale(3.0f);
        targetImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        new XPxArea(targetImageView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE);
    }

    private void initializeProgressBar()
    {
        layout.addView(progressBar);
        //-加载框
        //--加载框的控件放置和约束
        progressBar.setIndeterminateDrawable(new CircularProgressDrawable.Builder(context)
                .sweepSpeed(1.0f)
                .color(progressColor)
                .strokeWidth(padding / 4)
                .minSweepAngle(10)
                .maxSweepAngle(300)
                .style(CircularProgressDrawable.Style.ROUNDED)
                .build());
        // Height is 5.5% of screen height, so 1920 px gives about 105.6.
        new XPxArea(progressBar).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, 0.055 * screenH);
    }

    //--预览框的控件放置和约束
    private void initializePreviewImageView()
    {
        layout.addView(previewImageView);
        // The preview is shrunk to fit if needed, never enlarged or cropped.
        previewImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        new XPxArea(previewImageView).set(Integer.MAX_VALUE - 3, Integer.MAX_VALUE - 3, Integer.MAX_VALUE, Integer.MAX_VALUE - 1);
    }
}
