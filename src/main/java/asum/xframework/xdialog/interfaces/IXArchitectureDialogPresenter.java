/*
 * Presenter contract for dialogs, with a hook that passes the presenter its starting values as
 * varargs.
 */
package asum.xframework.xdialog.interfaces;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;

public interface IXArchitectureDialogPresenter extends IXArchitectureBasePresenter {

    /**
     * 设置初始化数据
     */
    public void setInitializeData(Object... objects);

}
