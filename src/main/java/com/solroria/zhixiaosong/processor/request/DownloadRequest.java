/*
 * Starts an .apk download into the app's local cache path. It creates the task, attaches the
 * callback and then starts it, and returns the XDownLoadManager task id. The file is named from
 * the current milliseconds.
 */
package com.solroria.zhixiaosong.processor.request;

import android.content.Context;

import asum.xframework.tools.TimeTools;
import asum.xframework.xhttphandler.callback.XDownLoadCallBack;
import asum.xframework.xhttphandler.tools.XDownLoadManager;

import com.solroria.zhixiaosong.finalldata.Global;

public class DownloadRequest {
	public static int download(Context context, String downLoadUrl, XDownLoadCallBack callBack) {
		// 新建下载任务
		int id = XDownLoadManager.addTask(context, downLoadUrl, Global.localCachePath(context), TimeTools.getLongNow() + ".apk");
		// 添加回调
		XDownLoadManager.addCallBackById(id, callBack);
		// 启动任务
		XDownLoadManager.startTaskById(id);
		return id;
	}
}
