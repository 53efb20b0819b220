/*
 * Checks DetailActivity on the first wallpaper of section one. It covers swiping between
 * wallpapers, the two rows of floating buttons, saving and sharing into a temporary storage
 * folder, setting wallpapers through Robolectric's wallpaper shadow, and the banner. setUp points
 * external storage at that folder, launches the main activity, taps the first tile and builds the
 * detail activity from the queued intent. A shown image is compared with the decoded drawable by
 * their centre pixels, after waiting for Picasso to finish.
 */
package smart.theme.std.huaweinova11wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import smart.theme.std.stdream.StdAdapterWallpaper;

/**
 * Native graphics give decoded bitmaps real pixels, which the colour comparisons need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {
    /**
     * A new folder is made for each test and deleted afterwards, so files saved in one test never
     * reach another. onWallpaperFile's count of one subfolder depends on this.
     */
    @Rule
    public TemporaryFolder mStorage = new TemporaryFolder();

    private Activity mMain;
    private Activity mDetail;

    @Before
    public void setUp() throws Exception {
        // One folder for external storage and its public folders, so that FileProvider finds its root
        ShadowEnvironment.setExternalStorageDirectory(mStorage.getRoot().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(mStorage.getRoot().toPath());
        mMain = StdHost.onLaunch();
        RecyclerView grid = mMain.findViewById(R.id.rcv_common_wallpaper);
        // The holder exists because onLaunch idled after setup, so the grid has already laid out
        // its rows.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        mDetail = StdHost.onStartNext(mMain);
    }

    private void onClick(int id) {
        mDetail.findViewById(id).performClick();
        StdHost.onIdle();
    }

    private void onSwipe(float fromX, float toX) {
        View layout = mDetail.findViewById(R.id.cdt_layout_detail);
        // Sends only a down and an up at y 200. A smaller toX swipes left to the next wallpaper,
        // and a larger one swipes right to the previous.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 200, 0));
        StdHost.onIdle();
    }

    private static int onColour(Bitmap bitmap) {
        // A single sample at the centre, which tells wallpapers apart when their centre colours
        // differ.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int onImageColour(int image) {
        return onColour(BitmapFactory.decodeResource(mDetail.getResources(), image));
    }

    private void assertShown(int image) throws InterruptedException {
        ImageView imageView = mDetail.findViewById(R.id.img_view_detail);
        StdHost.onWaitForImage(imageView);
        // The cast holds since Picasso's drawable extends BitmapDrawable.
        assertEquals(onImageColour(image), onColour(((BitmapDrawable) imageView.getDrawable()).getBitmap()));
    }

    private static int onWallpaper(String field) {
        // Reads the shadow's static fields by name; a field stays 0 until the app sets that
        // wallpaper.
        return ReflectionHelpers.getStaticField(ShadowWallpaperManager.class, field);
    }

    @Test
    public void swipesStepThroughTheSection() throws Exception {
        assertShown(R.drawable.std_theme_10_01);
        onSwipe(100, 300);
        // On the first wallpaper, a swipe right shows a toast and changes nothing.
        assertEquals("This is the first Theme! Keep using!", ShadowToast.getTextOfLatestToast());
        onSwipe(300, 100);
        assertShown(R.drawable.std_theme_10_02);
        // This 100-pixel swipe leaves the image at 02, while the 200-pixel swipe before it moved
        // on. So the swipe threshold lies above 100 and at most at 200 pixels.
        onSwipe(200, 100);
        assertShown(R.drawable.std_theme_10_02);
        // The model follows the image on screen
        onClick(R.id.fab_second_set);
        onClick(R.id.fab_third_home);
        // Home now gets 02, the image reached by swiping, not the 01 the activity started with.
        assertEquals(R.drawable.std_theme_10_02, onWallpaper("homeScreenResId"));
        onSwipe(100, 300);
        assertShown(R.drawable.std_theme_10_01);

        // The last wallpaper, opened as its grid item would open it
        ((StdAdapterWallpaper.ItemClickListener) ((FragmentActivity) mMain).getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_main)).onItemClick(null, 29);
        // The call queued a new detail intent on the main activity, and mDetail now points at the
        // activity built from it.
        mDetail = StdHost.onStartNext(mMain);
        assertShown(R.drawable.std_theme_10_30);
        onSwipe(300, 100);
        // On the 30th wallpaper, a left swipe shows a toast and keeps that wallpaper.
        assertEquals("This is the last Theme! Keep using!", ShadowToast.getTextOfLatestToast());
        assertShown(R.drawable.std_theme_10_30);
    }

    @Test
    public void menuButtonsOpenAndCloseTheirRows() {
        int[] second = {R.id.lnl_second_set, R.id.lnl_second_share, R.id.lnl_second_save};
        int[] third = {R.id.lnl_third_home, R.id.lnl_third_lock, R.id.lnl_third_all};
        assertRows(View.INVISIBLE, second, View.INVISIBLE, third);
        onClick(R.id.fab_first_detail);
        assertRows(View.VISIBLE, second, View.INVISIBLE, third);
        assertEquals(View.VISIBLE, mDetail.findViewById(R.id.fab_second_save).getVisibility());
        onClick(R.id.fab_second_set);
        assertRows(View.VISIBLE, second, View.VISIBLE, third);
        // A second tap on set hides the third row again.
        onClick(R.id.fab_second_set);
        assertRows(View.VISIBLE, second, View.INVISIBLE, third);
        onClick(R.id.fab_second_set);
        onClick(R.id.fab_first_detail);
        // Closing the first menu also hides the third row that was open.
        assertRows(View.INVISIBLE, second, View.INVISIBLE, third);
    }

    private void assertRows(int secondVisibility, int[] second, int thirdVisibility, int[] third) {
        for (int i = 0; i < 3; i++) {
            assertEquals(secondVisibility, mDetail.findViewById(second[i]).getVisibility());
            assertEquals(thirdVisibility, mDetail.findViewById(third[i]).getVisibility());
        }
    }

    /** The file of the first wallpaper, in the one subfolder of Pictures that the app writes to. */
    private File onWallpaperFile() {
        File[] folders = new File(mStorage.getRoot(), Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one subfolder of Pictures was written into.
        assertEquals(1, folders.length);
        // The file is named by the drawable's resource id plus .jpg.
        return new File(folders[0], R.drawable.std_theme_10_01 + ".jpg");
    }

    private static Bitmap onDecode(File file) throws IOException {
        try (FileInputStream stream = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(stream);
        }
    }

    @Test
    public void saveWritesTheImageAndToastsThePath() throws Exception {
        onClick(R.id.fab_second_save);
        File file = onWallpaperFile();
        int expected = onImageColour(R.drawable.std_theme_10_01);
        int saved = onColour(onDecode(file));
        // JPEG keeps each channel of a plain colour within a step or two
        for (int shift = 0; shift < 24; shift += 8) {
            // Uses the double overload with a delta of 2. Shifts 0, 8 and 16 pick blue, green and
            // red, and alpha is skipped. For 0xFF336699 the channels are 0x99, 0x66 and 0x33, and
            // each saved channel may differ from these by 2.
            assertEquals(expected >> shift & 0xff, saved >> shift & 0xff, 2);
        }
        // The toast names the folder, which is the file's parent, not the file itself.
        assertEquals("Theme saved to: " + file.getParent(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAContentUriOfTheWrittenFile() throws Exception {
        onClick(R.id.fab_second_share);
        // Share starts a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(mDetail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI goes through the package's .provider authority instead of a file path, and its
        // path ends with the saved file's name.
        assertEquals(mDetail.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + onWallpaperFile().getName()));
        // The read grant lets the receiving app open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Share writes the same decodable file that save writes; decodeStream returns null for
        // anything that is not an image.
        assertTrue(onDecode(onWallpaperFile()) != null);
    }

    @Test
    public void saveAndShareTellWhenPicturesCannotBeWritten() throws Exception {
        // A folder stands where the image file should be written
        assertTrue(onWallpaperFile().mkdir());
        onClick(R.id.fab_second_save);
        assertEquals("Theme could not be saved", ShadowToast.getTextOfLatestToast());
        // Clears the queued intents so that the check below sees only what share starts.
        shadowOf(mDetail).clearNextStartedActivities();
        onClick(R.id.fab_second_share);
        assertEquals("Theme could not be shared", ShadowToast.getTextOfLatestToast());
        // When the file cannot be written, share starts no chooser.
        assertNull(shadowOf(mDetail).getNextStartedActivity());
    }

    @Test
    public void homeLockAndAllSetTheShownWallpaper() throws Exception {
        // Opens the first menu and then the set row, where home, lock and all sit.
        onClick(R.id.fab_first_detail);
        onClick(R.id.fab_second_set);
        onClick(R.id.fab_third_home);
        assertEquals(R.drawable.std_theme_10_01, onWallpaper("homeScreenResId"));
        // Home sets only the home screen, so the lock screen field is still 0.
        assertEquals(0, onWallpaper("lockScreenResId"));
        // Swiping left moves to 02, which lock then sets without touching home.
        onSwipe(300, 100);
        onClick(R.id.fab_second_set);
        onClick(R.id.fab_third_lock);
        assertEquals(R.drawable.std_theme_10_01, onWallpaper("homeScreenResId"));
        assertEquals(R.drawable.std_theme_10_02, onWallpaper("lockScreenResId"));
        onSwipe(300, 100);
        onClick(R.id.fab_second_set);
        onClick(R.id.fab_third_all);
        assertEquals(R.drawable.std_theme_10_03, onWallpaper("homeScreenResId"));
        assertEquals(R.drawable.std_theme_10_03, onWallpaper("lockScreenResId"));
    }

    @Test
    public void bannerAddedOnline() {
        // Robolectric reports a connected network by default, so the banner ad view is added as
        // the first child.
        assertEquals(View.VISIBLE, mDetail.findViewById(R.id.frm_ads_detail).getVisibility());
        assertTrue(((LinearLayout) mDetail.findViewById(R.id.lnl_applovin_detail)).getChildAt(0) instanceof MaxAdView);
    }
}
