package asum.xframework.xdatamanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XDataManagerTest {

    @Test
    public void valuesOutliveTheWareThatSetThem() {
        // Initialized once with the application before any ware is created.
        XDataManager.initialize(RuntimeEnvironment.getApplication());
        User user = new User();
        user.name = "parent";
        user.childs.add(new User());
        user.childs.get(0).name = "child";
        XDataManager.create("user", User.class).set(user);
        // A new ware with the same key reads what the first one set; the value lives by key.
        User read = (User) XDataManager.create("user", User.class).get();
        assertEquals(Arrays.asList("parent", "child"), Arrays.asList(read.name, read.childs.get(0).name));

        // A list is stored as a JSON array and read back as a list of the value class.
        XDataManager.create("users", User.class).set(Arrays.asList(user));
        // get() returns Object, so this cast is unchecked.
        List<User> users = (List<User>) XDataManager.create("users", User.class).get();
        assertEquals("child", users.get(0).childs.get(0).name);

        // A key never set gives the default value, or null without one.
        assertEquals("none", XDataManager.create("missing", String.class, "none").get());
        // Asking with a default did not store it; the same key without one still gives null.
        assertNull(XDataManager.create("missing", String.class).get());
    }
}
