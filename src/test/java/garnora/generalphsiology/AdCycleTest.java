package garnora.generalphsiology;

import static garnora.generalphsiology.JobsTest.open;
import static garnora.generalphsiology.JobsTest.tapRow;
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
import org.robolectric.RobolectricTestRunner;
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
        Constents.internetAvailable = true;
        Constents.adsCount = 0;
        Constents.loadedAdsDismiss = false;
    }

    /** Taps a row whose ad must show first: the dialog shows, and the screen opens once it ends. */
    static Intent tapRowThroughAd(AppCompatActivity screen, int row) {
        RecyclerView rows = screen.findViewById(R.id.rv_notes);
        rows.getChildAt(row).performClick();
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("Ad is Loading...");
        assertTrue(dialog.getDialog().isShowing());
        assertNull("opened before the ad ended", shadowOf(screen).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void oneTapInThreeShowsTheAdFirst() {
        AppCompatActivity main = (AppCompatActivity) open(MainActivity.class, null);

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

        InterstitialAd.failNextLoad();
        Intent first = tapRowThroughAd(topics, 0);
        assertEquals(WebviewActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("Buffer Systems", first.getStringExtra("title"));
        assertNotNull("the cycle goes on", tapRow(topics, 1));
        assertEquals(2, Constents.adsCount);
    }
}
