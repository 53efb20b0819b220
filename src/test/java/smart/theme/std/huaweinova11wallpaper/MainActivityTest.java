/*
 * Checks MainActivity across several behaviours: the first section on start, and drawer choices
 * that swap the ONE, TWO and THREE fragments. It also covers grid taps that start DetailActivity
 * with the tapped model in a bundle, the banner against network state, store and web links, policy
 * and exit, and back handling with the drawer and the rate dialog. Each test starts from a
 * launched activity whose launch intents are cleared, so getNextStartedActivity returns only what
 * the test triggers. assertSection walks all 30 tiles through the fragment's listener rather than
 * the grid's views.
 */
package smart.theme.std.huaweinova11wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import smart.theme.std.stdream.StdAdapterWallpaper;
import smart.theme.std.stdream.StdModelWallpaper;

/**
 * No native graphics here, because these tests read intents, views and dialogs, not pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity mActivity;
    private NavigationView mNavigationView;

    @Before
    public void setUp() throws Exception {
        mActivity = (MainActivity) StdHost.onLaunch();
        mNavigationView = mActivity.findViewById(R.id.nav_view_main);
        // Drops the storage permission request, so that each test sees only what it starts
        shadowOf(mActivity).clearNextStartedActivities();
    }

    private void onChoose(int id) {
        // Runs the item as if it were chosen in the drawer; idling lets the fragment transaction
        // commit.
        mNavigationView.getMenu().performIdentifierAction(id, 0);
        StdHost.onIdle();
    }

    /** The section shown: its fragment and checked item, and a grid of its 30 wallpapers in id order. */
    private void assertSection(String tag, int index, int type, int firstImage) {
        androidx.fragment.app.Fragment fragment =
                mActivity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main);
        assertEquals(tag, fragment.getTag());
        for (int i = 0; i < 3; i++) {
            // Only the item at index, among the first three, is checked.
            assertEquals(i == index, mNavigationView.getMenu().getItem(i).isChecked());
        }
        // Searches the fragment's own view, so the grid found belongs to the section shown.
        RecyclerView grid = fragment.getView().findViewById(R.id.rcv_common_wallpaper);
        assertEquals(30, grid.getAdapter().getItemCount());
        for (int position = 0; position < 30; position++) {
            ((StdAdapterWallpaper.ItemClickListener) fragment).onItemClick(null, position);
            Intent intent = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            StdModelWallpaper model = (StdModelWallpaper)
                    intent.getBundleExtra("std_key").getSerializable("std_value");
            assertEquals(position + 1, model.getIdWall());
            assertEquals(type, model.getTypeWall());
            // Assumes a section's drawable ids run consecutively in name order. At position 4 the
            // model has id 5 and image firstImage + 4, which is std_theme_10_05 in section one.
            assertEquals(firstImage + position, model.getImgWall());
        }
    }

    private CharSequence onTitle() {
        return ((Toolbar) mActivity.findViewById(R.id.tool_bar_main)).getTitle();
    }

    @Test
    public void startShowsSectionOneAndAsksForStorage() {
        assertSection("ONE", 0, 1, R.drawable.std_theme_10_01);
        assertEquals(mActivity.getString(R.string.nav_one), onTitle());
        // The permission record survives setUp's clearing of started intents.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(mActivity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void drawerSwapsSectionsEachFromItsOwnTable() {
        onChoose(R.id.nav_two);
        assertEquals(mActivity.getString(R.string.nav_two), onTitle());
        assertSection("TWO", 1, 2, R.drawable.std_theme_20_01);
        onChoose(R.id.nav_three);
        assertEquals(mActivity.getString(R.string.nav_three), onTitle());
        assertSection("THREE", 2, 3, R.drawable.std_theme_30_01);
        // Section one's table is opened a second time here
        onChoose(R.id.nav_one);
        assertEquals(mActivity.getString(R.string.nav_one), onTitle());
        // Still 30 tiles, not 60, since opening the section a second time adds no rows.
        assertSection("ONE", 0, 1, R.drawable.std_theme_10_01);
    }

    @Test
    public void tapInTheGridOpensDetailOnThatWallpaper() {
        RecyclerView grid = mActivity.findViewById(R.id.rcv_common_wallpaper);
        // Position 1 is the second tile, hence id 2.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bundle bundle = shadowOf(mActivity).getNextStartedActivity().getBundleExtra("std_key");
        assertEquals(2, ((StdModelWallpaper) bundle.getSerializable("std_value")).getIdWall());
    }

    @Test
    public void bannerOnlineAndNoAdsOffline() throws Exception {
        View ads = mActivity.findViewById(R.id.frm_common_ads);
        LinearLayout banner = mActivity.findViewById(R.id.lnl_applovin_common);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);

        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the check yields false, and a fresh launch reruns it during
        // creation.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        mActivity = (MainActivity) StdHost.onLaunch();
        assertEquals(View.GONE, mActivity.findViewById(R.id.frm_common_ads).getVisibility());
        // Offline, the ad frame is gone and no banner view is added.
        assertEquals(0, ((LinearLayout) mActivity.findViewById(R.id.lnl_applovin_common)).getChildCount());
    }

    @Test
    public void rateAndOtherAppOpenTheStoreOrElseTheWebPage() {
        // Rate opens this app's store page, other app that of the other package that the code names
        int[] items = {R.id.nav_rate, R.id.nav_app};
        String[] packages = new String[2];
        for (int i = 0; i < 2; i++) {
            onChoose(items[i]);
            Intent store = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // clearQuery drops the id parameter so that only the base URI is compared.
            assertEquals("market://details", store.getData().buildUpon().clearQuery().toString());
            packages[i] = store.getData().getQueryParameter("id");
        }
        assertEquals(mActivity.getPackageName(), packages[0]);
        // The other app's package is set and differs from this one.
        assertFalse(packages[1].isEmpty() || packages[1].equals(packages[0]));
        // No store app: only a browser handles the web page
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 2; i++) {
            // The page address must match exactly what the app builds, plain http included.
            Uri page = Uri.parse("http://play.google.com/store/apps/details?id=" + packages[i]);
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            // A browser is registered for this exact web intent only, so only the page resolves.
            shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
            onChoose(items[i]);
            assertEquals(page, shadowOf(mActivity).getNextStartedActivity().getData());
        }
    }

    @Test
    public void policyOpensItsPageAndExitBackgroundsTheTask() {
        onChoose(R.id.nav_policy);
        Intent policy = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("https://privacy-policy.example/wallpaper"), policy.getData());
        // Nothing has moved the task back before exit is chosen.
        assertFalse(shadowOf(mActivity).isTaskMovedToBack());
        onChoose(R.id.nav_exit);
        assertTrue(shadowOf(mActivity).isTaskMovedToBack());
        // Exit backgrounds the task without finishing the activity.
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenReturnsToSectionOne() {
        DrawerLayout drawer = mActivity.findViewById(R.id.drawer_layout_main);
        onChoose(R.id.nav_three);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back only closes it, and the section stays THREE.
        mActivity.onBackPressed();
        // The drawer slides shut as the screen is drawn
        for (int i = 0; i < 10; i++) {
            StdHost.onIdle();
            // computeScroll advances the drawer's settle animation, with ten rounds that each
            // follow a 100 ms idle.
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("THREE", mActivity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_main).getTag());
        // The second back, from section three, goes to section one instead of showing a dialog.
        mActivity.onBackPressed();
        StdHost.onIdle();
        assertEquals(mActivity.getString(R.string.nav_one), onTitle());
        assertSection("ONE", 0, 1, R.drawable.std_theme_10_01);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Dialog onShowRateDialog() {
        // In section one with the drawer closed, back shows the rate dialog.
        mActivity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogOkRatesAndBackgrounds() {
        Dialog dialog = onShowRateDialog();
        dialog.findViewById(R.id.btn_rate_ok).performClick();
        assertFalse(dialog.isShowing());
        // OK opens this app's store page, closes the dialog and backgrounds the task.
        assertEquals(Uri.parse("market://details?id=" + mActivity.getPackageName()),
                shadowOf(mActivity).getNextStartedActivity().getData());
        assertTrue(shadowOf(mActivity).isTaskMovedToBack());
    }

    @Test
    public void rateDialogLaterOnlyBackgrounds() {
        Dialog dialog = onShowRateDialog();
        dialog.findViewById(R.id.btn_rate_later).performClick();
        assertFalse(dialog.isShowing());
        // Later starts nothing, yet it still backgrounds the task.
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        assertTrue(shadowOf(mActivity).isTaskMovedToBack());
    }
}
