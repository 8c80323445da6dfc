/*
 * Pairs a TabLayout with a ViewPager inside one RelativeLayout and keeps tab selection, pager page
 * and tab colours in step. Calls must follow this order: initialize creates both widgets, setColor
 * optionally sets colours, then showData sets the adapter, installs the custom tab views and the
 * selection listener, and binds tab and page presenters through XArchitectureTools. After that the
 * listener drives everything: selecting a tab recolours it or calls select on its view, reports
 * the index to XTabLayoutCallBack and moves the pager. setSelect and getSelect change and read
 * that shared selection.
 */
package asum.xframework.xtablayout.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureViewGroupPresent;
import asum.xframework.xarchitecture.tools.XArchitectureTools;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.ArrayList;
import java.util.Map;

/**
 * 内置ViewPager的TabLayout
 */

public class XTabLayout extends RelativeLayout implements IXArchitectureViewGroupPresent {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private XTabLayoutCallBack callBack;
    private Context context;
    private XArchitectureTools tools;
    /**
     * Indicator colour; read only in showData, so a change after that call has no visible effect.
     */
    private int blockColor;
    /**
     * Text colour of unselected TextView tabs, read each time the listener fires.
     */
    private int norColor;
    private int selectColor;

    public XTabLayout(Context context) {
        super(context);
        this.context = context;
    }

    public XTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    @Deprecated
    public void setInitializeData(Object... objects) {

    }

    @Override
    public void initialize(double... params) {
        // Creates the tools and both widgets; every other method uses them, so this must run
        // before anything else.
        tools = new XArchitectureTools(this);
        viewPager = new ViewPager(context);
        tabLayout = new TabLayout(context);
        // The pager is added before the tab strip so the strip is drawn above it; neither gets
        // layout params here.
        addView(viewPager);
        addView(tabLayout);
        // All three colours start as red until setColor replaces them.
        blockColor = Color.RED;
        norColor = Color.RED;
        selectColor = Color.RED;
        initializeComplete();
    }

