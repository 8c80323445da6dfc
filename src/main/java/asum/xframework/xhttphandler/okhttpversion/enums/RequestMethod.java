/*
 * HTTP verbs a request can use; XOKParam defaults to POST.
 */
package asum.xframework.xhttphandler.okhttpversion.enums;

/**
 * Description：请求方式
 */
public enum  RequestMethod {
    POST,
    GET,
    DELETE,
    PUT;
}
