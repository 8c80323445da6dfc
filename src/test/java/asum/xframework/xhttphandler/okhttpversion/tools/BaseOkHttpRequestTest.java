/*
 * Drives BaseOkHttpRequest.req end to end against local HTTP servers and collects what comes back
 * through one shared XOKHttpHandlerCallBack. Every request passes a null context, ShopProcessor as
 * the core processor and RespondThread.MAIN, then waits with until for the callback to record a
 * result. The results and progress lists are the state the tests read. Each results entry is the
 * result type, a space, then the data, so tests strip the "SUCCESS " prefix before parsing JSON.
 * The four tests cover a POST through dispose, GET query values with a 404, cookies per host, and
 * upload progress.
 */
package asum.xframework.xhttphandler.okhttpversion.tools;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestMethod;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.okhttpversion.processor.BaseOKHttpProcessor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solroria.zhixiaosong.processor.ShopProcessor;
import com.solroria.zhixiaosong.server.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request made through BaseOkHttpRequest with the app's ShopProcessor reaches the server by OkHttp
 * and its answer comes back on the main thread through dispose; context null as UploadTokenRequest gives.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseOkHttpRequestTest {
    /**
     * One entry per complete call, in arrival order; helpers find a request's answer by the list's
     * size before it was sent.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Each entry is total, current, and 1 or 0 for done, so the whole series can be checked after
     * the upload ends.
     */
    private final List<long[]> progress = new ArrayList<>();
    private final XOKHttpHandlerCallBack callBack = new XOKHttpHandlerCallBack() {
        @Override
        public void complete(ResultType resultType, String data) {
            results.add(resultType + " " + data);
        }

        @Override
        public void being(long total, long current, boolean done) {
            progress.add(new long[]{total, current, done ? 1 : 0});
        }
    };

    /**
     * Returns the first result that arrives after this request; taking the size first keeps
     * results left by earlier requests in the same test out of the answer.
     */
    private String request(XOKParam param) throws InterruptedException {
        int before = results.size();
        new BaseOkHttpRequest().req(null, param, callBack, ShopProcessor.class, RespondThread.MAIN);
        until(() -> results.size() > before);
        return results.get(before);
    }

    @Test
    public void postReachesServerAndAnswerGoesThroughDisposeOnMainThread() throws Exception {
        String code = StandInServer.issueCode("u1");
        final XOKParam param = new XOKParam(StandInServer.start() + "/yq/auth/persist", RequestType.NORMAL);
        param.addValue("code", code);
        final List<Object> disposed = new ArrayList<>();
        new BaseOkHttpRequest() {
            @Override
            public void dispose(Context context, ResultType resultType, String result, XOKParam p, XOKHttpHandlerCallBack cb, Class<? extends BaseOKHttpProcessor> coreProcessor, RespondThread thread) {
                // Records the arguments and whether dispose runs on the main looper, then calls
                // super so the answer still reaches callBack and the wait below can end.
                disposed.addAll(Arrays.asList(p, coreProcessor, thread, Looper.myLooper() == Looper.getMainLooper()));
                super.dispose(context, resultType, result, p, cb, coreProcessor, thread);
            }
        }.req(null, param, callBack, ShopProcessor.class, RespondThread.MAIN);
        // results starts empty in this test, so any entry means this request finished.
        until(() -> !results.isEmpty());
        assertEquals(Arrays.asList(param, ShopProcessor.class, RespondThread.MAIN, true), disposed);
        // ShopProcessor added version=Android; the server took the code and gave a token of its user.
        assertEquals("Android", param.getNormalValues().get("version"));
        JSONObject reply = JSON.parseObject(results.get(0).substring("SUCCESS ".length()));
        assertEquals("200", reply.getString("status"));
        assertEquals("u1", StandInServer.tokens.get(reply.getString("info")));

        // Nothing listens on port 1 of the loopback address, so the connection fails and the same
        // param, which already carries version, comes back as FAIL.
        param.setUrl("http://127.0.0.1:1/yq/auth/persist");
        assertTrue(request(param).startsWith("FAIL "));
    }

    @Test
    public void getSendsValuesInQueryAndErrorStatusFails() throws Exception {
        String base = StandInServer.start();
        // The item stored for appId getQueryApp comes back under info, so its name reads back as
        // one only if appId reached the server in the query string.
        StandInServer.apps.put("getQueryApp", "{\"name\":\"one\"}");
        XOKParam param = new XOKParam(base + "/yq/item/appInfo", RequestType.NORMAL);
        param.setRequestMethod(RequestMethod.GET);
        param.addValue("appId", "getQueryApp");
        assertEquals("one", JSON.parseObject(request(param).substring("SUCCESS ".length())).getJSONObject("info").getString("name"));
        // A 404 answer is a failure; the call given back is this request's own.
        param.setUrl(base + "/no-such-file");
        int before = results.size();
        // req returns the Call at once, before the answer; its path shows the call was built from
        // the changed URL.
        Call call = new BaseOkHttpRequest().req(null, param, callBack, ShopProcessor.class, RespondThread.MAIN);
        assertEquals("/no-such-file", call.request().url().encodedPath());
        until(() -> results.size() > before);
        // For the 404, the data after FAIL is the body text the server sent.
        assertEquals("FAIL no such file", results.get(before));
    }

    @Test
    public void cookiesAreKeptPerHost() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // String.valueOf turns a missing Cookie header into the text null, which is what the first
        // request to each host gets back.
        server.createContext("/", exchange -> {
            // Sets a cookie named after the path and answers with the cookie it was sent.
            exchange.getResponseHeaders().add("Set-Cookie", "s=" + exchange.getRequestURI().getPath().substring(1));
            byte[] body = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Empties the shared cookie store so cookies left by earlier tests can't change the first
        // answer.
        ShopProcessor.clearCookies();
        try {
            List<String> sent = new ArrayList<>();
            for (String url : new String[]{"127.0.0.1:%d/a", "127.0.0.1:%d/b", "localhost:%d/c", "127.0.0.1:%d/d"}) {
                XOKParam param = new XOKParam("http://" + String.format(url, server.getAddress().getPort()), RequestType.NORMAL);
                param.setRequestMethod(RequestMethod.GET);
                sent.add(request(param));
            }
            assertEquals(Arrays.asList("SUCCESS null", "SUCCESS s=a", "SUCCESS null", "SUCCESS s=b"), sent);
        } finally {
            // Stops the server even when an assertion fails, so its port and thread don't outlive
            // the test.
            server.stop(0);
        }
    }

    @Test
    public void uploadProgressGivesTotalThenCurrent() throws Exception {
        XOKParam param = new XOKParam(StandInServer.start() + "/", RequestType.NORMAL);
        // A 100000-byte file gives a body big enough to produce more than one progress report.
        param.addFile("file", new byte[100000]);
        request(param);
        long[] last = progress.get(progress.size() - 1);
        // The total is above 100000 because the body counts more than the file's bytes.
        assertTrue(progress.size() > 1 && last[0] > 100000);
        // Every report carries the same final total and a current no larger than it.
        for (long[] p : progress) {
            assertTrue(p[1] <= p[0] && p[0] == last[0]);
        }
        // The last report has current equal to total and done set.
        assertEquals(Arrays.asList(last[0], 1L), Arrays.asList(last[1], last[2]));
    }
}
