package garnora.generalphsiology;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the app from its launcher, waits
 * through the splash and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The splash waits 3000 ms of real time, so this run takes at least that long.
        Intent next = StartTest.launchAndWaitForNextScreen();
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        StringBuilder out = new StringBuilder("\n== " + screen.getSimpleName() + ": "
                + activity.getString(R.string.app_name) + "\n");
        RecyclerView rows = activity.findViewById(R.id.rv_notes);
        // getChildCount counts only the laid-out rows, not every item of the adapter.
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.append(ScreensTest.rowText(activity, i, R.id.tv_chapter_no)).append(". ")
                    .append(ScreensTest.rowText(activity, i, R.id.tv_title)).append('\n');
        }
        System.out.println(out);
    }
}
