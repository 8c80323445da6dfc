/*
 * Whether a response callback runs on the main thread or a background thread.
 */
package asum.xframework.xhttphandler.okhttpversion.enums;

/**
 * Description：回调所在线程
 */
public enum RespondThread {
    MAIN,
    CHILD;
}
