/*
 * Empty start and end hooks for XSingleAnim; override only the ones needed.
 */
package asum.xframework.xanimation.callback;

/**
 * 描述：XSingleAnim的回调，按需重写：start在动画开始（延迟之后）时，end在动画结束或被停止时
 */
public abstract class OnXAnimCallBack {

    public void start() {

    }

    public void end() {

    }
}
