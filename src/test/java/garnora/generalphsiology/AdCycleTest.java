/*
 * Drives the ad cycle through the list screens with the connectivity flag forced on. The
 * before-step freezes the probe and resets the static fields in Constents, so each test starts at
 * the beginning of the cycle. tapRowThroughAd is the shared path for a tap that shows an ad: it
 * clicks, checks that the loading dialog is up and that nothing has opened, then advances the main
 * looper 200 ms so the 100 ms ad load and the posted dismissal both run. The tests then check
 * which screen opens and when, and that a cancelled or abandoned wait leaves no task behind.
 */
package garnora.generalphsiology;

import static garnora.generalphsiology.ScreensTest.open;
import static garnora.generalphsiology.ScreensTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** Online, as the probe would set it: one tap in three shows the interstitial first. */
@RunWith(RobolectricTestRunner.class)
public class AdCycleTest {

    @Before
    public void online() {
        // The probe is held back, so that it can't set the app offline again.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        // Constents fields are static and outlive a single test, so all three are set before each
        // test; adsCount at 0 makes the first tap show the ad.
        Constents.internetAvailable = true;
        Constents.adsCount = 0;
        Constents.loadedAdsDismiss = false;
    }

    /** Taps a row whose ad must show first: the dialog shows, and the screen opens once it ends. */
    static Intent tapRowThroughAd(AppCompatActivity screen, int row) {
        RecyclerView rows = screen.findViewById(R.id.rv_notes);
        rows.getChildAt(row).performClick();
        // Runs the pending fragment transaction now, so the loading dialog can be found by its tag
        // right after the click.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("Ad is Loading...");
        assertTrue(dialog.getDialog().isShowing());
        assertNull("opened before the ad ended", shadowOf(screen).getNextStartedActivity());

        // 200 ms covers the load answering after 100 ms and the dismissal that show() posts, after
        // which the held-back screen start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void oneTapInThreeShowsTheAdFirst() {
        AppCompatActivity main = (AppCompatActivity) open(MainActivity.class, null);

        // With adsCount at 0, tap one shows the ad, taps two and three open at once, and tap four
        // shows it again.
        Intent first = tapRowThroughAd(main, 2);
        assertEquals(ChapterListActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Transport Through Cell Membrane", first.getStringExtra("title"));
        assertNotNull(tapRow(main, 0));
        assertNotNull(tapRow(main, 1));
        assertNotNull(tapRowThroughAd(main, 3));
    }

    @Test
    public void aFailedLoadStillOpensTheTopic() {
        AppCompatActivity topics = (AppCompatActivity) open(ChapterListActivity.class,
                new Intent().putExtra("array", new String[] {"Buffer Systems", "Acidosis and Alkalosis"})
                        .putExtra("title", "Acid Base Balance"));

        // Only the next load fails; the dialog still ends and the topic opens after the 200 ms
        // wait, and the failed tap still counts, so two taps leave the counter at 2.
        InterstitialAd.failNextLoad();
        Intent first = tapRowThroughAd(topics, 0);
        assertEquals(WebviewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Buffer Systems", first.getStringExtra("title"));
        assertNotNull("the cycle goes on", tapRow(topics, 1));
        assertEquals(2, Constents.adsCount);
    }

    @Test
    public void twoQuickTapsWaitForOneAd() {
        AppCompatActivity main = (AppCompatActivity) open(MainActivity.class, null);
        RecyclerView rows = main.findViewById(R.id.rv_notes);
        rows.getChildAt(0).performClick();
        // The second click comes before any looper time passes, while the first wait is still
        // running.
        rows.getChildAt(1).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Only the first row opens; the second tap starts nothing, even after the ad ends.
        assertEquals("Cell", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Back on the loading dialog, or leaving its screen, ends the wait: nothing opens later. */
    @Test
    public void cancellingOrLeavingEndsTheWait() {
        AppCompatActivity main = (AppCompatActivity) open(MainActivity.class, null);
        ((RecyclerView) main.findViewById(R.id.rv_notes)).getChildAt(0).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Ad is Loading..."))
                .getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A zero next-task time means the main looper holds no pending task, so no waiting check
        // was left scheduled.
        assertEquals("no poll left", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        ((RecyclerView) left.get().findViewById(R.id.rv_notes)).getChildAt(0).performClick();
        // Finishing and destroying the screen during the wait must end it the same way that back
        // does.
        left.get().finish();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        assertEquals("no poll left", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
