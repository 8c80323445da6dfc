/*
 * Contract for the writers that XBaseArea picks. setDp, setDiv and setPx each take values in one
 * unit, the analyse hooks work on the shared x, y, w and h fields, and setXywh applies them to the
 * view.
 */
package asum.xframework.xlayoutparam.utils.hiden;

import android.content.Context;
import android.view.View;

/**
 * 描述：布局参数写入者的基类，x、y、w、h先按单位类型换算，再写入控件
 */
public abstract class XBaseLayoutParams {
    protected Context context;
    protected View view;
    protected int x, y, w, h;

    public XBaseLayoutParams(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public abstract void setDp(int x, int y, int w, int h);

    public abstract void setDiv(int x, int y, int w, int h);

    public abstract void setPx(int x, int y, int w, int h);

    protected abstract void analyseXywhFromType(int type);

    protected abstract void analyseW(int type);

    protected abstract void analyseH(int type);

    protected abstract void analyseX(int type);

    protected abstract void analyseY(int type);

    protected abstract void setXywh();
}
