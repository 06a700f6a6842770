package com.tuya.community.visualspeak.ui.base.api;

import android.content.Intent;

import com.tuya.community.visualspeak.ui.base.bean.AccessControlSessionInfo;

import unnamed.CallState;

/** A door station's call screen and its presenter. */
public interface AccessControlContract {

    interface View {
        /** The door station's name from the cloud (null: unknown). */
        default void onTitleChanged(String title) {
            updateTitle(title);
        }

        /** The station video screen's name for the same. */
        default void updateTitle(String title) {
        }

        /** The door's opening result. */
        void C0(boolean success, String code, String errorMessage);

        /** The call's state, as the cloud has it. */
        void F0(CallState callState);

        /** The refusal's result. */
        void T0(boolean success, String code, String message);

        /** The hang-up's result. */
        void r0(boolean success, String code, String message);

        void showToast(String text);
    }

    interface Presenter {
        /** Reads the call from the screen's intent. */
        void c(Intent intent);

        void onAudioStarted();

        void resetCallTime();

        void recordCallTime(long startTime, long endTime);

        AccessControlSessionInfo getSessionInfo();

        void requestSession();

        void openDoor();
    }
}
