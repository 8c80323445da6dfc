/*
 * Sets View backgrounds, wrapping a drawable or color in a RippleDrawable on Lollipop and newer
 * when ripples are enabled, and setting it plain otherwise. Each instance carries one view's
 * ripple color and switch; an unset color falls back to the global XMViewConfig value each time a
 * background is built.
 */
package asum.xframework.xmaterialview.tools;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import asum.xframework.R;

public class MViewTools {
	/**
	 * -1 marks unset; as -1 is also opaque white, a white request falls back to the global color
	 * too.
	 */
	private int rippleColor = -1;
	/**
	 * Copied once at construction, so later changes to the global switch do not reach this
	 * instance.
	 */
	private boolean needRipple = XMViewConfig.NEED_RIPPLE;

	public void setRippleColor(int color) {
		this.rippleColor = color;
	}

	public void setNeedRipple(boolean is) {
		this.needRipple = is;
	}

	/**
	 * 给View设置点击背景Drawable
	 * 
	 * @param resid
	 */
	public boolean setBackgroundResourceDrawable(View view, int resid) {
		// 设置有波纹
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& needRipple) {
			Drawable backgroundDrawable = view.getContext().getResources()
					.getDrawable(resid, null);
			// With a null mask the ripple is bounded by the content drawable.
			view.setBackground(new RippleDrawable(getColor(), backgroundDrawable, null));
			return true;
		}
		// 单纯设置背景
		else {
			view.setBackground(view.getContext().getResources()
					.getDrawable(resid));
			return false;
		}
	}

	/**
	 * 给View设置点击背景颜色
	 * 
	 * @param color
	 */
	public boolean setBackgroundColorDrawable(View view, int color) {
		// 设置有波纹
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& needRipple) {
			ColorDrawable colorDrawable = new ColorDrawable(color);
			view.setBackground(new RippleDrawable(getColor(), colorDrawable, null));
			return true;
		}
		// 单纯设置背景
		else {
			view.setBackground(new ColorDrawable(color));
			return false;
		}
	}

	/**
	 * 波纹限制在圆形遮罩内显示
	 * 
	 * @param view
	 */
	public void setCircleRippleBackgroundInSide(View view) {
		// 设置有波纹
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& needRipple) {
			// Only a mask is given, so the view's previous background is dropped and just the
			// ripple shows.
			Drawable maskDrawable = view.getResources().getDrawable(
					R.drawable.xmaterialview_circle_ripple_1);
			view.setBackground(new RippleDrawable(getColor(), null,
					maskDrawable));
		}
	}

	/**
	 * 无遮罩的波纹，可超出view边界显示
	 * 
	 * @param view
	 */
	public void setCircleRippleBackgroundOutSide(View view) {
		// 设置有波纹
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
				&& needRipple) {
			view.setBackground(new RippleDrawable(getColor(), null, null));
		}
	}

	private ColorStateList getColor() {
		return ColorStateList.valueOf(rippleColor == -1 ? XMViewConfig.RIPPLE_COLOR
				: rippleColor);
	}
}
