/*
 * Runs XDownLoadManager tasks against files served by StandInServer and checks, through one
 * XDownLoadCallBack, the order of the states and progress each task reports. It also checks that
 * state callbacks arrive on the main thread. Each state line is the file name, the state, then
 * true when on the main looper; each progress line is the name and current/total. setUp
 * initialises the manager before every test, because its methods are static and a test may swap in
 * its own executor. Each task is added with a directory and file name, given the callback, then
 * started, in that order.
 */
package asum.xframework.xhttphandler.tools;

import static asum.xframework.tools.Await.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Looper;

import asum.xframework.R;
import asum.xframework.xhttphandler.XHttpHandlerTestActivity;
import asum.xframework.xhttphandler.callback.XDownLoadCallBack;
import asum.xframework.xhttphandler.enums.DownloadState;
import asum.xframework.xhttphandler.vo.DownloadInfoVO;

import com.solroria.zhixiaosong.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tasks download from the stand-in server into the given directory, as DownloadRequest asks for them,
 * and report their states and progress on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class XDownLoadManagerTest {
    /**
     * Shared by every task of a test, so assertions filter it by file name or check lines with
     * containsAll.
     */
    private final List<String> log = new ArrayList<>();
    private final XDownLoadCallBack callBack = new XDownLoadCallBack() {
        @Override
        public void execute(DownloadInfoVO info, DownloadState state) {
            log.add(info.getName() + " " + state + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void loading(DownloadInfoVO info, long total, long current, boolean isDownloading) {
            log.add(info.getName() + " " + current + "/" + total);
        }
    };
    private Application app;
    private String base;
    private String dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        XHttpHandler.ini(app);
        // Initialising again with null before each test keeps the collecting executor of the stop
        // test from reaching the other tests.
        XDownLoadManager.initialize("test", null, 5);
        base = StandInServer.start();
        // Downloads go to the application's cache directory, where the test reads them back.
        dir = app.getCacheDir().getPath();
    }

    private int start(String url, String name) {
        // The callback is attached before the start so the first state, WAITING, is logged too.
        int id = XDownLoadManager.addTask(app, url, dir, name);
        XDownLoadManager.addCallBackById(id, callBack);
        XDownLoadManager.startTaskById(id);
        return id;
    }

    private void await(String... ends) throws InterruptedException {
        // Passes once all the given lines are logged, in any order, since the tasks finish in no
        // fixed order.
        until(() -> log.containsAll(Arrays.asList(ends)));
    }

    @Test
    public void downloadLandsInTheDirectoryAndFailuresReportError() throws Exception {
        byte[] apk = new byte[50000];
        // A fixed seed gives the same 50000 bytes on each run, and random content makes the
        // byte-for-byte match meaningful.
        new Random(7).nextBytes(apk);
        StandInServer.files.put("app.apk", apk);
        int count = XDownLoadManager.getAllTaskCount();
        int ok = start(base + "/app.apk", "a.apk");
        // none.apk is not among the server's files, so this task must end in ERROR; the next one
        // uses port 1, where nothing listens.
        int missing = start(base + "/none.apk", "b.apk");
        int unreachable = start("http://127.0.0.1:1/c.apk", "c.apk");
        await("a.apk FINISHEDtrue", "b.apk ERRORtrue", "c.apk ERRORtrue");

        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "a.apk").toPath()));
        List<String> a = log.stream().filter(line -> line.startsWith("a.apk")).collect(Collectors.toList());
        // WAITING then STARTED come before any progress line.
        assertEquals(Arrays.asList("a.apk WAITINGtrue", "a.apk STARTEDtrue"), a.subList(0, 2));
        assertEquals(Arrays.asList("a.apk 50000/50000", "a.apk FINISHEDtrue"), a.subList(a.size() - 2, a.size()));
        assertFalse(log.contains("b.apk FINISHEDtrue") || log.contains("c.apk FINISHEDtrue"));
        // Tasks stay counted after they finish or fail, and getAllTask lists them in the order
        // they were added.
        assertEquals(count + 3, XDownLoadManager.getAllTaskCount());
        List<DownloadInfoVO> tasks = XDownLoadManager.getAllTask();
        assertEquals(Arrays.asList(ok, missing, unreachable), Arrays.asList(tasks.get(count).getId(), tasks.get(count + 1).getId(), tasks.get(count + 2).getId()));
    }

    @Test
    public void stoppedTaskReportsStoppedAndStartsAgain() throws Exception {
        StandInServer.files.put("s.apk", new byte[10]);
        // Tasks wait in this executor until run, so the stop comes before the download.
        List<Runnable> waiting = new ArrayList<>();
        // waiting::add keeps each task's runnable without running it, so the download never begins
        // and the stop reaches the task while it waits.
        XDownLoadManager.initialize("test", waiting::add, 5);
        int id = start(base + "/s.apk", "s.apk");
        XDownLoadManager.stopTaskById(id);
        await("s.apk STOPPEDtrue");
        // Only two lines, so nothing was fetched before the stop.
        assertEquals(Arrays.asList("s.apk WAITINGtrue", "s.apk STOPPEDtrue"), log);

        // Back to the executor of setUp; starting the same id again runs the download to its end.
        XDownLoadManager.initialize("test", null, 5);
        XDownLoadManager.startTaskById(id);
        await("s.apk FINISHEDtrue");
        assertEquals(10, new File(dir, "s.apk").length());
    }

    @Test
    public void demoScreenAddsATaskOnTap() {
        XHttpHandlerTestActivity activity = Robolectric.buildActivity(XHttpHandlerTestActivity.class).setup().get();
        int count = XDownLoadManager.getAllTaskCount();
        // One tap on the demo screen's text view adds exactly one task.
        activity.findViewById(R.id.activity_xhttphandlertes_textview).performClick();
        assertEquals(count + 1, XDownLoadManager.getAllTaskCount());
    }
}
