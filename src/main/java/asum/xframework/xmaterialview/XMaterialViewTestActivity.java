/*
 * Inflates a test screen and drives the ripple views with custom backgrounds, ripple colors and
 * click listeners that log. A view reads its ripple color only when a background is built, so each
 * color change here takes effect through the background setter that follows it.
 */
package asum.xframework.xmaterialview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xmaterialview.tools.XMViewConfig;
import asum.xframework.xmaterialview.view.MButton;
import asum.xframework.xmaterialview.view.MLinearLayout;
import asum.xframework.xmaterialview.view.MRelativeLayout;

public class XMaterialViewTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_xmaterialviewtest);
        MLinearLayout l = findViewById(R.id.material);
        // Built before the yellow assignment below, so this ripple uses whatever global color is
        // set at this point.
        l.setBackgroundColor(Color.BLUE);
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XLog.i("l click");
            }
        });
        // An empty listener still marks the view clickable, so it responds to presses.
        findViewById(R.id.drawable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        XMViewConfig.RIPPLE_COLOR=Color.YELLOW;
        MRelativeLayout r=findViewById(R.id.activity_xmaterialviewtest_relativelayout);
        // Rebuilt after the global color became yellow, so this ripple is yellow.
        r.setBackgroundResource(R.drawable.xmaterialview_buttonstyle_transparent);
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        MButton textView = findViewById(R.id.activity_xmaterialviewtest_textview);
        textView.setText("ceshi");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XLog.i("点击");
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                XLog.i("长按");
                // False leaves the long press unconsumed, so the click listener may also run on
                // release.
                return false;
            }
        });
        textView.setRippleColor(Color.GREEN);
        textView.setBackgroundColor(Color.BLUE);

    }
}
