package garnora.generalphsiology;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one topic page from the app's bundled assets.
 */
public class WebviewActivity extends AppCompatActivity {

    TextView title2;
    android.webkit.WebView webView;

    String s3, s4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Loads AdMob banner.
        AdView mAdView = (AdView) findViewById(R.id.banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        title2 = (TextView) findViewById(R.id.title);
        webView = (android.webkit.WebView) findViewById(R.id.webview_id);
        // JavaScript is enabled for the bundled HTML pages.
        webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();
        s3 = intent.getStringExtra("title");
        s4 = intent.getStringExtra("link");
        title2.setText(s3);

        String hjh = "file:///android_asset/"+s4+"/" + s3 + ".html";
        webView.loadUrl(hjh);
        // A WebViewClient keeps link navigation inside this view instead of passing it to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
    }

}
