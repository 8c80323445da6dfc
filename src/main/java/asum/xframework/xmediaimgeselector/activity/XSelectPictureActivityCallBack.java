package asum.xframework.xmediaimgeselector.activity;

/** 选择相册各种情况返回 */
public interface XSelectPictureActivityCallBack {

	/** 确定结果 */
	void judgeFinish();

}
