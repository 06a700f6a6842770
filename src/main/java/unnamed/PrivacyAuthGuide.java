/*
 * Picks the first screen to open at launch: home, or a privacy authorization page. start creates a
 * one-count latch, schedules a fallback timer and sends the privacy and mall requests. The privacy
 * callback waits on that latch, which a successful mall reply releases, and then routes. The
 * static homeLaunched flag is shared by every path, including the delayed handler, so home is
 * opened only while it is still unset, and openHome clears the pending fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.api.loginapi.LoginService;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.appshell.model.TabModule;
import com.tuya.smart.privacy.setting.api.AbsPrivacyAuthorizationService;
import com.tuya.smart.privacy.setting.api.IAuthorizationStatusCallback;
import com.tuya.smart.sdk.bean.privacy.PrivacyAuthorizationBean;
import com.tuya.smart.social.auth.manager.api.google.GoogleFlipService;
import com.tuya.smart.tuyamall.api.IRequestMallEntranceCallback;
import com.tuya.smart.tuyamall.api.TuyaMallService;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PrivacyAuthGuide {
    /**
     * Static, so every instance and the static handler read the same flag; start resets it to
     * false.
     */
    private static boolean homeLaunched;
    /**
     * Static and reused across calls, so openHome and the unauthorized path can cancel a fallback
     * scheduled by any instance.
     */
    private static DelayedHomeHandler delayHandler;

    /**
     * Count of one; null means no privacy result is pending, so a successful mall reply opens home
     * itself instead of counting down.
     */
    private CountDownLatch authLatch;

    /** Requests the privacy authorization status unless the user is logged in or already authorized. */
    private void requestPrivacyAuthorization(Context context) {
        AbsPrivacyAuthorizationService authService =
                (AbsPrivacyAuthorizationService)
                        com.tuya.smart.api.MicroContext.findServiceByInterface(AbsPrivacyAuthorizationService.class.getName());

        // Logged in, service not available, or already authorized: nothing to wait for
        if (isLoggedIn() || authService == null || authService.Z1()) {
            // Clearing the latch here tells the mall callback to open home directly, because no
            // privacy callback will come to do it.
            authLatch = null;
            return;
        }

        authService.W1(new IAuthorizationStatusCallback() {
            @Override
            public void a(boolean authorized, PrivacyAuthorizationBean data) {
                String status = "authorized: " + authorized;
                // Runs on whatever thread delivers the callback and may block there for up to one
                // second in proceedAfterAuth.
                proceedAfterAuth(context, authorized, data);
            }

            @Override
            public void onError(String code, String error) {}
        });
    }

    private void openPrivacyPage(Context context, PrivacyAuthorizationBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("auth_data", dataBean);
        // The bean travels in the extras under "auth_data", so the receiving page must read that
        // key.
        Router.open(Router.buildUrl(context, "pre_authorization").putExtras(bundle));
    }

    /** Check if a user session exists and is valid. */
    private boolean isLoggedIn() {
        LoginUserService userService =
                (LoginUserService) com.tuya.smart.api.MicroContext.getServiceManager().getService(LoginUserService.class.getName());
        if (userService != null) {
            boolean sessionValid = userService.W1();
            return sessionValid;
        } else {
            return false;
        }
    }

    /** Requests the mall entrance. */
    private void requestMallEntrance(Context context) {
        TuyaMallService mallService =
                (TuyaMallService) com.tuya.smart.api.MicroContext.findServiceByInterface(TuyaMallService.class.getName());

        if (mallService != null) {
            mallService.requestMallEntrance(new IRequestMallEntranceCallback() {
                @Override
                public void onError(String code, String error) {
                }

                @Override
                public void onSuccess(boolean success) {
                    // Release the waiting authorization flow if present, otherwise open Home
                    if (authLatch != null) {
                        authLatch.countDown();
                    } else {
                        if (!homeLaunched) {
                            openHome(context);
                        }
                    }
                }
            });
        }
    }

    /** After the auth result, open Home or the privacy page if still needed. */
    private void proceedAfterAuth(Context context, boolean hasAuth, PrivacyAuthorizationBean authData) {
        // If the mall reply never arrives, await times out after one second and routing continues
        // anyway; the boolean result is ignored.
        try {
            // Wait up to one second for the mall entrance result
            authLatch.await(1L, TimeUnit.SECONDS);

            // Re-checked after the wait because the mall callback or the fallback timer may
            // already have opened home.
            if (!homeLaunched) {
                if (!hasAuth) {
                    // Not authorized: show the privacy page
                    openPrivacyPage(context, authData);
                    // Cancelling the fallback stops the timer from opening home on top of the
                    // privacy page, but only when this runs before the 1000 ms delay ends.
                    if (delayHandler != null) {
                        delayHandler.removeCallbacksAndMessages(null);
                        delayHandler = null;
                    }
                } else {
                    openHome(context);
                    if (authLatch != null) {
                        authLatch = null;
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private static void openHome(Context context) {
        // Fallback: when no config is returned the tab extra is left out below.
        TabModule result = com.tuya.smart.appshell.config.b.a(context, "tab_config.json");
        String defTabName;
        if (result != null) {
            defTabName = result.defaultSelect;
        } else {
            defTabName = null;
        }

        Bundle bundle = new Bundle();
        // Passed as the string "true", not a boolean, so the home route must read it as a string.
        bundle.putString("killOther", "true");

        if (!TextUtils.isEmpty(defTabName)) {
            bundle.putString("tab", defTabName);
        }

        Router.open(Router.buildUrlWithExtras(context, "home", bundle));

        // Set after routing, then the pending timer message is dropped so home is not opened
        // twice.
        homeLaunched = true;
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
            delayHandler = null;
        }
    }

    /** Entry point: optional Google flip, then bootstrap. */
    public void start(final Context context) {
        homeLaunched = false;
        // Created before the privacy request, which may set it back to null when there is nothing
        // to wait for.
        authLatch = new CountDownLatch(1);

        GoogleFlipService service = (GoogleFlipService) com.tuya.smart.api.MicroContext.getServiceManager().getService(GoogleFlipService.class.getName());
        // When this check passes, start returns before any preference, timer or request is set up.
        if (service != null && context instanceof Activity
                && service.V1((Activity) context)) {
            return;
        }

        PreferencesUtil.set("gesture_password_from_login", true);
        PreferencesUtil.set("user_agree_terms", true);
        // Example: if neither reply opens a screen within 1000 ms, the queued message opens home.
        scheduleHomeFallback(context);

        requestPrivacyAuthorization(context);
        // Sent after the privacy request so the latch state is already decided when a reply
        // arrives.
        requestMallEntrance(context);
        LoginService loginService = (LoginService) com.tuya.smart.api.MicroContext.getServiceManager().getService(LoginService.class.getName());
        if (loginService != null) {
            loginService.V1(context);
        }
    }

    private synchronized void scheduleHomeFallback(final Context context) {
        //  保证home打开超时，依然跳转
        if (delayHandler == null) {
            delayHandler = new DelayedHomeHandler(context);
        }
        // A reused handler gets one more delayed message, and any earlier ones stay queued; the
        // handler ignores them once homeLaunched is true.
        delayHandler.sendEmptyMessageDelayed(1100, 1000L);
    }

    /**
     * Holds the context weakly so a queued message does not keep the activity alive.
     */
    static class DelayedHomeHandler extends Handler {
        WeakReference<Context> contextRef;

        public DelayedHomeHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first; the home check follows for the message sent by
            // scheduleHomeFallback.
            super.dispatchMessage(msg);
            Context context = contextRef.get();
            // Only the what value queued by scheduleHomeFallback triggers home; any other message
            // is ignored here.
            if (msg.what == 1100) {
                if (!homeLaunched) {
                    PrivacyAuthGuide.openHome(context);
                }
            }
        }
    }
}
