/*
 * One instance per presenter node: it turns child clicks into events, passes each event first to
 * its owner's response method and then to the parent presenter, and merges initialize parameters
 * with stored data. The parent link set through setParentPresenter is the only state that changes
 * after construction.
 */
package asum.xframework.xarchitecture.tools;

import android.view.View;

import asum.xframework.xarchitecture.presenter.interfaces.IXArchitectureBasePresenter;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;
import asum.xframework.xtopbar.utils.XNavigationBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：presenter的事件工具。事件先由所属者响应（XNavigationBar的左右按钮发出的交给responseNavigationBar，
 * XRecyclerView发出的交给responseXRecyclerView，其他（包括点击导航栏本身，voluntaryId为-1）交给responseChildView），
 * 返回true时交给上级presenter
 */
public class XArchitectureTools {
    private IXArchitectureBasePresenter owner;
    /**
     * Null until setParentPresenter; while null, events end at the owner.
     */
    private IXArchitectureBasePresenter parent;

    public XArchitectureTools(IXArchitectureBasePresenter owner) {
        this.owner = owner;
    }

    /**
     * 点击childView时发出事件（会替换childView原有的点击监听）
     */
    public void bindChild(View childView, final int code, final int voluntaryId) {
        // The listener sends the clicked view, so the source view decides which response method is
        // used.
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVoluntary(v, code, voluntaryId, null);
            }
        });
    }

    /**
     * Only the child's parent link changes; this node keeps no list of its children.
     */
    public void bindChild(IXArchitectureBasePresenter present) {
        present.setParentPresent(owner);
    }

    public void sendVoluntary(View childView, int code, int voluntaryId, Map<String, Object> map) {
        // Replacing null here means the owner and every parent receive the same map, so values one
        // node puts in it are seen by the next.
        if (map == null) {
            map = new HashMap<>();
        }
        // The parent's sendVoluntary runs its own owner's response and climbs further, so an event
        // rises until a node returns false or has no parent.
        if (response(childView, code, voluntaryId, map) && parent != null) {
            parent.sendVoluntary(childView, code, voluntaryId, map);
        }
    }

    private boolean response(View childView, int code, int voluntaryId, Map<String, Object> map) {
        // voluntaryId -1, which bindChild(view, code) uses, sends a navigation bar to
        // responseChildView like any other view.
        if (childView instanceof XNavigationBar && voluntaryId != -1) {
            // The response methods receive code in their id parameter and voluntaryId in their
            // code parameter; e.g. bindChild(v, 7, 2) arrives as id 7, code 2.
            return owner.responseNavigationBar((XNavigationBar) childView, code, voluntaryId, map);
        } else if (childView instanceof XRecyclerView) {
            return owner.responseXRecyclerView((XRecyclerView) childView, code, voluntaryId, map);
        }
        return owner.responseChildView(childView, code, voluntaryId, map);
    }

    public void setParentPresenter(IXArchitectureBasePresenter present) {
        parent = present;
    }

    /**
     * 合并initialize的参数和初始化数据：params在前（Double），data在后，任一为null按空处理
     */
    public static Object[] merge(double[] params, Object[] data) {
        // Example: params {1, 2} and data {"x"} give {1.0, 2.0, "x"}, with each param autoboxed to
        // Double.
        int p = (params == null) ? 0 : params.length;
        Object[] objects = new Object[p + ((data == null) ? 0 : data.length)];
        for (int i = 0; i < p; i++) {
            objects[i] = params[i];
        }
        // Data fills the slots after the params, shifted back by p.
        for (int i = p; i < objects.length; i++) {
            objects[i] = data[i - p];
        }
        return objects;
    }
}
