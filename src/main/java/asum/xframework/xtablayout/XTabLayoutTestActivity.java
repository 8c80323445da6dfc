/*
 * Test screen that does nothing but show the activity_xtablayouttest layout; it holds no logic of
 * its own.
 */
package asum.xframework.xtablayout;

import android.app.Activity;
import android.os.Bundle;

import asum.xframework.R;

public class XTabLayoutTestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xtablayouttest);
    }
}
