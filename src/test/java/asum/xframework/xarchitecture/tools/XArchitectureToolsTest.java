/*
 * Checks how XRelativeLayout groups pass a child's event up a chain of bound groups. Each group
 * made by group() logs the event together with the name of the previous answerer from the shared
 * map, then returns a fixed answer. bindChild links a group, or a view with its two ids, to its
 * owner, and the tests compare the order of log entries.
 */
package asum.xframework.xarchitecture.tools;

import static org.junit.Assert.assertEquals;

import android.view.View;

import asum.xframework.xarchitecture.baseviewgroup.XRelativeLayout;
import asum.xframework.xuidesign.interfaces.IUIDesigner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An event is answered by its owner first and goes up to the parent presenter while the answer is true.
 */
@RunWith(RobolectricTestRunner.class)
public class XArchitectureToolsTest {
    /**
     * Shared by all groups of one test, so entry order is the order in which they answered.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Logs each event with the map's "k" (the name of the group that answered before), then puts its own
     * name there.
     */
    private XRelativeLayout<IUIDesigner> group(final String name, final boolean passOn) {
        return new XRelativeLayout<IUIDesigner>(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean responseChildView(View childView, int id, int code, Map<String, Object> map) {
                log.add(name + " " + id + " " + code + " " + map.get("k"));
                // Writing its own name here lets the next group up show who answered before it,
                // which shows that one map travels the whole way.
                map.put("k", name);
                // This fixed answer decides whether the event goes on to the parent.
                return passOn;
            }
        };
    }

    @Test
    public void clickGoesUpWhileTheAnswerIsTrueAndStopsAtFalse() {
        XRelativeLayout<IUIDesigner> top = group("top", true);
        XRelativeLayout<IUIDesigner> middle = group("middle", false);
        XRelativeLayout<IUIDesigner> owner = group("owner", true);
        // Bound top-down into the chain view → owner → middle → top.
        top.bindChild(middle);
        middle.bindChild(owner);
        View view = new View(RuntimeEnvironment.getApplication());
        owner.bindChild(view, 5, 6);

        view.performClick();

        // owner answers true, so middle gets the event; middle answers false, so top never logs.
        assertEquals(Arrays.asList("owner 5 6 null", "middle 5 6 owner"), log);
    }

    @Test
    public void sendVoluntaryStartsAtTheOwnerWithANewMapForNull() {
        XRelativeLayout<IUIDesigner> parent = group("parent", true);
        XRelativeLayout<IUIDesigner> owner = group("owner", true);
        parent.bindChild(owner);

        // With a null map the owner still logs "null" for k and its put succeeds, so a new map was
        // supplied.
        owner.sendVoluntary(new View(RuntimeEnvironment.getApplication()), 1, 2, null);

        assertEquals(Arrays.asList("owner 1 2 null", "parent 1 2 owner"), log);
    }
}
