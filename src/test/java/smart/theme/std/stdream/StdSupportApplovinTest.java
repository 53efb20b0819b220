/*
 * Drives StdSupportApplovin under Robolectric and judges it only by its log, counting lines per
 * callback name. Posted callbacks run only when the main looper is idled, so each test advances
 * that looper or its clock before comparing counts. The tests check that interstitials show on
 * some clicks and reload after closing, that failed loads retry after doubling delays, and that
 * the banner keeps its own retry delay.
 */
package smart.theme.std.stdream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StdSupportApplovinTest {
    private StdSupportApplovin mSupportApplovin;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mSupportApplovin = new StdSupportApplovin(activity);
    }

    /** How often the ad callbacks have logged the event. */
    private static int onCount(String event) {
        int count = 0;
        // ShadowLog records android.util.Log calls, so only std_dream entries with exactly this
        // message count; an event never logged gives 0.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("std_dream")) {
            if (item.msg.equals("Applovin: " + event)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void interstitialShownOnSomeClicksOnceInitialisedAndReloadedWhenHidden() {
        // Before initialisation has finished there is no interstitial to show
        mSupportApplovin.onShowInterstitialApplovin();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, onCount("onAdDisplayed"));
        // Idling runs the posted initialisation, which is expected to load once even though the
        // click found nothing to show.
        assertEquals(1, onCount("onAdLoaded"));

        for (int i = 0; i < 40; i++) {
            mSupportApplovin.onShowInterstitialApplovin();
            shadowOf(getMainLooper()).idle();
        }
        int shown = onCount("onAdDisplayed");
        // Strictly between 0 and 40 means some clicks show an ad, but not every click.
        assertTrue(shown > 0 && shown < 40);
        assertEquals(shown, onCount("onAdHidden"));
        // Each close reloads, on top of the load that followed initialisation.
        assertEquals(1 + shown, onCount("onAdLoaded"));
    }

    @Test
    public void failedLoadsRetryAfterDoublingDelaysUntilALoadResetsThem() {
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 7; i++) {
            mSupportApplovin.onAdLoadFailed("std_inter", null);
        }
        // The second at which each retry loaded the interstitial again
        List<Integer> seconds = new ArrayList<>();
        for (int second = 1; second <= 65; second++) {
            int loaded = onCount("onAdLoaded");
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int i = loaded; i < onCount("onAdLoaded"); i++) {
                seconds.add(second);
            }
        }
        // All seven failures happen at second 0, so the retries land at doubling delays, with the
        // seventh held at 64 s.
        assertEquals(Arrays.asList(2, 4, 8, 16, 32, 64, 64), seconds);

        mSupportApplovin.onAdLoadFailed("std_inter", null);
        int loaded = onCount("onAdLoaded");
        // The loads reset the delay to 2 s: 1999 ms is one short, and the next millisecond fires
        // the retry.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(loaded, onCount("onAdLoaded"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(loaded + 1, onCount("onAdLoaded"));
    }

    @Test
    public void aFailedBannerRetriesItselfOnItsOwnBackoff() {
        mSupportApplovin.onCreateBannerApplovin(new LinearLayout(RuntimeEnvironment.getApplication()));
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            mSupportApplovin.onAdLoadFailed("std_inter", null);
        }
        mSupportApplovin.onAdLoadFailed("std_banner", null);
        int loaded = onCount("onAdLoaded");
        // The banner's first failure waits 2 s, as the interstitial's first does
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 2 s both the interstitial's first retry and the banner's retry load; the banner waits
        // 2 s despite six interstitial failures.
        assertEquals(loaded + 2, onCount("onAdLoaded"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(62));
        // By 64 s the interstitial's retries at 4, 8, 16, 32 and 64 s add five loads.
        assertEquals(loaded + 7, onCount("onAdLoaded"));

        // A banner failing as before initialisation has created the interstitial
        ReflectionHelpers.setField(mSupportApplovin, "mMaxInterstitialAd", null);
        // Even with no interstitial object, the banner still retries after 2 s, adding one load.
        mSupportApplovin.onAdLoadFailed("std_banner", null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(loaded + 8, onCount("onAdLoaded"));
    }
}
