/*
 * Drives the bridge events that need device services through Robolectric's shadows. Permission
 * requests are answered with answerPermission, a location fix is simulated, and media info and
 * metadata are registered for each audio URL. Audio reports arrive from another thread, so the
 * tests poll with until. They also sleep for more than a second to check that reports have
 * stopped.
 */
package com.solroria.zhixiaosong.activity;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solroria.zhixiaosong.tools.MediaTools;
import com.taobao.weex.bridge.JSCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Bridge events that use the phone: the dialer, the location and the audio player.
 */
@RunWith(RobolectricTestRunner.class)
public class WeexBridgeDeviceTest extends WeexBridge {

    @Test
    public void onDialOpensTheDialerOnceThePermissionAnswerComesBackElseFails() {
        open(page("index"));
        // The first call only asks for CALL_PHONE; the dialer opens once the granted result comes
        // back through the activity.
        module.onDial("10086", callback);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        assertEquals("tel:10086", dial.getDataString());
        module.onDial("10086", callback);
        // The granted run answered nothing, so "fail:-2" from the denied run is the only answer.
        answerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("[fail:-2]", answers.toString());
    }

    @Test
    public void getLocationAnswersThePlatformFixAsJson() {
        // The permission is granted to the application before the page opens, so getLocation gets
        // its fix without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(page("index"));
        module.getLocation(null, callback);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        // The fix goes through the shadowed LocationManager and idle delivers it on the main
        // looper; one fix gives exactly one JSON answer.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        JSONObject answer = JSON.parseObject((String) answers.get(0));
        assertEquals(30.5, answer.getDoubleValue("latitude"), 0);
        assertEquals(114.25, answer.getDoubleValue("longitude"), 0);
        assertEquals(1, answers.size());
    }

    @Test
    public void playAudioReportsEverySecondSeekAudioMovesItStopAudioPausesAndAnswers() throws Exception {
        String url = "http://127.0.0.1/song.mp3";
        // 185400 ms is registered for both the player and the metadata retriever; reports give the
        // duration in whole seconds, so 185400 / 1000 shows as "185".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(185400, 0));
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "185400");
        open(page("index"));
        module.playAudio("{\"url\":\"" + url + "\",\"title\":\"歌\"}", callback);
        // Advancing the main looper 2 s moves playback to 2 s; until then waits for a report with
        // current "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> answers.contains("{\"duration\":\"185\",\"current\":\"2\",\"status\":1}"));
        // seek is given in milliseconds: 60000 ms shows as current "60".
        module.seekAudio("{\"seek\":\"60000\"}", callback);
        idle();
        until(() -> answers.contains("{\"duration\":\"185\",\"current\":\"60\",\"status\":1}"));
        module.stopAudio(null, callback);
        int reports = answers.size();
        // The sleep of 1.2 s is longer than the one-second report interval; no answer after
        // stopAudio's status 0 shows that the reports stopped.
        Thread.sleep(1200);
        assertEquals("{\"status\":0}", answers.get(answers.size() - 1));
        assertEquals(reports, answers.size());
        // stopAudio leaves the player paused, read here through a new MediaTools.
        assertEquals(MediaTools.PAUSED, new MediaTools().getStatus());
    }

    /** A new play_audio ends the reports of the one before; the new track reports on. */
    @Test
    public void playAudioAgainStopsTheReportsOfTheTrackBefore() throws Exception {
        String url = "http://127.0.0.1/again.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        open(page("index"));
        // The first play answers to its own list, so its reports stay apart from those of the
        // second play, which go to answers.
        final List<Object> before = Collections.synchronizedList(new ArrayList<>());
        module.playAudio("{\"url\":\"" + url + "\"}", new JSCallback() {
            @Override
            public void invoke(Object data) {
                before.add(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                before.add(data);
            }
        });
        // The second play starts only once the first track has reported at least once.
        until(() -> !before.isEmpty());
        module.playAudio("{\"url\":\"" + url + "\"}", callback);
        int reports = before.size();
        Thread.sleep(1200);
        // The first list does not grow over 1.2 s, longer than a report interval, so starting
        // again ended its reports.
        assertEquals(reports, before.size());
        // await(2) returns once two answers have arrived, and exactly two must have arrived for
        // the second track by then.
        assertEquals(2, await(2).size());
        // Stopping the second track ends its reports before the next test; no answer is wanted, so
        // the callback is null.
        module.stopAudio(null, null);
    }
}
