/*
 * How a request ended, either success, failure or cancellation, as passed to complete.
 */
package asum.xframework.xhttphandler.okhttpversion.enums;

/**
 * Description：请求结果类型
 */
public enum ResultType {
    SUCCESS,
    FAIL,
    CANCEL;
}
