/*
 * Runs one HTTP request through OkHttp for a subclass that supplies cookie storage, a download
 * target and hooks, and sends every result back to a callback on a chosen thread. start builds a
 * client whose cookie jar defers to the subclass, then picks the normal, upload or download path
 * by request type; each path builds a Request and passes it to call. call runs the ready hook,
 * then, when subscribed on a new thread, stores the emitter and the Call in instance fields, runs
 * called and enqueues the request. Failures, responses and progress all become maps pushed through
 * that shared emitter, which the consumer turns into complete or being calls on the callback.
 */
package asum.xframework.xhttphandler.okhttpversion.processor;

import android.content.Context;
import android.util.Log;

import asum.xframework.xhttphandler.okhttpversion.body.CmlRequestBody;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.tools.XOKHttpHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Subclasses must implement the five abstract hooks; changeParam and isBadRequest may be
 * overridden to alter parameters or the success rule.
 */
public abstract class BaseOKHttpProcessor {
    /**
     * Set during subscription in call, so it holds the most recently subscribed request and is the
     * Call handed to called.
     */
    private Call call;
    /**
     * 请求事件处理
     */
    private ObservableEmitter<Map<String, Object>> emitter;
    /**
     * 上下文引用
     */
    public Context context;

    /**
     * 启动请求流程
     */
    public Call start(Context context, XOKParam param, XOKHttpHandlerCallBack callBack, RespondThread in_thread) {
        // Stored before changeParam and the other hooks run, so all of them can read it.
        this.context = context;
        //参数改变通知方法
        final XOKParam newParam = this.changeParam(param);

        //应用okhttp的基本参数配置
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // Passes newParam, the value returned by changeParam, not the param given
                        // to start.
                        BaseOKHttpProcessor.this.saveCookies(url, list, newParam);
                    }

