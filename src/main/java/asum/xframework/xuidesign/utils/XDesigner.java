/*
 * Inflates or sets a layout on an Activity or ViewGroup, lists its views, then finds the owner's
 * designer class by reflection and runs it with this XDesigner. An Activity designer receives the
 * launching Intent; a ViewGroup designer receives the caller's params. getViewById searches only
 * the list built by a design call. Fields persist across calls, so once an Activity has been
 * designed its list is always the one searched.
 */
package asum.xframework.xuidesign.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xuidesign.interfaces.IUIDesigner;
import asum.xframework.xuidesign.vo.TViewVO;

/**
 *   @方法描述:  设计执行者：为Activity或ViewGroup加载布局，按命名规则找到设计方案
 *   （<所属类的包>.designer.<所属类名>Designer，取运行时的类）并执行
 */
public class XDesigner {
    private Context context;
    private Activity activity;
    private ViewGroup contentLayout;
    private ActivityViewList activityViewList;
    private LayoutViewList layoutViewList;

    /**
     * 设计Activity：设置布局，列出全部控件，再执行其设计方案
     *
     * @return 设计方案，没有设计方案类时为null
     */
    public IUIDesigner design(Activity activity, int layoutId) {
        this.activity = activity;
        this.context = activity;
        activity.setContentView(layoutId);
        activityViewList = new ActivityViewList(activity);
        // Views are listed before the designer is created and run, so lookups made during design
        // can find them.
        IUIDesigner uiDesigner = create(activity);
        if (uiDesigner != null) {
            uiDesigner.design(this, activity.getIntent());
        }
        return uiDesigner;
    }

    /**
     * 设计ViewGroup：layoutId为-1时不加载布局（控件由设计方案用代码创建）
     *
     * @param params 传给设计方案的参数
     * @return 设计方案，没有设计方案类时为null
     */
    public IUIDesigner design(ViewGroup group, int layoutId, Object... params) {
        this.contentLayout = group;
        this.context = group.getContext();
        // With -1 nothing is inflated and no layout list is built. On a new XDesigner, getViewById
        // then returns null for every id.
        if (layoutId != -1) {
            // Inflating with the group as root attaches the new views directly to it.
            LayoutInflater.from(context).inflate(layoutId, group);
            layoutViewList = new LayoutViewList(group);
        }
        IUIDesigner uiDesigner = create(group);
        if (uiDesigner != null) {
            uiDesigner.design(this, params);
        }
        return uiDesigner;
    }

    private IUIDesigner create(Object owner) {
        // getClass gives the runtime class, so a subclass maps to its own designer. For example,
        // com.a.MyItem maps to com.a.designer.MyItemDesigner.
        Class c = owner.getClass();
        try {
            return (IUIDesigner) Class.forName(c.getPackage().getName() + ".designer." + c.getSimpleName() + "Designer")
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 通过ID获取控件，只在设计时列出的控件中查找，找不到为null
     */
    public View getViewById(int id) {
        TViewVO viewVO = null;
        if (activityViewList != null) {
            viewVO = activityViewList.getViewById(id);
        } else if (layoutViewList != null) {
            viewVO = layoutViewList.getViewById(id);
        }
        return viewVO == null ? null : viewVO.getView();
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 被设计的ViewGroup，设计Activity时为null
     */
    public ViewGroup getContentLayout() {
        return contentLayout;
    }
}
