package com.community.app;

import android.app.Application;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: initialises the SDK and the app framework, registers the module apps and services under
 * the keys they answer, and signs in the resident that the settings name.
 */
public class CommunityApplication extends Application {

    /** What waits for the sign-in: the launcher shows its tabs once the resident is signed in. */
    private final List<Runnable> afterSignIn = new ArrayList<>();
    private boolean signedIn;

    @Override
    public void onCreate() {
        super.onCreate();
        TuyaHomeSdk.init(this);
        signIn();
    }

    private void signIn() {
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(getString(R.string.resident_country_code),
                getString(R.string.resident_mobile), getString(R.string.resident_password), new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        L.i("CommunityApplication", "signed in as " + user.getUid());
                        signedIn = true;
                        for (Runnable r : afterSignIn) {
                            r.run();
                        }
                        afterSignIn.clear();
                    }

                    @Override
                    public void onError(String code, String error) {
                        L.e("CommunityApplication", "sign-in failed: " + code + " " + error);
                    }
                });
    }

    /** Runs {@code r} now if the resident is signed in, else once the sign-in succeeds. */
    public void whenSignedIn(Runnable r) {
        if (signedIn) {
            r.run();
        } else {
            afterSignIn.add(r);
        }
    }
}
