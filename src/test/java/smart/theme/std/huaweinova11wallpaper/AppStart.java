/*
 * Each step goes through StdHost, which builds activities from the intents the app queues and
 * idles the main looper. Every picture is the decor view drawn into an ARGB_8888 bitmap, and
 * native graphics make that drawing produce real pixels.
 */
package smart.theme.std.huaweinova11wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the app under Robolectric, taps the first wallpaper and writes pictures of the
 * main screen, the open drawer and the detail screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity main = StdHost.onLaunch();
        RecyclerView grid = main.findViewById(R.id.rcv_common_wallpaper);
        // Waits on the first tile's image so that the picture shows loaded wallpapers.
        StdHost.onWaitForImage((ImageView) grid.getChildAt(0).findViewById(R.id.img_row_wallpaper));
        onPicture(main, "start-main.png");

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_main);
        // Without animation the drawer is open at once; idling lets the layout settle before the
        // picture is taken.
        drawer.openDrawer(GravityCompat.START, false);
        StdHost.onIdle();
        onPicture(main, "start-drawer.png");
        drawer.closeDrawer(GravityCompat.START, false);

        grid.getChildAt(0).performClick();
        // The tap only queues an intent; onStartNext builds the detail activity from it.
        Activity detail = StdHost.onStartNext(main);
        StdHost.onWaitForImage((ImageView) detail.findViewById(R.id.img_view_detail));
        onPicture(detail, "start-detail.png");
    }

    private static void onPicture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or
        // FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }
}
