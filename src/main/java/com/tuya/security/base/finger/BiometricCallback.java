package com.tuya.security.base.finger;

/**
 * What a fingerprint or face check tells its caller: success, failure, help and error, as
 * {@link BiometricCallbackV28} hands them on from the platform prompt.
 */
public interface BiometricCallback {
    void onAuthenticationSuccessful();

    void onAuthenticationFailed();

    void onAuthenticationHelp(int helpCode, CharSequence helpString);

    void onAuthenticationError(int errorCode, CharSequence errString);
}
