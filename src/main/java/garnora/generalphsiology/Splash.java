package garnora.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Waits on a background thread so the UI thread is not blocked while the splash is shown.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    // Runs in finally, so MainActivity opens even if the sleep is interrupted,
                    // but not once the user left the splash with back or home (finished on
                    // pause); a rotation still opens it.
                    if (!isFinishing() || isChangingConfigurations()) {
                        Intent intent = new Intent(Splash.this,MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };thread.start();
    }

    /**
     * Finishing on pause keeps the splash out of the back stack once MainActivity covers it.
     */
    protected void onPause() {
        super.onPause();
        finish();
    }

}
