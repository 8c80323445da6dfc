/*
 * Receives download state changes and progress, given as total and current counts, for one
 * DownloadInfoVO.
 */
package asum.xframework.xhttphandler.callback;

import asum.xframework.xhttphandler.enums.DownloadState;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;

public interface XDownLoadCallBack {
    void execute(DownloadInfoVO downloadInfoVO, DownloadState downloadState);
    void loading(DownloadInfoVO downloadInfoVO, long total, long current, boolean isDownloading);
}
