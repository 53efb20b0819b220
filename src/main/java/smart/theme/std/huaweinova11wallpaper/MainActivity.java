/*
 * Hosts a navigation drawer that swaps one of three content fragments into a single frame, and
 * offers drawer entries that open store pages, a policy page or send the task to the background.
 * onCreate sets up views, fonts and helpers in onSetupInit before the drawer listener is attached,
 * so every later step can rely on those fields. Drawer selections and the back key both set
 * mNavigationIndex and CURRENT_TAG first, then call onLoadFragment, which checks the menu item and
 * posts a replace transaction tagged with CURRENT_TAG. Back on the first section shows a rate
 * dialog, and both of its buttons move the task to the back.
 */
package smart.theme.std.huaweinova11wallpaper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import smart.theme.std.stdream.StdCommonMethod;
import smart.theme.std.stdream.StdFragmentOne;
import smart.theme.std.stdream.StdFragmentThree;
import smart.theme.std.stdream.StdFragmentTwo;
import smart.theme.std.stdream.StdSupportApplovin;

public class MainActivity extends AppCompatActivity {

    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    /**
     * Static, so the index and CURRENT_TAG outlive this activity instance. onCreate resets both
     * only when there is no saved state, so a recreated activity keeps its section while the
     * process lives.
     */
    private static int mNavigationIndex;
    private Handler mHandler;
    private static final String TAG_ONE = "ONE";
    private static final String TAG_TWO = "TWO";
    private static final String TAG_THREE = "THREE";
    /**
     * Tag of the fragment that should fill the frame. onLoadFragment uses it to detect a section
     * that is already shown and to tag the new fragment, so it must be set before each call.
     */
    public static String CURRENT_TAG = TAG_ONE;
    private Toolbar mToolbar;
    /**
     * Loaded once in onSetupInit and applied only to the rate dialog's views.
     */
    private Typeface mTypeFont1;
    private Typeface mTypeFont2;

