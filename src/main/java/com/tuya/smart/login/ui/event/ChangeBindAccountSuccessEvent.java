package com.tuya.smart.login.ui.event;

/** Hears on the event bus that the account's mobile number or email was changed. */
public interface ChangeBindAccountSuccessEvent {
    void onEventMainThread(ChangeBindAccountSuccessEventModel event);
}
