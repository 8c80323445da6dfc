/*
 * Test screen that does nothing but show the activity_xtimepickertest layout; it keeps no state.
 */
package asum.xframework.xtimepicker;

import android.app.Activity;
import android.os.Bundle;

import asum.xframework.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xtimepickertest);
    }
}
