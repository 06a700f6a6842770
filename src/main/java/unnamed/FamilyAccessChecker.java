package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tuya.community.family.management.view.R;

/**
 * Checks that a change to the resident's houses can reach the cloud: without a network it tells the resident
 * and blocks the action.
 */
public final class FamilyAccessChecker {

    private FamilyAccessChecker() {
    }

    /** True, after a message, when there is no network. */
    public static boolean shouldBlock(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            ToastUtils.showToast(context, context.getString(R.string.ty_network_error));
            return true;
        }
        return false;
    }
}
