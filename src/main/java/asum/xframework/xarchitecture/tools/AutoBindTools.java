/*
 * Walks a view tree and makes each presenter view it finds the child of one chosen parent
 * presenter, stopping at the first presenter on every branch so nested presenters keep their own
 * parents. The three public entry points differ only in how that parent is found, and
 * setAutoBind(false) makes all of them do nothing.
 */
package asum.xframework.xarchitecture.tools;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import asum.xframework.xarchitecture.baseactivity.XActivity;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xuidesign.utils.XDesigner;

/**
 * 描述：自动绑定。找出布局中最上层的presenter控件（不再深入其内部），把它们绑定到上级presenter
 */
public class AutoBindTools {
    private XDesigner designer;
    private boolean autoBind = true;

    public AutoBindTools(XDesigner designer) {
        this.designer = designer;
    }

    /**
     * 为false时不绑定
     */
    public void setAutoBind(boolean autoBind) {
        this.autoBind = autoBind;
    }

    /**
     * 上级为Activity的presenter
     */
    public void bindActivity(View view) {
        // Casts the designer's activity to XActivity, so any other Activity fails with
        // ClassCastException; the presenter must already exist.
        bind(view, ((XActivity) designer.getActivity()).getPresenter());
    }

    /**
     * 上级为被设计的ViewGroup
     */
    public void bindLayout(View view) {
        // The designer's content layout must itself be a presenter, or the cast throws.
        bind(view, (IXArchitectureBasePresenter) designer.getContentLayout());
    }

    /**
     * 没有设计者时，上级为view最近的presenter祖先
     */
    public void bindLayoutNoDesigner(View view) {
        ViewParent parent = view.getParent();
        // Climbs from the view's parent, so the view never counts as its own parent; with no
        // presenter ancestor nothing is bound.
        while (parent != null && !(parent instanceof IXArchitectureBasePresenter)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            bind(view, (IXArchitectureBasePresenter) parent);
        }
    }

    private void bind(View view, IXArchitectureBasePresenter parent) {
        if (!autoBind) {
            return;
        }
        // A presenter view is bound and its children are left alone; a plain ViewGroup is searched
        // child by child, and any other view is skipped; e.g. in LinearLayout holding
        // XRelativeLayout (with an XScrollView inside) and a Button, only the XRelativeLayout is
        // bound.
        if (view instanceof IXArchitectureBasePresenter) {
            parent.bindChild((IXArchitectureBasePresenter) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                bind(((ViewGroup) view).getChildAt(i), parent);
            }
        }
    }
}