    private void addListener(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The callback gets the tab index, which is also the page index the pager moves to
                // below.
                if (callBack != null)
                    callBack.tabChange(tab.getPosition());
                if (tab.getCustomView() instanceof TextView)
                    ((TextView)tab.getCustomView()).setTextColor(selectColor);
                else if (tab.getCustomView() instanceof BaseTabItemLayout)
                    ((BaseTabItemLayout)tab.getCustomView()).select(true);

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView){
                    ((TextView)tab.getCustomView()).setTextColor(norColor);
                }else if (tab.getCustomView() instanceof BaseTabItemLayout)
                    ((BaseTabItemLayout)tab.getCustomView()).select(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a TextView tab only reapplies the selected colour, while a
                // BaseTabItemLayout gets reSelect instead of select; callBack is not told.
                if (tab.getCustomView() instanceof TextView)
                    ((TextView)tab.getCustomView()).setTextColor(selectColor);
                else if (tab.getCustomView() instanceof BaseTabItemLayout)
                    ((BaseTabItemLayout)tab.getCustomView()).reSelect();
            }
        });
    }

    /**
     * Call before showData: blockColor and the first text colours are applied there, while
     * norColor and selectColor are read again by the listener later.
     */
    public void setColor(int blockColor, int norColor, int selectColor){
        setBlockColor(blockColor);
        setNorColor(norColor);
        setSelectColor(selectColor);
    }

    private void setBlockColor(int blockColor){
        this.blockColor = blockColor;
    }

    private void setNorColor(int norColor){
        this.norColor = norColor;
    }

    private void setSelectColor(int selectColor){
        this.selectColor = selectColor;
    }

    public void showData(ArrayList<View> tabs, ArrayList<View> pages){
        // setupWithViewPager makes one tab per page, so tabs must not have more entries than
        // pages, or getTabAt returns null in the loop below.
        viewPager.setAdapter(new ViewPagerAdapter(pages));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(blockColor);
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0;i < tabs.size();i++){
            tabLayout.getTabAt(i).setCustomView(tabs.get(i));
            ((View)tabLayout.getTabAt(i).getCustomView().getParent()).setPadding(0, 0, 0, 0);
            // Each tab view's id becomes its index, 0 for the first tab.
            tabs.get(i).setId(i);
            if (tabs.get(i) instanceof BaseTabItemLayout){
                // Tab views of this type are bound as child presenters of this layout.
                bindChild((BaseTabItemLayout)tabs.get(i));
                if (i == 0)
                    ((BaseTabItemLayout)tabs.get(i)).select(true);
                else
                    ((BaseTabItemLayout)tabs.get(i)).select(false);
                ((BaseTabItemLayout)tabs.get(i)).addToTabComplete((View)tabs.get(i).getParent());
            }else if (tabs.get(i) instanceof TextView)
                // Text tabs start in the colours set by setColor, the first one selected.
                ((TextView)tabs.get(i)).setTextColor(i == 0 ? selectColor : norColor);
        }

        // The listener is added only after the initial tab states are set, so setting them fires
        // no callback.
        addListener();

        // If tab 0 is already selected at this point, the listener sees a reselect, and callBack
        // is not called for it.
        tabLayout.getTabAt(0).select();
        // Pages that are presenters are bound too; other page views are left as they are.
        if (pages != null){
            for (int i = 0;i < pages.size();i++){
                if (pages.get(i) instanceof IXArchitectureBasePresenter)
                    bindChild((IXArchitectureBasePresenter)pages.get(i));
            }
        }
    }

    //获取TabLayout
    public TabLayout getTabLayout(){
        return tabLayout;
    }

    //获取ViewPager
    public ViewPager getViewPager(){
        return viewPager;
    }

    //设置选中项
    public void setSelect(int position){
        // Positions at or beyond the tab count are ignored; with 3 tabs, setSelect(3) does
        // nothing.
        if (tabLayout.getTabCount() > position){
            // A change of tab is reported by the listener; here only a tab already selected is.
            boolean changed = tabLayout.getSelectedTabPosition() != position;
            tabLayout.getTabAt(position).select();
            if (callBack != null && !changed)
                callBack.tabChange(position);
        }
    }

    //获取选中项
    public int getSelect(){
        // Reads the pager, which onTabSelected keeps in line with the selected tab.
        return viewPager.getCurrentItem();
    }

    @Override
    @Deprecated
    public void setUIDesigner(@NonNull IUIDesigner iuiDesigner) {

    }

    @Override
    public void initializeComplete() {

    }

    @Override
    public boolean responseXRecyclerView(@NonNull XRecyclerView xRecyclerView, int id, int code,
                                         Map<String, Object> map) {

        return true;
    }

    @Override
    public boolean responseNavigationBar(@NonNull XNavigationBar xNavigationBar, int id, int code,
                                         Map<String, Object> map) {

        return true;
    }

    @Override
    public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {

        return true;
    }

    @Override
    @Deprecated
    public void setInflaterRes(int id) {

    }

    @Override
    public void bindChild(@NonNull View childView, int code) {
        bindChild(childView, code, -1);
    }

    @Override
    public void bindChild(@NonNull View childView, int code, int voluntaryId) {
        tools.bindChild(childView, code, voluntaryId);
    }

    @Override
    public void bindChild(@NonNull IXArchitectureBasePresenter present) {
        tools.bindChild(present);
    }

    @Override
    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
        tools.sendVoluntary(childView, code, voluntaryId, map);
    }

    @Override
    public void setParentPresent(@NonNull IXArchitectureBasePresenter present) {
        tools.setParentPresenter(present);
    }

    @Override
    public XArchitectureTools getTools() {
        return tools;
    }

    /**
     * May be set at any time, since the listener checks for null on each selection.
     */
    public void setCallBack(XTabLayoutCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * 当XTabLayout切换时进行切换回调处理
     */
    public interface XTabLayoutCallBack{
        /**
         * code is the index of the newly selected tab.
         */
        public void tabChange(int code);
    }
}
