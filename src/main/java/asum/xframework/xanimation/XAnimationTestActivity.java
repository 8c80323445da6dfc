/*
 * Test screen for the animation helpers. Tapping its button starts a single animation and a group
 * animation on the same ImageView, one right after the other. The single animation sets a callback
 * that writes a log line when the animation starts and another when it ends.
 */
package asum.xframework.xanimation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import asum.xframework.R;
import asum.xframework.tools.XLog;
import asum.xframework.xanimation.callback.OnXAnimCallBack;
import asum.xframework.xanimation.utils.XAnimGroup;
import asum.xframework.xanimation.utils.XSingleAnim;

/**
 * 动画测试
 */

public class XAnimationTestActivity extends Activity {

	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xanimationtest);

		imageView = (ImageView) findViewById(R.id.activity_xanimationtest_imageview);
		imageView.setImageResource(R.mipmap.ic_launcher);

		findViewById(R.id.activity_xanimationtest_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both calls target the same view, so their effects can overlap on screen.
						singleAnim();
						groupAnim();
					}
				});
	}

	// 单动画
	private void singleAnim() {
		// Five alpha values are passed in order, and the delay and the duration are both 6000. The
		// overridden callbacks call super first, so the base behavior runs before each log line.
		new XSingleAnim().alpha(0.5, 1, 0.5, 0.2, 1).delay(6000).duration(6000).callBack(new OnXAnimCallBack() {
			@Override
			public void start() {
				super.start();
				XLog.i("开始");
			}

			@Override
			public void end() {
				super.end();
				XLog.i("结束");
			}
		}).start(imageView);
	}

	// 组动画
	private void groupAnim() {
		// Three single animations, each with a duration of 6000, are added to one group and
		// started on the view: an alpha animation, a translation along X by 300, and a rotation
		// through four angles.
		new XAnimGroup().add(
				new XSingleAnim().alpha(1, 0, 1).duration(6000))
				.add(new XSingleAnim().translateX(300).duration(6000))
				.add(new XSingleAnim().rotate(0, -90, 360, -360).duration(6000)).start(imageView);
	}

}
