/*
 * Shows two hint dialogs at once, one built with true and one with false as the third argument.
 * Only the first closes by itself after three seconds of looper time, while the other waits for
 * back, which reports cancelFromKey. The test also checks that the text dialog hides the shared
 * icon view and the picture-and-text dialog shows it.
 */
package asum.xframework.xdialog.dialog.hint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import asum.xframework.xdialog.dialog.XCustomDialog;
import asum.xframework.xdialog.interfaces.OnCustomDialogCallBack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XHintDialogTest {

    @Test
    public void autoDismissingHintGoesByItselfTheOtherStaysUntilBack() {
        // Records each dialog that back cancelled; the automatic dismiss must not add to it, so it
        // ends with one entry.
        final List<XCustomDialog> cancelled = new ArrayList<>();
        OnCustomDialogCallBack callBack = new OnCustomDialogCallBack() {
            @Override
            public void click(int whichBtn, Object obj, XCustomDialog xcDialog) {
            }

            @Override
            public void cancelFromKey(XCustomDialog xcDialog) {
                cancelled.add(xcDialog);
            }
        };
        XHintTextDialog text = new XHintTextDialog(RuntimeEnvironment.getApplication(), callBack, true);
        XHintPicAndTextDialog picAndText = new XHintPicAndTextDialog(RuntimeEnvironment.getApplication(), callBack, false);
        text.show();
        picAndText.show();
        assertTrue(text.isShowing() && picAndText.isShowing());
        // Each filled the base's icon and text row its own way.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(text.tipImageView.getVisibility(), picAndText.tipImageView.getVisibility()));
        // Moves the main looper's clock on by three seconds, which lets the automatic dismiss of
        // the first dialog run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(text.isShowing());
        assertTrue(picAndText.isShowing());

        // A key-down alone is sent, and it is enough to cancel and close the dialog.
        picAndText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(picAndText.isShowing());
        assertEquals(1, cancelled.size());
    }
}
