/*
 * Static download registry built on xUtils. addTask records a DownloadInfoVO under a new id,
 * startTaskById issues an xUtils GET that saves to the task's file, and stopTaskById cancels that
 * request. The three maps share the id as key: tasks holds every task added, callBacks holds the
 * listener per id, and runningTasks holds the Cancelable of each request in flight. initialize
 * should run first, since every request takes its executor from it.
 */
package asum.xframework.xhttphandler.tools;

import android.content.Context;
import android.util.Log;

import asum.xframework.xhttphandler.callback.XDownLoadCallBack;
import asum.xframework.xhttphandler.enums.DownloadState;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 描述：下载管理器（需先x.Ext.init或XHttpHandler.ini）。任务以id区分，下载到 保存目录/文件名，
 * 同时下载的任务数由initialize给定，其余等待；状态和进度在主线程交给该任务的XDownLoadCallBack
 */
public class XDownLoadManager {
    private static String name;
    private static Executor executor;
    /**
     * Ids come from ++lastId, so three addTask calls return 1, 2 and 3, and no id is handed out
     * twice.
     */
    private static int lastId;
    /**
     * The LinkedHashMap keeps tasks in the order they were added, which is the order getAllTask
     * returns. Nothing in this class removes a task.
     */
    private static Map<Integer, DownloadInfoVO> tasks = new LinkedHashMap<>();
    private static Map<Integer, XDownLoadCallBack> callBacks = new HashMap<>();
    private static Map<Integer, Callback.Cancelable> runningTasks = new HashMap<>();

    /**
     * @param name          管理器名称（用于日志）
     * @param executor      下载使用的线程池，null时新建一个
     * @param maxThreadSize 新建线程池时同时下载的任务数
     */
    public static void initialize(String name, Executor executor, int maxThreadSize) {
        XDownLoadManager.name = name;
        // maxThreadSize only matters when a new PriorityExecutor is created; a supplied executor
        // is used as it is.
        XDownLoadManager.executor = (executor == null) ? new PriorityExecutor(maxThreadSize, true) : executor;
    }

    /**
     * 新建下载任务（不启动）
     *
     * @return 任务id
     */
    public static int addTask(Context context, String url, String saveDir, String fileName) {
        return addTask(url, saveDir, fileName, false);
    }

    /**
     * 新建下载任务
     *
     * @param start 是否立即启动
     * @return 任务id
     */
    public static int addTask(String url, String saveDir, String fileName, boolean start) {
        int id = ++lastId;
        tasks.put(id, new DownloadInfoVO(id, url, saveDir, fileName));
        if (start) {
            startTaskById(id);
        }
        return id;
    }

    public static void addCallBackById(int id, XDownLoadCallBack callBack) {
        // Each id has one listener, and a later call replaces the earlier one. Events look the
        // listener up when they fire, so a listener added after starting still gets later events.
        callBacks.put(id, callBack);
    }

    /**
     * 启动任务，已在下载的任务不重复启动
     */
    public static void startTaskById(final int id) {
        final DownloadInfoVO info = tasks.get(id);
        // Unknown ids and ids with a request in flight are ignored, so calling this twice does not
        // download twice.
        if (info == null || runningTasks.containsKey(id)) {
            return;
        }
        RequestParams params = new RequestParams(info.getUrl());
        // Example: saveDir dl and name a.apk save to dl/a.apk.
        params.setSaveFilePath(info.getFileSavePath() + File.separator + info.getName());
        params.setExecutor(executor);
        params.setCancelFast(true);
        runningTasks.put(id, x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                execute(info, DownloadState.WAITING);
            }

            @Override
            public void onStarted() {
                execute(info, DownloadState.STARTED);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                XDownLoadCallBack callBack = callBacks.get(id);
                if (callBack != null) {
                    callBack.loading(info, total, current, isDownloading);
                }
            }

            @Override
            public void onSuccess(File file) {
                execute(info, DownloadState.FINISHED);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.e("XJW", "XDownLoadManager(" + name + ")：" + info.getUrl() + "下载失败：" + throwable);
                execute(info, DownloadState.ERROR);
            }

            @Override
            public void onCancelled(CancelledException e) {
                execute(info, DownloadState.STOPPED);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so removing the entry
                // here is what lets the same id be started again.
                runningTasks.remove(id);
            }
        }));
    }

    /**
     * 停止任务，可再次启动
     */
    public static void stopTaskById(int id) {
        Callback.Cancelable task = runningTasks.get(id);
        if (task != null) {
            // Cancelling leads to onCancelled (STOPPED) and then onFinished, and the task stays in
            // tasks for a later startTaskById. Ids that are not running are ignored.
            task.cancel();
        }
    }

    public static int getAllTaskCount() {
        return tasks.size();
    }

    public static ArrayList<DownloadInfoVO> getAllTask() {
        // Returns a new list, so callers can change it without touching the map; the
        // DownloadInfoVO objects themselves are shared.
        return new ArrayList<>(tasks.values());
    }

    private static void execute(DownloadInfoVO info, DownloadState state) {
        // Events for an id with no listener are dropped.
        XDownLoadCallBack callBack = callBacks.get(info.getId());
        if (callBack != null) {
            callBack.execute(info, state);
        }
    }
}
