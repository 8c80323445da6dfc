/*
 * Demo activity that fills an XRecyclerView with the integers 0 to 39 and rendered through
 * TestRecylerView items. Pull-down refresh is on and pull-up is off. It logs vertical scroll
 * deltas and scroll-state changes, then uses the list as the whole screen.
 */
package asum.xframework.xrecyclerview;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import asum.xframework.tools.XLog;
import asum.xframework.xrecyclerview.callback.OnScrolledCallBack;
import asum.xframework.xrecyclerview.item.demo.TestRecylerView;
import asum.xframework.xrecyclerview.recycleview.XRecyclerView;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 描述：测试该库；
 * </pre>
 */

public class RecyelerViewTestActivity extends Activity
{
    private XRecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Turns on XLog output so the state log in onScrollStateChanged can print.
        XLog.isPrint = true;
        // Raw list of boxed Integers, 0 through 39, used as item data.
        ArrayList list = new ArrayList();
        for (int i = 0; i < 40; i++)
        {
            list.add(i);
        }
        recyclerView = new XRecyclerView(this);
        recyclerView.setPullDownRefreshEnable(true);
        recyclerView.setPullUpRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemClass(TestRecylerView.class);
        recyclerView.setSpace(25.0);
        // All configuration setters run before initialize, and showData comes after it.
        recyclerView.initialize();
        recyclerView.showData(list);
        recyclerView.setScrolledCallBack(new OnScrolledCallBack()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Uses the platform Log directly; positive dy means the content scrolled toward
                // later items.
                Log.i("XJW", "dy:" + dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                XLog.i("状态：" + newState);
            }
        });
        // The recycler view becomes the activity's entire content view.
        setContentView(recyclerView);
    }
}
