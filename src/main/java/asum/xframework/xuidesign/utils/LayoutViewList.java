/*
 * Snapshots the subtree rooted at a group's first child into a flat list that getViewById
 * searches; the list is built once, at construction.
 */
package asum.xframework.xuidesign.utils;

import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xuidesign.vo.TViewVO;

import java.util.ArrayList;

public class LayoutViewList {
    private ArrayList<TViewVO> views;

    public LayoutViewList(ViewGroup vg) {
        this.views = getAllChildViews(vg);
    }

    public ArrayList<TViewVO> getViews() {
        return this.views;
    }

    /**
     * 通过ID获取布局
     */
    public TViewVO getViewById(int id) {
        // Returns the first match in list order, which is post-order, so a descendant is found
        // before its ancestor when ids repeat; null when none matches.
        for (int i = 0; i < this.views.size(); i++) {
            if (this.views.get(i).getView().getId() == id) {
                return this.views.get(i);
            }
        }
        return null;
    }

    /**
     * 获取全部下级布局
     */
    public ArrayList<TViewVO> getAllChildViews(ViewGroup vg) {
        TViewVO viewVO = new TViewVO();
        // Only child 0 is walked; other children are ignored, and an empty group gives an empty
        // list.
        viewVO.setView(vg.getChildAt(0));
        return getAllChildViews(viewVO);
    }

    /**
     * 获取全部下级布局
     */
    private ArrayList<TViewVO> getAllChildViews(TViewVO viewVO) {
        ArrayList<TViewVO> allChildren = new ArrayList<>();
        if (viewVO.getView() instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) viewVO.getView();
            for (int i = 0; i < vp.getChildCount(); i++) {
                TViewVO tvo = new TViewVO();
                View viewchild = vp.getChildAt(i);
                tvo.setView(viewchild);
                // Descendants are added before their parent, unlike the pre-order walk over an
                // activity.
                allChildren.addAll(getAllChildViews(tvo));
            }
        }
        // The root child itself is included here, last in the list.
        if (viewVO.getView() != null)
            allChildren.add(viewVO);
        return allChildren;
    }
}
