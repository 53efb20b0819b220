/*
 * Runs two checks for an activity: it asks for external storage write access when that is not yet
 * granted, and it reports whether an active network is connected.
 */
package smart.theme.std.stdream;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks shared by the screens: the storage permission and the network.
 */
public class StdCommonMethod {
    /**
     * Comes back with the answer in the activity's onRequestPermissionsResult, to tell this
     * request apart from others.
     */
    private static final int REQUEST_STORAGE = 100;

    private Activity mActivity;

    public StdCommonMethod(Activity activity) {
        this.mActivity = activity;
    }

    public void onCheckPermissionForApp() {
        // Save and share write into the public Pictures folder
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous: the method returns before the user answers.
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }
    }

    public boolean isCheckNetworkDevices() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so being offline yields
        // false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
