package asum.xframework.xarchitecture.presenter.interfaces;

/**
 * 描述：作为presenter的ViewGroup：设置初始化数据和布局后，initialize执行设计方案
 */
public interface IXArchitectureViewGroupPresent extends IXArchitectureBasePresenter {
    //初始化数据，排在initialize的参数之后交给设计方案
    void setInitializeData(Object... objects);

    //设计方案加载的布局
    void setInflaterRes(int id);

    //执行设计方案，参数一般为x, y, w, h
    void initialize(double... params);

    //设计完成
    void initializeComplete();
}
