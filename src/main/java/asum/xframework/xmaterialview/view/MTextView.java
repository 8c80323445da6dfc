/*
 * A TextView whose resource and color backgrounds are built by its own MViewTools, gaining a
 * ripple on Lollipop and newer while ripples are enabled. Ripple color and switch changes reach
 * only backgrounds set after them, including those from the circle helpers.
 */
package asum.xframework.xmaterialview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import asum.xframework.R;
import asum.xframework.xmaterialview.tools.MViewTools;

public class MTextView extends TextView {
	private MViewTools tools;

	public MTextView(Context context) {
		super(context);
		initialize();
	}

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize();
	}

	private void initialize() {
		tools = new MViewTools();
		// Comes after the super constructor, so a background from XML attributes is overwritten
		// with the transparent style drawable.
		tools.setBackgroundResourceDrawable(this, R.drawable.xmaterialview_buttonstyle_transparent);
	}

	/**
	 * 设置波纹颜色
	 */
	public void setRippleColor(int color) {
		tools.setRippleColor(color);
	}

	/**
	 * 特殊情况下，是否需要波纹效果
	 * 
	 * @param is
	 */
	public void setNeedRipple(boolean is) {
		tools.setNeedRipple(is);
	}

	@Override
	public void setBackgroundResource(int resid) {
		// When no ripple was built the platform setter is called as well.
		if (!tools.setBackgroundResourceDrawable(this, resid)) {
			super.setBackgroundResource(resid);
		}
	}

	@Override
	public void setBackgroundColor(int color) {
		if (!tools.setBackgroundColorDrawable(this, color)) {
			super.setBackgroundColor(color);
		}
	}

	public void setCircleRippleBackgroundInSide() {
		tools.setCircleRippleBackgroundInSide(this);
	}

	public void setCircleRippleBackgroundOutSide() {
		tools.setCircleRippleBackgroundOutSide(this);
	}
}
