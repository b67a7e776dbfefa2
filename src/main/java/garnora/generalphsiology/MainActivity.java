package garnora.generalphsiology;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry list of top-level topics. It also starts the repeating connectivity probe that feeds
 * Constents.internetAvailable.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageButton backPress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.rv_notes);
        backPress = findViewById(R.id.back_press);

        backPress.setOnClickListener(view -> onBackPressed());

        AdView adView = findViewById(R.id.interview_banner_adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        readData();

    }


    private void readData() {

        String[] array = getResources().getStringArray(R.array.main_list);
        List<Model> mNotesList = new ArrayList<>();

        for (int i = 0; i < array.length; i++) {

            // Title and link are both the topic name. Adapter uses only the title.
            Model model = new Model(array[i], array[i]);

            mNotesList.add(model);

        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        Adapter nAdapter = new Adapter(this, mNotesList);
        recyclerView.setAdapter(nAdapter);

        // The probe runs once per onCreate call, and each run starts the next while this
        // activity lives.
        new TestInternetMain().execute();

}
    class TestInternetMain extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Online means an HTTP 200 from this host within the 5 s connect and read
                // timeouts. Redirects, other codes and exceptions all count as offline.
                URL url = new URL("https://www.google.com");
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(5000);
                urlConnection.setReadTimeout(5000);
                urlConnection.connect();
                if (urlConnection.getResponseCode() == 200) {
                    urlConnection.disconnect();
                    return true;
                } else {
                    urlConnection.disconnect();
                    return false;
                }
            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;

        }

        @Override
        protected void onPostExecute(Boolean success) {

            if (!success) {
                Constents.internetAvailable = false;
                // Both branches start a new check at once, with no delay, so probes run back to
                // back until this activity is destroyed; a recreated one runs its own.
                if (!isDestroyed()) new TestInternetMain().execute();
            } else {
                Constents.internetAvailable = true;
                if (!isDestroyed()) new TestInternetMain().execute();
            }
        }
    }



}
