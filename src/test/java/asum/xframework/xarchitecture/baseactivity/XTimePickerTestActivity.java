package asum.xframework.xarchitecture.baseactivity;

/**
 * An XActivity for the tests. By the naming rule its layout is activity_xtimepickertest (the empty
 * RelativeLayout of the time picker demo); its designer and presenter sit in designer/ and presenter/.
 */
public class XTimePickerTestActivity extends XActivity {
}
