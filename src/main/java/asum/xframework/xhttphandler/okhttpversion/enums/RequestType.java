package asum.xframework.xhttphandler.okhttpversion.enums;

/**
 * Description：请求类型
 */
public enum RequestType {
    /**
     * addFile switches a param to UPLOAD_FILE on its own.
     */
    NORMAL,//普通请求
    UPLOAD_FILE,//上传文件
    DOWNLOAD_FILE;//下载文件
}
