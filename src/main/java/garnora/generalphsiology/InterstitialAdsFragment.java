/*
 * Full-screen loading dialog that fetches one interstitial ad and shows it over the activity.
 * Adapter and ChaptersAdapter show it with showNow, which runs onCreateView, and that starts
 * MobileAds initialization and the ad load together. When the ad closes, fails to show or fails to
 * load, proceedToNextStep sets Constents.loadedAdsDismiss and dismisses the dialog. The adapters'
 * 1 ms pollers pick up that flag and open the tapped screen. Each getInstance call returns a new
 * fragment, so each adapter holds its own dialog.
 */
package garnora.generalphsiology;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdsFragment extends DialogFragment {

    InterstitialAd interAds = null;
    ProgressBar progressBar;
    TextView textView;


    public static InterstitialAdsFragment getInstance() {
        return new InterstitialAdsFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment reads it when it builds its dialog,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.LoadingScreenTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interstitial_ads, container, false);

        textView = view.findViewById(R.id.tv_ad_progressBar);
        progressBar = view.findViewById(R.id.ad_progressBar);

        // The ad load below starts right away without waiting for this empty completion callback.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // call when fragment is created.
        showAds();

        return view;
    }

    private void showAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each onCreateView call starts a new load, so recreating the view requests another ad.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                interAds = interstitialAd;
                // Hiding the loading text and spinner before show leaves the dialog blank behind
                // the ad.
                textView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);

                // The adapters attach this dialog through an AppCompatActivity's fragment manager,
                // and this cast relies on getContext being that activity.
                interAds.show((Activity) getContext());
                interAds.setFullScreenContentCallback(new FullScreenContentCallback(){


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        proceedToNextStep();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        proceedToNextStep();
                    }


                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Dropping the reference once the ad is on screen means each loaded ad is
                        // shown only once.
                        interAds = null;
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load goes straight to proceedToNextStep, so the user reaches the tapped
                // screen with no ad shown.
                interAds = null;
                proceedToNextStep();
            }
        });
    }

    /**
     * Every way the ad ends, closed or failed to load or show, signals the adapters' pollers, so
     * the tapped screen opens. A dialog already cancelled, or gone with its screen, has no poller
     * left to signal and no fragment manager to dismiss it.
     */
    private void proceedToNextStep() {
        if (!isAdded()) return;
        Constents.loadedAdsDismiss = true;
        dismiss();
    }
}
