package asum.xframework.xhttphandler.enums;

/**
 * 描述：下载任务的状态
 */
public enum DownloadState {
    /**
     * A task reports WAITING and STARTED, then ends in exactly one of FINISHED, STOPPED or ERROR.
     */
    WAITING,//等待下载
    STARTED,//开始下载
    FINISHED,//下载完成
    STOPPED,//已停止
    ERROR;//下载出错
}
