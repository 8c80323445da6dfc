/*
 * Shows a TestDialog on the application context and checks that its entity layout is the content
 * view. It also checks that a tap on the layout's text reaches the callback with the layout's map
 * data, and that back reports cancelFromKey and closes the dialog.
 */
package asum.xframework.xdialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XCustomDialog2Test {

    @Test
    public void showsItsEntityLayoutAndAClickReachesTheCallBackWithTheLayoutsData() {
        // Collects the click arguments in order and then "back", so indexes 0 to 4 hold the click
        // and index 5 the back press.
        final List<Object> clicks = new ArrayList<>();
        TestDialog dialog = new TestDialog(RuntimeEnvironment.getApplication(), new OnCustomDialogCallBack2() {
            @Override
            public void click(View view, int whichView, int position, Map<String, Object> data, XCustomDialog2 xcDialog) {
                clicks.addAll(Arrays.asList(view, whichView, position, data.get("content"), xcDialog));
            }

            @Override
            public void cancelFromKey(XCustomDialog2 xcDialog) {
                clicks.add("back");
            }
        });
        // Set before show; the layout's designer gets it as params[0] and shows it as the text.
        dialog.setInitializeData("sure");
        dialog.show();
        assertTrue(dialog.isShowing());
        // The entity layout is the first child of the dialog's content frame.
        assertSame(dialog.layout, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));

        dialog.layout.uiDesigner.sure.performClick();
        // The expected list holds the view, the two ids from bindChild, the "content" entry that
        // TestDialogLayout added before passing the click on, and the dialog itself.
        assertEquals(Arrays.asList(dialog.layout.uiDesigner.sure, 1809101644, 1809211034, "sure", dialog), clicks);

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("back", clicks.get(5));
        assertFalse(dialog.isShowing());
    }
}
