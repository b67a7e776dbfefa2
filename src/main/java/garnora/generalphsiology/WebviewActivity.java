/*
 * Shows one topic page from the app's bundled assets under a heading with the topic name, along
 * with a banner ad.
 */
package garnora.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebviewActivity extends AppCompatActivity {

    TextView titleView;
    WebView webView;

    String title, link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Loads AdMob banner.
        AdView mAdView = findViewById(R.id.banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        titleView = findViewById(R.id.title);
        webView = findViewById(R.id.webview_id);
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        link = intent.getStringExtra("link");
        titleView.setText(title);

        webView.loadUrl("file:///android_asset/" + link + "/" + title + ".html");
        // With a WebViewClient set, links tapped in the page load inside this WebView.
        webView.setWebViewClient(new WebViewClient());
    }

}
