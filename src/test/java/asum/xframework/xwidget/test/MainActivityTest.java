package asum.xframework.xwidget.test;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xwidget.tools.XWTools;
import asum.xframework.xwidget.vo.XW;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The message view demos: the activity binds a FirstView, which binds two SecondViews, each binding a
 * ThirdView; SecondView and ThirdView only pass messages on. Each response logs what it got.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void printLog() {
        // The demos answer only in the log, which the application switches off.
        XLog.isPrint = true;
    }

    /**
     * Drains the log: returns the XJW messages in order, then clears them, so each call sees only
     * what came after the last call or clear.
     */
    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XJW")) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void messagesSentUpwardReachTheBoundParentsResponse() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirstView first = activity.findViewById(R.id.activity_xwidgettest_testview);
        // Drops whatever was logged while the activity started, so only the messages sent below
        // are compared.
        ShadowLog.clear();

        // ThirdView's click sends one message to itself and one to its parent; SecondView's, one to itself.
        first.childView1.getChildAt(0).performClick();
        first.childView2.performClick();
        first.toParent(XWTools.pack(3, new XW("data", "up")));
        // FirstView passes nothing on: its message to itself is its own to answer.
        first.toMe(XWTools.pack(4, new XW("data", "me")));

        // Compared in order, one entry per message: the two ThirdView messages, SecondView's 2,
        // the activity's answer to up, then FirstView's own me.
        assertEquals(Arrays.asList("FirstView收到消息：thirdView toMe", "FirstView收到消息：thirdView toParent",
                "FirstView收到消息：2", "Activity收到消息up", "FirstView收到消息：me"), messages());
    }

    @Test
    public void testActivityTreesAnswerInsideAndSendNothingPastTheirUnboundTop() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        LinearLayout content = activity.findViewById(R.id.activity_xwidgettest2_content_layout);
        // TestActivity builds 1000 FirstViews; the last one stands for them all.
        assertEquals(1000, content.getChildCount());
        FirstView last = (FirstView) content.getChildAt(999);
        ShadowLog.clear();

        last.childView2.getChildAt(0).performClick();
        last.toParent(XWTools.pack(3, new XW("data", "up")));
        last.toMe(XWTools.pack(4, new XW("data", "me")));

        // Only the two ThirdView messages show; unlike the bound tree above, this top's toParent
        // and toMe add nothing to the log.
        assertEquals(Arrays.asList("FirstView收到消息：thirdView toMe", "FirstView收到消息：thirdView toParent"), messages());
    }
}
