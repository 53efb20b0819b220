/*
 * Loads and shows AppLovin MAX ads for one Activity: a banner added to a caller-supplied
 * LinearLayout, and an interstitial shown on some item taps. The constructor starts SDK
 * initialization, and the interstitial is created and loaded only in the initialization callback,
 * so it stays null until then. The class is the listener for both ads. Its callbacks tell them
 * apart by comparing the ad unit id with the banner id string, and each ad keeps its own failure
 * counter for exponential backoff. After an interstitial is dismissed or fails to show, a new one
 * is loaded so one can be ready for the next tap.
 */
package smart.theme.std.stdream;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import smart.theme.std.huaweinova11wallpaper.R;

/**
 * Because it listens to both ads, every callback here may come from either the banner or the
 * interstitial.
 */
public class StdSupportApplovin implements MaxAdListener, MaxAdViewAdListener {
    private MaxInterstitialAd mMaxInterstitialAd;
    private MaxAdView mMaxAdView;
    /**
     * Counts consecutive load failures since the last successful load; onAdLoadFailed turns this
     * count into the retry delay.
     */
    private int mRetryAttemptInterstitial;
    private int mRetryAttemptBanner;

    private Activity mActivity;

    public StdSupportApplovin(Activity activity) {
        this.mActivity = activity;
        onInitializeApplovin();
    }

    private void onInitializeApplovin() {
        // initialize the sdk
        AppLovinSdk.getInstance(mActivity).setMediationProvider("max");
        // The callback fires asynchronously, so code that runs right after the constructor cannot
        // rely on the interstitial existing yet.
        AppLovinSdk.initializeSdk(mActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                onCreateInterstitialApplovin();
            }
        });
    }

    private void onCreateInterstitialApplovin() {
        // create the ad
        mMaxInterstitialAd = new MaxInterstitialAd(mActivity.getString(R.string.sts_applovin_inter), mActivity);
        // The listener is set before loadAd so the first load result reaches onAdLoaded or
        // onAdLoadFailed.
        mMaxInterstitialAd.setListener(this);

        // load the ad
        mMaxInterstitialAd.loadAd();
    }

    /**
     * Each call creates a new MaxAdView and adds it to the layout; mMaxAdView then refers to the
     * newest one, and onAdLoadFailed reloads that one.
     */
    public void onCreateBannerApplovin(LinearLayout linearLayout) {
        // Banner
        mMaxAdView = new MaxAdView(mActivity.getString(R.string.sts_applovin_banner), mActivity);
        mMaxAdView.setListener(this);

        // Stretch to the width of the screen
        int heightPx = mActivity.getResources().getDimensionPixelSize(R.dimen.ads_min_height);
        // The banner uses the full width and the ads_min_height dimension converted to pixels.
        mMaxAdView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        mMaxAdView.setBackgroundColor(mActivity.getResources().getColor(R.color.colorBackgroundApplovin));

        linearLayout.addView(mMaxAdView);

        // Load the ad
        mMaxAdView.loadAd();
    }

    public void onShowInterstitialApplovin() {
        Random random = new Random();
        // nextInt(2) returns 0 or 1, so randomNumber is 1 or 2 and only 2 passes the even test;
        // about half of the calls made while an ad is ready show it.
        int randomNumber = random.nextInt(2) + 1;

        // the interstitial only exists once the sdk has finished initializing
        if (mMaxInterstitialAd != null && mMaxInterstitialAd.isReady() && randomNumber % 2 == 0) {
            mMaxInterstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A successful load resets the backoff of that ad, so its next failure waits 2 seconds again.
        if (ad.getAdUnitId().equals(mActivity.getString(R.string.sts_applovin_banner))) {
            mRetryAttemptBanner = 0;
        } else {
            mRetryAttemptInterstitial = 0;
        }
        Log.d("std_dream", "Applovin: onAdLoaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The banner and the interstitial each count their own failures and reload themselves.
        final boolean isBanner = adUnitId.equals(mActivity.getString(R.string.sts_applovin_banner));
        // The counter is incremented before use, so the first failure gives attempt 1.
        int retryAttempt = isBanner ? ++mRetryAttemptBanner : ++mRetryAttemptInterstitial;
        // The exponent is capped at 6: attempts 1, 2 and 3 wait 2, 4 and 8 seconds, and attempt 6
        // or later waits 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

        // The no-argument Handler posts to the looper of the thread running this callback;
        // isBanner is final so the Runnable can capture it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isBanner) {
                    mMaxAdView.loadAd();
                } else {
                    mMaxInterstitialAd.loadAd();
                }
            }
        }, delayMillis);

        Log.d("std_dream", "Applovin: onAdLoadFailed");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Loads a new interstitial so one can be ready after a failed show.
        mMaxInterstitialAd.loadAd();
        Log.d("std_dream", "Applovin: onAdDisplayFailed");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("std_dream", "Applovin: onAdDisplayed");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("std_dream", "Applovin: onAdClicked");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Loads the next interstitial once one is dismissed, so a later onShowInterstitialApplovin
        // call can find it ready.
        mMaxInterstitialAd.loadAd();
        Log.d("std_dream", "Applovin: onAdHidden");
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("std_dream", "Applovin: onAdExpanded");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("std_dream", "Applovin: onAdCollapsed");
    }
}
