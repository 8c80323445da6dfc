/*
 * Sends each of the app's request classes to StandInServer, seeding its maps (apps, tokens, files)
 * before a request and reading its maps (orders, pushIds) afterwards. Every request reports to one
 * callback that stores "resultType data" strings. await polls until the first result arrives. info
 * additionally demands SUCCESS and pulls the "info" field out of the JSON body.
 */
package com.solroria.zhixiaosong.processor.request;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import asum.xframework.tools.JSONTools;
import asum.xframework.xhttphandler.callback.XDownLoadCallBack;
import asum.xframework.xhttphandler.enums.DownloadState;
import asum.xframework.xhttphandler.okhttpversion.callback.XOKHttpHandlerCallBack;
import asum.xframework.xhttphandler.okhttpversion.enums.RequestType;
import asum.xframework.xhttphandler.okhttpversion.enums.RespondThread;
import asum.xframework.xhttphandler.okhttpversion.enums.ResultType;
import asum.xframework.xhttphandler.okhttpversion.param.XOKParam;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;

import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.processor.ShopProcessor;
import com.solroria.zhixiaosong.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's requests against the stand-in server, through BaseHttpRequest and ShopProcessor: SUCCESS
 * with the body when status is "200", else FAIL with msg. PersistRequest and KeepRequest succeeding
 * are the start's job (LaunchActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRequestsTest {
    /**
     * Entries look like "SUCCESS {json}" or "FAIL unknown code". Only the first entry is ever
     * read.
     */
    private final List<String> results = new ArrayList<>();
    private final XOKHttpHandlerCallBack callBack = new XOKHttpHandlerCallBack() {
        @Override
        public void complete(ResultType resultType, String data) {
            results.add(resultType + " " + data);
        }
    };
    private Application app;
    private String base;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    private String await() throws InterruptedException {
        until(() -> !results.isEmpty());
        return results.get(0);
    }

    private String info() throws InterruptedException {
        String result = await();
        assertTrue(result, result.startsWith("SUCCESS "));
        // substring(8) drops the 8 characters of "SUCCESS " (seven letters and a space), leaving
        // the JSON body.
        return JSONTools.getValueByKey(result.substring(8), "info");
    }

    @Test
    public void persistWithAnUnknownCodeFailsWithTheServersMsg() throws Exception {
        // The server refuses the code and its msg, "unknown code", becomes the FAIL text.
        new PersistRequest().persist(app, "no-such-code", callBack);
        assertEquals("FAIL unknown code", await());
    }

    @Test
    public void unreachableServerFails() throws Exception {
        // Nothing is expected to answer on port 1 of the loopback address. The failure text
        // depends on the connection error, so only the FAIL prefix is checked.
        new BaseHttpRequest().req(new XOKParam("http://127.0.0.1:1/yq/auth/persist", RequestType.NORMAL), callBack, ShopProcessor.class, RespondThread.MAIN);
        assertTrue(await().startsWith("FAIL"));
    }

    @Test
    public void loadOrderAnswersTheWechatPayOrder() throws Exception {
        new LoadOrderRequest().load(app, 3, callBack);
        // The server keeps each order under its prepay_id. The method argument 3 is recorded there
        // as the string "3".
        String prepayId = JSONTools.getValueByKey(info(), "prepay_id");
        assertEquals("3", StandInServer.orders.get(prepayId).get("method"));
    }

    @Test
    public void appInfoAnswersTheAppsRecord() throws Exception {
        // The server answers with the record stored under the app id key the request sends, and
        // this record comes back inside info.
        StandInServer.apps.put("YOUR_APP_ID", "{\"name\":\"智晓松\"}");
        new UploadAppInfoRequest().upload(app, callBack);
        assertEquals("智晓松", JSONTools.getValueByKey(info(), "name"));
    }

    @Test
    public void pushClientIdIsKeptForTheStoredTokensUser() throws Exception {
        StandInServer.tokens.put("push-token", "push-user");
        // The request reads the token from DataManager, and the server maps that token to
        // push-user.
        DataManager.setToken("push-token");
        new UploadPushClientIDRequest().upload(app, "client-1", callBack);
        // info() makes the request's success part of the test before the stored id is checked.
        info();
        assertEquals("client-1", StandInServer.pushIds.get("push-user"));
    }

    @Test
    public void uploadTokenAnswersAnUploadToken() throws Exception {
        // The request is made with a null context, and the test expects it to still succeed.
        new UploadTokenRequest().upload(null, callBack);
        // The server's upload tokens carry the "standin:" prefix.
        assertTrue(JSONTools.getValueByKey(info(), "token").startsWith("standin:"));
    }

    @Test
    public void downloadLandsInTheLocalCachePath() throws Exception {
        StandInServer.files.put("update.apk", new byte[]{1, 2, 3});
        final List<DownloadInfoVO> finished = new ArrayList<>();
        DownloadRequest.download(app, base + "/update.apk", new XDownLoadCallBack() {
            @Override
            public void execute(DownloadInfoVO info, DownloadState state) {
                // Only the FINISHED state is kept; progress and other states are ignored.
                if (state == DownloadState.FINISHED) {
                    finished.add(info);
                }
            }

            @Override
            public void loading(DownloadInfoVO info, long total, long current, boolean isDownloading) {
            }
        });
        until(() -> !finished.isEmpty());
        // The file name comes from the finished DownloadInfoVO and is looked up in the app's local
        // cache path.
        File file = new File(Global.localCachePath(app), finished.get(0).getName());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }
}
