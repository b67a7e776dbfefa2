/*
 * Starts the app as the launcher would and checks that it reaches the numbered chapter list.
 * launchAndWaitForNextScreen resolves the launcher activity from the package's manifest, runs the
 * splash with that intent and polls until the splash starts another screen. The test and StartApp
 * then build that screen from the returned intent.
 */
package garnora.generalphsiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the launcher activity as Android would and waits through the splash. */
    static Intent launchAndWaitForNextScreen() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class, launcher).setup();
        Intent next = null;
        // Polls in real time: each round sleeps 100 ms, idles the main looper and reads the next
        // started intent. It stops at the first intent or after 100 rounds (10 s), in which case
        // null is returned.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        splash.pause();
        // The splash must have finished itself once it started the next screen.
        assertTrue(splash.get().isFinishing());
        return next;
    }

    @Test
    public void launcherOpensTheChapterList() throws InterruptedException {
        Intent next = launchAndWaitForNextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rows = main.findViewById(R.id.rv_notes);
        String[] chapters = main.getResources().getStringArray(R.array.main_list);
        // One row per chapter, numbered from 1.
        assertEquals(chapters.length, rows.getChildCount());
        for (int i = 0; i < chapters.length; i++) {
            assertEquals(String.valueOf(i + 1), ScreensTest.rowText(main, i, R.id.tv_chapter_no));
            assertEquals(chapters[i], ScreensTest.rowText(main, i, R.id.tv_title));
        }
    }
}
