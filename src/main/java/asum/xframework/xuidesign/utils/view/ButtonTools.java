/*
 * Gives a Button the same chained setters as the TextView wrapper.
 */
package asum.xframework.xuidesign.utils.view;

import android.widget.Button;

public class ButtonTools extends TextViewTools {
    public ButtonTools(Button button) {
        super(button);
    }
}
