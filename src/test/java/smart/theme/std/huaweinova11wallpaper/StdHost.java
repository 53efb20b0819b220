package smart.theme.std.huaweinova11wallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Does what Android would do for the app and Robolectric leaves undone, for the start and the tests.
 */
final class StdHost {

    private StdHost() {
    }

    /** Starts the launcher activity the way Android does, from the package's launch intent. */
    static Activity onLaunch() throws ClassNotFoundException {
        // Robolectric creates no provider from the manifest; Picasso.get() needs this one
        Robolectric.setupContentProvider(PicassoProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        return onStart(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the app asked for last, as Android would. */
    static Activity onStartNext(Activity from) throws ClassNotFoundException {
        return onStart(shadowOf(from).getNextStartedActivity());
    }

    /** Creates, starts and resumes the activity that the intent names. */
    private static Activity onStart(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        onIdle();
        return activity;
    }

    static void onIdle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits until Picasso has put an image into the view: it holds each batch for 200 ms, then
     * fades the image in over 200 ms.
     */
    static void onWaitForImage(ImageView imageView) throws InterruptedException {
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            onIdle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
