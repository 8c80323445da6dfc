/*
 * Snapshots every view under an activity's decor view into a flat list that getViewById searches;
 * the list is built only in the constructor and getViews returns that same list.
 */
package asum.xframework.xuidesign.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xuidesign.vo.TViewVO;

import java.util.ArrayList;

public class ActivityViewList {
    private ArrayList<TViewVO> views;

    public ActivityViewList(Activity activity){
        this.views = getAllChildViews(activity);
    }

    public ArrayList<TViewVO> getViews(){
        return this.views;
    }

    /**
     * 通过ID获取布局
     */
    public TViewVO getViewById(int id){
        // Returns the first match in depth-first order, or null when no view has the id.
        for (int i= 0;i<this.views.size();i++){
            if (this.views.get(i).getView().getId() == id){
                return this.views.get(i);
            }
        }
        return null;
    }

    /**
     * 获取全部下级布局
     */
    public ArrayList<TViewVO> getAllChildViews(Activity activity) {
        // The decor view itself is never added; only its descendants are.
        TViewVO viewVO = new TViewVO();
        viewVO.setView(activity.getWindow().getDecorView());
        return getAllChildViews(viewVO);
    }

    /**
     * 获取全部下级布局
     */
    private ArrayList<TViewVO>  getAllChildViews(TViewVO viewVO) {
        ArrayList<TViewVO> allChildren = new ArrayList<>();
        if (viewVO.getView() instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) viewVO.getView();
            for (int i = 0; i < vp.getChildCount(); i++) {
                TViewVO tvo = new TViewVO();
                View viewchild = vp.getChildAt(i);
                tvo.setView(viewchild);
                // Each child is added before its own descendants, giving pre-order.
                allChildren.add(tvo);
                allChildren.addAll(getAllChildViews(tvo));
            }
        }
        return allChildren;
    }
}
