/*
 * Collects a home id, name and screen through chained setters, then show() puts up a two-button
 * dialog over that screen. Either button sends the answer to the home SDK's member manager with
 * the chosen join flag. The result comes back only as a toast.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.tuya.community.familylist.R;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

/**
 * Asks the user to join a home they were invited to: joining or declining answers the invitation through the home
 * members manager. Shows only over an open screen.
 */
public final class HomeInviteDialog {
    private Context context;
    private long homeId;
    private String homeName;

    private HomeInviteDialog() {
    }

    public static HomeInviteDialog builder() {
        return new HomeInviteDialog();
    }

    public HomeInviteDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public HomeInviteDialog setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public HomeInviteDialog setHomeName(String homeName) {
        this.homeName = homeName;
        return this;
    }

    public void show() {
        // An AlertDialog needs an Activity window, so show() returns with no dialog and no answer
        // sent if the context is a plain or application context, or a screen that is already
        // finishing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.home_invite_title)
                .setMessage(context.getString(R.string.home_invite_message, homeName))
                .setPositiveButton(R.string.home_invite_accept, (dialog, which) -> answer(true))
                .setNegativeButton(R.string.home_invite_decline, (dialog, which) -> answer(false))
                .show();
    }

    private void answer(final boolean join) {
        // Toasts use the application context because the reply can arrive after the dialog and its
        // screen are gone.
        final Context appContext = context.getApplicationContext();
        TuyaHomeSdk.getMemberInstance().processInvitation(homeId, join, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtils.showToast(appContext, error);
            }

            @Override
            public void onSuccess() {
                // A decline that succeeds shows nothing; a failed call of either kind shows the
                // server's error text.
                if (join) {
                    ToastUtils.showToast(appContext, R.string.home_invite_joined);
                }
            }
        });
    }
}
