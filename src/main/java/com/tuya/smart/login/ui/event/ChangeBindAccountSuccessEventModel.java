package com.tuya.smart.login.ui.event;

/** Posted on the SDK event bus once the account's mobile number or email has been changed. */
public class ChangeBindAccountSuccessEventModel {
}
