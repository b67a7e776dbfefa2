/*
 * Shows the sub-topic list for a topic tapped in Adapter's list. onCreate reads the string array
 * and title that Adapter put in the intent extras under "array" and "title", and loads a banner
 * ad. It then calls readData, which wraps each array entry together with the shared title in a
 * Model and hands the list to ChaptersAdapter. Taps on those rows go through ChaptersAdapter's ad
 * gate before WebviewActivity opens.
 */
package garnora.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    String[] array;
    String title;
    ImageButton backPress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);

        Intent intent = getIntent();
        array = intent.getStringArrayExtra("array");
        title = intent.getStringExtra("title");
        recyclerView = findViewById(R.id.rv_notes);
        backPress = findViewById(R.id.back_press);

        backPress.setOnClickListener(view -> onBackPressed());

        AdView adView = findViewById(R.id.interview_banner_adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

        readData(array, title);
    }

    private void readData(String[] array, String title) {
        List<Model> mNotesList = new ArrayList<>();

        // One row per array entry, in array order, each paired with the same topic title. For
        // example, an array of 5 names gives 5 rows, which ChaptersAdapter numbers 1 to 5.
        for (int i = 0; i < array.length; i++) {

            Model model = new Model(array[i], title);

            mNotesList.add(model);

        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        ChaptersAdapter nAdapter = new ChaptersAdapter(this, mNotesList);
        recyclerView.setAdapter(nAdapter);

    }
}