    private StdCommonMethod mCommonMethod;
    private StdSupportApplovin mSupportApplovin;
    private boolean mOnBackPress = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        onSetupInit();
        onSetUpNavigationView();
        // With saved state the fragment manager restores the previous fragment itself, so no load
        // is started here.
        if (savedInstanceState == null) {
            mNavigationIndex = 0;
            CURRENT_TAG = TAG_ONE;
            onLoadFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it returns from sections two or three to
        // section one, and only from section one does it show the rate dialog.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        if (mOnBackPress && mNavigationIndex != 0) {
            mNavigationIndex = 0;
            // The title is set here because onLoadFragment never touches the toolbar title.
            mToolbar.setTitle(R.string.nav_one);
            CURRENT_TAG = TAG_ONE;
            onLoadFragment();
        } else {
            onShowRate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onSetupInit() {
        mToolbar = findViewById(R.id.tool_bar_main);
        // The helper is built with this activity and runs its permission check during startup.
        mCommonMethod = new StdCommonMethod(MainActivity.this);
        mSupportApplovin = new StdSupportApplovin(MainActivity.this);
        // Check permission
        mCommonMethod.onCheckPermissionForApp();
        // ToolBar
        setSupportActionBar(mToolbar);
        // Created during onCreate on the main thread, so posted fragment transactions run on the
        // UI thread after the current message finishes.
        mHandler = new Handler();
        // createFromAsset throws if the asset path is missing from the package.
        mTypeFont1 = Typeface.createFromAsset(getAssets(), "fonts/CaviarDreams.ttf");
        mTypeFont2 = Typeface.createFromAsset(getAssets(), "fonts/ChampagneLimousines.ttf");
        mDrawerLayout = findViewById(R.id.drawer_layout_main);
        mNavigationView = findViewById(R.id.nav_view_main);
    }

    private void onSetUpNavigationView() {
        // The first three items switch the section. The rate, other-app, policy and exit items
        // perform their action, close the drawer and return early, so they are never checked and
        // never load a fragment.
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                //Check to see which item was being clicked and perform appropriate action
                switch (item.getItemId()) {
                    case R.id.nav_one: {
                        mNavigationIndex = 0;
                        mToolbar.setTitle(R.string.nav_one);
                        CURRENT_TAG = TAG_ONE;
                        break;
                    }
                    case R.id.nav_two: {
                        mNavigationIndex = 1;
                        mToolbar.setTitle(R.string.nav_two);
                        CURRENT_TAG = TAG_TWO;
                        break;
                    }
                    case R.id.nav_three: {
                        mNavigationIndex = 2;
                        mToolbar.setTitle(R.string.nav_three);
                        CURRENT_TAG = TAG_THREE;
                        break;
                    }
                    case R.id.nav_rate: {
                        onRateApp();
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.nav_app: {
                        onOtherApp();
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.nav_policy: {
                        onPolicyApp();
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                    case R.id.nav_exit: {
                        moveTaskToBack(true);
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                    default:
                        // An unmatched id falls back to index 0, while the title and CURRENT_TAG
                        // keep their earlier values.
                        mNavigationIndex = 0;
                        break;
                }
                if (item.isChecked()) {
                    item.setChecked(false);
                } else {
                    item.setChecked(true);
                }
                // Whatever its earlier state, the item ends up checked.
                item.setChecked(true);
                //Load Fragment
                onLoadFragment();
                return true;
            }
        });
        // Drawer toggle on the toolbar
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.openDrawer, R.string.closeDrawer) {

            //Called when a drawer has settled in a completely closed state.
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            //Called when a drawer has settled in a completely open state.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Registering the toggle lets the toolbar icon follow the drawer's slide. syncState then
        // matches the indicator to the drawer's current state, which needs the toolbar to be the
        // action bar already.
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Loads the fragment for mNavigationIndex. CURRENT_TAG must already be set to match it.
     */
    private void onLoadFragment() {
        // Selecting nav menu item
        onSelectNavigation();
        // if user select the current navigation menu again, don't do anything
        // just close the navigation drawer
        if (getSupportFragmentManager().findFragmentByTag(CURRENT_TAG) != null) {
            // Example: on section two with tag "TWO", tapping that item again finds the existing
            // fragment, so only the drawer closes and the options menu is not invalidated.
            mDrawerLayout.closeDrawers();
            return;
        } else {
            // The transaction is posted rather than committed inline, so it runs after this call
            // returns and the drawer can start closing first. commitAllowingStateLoss lets the
            // commit proceed even after state has been saved, but that commit is then missing from
            // the saved state.
            Runnable mPendingRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reads mNavigationIndex when the runnable runs, not when it was posted.
                    Fragment fragment = getSelectedFragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    // replace removes whatever fragment the frame holds and tags the new one with
                    // CURRENT_TAG as read at run time.
                    fragmentTransaction.replace(R.id.frame_layout_main, fragment, CURRENT_TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            };
            // Run the fragment transaction on the message queue
            mHandler.post(mPendingRunnable);
        }
        //Closing drawer on item click
        mDrawerLayout.closeDrawers();
        // Refresh toolbar menu
        invalidateOptionsMenu();
    }

    private Fragment getSelectedFragment() {
        // Any index outside 0 to 2 yields the first fragment.
        switch (mNavigationIndex) {
            case 0:
                return new StdFragmentOne();
            case 1:
                return new StdFragmentTwo();
            case 2:
                return new StdFragmentThree();
            default:
                return new StdFragmentOne();
        }
    }

    /**
     * Selects the item by menu position, so the menu's first three items must be the three
     * sections in index order. An index beyond the item count throws.
     */
    private void onSelectNavigation() {
        //Check menu item
        mNavigationView.getMenu().getItem(mNavigationIndex).setChecked(true);
    }

    private void onRateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    private void onOtherApp() {
        // Same flow as onRateApp, but it targets a fixed package id instead of this app's own
        // package.
        Uri uri = Uri.parse("market://details?id=" + "smart.theme.std.galaxya74wallpaper");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + "smart.theme.std.galaxya74wallpaper")));
        }
    }

    private void onPolicyApp() {
        // Opens the policy page in whichever app handles web addresses.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/wallpaper")));
    }

    private void onShowRate() {
        // A new dialog is built on each back press from section one.
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must run before setContentView, because a window rejects feature requests
        // once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_rate);
        // The animation style is written into the live window attributes before show, so it
        // applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.Dialog_Anim;
        TextView txtTitle = dialog.findViewById(R.id.txt_rate_title);
        TextView txtContent = dialog.findViewById(R.id.txt_rate_content);
        Button btnOk = dialog.findViewById(R.id.btn_rate_ok);
        Button btnLater = dialog.findViewById(R.id.btn_rate_later);
        // Set font
        txtTitle.setTypeface(mTypeFont1);
        txtContent.setTypeface(mTypeFont2);
        btnOk.setTypeface(mTypeFont1);
        btnLater.setTypeface(mTypeFont1);
        // ScrollingMovementMethod lets long rate text scroll inside its TextView.
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        txtContent.setText(getString(R.string.std_content_rate));
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page, then dismisses the dialog and sends the whole task to the
                // back. The activity is not finished and stays in memory.
                onRateApp();
                dialog.dismiss();
                moveTaskToBack(true);
            }
        });
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later also leaves the app. The dialog can still be cancelled with the back key,
                // which keeps the app in front.
                dialog.dismiss();
                moveTaskToBack(true);
            }
        });
        dialog.show();
    }

}
