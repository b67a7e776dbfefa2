/*
 * Receives a chapter's topic array and title from MainActivity, shows them, and puts an
 * interstitial ad in front of taps on even rows. An interstitial is requested in onCreate so it
 * may be ready by the first tap. When one is shown, opening the topic waits for the listener's
 * onAdClosed, which also requests the next ad. Odd rows go straight to WebviewActivity, as do even
 * rows whose ad is not loaded or whose show throws.
 */
package com.example.sajid.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import garnora.generalphsiology.WebviewActivity;

/**
 * Lists a chapter's topics; tapping one opens WebviewActivity with the topic name ("title") and
 * chapter title ("link").
 */
public class Topic_list extends AppCompatActivity {

    TextView titlt_tv;
    ListView drugs_list;
    String[] drugs_list_array;
    ArrayAdapter arrayAdapter_dl;
    String s2;

    InterstitialAd mInterstitialAd;

    /**
     * The single interstitial used by onCreate and by every tap; after each close it is loaded
     * again rather than created anew.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);

        // Loads AdMob banner.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitial = new InterstitialAd(Topic_list.this);

        // Sets the ad unit ID.
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Loads an ad.
        interstitial.loadAd(new AdRequest.Builder().build());

        titlt_tv = findViewById(R.id.tilte1);
        drugs_list = findViewById(R.id.drugs_list);

        Intent intent = getIntent();
        // s2 is kept in a field because each tap forwards it as "link", which WebviewActivity uses
        // as the asset folder name.
        s2 = getIntent().getStringExtra("s2");
        titlt_tv.setText(s2);

        // A row's position indexes this array to get the "title" sent onward.
        drugs_list_array = intent.getStringArrayExtra("s1");

        arrayAdapter_dl = new ArrayAdapter(this, R.layout.customise_list, R.id.customise_tv, drugs_list_array);
        drugs_list.setAdapter(arrayAdapter_dl);
        drugs_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Even positions (0, 2, 4, ...) may show an ad; row 3, for example, goes straight
                // to the else branch.
                if (position%2==0){
                    try {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            Intent i = new Intent(Topic_list.this, WebviewActivity.class);
                            i.putExtra("title", drugs_list_array[position]);
                            i.putExtra("link", s2);
                            startActivity(i);
                        }
                    }catch (Exception e){
                        // If isLoaded or show throws, the topic still opens, so an ad error does
                        // not stop navigation.
                        Intent i = new Intent(Topic_list.this,WebviewActivity.class);
                        i.putExtra("title", drugs_list_array[position]);
                        i.putExtra("link",s2);
                        startActivity(i);
                    }

                    // The listener is replaced on every even tap, so onAdClosed opens the topic of
                    // the latest such tap. position is final so the anonymous class can capture
                    // it.
                    interstitial.setAdListener(new AdListener() {
                        // Called when an ad is closed.
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            Intent i = new Intent(Topic_list.this, WebviewActivity.class);
                            i.putExtra("title", drugs_list_array[position]);
                            i.putExtra("link", s2);
                            startActivity(i);
                            // Requesting a fresh ad after the close lets a later even tap find
                            // isLoaded true again.
                            interstitial.loadAd(new AdRequest.Builder().build());
                    }
                });



                }else {
                    Intent i = new Intent(Topic_list.this,WebviewActivity.class);
                    i.putExtra("title", drugs_list_array[position]);
                    i.putExtra("link",s2);
                    startActivity(i);
                }
            }
        });
    }
}
