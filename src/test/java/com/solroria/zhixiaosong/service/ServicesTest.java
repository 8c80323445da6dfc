/*
 * Checks the push service, music playback through MediaTools and MusicService, and sharing through
 * ShareTools, all talking to StandInServer. Native graphics mode makes Bitmap.compress produce
 * real PNG bytes for the shared image. ShadowMediaPlayer needs a MediaInfo registered for a source
 * before a player can use it; the tests register it, or leave it out on purpose, to steer
 * playback. MediaTools keeps its player in the static mediaPlayer field, which the tests read
 * directly.
 */
package com.solroria.zhixiaosong.service;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;
import com.solroria.zhixiaosong.finalldata.Global;
import com.solroria.zhixiaosong.manager.DataManager;
import com.solroria.zhixiaosong.server.StandInServer;
import com.solroria.zhixiaosong.tools.MediaTools;
import com.solroria.zhixiaosong.tools.ShareTools;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The push service's client id goes to the server; the music service plays the shared player; the
 * image download service saves the picture that ShareTools shares.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServicesTest {
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        base = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The application uploads the id with the stored token; a refusal is toasted. */
    @Test
    public void receivedClientIdIsStoredAndUploaded() throws Exception {
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // The service is passed as its own context. The upload is asynchronous, so the refusal
        // toast is awaited by polling.
        service.onReceiveClientId(service, "client-0");
        assertEquals("client-0", DataManager.getClientId());
        // No token the server knows is stored yet, so the server answers "unknown token" and the
        // app shows it as a toast.
        until(() -> "unknown token".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unknown token", ShadowToast.getTextOfLatestToast());

        StandInServer.tokens.put("push-token-7", "push-user-7");
        DataManager.setToken("push-token-7");
        service.onReceiveClientId(service, "client-7");
        until(() -> StandInServer.pushIds.containsKey("push-user-7"));
        assertEquals("client-7", StandInServer.pushIds.get("push-user-7"));
    }

    @Test
    public void musicServicePlaysThePlayerInALoop() {
        String song = base + "/song.mp3";
        // MediaInfo(60000, 0) declares a 60 s track with no preparation delay, so preparing
        // finishes at the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaTools tools = new MediaTools();
        tools.play(song);
        shadowOf(Looper.getMainLooper()).idle();
        tools.pause();
        MediaPlayer player = MediaTools.mediaPlayer;
        assertFalse(player.isPlaying());

        // startCommand(0, 1) passes flags 0 and startId 1. Starting the service is expected to
        // resume the paused shared player and set it to loop.
        Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create().startCommand(0, 1);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
    }

    /** Before any track (none played, or stopped) the service starts and binds without a player. */
    @Test
    public void musicServiceWithoutATrackStartsAndBinds() {
        // stop() first, so the service starts and binds with no track; the null check afterwards
        // confirms no player was created.
        new MediaTools().stop();
        MusicService service = Robolectric.buildService(MusicService.class, new Intent(app, MusicService.class)).create().startCommand(0, 1).get();
        service.onBind(new Intent(app, MusicService.class));
        assertEquals(null, MediaTools.mediaPlayer);
    }

    /** The same source played again waits while it prepares, and is set up anew after it failed. */
    @Test
    public void playingTheSameSourceAgainWaitsForItOrRetriesIt() {
        // ASSERT makes any MediaPlayer call made in an invalid state fail at once. The second
        // play(slow), made while the first is still preparing, must therefore only wait.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        String slow = base + "/slow.mp3", later = base + "/later.mp3";
        // A 500 ms preparation delay; idling 600 ms lets preparation finish before isPlaying is
        // read.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), new ShadowMediaPlayer.MediaInfo(60000, 500));
        MediaTools tools = new MediaTools();
        tools.play(slow);
        tools.play(slow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(MediaTools.mediaPlayer.isPlaying());

        // later has no MediaInfo yet, so its setup fails and MediaTools reports STOPPED. After the
        // info is registered, the same source is set up again and plays.
        tools.play(later);
        assertEquals(MediaTools.STOPPED, tools.getStatus());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(later), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tools.play(later);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaTools.mediaPlayer.isPlaying());
        tools.stop();
    }

    /** A push before the page listens still brings the app forward. */
    @Test
    public void pushBeforeAnyListenerOpensTheApp() {
        // Clearing the static callback forces the branch where no page is listening.
        PushIntentService.pushCallback = null;
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage("消息".getBytes()));
        // With no listener, the push is expected to start an ACTION_MAIN intent that brings the
        // app forward.
        assertEquals(Intent.ACTION_MAIN, shadowOf(service).getNextStartedActivity().getAction());
    }

    @Test
    public void shareSendsTheMiniProgramOfTheJson() {
        ShareTools.share(app, "{\"title\":\"书\",\"url\":\"http://127.0.0.1/book\",\"description\":\"好书\",\"path\":\"pages/book/book\"}", null);
        // The WeChat message goes out as the extras of a started activity; the test reads its
        // title, description and mini program path and URL.
        Bundle sent = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals("书", sent.getString("_wxobject_title"));
        assertEquals("好书", sent.getString("_wxobject_description"));
        assertEquals("pages/book/book", sent.getString("_wxminiprogram_path"));
        assertEquals("http://127.0.0.1/book", sent.getString("_wxminiprogram_webpageurl"));
    }

    @Test
    public void sharingAnImageSavesItAndSharesTheSavedFile() throws Exception {
        // A 60×40 bitmap encoded as PNG gives the server real image bytes to serve.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        StandInServer.files.put("share.png", png.toByteArray());
        final List<BaseReq> sent = new ArrayList<>();
        // The proxy records the request for sendReq and returns true, because list add returns
        // true. The && skips recording for every other method name.
        Global.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> method.getName().equals("sendReq") && sent.add((BaseReq) args[0]));
        final List<Object> answers = new ArrayList<>();
        JSCallback callback = new JSCallback() {
            @Override
            public void invoke(Object data) {
                // invoke and invokeAndKeepAlive record alike, so either answer lands in answers.
                answers.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answers.add(data);
            }
        };

        ShareTools.shareApp(app, "{\"type\":\"1\",\"scene\":\"1\",\"image\":\"" + base + "/share.png\"}", callback);
        // "success" is already present before the download finishes, so it is checked before
        // polling for the send.
        assertEquals("success", answers.get(0));
        until(() -> !sent.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // scene "1" in the JSON becomes req.scene 1.
        assertEquals(1, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        // The last broadcast is the media scan for the saved file; its path shows where the image
        // was written.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(Uri.parse(scan.getDataString()).getPath());
        assertEquals("longlian", saved.getParentFile().getName());
        assertTrue(saved.length() > 0);
    }
}
