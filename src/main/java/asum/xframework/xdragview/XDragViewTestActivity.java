/*
 * Demo screen for drag reordering. It loads a layout that holds a RecyclerView and fills a list
 * with the ten strings "0" to "9". It then hands the view, the TestRecylerView item class and the
 * list to DragTools. A callback set after initialize logs the two positions of each move, and
 * leaves click and swipe empty.
 */
package asum.xframework.xdragview;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import asum.xframework.R;
import asum.xframework.xdragview.tools.DragTools;
import asum.xframework.xrecyclerview.item.demo.TestRecylerView;

import java.util.ArrayList;

public class XDragViewTestActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<Object> data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xdragviewtest);
        recyclerView = (RecyclerView) findViewById(R.id.activity_xdragviewtest_recyclerview);
        // The layout manager is set before DragTools takes the view, because a RecyclerView lays
        // out no rows without one.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(i + "");
        }
        DragTools tools = new DragTools(recyclerView);
        tools.initialize(TestRecylerView.class, data, true, false);
        tools.setCallBack(new DragTools.DragToolsCallBack() {
            @Override
            public void onMove(ArrayList<?> data, int previousPosition, int targetPosition) {
                // Logs the old and new positions of a moved row under the XJW tag.
                Log.i("XJW", previousPosition + "和" + targetPosition + "交换");
            }

            @Override
            public void click(int position, Object data) {

            }

            @Override
            public void onSwiped(int position) {

            }
        });

    }
}
