package com.tuya.smart.android.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.INeedLoginListener;

import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP client for what is not an API call, such as file uploads.
 */
public final class TuyaSmartNetWork {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Whether the SDK runs inside another vendor's app (its clients then may speak HTTP/2); this app is its own. */
    public static boolean mSdk;
    /** The app's key and secret, as the app gives them at the SDK's start. */
    public static String mAppId;
    public static String mAppSecret;
    /** The flags of the native network security's start: notifications and security. */
    public static int mNTY;
    public static int mSecurity;
    /** Whether the native network security logs. */
    public static boolean mD;

    private TuyaSmartNetWork() {
    }

    /** Whether the local network frames and the local sends' costs are logged to the cloud (off unless set). */
    public static boolean hardwareLogSwitch;
    public static boolean performanceLogSwitch;

    public static boolean getHardwareLogSwitch() {
        return hardwareLogSwitch;
    }

    public static boolean getPerformanceLogSwitch() {
        return performanceLogSwitch;
    }

    /** The cloud region of the signed-in user (its domain's region code); none before sign-in. */
    public static String getRegion() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null || user.getDomain() == null ? null : user.getDomain().getRegionCode();
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** Whether clients pin the cloud's certificates: no pins are in the tree (see TuyaCertificatePinner). */
    public static boolean isSupportSSLPinning() {
        return false;
    }

    public static X509TrustManager systemDefaultTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("No X509 trust manager");
    }

    public static SSLSocketFactory systemDefaultSslSocketFactory(X509TrustManager trustManager) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{trustManager}, null);
        return context.getSocketFactory();
    }

    /** The application the SDK works in. */
    public static Context getAppContext() {
        return TuyaSdk.getApplication();
    }

    /** The session has ended (code names why): tells the app's need-login listener, on the main thread. */
    public static void needLogin(final String code) {
        L.e("TuyaSmartNetWork", "need login: " + code);
        final INeedLoginListener listener = TuyaHomeSdk.getOnNeedLoginListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNeedLogin(getAppContext()));
        }
    }
}
