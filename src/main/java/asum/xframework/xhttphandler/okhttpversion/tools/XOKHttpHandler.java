package asum.xframework.xhttphandler.okhttpversion.tools;

/**
 * 描述：okhttp请求的全局设置，超时时间单位为秒，BaseOKHttpProcessor每次请求时读取
 */
public class XOKHttpHandler {
    // 连接超时
    public static int CONNECT_TIME_OUT = 10;
    // 读取超时
    public static int READ_TIME_OUT = 10;
    // 写入超时
    public static int WRITE_TIME_OUT = 10;
}
