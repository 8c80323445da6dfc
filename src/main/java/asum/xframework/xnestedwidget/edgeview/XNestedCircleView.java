/*
 * Ring view that draws a pull-progress arc and, in loading mode, six spinning segments. Both share
 * one stroke Paint. The arc colour is kept in the color field, and drawLoadingArc swaps the paint
 * to loadingColor and back. On API levels below 21 nothing is drawn.
 */
package asum.xframework.xnestedwidget.edgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class XNestedCircleView extends View {

    private Paint paint;

    /**
     * Kept so the paint can be restored after the loading segments change its colour.
     */
    private int color = Color.BLACK;

    /**
     * Stays 0, fully transparent, until setLoadingColor is called.
     */
    private int loadingColor;

    private double schedule;

    private boolean loadingEnable;

    public XNestedCircleView(Context context) {
        super(context);
        init();
    }

    public XNestedCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

    }

    /**
     * Width also moves the arc inward by half its value, so the stroke stays inside the bounds.
     */
    public void setStrokeWidth(double width){
        paint.setStrokeWidth((float) width);
    }

    public void setTranColor(int color){
        this.color = color;
        paint.setColor(color);
    }

    public void setLoadingColor(int loadingColor){
        this.loadingColor = loadingColor;
    }

    /**
     * Invalidate redraws the ring with the new sweep.
     */
    public void setSchedule(double schedule){
        this.schedule = schedule;
        invalidate();
    }

    public void setLoadingEnable(boolean loadingEnable){
        this.loadingEnable = loadingEnable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing needs the API 21 drawArc overload that takes four float edges.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Inset by half the stroke so the stroke is not clipped. The sweep is schedule × 360
            // degrees, starting at 0, so 0.5 gives 180.
            canvas.drawArc(paint.getStrokeWidth() / 2f,
                    paint.getStrokeWidth() / 2f,
                    getMeasuredWidth() - paint.getStrokeWidth() / 2f
                    ,getMeasuredHeight() - paint.getStrokeWidth() / 2f
                    , 0, (float) (schedule * 360), false, paint);

            if (loadingEnable)
                drawLoadingArc(canvas);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void drawLoadingArc(Canvas canvas) {

        paint.setColor(loadingColor);

        /** 画6个均分的弧作为加载动画 **/
        for (int i = 0; i < 6; i++){

            // Segments start at 0, 60, up to 300 degrees and each spans 35, leaving 25-degree
            // gaps.
            canvas.drawArc(paint.getStrokeWidth() / 2f,
                    paint.getStrokeWidth() / 2f,
                    getMeasuredWidth() - paint.getStrokeWidth() / 2f
                    ,getMeasuredHeight() - paint.getStrokeWidth() / 2f
                    , 60 * i, 35f, false, paint);

        }

        // Restoring the colour keeps the next progress arc in the pull colour.
        paint.setColor(color);

    }

}
