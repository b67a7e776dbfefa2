/*
 * Shows the chapter list from the main_list string array and, on a tap, sends that chapter's topic
 * array and title to Topic_list. The banner ad loads first. The adapter then binds the chapter
 * strings, and the click listener maps the tapped row position to one of five topic arrays.
 * Topic_list reads both values back under the keys "s1" and "s2", so those keys must match across
 * the two classes.
 */
package com.example.sajid.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * ans holds the topic array picked by the most recent tap. list_of_chapters is filled in
     * onCreate and also read inside the click listener for the chapter title.
     */
    String[] ans, list_of_chapters;

    ArrayAdapter arrayAdapter;

    ListView main_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Loads AdMob banner.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Row positions index this array, so its order must match the case order below: position 0
        // pairs with the cell array and position 4 with acid_base_balance.
        list_of_chapters = getResources().getStringArray(R.array.main_list);
        main_lv = findViewById(R.id.main_lv);

        arrayAdapter = new ArrayAdapter(this, R.layout.customise_list, R.id.customise_tv, list_of_chapters);
        main_lv.setAdapter(arrayAdapter);
        main_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only positions 0 through 4 have a case, so a tap on any later row opens nothing.
                // For example, tapping row 2 loads transport_through_cell_membrane and passes
                // list_of_chapters[2] as the title.
                switch (position) {
                    case 0:
                        ans = getResources().getStringArray(R.array.cell);
                        Intent intent = new Intent(MainActivity.this, Topic_list.class);
                        // The whole string array travels in the Intent as "s1", and Topic_list
                        // shows it as its own list.
                        intent.putExtra("s1", ans);
                        intent.putExtra("s2", list_of_chapters[position]);
                        startActivity(intent);
                        break;
                    case 1:
                        ans = getResources().getStringArray(R.array.cell_junctions);
                        Intent intent1 = new Intent(MainActivity.this, Topic_list.class);
                        intent1.putExtra("s1", ans);
                        intent1.putExtra("s2", list_of_chapters[position]);
                        startActivity(intent1);
                        break;
                    case 2:
                        ans = getResources().getStringArray(R.array.transport_through_cell_membrane);
                        Intent intent2 = new Intent(MainActivity.this, Topic_list.class);
                        intent2.putExtra("s1", ans);
                        intent2.putExtra("s2", list_of_chapters[position]);
                        startActivity(intent2);
                        break;
                    case 3:
                        ans = getResources().getStringArray(R.array.homeostasis);
                        Intent intent3 = new Intent(MainActivity.this, Topic_list.class);
                        intent3.putExtra("s1", ans);
                        intent3.putExtra("s2", list_of_chapters[position]);
                        startActivity(intent3);
                        break;
                        case 4:
                        ans = getResources().getStringArray(R.array.acid_base_balance);
                        Intent intent4 = new Intent(MainActivity.this, Topic_list.class);
                        intent4.putExtra("s1", ans);
                        intent4.putExtra("s2", list_of_chapters[position]);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }
}
