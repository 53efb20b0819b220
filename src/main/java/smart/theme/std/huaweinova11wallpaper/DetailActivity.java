/*
 * Shows one wallpaper from a numbered set at full screen, lets the user swipe to its neighbours,
 * and offers save, share and set-as-wallpaper actions behind a two-level floating button menu.
 * onCreate reads the chosen StdModelWallpaper from the launching intent, binds the views, picks
 * the matching image list and wires the listeners, and each step uses fields set by the one
 * before. mIdxCurrent and mModelWallpaper are the shared state: swipes change both, and every
 * save, share or set call reads the image resource id from mModelWallpaper. Save and share both
 * write a JPEG into the public Pictures/Nova11 folder.
 */
package smart.theme.std.huaweinova11wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import smart.theme.std.stdream.StdCommonMethod;
import smart.theme.std.stdream.StdDataWallpaper;
import smart.theme.std.stdream.StdModelWallpaper;
import smart.theme.std.stdream.StdSupportApplovin;
import smart.theme.std.stdream.StdSupportRounded;

/**
 * Handles all seven buttons itself through onClick. SwipeTouchListener is an inner class, so it
 * can update this activity's index and model fields directly.
 */
public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private Activity mActivity;
    /**
     * The wallpaper now on screen. It starts as the one passed in and is replaced on each
     * successful swipe, so save, share and set act on the displayed image.
     */
    private StdModelWallpaper mModelWallpaper;
    /**
     * The list the swipe index points into, chosen in onInitializationApp from the model's type.
     */
    private ArrayList<StdModelWallpaper> mArrImages;
    private StdCommonMethod mCommonMethod;
    private StdDataWallpaper mDataWallpaper;
    private Typeface mTypeFont;
    /**
     * The same Pictures/Nova11 folder that onDownloadSmartWallpaper works out again; here it is
     * only read for the save toast text.
     */
    private File mFilePath;
    private SwipeTouchListener mSwipeTouchListener;
    private StdSupportApplovin mSupportApplovin;

    private CoordinatorLayout mCoordinatorLayout; // Widget
    private ImageView mImageView;
    private FrameLayout mFrameLayout;
    private LinearLayout mLnlApplovin;
    private LinearLayout mLnlSet;
    private LinearLayout mLnlShare;
    private LinearLayout mLnlSave;
    private LinearLayout mLnlHome;
    private LinearLayout mLnlLock;
    private LinearLayout mLnlAll;
    private FloatingActionButton mFabSelect;
    private FloatingActionButton mFabSet;
    private FloatingActionButton mFabShare;
    private FloatingActionButton mFabSave;
    private FloatingActionButton mFabHome;
    private FloatingActionButton mFabLock;
    private FloatingActionButton mFabAll;
    private TextView mTxtSet;
    private TextView mTxtShare;
    private TextView mTxtSave;
    private TextView mTxtHome;
    private TextView mTxtLock;
    private TextView mTxtAll;

    /**
     * Open state of the Set/Share/Save row, toggled by mFabSelect.
     */
    private boolean mFabSecondShown;
    /**
     * Open state of the Home/Lock/All row. It is reset to false whenever that row is hidden,
     * including when the second row closes.
     */
    private boolean mFabThirdShown;

    /**
     * Highest index a forward swipe may reach.
     */
    private int mIdxLast;
    /**
     * Index into mArrImages of the shown wallpaper. It is derived from the wallpaper id, and the
     * swipe checks keep it within 0..mIdxLast.
     */
    private int mIdxCurrent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        // Must run first, because onInitializationApp reads the model's type and onEventForWidget
        // draws mIdxCurrent, and both are set here.
        onGetIntentFromMain();
        onInitializationFab();
        // Runs before onEventForWidget, which needs mTypeFont, mCoordinatorLayout,
        // mSwipeTouchListener and mActivity from this step.
        onInitializationApp();
        onEventForWidget();
    }

    /**
     * Buttons are told apart by identity against the stored fields, so a view that matches none of
     * them does nothing.
     */
    public void onClick(View v) {

        if (v == mFabSelect) {
            // mFabSecondShown records whether the Set/Share/Save row is open. Each tap flips it.
            if (!mFabSecondShown) {
                onShowFabSecond();
                mFabSecondShown = true;
            } else {
                // Closing the second row also closes the third row and clears its flag, inside
                // onHideFabSecond.
                onHideFabSecond();
                mFabSecondShown = false;
            }

            // Show applovin interstitial Ads
            mSupportApplovin.onShowInterstitialApplovin();
        } else if (v == mFabSet) {
            // mFabThirdShown records whether the Home/Lock/All row is open.
            if (!mFabThirdShown) {
                onShowFabThird();
                mFabThirdShown = true;
            } else {
                onHideFabThird();
                mFabThirdShown = false;
            }
        } else if (v == mFabShare) {
            onShareSmartWallpaper();
        } else if (v == mFabSave) {
            // Show applovin interstitial Ads
            mSupportApplovin.onShowInterstitialApplovin();

            // True only when the JPEG was fully written; the toast picks its text from that
            // result.
            boolean isSaved = onDownloadSmartWallpaper();

            Toast toast = Toast.makeText(mActivity, isSaved ? "Theme saved to: " + mFilePath.getPath()
                    : "Theme could not be saved", Toast.LENGTH_LONG);
            toast.show();
        } else if (v == mFabHome) {
            // Codes 10, 20 and 30 select home, lock or both in onSetSmartWallpaper. After setting,
            // the Home/Lock/All row closes while the Set/Share/Save row stays open.
            onSetSmartWallpaper(10);

            onHideFabThird();
            mFabThirdShown = false;
        } else if (v == mFabLock) {
            onSetSmartWallpaper(20);

            onHideFabThird();
            mFabThirdShown = false;
        } else if (v == mFabAll) {
            // Show applovin interstitial Ads
            mSupportApplovin.onShowInterstitialApplovin();

            onSetSmartWallpaper(30);

            onHideFabThird();
            mFabThirdShown = false;
        }

    }

    // Touch Screen
    private class SwipeTouchListener implements View.OnTouchListener {

        /**
         * Horizontal travel, in pixels as reported by MotionEvent.getX, that an up event must
         * exceed from its down event to count as a swipe.
         */
        private static final int MIN_DISTANCE = 150;
        private float mX1;
        private float mX2;
        private View mView;

        // Define Constructor
        public SwipeTouchListener(View pView) {
            mView = pView;
        }

        @Override
        public boolean onTouch(View pView, MotionEvent pEvent) {

            mView = pView;

            // Only down and up are read and moves are ignored, so a drag is judged by where it
            // starts and ends.
            switch (pEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mX1 = pEvent.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    mX2 = pEvent.getX();

                    // Example: down at x=600 and up at x=400 gives deltaX=-200. Its absolute value
                    // beats 150 and mX1 > mX2, so the next wallpaper is shown. A 100-pixel drag
                    // does nothing.
                    float deltaX = mX2 - mX1;

                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        if (mX1 > mX2) {
                            // Right to Left
                            if (mIdxCurrent != mIdxLast) {
                                mIdxCurrent += 1;

                                // The image load and the new mModelWallpaper both use the same
                                // updated index.
                                onSetImageDetail(mIdxCurrent);
                                mModelWallpaper = mArrImages.get(mIdxCurrent);
                            } else {
                                Toast toast = Toast.makeText(pView.getContext(), "This is the last Theme! Keep using!", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        } else {
                            // Left to Right
                            if (mIdxCurrent != 0) {
                                mIdxCurrent -= 1;

                                onSetImageDetail(mIdxCurrent);
                                mModelWallpaper = mArrImages.get(mIdxCurrent);
                            } else {
                                Toast toast = Toast.makeText(pView.getContext(), "This is the first Theme! Keep using!", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }

                        // Show applovin interstitial Ads
                        mSupportApplovin.onShowInterstitialApplovin();
                    }
                // ACTION_UP falls through to here, which only breaks.
                default:
                    break;
            }

            // Returning true for every event, ACTION_DOWN included, is what makes Android deliver
            // the later ACTION_UP to this listener.
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*
     * Self-Define to do initialization components
     * */

    private void onGetIntentFromMain() {
        // Set Full Screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Get Intent From Main Activity
        Bundle mBundle = getIntent().getBundleExtra("std_key");

        // The intent must carry the "std_key" bundle with a StdModelWallpaper under "std_value";
        // the cast and the calls here assume both are present.
        mModelWallpaper = (StdModelWallpaper) mBundle.getSerializable("std_value");

        // Wallpaper ids start at 1 and list indices at 0, so id 1 maps to index 0 and id 30 to
        // index 29, which equals mIdxLast.
        mIdxCurrent = mModelWallpaper.getIdWall() - 1;
    }

    private void onInitializationFab() {
        // Fab Action
        mFabSelect = findViewById(R.id.fab_first_detail);
        mFabSet = findViewById(R.id.fab_second_set);
        mFabShare = findViewById(R.id.fab_second_share);
        mFabSave = findViewById(R.id.fab_second_save);
        mFabHome = findViewById(R.id.fab_third_home);
        mFabLock = findViewById(R.id.fab_third_lock);
        mFabAll = findViewById(R.id.fab_third_all);

        // Linear Layout
        mLnlSet = findViewById(R.id.lnl_second_set);
        mLnlShare = findViewById(R.id.lnl_second_share);
        mLnlSave = findViewById(R.id.lnl_second_save);
        mLnlHome = findViewById(R.id.lnl_third_home);
        mLnlLock = findViewById(R.id.lnl_third_lock);
        mLnlAll = findViewById(R.id.lnl_third_all);

        // Text Name
        mTxtSet = findViewById(R.id.txt_second_set);
        mTxtShare = findViewById(R.id.txt_second_share);
        mTxtSave = findViewById(R.id.txt_second_save);
        mTxtHome = findViewById(R.id.txt_third_home);
        mTxtLock = findViewById(R.id.txt_third_lock);
        mTxtAll = findViewById(R.id.txt_third_all);
    }

    private void onInitializationApp() {
        // Context OR Activity
        mActivity = this;

        // Data Wallpaper
        mDataWallpaper = new StdDataWallpaper(mActivity);

        // Widget
        mCoordinatorLayout = findViewById(R.id.cdt_layout_detail);
        mImageView = findViewById(R.id.img_view_detail);
        mFrameLayout = findViewById(R.id.frm_ads_detail);
        mLnlApplovin = findViewById(R.id.lnl_applovin_detail);
        // Built with the coordinator layout, which onEventForWidget later attaches it to, so
        // swipes anywhere on the screen are caught.
        mSwipeTouchListener = new SwipeTouchListener(mCoordinatorLayout);

        // Check Type Theme
        if (mModelWallpaper.getTypeWall() == 1) {
            mArrImages = mDataWallpaper.getAllOne();
            mIdxLast = 29;
        } else if (mModelWallpaper.getTypeWall() == 2) {
            mArrImages = mDataWallpaper.getAllTwo();
            mIdxLast = 29;
        } else {
            mArrImages = mDataWallpaper.getAllThree();
            mIdxLast = 29;
        }

        // Storage
        mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Nova11");

        // Text + Asset
        mTypeFont = Typeface.createFromAsset(mActivity.getAssets(), "fonts/ChampagneLimousines.ttf");

        // My Class
        mCommonMethod = new StdCommonMethod(mActivity);
        mSupportApplovin = new StdSupportApplovin(mActivity);
        // The banner container is shown and filled only when StdCommonMethod reports a network.
        // Otherwise GONE removes it from the layout.
        if (mCommonMethod.isCheckNetworkDevices()) {
            // Show Banner Ads
            mFrameLayout.setVisibility(View.VISIBLE);

            // Create Banner Applovin
            mSupportApplovin.onCreateBannerApplovin(mLnlApplovin);

            // Add Animation for Ads
            Animation mAnim = AnimationUtils.loadAnimation(mActivity, R.anim.std_anim_ads);
            mFrameLayout.startAnimation(mAnim);
        } else {
            // Hide Banner Ads
            mFrameLayout.setVisibility(View.GONE);
        }
    }

    private void onSetImageDetail(int pInt) {
        // Get Resolution Device
        int mWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        // A fixed 1:2 target size, for example 1080x2160 on a 1080-pixel-wide screen. Picasso's
        // centerCrop needs this resize to know the box it crops to.
        int mHeight = mWidth * 2;

        // Customize Rounded Corners
        StdSupportRounded mTransform = new StdSupportRounded(111, 0);

        // Set Image
        Picasso.get()
                .load(mArrImages.get(pInt).getImgWall())
                .centerCrop()
                .resize(mWidth, mHeight)
                .transform(mTransform)
                .into(mImageView);
    }

    private void onEventForWidget() {
        // Floating Action Button
        mFabSelect.setOnClickListener(this);
        mFabSet.setOnClickListener(this);
        mFabShare.setOnClickListener(this);
        mFabSave.setOnClickListener(this);
        mFabHome.setOnClickListener(this);
        mFabLock.setOnClickListener(this);
        mFabAll.setOnClickListener(this);

        // Event SwipeViewTouchListener
        mCoordinatorLayout.setOnTouchListener(mSwipeTouchListener);

        // Set Font Style for All Textview
        mTxtSet.setTypeface(mTypeFont);
        mTxtShare.setTypeface(mTypeFont);
        mTxtSave.setTypeface(mTypeFont);
        mTxtHome.setTypeface(mTypeFont);
        mTxtLock.setTypeface(mTypeFont);
        mTxtAll.setTypeface(mTypeFont);

        // Set Image Detail
        onSetImageDetail(mIdxCurrent);
    }

    private void onShowFabSecond() {
        mFabSet.show();
        mFabShare.show();
        mFabSave.show();

        mLnlSet.setVisibility(View.VISIBLE);
        mLnlShare.setVisibility(View.VISIBLE);
        mLnlSave.setVisibility(View.VISIBLE);
        // The select button's icon shows the menu state: img_select_off while open, img_first_on
        // after onHideFabSecond.
        mFabSelect.setImageResource(R.drawable.img_select_off);
    }

    private void onShowFabThird() {
        mFabHome.show();
        mFabLock.show();
        mFabAll.show();

        mLnlHome.setVisibility(View.VISIBLE);
        mLnlLock.setVisibility(View.VISIBLE);
        mLnlAll.setVisibility(View.VISIBLE);
    }

    private void onHideFabSecond() {
        mFabSet.hide();
        mFabShare.hide();
        mFabSave.hide();

        mLnlSet.setVisibility(View.INVISIBLE);
        mLnlShare.setVisibility(View.INVISIBLE);
        mLnlSave.setVisibility(View.INVISIBLE);
        mFabSelect.setImageResource(R.drawable.img_first_on);

        // Closing the child row with its parent, and clearing its flag, keeps mFabThirdShown in
        // step with what is visible.
        onHideFabThird();
        mFabThirdShown = false;
    }

    private void onHideFabThird() {
        mFabHome.hide();
        mFabLock.hide();
        mFabAll.hide();

        // The hide methods use INVISIBLE rather than GONE, so the rows keep their layout space and
        // showing them again does not shift other views.
        mLnlHome.setVisibility(View.INVISIBLE);
        mLnlLock.setVisibility(View.INVISIBLE);
        mLnlAll.setVisibility(View.INVISIBLE);
    }

    /*
     * Download Smart Wallpaper (Theme)
     * */

    private boolean onDownloadSmartWallpaper() {

        File pathFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Nova11");
        // The file name is the numeric resource id plus .jpg, so saving the same wallpaper again
        // overwrites the same file.
        File fileOutput = new File(pathFile, mModelWallpaper.getImgWall() + ".jpg");

        // Decodes the full drawable resource, not the resized, rounded image shown in mImageView.
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), mModelWallpaper.getImgWall());

        // The result of mkdirs is not checked. If the folder cannot be made, the FileOutputStream
        // below throws and the method returns false.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        try {
            FileOutputStream mStream = new FileOutputStream(fileOutput);
            // 100 is the highest JPEG quality setting.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mStream);
            mStream.flush();
            mStream.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only through one of the catch blocks.
        return false;
    }

    /*
     * Send Smart Wallpaper (Theme)
     * */

    private void onShareSmartWallpaper() {
        Intent mShareIntent = new Intent(Intent.ACTION_SEND);

        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), mModelWallpaper.getImgWall());
        File shareFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/Nova11");

        if (!shareFile.exists()) {
            shareFile.mkdirs();
        }
        // The same path onDownloadSmartWallpaper uses, so sharing also leaves a saved copy there.
        File pathFile = new File(shareFile, mModelWallpaper.getImgWall() + ".jpg");
        try {
            FileOutputStream mStream = new FileOutputStream(pathFile);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mStream);
            mStream.flush();
            mStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "Theme could not be shared", Toast.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "Theme could not be shared", Toast.LENGTH_LONG).show();
            return;
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover this folder, or getUriForFile throws
        // IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(DetailActivity.this,
                getApplicationContext().getPackageName() + ".provider", pathFile);

        mShareIntent.setType("image/jpg");

        mShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Smart Wallpaper: ");
        mShareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);

        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        mShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The chooser lists the apps that accept an image. The subject extra only matters to apps
        // that read it.
        startActivity(Intent.createChooser(mShareIntent, "Share via"));

    }

    /*
     * Set Wallpaper
     * */

    private void onSetSmartWallpaper(int pInt) {

        WallpaperManager mWallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        // Codes come only from onClick: 10 is home, 20 is lock, 30 is both. Any other value sets
        // nothing.
        switch (pInt) {
            case 10:
                // Set Wallpaper for home screen
                try {
                    // FLAG_SYSTEM and FLAG_LOCK need API 24. Failures are only printed, and the
                    // user gets no message.
                    mWallpaperManager.setResource(mModelWallpaper.getImgWall(), WallpaperManager.FLAG_SYSTEM);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 20:
                // Set Wallpaper for locked screen
                try {
                    mWallpaperManager.setResource(mModelWallpaper.getImgWall(), WallpaperManager.FLAG_LOCK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 30:
                // Set Wallpaper for home screen and locked screen
                try {
                    // If this call throws, the lock-screen call below is skipped.
                    mWallpaperManager.setResource(mModelWallpaper.getImgWall(), WallpaperManager.FLAG_SYSTEM);

                    mWallpaperManager.setResource(mModelWallpaper.getImgWall(), WallpaperManager.FLAG_LOCK);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

        // Show applovin interstitial Ads
        mSupportApplovin.onShowInterstitialApplovin();
    }
}
