/*
 * Checks the chapter list, the topic list and the topic page with the network flag off, so taps
 * open their screens at once and show no ad. Screens are built through setup(), and tapRow clicks
 * a row, idles the main looper and returns the intent it started, from which the next screen is
 * then built. Connectivity probes queued by the screens go to a paused executor, so they run only
 * when a test calls runNext or runAll on it. The two probe tests use this to check one probe's
 * result and how probes queue themselves again.
 */
package garnora.generalphsiology;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;

/** The screens from the chapter list on, offline as on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Holds queued AsyncTask work, the probes, until a test runs it.
     */
    private final PausedExecutorService probes = new PausedExecutorService();

    @Before
    public void offline() {
        // The connectivity probe runs only where a test says so.
        ShadowPausedAsyncTask.overrideExecutor(probes);
        Constents.internetAvailable = false;
    }

    /**
     * Indexed by chapter row: entry n is the topics array that row n of main_list must pass on, so
     * its order must follow main_list.
     */
    static final int[] CHAPTER_ARRAYS = {R.array.cell, R.array.cell_junctions,
            R.array.transport_through_cell_membrane, R.array.homeostasis, R.array.acid_base_balance};

    static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible, so its
        // list rows are laid out and can be clicked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row of the screen's list and returns the intent the tap started, or null. */
    static Intent tapRow(Activity screen, int row) {
        RecyclerView rows = screen.findViewById(R.id.rv_notes);
        rows.getChildAt(row).performClick();
        // Idling runs any work the click posted to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    static String rowText(Activity screen, int row, int id) {
        RecyclerView rows = screen.findViewById(R.id.rv_notes);
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void eachChapterRowOpensItsTopics() {
        Activity main = open(MainActivity.class, null);
        String[] chapters = main.getResources().getStringArray(R.array.main_list);
        int adsCount = Constents.adsCount;
        for (int row = 0; row < chapters.length; row++) {
            Intent next = tapRow(main, row);
            assertEquals(ChapterListActivity.class.getName(), next.getComponent().getClassName());
            assertArrayEquals(main.getResources().getStringArray(CHAPTER_ARRAYS[row]),
                    next.getStringArrayExtra("array"));
            assertEquals(chapters[row], next.getStringExtra("title"));
        }
        // With no network the ad cycle doesn't advance, so the counter stays where it began.
        assertEquals("offline, taps don't count", adsCount, Constents.adsCount);
    }

    @Test
    public void topicRowsAreNumberedAndOpenTheirPage() {
        Activity topics = open(ChapterListActivity.class, tapRow(open(MainActivity.class, null), 1));
        // Topic numbers count from 1 while rows count from 0.
        assertEquals("1", rowText(topics, 0, R.id.tv_chapter_no));
        assertEquals("2", rowText(topics, 1, R.id.tv_chapter_no));
        assertEquals("Gap Junctions", rowText(topics, 1, R.id.tv_title));

        Intent next = tapRow(topics, 1);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Gap Junctions", next.getStringExtra("title"));
        // The link passed on is the chapter title, here row 1 of the main list.
        assertEquals("Cell Junctions", next.getStringExtra("link"));
    }

    @Test
    public void everyTopicPageShowsItsNameAndLoadsItsAsset() throws Exception {
        Activity main = open(MainActivity.class, null);
        String[] chapters = main.getResources().getStringArray(R.array.main_list);
        for (int chapter = 0; chapter < chapters.length; chapter++) {
            Activity topicList = open(ChapterListActivity.class, tapRow(main, chapter));
            String[] topics = main.getResources().getStringArray(CHAPTER_ARRAYS[chapter]);
            assertTrue(topics.length >= 2);
            for (int topic = 0; topic < topics.length; topic++) {
                Activity page = open(WebviewActivity.class, tapRow(topicList, topic));
                assertEquals(topics[topic], ((TextView) page.findViewById(R.id.title)).getText().toString());
                // Assets sit in a folder named by the chapter title, one file per topic title, for
                // example Cell Junctions/Gap Junctions.html.
                String path = chapters[chapter] + "/" + topics[topic] + ".html";
                WebView webView = page.findViewById(R.id.webview_id);
                assertEquals("file:///android_asset/" + path, shadowOf(webView).getLastLoadedUrl());
                try (InputStream html = page.getAssets().open(path)) {
                    // read() gives -1 on an empty file, so a positive first byte shows that the
                    // asset has content.
                    assertTrue(html.read() > 0);
                }
            }
        }
    }

    @Test
    public void probeFindsNoNetworkHere() {
        open(MainActivity.class, null);
        // Set after setup, so that only the probe run below can turn it false.
        Constents.internetAvailable = true;

        probes.runNext();
        // Idling delivers the probe's result to the main thread before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constents.internetAvailable);
        assertTrue("the probe starts again", probes.hasQueuedTasks());
    }

    @Test
    public void aRecreatedListRunsOneProbeChain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        // Recreating leaves two screens that each queued a probe, so two tasks run; after the
        // idle, only the live screen queues its next one.
        assertEquals(2, probes.runAll());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the destroyed list's chain ends", 1, probes.runAll());
    }

    @Test
    public void backButtonGoesBack() {
        Activity main = open(MainActivity.class, null);
        main.findViewById(R.id.back_press).performClick();
        assertTrue(main.isFinishing());

        Activity topics = open(ChapterListActivity.class, tapRow(open(MainActivity.class, null), 0));
        topics.findViewById(R.id.back_press).performClick();
        assertTrue(topics.isFinishing());
    }
}