                    /**
                     * 读取cookie
                     */
                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> list = BaseOKHttpProcessor.this.loadCookies(httpUrl, newParam);
                        // A null from loadCookies becomes an empty list, so the request simply
                        // goes out with no cookies.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        return list;
                    }
                })
                .connectTimeout(XOKHttpHandler.CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(XOKHttpHandler.READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(XOKHttpHandler.WRITE_TIME_OUT, TimeUnit.SECONDS)
                .build();

        // 通过类型开始不同的请求过程
        if (newParam.getRequestType() == RequestType.UPLOAD_FILE) {
            // 上传文件的请求
            return uploadFileRequest(client, newParam, callBack, in_thread);
        } else if (newParam.getRequestType() == RequestType.NORMAL) {
            // 普通的请求
            return normalRequest(client, newParam, callBack, in_thread);
        } else if (newParam.getRequestType() == RequestType.DOWNLOAD_FILE) {
            // 下载文件的请求
            return downloadFileRequest(client, newParam, callBack, in_thread);
        }
        // Reached for any request type other than the three handled; nothing is sent, no hook runs
        // and the caller gets null.
        return null;
    }

    /**
     * 改变参数
     */
    public XOKParam changeParam(XOKParam param) {
        // The default returns the parameters unchanged; whatever is returned here is used for
        // cookies, request building and every later hook.
        return param;
    }


    /**
     * 当请求开始前使用
     */
    public abstract void ready(Request request, XOKParam param);

    /**
     * 请求启动后使用
     */
    public abstract void called(Call call, XOKParam param);

    // 保存cookies方法
    public abstract void saveCookies(HttpUrl httpUrl, List<Cookie> list, XOKParam param);

    // 获取cookies方法
    public abstract List<Cookie> loadCookies(HttpUrl httpUrl, XOKParam param);

    /**
     * 当请求下载文件时候需要提供一个存储的文件供okhttp使用
     */
    public abstract File provideLocalFileUseOnSaveDownloadFile(Call call, Response response, XOKParam parm);

    /**
     * 普通请求
     */
    private Call normalRequest(OkHttpClient client, final XOKParam param, XOKHttpHandlerCallBack callBack, RespondThread respondThread) {
        // 生成okhttp的body-builder
        FormBody.Builder fb = new FormBody.Builder();
        // Each key appears once in the form body, since the keys come from a map.
        for (String k : param.getNormalValues().keySet()) {
            // For GET the form body is not attached; the values go into the query string instead.
            fb.add(k, param.getNormalValues().get(k));
        }
        // 创建request
        Request request;
        // Methods other than GET, POST, PUT and DELETE fall to default and return null without
        // sending anything.
        switch (param.getRequestMethod()) {
            case GET:
                // get请求，将参数放入到地址中
                HttpUrl.Builder ub = HttpUrl.get(param.getUrl()).newBuilder();
                // Parameters are appended after any query already in the URL; HttpUrl.get throws
                // IllegalArgumentException on a URL it cannot parse.
                for (String k : param.getNormalValues().keySet()) {
                    ub.addQueryParameter(k, param.getNormalValues().get(k));
                }
                request = new Request.Builder().url(ub.build()).get().build();
                break;
            case POST:
                // post请求，将参数放入到body中
                request = new Request.Builder().url(param.getUrl()).post(fb.build()).build();
                break;
            case PUT:
                request = new Request.Builder().url(param.getUrl()).put(fb.build()).build();
                break;
            case DELETE:
                request = new Request.Builder().url(param.getUrl()).delete(fb.build()).build();
                break;
            default:
                return null;
        }
        // 补充添加http头信息
        Request.Builder rb = request.newBuilder();
        // addHeader keeps an existing header of the same name and adds another value instead of
        // replacing it.
        for (String k : param.getHeadValues().keySet()) {
            rb.addHeader(k, param.getHeadValues().get(k));
        }
        // 输出请求
        return call(client, rb.build(), param, callBack, respondThread);
    }

    /**
     * 上传文件请求
     */
    private Call uploadFileRequest(OkHttpClient client, final XOKParam param, XOKHttpHandlerCallBack callBack, RespondThread respondThread) {
        // 生成上传的请求
        MultipartBody.Builder fb = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file value becomes one multipart part named by its key: a File carries its name as
        // filename, byte[] and String parts carry none, and values of any other type are skipped
        // without notice.
        for (String k : param.getFileValues().keySet()) {
            Object fileValue = param.getFileValues().get(k);
            if (fileValue instanceof File) {
                File f = (File) fileValue;
                MediaType fileType = MediaType.parse("application/octet-stream");
                RequestBody fileBody = RequestBody.create(fileType, f);
                // For key avatar and a file named a.png the header reads form-data; name="avatar";
                // filename="a.png".
                fb.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + k + "\"; filename=\"" + f.getName() + "\""), fileBody);
            } else if (fileValue instanceof byte[]) {
                // 文件流
                fb.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + k + "\""), RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) fileValue));
            } else if (fileValue instanceof String) {
                // 字符串内容
                fb.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + k + "\""), RequestBody.create(MediaType.parse("application/octet-stream"), (String) fileValue));
            }
        }
        // Plain values are added after the file parts, so they follow them in the body.
        for (String k : param.getNormalValues().keySet()) {
            // 补充参数
            fb.addFormDataPart(k, param.getNormalValues().get(k));
        }
        // 上传文件的请求与普通请求类似存放到okhttp，所以这里body要加上监听来观察请求的情况
        Request request;
        switch (param.getRequestMethod()) {
            case GET:
                // Uploads refuse GET: the error is logged, null is returned, nothing is sent and
                // the callback is never told.
                Log.e("XJW", "BaseOKHttpProcessor：上传文件无GET方式");
                return null;
            case POST:
                // post请求，将参数放入到body中
                request = new Request.Builder().url(param.getUrl()).post(new CmlRequestBody(fb.build()) {
                    @Override
                    public void loading(long current, long total, boolean done) {
                        BaseOKHttpProcessor.this.sendBeingMes(current, total, done);
                    }
                }).build();
                break;
            case PUT:
                request = new Request.Builder().url(param.getUrl()).put(new CmlRequestBody(fb.build()) {
                    @Override
                    public void loading(long current, long total, boolean done) {
                        BaseOKHttpProcessor.this.sendBeingMes(current, total, done);
                    }
                }).build();
                break;
            case DELETE:
                // DELETE also carries the multipart body, with the same progress reporting.
                request = new Request.Builder().url(param.getUrl()).delete(new CmlRequestBody(fb.build()) {
                    @Override
                    public void loading(long current, long total, boolean done) {
                        BaseOKHttpProcessor.this.sendBeingMes(current, total, done);
                    }
                }).build();
                break;
            default:
                return null;
        }
        // 补充添加http头信息
        Request.Builder rb = request.newBuilder();
        for (String k : param.getHeadValues().keySet()) {
            rb.addHeader(k, param.getHeadValues().get(k));
        }
        // 输出请求
        return call(client, rb.build(), param, callBack, respondThread);
    }

    /**
     * 下载文件请求
     */
    protected Call downloadFileRequest(OkHttpClient client, final XOKParam param, XOKHttpHandlerCallBack callBack, RespondThread respondThread) {
        // 生成okhttp的body-builder
        FormBody.Builder fb = new FormBody.Builder();
        // Built exactly like a normal request; only the request type differs, and it makes
        // onResponse send the body to saveFile. The method is protected, so a subclass may replace
        // how downloads are built.
        for (String k : param.getNormalValues().keySet()) {
            fb.add(k, param.getNormalValues().get(k));
        }
        // 创建request
        Request request;
        switch (param.getRequestMethod()) {
            case GET:
                // get请求，将参数放入到地址中
                HttpUrl.Builder ub = HttpUrl.get(param.getUrl()).newBuilder();
                for (String k : param.getNormalValues().keySet()) {
                    ub.addQueryParameter(k, param.getNormalValues().get(k));
                }
                request = new Request.Builder().url(ub.build()).get().build();
                break;
            case POST:
                // post请求，将参数放入到body中
                request = new Request.Builder().url(param.getUrl()).post(fb.build()).build();
                break;
            case PUT:
                request = new Request.Builder().url(param.getUrl()).put(fb.build()).build();
                break;
            case DELETE:
                request = new Request.Builder().url(param.getUrl()).delete(fb.build()).build();
                break;
            default:
                return null;
        }
        // 补充添加http头信息
        Request.Builder rb = request.newBuilder();
        for (String k : param.getHeadValues().keySet()) {
            rb.addHeader(k, param.getHeadValues().get(k));
        }
        // 输出请求
        return call(client, rb.build(), param, callBack, respondThread);
    }

    /**
     * 带通知的call封装，目的是让回调在指定线程中运行
     */
    private Call call(final OkHttpClient client, final Request request, final XOKParam param, final XOKHttpHandlerCallBack callBack, final RespondThread thread) {
        // ready sees the finished request, headers included, before any Call exists, on the thread
        // that called start.
        ready(request, param);
        // call先生成，返回给调用者用于取消或跟踪
        final Call newCall = client.newCall(request);

        // Nothing in here runs until a subscribe below, and that subscription happens on a new
        // thread, so enqueue never runs on the caller's thread.
        Observable<Map<String, Object>> ob = Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> e) throws Exception {
                // Kept in fields because sendCompleteMes and sendBeingMes reach the emitter
                // through them; each new subscription on this instance replaces both, and later
                // messages go to whichever emitter was stored last.
                BaseOKHttpProcessor.this.emitter = e;
                BaseOKHttpProcessor.this.call = newCall;
                // Runs after the fields are set and before enqueue, so a subclass can keep or
                // cancel the Call before it is sent.
                BaseOKHttpProcessor.this.called(BaseOKHttpProcessor.this.call, param);
                //异步请求
                BaseOKHttpProcessor.this.call.enqueue(new Callback() {
                    // Connection errors, timeouts and cancellation arrive here and reach the
                    // callback as FAIL with the exception message, which may be null.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //网络请求失败
                        BaseOKHttpProcessor.this.sendCompleteMes(ResultType.FAIL, e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Only download requests stream to a file. Every other response body is
                        // read whole into a string, and reported as FAIL when isBadRequest holds,
                        // else as SUCCESS.
                        if (param.getRequestType() == RequestType.DOWNLOAD_FILE) {
                            //下载文件
                            BaseOKHttpProcessor.this.saveFile(call, response, param);
                        } else {
                            //网络请求成功
                            BaseOKHttpProcessor.this.sendCompleteMes(BaseOKHttpProcessor.this.isBadRequest(response) ? ResultType.FAIL : ResultType.SUCCESS, response.body().string());
                        }
                    }
                });
            }
        });
        // 接收请求结果
        Consumer<Map<String, Object>> consumer = new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                // With no callback the messages are still produced but dropped here.
                if (callBack == null) {
                    return;
                }
                ResultType resultType = (ResultType) map.get("type");
                String message = (String) map.get("content");
                // Only progress maps have a total key; completion maps hold just type and content.
                if (map.containsKey("total")) {
                    // 存在total就是下载、上传的进度
                    long current = (Long) map.get("sum");
                    long total = (Long) map.get("total");
                    boolean done = (Boolean) map.get("done");
                    // The callback takes total before current, while the map stores them under
                    // total and sum.
                    callBack.being(total, current, done);
                } else {
                    // 完成了
                    callBack.complete(resultType, message);
                }
            }
        };
        // Any other thread value never subscribes, so the request is never sent and the call
        // returned never runs.
        if (thread == RespondThread.MAIN) {
            // 指定主线程
            ob.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer);
        } else if (thread == RespondThread.CHILD) {
            // 线程执行
            ob.subscribeOn(Schedulers.newThread()).subscribe(consumer);
        }
        // The call made above, so the caller can cancel or track this request even before the new
        // thread has enqueued it.
        return newCall;
    }

    // 保存文件方法
    private void saveFile(Call call, Response response, XOKParam param) {
        // Runs on OkHttp's callback thread, streams the body into the file the subclass supplies
        // and reports progress after every chunk.
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // 首先判断返回的是否200
            if (isBadRequest(response)) {
                // For a 404 the message ends in Code：404--Not Found; the finally block still
                // closes the response.
                sendCompleteMes(ResultType.FAIL, "BaseOKHttpProcessor下载文件失败：Code：" + response.code() + "--" + response.message());
                return;
            }
            // 获取存储文件
            File file = provideLocalFileUseOnSaveDownloadFile(call, response, param);
            // createNewFile does not create missing parent directories; the IOException it throws
            // then is caught below and reported as FAIL.
            if (file != null && !file.exists()) {
                file.createNewFile();
            }
            // Covers both a null file from the subclass and a file that still does not exist after
            // the creation attempt.
            if (file == null || !file.exists()) {
                sendCompleteMes(ResultType.FAIL, "BaseOKHttpProcessor下载文件失败：目标文件不存在且无法创建");
                return;
            }
            // FileOutputStream truncates an existing file, so a download replaces its earlier
            // contents.
            fos = new FileOutputStream(file);
            is = response.body().byteStream();
            // contentLength is -1 when the server sends no length, and that -1 is then passed on
            // as total in every progress message.
            long total = response.body().contentLength();
            long sum = 0L;
            // For a 5000-byte body read in full chunks, progress goes out at sums 2048, 4096 and
            // 5000 with done false, then 5000 with done true, then SUCCESS; read may return fewer
            // bytes per call, which gives more messages.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                sendBeingMes(sum, total, false);
            }
            fos.flush();
            // 通知完成
            sendBeingMes(sum, total, true);
            sendCompleteMes(ResultType.SUCCESS, "success");
        } catch (Exception e) {
            // An error in the middle of the copy reports FAIL after any progress already sent, and
            // the partly written file stays on disk.
            sendCompleteMes(ResultType.FAIL, "BaseOKHttpProcessor下载文件失败：" + e.getMessage());
            e.printStackTrace();
        } finally {
            // 关闭响应，提前返回时也释放连接
            response.close();
            // Each stream is closed in its own try, so a failure closing one still lets the other
            // close.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }


    // 发送完成信息
    private void sendCompleteMes(ResultType resultType, String message) {
        // A completion map has no total key, which tells the consumer to call complete.
        Map<String, Object> data = new HashMap<>();
        data.put("type", resultType);
        data.put("content", message);
        this.emitter.onNext(data);
    }


    // 发送进度信息
    private void sendBeingMes(long sum, long total, boolean done) {
        Map<String, Object> data = new HashMap<>();
        // Progress maps always carry SUCCESS and no content, so the consumer reads a null message
        // for them, which the progress branch never uses.
        data.put("type", ResultType.SUCCESS);
        data.put("sum", sum);
        data.put("total", total);
        data.put("done", done);
        this.emitter.onNext(data);
    }

    // 判断请求是否失败
    public boolean isBadRequest(Response response) {
        // 返回200之外的都视为错误请求
        return (response == null || response.code() != HttpURLConnection.HTTP_OK);
    }
}
