/*
 * Calls ZhiHuiModule's data events directly, as Weex would, after opening an index page. Each test
 * checks what the callback answered and what DataManager or StandInServer holds afterwards. Most
 * events answer on the calling thread and are read from answers at once. getAppInfo and the upload
 * answer later and are read through await, which polls until enough answers have arrived. The
 * server, the EventBus registration and the teardown come from WeexBridge.
 */
package com.solroria.zhixiaosong.activity;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import asum.xframework.tools.JSONTools;

import com.igexin.sdk.message.GTTransmitMessage;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.server.StandInServer;
import com.solroria.zhixiaosong.service.PushIntentService;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bridge events that read, keep or send the app's data.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexBridgeDataTest extends WeexBridge {

    @Test
    public void getTokenAnswersTheStoredToken() {
        // The token is stored before the page opens, and getToken answers with it directly, so the
        // list holds exactly that one item.
        DataManager.setToken("stored-token");
        open(page("index"));
        module.getToken(null, callback);
        assertEquals("[stored-token]", answers.toString());
    }

    @Test
    public void saveTokenStoresItThenKeepsTheServersNewCode() throws Exception {
        StandInServer.tokens.put("token-1", "token-user");
        open(page("index"));
        // saveToken answers success at once, but the code is refreshed from the server afterwards,
        // hence the polling below.
        module.saveToken("token-1", callback);
        assertEquals("[success]", answers.toString());
        assertEquals("token-1", DataManager.getToken());
        // String.valueOf turns a code not yet stored into "null", which maps to no user, so the
        // loop keeps polling instead of failing.
        until(() -> "token-user".equals(StandInServer.codes.get(String.valueOf(DataManager.getCode()))));
        assertEquals("token-user", StandInServer.codes.get(DataManager.getCode()));
    }

    @Test
    public void emptyTokenClearsTheCodeAndNullTokenFails() {
        DataManager.setCode("old-code");
        open(page("index"));
        // An empty token clears the code to "" and answers success.
        module.saveToken("", callback);
        assertEquals("", DataManager.getCode());
        // A null token answers fail; after both calls the token reads as "", and the order of the
        // answers shows the empty call was handled first.
        module.saveToken(null, callback);
        assertEquals("", DataManager.getToken());
        assertEquals("[success, fail]", answers.toString());
    }

    @Test
    public void getAppInfoAnswersTheServersInfo() throws Exception {
        // The key "YOUR_APP_ID" must match the id the app sends; the answer is the server's JSON
        // string, of which only name is checked.
        StandInServer.apps.put("YOUR_APP_ID", "{\"name\":\"智晓松\"}");
        open(page("index"));
        module.getAppInfo(null, callback);
        assertEquals("智晓松", JSONTools.getValueByKey((String) await(1).get(0), "name"));
    }

    @Test
    public void getPushAnswersTheStoredClientId() {
        DataManager.setClientId("client-9");
        open(page("index"));
        module.getPush(null, callback);
        assertEquals("[client-9]", answers.toString());
    }

    @Test
    public void onPushMsgHearsEachPushAndThePushBringsTheAppForward() {
        open(page("index"));
        module.onPushMsg(null, callback);
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // Both pushes go through the service's receive method, and each reaches the one onPushMsg
        // callback in order, so the callback stays alive across pushes.
        service.onReceiveMessageData(service, new GTTransmitMessage("消息".getBytes()));
        service.onReceiveMessageData(service, new GTTransmitMessage("再来".getBytes()));
        assertEquals("[消息, 再来]", answers.toString());
        // Each push also starts LaunchActivity; a service is not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK for that start.
        Intent launcher = shadowOf(service).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void uploadImgUploadsTheFileAndAnswersItsUrl() throws Exception {
        // A three-byte temp file lets the stored upload be compared byte for byte.
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[]{7, 8, 9});
        open(page("index"));
        module.uploadImg2QiNiu(file.getPath(), callback);
        String url = (String) await(1).get(0);
        // The answered URL is the server's image prefix followed by the stored key; stripping the
        // prefix gives the key under which StandInServer.files holds the bytes.
        assertTrue(url, url.startsWith("http://images.example/haofumu"));
        assertArrayEquals(new byte[]{7, 8, 9}, StandInServer.files.get(url.substring("http://images.example/".length())));
    }

    @Test
    public void uploadImgOfAMissingFileAnswersFail() throws Exception {
        open(page("index"));
        // The path points into the temp directory at a name no test creates, so the upload cannot
        // read a file and answers fail.
        module.uploadImg2QiNiu(new File(System.getProperty("java.io.tmpdir"), "no-such-photo.png").getPath(), callback);
        assertEquals("fail", await(1).get(0));
    }

    @Test
    public void trackCustomKvEventTakesThePropsAndAnswersNothing() {
        open(page("index"));
        // The three calls cover props with values, no props at all and a null prop value; none of
        // them may answer or throw.
        module.trackCustomKVEvent("{\"event\":\"buy\",\"props\":{\"id\":3,\"name\":\"书\"}}", callback);
        module.trackCustomKVEvent("{\"event\":\"open\"}", callback);
        module.trackCustomKVEvent("{\"event\":\"buy\",\"props\":{\"id\":3,\"name\":null}}", callback);
        assertEquals(Arrays.asList(), answers);
    }

    @Test
    public void updateSdkAsksForStorageAndChecksForUpdates() {
        open(page("index"));
        module.updateSdk(null, callback);
        // Without storage permission the module requests it and shows a toast asking for it in
        // settings, and sends no answer back to JS.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("版本更新前往设置添加储存权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), answers);
    }
}
